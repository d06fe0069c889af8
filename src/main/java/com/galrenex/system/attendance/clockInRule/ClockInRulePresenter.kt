/*
 * Fetches the clock-in rule from the data manager on an IO thread and delivers the result to the
 * attached ClockInRuleView on the main thread. A successful response with data goes to
 * showClockInRule; a failed code, missing data or a thrown error goes to onGetClockInRuleError.
 * attachView must come first, and each call replaces the previous subscription.
 */
package com.galrenex.system.attendance.clockInRule

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.ClockInRuleBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ClockInRulePresenter(dataManager: TrainingRepository, eventBus: RxBus) : BasePresenter<ClockInRuleView>(dataManager, eventBus) {
    /**
     * Kept so that a repeated load can cancel the earlier request.
     */
    private var subscription: Subscription? = null

    fun loadClockInRule() {
        // Without an attached view, nothing is requested and no callback fires.
        if (!isViewAttached) return
        // Cancelling the previous request keeps two overlapping loads from both calling the view.
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        subscription = mDataManager.clockRequirement
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<ClockInRuleBean>() {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        // The view may have detached while the request ran; in that case the
                        // result is dropped.
                        if (view != null) {
                            Logger.debug("getClockInRule  onError==" + e.message)
                            val errorMessage: String = BasePresenter.dealHttpError(e)
                            view.onGetClockInRuleError(errorMessage)
                        }
                    }

                    override fun onNext(clockInRuleBean: ClockInRuleBean) {
                        if (view != null) {
                            Logger.debug("getClockInRule  onNext==" + Gson().toJson(clockInRuleBean))
                            val success: Boolean = isSucceed(clockInRuleBean.code!!)
                            // For example, a success code with null data still takes the error
                            // path, passing msg or an empty string.
                            if (success && clockInRuleBean.data != null) {
                                val deptData = clockInRuleBean.data
                                view.showClockInRule(deptData)
                            } else {
                                view.onGetClockInRuleError(clockInRuleBean.msg?:"")
                            }
                        }
                    }
                })
    }
}
