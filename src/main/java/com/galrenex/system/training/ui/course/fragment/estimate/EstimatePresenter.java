/*
 * Runs the two network calls behind the evaluation list: adding one evaluation and fetching one
 * page of evaluations. Each call builds a JSON body, replaces its previous subscription, runs the
 * request on an io thread and reports on the main thread through the attached EstimateView.
 * pageNumber is the only paging state and records the last page that loaded successfully;
 * detachView cancels both subscriptions.
 */
package com.galrenex.system.training.ui.course.fragment.estimate;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.bean.EvaluationListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EstimatePresenter extends BasePresenter<EstimateView> {
    /**
     * One subscription per request kind, so a new request of one kind leaves the other running.
     */
    private Subscription pagerSubscription;
    private Subscription addSubscription;
    private int pageNumber = 1;

    public EstimatePresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }


    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing keeps results that arrive after detach from calling the view.
        if (pagerSubscription != null) {
            pagerSubscription.unsubscribe();
        }

        if (addSubscription != null) {
            addSubscription.unsubscribe();
        }
    }

    /**
     * 添加评价
     *
     * @param businessType 业务类型
     * @param businessId   业务ID
     * @param content      评价内容
     * @param score        评分
     * @param isAnonymous  是否匿名，提交为 Y/N
     */
    void addEvaluation(String businessType, int businessId, String content, int score, boolean isAnonymous) {
        // Without an attached view no request is sent and nothing is reported.
        if (!isViewAttached()) {
            return;
        }
        SubscriptionUtils.unsubscribeIfNeeded(addSubscription);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("businessId", businessId);
        jsonObject.put("content", content);
        jsonObject.put("score", score);
        jsonObject.put("businessType", businessType);
        jsonObject.put("isAnonymous", isAnonymous ? "Y" : "N");

        Logger.log("addEvaluation jsonObject==" + jsonObject.toJSONString());

        // observeOn the main thread lets the callbacks touch views, while subscribeOn io keeps the
        // request off the main thread.
        addSubscription = model.addActivityEvaluation(jsonObject).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            Logger.log("addEvaluation onError==" + e.getMessage());
                            getView().showMessage(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CommonBean responseBody) {
                        if (getView() != null) {

                            Logger.log("addEvaluation onNext==" + new Gson().toJson(responseBody));

                            int code = responseBody.getCode();
                            // A null or false result from handleResponseCode goes to showMessage
                            // with the server code and msg; only true reports success.
                            Boolean success = handleResponseCode(code);
                            if (success != null && success) {
                                getView().onAddSuccess();
                            } else {
                                getView().showMessage(getResponseMessage(responseBody.getCode(), responseBody.getMsg()));
                            }
                        }
                    }
                });
    }


    /**
     * 获取评价分页
     *
     * @param isRefresh    是否刷新（从第一页开始）
     * @param businessType 业务类型
     * @param businessId   业务ID
     */
    public void loadEvaluations(boolean isRefresh, String businessType, int businessId) {
        if (!isViewAttached()) {
            return;
        }
        // The previous page subscription is passed to SubscriptionUtils.unsubscribeIfNeeded before
        // the field is overwritten, so the field holds only the newest page request.
        SubscriptionUtils.unsubscribeIfNeeded(pagerSubscription);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("businessId", businessId);
        jsonObject.put("businessType", businessType);

        // Page size is fixed at 10 records.
        jsonObject.put("pageSize", 10);

        // The counter moves only when the request succeeds. A refresh sends 1,
        // and two load-mores after it send 2, then 3.
        final int requestPage = isRefresh ? 1 : pageNumber + 1;
        // A failed load leaves pageNumber unchanged, so the next load-more asks for the same page
        // again: with pageNumber 2, a failed request for page 3 is followed by another request for
        // page 3.
        jsonObject.put("pageNumber", requestPage);

        Logger.log("getEvaluationPagers jsonObject==" + jsonObject.toJSONString());

        pagerSubscription = model.getEvaluationPage(jsonObject).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<EvaluationListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            Logger.log("getEvaluationPagers onError==" + e.getMessage());
                            getView().onLoadError(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(EvaluationListBean responseBody) {
                        if (getView() != null) {

                            Logger.log("getEvaluationPagers onNext==" + new Gson().toJson(responseBody));

                            int code = responseBody.getCode();
                            Boolean success = handleResponseCode(code);
                            // When handleResponseCode returns null, neither onLoadSuccess nor
                            // onLoadError is called; a false code or missing data goes to
                            // onLoadError and keeps pageNumber.
                            if (success != null) {
                                if (success && responseBody.getData() != null) {
                                    pageNumber = requestPage;
                                    EvaluationListBean.DataBean dataBean = responseBody.getData();
                                    int current = dataBean.getCurrent();
                                    int pages = dataBean.getPages();
                                    int total = dataBean.getTotal();
                                    // isLastPage is current >= pages: current 3 of 3 pages is the
                                    // last page, and so is current 1 with pages 0 for an empty
                                    // result.
                                    getView().onLoadSuccess(total, current >= pages, responseBody.getData().getRecords());
                                } else {
                                    getView().onLoadError(getResponseMessage(responseBody.getCode(), responseBody.getMsg()));
                                }
                            }
                        }
                    }
                });
    }


}
