/*
 * Loads the attendance detail for one user on one date and shows it in an AttendanceDayDetailView.
 * The flow mirrors the calendar presenter: repository call on an IO thread, results on the main
 * thread, and a single subscription that detachView cancels.
 */
package com.galrenex.system.attendance.personCanlender

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.ClockDayDetailBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription

class AttendanceDayDetailPresenter(dataManager: TrainingRepository, eventBus: RxBus) : BasePresenter<AttendanceDayDetailView>(dataManager, eventBus) {

    /**
     * Only the latest day request is kept, and it is replaced on every loadDayDetail call.
     */
    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    fun loadDayDetail(userId: String, date: String) {

        // Without an attached view nothing is requested.
        if (!isViewAttached) return

        SubscriptionUtils.unsubscribeIfNeeded(subscription)


        // The request is scheduled on the IO thread, and its reply is observed on the Android main
        // thread.
        subscription = model.getClockDayDetail(userId, date)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<ClockDayDetailBean>() {
                    override fun onNext(t: ClockDayDetailBean) {
                        view?.let {
                            Logger.log("getAttendanceDayDetail  onNext==" + Gson().toJson(t))

                            val statusCodeNormal = isSucceed(t.code)
                            // The detail is shown only if the code check passes and data is
                            // non-null; every other reply goes to showError6 with msg, or with an
                            // empty string when msg is null.
                            if (statusCodeNormal && t.data != null) {
                                it.showDayDetail(t.data)
                            } else {
                                it.showError6(t.msg ?: "")
                            }
                        }
                    }

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        // Network or parsing failures are converted to text by dealHttpError and
                        // shown only if a view is still attached.
                        view?.let {
                            Logger.log("getAttendanceDayDetail  onError==" + e.message)

                            it.showError6(dealHttpError(e))
                        }
                    }
                })
    }
}
