/*
 * Loads two values for a study-plan screen, whether the user owns activities and a content count,
 * and hands each to a StudyPlanSonView on the main thread. Each load runs its repository call on
 * an io thread and keeps its Subscription in its own field. A new load cancels the previous one of
 * the same kind, and detachView cancels both. Each response goes through handleResponseCode: true
 * delivers the data, false delivers the server message as a failure, and null delivers nothing.
 */
package com.galrenex.system.training.ui.main.home.plan.studyPlanSonFragment;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.google.gson.Gson;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Observer;
import rx.Subscriber;

public class StudyPlanSonPresenter extends BasePresenter<StudyPlanSonView> {
    /**
     * Pending content-count request, replaced by each loadContentCount.
     */
    private Subscription contentSubscription;
    /**
     * Pending own-activity request, replaced by each loadActivityOwn.
     */
    private Subscription ownSubscription;

    public StudyPlanSonPresenter(TrainingRepository model, RxBus rx) {
        super(model, rx);
    }


    @Override
    public void detachView() {
        super.detachView();
        // Cancelling here stops both pending requests once the view is detached.
        if (contentSubscription != null) {
            contentSubscription.unsubscribe();
        }
        if (ownSubscription != null) {
            ownSubscription.unsubscribe();
        }


    }

    public void loadActivityOwn() {
        // With no attached view there is nothing to receive the result, so no request is sent.
        if (!isViewAttached()) {
            return;
        }
        // Cancels a request still in flight so two responses cannot both reach the view.
        SubscriptionUtils.unsubscribeIfNeeded(ownSubscription);


        // subscribeOn puts the repository call on an io thread and observeOn delivers callbacks on
        // the main thread, whatever order the two are chained in.
        ownSubscription = model.getMyActivities()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the view as the text built by getErrorMessage.
                        if (getView() != null) {
                            Logger.debug("getActivityOwn onError " + e.getMessage());
                            getView().onActivityOwnFailed(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CommonBean info) {


                        if (getView() != null) {

                            Logger.debug("getActivityOwn onNext " + new Gson().toJson(info));
                            int code = info.getCode();
                            Boolean success = handleResponseCode(code);
                            // A null from handleResponseCode makes neither callback fire.
                            if (success != null && getView() != null) {
                                if (success) {
                                    Object object = info.getData();

                                    if (null != object) {

                                        try {
                                            // The data must be a Boolean. Any other type throws
                                            // here and is reported as false, not as a failure.
                                            boolean own = (Boolean) object;
                                            getView().onActivityOwnLoaded(own);
                                        } catch (Exception e) {
                                            Logger.debug("getActivityOwn onNext Exception==" + e.getMessage());
                                            getView().onActivityOwnLoaded(false);
                                        }
                                    } else {
                                        // A successful response with no data counts as not owning.
                                        getView().onActivityOwnLoaded(false);
                                    }
                                } else {
                                    getView().onActivityOwnFailed(info.getMsg());
                                }

                            }
                        }

                    }
                });
    }


    public void loadContentCount() {
        if (!isViewAttached()) {
            return;
        }
        SubscriptionUtils.unsubscribeIfNeeded(contentSubscription);

        // The body sends app and unReadFlag as fixed strings, together with the stored user id.
        JSONObject json = new JSONObject();
        json.put("app", "1");
        json.put("unReadFlag", "0");
        json.put("userId", AppPreferences.getInstance().getUserId());
        contentSubscription = model.getContentCount(json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (getView() != null) {
                            Logger.debug("qryContentCount onError " + e.getMessage());
                            getView().onContentCountFailed(getErrorMessage(e));

                        }
                    }

                    @Override
                    public void onNext(CommonBean info) {

                        if (getView() != null) {
                            Logger.debug("qryContentCount onNext " + new Gson().toJson(info));
                            int code = info.getCode();
                            Boolean success = handleResponseCode(code);
                            if (success != null && getView() != null) {
                                if (success) {
                                    Object object = info.getData();

                                    if (null != object) {

                                        try {
                                            // The number arrives boxed as a Double and is
                                            // truncated: 3.0 gives 3, and 2.9 would give 2.
                                            // Non-Double data throws and reports 0.
                                            int count = (int) (double) (Double) object;
                                            getView().onContentCountLoaded(count);
                                        } catch (Exception e) {
                                            Logger.debug("qryContentCount onNext Exception==" + e.getMessage());
                                            getView().onContentCountLoaded(0);
                                        }
                                    } else {
                                        getView().onContentCountLoaded(0);
                                    }
                                } else {
                                    // A false response code passes the server message on as a
                                    // failure.
                                    getView().onContentCountFailed(info.getMsg());
                                }
                            }
                        }

                    }
                });
    }


}
