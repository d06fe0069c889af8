/*
 * Forwards the player control view's action callback to CourseDetailActivity.showPlayerMenu. The
 * activity is held through a WeakReference, so this listener does not keep it alive, and the
 * callback does nothing once the activity has been collected.
 */
package com.galrenex.system.training.ui.course.listeners;

import com.galrenex.aliyunplayer.aliYuPlayer.view.control.ControlView;
import com.galrenex.system.training.ui.course.CourseDetailActivity;

import java.lang.ref.WeakReference;

public class ControlViewListener implements ControlView.OnControlViewListener {

    private WeakReference<CourseDetailActivity> activityRef;

    public ControlViewListener(CourseDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onAction() {
        CourseDetailActivity activity = activityRef.get();
        if (activity != null) {
            activity.showPlayerMenu();
        }
    }
}
