/*
 * Loads the workbench banners and a paged information list for a PortalWorkBenchView. Each request
 * is fetched on the IO scheduler and delivered on the main thread. Each load cancels its own
 * earlier request before starting, so a slow earlier response never reaches the view, and
 * detachView cancels both. A successful banner load is cached as JSON in SharePreferenceUtil
 * before it is shown. The information list keeps a page counter across calls and moves it back
 * when a load-more fails.
 */
package com.galrenex.system.portal.ui.main.workBench

import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.PortalBannerListBean
import com.cysator.riverchief.framework.bean.PortalInformationListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class WorkBenchPresenter(dataManager: TrainingRepository, eventBus: RxBus) :
    BasePresenter<PortalWorkBenchView>(dataManager, eventBus) {

    /**
     * Holds only the latest banner request, so a new load or detachView can cancel it.
     */
    private var bannerSubscription: Subscription? = null
    private var infoSubscription: Subscription? = null

    /**
     * Callbacks still check view for null, because a response already on the main thread queue can
     * arrive after detach.
     */
    override fun detachView() {
        super.detachView()
        bannerSubscription?.unsubscribe()
        infoSubscription?.unsubscribe()
    }

    fun loadBanners(){
        // With no view attached nothing is sent, and the page counter is left as it was.
        if (!isViewAttached) {
            return
        }
        SubscriptionUtils.unsubscribeIfNeeded(bannerSubscription)
        bannerSubscription = mDataManager.portalBanners
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<PortalBannerListBean>(){
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    if (view != null) {
                        view.showMessage("")
                    }
                }

                override fun onNext(portalBannerListBean: PortalBannerListBean) {
                    if (view != null) {
                        Logger.debug("getPortalBannerList  onNext==" + Gson().toJson(portalBannerListBean))
                        // isSucceed judges the response by its code alone, so data is null-checked
                        // separately before use.
                        val isSucceed = isSucceed(portalBannerListBean.code)
                        if (isSucceed && portalBannerListBean.data != null) {
                            try {
                                portalBannerListBean.data?.let {
                                    // The whole response is cached, including code and msg, not
                                    // only the banner data.
                                    SharePreferenceUtil.getInstance().bannerList = Gson().toJson(portalBannerListBean)
                                }
                            } catch (e: Exception) {
                                Logger.debug(e.message)
                            }
                            view.showBanners(portalBannerListBean.data)
                        } else {
                            // deal400Code turns the code and the message into display text, with a
                            // null msg passed as empty.
                            val message = deal400Code(
                                portalBannerListBean.code,
                                portalBannerListBean.msg ?: ""
                            )
                            view.showMessage(message)
                        }
                    }
                }
            })
    }

    /**
     * Used only by loadInformationList and kept between calls so that load-more can continue from
     * the last page.
     */
    private var pageNumber = 1

    /**
     * isAdapter selects the page size, and title is added as a filter only when it is non-empty.
     */
    fun loadInformationList(isAdapter: Boolean, isRefresh: Boolean, title: String = "") {
        if (!isViewAttached) {
            return
        }
        SubscriptionUtils.unsubscribeIfNeeded(infoSubscription)
        val jsonObject = JSONObject()
        if (title.isNotEmpty())
            jsonObject.put("title", title)
        // The counter moves before the request is sent and moves back if a load-more fails.
        // For example, refresh sends page 1 and the next two calls send pages 2 and 3.
        pageNumber = if (isRefresh) 1 else pageNumber + 1
        jsonObject.put("pageNumber", pageNumber)
        // 3 items when isAdapter is true, otherwise 15.
        jsonObject.put("pageSize", if (isAdapter) 3 else 15)
        infoSubscription = mDataManager.getPortalInformationList(jsonObject)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<PortalInformationListBean>(){
                override fun onCompleted() {

                }

                // Only a load-more is rolled back, since a refresh is already at page 1; for
                // example, a failed request for page 3 returns the counter to 2.
                override fun onError(e: Throwable) {
                    if (!isRefresh)
                        pageNumber--
                    if (view != null) {
                        view.showError("")
                    }
                }

                override fun onNext(portalInformationListBean: PortalInformationListBean) {
                    if (view != null) {
                        val isSucceed = isSucceed(portalInformationListBean.code)
                        if (isSucceed && portalInformationListBean.data != null) {
                            portalInformationListBean.data?.let {
                                // The first argument is true once the last page is reached; for
                                // example, current 3 with pages 3 gives true, and current 2 with
                                // pages 3 gives false.
                                view.showInformationList(it.current >= it.pages, it.records)
                            }
                        } else {
                            // Failure codes roll back a load-more the same way as network errors.
                            if (!isRefresh)
                                pageNumber--
                            val message = deal400Code(
                                portalInformationListBean.code,
                                portalInformationListBean.msg ?: ""
                            )
                            view.showError(message)
                        }
                    }
                }
            })
    }

}
