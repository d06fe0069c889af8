/*
 * Loads one employee's detail record by id on an IO thread and delivers it on the Android main
 * thread to the attached EmployeeAddressView. The view receives either the data through
 * showEmployee or a message through showError. A single subscription field holds the request in
 * flight. Each new load cancels the previous one, and detachView cancels whatever is left, so
 * callers attach the view before loading and detach it when the screen goes away.
 */
package com.galrenex.system.portal.ui.org.personDetail

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.AddressEmployeeDetailBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription

class PersonDetailPresenter(dataManager: TrainingRepository,
                            eventBus: RxBus) : BasePresenter<EmployeeAddressView>(dataManager, eventBus) {
    /**
     * Holds only the latest request; it is replaced on each load and cancelled on detach.
     */
    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    fun loadEmployeeDetail(empId: String) {
        // With no view attached the call does nothing, so a load made before attachView is dropped
        // without notice.
        if (!isViewAttached()) {
            return
        }
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        subscription = dataManager.getAddressEmployeeDetail(empId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<AddressEmployeeDetailBean>() {
                    override fun onCompleted() {
                    }

                    override fun onNext(t: AddressEmployeeDetailBean) {
                        // The view may have been detached while the request ran; this check stops
                        // a late result from reaching it.
                        if (view != null) {
                            Logger.log("getAddressEmployeeDretail  onNext==" + Gson().toJson(t))
                            // A response can arrive and still fail by its code; then the text
                            // comes from getResponseMessage, with an empty string used when msg is
                            // null.
                            val success = handleResponseCode(t.code)
                            if (success) {
                                view.showEmployee(t.data)
                            } else {
                                val message = getResponseMessage(t.code, t.msg ?: "")
                                view.showError(message)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            Logger.log("getAddressEmployeeDretail  onError==" + e.message)
                            val message = getErrorMessage(e)
                            view.showError(message)
                        }
                    }

                })
    }
}
