/*
 * Loads the address book for AddressOrgView through the repository's getAddressBook, running the
 * request on the io scheduler and delivering results on the main thread. At most one request is
 * held in subscription. A new load cancels the old one, detachView cancels the last one, and each
 * callback that talks to the view checks it first.
 */
package com.galrenex.system.portal.ui.main.addressbook.depart

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.AddressBookBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AddressOrgPresenter(dataManager: TrainingRepository, eventBus: RxBus)
    : BasePresenter<AddressOrgView>(dataManager, eventBus) {

    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    fun loadAddressBook(z:Boolean) {
        if (!isViewAttached) {
            return
        }

        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        subscription = model.getAddressBook(z)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<AddressBookBean>() {
                    override fun onNext(t: AddressBookBean) {
                        if (view == null) {
                            return
                        }
                        Logger.log("getAddressBookBean  onNext=="+Gson().toJson(t))
                        val errorCode = t.code
                        // A code that handleResponseCode accepts sends the data to the list.
                        // Otherwise the code and msg, or an empty string when msg is null, become
                        // the error text.
                        if (handleResponseCode(errorCode)) {
                            view?.showAddressList(t.data)
                        } else {
                            view?.showError(getResponseMessage(t.code,t.msg?:""))
                        }
                    }

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            Logger.log("getAddressBookBean  onError=="+e.message)
                            view?.showError(getErrorMessage(e))
                        }
                    }
                })
    }
}
