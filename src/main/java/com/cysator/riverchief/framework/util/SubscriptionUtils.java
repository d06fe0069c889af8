package com.cysator.riverchief.framework.util;

import rx.Subscription;

public class SubscriptionUtils {

    /**
     * Cancels the subscription unless it is null or already unsubscribed.
     */
    public static void unsubscribeIfNeeded(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
