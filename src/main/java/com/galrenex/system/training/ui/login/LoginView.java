/*
 * Callbacks the login presenter uses to report a finished login or an error message.
 */
package com.galrenex.system.training.ui.login;

import com.cysator.riverchief.framework.base.DataUpdateListener;

public interface LoginView extends DataUpdateListener {

    void onLoginSuccess(boolean value);
    void onLoginError(String errorMessage);
}
