/*
 * Receives the loaded common-app list, or an error message when loading fails.
 */
package com.galrenex.system.portal.ui.allApps.commonApp

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.AppsMyCommon

interface MyCommonAppsView : DataUpdateListener {
    fun showMyApps(myApps: List<AppsMyCommon.DataBean>)
    fun onLoadError(msg: String)
}
