/*
 * Runs three password requests against the repository and reports each outcome to a PasswordView
 * through onSuccess or showError8: setting the initial area login password, setting a registration
 * password with a token, and changing an old password to a new one. Each request takes the model's
 * observable, does its work on the IO scheduler and delivers results on the Android main thread.
 * Its Subscription is kept in a field of its own. Starting a request cancels the earlier one held
 * in that field, and detachView cancels all three, so pending results are dropped once the view
 * detaches. No request is sent while no view is attached.
 */
package com.galrenex.system.portal.ui.password

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PasswordPresenter(dataManager: TrainingRepository, eventBus: RxBus) :
    BasePresenter<PasswordView>(dataManager, eventBus) {

    /**
     * Holds the request started by initPassword; a new call cancels and replaces it.
     */
    private var settingSubscription: Subscription? = null

    /**
     * Holds the request started by setPassword; a new call cancels and replaces it.
     */
    private var initSubscription: Subscription? = null

    /**
     * Holds the request started by changePassword; a new call cancels and replaces it.
     */
    private var changeSubscription:Subscription?=null
    /**
     * Detaches through the base class first, then cancels any request still in flight. A field is
     * null if its operation never ran, which is why the calls are null-safe.
     */
    override fun detachView() {
        super.detachView()
        initSubscription?.unsubscribe()
        settingSubscription?.unsubscribe()
        changeSubscription?.unsubscribe()
    }

    /**
     * 设置区域登录密码
     */
    fun initPassword(password: String) {
        // With no attached view there is nothing to report to, so the request is not sent at all.
        if (!isViewAttached) {
            return
        }
        // Cancels a still-running earlier initPassword request so only the latest reply reaches
        // the view.
        SubscriptionUtils.unsubscribeIfNeeded(settingSubscription)
        // subscribeOn puts the upstream work on IO wherever it sits in the chain, while observeOn
        // moves the callbacks to the main thread so they can touch the UI.
        settingSubscription = model.initPassword(password)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<CommonBean>() {
                override fun onNext(commonBean: CommonBean) {
                    // view can be null if it detached between the request and the reply, and then
                    // the result is dropped.
                    view?.apply {
                        Logger.log("areaLoginInitPWD  onNext==" + Gson().toJson(commonBean))
                        // On a non-success code, the code and the server message go through
                        // deal400Code, and a missing msg becomes an empty string.
                        if (isSucceed(commonBean.code)) {
                            onSuccess()
                        } else {
                            showError8(
                                deal400Code(
                                    commonBean.code,
                                    commonBean.msg ?: ""
                                )
                            )
                        }
                    }
                }

                // Nothing to do here, because success and failure are both handled in onNext or
                // onError.
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    view?.apply {
                        Logger.log("areaLoginInitPWD  onError==" + e.message)
                        // Transport and parsing failures arrive here instead of onNext, and
                        // dealHttpError turns them into the message string.
                        showError8(BasePresenter.dealHttpError(e))
                    }
                }
            })
    }

    /**
     * 设置密码
     */
    fun setPassword(
        pwd: String,
        token:String
    ) {
        if (!isViewAttached) {
            return
        }
        SubscriptionUtils.unsubscribeIfNeeded(initSubscription)
        // Sends the new password with the token through initRegistrationPassword. The reply is
        // handled exactly as in initPassword.
        initSubscription = model.initRegistrationPassword(pwd,token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<CommonBean>() {
                override fun onNext(commonBean: CommonBean) {
                    view?.apply {
                        Logger.log("settingPWD  onNext==" + Gson().toJson(commonBean))
                        if (isSucceed(commonBean.code)) {
                            onSuccess()
                        } else {
                            showError8(deal400Code(commonBean.code, commonBean.msg ?: ""))
                        }
                    }
                }

                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    view?.apply {
                        Logger.log("settingPWD  onError==" + e.message)
                        showError8(BasePresenter.dealHttpError(e))
                    }
                }
            })
    }


    /**
     * Unlike the two methods above, a failed change shows the server message as it is, without
     * mapping it through deal400Code.
     */
    fun changePassword(oldPassword:String,newPassword:String){
        if (!isViewAttached) {
            return
        }
        SubscriptionUtils.unsubscribeIfNeeded(changeSubscription)
        changeSubscription = model.changePassword(oldPassword,newPassword)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<CommonBean>() {
                override fun onNext(commonBean: CommonBean) {
                    view?.apply {
                        Logger.log("areaLoginInitPWD  onNext==" + Gson().toJson(commonBean))
                        if (isSucceed(commonBean.code)) {
                            onSuccess()
                        } else {
                            showError8(commonBean.msg ?: "")
                        }
                    }
                }

                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    view?.apply {
                        Logger.log("areaLoginInitPWD  onError==" + e.message)
                        showError8(BasePresenter.dealHttpError(e))
                    }
                }
            })
    }
}
