/*
 * Sends one tenant-switch request at a time on an IO thread and reports the outcome to the
 * attached SwitchCompanyView on the main thread. switchTenant cancels any earlier request before
 * subscribing, and detachView cancels the current one, so a detached view gets no callbacks from
 * it.
 */
package com.galrenex.system.portal.ui.switchcompany

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription

class SwitchCompanyPresenter(dataManager: TrainingRepository, rxBus: RxBus) :
    BasePresenter<SwitchCompanyView>(dataManager, rxBus) {
    private var subscription: Subscription? = null
    override fun detachView() {
        super.detachView()

        subscription?.unsubscribe()
    }

    fun switchTenant(tenantId: Int, name: String) {
        if (!isViewAttached()) {
            return
        }

        // A second tap before the first reply arrives cancels the first request, so only the
        // latest tenant is reported.
        SubscriptionUtils.unsubscribeIfNeeded(subscription)

        subscription = model.switchTenant(tenantId).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<CommonBean>() {
                override fun onNext(commonBean: CommonBean) {
                    if(view != null) {
                        Logger.log("switchTenant  onNext==" + Gson().toJson(commonBean))

                        // A reply can arrive without an error yet still carry a failing code. That
                        // case becomes onSwitchError with the text from deal400Code, and a null
                        // msg is passed to it as an empty string.
                        val isRetSuc = isSucceed(commonBean.code);
                        if (isRetSuc) {
                            view?.onSwitchSuccess(tenantId, name)
                        } else {
                            val errorMsg = commonBean.msg ?: ""
                            view?.onSwitchError(deal400Code(commonBean.code, errorMsg))
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if(view != null) {
                        Logger.log("switchTenant  onError==" + e.message)
                        // Failures of the request observable come here instead of onNext, and
                        // dealHttpError turns the throwable into the text shown.
                        view?.onSwitchError(BasePresenter.dealHttpError(e))
                    }
                }

                override fun onCompleted() {
                }

            })
    }
}
