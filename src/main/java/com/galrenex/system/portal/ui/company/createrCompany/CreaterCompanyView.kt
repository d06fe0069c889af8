/*
 * Callbacks CreaterCompanyPresenter sends to the screen: an error message or the new tenant's id.
 */
package com.galrenex.system.portal.ui.company.createrCompany

import com.cysator.riverchief.framework.base.DataUpdateListener

interface CreaterCompanyView : DataUpdateListener {
    fun showError(errorMessage: String)

    fun onTenantCreated(tenantId: Int)
}
