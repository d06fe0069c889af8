/*
 * Relays the player view's full-screen change and back-click callbacks to two activity methods,
 * passing the full-screen flag through unchanged. The activity is held by weak reference, so each
 * callback does nothing once the activity has been collected.
 */
package com.galrenex.system.training.ui.aliPlay.listener;

import com.galrenex.aliyunplayer.aliYuPlayer.widget.AliyunVodPlayerView;
import com.galrenex.system.training.ui.aliPlay.AliVideoPlayerActivity;

import java.lang.ref.WeakReference;

public class PlayerScreenListener implements AliyunVodPlayerView.OnPlayerScreenListener {
    private WeakReference<AliVideoPlayerActivity> ref;

    public PlayerScreenListener(AliVideoPlayerActivity activity) {
        this.ref = new WeakReference<>(activity);
    }

    @Override
    public void onFullScreenChanged(boolean isFullScreen) {
        // Full-screen changes that come after collection are dropped.
        AliVideoPlayerActivity activity = ref.get();
        if (activity != null) {
            activity.onNetworkConnected(isFullScreen);
        }
    }

    @Override
    public void onBackClicked() {
        // The back-click callback has the same null guard.
        AliVideoPlayerActivity activity = ref.get();
        if (activity != null) {
            activity.onNetworkDisconnected();
        }
    }
}
