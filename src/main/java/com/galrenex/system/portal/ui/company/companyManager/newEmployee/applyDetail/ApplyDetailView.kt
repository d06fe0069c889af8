/*
 * Defines what a screen showing one application must handle: the loaded detail, agree or reject
 * success, and failure, error or message text.
 */
package com.galrenex.system.portal.ui.company.companyManager.newEmployee.applyDetail

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.ApplyDetailBean

interface ApplyDetailView : DataUpdateListener {

    fun showFailure(msg: String)

    fun showDetail(detail: ApplyDetailBean.DataBean)

    fun showError(msg: String)

    fun showMessage(msg: String)

    fun onRejectSuccess()

    fun onAgreeSuccess()

}
