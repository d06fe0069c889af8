/*
 * Callbacks through which the add-apps presenter reports success or an error message.
 */
package com.galrenex.system.portal.ui.allApps.add

import com.cysator.riverchief.framework.base.DataUpdateListener

interface AddAppsView: DataUpdateListener {

    fun showSuccess()

    fun showError(msg:String)

}
