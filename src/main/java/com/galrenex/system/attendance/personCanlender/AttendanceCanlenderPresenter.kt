/*
 * Fetches one user's clock-in calendar between a start time and an end time and passes it to the
 * attached AttendanceCanlenderView. loadWorkCanlender builds an Rx request from the repository
 * model, runs it on an IO thread and delivers the result on the Android main thread. The
 * subscription field links that request to detachView, which cancels it when the view goes away.
 */
package com.galrenex.system.attendance.personCanlender

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.ClockCanlenderBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription

class AttendanceCanlenderPresenter(dataManager: TrainingRepository, eventBus: RxBus) : BasePresenter<AttendanceCanlenderView>(dataManager, eventBus) {

    /**
     * Holds only the most recent request, because each load call replaces it.
     */
    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    fun loadWorkCanlender(userId: String, startTime: String, endTime: String) {
        // When no view is attached the call returns at once, so no request starts.
        if (!isViewAttached) return

        // The earlier request is handed over before the field is overwritten, so its reference is
        // not lost.
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        Logger.log("getWorkCanlender  userId==" + userId + " startTime=" + startTime + "  endTime="
                + endTime)

        // subscribeOn(io) keeps the network work off the main thread, and observeOn(mainThread)
        // lets the callbacks below touch views.
        subscription = model.getClockCalendar(userId, startTime, endTime)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<ClockCanlenderBean>() {
                    override fun onNext(bean: ClockCanlenderBean) {
                        view?.let {
                            Logger.log("getWorkCanlender  onNext==" + Gson().toJson(bean))

                            val statusCodeNormal = isSucceed(bean.code)
                            // A success code alone is not enough: a reply whose data is null also
                            // takes the error path, and a null msg is shown as an empty string.
                            if (statusCodeNormal && bean.data != null) {
                                it.showCanlender(bean.data)
                            } else {
                                it.showError2(bean.msg ?: "")
                            }
                        }
                    }

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        // The view is checked again here because it may have detached while the
                        // request was running.
                        view?.let {
                            Logger.log("getWorkCanlender  onError==" + e.message)

                            it.showError2(dealHttpError(e))
                        }
                    }
                })
    }
}
