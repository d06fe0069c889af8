/*
 * Sends the join application through the data manager on an IO thread and reports the outcome to
 * the attached view on the main thread. Only one request is tracked at a time, and starting
 * another or detaching the view unsubscribes the current one.
 */
package com.galrenex.system.portal.ui.codeQR.applyJoinCompany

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

class ApplyJoinCompanyPresenter(dataManager: TrainingRepository, eventBus: RxBus) :
    BasePresenter<ApplyJoinCompanyView>(dataManager, eventBus) {

    /**
     * Holds the request in flight so that detachView and a repeat submit can cancel it.
     */
    private var applySubscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        applySubscription?.unsubscribe()
    }

    fun applyToJoin(name: String, invitationId: String,remark:String) {
        if (!isViewAttached) return
        // Cancels an earlier request first, so after a double tap only the latest one reports
        // back.
        SubscriptionUtils.unsubscribeIfNeeded(applySubscription)
        // The repository takes the invitation id first, which is a different order from this
        // method's parameters.
        applySubscription = dataManager.applyToJoinTenant(invitationId,name,remark)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<CommonBean>() {
                override fun onNext(t: CommonBean) {
                    if (view != null) {
                        Logger.log("apllyJoinCompany  onNext=="+Gson().toJson(t))
                        // A response that arrives but fails isSucceed goes to deal400Code, and a
                        // null msg is passed as "".
                        if (isSucceed(t.code)) {
                            view.onApplySuccess()
                        } else {
                            view.onApplyError(deal400Code(t.code, t.msg ?: ""))
                        }
                    }
                }

                override fun onCompleted() {

                }

                // Transport or parsing failures are turned into a message by dealHttpError.
                override fun onError(e: Throwable) {
                    if (view != null) {
                        Logger.log("apllyJoinCompany   onError"+e.message)
                        view.onApplyError(BasePresenter.dealHttpError(e))
                    }
                }
            })
    }


}
