package com.cysator.riverchief.framework.data;

/**
 * Posted on the RxBus when loading failed (DataUpdateListener.onDataLoadFailed).
 */
public class LoadFailedEvent {
}
