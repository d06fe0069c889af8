/*
 * Fetches the departments matching a search key and hands them to the attached DepartSearchView.
 * searchDepartments cancels any earlier request, runs the repository call on the IO scheduler and
 * delivers the result on the main thread, so only the latest search reaches the view. attachView
 * must be called first, or the call does nothing, and detachView cancels any request still in
 * flight.
 */
package com.galrenex.system.portal.ui.org.searchResult.org

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.AddressOrgListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class DepartSearchPresenter(dataManager: TrainingRepository, eventBus: RxBus) : BasePresenter<DepartSearchView?>(dataManager, eventBus) {

    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    fun searchDepartments(key: String) {
        if (!isViewAttached) return

        // Cancelling the previous subscription stops a slower, older search from overwriting a
        // newer result.
        SubscriptionUtils.unsubscribeIfNeeded(subscription)

        subscription = model.getAddressOrgList(key)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<AddressOrgListBean>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    view?.let {
                        Logger.log("getAddressDepartmentList  onError==" + e.message)
                        it.showError(dealHttpError(e))
                    }
                }

                override fun onNext(t: AddressOrgListBean) {
                    view?.let {
                        Logger.log("getAddressDepartmentList  onNext==" + Gson().toJson(t))
                        // A reply can arrive with a non-success code; then the code and the
                        // message (empty if null) become an error text instead of a list.
                        if (isSucceed(t.code)) {
                            it.showDepartments(t.data)
                        } else {
                            it.showError(deal400Code(t.code, t.msg?:""))
                        }
                    }
                }
            })

    }
}
