/*
 * Contract for the portal main screen, on top of DataUpdateListener: it receives workbench pop-up
 * ad data or an ad error message.
 */
package com.galrenex.system.portal.ui.main

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.AdWorkBeanchBean

interface PortalMainView : DataUpdateListener {
    fun showAdPopUp(dataBean: AdWorkBeanchBean.DataBean)
    fun onAdError(msg: String)
}
