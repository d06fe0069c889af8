/*
 * Loads the paged knowledge-base list and the list of knowledge types for the attached view,
 * running each request on an IO thread and delivering results on the main thread. Each request
 * kind has its own subscription. Starting a load cancels the previous one of the same kind, and
 * detachView cancels both. The list request's page fields depend on whether the call is a refresh,
 * a new search or a next-page load, and pageNumber tracks how far paging has gone. Responses pass
 * through handleResponseCode before reaching showList, showTypes or their error methods.
 */
package com.galrenex.system.training.ui.main.knowledge;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.KnowledgeBaseListBean;
import com.cysator.riverchief.framework.bean.KnowledgeTypeListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KnowledgePresenter extends BasePresenter<KnowledgeView> {
    /**
     * The highest page loaded so far. Refresh calls leave it unchanged, and it is rolled back when
     * a next-page load fails.
     */
    private int pageNumber = 1;
    private Subscription listSubscription;
    private Subscription typeSubscription;

    public KnowledgePresenter(TrainingRepository trainingRepository, RxBus rxBus) {
        super(trainingRepository, rxBus);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing drops in-flight callbacks, so no result arrives after the view is gone.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        if (typeSubscription != null) {
            typeSubscription.unsubscribe();
        }
    }

    /**
     * refresh overrides search for paging. An empty or null key or type is left out of the
     * request.
     */
    public void loadKnowledgeList(final boolean refresh, final boolean search, String key, String type) {
        if (!isViewAttached()) return;
        // Cancels any list request still in flight, so an older response cannot overwrite this
        // one.
        SubscriptionUtils.unsubscribeIfNeeded(listSubscription);
        JSONObject object = new JSONObject();
        // A refresh refetches everything shown so far in one request. For example, with pageNumber
        // 3 it asks for page 1 with pageSize 30.
        if (refresh) {
            object.put("pageNumber", 1);//下拉刷新停留在第一页
            object.put("pageSize", pageNumber * 10);
        } else {
            // A search restarts at page 1. Otherwise pageNumber advances before the request, so
            // after page 2 the next call asks for page 3.
            if (search) {
                pageNumber = 1;
            } else {
                pageNumber = pageNumber + 1;
            }
            object.put("pageNumber", pageNumber);
            object.put("pageSize", 10);
        }
        object.put("source", "training");
        object.put("orderBy", "pageviews");
        object.put("orderDirection", "desc");
        if (!TextUtils.isEmpty(key)) {
            object.put("keyword", key);
        }
        if (!TextUtils.isEmpty(type)) {
            object.put("type", type);
        }
        Logger.log("getKnowledgeList  JSONObject==" + object.toJSONString());
        listSubscription = model.getKnowledgeBaseList(object)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<KnowledgeBaseListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        Logger.log("getKnowledgeList  onError  error==:" + error.getMessage());
                        // Only a next-page load advanced pageNumber, so only that case steps it
                        // back and lets the same page be requested again.
                        if (!refresh && !search) {
                            pageNumber = pageNumber - 1;
                        }
                        if (getView() == null) return;
                        getView().showError(getNetworkErrorMessage());
                    }

                    @Override
                    public void onNext(KnowledgeBaseListBean result) {
                        if (getView() == null) return;
                        Logger.log("getKnowledgeList  onSuccess==" + new Gson().toJson(result));
                        int code = result.getCode();
                        KnowledgeBaseListBean.DataBean data = result.getData();
                        Boolean handleEventCode = KnowledgePresenter.this.handleResponseCode(code);
                        // Stops without updating the view when handleResponseCode returns null, or
                        // when it reports success but data is missing.
                        if (handleEventCode == null || getView() == null || (handleEventCode && data == null)) {
                            return;
                        }
                        if (handleEventCode) {
                            int pages = data.getPages();
                            int currentPage = data.getCurrent();
                            // For example, current 3 of 3 pages gives true; a total of 0 pages
                            // also counts as the last page.
                            boolean isLastPage = (currentPage >= pages);
                            getView().showList(refresh, isLastPage, data.getRecords());
                        } else {
                            getView().showError(result.getMsg());
                        }
                    }
                });
    }

    public void loadKnowledgeTypes() {
        if (!isViewAttached()) return;
        // Uses its own subscription, so list and type requests never cancel each other.
        SubscriptionUtils.unsubscribeIfNeeded(typeSubscription);
        typeSubscription = model.getKnowledgeTypeList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<KnowledgeTypeListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        Logger.log("getKnowledgeType  onError  error==:" + error.getMessage());
                        if (getView() == null) return;
                        getView().showTypeError(getNetworkErrorMessage());
                    }

                    @Override
                    public void onNext(KnowledgeTypeListBean result) {
                        if (getView() == null) return;
                        Logger.log("getKnowledgeType  onSuccess==" + new Gson().toJson(result));
                        int code = result.getCode();
                        List<KnowledgeTypeListBean.DataBean> data = result.getData();
                        Boolean handleEventCode = KnowledgePresenter.this.handleResponseCode(code);
                        if (handleEventCode == null || getView() == null || (handleEventCode && data == null)) {
                            return;
                        }
                        if (handleEventCode) {
                            getView().showTypes(data);
                        } else {
                            getView().showTypeError(result.getMsg());
                        }
                    }
                });
    }
}
