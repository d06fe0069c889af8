/*
 * Passes the player's completion event to the activity's onPlayCompletion, holding the activity
 * weakly so a player that outlives it does not keep it in memory.
 */
package com.galrenex.system.training.ui.aliPlay.listener;

import com.aliyun.player.IPlayer;
import com.galrenex.system.training.ui.aliPlay.AliVideoPlayerActivity;

import java.lang.ref.WeakReference;

public class PlayerCompletionListener implements IPlayer.OnCompletionListener {
    private WeakReference<AliVideoPlayerActivity> ref;

    public PlayerCompletionListener(AliVideoPlayerActivity activity) {
        this.ref = new WeakReference<>(activity);
    }

    @Override
    public void onCompletion() {
        // After collection this is null and the event is dropped.
        AliVideoPlayerActivity activity = ref.get();
        if (activity != null) {
            activity.onPlayCompletion();
        }
    }
}
