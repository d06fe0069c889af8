/*
 * Adds to UploadView the callbacks that show a health code check's result data or its error
 * message.
 */
package com.galrenex.system.health.pass

import com.cysator.riverchief.framework.base.UploadView
import com.cysator.riverchief.framework.bean.HealthCheckRecordBean

interface TravelCardView : UploadView {

    fun showTravelCardError(msg: String)

    fun showTravelCardSuccess(data: HealthCheckRecordBean.DataBean)
}
