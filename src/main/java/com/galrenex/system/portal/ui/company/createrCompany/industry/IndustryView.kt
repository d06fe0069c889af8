/*
 * Callbacks through which IndustryPresenter gives the activity either the loaded industry groups
 * or an error message.
 */
package com.galrenex.system.portal.ui.company.createrCompany.industry

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.IndustryListBean

interface IndustryView : DataUpdateListener {
    fun onIndustryListLoaded(industrys: List<IndustryListBean.DataBean>)
    fun onIndustryListFailed(msg: String)
}
