/*
 * Saves a reply, new or edited, through the repository and reports the outcome to
 * FeedBackReplyView; file uploads come from UploadPresenter. submitReply builds the JSON body and
 * runs model.saveCourseReply on an io thread, observed on the Android main thread. It then maps
 * the response code through handleResponseCode to onReplySuccess or onReplyError. Only one save
 * subscription is kept, so a new call cancels a pending one.
 */
package com.galrenex.system.training.ui.feedback.reply;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.base.UploadPresenter;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

class FeedBackReplyPresenter extends UploadPresenter<FeedBackReplyView> {

    /**
     * The latest save request, replaced on every submitReply.
     */
    private Subscription subscription;

    public FeedBackReplyPresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }

    public void submitReply(boolean isEdit, String id, String desc, JSONArray files) {

        // Nothing is sent when no view is attached.
        if (!isViewAttached()) {
            return;
        }
        SubscriptionUtils.unsubscribeIfNeeded(subscription);
        JSONObject jsonObject = new JSONObject();
        // An edit sends the id as id, and a new reply sends it as fbId; desc and codes go either
        // way.
        if (isEdit) {
            jsonObject.put("id", id);
            jsonObject.put("desc", desc);
            jsonObject.put("codes", files);
        } else {
            jsonObject.put("fbId", id);
            jsonObject.put("desc", desc);
            jsonObject.put("codes", files);
        }
        Logger.log("addFeedBackReply jsonObject==" + jsonObject.toJSONString());
        subscription = model.saveCourseReply(isEdit, jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, network errors included, shows the generic network
                        // message rather than e's text.
                        Logger.log("addFeedBackReply  onError  error==:" + e.getMessage());
                        FeedBackReplyView view = getView();
                        if (view != null) {
                            view.onReplyError(BasePresenter.getNetworkErrorMessage());
                        }
                    }

                    @Override
                    public void onNext(CommonBean result) {
                        FeedBackReplyView view = getView();
                        if (view != null) {
                            Logger.log("addFeedBackReply  onSuccess==" + new Gson().toJson(result));
                            int code = result.getCode();
                            // When handleResponseCode returns null, no view callback is made, so
                            // the activity's loading dialog is not dismissed here. true leads to
                            // onReplySuccess, and false to onReplyError with the server's msg.
                            Boolean aBoolean = handleResponseCode(code);
                            if (aBoolean != null) {
                                FeedBackReplyView view1 = getView();
                                if (view1 != null) {
                                    if (aBoolean) {
                                        view1.onReplySuccess();
                                    } else {
                                        view1.onReplyError(result.getMsg());
                                    }
                                }
                            }
                        }
                    }
                });
    }

}
