/*
 * Callbacks a presenter uses to deliver one page of staff records, with a last-page flag, or an
 * error message.
 */
package com.galrenex.system.attendance.personList

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.ClockInStaffsListBean

interface PersonListView : DataUpdateListener{
    fun onStaffsLoaded(isLastPage: Boolean, records: List<ClockInStaffsListBean.DataBean.RecordsBean>)
    fun showError(msg: String)
}
