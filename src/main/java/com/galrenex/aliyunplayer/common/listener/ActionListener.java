/*
 * Single-method callback signalling that an action happened, with no data.
 */
package com.galrenex.aliyunplayer.common.listener;

/**
 *         说明： 动作监听器
 */
public interface ActionListener {
	void onAction();
}
