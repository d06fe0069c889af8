/*
 * Callbacks a view implements to receive message type data, or an error message when loading it
 * fails.
 */
package com.galrenex.system.portal.ui.message

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.PortalMainMessagerTypeListBean

interface PortalMessageTypeView : DataUpdateListener {

    fun showMessageType(data: PortalMainMessagerTypeListBean.DataBean)

    fun showMessageTypeError(message: String?)

}
