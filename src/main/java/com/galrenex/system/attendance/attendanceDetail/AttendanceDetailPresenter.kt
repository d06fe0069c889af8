/*
 * Loads the clock-in staff report for one user and date range and hands the outcome to the
 * attached view. It keeps at most one request alive: each new call unsubscribes the previous one.
 * The request runs on the io scheduler, and results arrive on the Android main thread. A success
 * code with non-null data goes to showReport. Any other reply, or a transport error, goes to
 * showError.
 */
package com.galrenex.system.attendance.attendanceDetail

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.ClockInStaffReportBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AttendanceDetailPresenter : BasePresenter<AttendanceDetailView> {
    constructor(dataManager: TrainingRepository, eventBus: RxBus) : super(dataManager, eventBus)

    private var subscription:Subscription?=null

    fun loadAttendanceReport(userId:String,startTime:String,endTime:String){
        // Requires attachView to have been called; otherwise the call silently does nothing.
        if(!isViewAttached()) return
        // Cancelling the earlier request keeps a slower old response from replacing the result for
        // a newer date range.
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        // The repository takes start, end, then user, which is a different order from this
        // method's parameters.
        subscription = model.getClockInStaffReport(startTime, endTime, userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<ClockInStaffReportBean>() {
                override fun onNext(t: ClockInStaffReportBean) {
                    // The view can be detached while the request is running, so every callback
                    // checks it again.
                    if(getView()!= null){
                        Logger.debug("getAttendanceStatisticsReport  onNext==" + Gson().toJson(t))
                        // An empty but non-null data list still counts as success and reaches
                        // showReport.
                        var isSucceeded = isSucceed(t.code)
                        if (isSucceeded && t.data != null) {
                            getView()!!.showReport(t.data)
                        }else{
                            // A missing server message becomes an empty string.
                            getView()!!.showError(t.msg?:"")
                        }
                    }
                }

                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    if(getView()!= null){
                        Logger.debug("getAttendanceStatisticsReport  onError==" + e.message)
                        // The Throwable is turned into a message by dealHttpError before it
                        // reaches the view.
                        getView()!!.showError(BasePresenter.dealHttpError(e))
                    }
                }
            })
    }
}
