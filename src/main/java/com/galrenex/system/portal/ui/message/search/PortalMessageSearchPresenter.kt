/*
 * Runs the message search for a keyword and reports to PortalMessageSearchView. search returns at
 * once if no view is attached; otherwise it fetches on the io scheduler and calls back on the main
 * thread. A code that passes isSucceed sends the result rows to showResults, while a failing code
 * or an error goes to showError. detachView unsubscribes the single tracked request.
 */
package com.galrenex.system.portal.ui.message.search

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.PortalMessagerSearchMainListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PortalMessageSearchPresenter(
    dataManager: TrainingRepository,
    eventBus: RxBus
) :
    BasePresenter<PortalMessageSearchView>(dataManager, eventBus) {
    /**
     * Holds only the latest search.
     */
    private var subscription: Subscription? = null
    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    fun search(searchText: String) {
        if (!isViewAttached) {
            return
        }
        // The previous request goes to SubscriptionUtils before this field is replaced, since
        // detachView reaches only the current one.
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        subscription = mDataManager.searchMessages(searchText)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<PortalMessagerSearchMainListBean>() {
                override fun onNext(t: PortalMessagerSearchMainListBean) {
                    // Skips delivery when the presenter no longer has a view.
                    val view = view ?: return
                    // Serialized only for logging.
                    val gson = Gson()
                    val json = gson.toJson(t)

                    Logger.info("getPortalMessagerSearchMainList  onNext==$json")

                    val code = t.code
                    if (isSucceed(code)) {
                        val datas = t.data.appMsgSearchResults
                        view.showResults(datas)
                    } else {
                        // A null msg becomes an empty string before deal400Code forms the message.
                        view.showError(deal400Code(code, t.msg ?: ""))
                    }
                }

                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    val view = view ?: return
                    Logger.info("getPortalMessagerSearchMainList  onError==" + e.message)
                    view.showError(dealHttpError(e))
                }


            })
    }
}
