/*
 * Requests an invitation URL for a department and invite limit from the data manager and reports
 * the outcome to the attached InviteEmployeesView. The request runs on the io scheduler and its
 * results arrive on the Android main thread. A single subscription is held: each new request
 * replaces it, and detachView cancels it.
 */
package com.galrenex.system.portal.ui.apply.inviteEmployees

import com.alibaba.fastjson.JSONObject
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

class InviteEmployeesPresenter(
    dataManager: TrainingRepository,
    eventBus: RxBus
) : BasePresenter<InviteEmployeesView>(dataManager, eventBus) {

    /**
     * Holds only the latest request, so at most one is in flight.
     */
    private var subscription: Subscription? = null

    public override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    fun createInviteUrl(deptId: Int, inviteMaxCount: Int) {
        // With no view attached, no request is made. The activity attaches itself right before
        // calling.
        if (!isViewAttached()) return
        // Cancels any earlier request still running, so an older result cannot arrive after a
        // newer one.
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        val jsonObject = JSONObject()
        // The request body carries the department id and the limit exactly as the activity passed
        // them, including -1.
        jsonObject["deptId"] = deptId
        jsonObject["inviteMaxCount"] = inviteMaxCount
        Logger.log("creatInviteUrl  jsonObject==" + jsonObject.toJSONString())
        subscription = mDataManager.createInvitationUrl(jsonObject)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<CommonBean>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    // The view may be null here if the activity detached before the response
                    // arrived.
                    if (view == null) {
                        return
                    }
                    Logger.log("creatInviteUrl  onError==" + e.message)
                    view!!.showError(dealHttpError(e))
                }

                override fun onNext(t: CommonBean) {
                    if (view == null) {
                        return
                    }
                    Logger.log("creatInviteUrl  onNext==" + Gson().toJson(t))
                    // On success, the data field is passed on as the URL string. Otherwise the
                    // code and the message, empty when null, go through deal400Code to form the
                    // error text.
                    if (isSucceed(t.code)) {
                        view!!.showInviteUrl(t.data as String)
                    } else {
                        view!!.showError(deal400Code(t.code, t.msg ?: ""))
                    }
                }
            })
    }
}
