/*
 * Callbacks through which the presenter gives the activity either the QR code data or a message to
 * show.
 */
package com.galrenex.system.portal.ui.codeQR

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.QRcreatInforBean

interface SimultaneousQRCodeView : DataUpdateListener {


    fun showQRCodeInfo(qrinfor:QRcreatInforBean.DataBean)

    fun showMessage(msg:String)

}
