/*
 * Loads pages of message conversations and deletes conversations through the repository. Each
 * request subscribes on the io scheduler and observes on the Android main thread, and results go
 * to the attached PortalMessageView. List and delete requests each hold their own Subscription: a
 * new request cancels the previous one of the same kind, and detachView cancels both. Every
 * callback returns without acting if the view is gone by the time the result arrives.
 */
package com.galrenex.system.portal.ui.main.message

import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.bean.PortalMainMessagerListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PortalMessagePresenter(
    dataManager: TrainingRepository,
    rxEventBus: RxBus
) : BasePresenter<PortalMessageView>(dataManager, rxEventBus) {

    private var listSubscription: Subscription? = null
    private var deleteSubscription: Subscription? = null
    /**
     * 1-based page index. A first load resets it to 1 and each later load that succeeds moves it
     * forward by one.
     */
    private var pageNumber = 1

    override fun detachView() {
        super.detachView()
        // Both pending requests are cancelled, so their results are never delivered.
        listSubscription?.unsubscribe()
        deleteSubscription?.unsubscribe()
    }

    /**
     * A first load resets pageNumber to 1 right away. A later load asks for pageNumber + 1 and
     * keeps that value only if the load succeeds. For example, with pageNumber 2 a later load asks
     * for page 3; if it fails, pageNumber stays 2, so the next attempt asks for 3 again.
     */
    fun loadMessages(isFirst: Boolean) {
        if (!isViewAttached) return
        // Cancels the list request that is still pending, so only the latest page reaches the
        // view.
        SubscriptionUtils.unsubscribeIfNeeded(listSubscription)
        val requestPage = if (isFirst) 1 else pageNumber + 1
        val params = JSONObject().apply {
            if (isFirst) {
                pageNumber = 1
            }
            put("pageNumber", requestPage)
            // Pages hold 10 records and are scoped to the tenant stored in shared preferences.
            put("pageSize", 10)
            put("tenantId", SharePreferenceUtil.getInstance().tenantId)
        }
        listSubscription = model.getMessageList(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<PortalMainMessagerListBean>() {
                override fun onCompleted() {}

                override fun onNext(t: PortalMainMessagerListBean) {
                    val view = view ?: return
                    Logger.debug("getPortalMianMessageList  onNext==${Gson().toJson(t)}")
                    if (isSucceed(t.code)) {
                        pageNumber = requestPage
                        val data = t.data
                        val current = data.current
                        val pages = data.pages
                        // The last page is reached when current >= pages. For example, current 3
                        // with pages 3 is the end, and so is current 1 with pages 0.
                        val isEnd = current >= pages
                        view.showRecords(isEnd, data.records)
                    } else {
                        // A failure code is turned into text by deal400Code, with a null msg
                        // passed as "".
                        view.onLoadError(deal400Code(t.code, t.msg ?: ""))
                    }
                }

                override fun onError(e: Throwable) {
                    val view = view ?: return
                    Logger.debug("getPortalMianMessageList  onError==${e.message}")
                    view.onLoadError(dealHttpError(e))
                }
            })
    }

    fun deleteMessage(messageId: String) {
        if (!isViewAttached) return
        // Starting a new delete cancels the one still pending, so only the latest result is
        // delivered.
        SubscriptionUtils.unsubscribeIfNeeded(deleteSubscription)
        deleteSubscription = model.deleteConversation(messageId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<CommonBean>() {
                override fun onCompleted() {}

                override fun onNext(t: CommonBean) {
                    val view = view ?: return
                    Logger.debug("delectMainMessageItem  onNext==${Gson().toJson(t)}")
                    if (isSucceed(t.code)) {
                        view.onDeleteSuccess()
                    } else {
                        view.onDeleteError(deal400Code(t.code, t.msg ?: ""))
                    }
                }

                override fun onError(e: Throwable) {
                    val view = view ?: return
                    Logger.debug("delectMainMessageItem  onError==${e.message}")
                    view.onDeleteError(dealHttpError(e))
                }
            })
    }
}
