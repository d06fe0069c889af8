/*
 * Builds the JSON request bodies for listing and deleting the current user's messages, sends them
 * through the TrainingRepository on the io scheduler and reports results to MessageListView on the
 * main thread. loadMessages picks the page to ask for from the last page that succeeded and tells
 * the view whether more pages remain; deleteMessage marks one message as deleted for the user.
 * Each operation has its own subscription, and detachView cancels both.
 */
package com.galrenex.system.training.ui.message.list;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.bean.MessageContentList;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pages through messages 10 records at a time and deletes single messages. pageNumber is the last
 * page loaded and is shared by refresh and load-more.
 */
public class MessageListPresenter extends BasePresenter<MessageListView> {
    private Subscription listSubscription;
    private Subscription deleteSubscription;
    /**
     * Starts at 1 and changes only when a page arrives successfully.
     */
    private int pageNumber = 1;

    public MessageListPresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        if (deleteSubscription != null) {
            deleteSubscription.unsubscribe();

        }

    }

    public void loadMessages(boolean isRefresh, String msgType, String titile) {
        if (!isViewAttached()) {
            return;
        }

        // Cancels a list request still running, so of a refresh and a load-more started close
        // together only the later one can update pageNumber and the view.
        SubscriptionUtils.unsubscribeIfNeeded(listSubscription);

        JSONObject jsonObject = new JSONObject();
        // Refresh always asks for page 1; load-more asks for the page after the last success, e.g.
        // pages 1 and 2 loaded gives pageNumber 2 and a request for page 3.
        final int requestPage = isRefresh ? 1 : pageNumber + 1;
        jsonObject.put("pageNumber", requestPage);
        jsonObject.put("pageSize", 10);
        // An empty or null title or type is left out of the body rather than sent as an empty
        // value.
        if (!TextUtils.isEmpty(titile)) {
            jsonObject.put("titile", titile);
        }
        if (!TextUtils.isEmpty(msgType)) {
            jsonObject.put("msgType", msgType);
        }
        jsonObject.put("app", "1");
        jsonObject.put("userId", AppPreferences.getInstance().getUserId());
        Logger.log("getContentList jsonObject==" + jsonObject.toJSONString());
        listSubscription = model.getMessageContentList(jsonObject).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<MessageContentList>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    Logger.log("getContentList onError==" + e.getMessage());
                    getView().onLoadFailed(getErrorMessage(e));
                }
            }

            @Override
            public void onNext(MessageContentList messageContentList) {
                if (getView() != null) {
                    Logger.log("getContentList onNext==" + new Gson().toJson(messageContentList));
                    int code = messageContentList.getCode();
                    Boolean handleCode = handleResponseCode(code);
                    if (handleCode != null && handleCode) {
                        MessageContentList.DataBean data = messageContentList.getData();
                        // pageNumber is updated only here, so a failed load-more leaves it
                        // unchanged and the next load-more asks for the same page again.
                        pageNumber = requestPage;
                        int current = data.getCurrent();
                        int pages = data.getPages();
                        // No more pages once the server's current page has reached the page count,
                        // e.g. current 3 of 3 pages gives true; with 0 pages even page 1 gives
                        // true.
                        getView().onDataLoaded(current >= pages, data.getRecords());
                    } else {
                        getView().onLoadFailed(getResponseMessage(code, messageContentList.getMsg()));
                    }
                }
            }
        });
    }

    /**
     * Sends the delete as an inbox update with delFlag "1" for this receiver and message id; the
     * view is told only success or failure.
     */
    public void deleteMessage(String msgId) {
        if (!isViewAttached()) {
            return;
        }

        SubscriptionUtils.unsubscribeIfNeeded(deleteSubscription);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("receiver", AppPreferences.getInstance().getUserId());
        jsonObject.put("msgId", msgId);
        jsonObject.put("delFlag", "1");
        Logger.log("updateByUserIdMsgId jsonObject==" + jsonObject.toJSONString());
        deleteSubscription = model.updateMessageInbox(jsonObject).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            Logger.log("updateByUserIdMsgId onError==" + e.getMessage());
                            getView().onDeleteFailed(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (getView() != null) {
                            Logger.log("updateByUserIdMsgId onNext==" + new Gson().toJson(commonBean));
                            int code = commonBean.getCode();
                            Boolean handleCode = handleResponseCode(code);
                            // Only true from handleResponseCode counts as success; false and null
                            // both report the server message.
                            if (handleCode != null && handleCode) {
                                getView().onDeleteSuccess();
                            } else {
                                getView().onDeleteFailed(getResponseMessage(commonBean.getCode(), commonBean.getMsg()));
                            }
                        }

                    }
                });
    }
}
