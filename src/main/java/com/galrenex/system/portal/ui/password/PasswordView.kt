/*
 * Callbacks a password presenter uses to report success or a failure message.
 */
package com.galrenex.system.portal.ui.password

import com.cysator.riverchief.framework.base.DataUpdateListener

interface PasswordView : DataUpdateListener {

    fun showError8(message: String)

    fun onSuccess()
}
