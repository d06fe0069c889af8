/*
 * Loads share activities page by page for the search fragment and hands the results back through
 * SearchShareView. loadShareList builds a JSON request from the page counter, keyword and sort
 * key, runs it on the io scheduler and delivers the reply on the main thread. The pageNumber field
 * is the state shared between calls: a refresh resets it, a load-more moves it forward and a
 * failed load-more moves it back. detachView cancels the current subscription.
 */
package com.galrenex.system.training.ui.search.searchresult.share;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.ShareActivityAllListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import java.util.List;

import rx.Subscription;
import rx.Subscriber;
import rx.schedulers.Schedulers;

class SearchSharePresenter extends BasePresenter<SearchShareView> {

    /**
     * Holds only the latest request, replaced each time loadShareList runs.
     */
    private Subscription subscription;
    /**
     * Last page requested, starting at 1; the server's current page decides when loading stops.
     */
    private int pageNumber = 1;

    public SearchSharePresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }


    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }


    /**
     * Any pending request is cancelled first, so a refresh overrides an unfinished page load.
     * Load-more advances the counter before sending, and the counter is stepped back if the
     * request fails.
     */
    public void loadShareList(final boolean isRefresh, String shareName, String order) {

        // Without an attached view nothing is sent and the counter does not move.
        if (!isViewAttached()) return;
        SubscriptionUtils.unsubscribeIfNeeded(subscription);
        JSONObject hashMap = new JSONObject();

        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber = pageNumber + 1;
        }
        hashMap.put("pageNumber", pageNumber);
        // The page size is fixed at 10 records per request.
        hashMap.put("pageSize", 10);
        // A null keyword or order leaves that field out of the request instead of sending null.
        if (shareName != null) {
            hashMap.put("shareName", shareName);
        }
        if (order != null) {
            hashMap.put("orderBy", order);
        }

        Logger.log("getAllShareActivityList  JSONObject==" + hashMap.toJSONString());

        // Work runs on the io scheduler and callbacks arrive on the Android main thread, so the
        // view methods run on the UI thread.
        subscription = model.getShareActivityAllPage(hashMap)

                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ShareActivityAllListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("getAllShareActivityList  onError  error==:" + e.getMessage());
                        // Undoes the load-more step so the next load-more asks for the same page
                        // again. Example: pages 1 and 2 are loaded, load-more sets 3 and fails,
                        // the counter goes back to 2, and the next attempt asks for 3.
                        if (!isRefresh) {
                            pageNumber = pageNumber - 1;
                        }
                        if (getView() != null) {
                            getView().showError(BasePresenter.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(ShareActivityAllListBean bean) {
                        if (getView() != null) {
                            Logger.log("getAllShareActivityList  onSuccess==" + new Gson().toJson(bean));
                            int code = bean.getCode();
                            // A null result from handleResponseCode is treated as a failure.
                            Boolean isSuccess = handleResponseCode(code);
                            if (isSuccess != null && isSuccess) {
                                ShareActivityAllListBean.DataBean dataBean = bean.getData();
                                List<ShareActivityAllListBean.DataBean.RecordsBean> shareInfoBeanList = dataBean.getRecords();
                                // This local shadows the field; the reply's current page and total
                                // page count decide noMoreData, so current 3 of 3 pages gives
                                // true. The field is not updated from the reply.
                                int pageNumber = dataBean.getCurrent();
                                int totalPageNumber = dataBean.getPages();
                                getView().showRecords(pageNumber >= totalPageNumber, shareInfoBeanList);
                            } else {
                                // Outside the success block the field is in scope again, so a
                                // rejected load-more is rolled back as in onError.
                                if (!isRefresh) {
                                    pageNumber = pageNumber - 1;
                                }
                                getView().showError(bean.getMsg());
                            }
                        }
                    }
                });
    }


}
