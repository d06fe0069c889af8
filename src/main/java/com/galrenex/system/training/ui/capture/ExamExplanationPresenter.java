/*
 * Loads the exam explanation for a lesson from the TrainingRepository and passes its data part, or
 * an error text, to the attached ExamExplanationView. The request runs on the RxJava IO scheduler
 * with callbacks on the Android main thread. A single Subscription field lets a new call cancel
 * the previous one, and detachView cancels it. handleResponseCode decides the outcome: true shows
 * the data, false shows the response message, and null shows nothing.
 */
package com.galrenex.system.training.ui.capture;

import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.ExamExplanationBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;
import com.umeng.commonsdk.statistics.common.MLog;

import rx.Subscription;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

class ExamExplanationPresenter extends BasePresenter<ExamExplanationView> {

    /**
     * Null until the first load, replaced on each later load and not cleared when a request
     * completes.
     */
    private Subscription examExplanationSubscription;



    /**
     * <p>Instantiates a new presenter with the provided data repository and
     * {@code RxBus}.</p>
     *
     * @param model the repository of data
     * @param rxBus the rx bus instance
     */
    public ExamExplanationPresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }

    @Override
    public void detachView() {
        // The base detach runs first; cancelling afterwards stops a pending explanation request
        // from reaching the view.
        super.detachView();
        if (examExplanationSubscription != null) {
            examExplanationSubscription.unsubscribe();
        }

    }

    /**
     * 查看试卷解析
     *
     * @param lessonId
     */
    void loadExamExplanation(int lessonId) {

        // With no view attached the call returns before cancelling or sending anything.
        if (!isViewAttached())
            return;
        SubscriptionUtils.unsubscribeIfNeeded(examExplanationSubscription);

        examExplanationSubscription = model.getExamExplanation(lessonId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ExamExplanationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {

                        if (getView() != null) {
                            // The text shown is always the generic getNetworkErrorMessage(),
                            // whatever the Throwable was; its own message only goes to the log.
                            getView().showExamExplanationError(getNetworkErrorMessage());

                            Logger.log("getExamExplanation " + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ExamExplanationBean response) {

                        if (getView() != null) {
                            MLog.d("getExamExplanation onNext lessonStudyStatusBean==" + new Gson().toJson(response));

                            int code = response.getCode();
                            // Example: true gives showExamExplanation(response.getData()), false
                            // gives showExamExplanationError(response.getMsg()), and null leaves
                            // the view untouched.
                            Boolean handled = handleResponseCode(code);

                            if (handled != null) {
                                if (handled) {
                                    getView().showExamExplanation(response.getData());
                                } else {
                                    getView().showExamExplanationError(response.getMsg());
                                }
                            }
                        }
                    }
                });
    }

}
