package com.cysator.riverchief.framework.http;

/**
 * Failure passed to HttpCallback.onFailure; getMessage() holds the reason.
 */
public class HttpError extends Exception {

    public HttpError(String message) {
        super(message);
    }
}
