/*
 * Fetches the team attendance report for a department and time range and hands it to the attached
 * TeamAttendanceView. loadTeamReport runs the model request on the IO scheduler, delivers the
 * result on the Android main thread, and calls showReportData on success or showError otherwise.
 * Only one request is held in subscription: a new load cancels the previous one, and detachView
 * cancels whatever is still pending.
 */
package com.galrenex.system.attendance.main.statistics.teamAttendance

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.ClockInTeamReportListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.cysator.riverchief.framework.util.files.DateUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TeamAttendancePresenter(
    dataManager: TrainingRepository,
    eventBus: RxBus
) : BasePresenter<TeamAttendanceView>(dataManager, eventBus) {
    /**
     * Holds the latest in-flight report request and is replaced on every load.
     */
    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    /**
     * getTeamClockReport takes these in start, end, department order, not in the order they arrive
     * here.
     */
    fun loadTeamReport(deptId: String, startTime: String, endTime: String) {
        if (!isViewAttached) {
            return
        }
        // Cancels the earlier request so that an older response arriving late cannot overwrite a
        // newer one.
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        // Times are epoch seconds as strings; e.g. "86400" becomes 86,400,000 ms. A non-numeric
        // value, such as an empty string, is logged as it is.
        Logger.log(
            "getTeamAttendanceStatisticsReport  startTime=${
                startTime.toLongOrNull()?.let {
                    DateUtils.formatDate(
                        it * 1000,
                        "yyyy.MM.dd"
                    )
                } ?: startTime
            }  endTime=${endTime.toLongOrNull()?.let { DateUtils.formatDate(it * 1000, "yyyy.MM.dd") } ?: endTime}"
        )
        subscription = model
            .getTeamClockReport(startTime, endTime, deptId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<ClockInTeamReportListBean>() {
                override fun onNext(response: ClockInTeamReportListBean) {
                    // Results are dropped while view is null.
                    if (view != null) {
                        Logger.log("getTeamAttendanceStatisticsReport  onNext==" + Gson().toJson(response))

                        // Success needs both an accepted code and non-null data; otherwise the
                        // server message, or an empty string when it is null, goes to showError.
                        if (isSucceed(response.code) && null != response.data) {
                            val data = response.data
                            view!!.showReportData(data)
                        } else {
                            view!!.showError(response.msg ?: "")
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (view != null) {
                        Logger.log("getTeamAttendanceStatisticsReport  onError==${e.message}")
                        // Failures reach the view as the message built by dealHttpError.
                        view!!.showError(BasePresenter.dealHttpError(e))
                    }
                }

                override fun onCompleted() {
                }
            })
    }
}
