/*
 * Callbacks through which AppsChangePresenter reports the outcome of each delete or reorder, with
 * a message on failure.
 */
package com.galrenex.system.portal.ui.allApps.commonApp

import com.cysator.riverchief.framework.base.DataUpdateListener

interface AppsChangeView : DataUpdateListener {
    fun onDeleteError(msg: String)
    fun onSortSuccess()
    fun onDeleteSuccess()
    fun onSortError(msg: String)
}
