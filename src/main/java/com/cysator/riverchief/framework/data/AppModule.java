/*
 * Keeps the FrameApplication given to the constructor and returns that same object from
 * getApplication.
 */
package com.cysator.riverchief.framework.data;

import com.cysator.riverchief.framework.FrameApplication;

public class AppModule {

    private FrameApplication application;

    public AppModule(FrameApplication application) {
        this.application = application;
    }

    public FrameApplication getApplication() {
        return application;
    }
}
