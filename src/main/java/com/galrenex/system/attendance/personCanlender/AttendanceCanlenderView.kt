/*
 * Callbacks the calendar presenter uses to deliver a period's attendance entries, or an error
 * message, to the screen.
 */
package com.galrenex.system.attendance.personCanlender

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.ClockCanlenderBean

interface AttendanceCanlenderView : DataUpdateListener {
    /**
     * 加载考勤日历
     */
    fun showCanlender(data: List<ClockCanlenderBean.DataBean>)

    fun showError2(message: String)
}
