/*
 * Callbacks the presenter invokes with the outcome of a join application.
 */
package com.galrenex.system.portal.ui.codeQR.applyJoinCompany

import com.cysator.riverchief.framework.base.DataUpdateListener

interface ApplyJoinCompanyView : DataUpdateListener {
    fun onApplySuccess()
    fun onApplyError(msg: String)
}
