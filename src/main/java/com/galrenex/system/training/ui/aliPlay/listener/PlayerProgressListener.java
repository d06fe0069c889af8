/*
 * Forwards the player view's seek-request callback to a method of the activity, passing the
 * position argument unchanged, and holds the activity by weak reference so it can still be
 * collected.
 */
package com.galrenex.system.training.ui.aliPlay.listener;

import com.galrenex.aliyunplayer.aliYuPlayer.widget.AliyunVodPlayerView;
import com.galrenex.system.training.ui.aliPlay.AliVideoPlayerActivity;

import java.lang.ref.WeakReference;

public class PlayerProgressListener implements AliyunVodPlayerView.OnSeekRequestListener {
    private WeakReference<AliVideoPlayerActivity> ref;

    public PlayerProgressListener(AliVideoPlayerActivity activity) {
        this.ref = new WeakReference<>(activity);
    }

    @Override
    public void onSeekRequested(int position) {
        // Null after collection; the request is then dropped.
        AliVideoPlayerActivity activity = ref.get();
        if (activity != null) {
            activity.setScreenBrightness(position);
        }
    }
}
