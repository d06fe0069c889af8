/*
 * Callbacks through which the presenter hands the company screen either loaded invitation data or
 * an error text.
 */
package com.galrenex.system.portal.ui.codeQR.companyInfor

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.QRgetInforBean

interface CompanyInforView : DataUpdateListener {

    fun showCompanyInfor(qrInfor: QRgetInforBean.DataBean)

    fun showErrorMessage(msg: String)
}
