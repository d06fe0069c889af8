/*
 * Callbacks the presenter uses to give the screen its detail data, its confirmation result and any
 * error messages.
 */
package com.galrenex.system.attendance.attendanceConfirmation.detail

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.AttendanceDetailBean.DataBean

interface AttendanceConfirmDetailView : DataUpdateListener {

    fun showDetail(data: DataBean)

    fun onConfirmSuccess()

    fun showConfirmError(msg: String)

    fun showLoadError(msg: String)
}
