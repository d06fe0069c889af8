/*
 * Callbacks the check record presenter uses to hand a response's data or an error message to the
 * screen.
 */
package com.galrenex.system.health.pass

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.HealthCheckRecordBean

interface CheckRecordView : DataUpdateListener {

    fun showCheckRecordError(msg: String)

    fun showCheckRecord(data: HealthCheckRecordBean.DataBean)
}
