/*
 * Callbacks that the department search presenter uses to deliver either the matched department
 * tree or an error text.
 */
package com.galrenex.system.portal.ui.org.searchResult.org

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.AddressOrgListBean

interface DepartSearchView : DataUpdateListener {

    fun showDepartments(data: List<AddressOrgListBean.DataBean>)

    fun showError(error: String)
}
