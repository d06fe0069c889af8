/*
 * Receives the tenant list once loaded, or an error message when loading fails.
 */
package com.galrenex.system.portal.ui.switchcompany

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.TenantListBean

interface TenantListView: DataUpdateListener {
    fun onTenantListLoaded(tenantListBean: TenantListBean)
    fun onLoadError(msg: String)
}
