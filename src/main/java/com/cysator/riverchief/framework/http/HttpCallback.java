package com.cysator.riverchief.framework.http;

/**
 * Result of a request that is not an Observable: exactly one of the two methods is called.
 */
public interface HttpCallback<T> {
    void onSuccess(T data);

    void onFailure(HttpError error);
}
