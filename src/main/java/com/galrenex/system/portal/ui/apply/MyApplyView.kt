/*
 * Callbacks the apply-list presenter uses: showRecords delivers one page of records and whether a
 * further page exists, and showError delivers message text.
 */
package com.galrenex.system.portal.ui.apply

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.MyApplyCompanyListBean

interface MyApplyView : DataUpdateListener {
    fun showError(msg: String)
    fun showRecords(applys: List<MyApplyCompanyListBean.DataBean.RecordsBean>, haveNextPager: Boolean)
}
