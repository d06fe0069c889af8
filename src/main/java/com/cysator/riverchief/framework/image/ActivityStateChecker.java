/*
 * Reports whether a context may still be used to start work. It returns false only when the
 * context is an Activity, or a ContextWrapper whose direct base is an Activity, and that Activity
 * is finishing or destroyed. Any other context, including null and an application context, counts
 * as active.
 */
package com.cysator.riverchief.framework.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityStateChecker {

    public static boolean isContextActive(Context context) {
        if (context instanceof Activity) {
            return !isActivityDestroyed((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            // Only one wrapping level is unwrapped, so an Activity two wrappers deep is not found
            // and the method returns true.
            if (contextWrapper.getBaseContext() instanceof Activity) {
                return !isActivityDestroyed((Activity) contextWrapper.getBaseContext());
            }
        }
        return true;
    }

    private static boolean isActivityDestroyed(Activity activity) {
        if (activity == null) return true;
        return activity.isFinishing() || activity.isDestroyed();
    }
}
