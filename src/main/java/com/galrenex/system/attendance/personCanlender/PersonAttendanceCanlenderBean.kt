/*
 * One row of the person calendar list: a shift label, a month-type flag and the clock-in records
 * shown beneath it.
 */
package com.galrenex.system.attendance.personCanlender

import com.cysator.riverchief.framework.bean.ClockRecordBean

data class PersonAttendanceCanlenderBean(val shift: String,
                                         val canlenderTypeIsMonth: Boolean,
                                         val recordList: MutableList<ClockRecordBean.DataBean>)
