/*
 * Fetches the current account registration info for the settings screen. fetchRegisterInfo
 * subscribes to model.currentAuthInfo on the IO scheduler and delivers results on the Android main
 * thread. A success code goes to onRegisterInfo, while a failing code or a thrown error goes to
 * showError. Only one subscription is held: a new fetch cancels the previous one, and detachView
 * cancels it too.
 */
package com.galrenex.system.portal.ui.setting

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.RegisterInforBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription

class PortalSettingPresenter(dataManager: TrainingRepository, eventBus: RxBus) : BasePresenter<PortalSettingView>(dataManager, eventBus) {

    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    fun fetchRegisterInfo() {
        // The call returns with no callback when no view is attached, so the caller must attach
        // first.
        if (!isViewAttached) return
        // Cancelling the earlier request keeps two responses from reaching the view out of order.
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        subscription = model.currentAuthInfo
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<RegisterInforBean>() {

                    override fun onNext(t: RegisterInforBean) {
                        if (view != null) {
                            Logger.log("getRegisterInfor  onNext==${Gson().toJson(t)}")
                            // handleResponseCode decides success from the code. On failure the
                            // message is built from the code and msg, with a null msg treated as
                            // "".
                            if (handleResponseCode(t.code)){
                                view?.onRegisterInfo(t)
                            } else {
                                view?.showError(getResponseMessage(t.code, t.msg ?: ""))
                            }
                        }
                    }

                    // The throwable is turned into display text by getErrorMessage before it is
                    // passed to the view.
                    override fun onError(e: Throwable) {
                        if (view != null) {
                            Logger.log("getRegisterInfor  onError==${e.message}")
                            view?.showError(BasePresenter.getErrorMessage(e))
                        }
                    }

                    override fun onCompleted() {
                    }
                })
    }

}
