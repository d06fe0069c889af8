/*
 * Drives the health area screen by fetching the list of selectable areas and submitting the user's
 * chosen area, reporting each outcome to a HealthAreaView. Each operation keeps its own
 * Subscription, so a list reload and an area change can be pending at the same time, while
 * repeating the same operation cancels its predecessor. Both run the repository call on the io
 * scheduler and deliver results on the Android main thread. Data goes to the success callback only
 * when isSucceed accepts the code and data is non-null; otherwise a message from deal400Code or
 * dealHttpError goes to the matching error callback.
 */
package com.galrenex.system.health.pass

import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.HealthAreaListBean
import com.cysator.riverchief.framework.bean.HealthCheckRecordBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HealthAreaPresenter constructor(dataManager: TrainingRepository,
                                      eventBus: RxBus
) : BasePresenter<HealthAreaView>(dataManager, eventBus) {

    /**
     * Kept separate from setAreaSubscription so that loading the list does not cancel a pending
     * area change.
     */
    private var areaListSubscription: Subscription? = null
    private var setAreaSubscription: Subscription? = null

    /**
     *  获取健康区域列表
     */
    fun getHealthAreaList() {
        if (!isViewAttached) {
            return
        }
        SubscriptionUtils.unsubscribeIfNeeded(areaListSubscription)
        areaListSubscription = mDataManager.healthAreas
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<HealthAreaListBean>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        // The view is checked again here because the response arrives later than
                        // the isViewAttached check at the start of the method.
                        if (view != null) {
                            Logger.log("getHealthAreaList  onError==" + e.message)
                            val error: String = dealHttpError(e)
                            view.showAreaListError(error)
                        }
                    }

                    override fun onNext(t: HealthAreaListBean) {
                        if (view != null) {
                            Logger.log("getHealthAreaList  onNext==" + Gson().toJson(t))
                            if (isSucceed(t.code) && t.data != null) {
                                view.showHealthAreaList(t.data)
                            } else {
                                val error: String =
                                        deal400Code(t.code, t.msg ?: "")
                                view.showAreaListError(error)
                            }
                        }
                    }

                })
    }


    /**
     * Sends areaId and an addFlag derived from oldAreaId; the response is a HealthCheckRecordBean
     * whose data goes to showSetAreaSuccess.
     */
    fun setHealthArea(areaId: String, oldAreaId: String) {
        if (!isViewAttached) {
            return
        }
        SubscriptionUtils.unsubscribeIfNeeded(setAreaSubscription)
        val jsonObject = JSONObject()
        jsonObject.put("areaId", areaId)
        // addFlag is Y when oldAreaId is empty and N when any earlier area id is passed.
        jsonObject["addFlag"] = if (oldAreaId.isEmpty()) "Y" else "N"
        Logger.log("setHealthArea jsonObject==" + jsonObject.toJSONString())

        setAreaSubscription = mDataManager.getUserHealthArea(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<HealthCheckRecordBean>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        if (view != null) {
                            Logger.log("setHealthArea  onError==" + e.message)
                            view.showSetAreaError(dealHttpError(e))
                        }
                    }

                    override fun onNext(t: HealthCheckRecordBean) {
                        if (view != null) {
                            Logger.log("setHealthArea  onNext==" + Gson().toJson(t))
                            //成功并且data 不为空
                            if (isSucceed(t.code) && (t.data != null)) {
                                view.showSetAreaSuccess(t.data)
                            } else {
                                // A null msg is passed to deal400Code as an empty string.
                                view.showSetAreaError(deal400Code(t.code, t.msg ?: ""))
                            }
                        }
                    }

                })
    }
}
