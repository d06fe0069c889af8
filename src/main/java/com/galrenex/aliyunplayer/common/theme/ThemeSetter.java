/*
 * Callback that accepts an AliyunVodPlayerView.Theme value through setTheme.
 */
package com.galrenex.aliyunplayer.common.theme;

import com.galrenex.aliyunplayer.aliYuPlayer.widget.AliyunVodPlayerView;

public interface ThemeSetter {
	void setTheme(AliyunVodPlayerView.Theme theme);
}
