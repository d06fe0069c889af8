/*
 * Fetches the message conversation types for one peer and hands them to an attached
 * PortalMessageTypeView. loadMessageTypes does nothing unless a view is attached. It runs the
 * repository request on the io scheduler and delivers the result on the main thread. A response
 * whose code passes isSucceed goes to showMessageType, while a failing code or a thrown error goes
 * to showMessageTypeError. The one live request is kept in subscription, which detachView
 * unsubscribes.
 */
package com.galrenex.system.portal.ui.message

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.PortalMainMessagerTypeListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PortalMainMessagePresenter(
    dataManager: TrainingRepository,
    eventBus: RxBus
) :
    BasePresenter<PortalMessageTypeView>(dataManager, eventBus) {
    /**
     * Holds only the latest request; each load overwrites it.
     */
    private var subscription: Subscription? = null
    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    fun loadMessageTypes(peerId: String) {
        if (!isViewAttached) {
            return
        }
        // The previous request goes to SubscriptionUtils before this field is replaced, since
        // detachView can only reach the current one.
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        subscription = mDataManager.getMessageConversationTypes(peerId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<PortalMainMessagerTypeListBean>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    // Skips delivery when the presenter no longer has a view.
                    val view = view ?: return
                    Logger.info("getPortalMainMessageType  onError==" + e.message)
                    view.showMessageTypeError(dealHttpError(e))
                }

                override fun onNext(t: PortalMainMessagerTypeListBean) {
                    val view = view ?: return
                    // The response is serialized only for the log line.
                    val gson = Gson()
                    val json = gson.toJson(t)
                    Logger.info("getPortalMainMessageType  onNext==$json")

                    val code = t.code
                    if (isSucceed(code)) {
                        view.showMessageType(t.data)
                    } else {
                        // A null msg becomes an empty string before deal400Code builds the error
                        // text.
                        view.showMessageTypeError(deal400Code(code, t.msg ?: ""))
                    }
                }
            })
    }
}
