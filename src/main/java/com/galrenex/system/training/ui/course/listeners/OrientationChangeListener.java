package com.galrenex.system.training.ui.course.listeners;

import com.galrenex.aliyunplayer.aliYuPlayer.util.AliyunScreenMode;
import com.galrenex.aliyunplayer.aliYuPlayer.widget.AliyunVodPlayerView;
import com.galrenex.system.training.ui.course.CourseDetailActivity;

import java.lang.ref.WeakReference;

public class OrientationChangeListener implements AliyunVodPlayerView.OnScreenModeChangeListener {
    private WeakReference<CourseDetailActivity> activityRef;

    public OrientationChangeListener(CourseDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onScreenModeChanged(boolean isFullScreen, AliyunScreenMode screenMode) {
        CourseDetailActivity activity = activityRef.get();
        if (activity != null) {
            activity.updateLayoutForScreenMode(screenMode);
        }
    }
}
