/*
 * Callbacks that PortalMessagePresenter drives: a page of records with its counts, a detail load
 * error, and the result of marking all messages read.
 */
package com.galrenex.system.portal.ui.message

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.PortalMainMessageListDetailBean

interface PortalMessageView : DataUpdateListener {

    /**
     * current and pages arrive as 0 when the response left them null.
     */
    fun showRecords(total: Int, current: Int, pages: Int, records: List<PortalMainMessageListDetailBean.DataBean.RecordsBean>)

    fun showDetailError(message: String)

    fun onReadAllSucceed()

    fun showReadAllError(message: String)

}
