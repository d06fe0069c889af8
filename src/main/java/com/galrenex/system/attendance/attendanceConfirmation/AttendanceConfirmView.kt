/*
 * Callbacks from the confirmation presenter: a loaded page with a flag marking the last one, or an
 * error message.
 */
package com.galrenex.system.attendance.attendanceConfirmation

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.AttendanceConfirmationListBean

interface AttendanceConfirmView: DataUpdateListener {
    fun showRecords(isEnd:Boolean, datas: MutableList<AttendanceConfirmationListBean.DataBean.RecordsBean>)
    fun showError(msg: String)
}
