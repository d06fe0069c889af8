/*
 * Callbacks that a team attendance screen implements to receive a loaded report or an error
 * message from TeamAttendancePresenter.
 */
package com.galrenex.system.attendance.main.statistics.teamAttendance

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.ClockInTeamReportListBean

interface TeamAttendanceView : DataUpdateListener {
    fun showError(errorMessage: String)
    fun showReportData(dataBean: ClockInTeamReportListBean.DataBean)
}
