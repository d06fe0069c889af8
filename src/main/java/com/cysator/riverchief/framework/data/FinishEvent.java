package com.cysator.riverchief.framework.data;

/**
 * Posted on the RxBus to make attached views finish (DataUpdateListener.onFinish).
 */
public class FinishEvent {
}
