/*
 * Sends a password change request for the attached view. changePassword builds a JSON body from
 * the username, with a fixed domain suffix appended, and the three password fields passed through
 * UiHelper.encryptByPublicKey. It sends the body through the model and reports either success or
 * an error message back to the view. The single subscription field holds the in-flight request,
 * and both a new call and detachView cancel it.
 */
package com.galrenex.system.portal.ui.password.ad

import com.alibaba.fastjson.JSONObject
import app.ui.common.UiHelper
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.galrenex.system.portal.ui.password.admin.ChangAdPasswordView
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ChangAdPasswordPresenter(
        dataManager: TrainingRepository,
        eventBus: RxBus
) : BasePresenter<ChangAdPasswordView>(dataManager, eventBus) {

    private var subscription: Subscription? = null
    /**
     * Unsubscribing here drops any response that arrives after the view has detached.
     */
    override fun detachView() {
        super.detachView()
        if (subscription != null) {
            subscription!!.unsubscribe()
        }
    }

    fun changePassword(
            username: String,
            oldPassword: String,
            newPassword: String,
            repeatNewPassword: String
    ) {
        // With no attached view there is nobody to show the result, so no request is sent.
        if (!isViewAttached) {
            return
        }
        // Cancels an earlier request that is still running, so after a double submit only the
        // latest response reaches the view.
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        val jsonObject = JSONObject()
        // The caller passes the bare name and the server receives it with the fixed domain suffix
        // appended.
        jsonObject.put("username", "$username@company.example")
        jsonObject.put("oldPassword", UiHelper.encryptByPublicKey(oldPassword))
        jsonObject.put("newPassword", UiHelper.encryptByPublicKey(newPassword))
        jsonObject.put("repeatNewPassword", UiHelper.encryptByPublicKey(repeatNewPassword))
        // the encrypted passwords are kept out of the log
        Logger.log("changeAdPassword  username==" + jsonObject.getString("username"))
        // subscribeOn runs the network call on the IO scheduler, while observeOn delivers every
        // callback on the main thread where the view methods are called.
        subscription = model
                .changeRsaPassword(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<CommonBean>() {
                    override fun onCompleted() {}
                    // Each callback checks view again because detach can happen while the request
                    // is still running.
                    override fun onError(e: Throwable) {
                        if (view != null) {
                            Logger.log("changeAdPassword  onError==" + e.message)
                            val errorMsg = BasePresenter.dealHttpError(e)
                            view!!.showError(errorMsg)
                        }
                    }

                    override fun onNext(t: CommonBean) {
                        if (view != null) {
                            Logger.log("changeAdPassword  onNext==" + Gson().toJson(t))
                            // A normal response can still carry a failure code, and isSucceed
                            // decides between the two outcomes. On failure the server's msg is
                            // shown, or an empty string when msg is null.
                            val isSucceed = isSucceed(t.code)
                            if (isSucceed) {
                                view!!.onChangeSuccess()
                            } else {
                                val tips = t.msg
                                view!!.showError(tips ?: "")
                            }
                        }
                    }
                })
    }

}
