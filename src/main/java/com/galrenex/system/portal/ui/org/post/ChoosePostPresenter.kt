/*
 * Builds the post search request from a name and a department, fetches it on an IO thread and
 * hands either the records or an error message to ChoosePostView on the main thread. One
 * subscription field tracks the request. A new load cancels the previous one and detachView
 * cancels the last one, so results from an older search cannot overwrite a newer one.
 */
package com.galrenex.system.portal.ui.org.post

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.PostListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription

class ChoosePostPresenter(dataManager: TrainingRepository, eventBus: RxBus) : BasePresenter<ChoosePostView>(dataManager, eventBus) {
    private var subscription: Subscription? = null

    fun loadPostList(name: String, deptId: String){
        if (!isViewAttached()) {
            return
        }
        SubscriptionUtils.unsubscribeIfNeeded(subscription)
        val jsonObject = JSONObject()
        // Empty filters are left out of the JSON body instead of being sent as empty strings.
        if (name.isNotEmpty()) {
            jsonObject["name"] = name
        }
        // A deptId of "0" is handled like an empty one: "0" and "" both produce a body with no
        // deptId key, holding only the paging fields and perhaps a name.
        if (deptId.isNotEmpty() && !TextUtils.equals("0", deptId)) {
            jsonObject["deptId"] = deptId
        }
        // Asks for page 1 with a very large page size, so all matching posts come in one response
        // and no paging is done here.
        jsonObject["pageSize"] = 999999999
        jsonObject["pageNumber"] =1

        Logger.log("getPostList  jsonObject==" + jsonObject.toJSONString())
        subscription = dataManager.getPostList(jsonObject)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<PostListBean>() {
                    override fun onNext(t: PostListBean) {
                        if (view != null) {
                            Logger.log("getPostList  onNext==" + Gson().toJson(t))
                            val success = handleResponseCode(t.code)
                            // A success code with null data is reported as an error, so
                            // showPostList is never called without records.
                            if (success && t.data != null) {
                                val records: MutableList<PostListBean.DataBean.RecordsBean> = t.data.records
                                view.showPostList(records)
                            } else {
                                val message = getResponseMessage(t.code, t.msg ?: "")
                                view.showError(message)
                            }
                        }
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            Logger.log("getPostList  onError==" + e.message)
                            val message = getErrorMessage(e)
                            view.showError(message)
                        }
                    }
                })
    }


    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }
}
