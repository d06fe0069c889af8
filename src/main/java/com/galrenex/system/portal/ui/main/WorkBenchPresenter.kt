/*
 * Fetches the workbench pop-up ad from the repository and delivers it to PortalMainView.
 * loadWorkBench runs the request on the io scheduler, receives callbacks on the Android main
 * thread, and keeps the live Subscription in workBenchSubscription so that detachView can
 * unsubscribe it. A response whose code passes handleResponseCode and whose data is non-null goes
 * to showAdPopUp, and every other outcome ends in onAdError.
 */
package com.galrenex.system.portal.ui.main

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.AdWorkBeanchBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription

class WorkBenchPresenter(dataManager: TrainingRepository, eventBus: RxBus) : BasePresenter<PortalMainView>(dataManager, eventBus) {
    private var workBenchSubscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        workBenchSubscription?.unsubscribe()
    }

    fun loadWorkBench() {
        if (!isViewAttached) {
            return
        }
        // The earlier subscription goes to SubscriptionUtils first, because the field is
        // overwritten next and would otherwise lose that reference.
        SubscriptionUtils.unsubscribeIfNeeded(workBenchSubscription)
        workBenchSubscription = model.workbenchPopups
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<AdWorkBeanchBean>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    if (view != null) {
                        Logger.log("getWorkBench  onError==" + e.message)
                        // A stream failure reports an empty message, while a rejected response
                        // below reports the text built from its code and msg.
                        view!!.onAdError("")
                    }
                }

                override fun onNext(d: AdWorkBeanchBean) {
                    if (view != null) {
                        Logger.log("getWorkBench  onNext==" + Gson().toJson(d))
                        if (handleResponseCode(d.code) && d.data != null) {
                            view!!.showAdPopUp(d.data)
                        } else {
                            val msg = getResponseMessage(d.code, d.msg ?: "")
                            view!!.onAdError(msg)
                        }
                    }
                }
            })
    }
}
