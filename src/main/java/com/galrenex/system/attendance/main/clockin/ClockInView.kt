/*
 * Callbacks ClockInPresenter uses: a day's summary data or an error message, and the clock-in sign
 * time or an error message.
 */
package com.galrenex.system.attendance.main.clockin

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.ClockInBaseInforBean

interface ClockInView : DataUpdateListener {
    fun showBaseInfo(dayBeans: ClockInBaseInforBean.DataBean)
    fun showBaseInfoError(message: String)

    fun showClockInError(message: String)
    fun showClockInSuccess(signTime: String)

}
