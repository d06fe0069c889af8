/*
 * Loads the employee list for a department id and search key from the repository and passes the
 * outcome to AddressEmployeeView. The request runs on the io scheduler and delivers on the main
 * thread. Only the latest subscription is kept, so starting a new load or detaching the view
 * cancels the one in flight.
 */
package com.galrenex.system.portal.ui.main.addressbook.employee

import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.OrgEmployeeListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AddressEmployeePresenter(dataManager: TrainingRepository, eventBus: RxBus) :
    BasePresenter<AddressEmployeeView>(dataManager, eventBus) {
    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        if (subscription != null)
            subscription!!.unsubscribe()
    }

    fun loadEmployees(deptId: String, key: String) {
        if (!isViewAttached) {
            return
        }
        // Cancelling the previous load first means an older, slower response cannot overwrite a
        // newer one.
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        subscription = model.getOrgEmployeeList(deptId,key)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<OrgEmployeeListBean>(){
                override fun onCompleted() {}

                override fun onNext(t: OrgEmployeeListBean) {
                    // The view may be detached between request and response, so results are
                    // dropped once it is gone.
                    if (view == null) return
                    Logger.log("getAddressEmployeeList  onNext==" + Gson().toJson(t))

                    if (isSucceed(t.code)) {
                            view?.showEmployees(t.data)

                    } else {
                        // A failing code becomes a message from deal400Code, with a null msg
                        // passed as an empty string.
                        view?.showMessage(deal400Code(t.code, t.msg ?: ""))
                    }
                }

                override fun onError(e: Throwable) {
                    if (view == null) return
                    Logger.log("getAddressEmployeeList  onError==" + e.message)
                    view?.showMessage(dealHttpError(e))
                }
            })
    }



}
