/*
 * Loads two independent pieces of data for the apply screen, the function list and the approval
 * counts, on an IO thread and hands them to the attached view on the main thread. Each load keeps
 * its own subscription field and cancels only its own earlier request before starting again, so
 * the two can be in flight side by side. Both follow one result rule: a response passes only when
 * handleResponseCode accepts its code and its data is non-null. Anything else, including a thrown
 * error, reaches the view as a message instead.
 */
package com.galrenex.system.attendance.apply

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.ApplyFunctionListBean
import com.cysator.riverchief.framework.bean.PortalFuntionsNumberBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ApplyFunctionPresenter(dataManager: TrainingRepository, eventBus: RxBus) :
    BasePresenter<AttendanceApplyView>(dataManager, eventBus) {

    /**
     * Handles to the in-flight requests, kept so that a repeated call can cancel the previous
     * request before replacing it.
     */
    private var numberSubscription: Subscription? = null
    private var functionListSubscription: Subscription? = null

    fun loadApplyFunctionList() {
        // Returns without loading while no view is attached, so a call made before attachView does
        // nothing.
        if (!isViewAttached) return
        SubscriptionUtils.unsubscribeIfNeeded(functionListSubscription)
        functionListSubscription = model.approvalList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<ApplyFunctionListBean>() {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    // The view is checked again here because it may have been detached while the
                    // request was running.
                    if (view != null) {
                        Logger.log("getApplyFunctionList  onError==" + e.message)
                        val msg =
                            getErrorMessage(e)
                        view!!.showError(msg)
                    }
                }

                override fun onNext(bean: ApplyFunctionListBean) {
                    if (view != null) {
                        Logger.log("getApplyFunctionList  onNext==" + Gson().toJson(bean))
                        val success = handleResponseCode(bean.code)
                        if (success && bean.data != null) {
                            view!!.showFunctions(bean.data)
                        } else {
                            // A rejected code or missing data shows the server's msg, or an empty
                            // string if it has none.
                            view!!.showError(if (bean.msg != null) bean.msg else "")
                        }
                    }
                }
            })
    }

    fun loadApplyNumber() {
        // Same guard and cancel-then-replace order as the list load, but on this method's own
        // subscription.
        if (!isViewAttached) return
        SubscriptionUtils.unsubscribeIfNeeded(numberSubscription)
        numberSubscription = model.approvalCounts
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<PortalFuntionsNumberBean>() {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    if (view != null) {
                        Logger.log("getApplyNumber  onError==" + e.message)
                        val msg =
                            getErrorMessage(e)
                        // Count failures are reported through showToast, unlike the function list
                        // load, which uses showError.
                        view!!.showToast(msg)
                    }
                }

                override fun onNext(bean: PortalFuntionsNumberBean) {
                    if (view != null) {
                        Logger.log("getApplyNumber  onNext==" + Gson().toJson(bean))
                        val success = handleResponseCode(bean.code)
                        if (success && bean.data != null) {
                            view!!.showCounts(bean.data)
                        } else {
                            view!!.showToast(if (bean.msg != null) bean.msg else "")
                        }
                    }
                }
            })
    }
}
