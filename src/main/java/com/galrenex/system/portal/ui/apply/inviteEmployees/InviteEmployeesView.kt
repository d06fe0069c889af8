/*
 * Callbacks the invite presenter uses to deliver a generated URL or an error message.
 */
package com.galrenex.system.portal.ui.apply.inviteEmployees

import com.cysator.riverchief.framework.base.DataUpdateListener

interface InviteEmployeesView : DataUpdateListener {
    fun showInviteUrl(invitUrl: String)
    fun showError(msg: String)
}
