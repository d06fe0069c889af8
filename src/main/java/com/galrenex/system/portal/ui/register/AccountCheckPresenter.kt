/*
 * Asks the repository whether a phone number or email can still be registered, and reports the
 * answer to an attached AccountCheckView. checkAccountRegistrable keeps one subscription at a time
 * and replaces any pending request. detachView cancels that subscription, so the view hears only
 * about the latest check made while it is attached.
 */
package com.galrenex.system.portal.ui.register

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription

class AccountCheckPresenter(dataManager: TrainingRepository, eventBus: RxBus) :
    BasePresenter<AccountCheckView>(dataManager, eventBus) {

    /**
     * Holds the in-flight check. It is replaced on each new request and cancelled on detach.
     */
    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        subscription?.let { it.unsubscribe() }
    }

    fun checkAccountRegistrable(account: String, byEmail: Boolean) {
        if (!isViewAttached) return
        // Cancel the previous check so that a slow older reply cannot overwrite the result of a
        // newer one.
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        // Network work runs on the io scheduler, and results are delivered on the Android main
        // thread, where the view may be touched.
        this.subscription = model.validateRegistrationContact(byEmail, account)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<CommonBean>() {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    view?.let {
                        val data = dealHttpError(e)
                        it.onAccountError(data)
                    }
                }

                override fun onNext(commonBean: CommonBean) {
                    view?.let {
                        Logger.info("verityPhoneEmailCanRegister onNext" + Gson().toJson(commonBean))
                        try {
                            if (isSucceed(commonBean.getCode())) {
                                // The data field is cast to Boolean. If it holds anything else,
                                // the cast throws and the catch below reports the exception
                                // message instead.
                                if (commonBean.getData() as Boolean) {
                                    it.onAccountAvailable()
                                } else {
                                    it.onAccountError(commonBean.getMsg() ?: "")
                                }
                            } else {
                                it.onAccountError(commonBean.getMsg() ?: "")
                            }
                        } catch (e: Exception) {
                            it.onAccountError(e.message ?: commonBean.getMsg() ?: "")
                        }
                    }
                }
            })
    }
}
