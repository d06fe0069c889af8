/*
 * Calls the activity's toggleBarrageInput when the player view reports that playback has started,
 * reaching the activity through a weak reference so the player does not keep it alive.
 */
package com.galrenex.system.training.ui.aliPlay.listener;

import com.galrenex.aliyunplayer.aliYuPlayer.widget.AliyunVodPlayerView;
import com.galrenex.system.training.ui.aliPlay.AliVideoPlayerActivity;

import java.lang.ref.WeakReference;

public class PlayerActionListener implements AliyunVodPlayerView.OnPlayerStartedListener {
    private WeakReference<AliVideoPlayerActivity> ref;

    public PlayerActionListener(AliVideoPlayerActivity activity) {
        this.ref = new WeakReference<>(activity);
    }

    @Override
    public void onPlayerStarted() {
        // After the activity has been collected the callback is ignored.
        AliVideoPlayerActivity activity = ref.get();
        if (activity != null) {
            activity.toggleBarrageInput();
        }
    }
}
