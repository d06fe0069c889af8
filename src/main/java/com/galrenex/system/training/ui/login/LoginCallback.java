package com.galrenex.system.training.ui.login;

import com.cysator.riverchief.framework.base.DataUpdateListener;

/**
 * Receives the result of LoginAssistPresenter.loadConfig (the login configuration is ready or failed).
 */
public interface LoginCallback extends DataUpdateListener {

    void onLoginInitSuccess();

    void onLoginInitFailed(String error);
}
