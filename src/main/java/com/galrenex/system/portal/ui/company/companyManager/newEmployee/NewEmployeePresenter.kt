/*
 * Loads pages of join applications for NewEmployeeView and remembers the last page loaded.
 * loadEmployees sends pageNumber and pageSize to getJoinApplyPage on the IO scheduler and receives
 * the result on the main thread. On success it passes the records and an end-of-list flag to
 * showEmployees; error codes and failures go to showError. detachView unsubscribes the one tracked
 * request.
 */
package com.galrenex.system.portal.ui.company.companyManager.newEmployee

import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.NewEmployeeListbaen
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class NewEmployeePresenter constructor(
    dataManager: TrainingRepository, eventBus: RxBus
) :
    BasePresenter<NewEmployeeView>(dataManager, eventBus) {

    private var subscription: Subscription? = null
    /**
     * Changes only after a successful response, so a failed load-more is retried with the same
     * page. Example: page 2 loaded, page 3 fails, the next load asks for 3 again.
     */
    private var pageNumber = 1
    private var pageSize = 15
    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }
    fun loadEmployees(refresh: Boolean) {
        if (!isViewAttached()) {
            return
        }
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        val param = JSONObject()
        // A refresh starts again from the first page, otherwise the next page is requested
        val requestPage = if (refresh) {
            1
        } else {
            pageNumber + 1
        }
        param.put("pageNumber", requestPage)
        param.put("pageSize", pageSize)

        subscription = api.getJoinApplyPage(param).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io()).subscribe(object : Subscriber<NewEmployeeListbaen>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    if (view != null) {
                        Logger.log("newEmployeeList  onError==" + e.message)
                        val message = getErrorMessage(e)
                        view!!.showError(message)
                    }
                }

                override fun onNext(creatTokenBean: NewEmployeeListbaen) {
                    if (view != null) {
                        Logger.log("creatInviteUrl  onNext==" + Gson().toJson(creatTokenBean))
                        val isSuccess = handleResponseCode(creatTokenBean.code)
                        if (isSuccess) {
                            pageNumber = requestPage
                            val list = creatTokenBean.data.records
                            val current = creatTokenBean.data.current
                            val pages = creatTokenBean.data.pages
                            // The list ends once current reaches pages: current 2 of 3 gives
                            // false, 3 of 3 gives true.
                            view!!.showEmployees(list, current >= pages)
                        } else {
                            val message = getResponseMessage(creatTokenBean.code, creatTokenBean.msg?:"")
                            view!!.showError(message)
                        }
                    }
                }
            })

    }

}
