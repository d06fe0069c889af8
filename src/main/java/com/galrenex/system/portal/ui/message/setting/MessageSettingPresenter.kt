/*
 * Drives a message-settings screen through four operations: clearing an app's messages, reading a
 * conversation's pinned state, switching receiving on or off for a message module, and pinning or
 * unpinning a conversation. Each runs a repository call on the io scheduler and delivers its
 * result on the Android main thread. The result then maps to one callback on the attached view.
 * Each operation owns one subscription field, so starting it again cancels its own earlier
 * request, and detachView cancels all four. Replies are checked with isSucceed, and failures
 * become user text through deal400Code or dealHttpError before reaching the view.
 */
package com.galrenex.system.portal.ui.message.setting

import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription

/**
 * Hands both constructor arguments to BasePresenter, from which the model, view, isViewAttached
 * and the error helpers used below come.
 */
class MessageSettingPresenter(dataManager: TrainingRepository, rxEventBus: RxBus) : BasePresenter<PortalMessageSettingView>(dataManager, rxEventBus) {
    /**
     * Keeping one slot per operation means a repeated request replaces only its own in-flight call
     * and leaves the other three running.
     */
    private var openCloseSubscription: Subscription? = null
    private var setTopSubscription: Subscription? = null

    private var clearSubscription: Subscription? = null
    private var topStatusSubscription: Subscription? = null


    /**
     * The four pending requests are dropped after super runs, so no callback from them fires once
     * the screen is gone. Fields still null because an operation never ran are skipped by the safe
     * calls.
     */
    override fun detachView() {
        super.detachView()
        openCloseSubscription?.unsubscribe()
        setTopSubscription?.unsubscribe()
        clearSubscription?.unsubscribe()
        topStatusSubscription?.unsubscribe()
    }

    /**
     * Returns at once when no view is attached, so nothing is requested while detached.
     */
    fun clearPortalMessage(appServiceId: String) {
        if (!isViewAttached) return
        // Cancels a clear still in flight, so only the latest request's outcome reaches the view.
        SubscriptionUtils.unsubscribeIfNeeded(clearSubscription)
        clearSubscription = model.clearAppMessages(appServiceId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<CommonBean>() {
                    // Left empty because every outcome is handled in onNext or onError.
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        // view?.let drops the result if the view went away between request and
                        // reply.
                        view?.let {
                            Logger.log("clearPortalMessage  onError==" + e.message)
                            val message = dealHttpError(e)
                            it.onOperationFailed(message)
                        }
                    }

                    override fun onNext(t: CommonBean) {
                        view?.let {
                            Logger.log("clearPortalMessage  onNext==" + Gson().toJson(t))
                            // A reply that arrives but carries a failing code is reported through
                            // the same onOperationFailed path as a transport error.
                            val handleResponseCode = isSucceed(t.code)
                            if (handleResponseCode) {
                                it.onClearAllSucceeded()
                            } else {
                                // A null msg is passed on as an empty string rather than null.
                                val message = deal400Code(t.code, if (t.msg == null) "" else t.msg!!)
                                it.onOperationFailed(message)
                            }
                        }
                    }
                })
    }


    fun fetchMessageTopStatus(peerId: String) {
        if (!isViewAttached) return
        SubscriptionUtils.unsubscribeIfNeeded(topStatusSubscription)
        // The reply's data is used only to set the pin switch for peerId.
        topStatusSubscription = model.setConversationOnTop(peerId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<CommonBean>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        view?.let {
                            Logger.log("getMessageIsTopStatus  onError==" + e.message)
                            val message = dealHttpError(e)
                            it.showMessage(message)
                        }
                    }

                    override fun onNext(t: CommonBean) {
                        view?.let {
                            Logger.log("getMessageIsTopStatus  onNext==" + Gson().toJson(t))
                            val handleResponseCode = isSucceed(t.code)
                            if (handleResponseCode) {
                                // A successful reply whose data is not a Boolean, null included,
                                // changes nothing and shows no message.
                                if (t.data is Boolean) it.setTopChecked(t.data as Boolean)
                            } else {
                                // On failure only a message is shown and the switch is left as it
                                // was.
                                val message = deal400Code(t.code, if (t.msg == null) "" else t.msg!!)
                                it.showMessage(message)
                            }
                        }
                    }
                })
    }
    fun openCloseMessage(msgModuleId: String, on: Boolean) {
        if (!isViewAttached) return
        SubscriptionUtils.unsubscribeIfNeeded(openCloseSubscription)

        // Builds the request body; for example, msgModuleId "m1" with on=true gives the fields
        // msgModuleId "m1" and receive "Y".
        val jsonObject = JSONObject()
        jsonObject["msgModuleId"] = msgModuleId
        jsonObject["receive"] = if (on) "Y" else "N"
        Logger.log("openCloseMessage  jsonObject==" + jsonObject.toJSONString())
        openCloseSubscription = model.receiveMessages(jsonObject)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<CommonBean>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        view?.let {
                            Logger.log("openCloseMessage  onError==" + e.message)
                            val message = dealHttpError(e)
                            // Transport errors and failing codes in this operation both end in
                            // showLoadFailed.
                            it.showLoadFailed(message)

                        }
                    }

                    override fun onNext(t: CommonBean) {
                        view?.let {
                            Logger.log("openCloseMessage  onNext==" + Gson().toJson(t))
                            val handleResponseCode = isSucceed(t.code)
                            if (handleResponseCode) {
                                // On success the view is asked to reload its settings instead of
                                // this method updating one switch locally.
                                it.reloadSettings()
                            } else {
                                val message = deal400Code(t.code, if (t.msg == null) "" else t.msg!!)
                                it.showLoadFailed(message)

                            }
                        }
                    }
                })
    }

    fun setTopMessage(conversationId: String, on: Boolean) {
        if (!isViewAttached) return
        SubscriptionUtils.unsubscribeIfNeeded(setTopSubscription)


        // Uses the same Y/N encoding; on=false gives top "N" alongside the conversationId.
        val jsonObject = JSONObject()
        jsonObject["conversationId"] = conversationId
        jsonObject["top"] = if (on) "Y" else "N"
        Logger.log("setTopMessage  jsonObject==" + jsonObject.toJSONString())
        setTopSubscription = model.getTopConversations(jsonObject)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<CommonBean>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        view?.let {
                            Logger.log("setTopMessage  onError==" + e.message)
                            val message = dealHttpError(e)
                            // Transport errors and failing codes here both go to
                            // onTopToggleFailed.
                            it.onTopToggleFailed(message)
                        }
                    }

                    override fun onNext(t: CommonBean) {
                        view?.let {
                            Logger.log("setTopMessage  onNext==" + Gson().toJson(t))
                            val handleResponseCode = isSucceed(t.code)
                            if (handleResponseCode) {
                                // Success only notifies the view, and the new pinned state is not
                                // read back here.
                                it.onTopToggled()
                            } else {
                                val message = deal400Code(t.code, if (t.msg == null) "" else t.msg!!)
                                it.onTopToggleFailed(message)
                            }
                        }
                    }
                })
    }

}
