/*
 * Fetches attendance confirmations page by page, 15 per page, on an IO thread and reports each
 * page or failure to the view on the main thread. pageNumber is the only state carried between
 * calls. A refresh resets it to 1, and a load-more advances it before the request. A failed
 * load-more steps it back, so the same page is requested next time.
 */
package com.galrenex.system.attendance.attendanceConfirmation

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.AttendanceConfirmationListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AttendanceConfirmPresenter(
    dataManager: TrainingRepository,
    eventBus: RxBus
) : BasePresenter<AttendanceConfirmView>(dataManager, eventBus) {

    private var listSubscription: Subscription? = null

    private var pageNumber = 1

    /**
     * Cancels the pending list request so that no result arrives after the view is gone.
     */
    override fun detachView() {
        super.detachView()
        listSubscription?.unsubscribe()
    }

    fun loadAttendanceConfirmList(isRefresh:Boolean) {
        if (!isViewAttached) return
        SubscriptionUtils.unsubscribeIfNeeded(listSubscription)
        if (isRefresh) {
            pageNumber = 1
        } else {
            pageNumber += 1
        }
        listSubscription = model.getAttendanceConfirmations(pageNumber,15)
            //在主线程中执行
            .observeOn(AndroidSchedulers.mainThread())
            //在IO线程中,进行网络请求
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<AttendanceConfirmationListBean>() {
                override fun onCompleted() {
                    //此处暂时不去实现
                }

                override fun onError(e: Throwable) {
                    // Rolls back the advance made for a load-more. For example, if page 3 fails,
                    // pageNumber returns to 2 and the next load-more asks for page 3 again. A
                    // refresh needs no rollback because it always uses page 1.
                    if (!isRefresh) pageNumber -= 1
                    if (view != null) {
                        Logger.log("getAttendanceConfirmList  onError==" + e.message)
                        val msg = getErrorMessage(e)
                        view!!.showError(msg)
                    }
                }

                override fun onNext(result: AttendanceConfirmationListBean) {
                    if (view != null) {
                        Logger.log("getAttendanceConfirmList  onNext==" + Gson().toJson(result))
                        val success = handleResponseCode(result.code)
                        if (success && result.data != null) {
                            // This is the last page when the current page reaches the page count,
                            // for example current 3 of 3 pages. If pages is 0, any current of 0 or
                            // more also counts as the end.
                            val isEnd = result.data.current >= result.data.pages
                            view!!.showRecords(isEnd,result.data.records)
                        } else {
                            if (!isRefresh) pageNumber -= 1
                            view!!.showError(if (result.msg != null) result.msg else "")
                        }
                    }
                }
            })
    }
}
