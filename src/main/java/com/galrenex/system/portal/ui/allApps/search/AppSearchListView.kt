/*
 * Callbacks through which search results or a message reach the app search screen.
 */
package com.galrenex.system.portal.ui.allApps.search

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.AppsSearchResult

interface AppSearchListView : DataUpdateListener {

    fun showAppResults(apps: List<AppsSearchResult.DataBean>)

    fun showMessage(msg: String)

}
