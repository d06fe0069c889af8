/*
 * Sends a request to delete one study record, identified by id and type, and reports success or a
 * failure message to an attached RemoveCourseView on the main thread. A new removal cancels any
 * earlier one still running, so only the latest request can call back.
 */
package com.galrenex.system.training.ui.main.myStudy.myCourse.remove;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RemoveCoursePresenter extends BasePresenter<RemoveCourseView> {
    /**
     * Holds the latest removal so the next call can cancel it.
     */
    private Subscription removeSubscription;

    public RemoveCoursePresenter(TrainingRepository model, RxBus eventBus) {
        super(model, eventBus);
    }

    public void removeCourse(int id, String type) {
        // Without an attached view the request is not sent at all.
        if (!isViewAttached()) {
            return;
        }
        SubscriptionUtils.unsubscribeIfNeeded(removeSubscription);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("type", type);
        Logger.log("removeCourse  jsonObject  ==:" + jsonObject.toString());
        removeSubscription = model.deleteStudyData(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged even when the view is already gone; the view is told
                        // only if it is still attached.
                        Logger.log("removeCourse  onError  error==:" + e.getMessage());
                        if (getView() != null) {
                            getView().showRemoveError(BasePresenter.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (getView() != null) {
                            int code = commonBean.getCode();
                            // Only an explicit true from handleResponseCode counts as success;
                            // null and false both take the error branch.
                            Boolean success = handleResponseCode(code);
                            if (success != null && success) {
                                Logger.log("removeCourse  onNext  commonBean==:" + new Gson().toJson(commonBean));
                                getView().onRemoveSuccess();
                            } else {
                                // Unlike the course presenter, the failure text is built by
                                // getResponseMessage from both the code and the server message
                                // rather than from the message alone.
                                getView().showRemoveError(getResponseMessage(commonBean.getCode(),
                                        commonBean.getMsg()));
                            }
                        }
                    }
                });
    }
}
