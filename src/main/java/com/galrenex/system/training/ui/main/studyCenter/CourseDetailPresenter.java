/*
 * Fetches one course's base info for a detail screen and hands the outcome to the attached
 * CourseDetailView. The request runs on an IO thread and its result is delivered on the Android
 * main thread. Only one request is kept at a time: each load cancels the previous one, and
 * detachView cancels the last. A response whose code passes handleResponseCode goes to
 * showCourseDetail along with the caller's type. Any other code, or a failed request, ends in
 * showError.
 */
package com.galrenex.system.training.ui.main.studyCenter;

import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CoureseDetailBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseDetailPresenter extends BasePresenter<CourseDetailView> {

    /**
     * The one pending course request. It is replaced on every load, so a late answer for an
     * earlier courseId can no longer reach the view.
     */
    private Subscription subscription;

    public CourseDetailPresenter(TrainingRepository model, RxBus mRxBus) {
        super(model, mRxBus);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling here stops a request that is still running from calling back into a view that
        // has been detached.
        if (subscription != null) subscription.unsubscribe();
    }

    public void loadCourseDetail(int courseId, String type) {
        // Without an attached view no request is sent at all.
        if (!isViewAttached()) return;
        SubscriptionUtils.unsubscribeIfNeeded(subscription);
        // The position of subscribeOn in the chain does not matter: the repository call is
        // subscribed on io, and observeOn moves the callbacks to the main thread.
        subscription = model.getCourseBaseInfo(courseId,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CoureseDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view can detach while the request is in flight, so it is checked
                        // again before it is used.
                        if (getView() != null) {
                            Logger.log("getCourseBaseInfo  onError  error==:" + e.getMessage());
                            getView().showError(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CoureseDetailBean coureseDetailBean) {
                        if (getView() != null) {
                            Logger.log("getCourseBaseInfo  onSuccess==" + new Gson().toJson(coureseDetailBean));
                            int code = coureseDetailBean.getCode();
                            Boolean isValid = handleResponseCode(code);
                            // A null result from handleResponseCode counts as failure here, so it
                            // ends in showError like an invalid code.
                            if (isValid != null && isValid) {
                                getView().showCourseDetail(coureseDetailBean, type);
                            } else {
                                getView().showError(getResponseMessage(coureseDetailBean.getCode(), coureseDetailBean.getMsg()));
                            }
                        }
                    }
                });

    }

}
