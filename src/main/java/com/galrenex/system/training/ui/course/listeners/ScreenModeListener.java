/*
 * Forwards the player view's screen-mode changes to
 * CourseDetailActivity.updateLayoutForScreenMode. Only the AliyunScreenMode argument is passed on,
 * and the changed flag is not read. A WeakReference keeps the listener from holding the activity,
 * and calls arriving after collection do nothing.
 */
package com.galrenex.system.training.ui.course.listeners;

import com.galrenex.aliyunplayer.aliYuPlayer.util.AliyunScreenMode;
import com.galrenex.aliyunplayer.aliYuPlayer.widget.AliyunVodPlayerView;
import com.galrenex.system.training.ui.course.CourseDetailActivity;

import java.lang.ref.WeakReference;

public class ScreenModeListener implements AliyunVodPlayerView.OnScreenModeListener {
    private WeakReference<CourseDetailActivity> activityRef;

    public ScreenModeListener(CourseDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onScreenModeChanged(boolean changed, AliyunScreenMode aliyunScreenMode) {
        CourseDetailActivity activity = activityRef.get();
        if (activity != null){
            activity.updateLayoutForScreenMode(aliyunScreenMode);
        }
    }
}
