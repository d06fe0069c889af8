package com.cysator.riverchief.framework.util.screen;

import com.cysator.riverchief.framework.util.files.DateUtils;

/**
 * Screen sizes: dp to pixels.
 */
public class ScreenUtils {

    public static int dp2px(float dp) {
        return DateUtils.dp2px(dp);
    }

}
