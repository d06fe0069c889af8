/*
 * Runs the two network calls of the detail screen, loading an attendance record and confirming it,
 * and reports each result to the attached view. Each call keeps its own Subscription. A new
 * request cancels the previous one of the same kind, and detachView cancels both. Work subscribes
 * on the io scheduler and is observed on the Android main thread, so view callbacks run on the UI
 * thread. A response counts as success only when isSucceed accepts its code and its data is
 * non-null. Otherwise the server's msg, or an empty string, goes to the error callback.
 */
package com.galrenex.system.attendance.attendanceConfirmation.detail

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.AttendanceDetailBean
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AttendanceConfirmDetailPresenter(dataManager:  TrainingRepository,  eventBus:  RxBus)
    : BasePresenter<AttendanceConfirmDetailView>(dataManager, eventBus) {


    /**
     * Cancels any load or confirm still in flight after the base detach, so a response that
     * arrives later is dropped.
     */
    override fun detachView() {
        super.detachView()
        detailSubscription?.let {
            it.unsubscribe()
        }
        confirmSubscription?.let {
            it.unsubscribe()
        }
    }
    private var confirmSubscription: rx.Subscription? = null
    fun confirm(id: String) {
        if(!isViewAttached) {
            return
        }
        // Cancels a confirm still in flight, such as one from an earlier tap, so only the latest
        // request reports to the view.
        SubscriptionUtils.unsubscribeIfNeeded(confirmSubscription )
        confirmSubscription=model.confirmAttendance(id).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe(object : Subscriber<CommonBean>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    // The request can end after the view is gone, so the error is logged and
                    // reported only while a view is present.
                    if (view != null) {
                        Logger.log("confoimAttendance  onError==" + e.message)
                        view?.showConfirmError(dealHttpError(e))
                    }
                }

                override fun onNext(t: CommonBean) {
                    if (view == null) {
                        return
                    }
                    Logger.log("confoimAttendance  onNext==" + Gson().toJson(t))
                    // A response whose code is accepted but whose data is null still goes to
                    // showConfirmError.
                    if (isSucceed(
                            t.code
                        ) && t.data != null
                    ) {
                        view?.onConfirmSuccess()
                    } else {
                        view?.showConfirmError(t.msg ?: "")
                    }
                }
            })
    }
    private var detailSubscription: rx.Subscription? = null
    fun loadDetail(id: String) {
        if(!isViewAttached) {
            return
        }
        // As in confirm, a reload cancels the earlier detail request so two responses cannot both
        // fill the row list.
        SubscriptionUtils.unsubscribeIfNeeded(detailSubscription )
        detailSubscription=model.getAttendanceDetail(id).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe(object : Subscriber<AttendanceDetailBean>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    if (view != null) {
                        Logger.log("getAttendanceConfirmDetail  onError==" + e.message)
                        view?.showLoadError(dealHttpError(e))
                    }
                }

                override fun onNext(t: AttendanceDetailBean) {
                    if (view == null) {
                        return
                    }
                    Logger.log("getAttendanceConfirmDetail  onNext==" + Gson().toJson(t))
                    // Same rule as confirm: showDetail receives t.data only when the code passes
                    // isSucceed and data is non-null.
                    if (isSucceed(
                            t.code
                        ) && t.data != null
                    ) {
                        view?.showDetail(t.data)
                    } else {
                        view?.showLoadError(t.msg ?: "")
                    }
                }
            })
    }
}
