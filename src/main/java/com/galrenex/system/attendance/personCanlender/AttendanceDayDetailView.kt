/*
 * Callbacks through which the day-detail presenter shows one day's attendance data or an error
 * text.
 */
package com.galrenex.system.attendance.personCanlender

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.ClockDayDetailBean

interface AttendanceDayDetailView : DataUpdateListener {
    fun showDayDetail(data: ClockDayDetailBean.DataBean)

    fun showError6(message: String)
}
