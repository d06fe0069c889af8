/*
 * Sends two kinds of edits to the user's common-app list to the repository: deleting one app by
 * id, and saving a new order for the whole list. Each request runs on the IO scheduler and reports
 * back on the Android main thread through AppsChangeView, either as success or as an error
 * message. That message comes from the thrown exception or from the response code and msg. Both
 * methods return without doing anything unless a view is attached. Each method first hands its own
 * previous subscription to unsubscribeIfNeeded before starting a new call.
 */
package com.galrenex.system.portal.ui.allApps.commonApp

import androidx.annotation.Keep
import com.alibaba.fastjson.JSONArray
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.schedulers.Schedulers

class AppsChangePresenter(dataManager: TrainingRepository,
                          eventBus: RxBus) : BasePresenter<AppsChangeView>(dataManager, eventBus) {
    /**
     * Kept so the next deleteMyApp can pass the earlier request to unsubscribeIfNeeded;
     * sortSubscription plays the same role for sortMyApps.
     */
    private var deleteSubscription: Subscription? = null
    private var sortSubscription: Subscription? = null
    fun deleteMyApp(appId: String) {
        if (!isViewAttached) return
        SubscriptionUtils.unsubscribeIfNeeded(deleteSubscription)
        deleteSubscription = mDataManager.deleteCommonApp(appId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<CommonBean>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        // The view can be detached by the time the response arrives, so the result
                        // is dropped when it is null.
                        if (view != null) {
                            Logger.log("delectMyApps  onError==" + e.message)
                            view.onDeleteError(dealHttpError(e))
                        }
                    }

                    override fun onNext(commonBean: CommonBean) {
                        if (view != null) {
                            Logger.log("delectMyApps  onNext==" + Gson().toJson(commonBean))
                            // A delivered response can still be a failure: any code that isSucceed
                            // rejects goes to onDeleteError through deal400Code, with an empty
                            // string when msg is null.
                            if (isSucceed(commonBean.code))
                                view.onDeleteSuccess() else view.onDeleteError(deal400Code(commonBean.code, commonBean.msg ?: ""))
                        }
                    }
                })
    }

    fun sortMyApps(ids: List<String>) {
        if (!isViewAttached) return
        SubscriptionUtils.unsubscribeIfNeeded(sortSubscription)
        val jsonArray = JSONArray()
        // Each id is paired with its index, so ["a", "b"] becomes [{id: a, sort: 0}, {id: b, sort:
        // 1}]; an empty list sends an empty array.
        for (i in ids.indices) jsonArray.add(AppIdS(ids[i], i))
        Logger.log("sortMyAppps  jsonArray==" + jsonArray.toJSONString())
        sortSubscription = mDataManager.sortCommonApps(jsonArray)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<CommonBean>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        if (view != null) {
                            Logger.log("sortMyAppps  onError==" + e.message)
                            view.onSortError(dealHttpError(e))
                        }
                    }

                    override fun onNext(commonBean: CommonBean) {
                        if (view != null) {
                            Logger.log("sortMyAppps  onNext==" + Gson().toJson(commonBean))
                            if (isSucceed(commonBean.code)) view.onSortSuccess() else view.onSortError(deal400Code(commonBean.code, commonBean.msg ?: ""))
                        }
                    }
                })
    }

    /**
     * Kept from code shrinking so its id and sort properties remain available when the array is
     * turned into JSON, as toJSONString does above.
     */
    @Keep
    data class AppIdS(var id: String, var sort: Int)
}
