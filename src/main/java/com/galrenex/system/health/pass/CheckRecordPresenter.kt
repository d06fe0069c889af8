/*
 * Loads the health check records for an attached CheckRecordView and reports either the record
 * data or an error string back to it. getHealthCheckRecord runs the repository request on the io
 * scheduler and delivers the result on the Android main thread. A successful response with data
 * goes to showCheckRecord; anything else goes to showCheckRecordError. The request and detachView
 * share recordSubscription, so detaching the view cancels a pending request.
 */
package com.galrenex.system.health.pass

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.HealthCheckRecordBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * @explain  健康检测记录类Presenter
 */
class CheckRecordPresenter constructor(dataManager: TrainingRepository,
                                       eventBus: RxBus
) : BasePresenter<CheckRecordView>(dataManager, eventBus) {

    /**
     * Holds the in-flight request; it is replaced on each call and cancelled in detachView.
     */
    private var recordSubscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        if (recordSubscription != null) {
            recordSubscription!!.unsubscribe()
        }
    }

    /**
     * 获取健康码检测记录
     */
    fun getHealthCheckRecord() {
        // Calls made while no view is attached do nothing.
        if (!isViewAttached) {
            return
        }
        // Cancels any earlier request so only the latest response reaches the view.
        SubscriptionUtils.unsubscribeIfNeeded(recordSubscription)
        recordSubscription = mDataManager.getHealthCheckRecords()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<HealthCheckRecordBean>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    if (view != null) {
                        Logger.log("getHealthCheckRecord  onError==" + e.message)
                        val error: String = dealHttpError(e)
                        view.showCheckRecordError(error)
                    }
                }

                override fun onNext(t: HealthCheckRecordBean) {
                    if (view != null) {
                        Logger.log("getHealthCheckRecord  onNext==" + Gson().toJson(t))
                        // A response counts as success only when isSucceed accepts its code and
                        // data is present; a success code with null data falls through to the
                        // error branch.
                        if (isSucceed(t.code) && t.data != null) {
                            t.data?.let { view.showCheckRecord(it) }

                        } else {
                            val error: String =
                                deal400Code(t.code, t.msg ?: "")
                            view.showCheckRecordError(error)
                        }
                    }
                }

            })
    }
}
