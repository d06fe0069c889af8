/*
 * Loads one page of the user's course browse records, filtered by keyword, and hands it to a
 * CourseBrowseView with a flag saying whether it is the last page. pageNumber is kept across
 * calls: a refresh resets it to 1 and any other call advances it. A failed non-refresh load steps
 * it back, so the next attempt asks for the same page again. Each call cancels the previous
 * request held in subscription, and detachView cancels the last one.
 */
package com.galrenex.system.training.ui.main.my;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CouseBrowseRecordsBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseBrowsePresenter extends BasePresenter<CourseBrowseView> {
    private Subscription subscription;
    /**
     * Page last requested; it starts at 1 and is shared by loadRecords and its callbacks.
     */
    private int pageNumber = 1;

    public CourseBrowsePresenter(TrainingRepository repository, RxBus rxBus) {
        super(repository, rxBus);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * @param keyword       搜索关键字
     * @param isRecentCalss true：每页6条
     *                      false：每页10条
     * @param refresh       true：从第一页开始加载
     */
    public void loadRecords(String keyword, boolean isRecentCalss, boolean refresh) {
        if (!isViewAttached()) {
            return;
        }
        SubscriptionUtils.unsubscribeIfNeeded(subscription);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("keyWord", keyword);
        // Example: calls with refresh true, false, false request pages 1, 2 and 3; if page 3
        // fails, pageNumber drops back to 2 and the next non-refresh call asks for page 3 again.
        if (refresh) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        jsonObject.put("pageNumber", pageNumber);
        // Page size is 6 when isRecentCalss is true and 10 otherwise.
        if (isRecentCalss) {
            jsonObject.put("pageSize", 6);
        } else {
            jsonObject.put("pageSize", 10);
        }
        Logger.log("getCoureBrowseRecords  jsonObject==" + jsonObject.toJSONString());
        subscription = model.getCourseBrowseRecordPage(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CouseBrowseRecordsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment made by a failed paging call, while a refresh stays
                        // on page 1. This runs even when the view has gone.
                        if (!refresh) {
                            pageNumber--;
                        }
                        if (getView() != null) {
                            Logger.log("getCoureBrowseRecords onError==" + e.getMessage());
                            getView().onRecordsError(BasePresenter.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CouseBrowseRecordsBean commonBean) {
                        if (getView() != null) {
                            Logger.log("getCoureBrowseRecords onNext commonBean==" + new Gson().toJson(commonBean));
                            int status = commonBean.getCode();
                            Boolean mark = handleResponseCode(status);
                            if (mark != null && mark) {
                                CouseBrowseRecordsBean.DataBean dataBean = commonBean.getData();
                                // isLastPage is current >= pages: page 3 of 3 gives true, and page
                                // 2 of 3 gives false.
                                int total = dataBean.getPages();
                                int current = dataBean.getCurrent();
                                getView().onRecordsLoaded(current >= total, dataBean.getRecords());
                            } else {
                                // A failure code from the server also rolls back the page, but
                                // only while a view is attached, because this branch sits inside
                                // the view check.
                                if (!refresh) {
                                    pageNumber--;
                                }
                                getView().onRecordsError(commonBean.getMsg());
                            }
                        }
                    }
                });
    }
}
