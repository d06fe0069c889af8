package com.cysator.riverchief.framework.util.files;

import android.content.Context;
import android.view.View;

/**
 * 应用工具: status bar padding, dp sizes and time text for the portal screens; the work is done by
 * StatusBarLayout and DateUtils.
 */
public class AppUtils {

    public static void applyStatusBarHeight(View view, Context context) {
        StatusBarLayout.applyStatusBarHeight(view, context);
    }

    public static String formatCurrent(String pattern) {
        return DateUtils.getCurrentTime(pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return DateUtils.formatDate(millis, pattern);
    }

    public static int dpToPx(int dp) {
        return DateUtils.dp2px((float) dp);
    }
}
