/*
 * Turns the player control view's action callback into a call to the course screen's
 * showPlayerMenu, holding the screen only weakly.
 */
package com.galrenex.system.training.ui.course.listeners;

import com.galrenex.aliyunplayer.aliYuPlayer.view.control.ControlView;
import com.galrenex.system.training.ui.course.CourseDetailActivity;

import java.lang.ref.WeakReference;

public class ShowMoreClickListener implements ControlView.OnControlActionListener {
    private WeakReference<CourseDetailActivity> activityRef;

    public ShowMoreClickListener(CourseDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onControlAction() {
        // The reference is read once so the check and the call see the same activity; a collected
        // one makes the tap a no-op.
        CourseDetailActivity activity = activityRef.get();
        if (activity != null) {
            activity.showPlayerMenu();
        }
    }
}
