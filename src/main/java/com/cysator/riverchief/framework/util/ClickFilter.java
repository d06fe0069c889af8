package com.cysator.riverchief.framework.util;

import android.os.SystemClock;

/**
 * 防止重复点击: one click is let through per interval, shared by the whole app.
 */
public class ClickFilter {
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    /**
     * True for the first click and for any click at least 500 ms after the last accepted one; a
     * click that is let through starts a new interval.
     */
    public static synchronized boolean isValidClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
