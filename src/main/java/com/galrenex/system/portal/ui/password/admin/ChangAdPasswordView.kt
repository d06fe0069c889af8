/*
 * Callbacks the ad password presenter uses to report success or an error message.
 */
package com.galrenex.system.portal.ui.password.admin

import com.cysator.riverchief.framework.base.DataUpdateListener

interface ChangAdPasswordView : DataUpdateListener {

    fun onChangeSuccess()

    fun showError(msg: String)
}
