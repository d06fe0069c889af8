/*
 * Loads the industry list off the main thread and reports it to the attached IndustryView.
 * loadIndustryList drops any previous subscription, subscribes on the IO scheduler and delivers on
 * the Android main thread. detachView cancels the current subscription. Each response reaches the
 * view as either the data list or an error message.
 */
package com.galrenex.system.portal.ui.company.createrCompany.industry

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.IndustryListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.schedulers.Schedulers

class IndustryPresenter(dataManager: TrainingRepository, eventBus: RxBus) :
    BasePresenter<IndustryView>(dataManager, eventBus) {

    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    fun loadIndustryList() {
        // No request is made without a view, so the activity must attach first.
        if (!isViewAttached()) return
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        subscription = mDataManager.getIndustries()
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<IndustryListBean>() {
                override fun onCompleted() {}

                // Errors from the request are turned into a message by dealHttpError before they
                // reach the view.
                override fun onError(e: Throwable) {
                    if (view != null) {
                        Logger.log("getIndustryList   onError" + e.message)
                        view?.onIndustryListFailed(BasePresenter.dealHttpError(e))
                    }
                }

                // A response whose code isSucceed rejects still reaches the view, through
                // onIndustryListFailed, with the message from deal400Code; a null msg is passed as
                // an empty string.
                override fun onNext(t: IndustryListBean) {
                    if (view != null) {
                        Logger.log("getIndustryList  onNext==" + Gson().toJson(t))
                        if (isSucceed(t.code)) {
                            view?.onIndustryListLoaded(t.data)
                        } else {
                            view?.onIndustryListFailed(deal400Code(t.code, t.msg ?: ""))
                        }
                    }
                }
            })
    }
}
