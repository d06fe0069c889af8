package com.cysator.riverchief.framework.util.files;

import android.content.Context;

public class StatusBarUtil {

    /**
     * Height in pixels of the system status bar, 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
