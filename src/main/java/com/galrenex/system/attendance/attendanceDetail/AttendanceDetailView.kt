/*
 * Callbacks through which the presenter delivers a loaded report or an error message, in addition
 * to DataUpdateListener's methods.
 */
package com.galrenex.system.attendance.attendanceDetail

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.ClockInStaffReportBean

interface AttendanceDetailView : DataUpdateListener {
    fun showReport(datas: MutableList<ClockInStaffReportBean.DataBean>)
    fun showError(msg: String)
}
