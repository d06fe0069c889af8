/*
 * Loads notices page by page from the repository, hands each result to the list view, and
 * remembers which page was loaded last. A refresh goes back to page 1. A load-more moves on one
 * page. A reload after collecting fetches every page loaded so far in a single request. Only one
 * request runs at a time: each call cancels the previous subscription, and detachView cancels the
 * last one.
 */
package com.galrenex.system.portal.ui.notice

import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.NoticeListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class NoticeListPresenter(dataManager: TrainingRepository, eventBus: RxBus) : BasePresenter<NoticeListView>(dataManager, eventBus) {
    /**
     * Last page requested. It starts at 1, loadNotices steps it forward, and a failed load-more
     * steps it back.
     */
    private var pageNumber = 1
    /**
     * Every loadNotices call overwrites this from isTop, so the starting 10 only holds until the
     * first call.
     */
    private var pageSize = 10
    private var noticeSubscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        // Cancels a pending request so that no callback reaches the view after it is detached.
        noticeSubscription?.apply {
            unsubscribe()
        }
    }


    /**
     *
     * 获取通知列表
     *
     */
    fun loadNotices(isRefresh: Boolean, title: String? = "", isTop: Boolean = false, isAfterCollect: Boolean = false) {
        if (!isViewAttached) {
            return
        }
        // Cancels any earlier request so that its response cannot arrive after this one and
        // overwrite it.
        SubscriptionUtils.unsubscribeIfNeeded(noticeSubscription)
        val jsonObject = JSONObject()
        jsonObject.put("title", title)
        pageSize = when (isTop) {
            true -> 3 //查询精华列表
            else -> 10 //查询普通
        }
        // pageNumber stays unchanged here. For example, pageSize 10 and pageNumber 3 ask for page
        // 1 with 30 items, which covers all three pages already shown.
        if (isAfterCollect) {//在收藏和取消收藏后刷新当前页面
            //此时要刷新之前查询过的数据，故pageSize*pageNumber
            jsonObject.put("pageNumber", 1)
            jsonObject.put("pageSize", pageSize * pageNumber)
        } else {
            if (isRefresh)
                pageNumber = 1
            else
                pageNumber++
            jsonObject.put("pageNumber", pageNumber)
            jsonObject.put("pageSize", pageSize) //默认一页加载多少
        }
        Logger.log("getNoticeList  jsonObject==" + jsonObject.toJSONString())
        // The request runs on the io scheduler, and its callbacks are delivered on the main
        // thread, where the view is updated.
        noticeSubscription = model.getNoticeList(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<NoticeListBean>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        // Undoes this load-more's increment so the next load-more asks for the
                        // same page again. Refresh and after-collect calls never incremented
                        // pageNumber.
                        if (!isRefresh && !isAfterCollect)
                            pageNumber--
                        if (view == null)
                            return
                        Logger.log("getNoticeList  onError==" + e.message)
                        var message = dealHttpError(e)
                        view.showNoticeError(message)
                    }

                    override fun onNext(t: NoticeListBean) {
                        if (view == null)
                            return
                        Logger.log("getNoticeList  onNext==" + Gson().toJson(t))
                        var code = t.code
                        if (isSucceed(code)) {
                            val modelDatas = t.data
                            val listDatas = modelDatas.records
                            val page = modelDatas.current
                            val allPage = modelDatas.pages
                            // For example, current 2 with pages 2 gives true, which tells the view
                            // there is no further page.
                            val isNoMore = page >= allPage
                            view.showNotices(listDatas, isNoMore, isAfterCollect)
                        } else {
                            // Same rollback as in onError, for a response whose code is not a
                            // success.
                            if (!isRefresh && !isAfterCollect)
                                pageNumber--
                            val message = deal400Code(code, t.msg?:"")
                            view.showNoticeError(message)
                        }
                    }
                })
    }

}
