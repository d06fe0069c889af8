/*
 * Fetches activity detail, lesson study status and share-activity detail from the
 * TrainingRepository and hands each result to the attached CaptureView. Each load method runs its
 * repository call on the RxJava IO scheduler and receives its callbacks on the Android main
 * thread. Each keeps its own Subscription field, so a new request of one kind first cancels the
 * earlier request of that kind only. handleResponseCode decides each outcome: true shows the data,
 * false shows the response message as an error, and null shows nothing, except on the
 * share-activity path where null is treated like false. detachView cancels all three
 * subscriptions.
 */
package com.galrenex.system.training.ui.capture;

import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.ActivityBean;
import com.cysator.riverchief.framework.bean.LessonStudyStatusBean;
import com.cysator.riverchief.framework.bean.ShareAcitityDetailBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;
import com.umeng.commonsdk.statistics.common.MLog;

import rx.Subscription;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class CapturePresenter extends BasePresenter<CaptureView> {

    /**
     * One subscription per request kind, each null until its first load and never reset after it
     * completes, which is why the cancel calls null-check them.
     */
    private Subscription lessonStatusSubscription;
    private Subscription activityDetailSubscription;
    private Subscription shareActivitySubscription;



    /**
     * <p>Instantiates a new presenter with the provided data repository and
     * {@code RxBus}.</p>
     *
     * @param model the repository of data
     * @param rxBus the rx bus instance
     */
    CapturePresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }

    /**
     * super.detachView() runs first, then every outstanding request is cancelled so its callbacks
     * stop being delivered to a view that is gone.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (lessonStatusSubscription != null) {
            lessonStatusSubscription.unsubscribe();
        }
        if (activityDetailSubscription != null) {
            activityDetailSubscription.unsubscribe();
        }
        if (shareActivitySubscription != null) {
            shareActivitySubscription.unsubscribe();
        }

    }

    /**
     * 获取活动信息
     *
     * @param activityId
     */
    void loadActivityDetail(int activityId) {

        // Without an attached view the method returns before cancelling anything, so an earlier
        // activity request keeps running.
        if (!isViewAttached())
            return;
        // This must happen before the field is overwritten below; after that the earlier request
        // can no longer be reached to cancel it.
        SubscriptionUtils.unsubscribeIfNeeded(activityDetailSubscription);

        // subscribeOn(Schedulers.io()) moves the repository call off the main thread whatever its
        // place in the chain, while observeOn(mainThread) runs every callback below on the main
        // thread, where the view may be touched.
        activityDetailSubscription = model.getActivityDetail(activityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ActivityBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {

                        // Logging comes before the view check, so failures are logged even after
                        // the view has gone; the text shown comes from getErrorMessage(error)
                        // rather than the raw message.
                        Logger.log("getActivityDetail  onError  error==:" + error.getMessage());
                        if (getView() != null) {
                            getView().showActivityError(getErrorMessage(error));
                        }
                    }

                    @Override
                    public void onNext(ActivityBean response) {

                        // Serializes the whole response to JSON for the log on every success,
                        // before the view is checked.
                        Logger.log("getActivityDetail  onSuccess==" + new Gson().toJson(response));
                        int code = response.getCode();
                        // Example: if handleResponseCode(code) gives false, the view gets
                        // showActivityError with response.getMsg() rather than a network error
                        // text; true gives showActivityDetail(response); null leaves the view
                        // untouched.
                        Boolean handled = handleResponseCode(code);

                        if (handled != null) {
                            if (getView() == null) {
                                return;
                            }

                            if (handled) {
                                getView().showActivityDetail(response);
                            } else {
                                getView().showActivityError(response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 查询课程学习状态
     *
     * @param lessonId
     */
    void loadLessonStudyStatus(String lessonId) {

        if (!isViewAttached())
            return;
        SubscriptionUtils.unsubscribeIfNeeded(lessonStatusSubscription);

        lessonStatusSubscription = model.getLessonStudyStatus(lessonId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<LessonStudyStatusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {

                        // Unlike the activity path, this failure is logged only while a view
                        // exists.
                        if (getView() != null) {
                            getView().showLessonStatusError(getErrorMessage(error));

                            Logger.log("getLessonStudyStatus " + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(LessonStudyStatusBean response) {

                        // Everything here, including the debug log and the code check, is skipped
                        // once the view is gone.
                        if (getView() != null) {
                            MLog.d("getLessonStudyStatus onNext lessonStudyStatusBean==" + new Gson().toJson(response));

                            int code = response.getCode();
                            Boolean handled = handleResponseCode(code);

                            if (handled != null) {
                                if (handled) {
                                    // Only the data part of the response is passed on, while the
                                    // activity and share paths pass the whole bean.
                                    getView().showLessonStudyStatus(response.getData());

                                } else {
                                    getView().showLessonStatusError(response.getMsg());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 查询活动信息
     *
     * @param activityId
     */
    void loadShareActivityDetail(int activityId) {

        // No isViewAttached guard here: the request is sent even with no view, and only the
        // callbacks below check getView.
        SubscriptionUtils.unsubscribeIfNeeded(shareActivitySubscription);
        Logger.log("getShareActivityDetail  id==:" + activityId);
        // The int id is sent as its decimal String, e.g. 42 becomes "42", because the repository
        // method takes a String.
        shareActivitySubscription = model.getShareActivityDetail(String.valueOf(activityId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ShareAcitityDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {

                        if (getView() != null) {
                            Logger.log("getShareActivityDetail  onError  error==:" + error.getMessage());
                            getView().showShareActivityError(getErrorMessage(error));
                        }
                    }

                    @Override
                    public void onNext(ShareAcitityDetailBean response) {

                        if (getView() != null) {
                            int code = response.getCode();
                            Boolean handled = handleResponseCode(code);

                            // Only an explicit true shows the detail; null and false both show
                            // response.getMsg(). Testing for null first avoids unboxing a null
                            // Boolean.
                            if (handled != null && handled) {
                                getView().showShareActivityDetail(response);

                            } else {
                                getView().showShareActivityError(response.getMsg());
                            }
                        }
                    }
                });
    }

}
