/*
 * Loads four kinds of detail for one message screen from the TrainingRepository: the message
 * content, an activity, a course and a shared activity. Each request method cancels its own
 * earlier subscription, runs the repository call on the io scheduler and delivers results on the
 * Android main thread. Results reach MessageDetailView through a success or failure callback
 * specific to that request. Success is decided by handleResponseCode on the response code, and
 * failure text comes from getResponseMessage or getErrorMessage. Each kind keeps its own
 * Subscription field, so requests of different kinds can be in flight together, and detachView
 * cancels all of them.
 */
package com.galrenex.system.training.ui.message.detail;

import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.ActivityBean;
import com.cysator.riverchief.framework.bean.CoureseDetailBean;
import com.cysator.riverchief.framework.bean.MessageContentBean;
import com.cysator.riverchief.framework.bean.ShareAcitityDetailBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageDetailPresenter extends BasePresenter<MessageDetailView> {
    /**
     * One subscription per request kind; a new request of a kind cancels only the previous request
     * of that same kind.
     */
    private Subscription courseSubscription;
    private Subscription activitySubscription;
    private Subscription messageSubscription;
    private Subscription shareSubscription;

    public MessageDetailPresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }

    /**
     * Cancels every pending request so none delivers to a view that is gone; a field stays null
     * until its request has been made once, hence the null checks.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (messageSubscription != null) {
            messageSubscription.unsubscribe();
        }
        if (activitySubscription != null) {
            activitySubscription.unsubscribe();
        }
        if (courseSubscription != null) {
            courseSubscription.unsubscribe();
        }
        if (shareSubscription != null) {
            shareSubscription.unsubscribe();
        }
    }

    /**
     * Fetches one message's content by id; on success only the bean's data part goes to
     * onMessageContentLoaded, while both error kinds go to onRequestEnd.
     */
    void requestMessageContent(String msgId) {

        // With no view attached nothing is requested, and the subscription field keeps its old
        // value.
        if (!isViewAttached()) {
            return;
        }

        // Cancels a still-running content request so an older response cannot overwrite a newer
        // one.
        SubscriptionUtils.unsubscribeIfNeeded(messageSubscription);

        // subscribeOn(io) keeps the network work off the main thread while observeOn(mainThread)
        // lets the callbacks touch views; their order in the chain does not change that.
        messageSubscription = model.getMessageContent(msgId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<MessageContentBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // getView() is checked again because the view may have been detached while the
                // request ran.
                if (getView() != null) {
                    Logger.log("clearMsgCount onError==" + e.getMessage());
                    getView().onRequestEnd(getErrorMessage(e));
                }
            }

            @Override
            public void onNext(MessageContentBean messageContentBean) {

                if (getView() != null) {
                    int code = messageContentBean.getCode();
                    // handleResponseCode returns a Boolean; here only true counts as success, and
                    // both false and null go to the failure branch with the server's code and msg.
                    Boolean handleCode = handleResponseCode(code);
                    Logger.log("clearMsgCount onNext   messageContentBean==" + new Gson().toJson(messageContentBean));
                    if (handleCode != null && handleCode) {
                        getView().onMessageContentLoaded(messageContentBean.getData());
                    } else {
                        getView().onRequestEnd(getResponseMessage(messageContentBean.getCode(), messageContentBean.getMsg()));
                    }
                }
            }
        });
    }

    /**
     * Loads an activity by numeric id and passes the whole ActivityBean on success; failures are
     * shown through showMessage.
     */
    public void requestActivityDetail(int id) {
        if (!isViewAttached()) {
            return;
        }

        SubscriptionUtils.unsubscribeIfNeeded(activitySubscription);

        activitySubscription = model.getActivityDetail(id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ActivityBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.log("getActivityDetail  onError  error==:" + e.getMessage());
                if (getView() != null) {
                    getView().showMessage(getErrorMessage(e));
                }
            }

            @Override
            public void onNext(ActivityBean info) {
                Logger.log("getActivityDetail  onSuccess==" + new Gson().toJson(info));
                int code = info.getCode();
                // Unlike the other requests, a null from handleResponseCode here leads to no view
                // callback at all; only false reports the server message.
                Boolean handleCode = handleResponseCode(code);
                if (handleCode != null && getView() != null) {
                    if (handleCode) {
                        getView().onActivityDetailLoaded(info);
                    } else {

                        getView().showMessage(getResponseMessage(info.getCode(), info.getMsg()));
                    }
                }
            }
        });
    }

    /**
     * Loads a course's base information for an id and version id; success passes the whole
     * CoureseDetailBean and failures go to showError.
     */
    public void requestCourseBaseInfo(int id, String versionId) {
        if (!isViewAttached()) {
            return;
        }

        SubscriptionUtils.unsubscribeIfNeeded(courseSubscription);

        courseSubscription = model.getCourseBaseInfo(id, versionId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<CoureseDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    Logger.log("getCourseBaseInfo  onError  error==:" + e.getMessage());
                    getView().showError(getErrorMessage(e));
                }
            }

            @Override
            public void onNext(CoureseDetailBean info) {
                if (getView() != null) {
                    Logger.log("getCourseBaseInfo  onSuccess==" + new Gson().toJson(info));
                    int code = info.getCode();
                    Boolean handleCode = handleResponseCode(code);
                    if (handleCode != null && handleCode) {
                        getView().onCourseDetailLoaded(info);
                    } else {

                        getView().showError(getResponseMessage(info.getCode(), info.getMsg()));
                    }
                }
            }
        });

    }

    /**
     * Loads a shared activity's detail, sending the int id as its decimal string, e.g. 42 becomes
     * "42". It starts the request whether or not a view is attached; results with no view are
     * dropped in the callbacks.
     */
    void requestShareActivityDetail(int id) {

        SubscriptionUtils.unsubscribeIfNeeded(shareSubscription);

        Logger.log("getShareActivityDetail  id==:" + id);
        shareSubscription = model.getShareActivityDetail(String.valueOf(id)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ShareAcitityDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    Logger.log("getShareActivityDetail  onError  error==:" + e.getMessage());
                    getView().showFailure(getErrorMessage(e));
                }
            }

            @Override
            public void onNext(ShareAcitityDetailBean shareAcitityDetailBean) {
                if (getView() != null) {
                    int code = shareAcitityDetailBean.getCode();
                    Boolean handleCode = handleResponseCode(code);
                    if (handleCode != null && handleCode) {
                        getView().onShareDetailLoaded(shareAcitityDetailBean);
                    } else {
                        getView().showFailure(getResponseMessage(shareAcitityDetailBean.getCode(), shareAcitityDetailBean.getMsg()));
                    }
                }
            }
        });

    }
}
