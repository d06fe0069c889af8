package com.cysator.riverchief.framework.util;

import rx.Subscription;

/**
 * Cancels a request that may still be running before a new one replaces it.
 */
public class RxUtils {

    public static void unsubscribe(Subscription subscription) {
        SubscriptionUtils.unsubscribeIfNeeded(subscription);
    }
}
