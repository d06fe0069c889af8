/*
 * Builds small JSON requests keyed by the stored user id and sends them through the repository on
 * an IO thread, then hands results to the attached view on the main thread. There are three
 * independent operations: loading the app-receive flag for a message type, saving that flag, and
 * asking the server to mark the user's inbox entries of a type as deleted. Each operation owns one
 * Subscription field and cancels its own previous request before starting, so at most one request
 * of each kind is live. detachView cancels all three, and every callback checks getView() for null
 * before using it.
 */
package com.galrenex.system.training.ui.message.setting;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.bean.MessageUserReceiveByUserIdAndSubMsgType;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.google.gson.Gson;

import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads and updates the current user's receive settings for a message type.
 */
public class MessageSettingPresenter extends BasePresenter<MessageSettingView> {

    /**
     * Handle for the load request, kept so that a newer load or detachView can cancel it.
     */
    private Subscription userReceiveSubscription;
    /**
     * Handle for the save request, cancelled by the next save or by detachView.
     */
    private Subscription updateOrInsertSubscription;
    /**
     * Handle for the inbox delete request, cancelled by the next delete or by detachView.
     */
    private Subscription updateByUserIdSubscription;

    /**
     * Package-private, so only this package creates the presenter; the repository passed here is
     * used below as model.
     */
    MessageSettingPresenter(TrainingRepository model, RxBus bus) {
        super(model, bus);
    }

    @Override
    public void detachView() {
        // The base detach runs first, and then any request still running is cancelled so its
        // callbacks no longer fire.
        super.detachView();
        if (userReceiveSubscription != null) {
            userReceiveSubscription.unsubscribe();
        }
        if (updateOrInsertSubscription != null) {
            updateOrInsertSubscription.unsubscribe();
        }
        if (updateByUserIdSubscription != null) {
            updateByUserIdSubscription.unsubscribe();
        }
    }

    /**
     * Asks for the current user's receive setting for messageType and reports it through
     * onReceiveStateLoaded as a boolean plus the record id. It does nothing when no view is
     * attached.
     */
    void loadUserReceive(String messageType) {
        if (!isViewAttached()) {
            return;
        }
        // Cancelling the older load means a slow earlier response cannot arrive after a newer one
        // and overwrite its state.
        SubscriptionUtils.unsubscribeIfNeeded(userReceiveSubscription);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msgType", messageType);
        jsonObject.put("userId", AppPreferences.getInstance().getUserId());
        Logger.log("getUserReceiveByUserIdAndSubMsgType jsonObject==" + jsonObject.toJSONString());
        // Work is subscribed on an IO thread and observed on the main thread, so the Subscriber
        // callbacks below can touch the view directly.
        userReceiveSubscription = model
                .queryUserReceiveByUserIdAndSubMsgType(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MessageUserReceiveByUserIdAndSubMsgType>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            Logger.log("getUserReceiveByUserIdAndSubMsgType onError==" + e.getMessage());
                            // Transport and parsing failures are reported to the view as an
                            // operation error, with text from getErrorMessage.
                            getView().onOperationError(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(MessageUserReceiveByUserIdAndSubMsgType responseData) {
                        if (getView() != null) {
                            Logger.log("getUserReceiveByUserIdAndSubMsgType onNext==" + new Gson().toJson(responseData));
                            // A response with null data is treated as a failure, and the server's
                            // msg is shown instead of a state.
                            if (responseData.getData() != null) {
                                MessageUserReceiveByUserIdAndSubMsgType.DataBean dataBean = responseData.getData();
                                if (dataBean == null) {
                                    getView().onReceiveStateLoaded(true, null);
                                } else {
                                    String app = dataBean.getApp();
                                    // Only the exact string "1" counts as enabled;
                                    // TextUtils.equals also accepts null. For example, app "1"
                                    // gives (true, id), while "0", null or any other value gives
                                    // (false, id).
                                    getView().onReceiveStateLoaded(TextUtils.equals("1", app), dataBean.getId());
                                }
                            } else {
                                getView().onOperationError(responseData.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Writes the app receive flag for messageType. On success the view gets onRetry; otherwise it
     * gets onReloadError with the server msg or the error text.
     */
    void saveUserReceive(String messageType, boolean app) {
        if (!isViewAttached()) {
            return;
        }
        // Only the latest save's outcome reaches the view, because the previous subscription is
        // cancelled first.
        SubscriptionUtils.unsubscribeIfNeeded(updateOrInsertSubscription);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msgType", messageType);
        // The flag is sent as the same "1"/"0" strings that loadUserReceive compares against, so
        // saving true reads back as enabled.
        jsonObject.put("app", app ? "1" : "0");
        jsonObject.put("userId", AppPreferences.getInstance().getUserId());
        Logger.log("updateOrInsert jsonObject==" + jsonObject.toJSONString());
        updateOrInsertSubscription = model.updateUserReceive(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            Logger.log("updateOrInsert onError==" + e.getMessage());
                            getView().onReloadError(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (getView() != null) {
                            Boolean success = handleResponseCode(commonBean.getCode());
                            Logger.log("updateOrInsert onNext==" + new Gson().toJson(commonBean));
                            // handleResponseCode returns a Boolean that may be null. Both null and
                            // false take the error branch, so only an explicit true counts as
                            // success.
                            if (success != null && success) {
                                getView().onRetry();
                            } else {
                                getView().onReloadError(commonBean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server to set delFlag "1" on inbox entries whose receiver is the current user and
     * whose type is messageType. Success calls onClearSuccess; failure or a non-success code calls
     * onFailed.
     */
    void deleteMessage(String messageType) {
        if (!isViewAttached()) {
            return;
        }
        SubscriptionUtils.unsubscribeIfNeeded(updateByUserIdSubscription);
        JSONObject jsonObject = new JSONObject();
        // This request names the user field receiver, while the other two requests use userId.
        jsonObject.put("receiver", AppPreferences.getInstance().getUserId());
        jsonObject.put("msgType", messageType);
        jsonObject.put("delFlag", "1");
        Logger.log("updateByUserIdMsgId jsonObject==" + jsonObject.toJSONString());
        updateByUserIdSubscription = model
                .updateMessageInbox(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            Logger.log("updateByUserIdMsgId onError==" + e.getMessage());
                            getView().onFailed(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (getView() != null) {
                            Logger.log("updateByUserIdMsgId onNext==" + new Gson().toJson(commonBean));
                            int code = commonBean.getCode();
                            Boolean success = handleResponseCode(code);
                            // As in saveUserReceive, a null result from handleResponseCode is
                            // treated the same as false.
                            if (success != null && success) {
                                getView().onClearSuccess();
                            } else {
                                getView().onFailed(commonBean.getMsg());
                            }
                        }
                    }
                });
    }
}
