/*
 * Loads share activities from the repository and hands them to the attached view. loadActivities()
 * fetches a date range and loadDayActivities() fetches one day. Each query kind keeps its own
 * subscription, which a new call of the same kind cancels first, so only the latest response of
 * that kind reaches the view; detachView() cancels both. Requests run on the io scheduler, results
 * arrive on the Android main thread, and both queries send isMySelf as "N".
 */
package com.galrenex.system.training.ui.main.home.calenday;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.ShareAcitityListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;
import com.galrenex.system.training.ui.course.fragment.introduce.IntroducePresenter;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ShareActivityPresenter<T extends ShareActivityView> extends IntroducePresenter<T> {
  /**
   * Pending range request, replaced on each loadActivities() call.
   */
  private Subscription activitySubscription;
  /**
   * Pending single-day request, replaced on each loadDayActivities() call.
   */
  private Subscription dayActivitySubscription;

  public ShareActivityPresenter(TrainingRepository TrainingRepository, RxBus rxBus) {
    super(TrainingRepository, rxBus);
  }

  @Override
  public void detachView() {
    super.detachView();
    if (activitySubscription != null) {
      activitySubscription.unsubscribe();
    }
    if (dayActivitySubscription != null) {
      dayActivitySubscription.unsubscribe();
    }
  }

  public void loadDayActivities(String dateTime) {
    // A call made while no view is attached is ignored and starts no request.
    if (!isViewAttached()) {
      return;
    }
    SubscriptionUtils.unsubscribeIfNeeded(dayActivitySubscription);
    JSONObject jsonObject = new JSONObject();
    // The given date is widened to cover the whole day, so a date D becomes "D 00:00:00" to "D
    // 23:59:59".
    jsonObject.put("startTime", dateTime + " 00:00:00");
    jsonObject.put("endTime", dateTime + " 23:59:59");
    jsonObject.put("isMySelf", "N");
    Logger.log("getShareActivityDayList  JSONObject==" + jsonObject.toJSONString());
    // subscribeOn puts the request on the io scheduler even though it is written after observeOn,
    // and the callbacks still run on the main thread.
    dayActivitySubscription = model.getShareActivityCalendarList(jsonObject).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ShareAcitityListBean>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable error) {
        Logger.log("getShareActivityDayList  onError  error==:" + error.getMessage());
        // Transport failures are turned into a message by the base presenter and shown as a day
        // error, but only if the view is still present.
        if (getView() != null) {
          getView().showDayError(BasePresenter.getErrorMessage(error));
        }
      }

      @Override
      public void onNext(ShareAcitityListBean response) {
        if (getView() == null) {
          return;
        }
        Logger.log("getShareActivityDayList  onSuccess==" + new Gson().toJson(response));
        int code = response.getCode();
        List<ShareAcitityListBean.DataBean> data = response.getData();
        // A null result, or a successful one with null data, ends without any view callback. A
        // false result shows the server's message as the error.
        Boolean result = handleResponseCode(code);
        if (result == null || getView() == null || (result && data == null)) {
          return;
        }
        if (result) {
          getView().showDayActivities(data);
        } else {
          getView().showDayError(response.getMsg());
        }
      }
    });
  }

  public void loadActivities(String startTime, String endTime) {
    if (!isViewAttached()) {
      return;
    }
    SubscriptionUtils.unsubscribeIfNeeded(activitySubscription);
    JSONObject jsonObject = new JSONObject();
    // Both bounds are sent unchanged, unlike the day query, which appends the times itself.
    jsonObject.put("startTime", startTime);
    jsonObject.put("endTime", endTime);
    jsonObject.put("isMySelf", "N");
    Logger.log("getShareActivityList  JSONObject==" + jsonObject.toJSONString());
    activitySubscription = model.getShareActivityCalendarList(jsonObject).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ShareAcitityListBean>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable error) {
        Logger.log("getShareActivityList  onError  error==:" + error.getMessage());
        if (getView() != null) {
          getView().showLoadError(BasePresenter.getErrorMessage(error));
        }
      }

      @Override
      public void onNext(ShareAcitityListBean response) {
        if (getView() == null) {
          return;
        }
        Logger.log("getShareActivityList  onSuccess==" + new Gson().toJson(response));
        int code = response.getCode();
        List<ShareAcitityListBean.DataBean> data = response.getData();
        // Response handling matches the day query, but success goes to showActivities() and
        // failure to showLoadError().
        Boolean result = handleResponseCode(code);
        if (result == null || getView() == null || (result && data == null)) {
          return;
        }
        if (result) {
          getView().showActivities(data);
        } else {
          getView().showLoadError(response.getMsg());
        }
      }
    });
  }
}
