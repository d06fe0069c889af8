/*
 * Loads the permission resource codes from the repository and shows them on AddressBookView as the
 * resource tree. loadResourceTree does nothing while no view is attached. It runs the request on
 * the io scheduler with callbacks on the main thread, and stores the Subscription in
 * treeSubscription so that detachView can unsubscribe it.
 */
package com.galrenex.system.portal.ui.main.addressbook

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.PermissinResourceCodeBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription

class AddressBookPresenter(dataManager: TrainingRepository, eventBus: RxBus) : BasePresenter<AddressBookView>(dataManager, eventBus) {

    private var firstSubscription: Subscription? = null
    private var treeSubscription: Subscription? = null
    override fun detachView() {
        super.detachView()
        firstSubscription?.unsubscribe()
        treeSubscription?.unsubscribe()
    }

    fun loadResourceTree() {
        if (!isViewAttached) {
            return
        }
        SubscriptionUtils.unsubscribeIfNeeded(treeSubscription)
        treeSubscription = model.permissionResourceCodes
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<PermissinResourceCodeBean>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    if (view != null) {
                        Logger.log("getResourceTreeList  onError==" + e.message)
                        // Both failure paths end in showError. Here the text comes from the
                        // exception, while a rejected code below uses getResponseMessage, with msg
                        // replaced by an empty string when it is null.
                        val msg = getErrorMessage(e)
                        view!!.showError(msg)
                    }
                }

                override fun onNext(d: PermissinResourceCodeBean) {
                    if (view != null) {
                        Logger.log("getResourceTreeList  onNext==" + Gson().toJson(d))
                        // Only the code is checked here, so unlike in WorkBenchPresenter, data
                        // reaches showResourceTree without a null test.
                        if (handleResponseCode(d.code)) {
                            view!!.showResourceTree(d.data)
                        } else {
                            val msg = getResponseMessage(d.code, d.msg ?: "")
                            view!!.showError(msg)
                        }
                    }
                }
            })
    }
}
