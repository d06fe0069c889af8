/*
 * Presenter callbacks for the QR edit screen: an error text or a save success.
 */
package com.galrenex.system.portal.ui.codeQR.edit

import com.cysator.riverchief.framework.base.DataUpdateListener

interface EditQRcodeView : DataUpdateListener {
    fun showErrorMessage(msg: String)

    fun onSaveSuccess()
}
