/*
 * Loads the user's application list one page at a time for a MyApplyView. pageNumber is kept
 * between calls: a refresh resets it to 1, a load-more adds one, and a failed load-more subtracts
 * one again so the same page is asked for next time. Each call cancels the previous request and
 * sends pageNumber with a page size of 15. The request runs on io and its result arrives on the
 * main thread. detachView cancels a pending request.
 */
package com.galrenex.system.portal.ui.apply

import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.MyApplyCompanyListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * 我申请的列表Presenter
 */
class MyApplyPresenter(
        dataManager: TrainingRepository,
        eventBus: RxBus
) : BasePresenter<MyApplyView>(dataManager, eventBus) {

    private var subscription: Subscription? = null
    /**
     * Holds the page last requested, starting at 1.
     */
    private var pageNumber = 1

    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }


    fun loadApplys(isFresh: Boolean) {
        if (!isViewAttached) return
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        val jsonObject = JSONObject()
        if (isFresh) {
            pageNumber = 1
        } else {
            pageNumber++
        }
        jsonObject["pageNumber"] = pageNumber
        // Every request asks for 15 records per page.
        jsonObject["pageSize"] = 15

        Logger.log("getMyApplyList   jsonObject==" + jsonObject.toJSONString())

        subscription = model.getMyApplyCompanyList(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<MyApplyCompanyListBean>() {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        // Example: a load-more raises pageNumber from 2 to 3 and then fails, so it
                        // drops back to 2 and the next load-more asks for 3 again.
                        if (!isFresh) pageNumber--
                        if (view != null) {
                            Logger.log("getMyApplyList   onError==" + e.message)
                            view?.showError(dealHttpError(e))
                        }
                    }

                    override fun onNext(t: MyApplyCompanyListBean) {
                        if (view != null) {
                            Logger.log("getMyApplyList   onNext==" + Gson().toJson(t))
                            if (isSucceed(t.code)) {
                                // Example: with pages 4 and pageNumber 3 another page exists. With
                                // pageNumber 4 none is left, so the list stops offering load-more.
                                view?.showRecords(t.data.records, if (t.data.pages > pageNumber) true else false)
                            } else {
                                view?.showError(deal400Code(t.code, t.msg?:""))
                            }
                        }
                    }
                })
    }
}
