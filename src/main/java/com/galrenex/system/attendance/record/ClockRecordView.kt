/*
 * Callbacks through which the clock-record presenter delivers the loaded records or an error
 * message.
 */
package com.galrenex.system.attendance.record

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.ClockRecordBean

interface ClockRecordView : DataUpdateListener {
  fun showClockRecords(records: List<ClockRecordBean.DataBean>)
  fun showError(msg: String)
}
