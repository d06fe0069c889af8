/*
 * Passes the position of each seek request from the video view unchanged to the course screen's
 * setScreenBrightnessValue, and does nothing once the screen has been collected.
 */
package com.galrenex.system.training.ui.course.listeners;

import com.galrenex.aliyunplayer.aliYuPlayer.widget.AliyunVodPlayerView;
import com.galrenex.system.training.ui.course.CourseDetailActivity;

import java.lang.ref.WeakReference;

public class ScreenBrightnessListener implements AliyunVodPlayerView.OnSeekRequestListener {
    private WeakReference<CourseDetailActivity> activityRef;

    public ScreenBrightnessListener(CourseDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onSeekRequested(int position) {
        // The reference is read once, so the null check and the call use the same object even if
        // collection happens between them.
        CourseDetailActivity activity = activityRef.get();
        if (activity != null) {
            activity.setScreenBrightnessValue(position);
        }
    }
}
