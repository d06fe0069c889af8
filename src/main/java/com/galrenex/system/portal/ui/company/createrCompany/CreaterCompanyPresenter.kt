/*
 * Builds a JSON body from the four company fields and sends it through createTenant on an IO
 * thread. The outcome is delivered on the main thread to the attached CreaterCompanyView. A
 * success code passes the response data, read as an Int, to onTenantCreated. A failure code or a
 * thrown error becomes a message for showError. detachView unsubscribes, so no callback runs after
 * the screen is gone.
 */
package com.galrenex.system.portal.ui.company.createrCompany

import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscription
import rx.Subscriber

class CreaterCompanyPresenter(dataManager: TrainingRepository, eventBus: RxBus) :
    BasePresenter<CreaterCompanyView>(dataManager, eventBus) {

    private var createSubscription: Subscription? = null
    private var pendingSubscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        createSubscription?.unsubscribe()
        pendingSubscription?.unsubscribe()
    }

    fun createCompany(name: String, industryId: String, region: String, address: String) {
        // With no attached view, nothing is sent.
        if (!isViewAttached) {
            return
        }
        SubscriptionUtils.unsubscribeIfNeeded(createSubscription)
        val jsonObject = JSONObject()
        jsonObject.put("name", name)
        jsonObject.put("industryId", industryId)
        jsonObject.put("region", region)
        jsonObject.put("address", address)
        Logger.log("createrCompany  " + "jsonObject" + jsonObject.toJSONString())
        createSubscription = mDataManager.createTenant(jsonObject)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<CommonBean>() {
                override fun onCompleted() {
                }

                override fun onError(throwable: Throwable) {
                    // The view is null after detach, so late results are dropped.
                    val view = view ?: return
                    Logger.log("createrCompany   onError" + throwable.message)
                    val errorMessage = BasePresenter.dealHttpError(throwable)
                    view.showError(errorMessage)
                }

                override fun onNext(t: CommonBean) {
                    val view = view ?: return
                    Logger.log("createrCompany  " + "onNext==" + Gson().toJson(t))
                    val success = isSucceed(t.code)
                    if (success) {
                        // The data is converted through its string form, so a data value of 42
                        // becomes tenant id 42.
                        view.onTenantCreated(t.data.toString().toInt())
                    } else {
                        val rawMessage = t.msg ?: ""
                        // The failure code and the server message, or an empty string if the
                        // message is null, are turned into the text that is shown.
                        val errorMessage = deal400Code(t.code, rawMessage)
                        view.showError(errorMessage)
                    }
                }
            })
    }
}
