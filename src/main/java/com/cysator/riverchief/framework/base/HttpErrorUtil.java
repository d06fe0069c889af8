package com.cysator.riverchief.framework.base;

/**
 * The user-facing text for a failed request, as BasePresenter words it.
 */
public class HttpErrorUtil {

    public static String dealHttpError(Throwable error) {
        return BasePresenter.dealHttpError(error);
    }
}
