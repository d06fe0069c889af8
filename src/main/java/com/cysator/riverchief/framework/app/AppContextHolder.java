package com.cysator.riverchief.framework.app;

import android.app.Application;
import android.content.Context;

/**
 * Holds the running Application for code that has no context of its own. FrameApplication sets it
 * at the start of onCreate; before that both getters return null.
 */
public class AppContextHolder {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }
}
