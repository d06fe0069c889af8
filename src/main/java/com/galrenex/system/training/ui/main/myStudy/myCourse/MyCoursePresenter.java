/*
 * Loads the user's own course list a page at a time and submits evaluations, delivering results to
 * an attached MyCourseView on the main thread. reloadList is the entry for paging and always sends
 * no keyword, the default page size and no recent flag. The page position lives in pageNumber,
 * which a reload resets and only a successful response advances, so a failed load-more can be
 * retried for the same page. Each request cancels its own earlier subscription first, and
 * detachView cancels all of them so no callback reaches a departed view.
 */
package com.galrenex.system.training.ui.main.myStudy.myCourse;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.bean.SelectPageByOwnerListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MyCoursePresenter extends BasePresenter<MyCourseView> {
    /**
     * Current course-list request; replaced on each load so a newer page request supersedes one
     * still in flight.
     */
    private Subscription listSubscription;
    private Subscription pendingSubscription;
    /**
     * Current evaluation submission; a new submission cancels the previous one.
     */
    private Subscription evaluationSubscription;
    /**
     * 1-based number of the last requested page. A reload resets it and each successful load-more
     * advances it by one.
     */
    private int pageNumber = 1;

    public MyCoursePresenter(TrainingRepository model, RxBus eventBus) {
        super(model, eventBus);
    }

    /**
     * 分页获取本人的课程列表
     */
    private void loadRecords(boolean isReload, String keyWord, Integer pageSize, boolean getRecent) {
        // With no view attached nothing is sent and pageNumber is left unchanged.
        if (!isViewAttached()) {
            return;
        }

        // Cancelling first means a reload started during a load-more drops the older response, so
        // pages cannot arrive out of order.
        SubscriptionUtils.unsubscribeIfNeeded(listSubscription);
        JSONObject jsonObject = new JSONObject();
        // A reload resets pageNumber before the request is sent; a load-more advances it only when
        // its page arrives.
        final int requestedPage;
        if (isReload) {
            pageNumber = 1;
            requestedPage = 1;
        } else {
            // Example: after page 1 has loaded, pageNumber is 1 and load-more requests page 2; if
            // that request fails, pageNumber stays 1 and the next load-more asks for page 2 again.
            requestedPage = pageNumber + 1;
        }
        if (keyWord != null) {
            jsonObject.put("keyWord", keyWord);
        }
        jsonObject.put("pageNumber", requestedPage);
        // recentFlag is sent only on request; reloadList never asks for it, so those requests omit
        // the flag.
        if (getRecent) {
            jsonObject.put("recentFlag", "1");
        }
        if (pageSize != null) {
            jsonObject.put("pageSize", pageSize);
        } else {
            // Defaults to 10 records per page when no size is given.
            jsonObject.put("pageSize", 10);
        }
        Logger.log("getSelectPageByOwner  jsonObject==" + jsonObject.toJSONString());
        listSubscription = model.getSelectPageByOwnerList(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber<SelectPageByOwnerListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            Logger.log("getSelectPageByOwner  onError==" + e.getMessage());
                            getView().showLoadError(BasePresenter.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(SelectPageByOwnerListBean courseListBean) {
                        if (getView() == null) {
                            return;
                        }
                        // handleResponseCode returns a Boolean that may be null; only an explicit
                        // true counts as success, so null is treated as failure.
                        Boolean success = handleResponseCode(courseListBean.getCode());
                        Logger.log("getSelectPageByOwner  onNext==" + new Gson().toJson(courseListBean));
                        if (success != null && success) {
                            // Committing the page number inside the success branch is what keeps a
                            // failed or cancelled load-more from skipping a page.
                            pageNumber = requestedPage;
                            SelectPageByOwnerListBean.DataBean data = courseListBean.getData();
                            int pages = data.getPages();
                            int current = data.getCurrent();
                            // The last-page flag comes from the server's counters: current 3 with
                            // pages 3 gives true, and so does an empty result with pages 0 and
                            // current 1.
                            getView().showCourses(current >= pages, data.getRecords());
                        } else {
                            getView().showLoadError(courseListBean.getMsg());
                        }
                    }

                });
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null checks cover requests that were never started before detach.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        if (pendingSubscription != null) {
            pendingSubscription.unsubscribe();
        }
        if (evaluationSubscription != null) {
            evaluationSubscription.unsubscribe();
        }
    }

    /**
     * 添加评价
     */
    void addEvaluation(String businessType, int businessId, String content, int score, boolean isAnonymous) {
        if (!isViewAttached()) {
            return;
        }
        SubscriptionUtils.unsubscribeIfNeeded(evaluationSubscription);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("businessId", businessId);
        jsonObject.put("content", content);
        jsonObject.put("score", score);
        jsonObject.put("businessType", businessType);
        // Anonymity is sent as the letter Y or N rather than as a boolean.
        jsonObject.put("isAnonymous", isAnonymous?"Y":"N");
        Logger.log("addEvaluation jsonObject==" + jsonObject.toJSONString());
        evaluationSubscription = model.addActivityEvaluation(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            Logger.log("addEvaluation onError==" + e.getMessage());
                            getView().showEvaluationError(BasePresenter.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CommonBean response) {
                        if (getView() != null) {
                            Logger.log("addEvaluation onNext==" + new Gson().toJson(response));
                            int code = response.getCode();
                            Boolean success = handleResponseCode(code);
                            // On success the view is only notified; the presenter does not reload
                            // the course list itself, so any refresh is up to the view.
                            if (success != null && success) {
                                getView().onEvaluationAdded();
                            } else {
                                getView().showEvaluationError(response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * true restarts from page 1; false asks for the page after pageNumber.
     */
    void reloadList(boolean isReload) {
        loadRecords(isReload, null, null, false);
    }
}
