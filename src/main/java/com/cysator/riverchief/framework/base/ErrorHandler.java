package com.cysator.riverchief.framework.base;

/**
 * The user-facing text for a failed request, as BasePresenter words it.
 */
public class ErrorHandler {

    public static String getErrorMessage(Throwable error) {
        return BasePresenter.getErrorMessage(error);
    }
}
