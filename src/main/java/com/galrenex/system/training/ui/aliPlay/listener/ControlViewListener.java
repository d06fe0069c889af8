/*
 * Forwards the player control view's action callback to the activity's onMoreClicked, holding the
 * activity only through a weak reference so this listener does not keep it alive.
 */
package com.galrenex.system.training.ui.aliPlay.listener;

import com.galrenex.aliyunplayer.aliYuPlayer.view.control.ControlView;
import com.galrenex.system.training.ui.aliPlay.AliVideoPlayerActivity;

import java.lang.ref.WeakReference;

public class ControlViewListener implements ControlView.OnControlActionListener {
    private WeakReference<AliVideoPlayerActivity> ref;

    public ControlViewListener(AliVideoPlayerActivity activity) {
        this.ref = new WeakReference<>(activity);
    }

    @Override
    public void onControlAction() {
        // Returns null once the activity has been collected, and the callback then does nothing.
        AliVideoPlayerActivity activity = ref.get();
        if (activity != null) {
            activity.onMoreClicked();
        }
    }
}
