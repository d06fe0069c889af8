/*
 * Relays two player-view events to CourseDetailActivity through a WeakReference. onStateChanged
 * hands its boolean to setOnlineState, and onEvent calls showNetworkError. Each callback reads the
 * reference again and does nothing if the activity has already been collected.
 */
package com.galrenex.system.training.ui.course.listeners;

import com.galrenex.aliyunplayer.aliYuPlayer.widget.AliyunVodPlayerView;
import com.galrenex.system.training.ui.course.CourseDetailActivity;

import java.lang.ref.WeakReference;

public class PlayerEventListener implements AliyunVodPlayerView.OnPlayerEventListener {
    private WeakReference<CourseDetailActivity> activityRef;

    public PlayerEventListener(CourseDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onStateChanged(boolean state) {
        CourseDetailActivity activity = activityRef.get();
        if (activity != null) {
            activity.setOnlineState(state);
        }
    }

    @Override
    public void onEvent() {
        CourseDetailActivity activity = activityRef.get();
        if (activity != null) {
            activity.showNetworkError();
        }
    }

}
