/*
 * Callbacks the presenter uses to push the grouped employee list or a message to the screen.
 */
package com.galrenex.system.portal.ui.main.addressbook.employee

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.OrgEmployeeListBean

interface AddressEmployeeView : DataUpdateListener {
    fun showEmployees(datas: MutableList<OrgEmployeeListBean.DataBean>)

    fun showMessage(msg: String)
}
