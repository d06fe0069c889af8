package com.galrenex.system.training.ui.course.listeners;

import com.aliyun.player.IPlayer;
import com.galrenex.system.training.ui.course.CourseDetailActivity;

import java.lang.ref.WeakReference;

public class CompletionListener implements IPlayer.OnCompletionListener {
    private WeakReference<CourseDetailActivity> activityRef;

    public CompletionListener(CourseDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onCompletion() {
        CourseDetailActivity activity = activityRef.get();
        if (activity != null) {
            activity.onPlayerStopped();
        }
    }
}
