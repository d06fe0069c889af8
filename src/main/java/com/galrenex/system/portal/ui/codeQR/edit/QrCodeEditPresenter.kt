/*
 * Sends an edit request for an invitation QR code through the repository and reports the outcome
 * to the attached view. editQrCode cancels any earlier request before starting a new one, so only
 * the latest result reaches the view. The response is delivered on the main thread: a success code
 * triggers onSaveSuccess, and any other code or a thrown error is turned into a message for
 * showErrorMessage. detachView unsubscribes the stored subscription.
 */
package com.galrenex.system.portal.ui.codeQR.edit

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

class QrCodeEditPresenter(dataManager: TrainingRepository, eventBus: RxBus) : BasePresenter<EditQRcodeView>(dataManager, eventBus) {


    /**
     * Holds the in-flight edit request; it is replaced on each editQrCode call and cancelled in
     * detachView.
     */
    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    fun editQrCode(id: String, postId: String, deptId: String) {
        // Without an attached view there is nowhere to report the result, so no request is made.
        if (!isViewAttached) {
            return
        }
        // Cancels a previous edit still in flight so two responses cannot race to the view.
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        subscription = repository.editInvitationQrCode(id, postId, deptId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<CommonBean>() {
                    override fun onCompleted() {
                    }

                    override fun onNext(t: CommonBean) {
                        // The view may have detached between the request and the response, so both
                        // callbacks check it before use.
                        if (view != null) {
                            Logger.log("editQRcode  onNext==" + Gson().toJson(t))
                            if (isSucceed(t.code)) {
                                view!!.onSaveSuccess()
                            } else {
                                // A null msg is passed on as an empty string to deal400Code.
                                val error = deal400Code(t.code, t.msg ?: "")
                                view!!.showErrorMessage(error)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            Logger.log("editQRcode   onError" + e.message)
                            val error = dealHttpError(e)
                            view!!.showErrorMessage(error)

                        }
                    }

                })

    }

}
