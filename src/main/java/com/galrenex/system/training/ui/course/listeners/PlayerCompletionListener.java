/*
 * Forwards the player's completion callback to CourseDetailActivity.onPlayerStopped. Only a
 * WeakReference to the activity is kept, so the listener does not keep it alive, and completion
 * after collection is ignored.
 */
package com.galrenex.system.training.ui.course.listeners;

import com.aliyun.player.IPlayer;
import com.galrenex.system.training.ui.course.CourseDetailActivity;

import java.lang.ref.WeakReference;

public class PlayerCompletionListener implements IPlayer.OnCompletionListener {
    private WeakReference<CourseDetailActivity> activityRef;

    public PlayerCompletionListener(CourseDetailActivity activity) {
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
