/*
 * Passes each integer the player view reports to CourseDetailActivity.setScreenBrightnessValue,
 * unchanged. The activity is held weakly, so the listener does not keep it alive, and values that
 * arrive after collection are dropped.
 */
package com.galrenex.system.training.ui.course.listeners;

import com.galrenex.aliyunplayer.aliYuPlayer.widget.AliyunVodPlayerView;
import com.galrenex.system.training.ui.course.CourseDetailActivity;

import java.lang.ref.WeakReference;

public class PlayerIntegerListener implements AliyunVodPlayerView.OnPlayerIntegerListener {

    private WeakReference<CourseDetailActivity> activityRef;

    public PlayerIntegerListener(CourseDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onValue(int value) {
        CourseDetailActivity activity = activityRef.get();
        if (activity != null) {
            activity.setScreenBrightnessValue(value);
        }
    }
}
