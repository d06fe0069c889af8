/*
 * Submits a health code check for a chosen area and rule and reports the returned record or an
 * error to a TravelCardView. checkHealthCodeTravelCard builds a JSON body and passes it, together
 * with isAreaTypes, to the repository's getHealthCode. The call runs on the io scheduler and its
 * result is handled on the Android main thread.
 */
package com.galrenex.system.health.pass

import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.base.UploadPresenter
import com.cysator.riverchief.framework.bean.HealthCheckRecordBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TravelCardPresenter constructor(dataManager: TrainingRepository,
                                      eventBus: RxBus
) : UploadPresenter<TravelCardView>(dataManager, eventBus) {

    /**
     * Tracks the pending check so that a repeated call can cancel it.
     */
    private var checkSubscription: Subscription? = null

    /**
     * url 仅在非空时提交
     */
    fun checkHealthCodeTravelCard(isAreaTypes: Boolean, url: String,
                                  areaId: String, ruleId: String,
                                  checkMethod: String) {
        if (!isViewAttached) {
            return
        }
        // Cancels the previous check so that an older response cannot overwrite a newer one on
        // screen.
        SubscriptionUtils.unsubscribeIfNeeded(checkSubscription)
        val jsonObject = JSONObject()
        // An empty url leaves the key out of the body entirely rather than sending an empty value;
        // areaId, ruleId and checkMethod are always sent, even when they are empty.
        if (url.isNotEmpty()) {
            jsonObject["url"] = url
        }
        jsonObject["areaId"] = areaId
        jsonObject["ruleId"] = ruleId
        jsonObject["checkMethod"] = checkMethod
        Logger.log("checkHealthCodeTravelCard jsonObject==" + jsonObject.toJSONString())
        // isAreaTypes is not placed in the body; it is passed to getHealthCode as a separate
        // argument.
        checkSubscription = mDataManager.getHealthCode(isAreaTypes, jsonObject)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<HealthCheckRecordBean>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    if (view != null) {
                        Logger.log("checkHealthCodeTravelCard  onError==" + e.message)
                        val error: String = dealHttpError(e)
                        view.showTravelCardError(error)
                    }
                }

                override fun onNext(t: HealthCheckRecordBean) {
                    if (view != null) {
                        Logger.log("checkHealthCodeTravelCard  onNext==" + Gson().toJson(t))
                        //成功并且data 不为空
                        if (isSucceed(t.code) && t.data != null) {
                            val data = t.data
                            view.showTravelCardSuccess(data)
                        } else {
                            // A null msg becomes an empty string before deal400Code builds the
                            // message that is shown.
                            view.showTravelCardError(deal400Code(t.code, t.msg ?: ""))
                        }
                    }
                }

            })
    }

}
