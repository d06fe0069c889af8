/*
 * Callback pair delivering either a text message or an error code with text.
 */
package com.galrenex.aliyunplayer.common.listener;

/**
 *         说明： 消息监听器
 */
public interface MessageListener {
	void onMessage(String message);
	void onError(int code, String error);
}
