/*
 * The kinds of error the player tips show: a general one and no internet connection.
 */
package com.galrenex.aliyunplayer.aliYuPlayer.view.tipsview;

/**
 * 播放器提示的错误类型
 */
public enum ErrorInfo {
    Normal, UnConnectInternet
}
