/*
 * Logs each state change reported by the Aliyun video view while the course screen is still
 * reachable, and keeps no strong hold on that screen.
 */
package com.galrenex.system.training.ui.course.listeners;

import com.cysator.riverchief.framework.util.Logger;
import com.galrenex.aliyunplayer.aliYuPlayer.widget.AliyunVodPlayerView;
import com.galrenex.system.training.ui.course.CourseDetailActivity;

import java.lang.ref.WeakReference;

public class PlayerStateListener implements AliyunVodPlayerView.OnPlayerStateChangedListener {
    /**
     * A weak reference lets a finished activity be collected; once it has been, get() returns null
     * and the log line is skipped.
     */
    private WeakReference<CourseDetailActivity> activityRef;

    public PlayerStateListener(CourseDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onPlayerStateChanged(int state) {
        // The activity has no handler of its own for player states; they are only logged.
        if (activityRef.get() != null) {
            Logger.log("player state changed: " + state);
        }
    }
}
