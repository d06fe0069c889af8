/*
 * When the player view changes screen mode, passes only the new AliyunScreenMode to the activity's
 * applyScreenMode and does not use the isFullScreen flag. The activity is held weakly so the
 * player does not keep it alive.
 */
package com.galrenex.system.training.ui.aliPlay.listener;

import com.galrenex.aliyunplayer.aliYuPlayer.util.AliyunScreenMode;
import com.galrenex.aliyunplayer.aliYuPlayer.widget.AliyunVodPlayerView;
import com.galrenex.system.training.ui.aliPlay.AliVideoPlayerActivity;

import java.lang.ref.WeakReference;

public class ScreenModeListener implements AliyunVodPlayerView.OnScreenModeChangeListener {
    private WeakReference<AliVideoPlayerActivity> ref;

    public ScreenModeListener(AliVideoPlayerActivity activity) {
        this.ref = new WeakReference<>(activity);
    }

    @Override
    public void onScreenModeChanged(boolean isFullScreen, AliyunScreenMode screenMode) {
        // Null after collection, in which case the change is ignored.
        AliVideoPlayerActivity activity = ref.get();
        if (activity != null) {
            activity.applyScreenMode(screenMode);
        }
    }
}
