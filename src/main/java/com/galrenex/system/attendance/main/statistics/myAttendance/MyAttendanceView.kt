/*
 * Defines the callbacks that `MyAttendancePresenter` uses to deliver one month's statistics or an
 * error message.
 */
package com.galrenex.system.attendance.main.statistics.myAttendance

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.ClockMyMonthStatistic

interface MyAttendanceView : DataUpdateListener {
    fun showStatistics(data: ClockMyMonthStatistic.DataBean)
    fun showStatisticsError(msg: String)
}
