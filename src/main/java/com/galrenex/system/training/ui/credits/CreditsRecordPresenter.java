/*
 * Loads one page of a month's credit records for the attached CreditsRecordView. loadCredits
 * builds the JSON request and keeps the page counter across calls. It also holds the running
 * subscription, so a new load or detachView can cancel it. Results come back on the Android main
 * thread as either showCreditsRecords or showError.
 */
package com.galrenex.system.training.ui.credits;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CreditsRecordBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class CreditsRecordPresenter extends BasePresenter<CreditsRecordView> {
    private Subscription subscription;
    /**
     * Page of the last request: refresh sets it to 1, load more adds 1, and a failed load more
     * takes the 1 back.
     */
    private int pageNumber = 1;

    public CreditsRecordPresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    public void loadCredits(String currentMonth, boolean isRefresh) {
        if (isViewAttached()) {
            SubscriptionUtils.unsubscribeIfNeeded(this.subscription);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("month", currentMonth);
            // Example: after pages 1 and 2, load more asks for 3; if that fails the counter
            // returns to 2, so the next load more asks for 3 again.
            if (isRefresh) {
                pageNumber = 1;
            } else {
                pageNumber++;
            }
            jsonObject.put("pageNumber", pageNumber);
            // Every request asks for 15 records per page.
            jsonObject.put("pageSize", 15);
            Logger.debug("getCurrentMonthCredits  jsonObject==" + jsonObject.toJSONString());
            // Work is subscribed on the io scheduler and delivered on the main thread, so the
            // callbacks can update views directly.
            this.subscription = this.model.getCreditsRecordPage(jsonObject).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<CreditsRecordBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A request error rolls back the page the same way as a rejected response does
                    // below.
                    if (!isRefresh) {
                        pageNumber--;
                    }
                    if (CreditsRecordPresenter.this.getView() != null) {
                        Logger.debug("getCurrentMonthCredits  onError==" + e.getMessage());
                        CreditsRecordPresenter.this.getView().showError(CreditsRecordPresenter.getErrorMessage(e));
                    }
                }

                @Override
                public void onNext(CreditsRecordBean creditsRecordBean) {
                    if (CreditsRecordPresenter.this.getView() != null) {
                        Boolean isSuccess = CreditsRecordPresenter.this.handleResponseCode(creditsRecordBean.getCode());
                        Logger.debug("getCurrentMonthCredits  onNext==" + new Gson().toJson(creditsRecordBean));
                        // A null result from handleResponseCode counts as failure, the same as
                        // false.
                        if (isSuccess != null && isSuccess) {
                            CreditsRecordPresenter.this.getView().showCreditsRecords(creditsRecordBean.getData());
                        } else {
                            if (!isRefresh) {
                                pageNumber--;
                            }
                            CreditsRecordPresenter.this.getView().showError(CreditsRecordPresenter.this.getResponseMessage(creditsRecordBean.getCode(), creditsRecordBean.getMsg()));
                        }
                    }
                }
            });
        }
    }
}
