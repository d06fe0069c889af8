/*
 * Receives seek callbacks from the player view and passes the position value, unchanged, to
 * CourseDetailActivity.setScreenBrightnessValue. The activity is reached through a WeakReference,
 * and the call is skipped once it has been collected.
 */
package com.galrenex.system.training.ui.course.listeners;

import com.galrenex.aliyunplayer.aliYuPlayer.widget.AliyunVodPlayerView;
import com.galrenex.system.training.ui.course.CourseDetailActivity;

import java.lang.ref.WeakReference;

public class PlayerSeekListener implements AliyunVodPlayerView.OnSeekListener {
    private WeakReference<CourseDetailActivity> activityRef;

    public PlayerSeekListener(CourseDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onSeek(int position) {
        CourseDetailActivity activity = activityRef.get();
        if (activity != null) {
            activity.setScreenBrightnessValue(position);
        }
    }
}
