/*
 * Loads the home-page score, covering total and today's credits, from the repository for a
 * MyStudyView. Each loadTodayCredits call cancels the previous request, runs the new one on the IO
 * scheduler and delivers results on the main thread. detachView cancels whatever is still running.
 */
package com.galrenex.system.training.ui.main.myStudy;

import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CreditsToadayBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import rx.Subscription;
import rx.Subscriber;
import rx.schedulers.Schedulers;

class TodayCreditsPresenter extends BasePresenter<MyStudyView> {
    /**
     * Holds the latest request; null only before the first load.
     */
    private Subscription subscription;

    public TodayCreditsPresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null)
            subscription.unsubscribe();
    }

    public void loadTodayCredits() {
        // Does nothing when no view is attached, and leaves any earlier subscription untouched.
        if (!isViewAttached()) return;
        SubscriptionUtils.unsubscribeIfNeeded(subscription);
        subscription = model.getHomePageScore()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CreditsToadayBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view can be gone by the time an error arrives, so this check avoids
                        // calling a detached view.
                        if (getView() != null) {
                            Logger.log("getTodayCredits  onError==" + e.getMessage());
                            getView().showMessage(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CreditsToadayBean todayCreditsBean) {
                        if (getView() != null) {
                            // Both a null and a false result from handleResponseCode send the
                            // server message instead of data.
                            Boolean isSucess = handleResponseCode(todayCreditsBean.getCode());
                            Logger.log("getTodayCredits  onNext==" + new Gson().toJson(todayCreditsBean));
                            if (isSucess != null && isSucess) {
                                // getData may be null; the fragment ignores a null data bean.
                                getView().showTodayCredits(todayCreditsBean.getData());
                            } else {
                                getView().showMessage(todayCreditsBean.getMsg());
                            }
                        }
                    }
                });

    }
}
