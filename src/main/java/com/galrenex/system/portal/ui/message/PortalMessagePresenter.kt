/*
 * Fetches message records for a service and marks all of a service's messages as read, reporting
 * to a PortalMessageView. loadMessageDetails either asks for one message by msgId or for a page
 * filtered by module and search text, with a page counter that persists between calls.
 * readAllMessages sends the service id with the current time. Both run on the IO scheduler,
 * deliver on the main thread and cancel their own earlier request first, and detachView cancels
 * both. A failed detail load restores the page counter to the value it had before the request.
 */
package com.galrenex.system.portal.ui.message

import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.bean.PortalMainMessageListDetailBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PortalMessagePresenter(dataManager: TrainingRepository, eventBus: RxBus) :
    BasePresenter<PortalMessageView>(dataManager, eventBus) {

    /**
     * Latest detail request, replaced by each loadMessageDetails call.
     */
    private var detailSubscription: Subscription? = null
    /**
     * Latest read-all request, replaced by each readAllMessages call.
     */
    private var readAllSubscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        detailSubscription?.unsubscribe()
        readAllSubscription?.unsubscribe()
    }

    /**
     * Shared by every paged detail load; single-message loads leave it unchanged.
     */
    private var pageNumber = 1

    /**
     * randomPageNumber above 0 jumps straight to that page, and the default of -1 means ordinary
     * paging.
     */
    fun loadMessageDetails(
        isRefresh: Boolean, appServiceId: String, msgId: String = "",
        searchText: String = "", msgModuleId: String = "", randomPageNumber: Int = -1
    ) {
        if (!isViewAttached) {
            return
        }
        SubscriptionUtils.unsubscribeIfNeeded(detailSubscription)
        // Taken before any change so that a failure can restore the counter exactly; for example,
        // a jump from page 4 to page 9 that fails puts the counter back at 4.
        val previousPageNumber = pageNumber
        val jsonObject = JSONObject()
        jsonObject["appServiceId"] = appServiceId
        // When msgId is given, the module and search filters are skipped and no pageNumber is
        // sent, but pageSize and tenantId still are.
        if (msgId.isNotEmpty()) {
            jsonObject["msgId"] = msgId
        } else {
            if (msgModuleId.isNotEmpty()) {
                jsonObject["msgModuleId"] = msgModuleId
            }
            if (searchText.isNotEmpty()) {
                jsonObject["searchText"] = searchText
            }
            // For example, randomPageNumber 5 gives 5; otherwise a refresh gives 1, and a
            // load-more from 2 gives 3.
            pageNumber = if (randomPageNumber > 0) {
                randomPageNumber
            } else {
                if (isRefresh) 1 else pageNumber + 1
            }
            jsonObject["pageNumber"] = pageNumber
        }
        jsonObject["pageSize"] = 10
        // The tenant id is read from shared preferences on every call.
        jsonObject["tenantId"] = SharePreferenceUtil.getInstance().tenantId

        Logger.debug("getPortalMainMessageDetails  jsonObject==" + jsonObject.toJSONString())
        detailSubscription = mDataManager.getMessageDetails(jsonObject)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<PortalMainMessageListDetailBean>(){
                override fun onCompleted() {

                }

                // The counter is restored only while a view is attached, because the whole handler
                // sits inside the null check.
                override fun onError(e: Throwable) {
                    if (view != null) {
                        Logger.debug("getPortalMainMessageDetails  onError==" + e.message)
                        // dealHttpError turns the exception into display text for the view.
                        val message = dealHttpError(e)
                        pageNumber = previousPageNumber
                        view.showDetailError(message)
                    }
                }

                override fun onNext(portalMainMessageListDetailBean: PortalMainMessageListDetailBean) {
                    if (view != null) {
                        Logger.debug("getPortalMainMessageDetails  onNext==" + Gson().toJson(portalMainMessageListDetailBean))
                        val isSucceed = isSucceed(portalMainMessageListDetailBean.code)
                        if (isSucceed) {
                            val data = portalMainMessageListDetailBean.data
                            val total: Int = data.total
                            // current and pages fall back to 0 when the response leaves them null,
                            // while total is read as given.
                            val current = data.current ?: 0
                            val pages = data.pages ?: 0
                            view.showRecords(total, current, pages, portalMainMessageListDetailBean.data.records)
                        } else {
                            val message =
                                deal400Code(portalMainMessageListDetailBean.code, portalMainMessageListDetailBean.msg ?: "")
                            // A failure code restores the counter just like a network error does.
                            pageNumber = previousPageNumber
                            view.showDetailError(message)
                        }
                    }
                }
            })
    }

    fun readAllMessages(serviceId: String) {
        if (!isViewAttached) {
            return
        }
        SubscriptionUtils.unsubscribeIfNeeded(readAllSubscription)
        val jsonObject = JSONObject()
        jsonObject["serviceId"] = serviceId
        // The timestamp is today's device time in the pattern yyyy-MM-dd HH:mm:ss.
        jsonObject["createTime"] = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss")
        Logger.debug("readAllPortalMessage  jsonObject==" + jsonObject.toJSONString())
        readAllSubscription = mDataManager.changeStateTime(jsonObject)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<CommonBean>(){
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    if (view != null) {
                        Logger.debug("readAllPortalMessage  onError==" + e.message)
                        val message = dealHttpError(e)
                        view.showReadAllError(message)
                    }
                }

                override fun onNext(commonBean: CommonBean) {
                    if (view != null) {
                        Logger.debug("readAllPortalMessage  onNext==" + Gson().toJson(commonBean))
                        val isSucceed = isSucceed(commonBean.code)
                        if (isSucceed) {
                            // On success the view is only told that the call succeeded; no data is
                            // passed to it.
                            view.onReadAllSucceed()
                        } else {
                            val message = deal400Code(commonBean.code, commonBean.msg ?: "")
                            view.showReadAllError(message)
                        }
                    }
                }
            })
    }
}
