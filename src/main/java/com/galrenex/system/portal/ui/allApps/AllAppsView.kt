/*
 * Callbacks for the presenter: the grouped app catalog on success, or a message on failure.
 */
package com.galrenex.system.portal.ui.allApps

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.AppsAllList

interface AllAppsView : DataUpdateListener {
    fun showAllApps(dataList: List<AppsAllList.DataBean>)

    fun showError4(error: String)
}
