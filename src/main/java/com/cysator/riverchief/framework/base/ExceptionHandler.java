package com.cysator.riverchief.framework.base;

/**
 * Turns a request error into the text shown to the user, the same way presenters do.
 */
public class ExceptionHandler {

    public static String getErrorMessage(Throwable error) {
        return BasePresenter.getErrorMessage(error);
    }
}
