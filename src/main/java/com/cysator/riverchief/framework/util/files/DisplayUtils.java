package com.cysator.riverchief.framework.util.files;

/**
 * Text sizes: sp to pixels on this screen.
 */
public class DisplayUtils {

    public static int toPx(int sp) {
        return DateUtils.sp2px((float) sp);
    }
}
