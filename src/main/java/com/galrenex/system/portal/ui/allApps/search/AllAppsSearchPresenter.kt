/*
 * Searches apps through the repository and hands results to an AppSearchListView. Each searchApps
 * call first cancels the previous search, so only the newest query can reach the view. The request
 * runs on the io scheduler and its result arrives on the main thread. A success code shows the app
 * list, while any other code or a thrown error becomes a message. detachView cancels a search
 * still in flight after the base detach.
 */
package com.galrenex.system.portal.ui.allApps.search

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.AppsSearchResult
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class AllAppsSearchPresenter(
        dataManager: TrainingRepository,
        eventBus: RxBus
) : BasePresenter<AppSearchListView>(dataManager, eventBus) {

    /**
     * Holds the running search so that a newer query or detachView can cancel it.
     */
    private var searchSubscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        searchSubscription?.unsubscribe()
    }

    fun searchApps(searchName: String, startAnyway: Boolean = false) {
        // With no view attached, no request is made at all.
        if (!isViewAttached) return
        SubscriptionUtils.unsubscribeIfNeeded(searchSubscription)
        searchSubscription = model.searchApps(searchName, startAnyway)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<AppsSearchResult>() {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        // The view can be detached between sending the request and this callback,
                        // so the error is dropped in that case.
                        if (view != null) {
                            Logger.log("searchApps  onError==" + e.message)
                            view?.showMessage(dealHttpError(e))
                        }
                    }

                    override fun onNext(t: AppsSearchResult) {
                        if (view != null) {
                            Logger.log("searchApps  onNext==" + Gson().toJson(t))
                            if (isSucceed(t.code)) {
                                view?.showAppResults(t.data)
                            } else {
                                // A null server message is passed on as an empty string.
                                view?.showMessage(deal400Code(t.code, t.msg?:""))
                            }
                        }
                    }
                })
    }
}
