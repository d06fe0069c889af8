/*
 * Contract that the search presenter calls back on: result rows after a successful search,
 * otherwise an error message string.
 */
package com.galrenex.system.portal.ui.message.search

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.PortalMessagerSearchMainListBean

interface PortalMessageSearchView : DataUpdateListener {
    fun showResults(datas: MutableList<PortalMessagerSearchMainListBean.DataBean.AppMsgSearchResultsBean>)
    fun showError(msg: String)
}
