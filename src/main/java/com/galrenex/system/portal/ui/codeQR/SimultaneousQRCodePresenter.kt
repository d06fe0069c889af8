/*
 * Fetches the invitation QR data for SimultaneousQRCodeView and reports either the data or an
 * error message to it. requestQRCode runs on the IO scheduler, delivers on the main thread and
 * keeps the subscription, so a repeated request cancels the previous one.
 */
package com.galrenex.system.portal.ui.codeQR

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.QRcreatInforBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SimultaneousQRCodePresenter(dataManager: TrainingRepository, eventBus: RxBus) : BasePresenter<SimultaneousQRCodeView>(dataManager, eventBus) {
    private  var qrCodeSubscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        // Cancelling here stops callbacks from reaching a destroyed activity.
        qrCodeSubscription?.unsubscribe()
    }


    fun requestQRCode() {
        // Without an attached view no request is made at all.
        if (!isViewAttached()) return
        SubscriptionUtils.unsubscribeIfNeeded(qrCodeSubscription)
        qrCodeSubscription =model.createInvitationQrCode().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<QRcreatInforBean>() {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    // A null view means it was detached, so the error is dropped.
                    view?.apply {
                        Logger.log("createrApplyQRcode   onError" + e.message)
                        val errorMsg = BasePresenter.dealHttpError(e)
                        showMessage(errorMsg)
                    }
                }

                override fun onNext(qrcreatInforBean: QRcreatInforBean) {
                    view?.apply {
                        Logger.log("createrApplyQRcode  onNext==" + Gson().toJson(qrcreatInforBean))
                        val code = qrcreatInforBean.code
                        // A success code hands the data to the view. Any other code is turned into
                        // a message by deal400Code, with an empty string standing in for a null
                        // msg.
                        val handleSuccess = isSucceed(code)
                        if (handleSuccess) {
                            val qrBean=qrcreatInforBean.data
                            showQRCodeInfo(qrBean)
                        } else {
                            val responseMsg = deal400Code(code,qrcreatInforBean.msg ?: "")
                            showMessage(responseMsg)
                        }
                    }
                }
            })
    }
}
