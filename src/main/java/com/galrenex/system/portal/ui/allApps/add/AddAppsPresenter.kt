/*
 * Sends the user's chosen app ids to the repository as a JSON array and reports the outcome to the
 * attached AddAppsView. A request runs on the IO scheduler, and its result comes back on the
 * Android main thread. The single subscription field holds the request in flight. Starting a new
 * request cancels the old one, and detaching the view cancels it too, so a stale response never
 * reaches a view.
 */
package com.galrenex.system.portal.ui.allApps.add

import com.alibaba.fastjson.JSONArray
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AddAppsPresenter(dataManager: TrainingRepository,eventBus: RxBus):BasePresenter<AddAppsView>(dataManager,eventBus) {

    private var subscription:Subscription? = null

    /**
     * Unsubscribing here means the callbacks stop once the view is gone, even if a request is
     * still running.
     */
    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    fun addApps( ids:List<String>) {
        // The flag is always false on this path.
        requestAddApps(false, ids)
    }

    fun requestAddApps(isCommon: Boolean, ids: List<String>) {
        // Without an attached view there is nothing to report to, so no request is sent.
        if(!isViewAttached()){
            return
        }
        // Cancels any earlier request so that only the latest one can call showSuccess or
        // showError.
        SubscriptionUtils.unsubscribeIfNeeded(subscription)

        // The repository call takes a fastjson JSONArray, so the ids are copied into one in their
        // list order.
        val jsonArray = JSONArray()
        jsonArray.addAll(ids)

        Logger.log("addMyApps  jsonArray==" + jsonArray.toJSONString())
        subscription = model.updateCommonApps(isCommon,jsonArray)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object :Subscriber<CommonBean>(){
                override fun onNext(payLoad: CommonBean) {
                    // The view may have detached between subscribing and delivery, so each
                    // callback checks it before using view!!.
                    if(view == null){
                        return
                    }
                    Logger.log("addMyApps  onNext==" + Gson().toJson(payLoad))
                    if (isSucceed(payLoad.code)) {
                        view!!.showSuccess()
                    } else {
                        // A null msg becomes an empty string before deal400Code turns the code
                        // into display text.
                        view!!.showError(deal400Code(payLoad.code,payLoad.msg ?: ""))
                    }
                }

                override fun onError(e: Throwable) {
                    if(view == null){
                        return
                    }
                    Logger.log("addMyApps  onError==" + e.message)
                    view!!.showError(dealHttpError(e))
                }

                override fun onCompleted() {
                }

            })
    }
}
