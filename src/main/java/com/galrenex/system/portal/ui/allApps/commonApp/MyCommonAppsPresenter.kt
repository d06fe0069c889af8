/*
 * Fetches the user's common apps from the repository on the IO scheduler and hands them to
 * MyCommonAppsView on the main thread. A successful response is also saved as JSON through
 * SharePreferenceUtil before showMyApps receives its data list. Network errors and rejected
 * response codes both end in onLoadError. loadMyApps does nothing without an attached view, and
 * detachView unsubscribes any pending request.
 */
package com.galrenex.system.portal.ui.allApps.commonApp

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.AppsMyCommon
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.schedulers.Schedulers

/**
 * 获取我的常用应用列表接口
 */
class MyCommonAppsPresenter(dataManager: TrainingRepository,
                            eventBus: RxBus) : BasePresenter<MyCommonAppsView>(dataManager, eventBus) {
    private var subscription: Subscription? = null
    /**
     * Unsubscribing once the view is detached stops a late response from reaching the callbacks.
     */
    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    fun loadMyApps() {
        if (!isViewAttached) return
        // A new load passes the earlier subscription to unsubscribeIfNeeded, and only the latest
        // one is kept in the field.
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        subscription = mDataManager.myCommonApps
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<AppsMyCommon>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        if (view != null) {
                            Logger.log("getMyCommonApps  onError==" + e.message)
                            view.onLoadError(dealHttpError(e))
                        }
                    }

                    override fun onNext(appsMyCommonCommonBean: AppsMyCommon) {
                        if (view != null) {
                            Logger.log("getMyCommonApps  onNext==" + Gson().toJson(appsMyCommonCommonBean))
                            if (isSucceed(appsMyCommonCommonBean.code)) {
                                // A failure to store the response is only logged, so the list is
                                // still shown.
                                try {
                                    val appPreferences = SharePreferenceUtil.getInstance()
                                    // The whole response is stored, code and msg included, not
                                    // just data.
                                    appPreferences.setFunctionList(Gson().toJson(appsMyCommonCommonBean))
                                } catch (exception: Exception) {
                                    Logger.log(exception.message)
                                }
                                view.showMyApps(appsMyCommonCommonBean.data)
                            } else {
                                view.onLoadError(deal400Code(appsMyCommonCommonBean.code, appsMyCommonCommonBean.msg ?: ""))
                            }
                        }
                    }
                })
    }
}
