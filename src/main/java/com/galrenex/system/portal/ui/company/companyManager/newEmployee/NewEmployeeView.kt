/*
 * Callbacks that NewEmployeePresenter uses to hand the screen a loaded page with its end-of-list
 * flag, or an error message.
 */
package com.galrenex.system.portal.ui.company.companyManager.newEmployee

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.NewEmployeeListbaen

interface NewEmployeeView : DataUpdateListener {

    fun showEmployees(employees: List<NewEmployeeListbaen.DataBean.RecordsBean>, isEnd: Boolean)

    fun showError(msg:String)
}
