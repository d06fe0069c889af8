/*
 * Loads the pass rule for an area on an IO thread and delivers the result on the main thread. It
 * turns the response into either showPermitDescription or showError on the attached view. One
 * subscription is held at a time: each fetch replaces it, and detachView cancels it so no callback
 * reaches a destroyed screen.
 */
package com.galrenex.system.health.ruler

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.HealthRulerBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RulerPresenter(
    dataManager: TrainingRepository,
    eventBus: RxBus
) : BasePresenter<RulerView>(dataManager, eventBus) {

    /**
     * The single in-flight request, kept so that it can be cancelled on refetch or detach.
     */
    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    fun fetchPassRuler(areaId: String) {
        if (!isViewAttached()) return
        // Cancelling the earlier request prevents a stale response from overwriting a newer one.
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        subscription = model.getHealthPermitRule(areaId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<HealthRulerBean>() {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    // The view may have detached while the request was running.
                    if (getView() == null) return
                    Logger.log("getPassRuler  onError==" + e.message)
                    getView()!!.showError(dealHttpError(e))
                }

                override fun onNext(t: HealthRulerBean) {
                    if (getView() == null) return
                    Logger.log("getPassRuler  onNext==" + Gson().toJson(t))
                    // Success needs both a success code and non-null data. A null description
                    // becomes an empty string, and the activity still appends its query to that.
                    if (isSucceed(t.code) && t.data != null) {
                        getView()!!.showPermitDescription(t.data.permitDescription?:"")
                    } else {
                        getView()!!.showError(deal400Code(t.code, t.msg?:""))
                    }
                }
            })
    }
}
