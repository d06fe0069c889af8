package com.galrenex.system.portal.ui.main.addressbook.depart

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.AddressBookBean

/**
 * Callbacks through which the presenter gives the fragment the loaded entries or an error text.
 */
interface AddressOrgView :DataUpdateListener {
    fun showAddressList( data: List<AddressBookBean.DataBean>)
    fun showError(error: String)
}
