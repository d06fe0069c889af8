/*
 * Loads one feedback entry's detail from the repository and hands the result to the attached view.
 * Each load cancels the previous request, so only the latest response reaches the view. The
 * request runs on the io scheduler and its result is delivered on the main thread. detachView
 * cancels any request still in flight.
 */
package com.galrenex.system.training.ui.feedback.detail;

import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.FeedBackDetailBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class FeedBackDetailPresenter extends BasePresenter<FeedBackDetailView> {
    /**
     * Most recent detail request, replaced on each load and cancelled on detach.
     */
    private Subscription subscription;

    public FeedBackDetailPresenter(TrainingRepository trainingRepository, RxBus rxBus) {
        super(trainingRepository, rxBus);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void loadFeedBackDetail(String feedbackId) {
        // With no attached view the call does nothing and starts no request.
        if (!isViewAttached()) {
            return;
        }
        // Cancelling first means that when loads are repeated quickly, only the last one delivers
        // a result.
        SubscriptionUtils.unsubscribeIfNeeded(subscription);
        // Network work runs on the io scheduler and callbacks run on the main thread, so the view
        // methods below are called on the UI thread.
        subscription = model.getFeedBackDetail(feedbackId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<FeedBackDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                Logger.log("getFeedBackDetail  onError  error==:" + e.getMessage());
                // The view may have detached while the request ran, hence the null check before
                // showing the network error message.
                if (getView() != null) getView().showError(getNetworkErrorMessage());
            }

            @Override
            public void onNext(FeedBackDetailBean mBean) {
                if (getView() == null)
                    return;
                Logger.log("getFeedBackDetail  onSuccess==" + new Gson().toJson(mBean));
                int code = mBean.getCode();
                FeedBackDetailBean.DataBean datasBean = mBean.getData();
                // handleResponseCode gives three outcomes: null stops here, true shows the data
                // and false shows the server message. Because the null-data check comes before
                // that choice, a false code with no data shows nothing.
                Boolean claim = handleResponseCode(code);
                if (claim == null || getView() == null) {
                    return;
                }
                if (datasBean == null)
                    return;
                if (claim) {
                    getView().showDetail(datasBean);
                } else {
                    getView().showError(mBean.getMsg());
                }
            }
        });

    }
}
