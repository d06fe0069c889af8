/*
 * Receives the tenant-switch outcome: the chosen id and name, or an error message.
 */
package com.galrenex.system.portal.ui.switchcompany

import com.cysator.riverchief.framework.base.DataUpdateListener

interface SwitchCompanyView: DataUpdateListener {
    fun onSwitchSuccess(tenantId: Int, tenantName:String)
    fun onSwitchError(msg: String)
}
