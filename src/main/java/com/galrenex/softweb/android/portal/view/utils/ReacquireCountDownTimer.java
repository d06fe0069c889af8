/*
 * Runs a countdown that keeps a "reacquire" TextView disabled until time runs out. On each tick it
 * shows the remaining whole seconds, either as a bare "Ns" or placed into the reacquire_after_time
 * string, in gray. When it finishes it restores the reacquire label in blue and makes the view
 * clickable again. It cancels itself early once the owning Activity is finishing. A
 * ReacquireCallback, when non-null, gets each tick and the finish.
 */
package com.galrenex.softweb.android.portal.view.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galrenex.softweb.android.galrenex.portal.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 倒计时，用于重新获取
 */

public class ReacquireCountDownTimer extends CountDownTimer {

    private TextView textView;
    private boolean secondsOnly = false;
    private final Activity activity;
    private ReacquireCallback listener;

    public ReacquireCountDownTimer(Activity activity, long millisInFuture, long countDownInterval, TextView textView, boolean secondsOnly) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.activity = activity;
        this.secondsOnly = secondsOnly;
    }

    /**
     * The formatter runs in GMT so the millis are read as a duration rather than a local clock
     * time: 3,725,000 ms gives "01:02:05". Hours wrap after a day, so 90,000,000 ms (25 h) gives
     * "01:00:00".
     */
    private String formatTime(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String hms = formatter.format(millis);
        return hms;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Cancelling here stops further ticks and onFinish, so no views are touched after the
        // Activity starts closing.
        if (activity != null && activity.isFinishing()) {
            this.cancel();
            return;
        }

        if (textView != null) {
            textView.setEnabled(false);// 不可点击

            if (activity != null) {
                // Integer division truncates, so 59,400 ms shows 59. The literal "time" in the
                // resource string is the placeholder that gets replaced.
                String reacquire = secondsOnly
                        ? String.valueOf(millisUntilFinished / 1000) + "s"
                        : activity.getString(R.string.reacquire_after_time).replace("time", String.valueOf(millisUntilFinished / 1000));
                textView.setText(reacquire);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.gray_color_9b));
            }
        }

        if (listener != null) {
            // The callback gets the same truncated seconds plus the HH:mm:ss form of the exact
            // remaining millis.
            listener.onTick2("ok", millisUntilFinished / 1000, formatTime(millisUntilFinished));
        }
    }

    @Override
    public void onFinish() {
        if (textView != null) {
            if (activity != null) {
                textView.setText(activity.getString(R.string.reacquire));//倒计时结束显示该字样
                textView.setTextColor(ContextCompat.getColor(activity, R.color.blue_1e6));
            }
            // The view is re-enabled even when no Activity is available to restore the text and
            // color.
            textView.setEnabled(true);// 可点击
        }

        if (listener != null) {
            listener.onFinished("ok");
        }
    }

    public interface ReacquireCallback {
        void onFinished(String msg);

        void onTick2(String msg, long lastTime, String diffTime);
    }

}
