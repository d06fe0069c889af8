/*
 * Drives the SMS or email verification-code flow for an account screen. sendVcc builds a request
 * body from a VerifyType and asks the model to send a code, handing the returned token to
 * onTokenReceived. verifyVcc checks the entered code against that token. For binding,
 * contact-change and password-retrieval types it then chains a second request (bindPhoneEmail,
 * changeBindPhoneEmail or retrievePassword), whose result reaches the view as onVerifySuccess or
 * onVerifyFailed. When sending returns code 100131, getLastVccToken is queried for an existing
 * token. Each operation keeps its own Subscription, network work runs on the io scheduler, and
 * results arrive on the Android main thread.
 */
package app.account.verify

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.bean.LastVccTokenBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import com.galrenex.system.portal.ui.register.VerifyType
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 获取短信验证码Presenter
 */

class VerifyPresenter(dataManager: TrainingRepository, eventBus: RxBus) : BasePresenter<VerifyView>(dataManager, eventBus) {

    /**
     * One in-flight request per operation. Each starter method unsubscribes its own slot before
     * storing the new subscription, so two calls of the same kind never both report to the view.
     * Different kinds, such as a verify and the bind it triggers, run independently.
     */
    private var sendSubscription: Subscription? = null
    private var verifySubscription: Subscription? = null
    private var changeBindSubscription: Subscription? = null
    private var bindSubscription: Subscription? = null
    private var retrieveSubscription: Subscription? = null
    private var lastTokenSubscription: Subscription? = null

    /**
     * Cancels the send, verify, bind, change, retrieve and last-token requests so their callbacks
     * stop after the view leaves.
     */
    override fun detachView() {
        super.detachView()
        sendSubscription?.unsubscribe()
        verifySubscription?.unsubscribe()
        changeBindSubscription?.unsubscribe()
        bindSubscription?.unsubscribe()
        retrieveSubscription?.unsubscribe()
        lastTokenSubscription?.unsubscribe()
    }

    /**
     * 绑定邮箱手机
     */
    private fun bindPhoneEmail(address: String, isBind: Boolean) {
        // Returns without any request or callback when no view is attached. The same guard opens
        // every request method here, so calls made after detachView are dropped silently.
        if (!isViewAttached) return
        // Reached only from verifyVcc once a BINDPHONE or BINDEMAIL code is confirmed, with isBind
        // true for phone; the token verifyVcc received is what arrives here as address.
        SubscriptionUtils.unsubscribeIfNeeded(bindSubscription)
        // subscribeOn puts the network call on the io scheduler wherever it sits in the chain, and
        // observeOn delivers onNext and onError on the main thread so the view can be touched
        // directly.
        bindSubscription = model.bindContact(address, isBind)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<CommonBean>() {
                    override fun onNext(t: CommonBean) {
                        // view?.let skips the callback when the view is null, so a late response
                        // does nothing.
                        view?.let {
                            Logger.log("bindPhoneEmail   onNext${Gson().toJson(t)}")
                            // A successful code reports onVerifySuccess; any other code is turned
                            // into a message by deal400Code, with a null msg passed as an empty
                            // string.
                            if (isSucceed(t.code)) {
                                it.onVerifySuccess()
                            } else {
                                it.onVerifyFailed(deal400Code(t.code, t.msg ?: ""))
                            }
                        }
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        view?.let {
                            Logger.log("bindPhoneEmail   onError${e.message}")
                            // Transport failures take this path and also end in onVerifyFailed, so
                            // the view gets the same failure callback for both kinds of error.
                            it.onVerifyFailed(dealHttpError(e))
                        }
                    }
                })

    }

    /**
     * 更改绑定手机邮箱
     */
    private fun changeBindPhoneEmail(address: String, isChange: Boolean) {
        if (!isViewAttached) return
        SubscriptionUtils.unsubscribeIfNeeded(changeBindSubscription)
        // Reached only from verifyVcc once a CHANGEPHONENEW or CHANGEEMAILNEW code is confirmed;
        // isChange is true for the phone case and false for email.
        changeBindSubscription = model.updateContact(address, isChange)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<CommonBean>() {
                    override fun onNext(t: CommonBean) {
                        view?.let {
                            Logger.log("changgeBindPhoneEmail   onNext${Gson().toJson(t)}")
                            if (isSucceed(t.code)) {
                                it.onVerifySuccess()
                            } else {
                                it.onVerifyFailed(deal400Code(t.code, t.msg ?: ""))
                            }
                        }
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        view?.let {
                            Logger.log("changgeBindPhoneEmail   onError${e.message}")
                            it.onVerifyFailed(dealHttpError(e))
                        }
                    }
                })
    }

    /**
     * Last step of password retrieval, called only from verifyVcc once a RETRIEVEPWDPHONE or
     * RETRIEVEPWDEMAIL code is confirmed; it sends the verification token with the new password
     * and reports to the view as the bind step does.
     */
    private fun retrievePassword(token: String, password: String) {
        if (!isViewAttached) return
        SubscriptionUtils.unsubscribeIfNeeded(retrieveSubscription)
        retrieveSubscription = model.retrievePassword(token, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<CommonBean>() {
                    override fun onNext(t: CommonBean) {
                        view?.let {
                            Logger.log("retrievePassword   onNext${Gson().toJson(t)}")
                            if (isSucceed(t.code)) {
                                it.onVerifySuccess()
                            } else {
                                it.onVerifyFailed(deal400Code(t.code, t.msg ?: ""))
                            }
                        }
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        view?.let {
                            Logger.log("retrievePassword   onError${e.message}")
                            it.onVerifyFailed(dealHttpError(e))
                        }
                    }
                })

    }

    /**
     * Asks for a previously issued code token for the same address, subject and transferType.
     * sendVcc calls it on code 100131 and passes the server message as errorMsg. Results go only
     * to onTokenReceived or showError, never to the verify callbacks.
     */
    fun getLastVccToken(address: String, subject: String, transferType: String, errorMsg: String) {
        if (!isViewAttached) return
        SubscriptionUtils.unsubscribeIfNeeded(lastTokenSubscription)
        val jsonObject = JSONObject()
        jsonObject["subject"] = subject
        jsonObject["transferType"] = transferType
        // Removes every plus sign, so "+8613800000000" is sent as "8613800000000"; sendVcc
        // normalises addr the same way.
        jsonObject["addr"] = address.replace("+", "")
        Logger.log("getLastVccToken   jsonObject==${jsonObject.toJSONString()}")
        lastTokenSubscription = model.getLastVccToken(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<LastVccTokenBean>() {
                    override fun onNext(t: LastVccTokenBean) {
                        view?.let {
                            // 不输出token
                            Logger.log("getLastVccToken  onNext==code=${t.code} msg=${t.msg}")
                            if (isSucceed(t.code)) {
                                // Even with a successful code, a token is passed on only when
                                // data.isExist is true; otherwise the view gets an error.
                                if (t.data.isExist) {
                                    it.onTokenReceived(t.data.token)
                                } else {
                                    // An empty msg falls back to the caller's errorMsg, and a
                                    // non-empty one goes through deal400Code; the failed-code
                                    // branch below makes the same choice.
                                    if (TextUtils.isEmpty(t.msg)) {
                                        it.showError(errorMsg)
                                    } else {
                                        it.showError(deal400Code(t.code, t.msg ?: ""))
                                    }
                                }
                            } else {
                                if (TextUtils.isEmpty(t.msg)) {
                                    it.showError(errorMsg)
                                } else {
                                    it.showError(deal400Code(t.code, t.msg ?: ""))
                                }
                            }
                        }
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        view?.let {
                            Logger.log("getLastVccToken   onError${e.message}")
                            it.showError(dealHttpError(e))
                        }
                    }
                })
    }

    /**
     * 发送短信或验证码
     */
    fun sendVcc(address: String, verifyType: VerifyType, oldToken: String = "") {
        if (!isViewAttached) return
        SubscriptionUtils.unsubscribeIfNeeded(sendSubscription)
        // Passed to model.sendVcc unchanged: true for the four bind and change types, false for
        // both register and both retrieve types.
        var isFinish = false
        val jsonObject = JSONObject().apply {
            // The when covers every VerifyType. verifyVcc maps each type to the same subject
            // string used here.
            when (verifyType) {
                //手机号注册
                VerifyType.PHONEREGISTER -> {
                    this["subject"] = "REGISTER"
                    this["transferType"] = "PHONE"
                }
                //邮箱号注册
                VerifyType.EMAILREGISTER -> {
                    this["subject"] = "REGISTER"
                    this["transferType"] = "EMAIL"
                }
                //绑定手机号
                VerifyType.BINDPHONE -> {
                    this["subject"] = "BINDING_PHONE"
                    this["transferType"] = "PHONE"
                    isFinish = true
                }
                //绑定邮箱
                VerifyType.BINDEMAIL -> {
                    this["subject"] = "BINDING_EMAIL"
                    this["transferType"] = "EMAIL"
                    isFinish = true
                }

                //修改手机,发送旧手机验证码
                VerifyType.CHANGEPHONE -> {
                    this["subject"] = "UPDATE_PHONE_SEND_OLD"
                    this["transferType"] = "PHONE"
                    isFinish = true
                }
                //修改手机，发送新手机验证码
                VerifyType.CHANGEPHONENEW -> {
                    this["subject"] = "UPDATE_PHONE_SEND_NEW"
                    this["transferType"] = "PHONE"
                    // The new-contact step carries the old-contact token as properties.oldToken.
                    // For example, CHANGEPHONENEW with oldToken "abc" yields subject
                    // UPDATE_PHONE_SEND_NEW, transferType PHONE and properties {oldToken: "abc"},
                    // plus addr.
                    val map = JSONObject()
                    map["oldToken"] = oldToken
                    this["properties"] = map
                    isFinish = true
                }
                //修改邮箱，发送旧邮箱验证码
                VerifyType.CHANGEEMAIL -> {
                    this["subject"] = "UPDATE_EMAIL_SEND_OLD"
                    this["transferType"] = "EMAIL"
                    isFinish = true
                }
                //修改邮箱，发送新邮箱验证码
                VerifyType.CHANGEEMAILNEW -> {
                    this["subject"] = "UPDATE_EMAIL_SEND_NEW"
                    this["transferType"] = "EMAIL"
                    val map = JSONObject()
                    map["oldToken"] = oldToken
                    this["properties"] = map
                    isFinish = true
                }
                //找回密码手机验证码
                VerifyType.RETRIEVEPWDPHONE->{
                    this["subject"] = "RETRIEVE_PWD"
                    this["transferType"] = "PHONE"
                }
                //找回密码邮箱验证码
                VerifyType.RETRIEVEPWDEMAIL->{
                    this["subject"] = "RETRIEVE_PWD"
                    this["transferType"] = "EMAIL"
                }
            }
            // Set after the when, so every type sends addr with plus signs removed.
            this["addr"] = address.replace("+","")
        }
        // 不输出oldToken
        Logger.log("sendVcc  jsonObject subject=${jsonObject["subject"]} transferType=${jsonObject["transferType"]}")

        sendSubscription = model.sendVcc(jsonObject, isFinish)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<CommonBean>() {
                    override fun onNext(t: CommonBean) {
                        view?.let {
                            // 不输出token
                            Logger.log("sendVcc  onNext==code=${t.code} msg=${t.msg}")
                            // Both the response code and t.isSuccess must pass. data is then cast
                            // to String, and a wrong type throws into the catch, which shows the
                            // exception message or, if that is null, the deal400Code text.
                            if (isSucceed(t.code) && t.isSuccess) {
                                try {
                                    it.onTokenReceived(t.data as String)
                                } catch (e: Exception) {
                                    it.showError(e.message ?: deal400Code(t.code, t.msg ?: ""))
                                }
                            } else if (t.code == 100131) {
                                it.showError(t.msg ?: "")
                                this@VerifyPresenter.getLastVccToken(address,
                                        "${jsonObject["subject"]}",
                                        "${jsonObject["transferType"]}",
                                        t.msg
                                        ?: "")
                            } else {
                                it.showError(deal400Code(t.code, t.msg ?: ""))
                            }
                        }
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        view?.let {
                            Logger.log("sendVcc   onError${e.message}")
                            it.showError(dealHttpError(e))
                        }
                    }
                })
    }

    /**
     * Checks the entered code against a token from sendVcc or getLastVccToken; password is used
     * only by the two retrieve types.
     */
    fun verifyVcc(token: String, code: String, verifyType: VerifyType, password: String = "") {
        if (!isViewAttached) return
        SubscriptionUtils.unsubscribeIfNeeded(verifySubscription)

        // Both register types collapse to REGISTER and both retrieve types to RETRIEVE_PWD.
        val verifyTypeStr = when (verifyType) {
        //手机号 邮箱号注册
            VerifyType.PHONEREGISTER, VerifyType.EMAILREGISTER -> "REGISTER"

        //绑定手机
            VerifyType.BINDPHONE -> "BINDING_PHONE"

        //绑定邮箱
            VerifyType.BINDEMAIL -> "BINDING_EMAIL"

        //修改手机，旧手机验证码
            VerifyType.CHANGEPHONE -> "UPDATE_PHONE_SEND_OLD"

        //修改手机，新手机验证码
            VerifyType.CHANGEPHONENEW -> "UPDATE_PHONE_SEND_NEW"

        //修改邮箱，旧邮箱验证码
            VerifyType.CHANGEEMAIL -> "UPDATE_EMAIL_SEND_OLD"

        //修改邮箱，新邮箱验证码
            VerifyType.CHANGEEMAILNEW -> "UPDATE_EMAIL_SEND_NEW"
        //找回密码
            VerifyType.RETRIEVEPWDPHONE,VerifyType.RETRIEVEPWDEMAIL->"RETRIEVE_PWD"

        }
        verifySubscription = model.validateVccToken(token, code, verifyTypeStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<CommonBean>() {
                    override fun onNext(t: CommonBean) {
                        view?.let {
                            Logger.log("verifyVcc   onNext${Gson().toJson(t)}")
                            try {
                                if (isSucceed(t.code)) {
                                    // data must be a Boolean; null or another type throws and is
                                    // caught below. When true, bind, change-new and retrieve types
                                    // chain a follow-up request whose own callbacks report to the
                                    // view. Register, CHANGEPHONE and CHANGEEMAIL report success
                                    // at once.
                                    if (t.data as Boolean) {
                                        when (verifyType) {
                                            VerifyType.CHANGEPHONENEW, VerifyType.CHANGEEMAILNEW -> {
                                                this@VerifyPresenter.changeBindPhoneEmail(token, verifyType == VerifyType.CHANGEPHONENEW)
                                            }
                                            VerifyType.BINDPHONE, VerifyType.BINDEMAIL -> {
                                                this@VerifyPresenter.bindPhoneEmail(token, verifyType == VerifyType.BINDPHONE)
                                            }
                                            VerifyType.RETRIEVEPWDPHONE,VerifyType.RETRIEVEPWDEMAIL->{
                                                this@VerifyPresenter.retrievePassword(token,password = password)
                                            }
                                            else -> {
                                                it.onVerifySuccess()
                                            }
                                        }
                                    } else {
                                        // A successful response whose data is false is reported
                                        // with the literal message "false".
                                        it.onVerifyFailed("false")
                                    }
                                } else {
                                    it.onVerifyFailed(deal400Code(t.code, t.msg ?: ""))
                                }
                            } catch (e: Exception) {
                                // When e.message is null, the deal400Code text is shown instead.
                                it.onVerifyFailed(e.message
                                        ?: deal400Code(t.code, t.msg ?: ""))
                            }
                        }
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        view?.let {
                            Logger.log("verifyVcc   onError${e.message}")
                            it.onVerifyFailed(dealHttpError(e))
                        }
                    }
                })
    }


}
