/*
 * Drives a join-application detail screen: it loads an application by id, approves it with an
 * optional department and post, or rejects it. Each of the three actions keeps its own
 * Subscription, so starting an action cancels a still-running request of the same kind, and
 * detachView cancels all three. Every request runs on the io scheduler and reports back on the
 * Android main thread. A response whose code passes isSucceed goes to a success callback on the
 * view; any other code becomes a message through deal400Code, and a thrown error becomes one
 * through dealHttpError. Each method returns at once unless a view is attached, and each callback
 * does nothing if the view has gone by the time it runs.
 */
package com.galrenex.system.portal.ui.company.companyManager.newEmployee.applyDetail

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.ApplyDetailBean
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscription

class ApplyDetailPresenter(dataManager: TrainingRepository, eventBus: RxBus) : BasePresenter<ApplyDetailView>(dataManager, eventBus) {

    /**
     * One handle per action, kept so that a repeat call or detachView can cancel the earlier
     * request before its result reaches the view.
     */
    private var agreeSubscription: Subscription? = null
    private var detailSubscription: Subscription? = null
    private var rejectSubscription: Subscription? = null

    override fun detachView() {
        super.detachView()

        // Cancelling here stops callbacks from arriving after the view is detached; a null handle,
        // meaning the action was never started, is skipped.
        agreeSubscription?.unsubscribe()
        detailSubscription?.unsubscribe()
        rejectSubscription?.unsubscribe()
    }

    fun agreeApply(id: String, name: String, deptId: String, postId: String) {
        if (!isViewAttached) {
            return
        }
        // Drops a previous approve request that is still running, so only the newest result
        // reaches the view.
        SubscriptionUtils.unsubscribeIfNeeded(agreeSubscription)
        val jsonObject = JSONObject()
        jsonObject["id"] = id
        jsonObject["name"] = name
        // An empty department id or "0" counts as none chosen, and the key is left out. For
        // example, deptId "0" with postId "5" sends id, name and postId only.
        if (!TextUtils.isEmpty(deptId) && !TextUtils.equals("0", deptId)) {
            jsonObject["deptId"] = deptId
        }
        if (!TextUtils.isEmpty(postId) && !TextUtils.equals("0", postId)) {
            jsonObject["postId"] = postId
        }

        // subscribeOn(io) runs the request off the main thread; observeOn(mainThread) lets the
        // callbacks below touch the view.
        agreeSubscription = model.agreeJoinApply(jsonObject)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : rx.Subscriber<CommonBean>() {
                override fun onNext(commonBean: CommonBean) {
                    view?.let {
                        Logger.log("agreeAplly  onNext==" + Gson().toJson(commonBean))
                        if (isSucceed(commonBean.code)) {
                            view.onAgreeSuccess()
                        } else {
                            // A null msg becomes an empty string before deal400Code builds the
                            // text.
                            view.showFailure(deal400Code(commonBean.code, commonBean.msg ?: ""))
                        }
                    }
                }

                // Nothing happens on completion, because the single result is handled in onNext.
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    view?.let {
                        Logger.log("agreeAplly  onError==" + e.message)
                        view.showFailure(dealHttpError(e))
                    }
                }
            })
    }

    /**
     * Loads one application and passes its data to showDetail. Unlike approve and reject, it
     * reports failures through showMessage.
     */
    fun getApplyDetail(id: String) {
        if (!isViewAttached) {
            return
        }
        SubscriptionUtils.unsubscribeIfNeeded(detailSubscription)
        detailSubscription = model.getJoinApplyDetail(id)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : rx.Subscriber<ApplyDetailBean>() {
                override fun onNext(applyDetailBean: ApplyDetailBean) {
                    view?.let {
                        Logger.log("getApplyDetail  onNext==" + Gson().toJson(applyDetailBean))
                        if (isSucceed(applyDetailBean.code)) {
                            view.showDetail(applyDetailBean.data)
                        } else {
                            view.showMessage(deal400Code(applyDetailBean.code, applyDetailBean.msg ?: ""))
                        }
                    }
                }

                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    view?.let {
                        Logger.log("getApplyDetail  onError==" + e.message)
                        view.showMessage(dealHttpError(e))
                    }
                }
            })
    }

    /**
     * Rejection sends only the application id. Failures from a server code or a thrown error both
     * go to showError.
     */
    fun rejectApply(id: String) {
        if (!isViewAttached) {
            return
        }
        SubscriptionUtils.unsubscribeIfNeeded(rejectSubscription)
        rejectSubscription = model.rejectJoinApply(id)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : rx.Subscriber<CommonBean>() {
                    override fun onNext(commonBean: CommonBean) {
                        view?.let {
                            Logger.log("rejectApply  onNext==" + Gson().toJson(commonBean))
                            if (isSucceed(commonBean.code)) {
                                view.onRejectSuccess()
                            } else {
                                view.showError(deal400Code(commonBean.code, commonBean.msg ?: ""))
                            }
                        }
                    }

                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        view?.let {
                            Logger.log("rejectApply  onError==" + e.message)
                            view.showError(dealHttpError(e))
                        }
                    }
                })
    }
}
