/*
 * Callbacks for the health area screen, with one success and one error method for loading the area
 * list and one of each for setting the user's area.
 */
package com.galrenex.system.health.pass

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.HealthAreaListBean
import com.cysator.riverchief.framework.bean.HealthCheckRecordBean

interface HealthAreaView : DataUpdateListener {

    fun showHealthAreaList(data: List<HealthAreaListBean.DataBean>)

    fun showAreaListError(msg: String)

    fun showSetAreaSuccess(data: HealthCheckRecordBean.DataBean)

    fun showSetAreaError(msg: String)
}
