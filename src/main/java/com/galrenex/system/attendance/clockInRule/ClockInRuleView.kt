/*
 * Callbacks the clock-in rule presenter uses to hand the screen either the rule data or an error
 * message.
 */
package com.galrenex.system.attendance.clockInRule

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.ClockInRuleBean

interface ClockInRuleView : DataUpdateListener {
    fun showClockInRule(clockInRuleData: ClockInRuleBean.DataBean)

    fun onGetClockInRuleError(msg: String)
}
