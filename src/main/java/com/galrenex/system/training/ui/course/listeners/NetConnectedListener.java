/*
 * Passes the player view's screen callbacks on to a course detail activity. A full-screen change
 * goes to setOnlineState with the same flag, and a back click goes to showNetworkError.
 */
package com.galrenex.system.training.ui.course.listeners;

import com.galrenex.aliyunplayer.aliYuPlayer.widget.AliyunVodPlayerView;
import com.galrenex.system.training.ui.course.CourseDetailActivity;

import java.lang.ref.WeakReference;

public class NetConnectedListener implements AliyunVodPlayerView.OnPlayerScreenListener {
    /**
     * Held weakly so the player does not keep the activity alive. Once the reference is cleared,
     * both callbacks do nothing.
     */
    private WeakReference<CourseDetailActivity> activityRef;

    public NetConnectedListener(CourseDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onFullScreenChanged(boolean isFullScreen) {
        CourseDetailActivity activity = activityRef.get();
        if (activity != null) {
            activity.setOnlineState(isFullScreen);
        }
    }

    @Override
    public void onBackClicked() {
        CourseDetailActivity activity = activityRef.get();
        if (activity != null) {
            activity.showNetworkError();
        }
    }
}
