/*
 * Receives the presenter's outcome: the resource strings on success, or a message on failure.
 */
package com.galrenex.system.portal.ui.main.addressbook

import com.cysator.riverchief.framework.base.DataUpdateListener

interface AddressBookView : DataUpdateListener {

    fun showResourceTree(resourceTree: List<String>)

    fun showError(message: String)
}
