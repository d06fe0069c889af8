/*
 * Sends a help-and-feedback submission to the repository and reports the outcome to the attached
 * HelpFeedBackView. submitFeedback packs its four inputs into one JSON object and runs the request
 * on the io scheduler. It then delivers the result on the Android main thread: a success code
 * calls onSubmitSuccess, and any other code is shown as an error message. The one pending request
 * is kept in subscription, which a new submission or detachView cancels.
 */
package com.galrenex.system.portal.ui.helpfeedback

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.base.UploadPresenter
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription

class FeedbackPresenter(
    dataManager: TrainingRepository,
    eventBus: RxBus
) : UploadPresenter<HelpFeedBackView>(dataManager, eventBus) {

    /**
     * Holds only the latest feedback request, so a repeated submit or a detach has exactly one
     * request to cancel.
     */
    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    /*发布反馈*/
    fun submitFeedback(
        label: String,
        description: String,
        screenshots: JSONArray,
        contactNumber: String
    ) {
        if (!isViewAttached) {
            return
        }
        // Cancels any request still in flight before starting the next one, so an earlier
        // submission does not report back to the view.
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        val jsonObject = JSONObject()
        jsonObject["label"] = label
        jsonObject["description"] = description
        jsonObject["screenshots"] = screenshots
        jsonObject["contactNumber"] = contactNumber
        Logger.log("addFeedBack  jsonObject== " + jsonObject.toJSONString())
        subscription = mDataManager.submitFeedback(jsonObject)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<CommonBean>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    // Errors are only logged and shown while a view is attached; after detach they
                    // are dropped.
                    if (null != view) {
                        Logger.log("addFeedBack  onError==" + e.message)
                        val errorMessage = BasePresenter.getErrorMessage(e)
                        view?.showError(errorMessage)
                    }
                }

                override fun onNext(commonBean: CommonBean) {
                    if (null != view) {
                        Logger.log("addFeedBack  onNext==" + Gson().toJson(commonBean))
                        // The response code alone decides success; a failing code shows msg, or an
                        // empty string when msg is null.
                        val handleSuccess = isSucceed(commonBean.code)
                        if (handleSuccess) {
                            view?.onSubmitSuccess()
                        } else {
                            view?.showError(commonBean.msg ?: "")
                        }
                    }
                }
            })
    }
}
