/*
 * Loads the tenant list from the repository and hands either the list or an error message to the
 * attached TenantListView. The request runs on the io scheduler and its results arrive on the
 * Android main thread. Each new call cancels the previous request, and detachView cancels the
 * current one, so callbacks stop once the view goes away.
 */
package com.galrenex.system.portal.ui.switchcompany

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.TenantListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscription
import rx.Subscriber

class SwitchCompanyPresenter2(
    dataManager: TrainingRepository,
    eventBus: RxBus
) : BasePresenter<TenantListView>(dataManager, eventBus) {
    /**
     * RxJava subscription
     */
    private var subscription: Subscription? = null

    /**
     * Unsubscribing after the base detach stops the pending request, so no callback reaches the
     * released view.
     */
    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    /**
     * 获取租户列表
     */
    fun loadTenantList() {
        // Without an attached view there is nowhere to deliver the result, so no request is
        // started.
        if (!isViewAttached) {
            return
        }
        // Cancels any earlier request so that two responses cannot race to the view.
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        subscription = model.getTenantList()
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<TenantListBean>() {

                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    // The view may detach while the request is running; in that case the error is
                    // dropped.
                    val tenantListView = view ?: return
                    Logger.log("getTenantList  onError==" + e.message)
                    val errorListener = BasePresenter.getErrorMessage(e)
                    tenantListView.onLoadError(errorListener)
                }

                override fun onNext(tenantListBean: TenantListBean) {
                    val tenantListView = view ?: return
                    Logger.log("getTenantList  onNext==" + Gson().toJson(tenantListBean))
                    // A code that handleResponseCode rejects becomes an error message from
                    // getResponseMessage, and a null msg is passed on as an empty string.
                    if (handleResponseCode(tenantListBean.code)) {
                        tenantListView.onTenantListLoaded(tenantListBean)
                    } else {
                        tenantListView.onLoadError(
                            getResponseMessage(
                                tenantListBean.code,
                                tenantListBean.msg ?: ""
                            )
                        )
                    }
                }

            })
    }
}
