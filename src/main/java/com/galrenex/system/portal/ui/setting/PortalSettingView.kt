/*
 * Callbacks that deliver fetched account info or an error message from the settings presenter to
 * its screen.
 */
package com.galrenex.system.portal.ui.setting

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.RegisterInforBean

interface PortalSettingView: DataUpdateListener {

    fun onRegisterInfo(registerInforBean: RegisterInforBean)
    fun showError(msg: String)

}
