/*
 * Defines the callbacks through which the screen receives error and plain messages, badge counts
 * and the grouped form list, on top of the DataUpdateListener callbacks.
 */
package com.galrenex.system.attendance.apply

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.ApplyFunctionListBean
import com.cysator.riverchief.framework.bean.PortalFuntionsNumberBean

interface AttendanceApplyView : DataUpdateListener {
    fun showError(msg: String)
    fun showToast(msg: String)
    fun showCounts(number: PortalFuntionsNumberBean.DataBean)
    fun showFunctions(datas: MutableList<ApplyFunctionListBean.DataBean>)
}
