/*
 * Loads one page of feedback records for a FeedBackListView through the repository and reports the
 * result on the main thread. pageNumber is the state shared across calls: a refresh resets it to
 * 1, a load-more advances it, and a failed load-more moves it back so the same page is requested
 * next time. Only the latest request is kept in subscription, which detachView unsubscribes.
 */
package com.galrenex.system.training.ui.feedback;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.FeedBackListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class FeedBackListPresenter extends BasePresenter<FeedBackListView> {

    private Subscription subscription;
    /**
     * The page most recently requested, starting at 1.
     */
    private int pageNumber = 1;

    public FeedBackListPresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }


    public void loadFeedBackList(boolean needRefresh, boolean isSelf) {
        // Without an attached view, no request is made and pageNumber is left unchanged.
        if (!isViewAttached()) {
            return;
        }
        // The previous request is handed to SubscriptionUtils before the field is overwritten by
        // the new one.
        SubscriptionUtils.unsubscribeIfNeeded(subscription);
        JSONObject params = new JSONObject();
        if (needRefresh) {
            pageNumber = 1;
        } else {
            // Example: after pages 1 and 2 have loaded, a load-more asks for page 3; if it fails,
            // the error paths bring the counter back to 2.
            pageNumber++;
        }
        params.put("pageNumber", pageNumber);
        params.put("pageSize", 10);
        // Work is subscribed on the io scheduler and results are delivered on Android's main
        // thread, where the view methods touch the UI.
        subscription = model.getFeedBackList(params, isSelf)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<FeedBackListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("getFeedBackList  onError  error==:" + e.getMessage());
                        // A failed refresh keeps pageNumber at 1; only load-more rolls back.
                        if (!needRefresh) {
                            pageNumber--;
                        }
                        if (getView() != null) {
                            getView().onLoadFailed(getNetworkErrorMessage());
                        }
                    }

                    @Override
                    public void onNext(FeedBackListBean bean) {
                        if (getView() == null) {
                            return;
                        }
                        Logger.log("getFeedBackList  onSuccess==" + new Gson().toJson(bean));
                        int code = bean.getCode();
                        FeedBackListBean.DataBean data = bean.getData();
                        Boolean flag = handleResponseCode(code);
                        // A null flag, or a success with missing data, calls neither view method.
                        if (flag != null && getView() != null && (!flag || data != null)) {
                            if (flag) {
                                int allPages = data.getPages();
                                int currentPage = data.getCurrent();
                                //获取数据成功.
                                boolean lastPage = currentPage >= allPages;
                                getView().onLoadSucceed(lastPage, data.getRecords());
                            } else {
                                //获取数据失败
                                if (!needRefresh) {
                                    pageNumber--;
                                }
                                getView().onLoadFailed(bean.getMsg());
                            }
                        }
                    }
                });
    }
}
