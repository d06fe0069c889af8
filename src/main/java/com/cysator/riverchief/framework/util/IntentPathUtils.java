package com.cysator.riverchief.framework.util;

import android.content.Context;
import android.content.Intent;

/**
 * The file path of the item a picker returned in its result intent; null without one.
 */
public class IntentPathUtils {

    public static String getPathFromIntent(Context context, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        return PickUtils.getPath(context, data.getData());
    }
}
