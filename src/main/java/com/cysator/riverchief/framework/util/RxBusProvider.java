package com.cysator.riverchief.framework.util;

import dagger.internal.Factory;

/**
 * Factory for the app's RxBus. Every get() makes a new bus, so DaggerAppComponent wraps it in
 * DoubleCheck to keep one bus per component.
 */
public final class RxBusProvider implements Factory<RxBus> {
    private static final RxBusProvider INSTANCE = new RxBusProvider();

    public static RxBusProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public RxBus get() {
        return new RxBus();
    }
}
