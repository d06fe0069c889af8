/*
 * Loads the user's exam list one page at a time and passes each page, or an error message, to a
 * MyExamView. loadMyExamList(true) starts again at page 1, and loadMyExamList(false) asks for the
 * next page. currentPage is rolled back whenever a load-more fails, so the next call asks for the
 * same page again. Only one request is in flight at a time: each call cancels the last one, and
 * detachView() cancels whatever is still running.
 */
package com.galrenex.system.training.ui.main.myStudy.myExam;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.MyExamListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import rx.Subscription;
import rx.Subscriber;
import rx.schedulers.Schedulers;

class MyExamPresenter extends BasePresenter<MyExamView> {

    /**
     * The request now in flight; it is replaced on every load and cancelled on detach.
     */
    private Subscription subscription;

    /**
     * One-based number of the last page requested.
     */
    private int currentPage = 1;


    public MyExamPresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }

    @Override
    public void detachView() {
        // Cancels the running request so that its callbacks do not arrive after the view has been
        // released.
        super.detachView();
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }

    // 获取列表
    public void loadMyExamList(boolean isRefresh) {
        if (!isViewAttached()) {
            return;
        }
        // Cancels any earlier request so that results from a previous page or refresh cannot
        // arrive after this one.
        SubscriptionUtils.unsubscribeIfNeeded(subscription);
        JSONObject jsonObject = new JSONObject();
        // For example, after pages 1 to 3 have been shown, a load-more asks for page 4, while a
        // refresh asks for page 1.
        if (isRefresh) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        jsonObject.put("pageNumber", currentPage);
        jsonObject.put("pageSize", 10);
        jsonObject.put("bizType", "FROM_TRAINING_SYSTEM");
        Logger.log("getMyExamList  jsonObject==" + jsonObject.toJSONString());
        // The network work runs on the io scheduler, and the results are delivered on the Android
        // main thread so that the callbacks can touch views.
        subscription = model.getMyExamPage(jsonObject)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyExamListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            Logger.log("getMyExamList  onError==" + e.getMessage());
                            getView().showError(getNetworkErrorMessage());
                        }
                        // Takes back the increment, so that a failed request for page 4 leaves
                        // currentPage at 3 and the next load-more asks for page 4 again.
                        if (!isRefresh) {
                            currentPage--;
                        }
                    }

                    @Override
                    public void onNext(MyExamListBean examListBean) {
                        if (getView() != null) {
                            // A null result from handleResponseCode is treated the same as a
                            // failed response code.
                            Boolean handle = handleResponseCode(examListBean.getCode());
                            Logger.log("getMyExamList  onNext==" + new Gson().toJson(examListBean));
                            if (handle != null && handle) {
                                MyExamListBean.DataBean data = examListBean.getData();
                                int pages = data.getPages();
                                int current = data.getCurrent();
                                // For example, with current 3 and pages 3 this is true, which
                                // tells the view that this page is the last one and no more should
                                // be loaded.
                                boolean fullPage = current >= pages;
                                getView().showExams(examListBean.getData().getRecords(), fullPage, isRefresh);
                            } else {
                                if (!isRefresh) {
                                    currentPage--;
                                }
                                getView().showError(examListBean.getMsg());
                            }
                        }
                    }
                });
    }
}
