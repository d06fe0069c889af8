/*
 * Loads the clock records for one date and delivers them to the attached ClockRecordView. The
 * request runs on the io scheduler and its callbacks on the main thread. A single subscription
 * field holds the in-flight request: each new load cancels the previous one, and detachView
 * cancels whatever is still pending.
 */
package com.galrenex.system.attendance.record

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.ClockRecordBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ClockInRecordPresenter(dataManager: TrainingRepository, eventBus: RxBus) : BasePresenter<ClockRecordView>(dataManager, eventBus) {
  private var subscription: Subscription? = null
  override fun detachView() {
    // The base detach runs first, then the pending request is cancelled.
    super.detachView()
    subscription?.unsubscribe()
  }
  
  fun loadClockRecords(date: String) {
    // Does nothing while no view is attached, so attachView must come first.
    if (!isViewAttached) return
    // Cancels the earlier request so only the latest date's result reaches the view.
    SubscriptionUtils.unsubscribeIfNeeded(subscription)
    subscription = mDataManager.getClockRecord(date)
    .observeOn(AndroidSchedulers.mainThread())
    .subscribeOn(Schedulers.io())
    .subscribe(object : Subscriber<ClockRecordBean>() {
      override fun onCompleted() { // no implement
      }
      
      override fun onError(e: Throwable) {
        // The view may have been detached while the request was running.
        if (view != null) {
          Logger.log("getClockRecordList  onError==" + e.message)
          view.showError(BasePresenter.dealHttpError(e))
        }
      }
      
      override fun onNext(t: ClockRecordBean) {
        if (view != null) {
          Logger.log("getClockRecordList  onNext==" + Gson().toJson(t))
          // Success needs both a successful code and non-null data. Otherwise the server message,
          // or an empty string if it is null, goes to showError.
          if (isSucceed(t.code) && t.data != null) {
            view.showClockRecords(t.data)
          } else {
            view.showError(t.msg ?: "")
          }
        }
      }
    })
  }
}
