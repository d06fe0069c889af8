/*
 * Sends a password to the repository's matchPassword and reports the outcome to
 * VerifyPasswordView. The request runs on io and delivers on the main thread; each new call
 * cancels the previous one, and detachView cancels the current one. An accepted response whose
 * data is true calls onVerifySuccess, data that is false sends "wrongpwd", and a rejected code
 * sends the server's msg.
 */
package com.galrenex.system.portal.ui.verity.verifyPassword

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscription
import rx.Subscriber

class VerifyPasswordPresenter(dataManager: TrainingRepository, eventBus: RxBus) :
    BasePresenter<VerifyPasswordView?>(dataManager, eventBus) {
    private var subscription: Subscription? = null
    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    fun verifyPassword(password: String) {
        // With no attached view, no request is made.
        if (!isViewAttached) {
            return
        }
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        subscription = model.matchPassword(password)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<CommonBean>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    // The view may detach before the response arrives; the error is then dropped.
                    val verifyPasswordView = view ?: return
                    Logger.log("verifyPassword   onError" + e.message)
                    val errorListener = BasePresenter.getErrorMessage(e)
                    verifyPasswordView.showError(errorListener)
                }

                override fun onNext(commonBean: CommonBean) {
                    val verifyPasswordView = view ?: return
                    Logger.log("verifyPassword  onNext==" + Gson().toJson(commonBean))
                    if (handleResponseCode(commonBean.code)) {
                        // The response data is read as a Boolean that states whether the password
                        // matched; the activity turns "wrongpwd" into localized text.
                        val result = commonBean.data as Boolean
                        if (result) {
                            verifyPasswordView.onVerifySuccess()
                        } else {
                            verifyPasswordView.showError("wrongpwd")
                        }
                    } else {
                        // For a code that handleResponseCode rejects, the server's msg is shown as
                        // it is.
                        val msg = commonBean.msg
                        verifyPasswordView.showError(msg)
                    }
                }
            })
    }
}
