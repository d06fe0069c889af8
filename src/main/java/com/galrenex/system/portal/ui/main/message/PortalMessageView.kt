/*
 * Callbacks through which PortalMessagePresenter delivers list pages, delete results and errors,
 * on top of DataUpdateListener.
 */
package com.galrenex.system.portal.ui.main.message

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.PortalMainMessagerListBean

interface PortalMessageView : DataUpdateListener {

    fun showRecords(isEnd: Boolean, datas: List<PortalMainMessagerListBean.DataBean.RecordsBean>)

    fun onDeleteSuccess()

    fun onLoadError(msg: String)

    fun onDeleteError(msg: String)
}
