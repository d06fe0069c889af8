/*
 * Fetches invitation details for an id through the repository and hands the outcome to an attached
 * CompanyInforView. loadQrInfor first cancels any earlier request, runs the call on the io
 * scheduler and delivers on the Android main thread. A success code leads to showCompanyInfor; any
 * other code, or an error, leads to showErrorMessage. The single subscription field is what
 * detachView cancels.
 */
package com.galrenex.system.portal.ui.codeQR.companyInfor

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.QRgetInforBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscription
import rx.Subscriber

class CompanyInforPresenter(dataManager: TrainingRepository, eventBus: RxBus) :
    BasePresenter<CompanyInforView>(dataManager, eventBus) {

    /**
     * Holds at most one request at a time: it is replaced on each load and cancelled on detach.
     */
    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    fun loadQrInfor(id: String) {
        // When no view is attached the call is skipped without any callback.
        if (isViewAttached) {
            SubscriptionUtils.unsubscribeIfNeeded(subscription)
            subscription = mDataManager.getInvitationInfo(id)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<QRgetInforBean>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        // The view is read again at delivery time because it may have been
                        // detached after the request started.
                        val baseView = view
                        if (baseView == null) {
                            return
                        } else {
                            Logger.log("getQRcodeInfor   onError" + e.message)
                            baseView.showErrorMessage(dealHttpError(e))
                        }
                    }

                    override fun onNext(t: QRgetInforBean) {
                        val baseView = view
                        if (baseView == null) {
                            return
                        } else {
                            Logger.log("getQRcodeInfor  onNext==" + Gson().toJson(t))
                            if (isSucceed(t.code)) {
                                //处理成功
                                baseView.showCompanyInfor(t.data)
                            } else {
                                // deal400Code turns a failure code into the text shown, and an
                                // empty string is used when msg is null.
                                baseView.showErrorMessage(deal400Code(t.code, t.msg ?: ""))
                            }
                        }
                    }
                })
        }

    }


}
