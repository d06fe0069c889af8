/*
 * Builds and sends a new feedback entry, and loads the full list of feedback types, for an
 * attached view, reporting each outcome back to that view. Both requests take the same path:
 * return early when no view is attached, release the earlier subscription of the same kind, build
 * a JSON body, then subscribe to a repository call that runs on the IO scheduler and delivers
 * results on the Android main thread. Each response code goes through handleResponseCode, where
 * null ends handling silently, false shows the server's message and true reports success.
 * detachView cancels both stored subscriptions.
 */
package com.galrenex.system.training.ui.feedback.creat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.UploadPresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.bean.FeedBackDetailBean;
import com.cysator.riverchief.framework.bean.FeedBackTypeListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateFeedBackPresenter extends UploadPresenter<FeedBackCreatView> {
    private Subscription typeListSubscription;
    private Subscription addSubscription;

    public CreateFeedBackPresenter(TrainingRepository repository, RxBus rxBus) {
        super(repository, rxBus);
    }

    public void addFeedBack(String title, String type, String desc, JSONArray codes, List<FeedBackDetailBean.DataBean.FeedbackSourcesBean> feedbackSourcesBeans) {
        if (!isViewAttached()) {
            return;
        }
        // The earlier add request's subscription is handed to SubscriptionUtils before the field
        // is overwritten, so only the newest submission is tracked.
        SubscriptionUtils.unsubscribeIfNeeded(addSubscription);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("title", title);
        jsonObject.put("type", type);
        jsonObject.put("desc", desc);
        // The body always carries a "codes" key: a null or empty codes array is replaced by a
        // fresh empty JSONArray rather than left out.
        if (null != codes && codes.size() > 0) {
            jsonObject.put("codes", codes);
        } else {
            jsonObject.put("codes", new JSONArray());
        }
        // Unlike codes, feedbackSources is left out of the body entirely when the list is null or
        // empty.
        if (null != feedbackSourcesBeans && feedbackSourcesBeans.size() > 0) {
            jsonObject.put("feedbackSources", feedbackSourcesBeans);
        }
        Logger.log("jsonObject===" + jsonObject.toJSONString());
        // The request is subscribed on Schedulers.io() and observed on the main thread, so the
        // callbacks below can touch the view directly.
        addSubscription = model.postJsonToPathWithBody("/training/app/training/admin/feedback/add", jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("addFeedBackType  onError  error==:" + e.getMessage());
                        // The view may have been detached while the request was in flight, so each
                        // callback checks getView() before using it.
                        if (getView() == null) {
                            return;
                        }
                        // The error text here comes from the throwable via getErrorMessage, while
                        // the type-list error below always shows the generic network message.
                        getView().onCommitFailed(BasePresenter.getErrorMessage(e));

                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (getView() == null) {
                            return;
                        }
                        Logger.log("addFeedBackType  onSuccess==" + new Gson().toJson(commonBean));
                        int respCode = commonBean.getCode();
                        Boolean handResult = handleResponseCode(respCode);
                        // A null result ends handling without notifying the view. The view is
                        // checked again because handleResponseCode runs between the two checks.
                        if (handResult == null || getView() == null) {
                            return;
                        }
                        if (!handResult) {
                            //自定义的异常消息
                            getView().onCommitFailed(commonBean.getMsg());
                            return;
                        }
                        getView().onSubmitSuccess();
                    }
                });
    }

    public void loadFeedBackTypes() {
        if (!isViewAttached()) {
            return;
        }
        SubscriptionUtils.unsubscribeIfNeeded(typeListSubscription);
        JSONObject jsonObject = new JSONObject();
        // Asking for page 1 with a page size of 999999 gets every type in one response, so this
        // presenter does no paging.
        jsonObject.put("pageNumber", 1);
        jsonObject.put("pageSize", 999999);
        typeListSubscription = model.getFeedBackTypeList(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<FeedBackTypeListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("getFeedBackTypeList  onError  error==:" + e.getMessage());
                        if (getView() == null) {
                            return;
                        }
                        getView().onRequestFailed(BasePresenter.getNetworkErrorMessage());
                    }

                    @Override
                    public void onNext(FeedBackTypeListBean feedBackTypeListBean) {
                        if (getView() == null) {
                            return;
                        }
                        Logger.log("getFeedBackTypeList  onSuccess==" + new Gson().toJson(feedBackTypeListBean));
                        int respCode = feedBackTypeListBean.getCode();
                        // The data list is read before the code check but reaches the view only
                        // when handResult is true.
                        List<FeedBackTypeListBean.DataBean> typesArray = feedBackTypeListBean.getData();
                        Boolean handResult = handleResponseCode(respCode);
                        if (handResult == null || getView() == null) {
                            return;
                        }
                        if (!handResult) {
                            //自定义的异常消息
                            getView().onRequestFailed(feedBackTypeListBean.getMsg());
                            return;
                        }
                        getView().onTypesLoaded(typesArray);
                    }
                });
    }

    @Override
    public void detachView() {
        // The base detach runs first. Then both subscriptions are cancelled so no callback fires
        // for a view that has gone away.
        super.detachView();
        if (typeListSubscription != null) {
            typeListSubscription.unsubscribe();
        }
        if (addSubscription != null) {
            addSubscription.unsubscribe();
        }
    }
}
