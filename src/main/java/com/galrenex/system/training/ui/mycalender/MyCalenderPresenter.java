/*
 * Loads the user's calendar activities for a start/end time range through
 * model.getMyCalendarActivityList and hands them to MyCalenderView. There are two parallel paths,
 * one for a single day and one for a month. Each load cancels its own previous request, runs on
 * the io scheduler and delivers on the main thread. handleResponseCode decides the outcome: null
 * stops, true shows the data, false shows the response message. detachView cancels both requests.
 */
package com.galrenex.system.training.ui.mycalender;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.MyCalendaerActivityListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

class MyCalenderPresenter extends BasePresenter<MyCalenderView> {

    /**
     * Separate handles so that a day load and a month load do not cancel each other.
     */
    private Subscription monthSubscription, daySubscription;

    public MyCalenderPresenter(TrainingRepository mModel, RxBus mRxBus) {
        super(mModel, mRxBus);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling after detach stops any pending callbacks from reaching the view.
        if (monthSubscription != null) {
            monthSubscription.unsubscribe();
        }
        if (daySubscription != null) {
            daySubscription.unsubscribe();
        }
    }


    /**
     * 获取满足条件的日活动列表
     */
    void loadDayActivities(String startTime, String endTime) {
        // With no view attached, no request is made at all.
        if (!isViewAttached()) {
            return;
        }

        // Only the latest day request stays alive, so quick successive taps cannot deliver an
        // older day's list last.
        SubscriptionUtils.unsubscribeIfNeeded(daySubscription);

        // The request body carries the time range plus isMySelf set to "Y".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("endTime", endTime);
        jsonObject.put("startTime", startTime);
        jsonObject.put("isMySelf", "Y");

        Logger.log("getMyCalenderActivityDayList  jsonObject==" + jsonObject.toJSONString());

        // Where subscribeOn sits in the chain does not matter, so the request runs on io while
        // results are observed on the main thread.
        daySubscription = model.getMyCalendarActivityList(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyCalendaerActivityListBean>() {
                    @Override
                    public void onNext(MyCalendaerActivityListBean response) {
                        // The view can detach while the request is in flight.
                        if (getView() == null) {
                            return;
                        }

                        int code = response.getCode();
                        Boolean handled = handleResponseCode(code);
                        // A null result ends handling without any call to the view.
                        if (handled == null) {
                            return;
                        }
                        // The view is checked again after handleResponseCode, before it is used.
                        if (getView() == null) {
                            return;
                        }

                        if (handled) {
                            List<MyCalendaerActivityListBean.DataBean> activityList = response.getData();
                            getView().showDayActivities(activityList);
                        } else {
                            getView().showDayActivitiesError(getResponseMessage(response.getCode(), response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getView() == null) {
                            return;
                        }

                        Logger.log("getMyCalenderActivityDayList onError==" + t.getMessage());
                        // Network or parsing failures are turned into a display message by
                        // BasePresenter.getErrorMessage.
                        getView().showDayActivitiesError(BasePresenter.getErrorMessage(t));
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * 获取满足条件的月活动列表
     */
    void loadMonthActivities(String startTime, String endTime) {
        if (!isViewAttached()) {
            return;
        }

        // Same flow as the day load, but it keeps its own subscription and reports through
        // showActivities/showActivitiesError.
        SubscriptionUtils.unsubscribeIfNeeded(monthSubscription);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("endTime", endTime);
        jsonObject.put("startTime", startTime);
        jsonObject.put("isMySelf", "Y");

        Logger.log("getMyCalenderActivityList  jsonObject==" + jsonObject.toJSONString());

        monthSubscription = model.getMyCalendarActivityList(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyCalendaerActivityListBean>() {
                    @Override
                    public void onNext(MyCalendaerActivityListBean response) {
                        if (getView() == null) {
                            return;
                        }
                        int code = response.getCode();
                        Boolean handled = handleResponseCode(code);
                        if (handled == null) {
                            return;
                        }

                        if (getView() == null) {
                            return;
                        }

                        if (handled) {
                            List<MyCalendaerActivityListBean.DataBean> activityList = response.getData();
                            getView().showActivities(activityList);
                        } else {
                            getView().showActivitiesError(getResponseMessage(response.getCode(), response.getMsg()));

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getView() == null) {
                            return;
                        }

                        Logger.log("getMyCalenderActivityList onError==" + t.getMessage());
                        getView().showActivitiesError(BasePresenter.getErrorMessage(t));
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
