/*
 * Callbacks the settings presenter uses to report the loaded receive state, clear success, and
 * load or operation failures to the screen.
 */
package com.galrenex.system.training.ui.message.setting;

import com.cysator.riverchief.framework.base.DataUpdateListener;

public interface MessageSettingView extends DataUpdateListener {
    void onReceiveStateLoaded(boolean state, Integer message);

    void onOperationError(String reason);

    void onClearSuccess();

    void onRetry();

    void onReloadError(String reason);

    void onFailed(String reason);
}
