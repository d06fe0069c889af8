/*
 * Loads one day's clock-in summary and submits clock-in requests through the model, passing the
 * results to a ClockInView. Each kind of request keeps its own Subscription and cancels the
 * previous one before starting, so only the latest result of that kind reaches the view. Work runs
 * on the io scheduler and callbacks run on the main thread. A response counts as success only when
 * isSucceed(code) holds and data is non-null; otherwise deal400Code or dealHttpError turns it into
 * a message. Both methods do nothing while no view is attached.
 */
package com.galrenex.system.attendance.main.clockin

import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.ClockInBaseInforBean
import com.cysator.riverchief.framework.bean.ClockInSuccedBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.cysator.riverchief.framework.util.files.DateUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ClockInPresenter(
    dataManager: TrainingRepository,
    eventBus: RxBus
) : BasePresenter<ClockInView>(dataManager, eventBus) {
    private var baseInfoSubscription: Subscription? = null
    private var clockInSubscription: Subscription? = null

    fun loadBaseInfo(selectDay: String) {
        if (!isViewAttached) return
        SubscriptionUtils.unsubscribeIfNeeded(baseInfoSubscription)
        try {
            // 选中日期转为秒级时间戳
            val selectTime = DateUtils.dateToMillis(selectDay,"yyyy.MM.dd")/1000
            baseInfoSubscription =
                model.getClockBasicInfo(selectTime.toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : Subscriber<ClockInBaseInforBean>() {
                        override fun onNext(bean: ClockInBaseInforBean) {
                            // The view may detach while the request is in flight; the result is
                            // then dropped.
                            if (view == null) return
                            Logger.log("getClockBaseInfor  onNext==" + Gson().toJson(bean))
                            if (isSucceed(bean.code) && bean.data != null) {
                                view!!.showBaseInfo(
                                    bean.data
                                )
                            } else {
                                view!!.showBaseInfoError(deal400Code(bean.code, bean.msg ?: ""))
                            }
                        }

                        override fun onError(e: Throwable) {
                            if (view == null) return
                            Logger.log("getClockBaseInfor  onError==" + e.message)
                            view!!.showBaseInfoError(dealHttpError(e))
                        }

                        override fun onCompleted() {

                        }
                    })
        } catch (e: Exception) {
            Logger.error(e.message)
            view!!.showBaseInfoError(e.message ?: "")
        }
    }

    fun clockIn(
        isWifiInRange: Boolean,
        hasAllowedArea: Boolean,
        wifi: String,
        longitude: String,
        latitude: String,
        location: String
    ) {
        if (!isViewAttached) return

        //清除上一次打卡的订阅
        SubscriptionUtils.unsubscribeIfNeeded(clockInSubscription)
        // Fields are added only when their checks pass; if none pass, an empty object is still
        // sent.
        val jsonObject = JSONObject()
        // Example: wifi set but isWifiInRange false, with both coordinates set and hasAllowedArea
        // true, sends only longitude, latitude and location.
        if (wifi.isNotEmpty() && isWifiInRange)
            jsonObject["wifi"] = wifi
        if (latitude.isNotEmpty() && longitude.isNotEmpty() && hasAllowedArea) {
            jsonObject["longitude"] = longitude
            jsonObject["latitude"] = latitude
            // location is added even when empty, since only the coordinates are checked.
            jsonObject["location"] = location
        }
        Logger.log("gotoClockIn  jsonObject==" + jsonObject.toJSONString())

        clockInSubscription =
            model.clockIn(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<ClockInSuccedBean>() {
                    override fun onNext(bean: ClockInSuccedBean) {
                        if (view == null) return
                        Logger.log("gotoClockIn  onNext==" + Gson().toJson(bean))
                        if (isSucceed(bean.code) && bean.data != null) {
                            view!!.showClockInSuccess(bean.data.signTime ?: "")
                        } else {
                            view!!.showClockInError(deal400Code(bean.code, bean.msg ?: ""))
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (view == null) return
                        Logger.log("gotoClockIn  onError==" + e.message)
                        view!!.showClockInError(dealHttpError(e))
                    }

                    override fun onCompleted() {

                    }
                })
    }

}
