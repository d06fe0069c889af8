/*
 * Loads the full app catalog from the repository and reports it to the attached view. The request
 * runs on the io scheduler and delivers on the Android main thread. A response with a success code
 * goes to showAllApps; a failed code or a thrown error becomes a message for showError4. Only one
 * subscription is held: each new load cancels the previous one, and detachView cancels it too.
 */
package com.galrenex.system.portal.ui.allApps

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.AppsAllList
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AllAppsPresenter(dataManager: TrainingRepository, eventBus: RxBus) : BasePresenter<AllAppsView>(dataManager, eventBus) {
    private var subscription: Subscription? = null


    override fun detachView() {
        super.detachView()
        // Cancelling on detach stops a late response from reaching a view that is gone.
        if (subscription != null) subscription!!.unsubscribe()
    }

    fun loadAllApps() {
        // With no attached view the call does nothing, and no request is made.
        if (!isViewAttached) {
            return
        }
        // Cancels any request still in flight so that only the latest load can deliver.
        SubscriptionUtils.unsubscribeIfNeeded(subscription)

        subscription = mDataManager.getAllApps()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<AppsAllList>() {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    // The view is checked again in each callback, because it may be detached while
                    // the request is running.
                    if (view != null) {
                        Logger.log("getAllApps  onError==" + e.message)
                        val error: String = dealHttpError(e)
                        view!!.showError4(error)
                    }
                }

                override fun onNext(bean: AppsAllList) {
                    if (view != null) {
                        // Every successful response is serialised in full to the log.
                        Logger.log("getAllApps  onNext==" + Gson().toJson(bean))

                        val succeed = isSucceed(bean.code)
                        if (succeed) {
                            view!!.showAllApps(bean.data)
                        } else {
                            // A null msg is passed as an empty string.
                            val error = deal400Code(bean.code, bean.msg ?: "")
                            view!!.showError4(error)
                        }
                    }
                }
            })
    }
}
