/*
 * Fetches one month's clock statistics from the repository and sends the result to an attached
 * `MyAttendanceView`. The request runs on the io scheduler and its result arrives on the main
 * thread. Only one request is kept live: each new call unsubscribes the previous one.
 */
package com.galrenex.system.attendance.main.statistics.myAttendance

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.ClockMyMonthStatistic
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MyAttendancePresenter constructor(dataManager: TrainingRepository, eventBus: RxBus) : BasePresenter<MyAttendanceView>(dataManager, eventBus) {
    private var subscription: Subscription? = null

    /**
     * `monthTime` is passed to the repository unchanged; its format is not checked here.
     */
    fun loadMonthStatistics(monthTime: String) {
        if (!isViewAttached) return
        // Cancelling the earlier request stops a slow, stale response from overwriting a newer
        // month.
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        subscription = dataManager.getClockMonthStatistic(monthTime)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<ClockMyMonthStatistic>() {
                override fun onNext(clockMyMonthStatistic: ClockMyMonthStatistic) {
                    if (view != null) {
                        Logger.log("getMyMonthStatistics  onNext==" + Gson().toJson(clockMyMonthStatistic))
                        // The data is shown only when `isSucceed` accepts the code and `data` is
                        // non-null; any other case shows `msg`, or an empty string when `msg` is
                        // null.
                        if (isSucceed(clockMyMonthStatistic.code) && clockMyMonthStatistic.data != null) {
                            view!!.showStatistics(clockMyMonthStatistic.data)
                        } else {
                            view!!.showStatisticsError(clockMyMonthStatistic.msg ?: "")
                        }
                    }
                }

                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    if (view != null) {
                        Logger.log("getMyMonthStatistics  onError==" + e.message)
                        // Transport failures are turned into a displayable message by
                        // `dealHttpError` and go through the same error callback.
                        view!!.showStatisticsError(BasePresenter.dealHttpError(e))
                    }
                }
            })
    }
}
