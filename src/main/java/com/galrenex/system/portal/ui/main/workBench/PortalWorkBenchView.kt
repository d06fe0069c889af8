/*
 * Declares the callbacks through which the workbench screen receives results. These are error and
 * message text, information records with their layout flag and banner lists, on top of
 * DataUpdateListener.
 */
package com.galrenex.system.portal.ui.main.workBench

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.PortalBannerListBean
import com.cysator.riverchief.framework.bean.PortalInformationListBean

interface PortalWorkBenchView : DataUpdateListener {

    fun showError(error:String)

    fun showMessage(msg:String)

    fun showInformationList(isListPager: Boolean, list: MutableList<PortalInformationListBean.DataBean.RecordsBean>)

    fun showBanners(list: MutableList<PortalBannerListBean.DataBean>)
}
