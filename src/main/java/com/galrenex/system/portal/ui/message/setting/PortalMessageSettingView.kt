/*
 * Callbacks through which the message-settings presenter reports the pinned state, toggle and
 * clear results, errors and reload requests.
 */
package com.galrenex.system.portal.ui.message.setting

import com.cysator.riverchief.framework.base.DataUpdateListener

interface PortalMessageSettingView : DataUpdateListener {

    fun setTopChecked(isTop: Boolean)
    fun onTopToggleFailed(msg: String)
    fun onTopToggled()
    fun onClearAllSucceeded()
    fun onOperationFailed(msg: String)
    fun reloadSettings()
    fun showLoadFailed(msg: String)
    fun showMessage(msg: String)
}
