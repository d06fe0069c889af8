/*
 * Contract the employee detail activity implements, to receive a loaded employee record or an
 * error message.
 */
package com.galrenex.system.portal.ui.org.personDetail

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.AddressEmployeeDetailBean

interface EmployeeAddressView: DataUpdateListener {
    fun showEmployee(data: AddressEmployeeDetailBean.DataBean)
    fun showError(msg: String)
}
