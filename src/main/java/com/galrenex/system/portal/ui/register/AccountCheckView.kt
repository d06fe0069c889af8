/*
 * Callbacks that receive the outcome of an account registrability check.
 */
package com.galrenex.system.portal.ui.register

import com.cysator.riverchief.framework.base.DataUpdateListener

interface AccountCheckView : DataUpdateListener {
    fun onAccountAvailable()
    fun onAccountError(msg: String)
}
