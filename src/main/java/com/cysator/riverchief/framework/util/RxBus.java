package com.cysator.riverchief.framework.util;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Event bus on a serialized PublishSubject: an event posted reaches only the subscribers that
 * observe its type at that moment; nothing is replayed to later subscribers.
 */
public class RxBus {
    private final Subject<Object, Object> bus = PublishSubject.create().toSerialized();

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> observeType(Class<T> type) {
        return bus.ofType(type);
    }
}
