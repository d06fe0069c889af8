/*
 * Loads one page of attendance staff records for a PersonListView. It builds a JSON filter body,
 * sends it through the repository's getClockInStaffs stream on an IO thread, and delivers the
 * result on the main thread. Starting a request cancels any in-flight one, so only the latest
 * response reaches the view. The page counter moves only when a response succeeds, so a failed
 * load-more asks for the same page again next time.
 */
package com.galrenex.system.attendance.personList

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.ClockInStaffsListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.SubscriptionUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AttendanceStaffsPresenter(dataManager: TrainingRepository, eventBus: RxBus) : BasePresenter<PersonListView>(dataManager, eventBus) {
    private var requestAttendanceStaffs: Subscription? = null
    /**
     * Page number of the most recently loaded page; a successful refresh resets it to 1 and
     * every other successful load advances it by one.
     */
    private var pageNum = 10

    fun requestAttendanceStaffs(
        pullToRefresh: Boolean,
        startTime: String,
        endTime: String,
        deptId: String,
        code: String,
        keywords: String,
        userIds: MutableList<String>
    ) {
        if (!isViewAttached) return
        // Cancel the previous request first so a slower, older page cannot arrive after a newer
        // one and overwrite it.
        SubscriptionUtils.unsubscribeIfNeeded(requestAttendanceStaffs)
        // A refresh always asks for page 1; otherwise the next page is asked for, e.g. pageNum 3
        // gives page 4.
        val requestedPage = if (pullToRefresh) {
            1
        } else {
            pageNum + 1
        }
        val jsonObject = JSONObject().apply {
            // startDate endDate deptId code
            put("startDate", startTime)
            put("endDate", endTime)
            put("deptId", deptId)
            put("code", code)
            put("userIds", userIds)
            put("pageSize", 10)
            put("pageNum", requestedPage)
            // Keywords are sent only when non-null and non-empty; otherwise the filter is left out
            // entirely.
            if (!TextUtils.isEmpty(keywords)) put("keywords", keywords)
        }
        Logger.debug("getAttendanceStaffs  jsonObject=${jsonObject.toJSONString()}")
        requestAttendanceStaffs = model.getClockInStaffs(jsonObject)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<ClockInStaffsListBean>() {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    // The view may have detached while the request ran; the result is then
                    // dropped.
                    if (view == null) return
                    Logger.debug("getAttendanceStaffs  onError==${e.message}")
                    val msg = BasePresenter.dealHttpError(e)
                    view.showError(msg)
                }

                override fun onNext(t: ClockInStaffsListBean) {
                    if (view == null) return
                    Logger.debug("getAttendanceStaffs  onNext==${Gson().toJson(t)}")
                    if (isSucceed(t.code) && t.data != null) {
                        //是否为最后一页
                        val isLast = t.data.current >= t.data.pages
                        // The page is committed only here, after success, so errors never skip a
                        // page.
                        pageNum = requestedPage
                        view.onStaffsLoaded(isLast, t.data.records)
                    } else {
                        // A null server message is shown as an empty string.
                        view.showError(t.msg ?: "")
                    }
                }
            })
    }
}
