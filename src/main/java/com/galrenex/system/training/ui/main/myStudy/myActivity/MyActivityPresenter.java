/*
 * Sends the user's activity requests to the training repository and passes the results to an
 * attached MyActivityView: evaluation and cancel-apply calls, plus two paged lists of ten rows,
 * each list with its own page counter. A request is skipped when no view is attached. Otherwise it
 * cancels the previous subscription of its kind before starting, runs on the io scheduler and
 * delivers its callbacks on the Android main thread. Each reply code goes through
 * handleResponseCode, and the view gets a success call or an error message; the list calls send
 * nothing when that result is null. detachView cancels all four subscriptions.
 */
package com.galrenex.system.training.ui.main.myStudy.myActivity;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.ActivityPageListBean;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.bean.MyDepartShareActivityListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;
import com.galrenex.system.training.ui.main.myStudy.myCourse.MyActivityView;

import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyActivityPresenter extends BasePresenter<MyActivityView> {
    /**
     * Each subscription holds the latest request of one kind: a new call of that kind cancels it,
     * and detachView cancels all four.
     */
    private Subscription evaluateSubscription;
    private Subscription activityListSubscription;
    private Subscription cancelApplySubscription;

    private Subscription departShareSubscription;

    /**
     * Page number for the next activity list request, starting at 1. Read and moved by
     * getActivityList.
     */
    private int pageNumber = 1;

    /**
     * Page number for the next department share list request, starting at 1. Read and moved by
     * getMyDepartShareList.
     */
    private int departSharePageNumber = 1;

    public MyActivityPresenter(TrainingRepository repository, RxBus rxBus) {
        super(repository, rxBus);
    }

    @Override
    public void detachView() {
        // Unsubscribing stops pending replies from reaching the callbacks below, which also return
        // early when getView() is null.
        super.detachView();
        if (activityListSubscription != null) {
            activityListSubscription.unsubscribe();
        }
        if (cancelApplySubscription != null) {
            cancelApplySubscription.unsubscribe();
        }
        if (evaluateSubscription != null) {
            evaluateSubscription.unsubscribe();
        }
        if (departShareSubscription != null) {
            departShareSubscription.unsubscribe();
        }
    }

    /**
     * Builds the evaluation body from the arguments: id goes to businessId, tag to businessType,
     * starLevel to score, and commit picks isAnonymous, e.g. commit true sends "Y" and false sends
     * "N". Success calls onEvaluationAdded, and network errors and unhandled codes both go to
     * showEvaluationError.
     */
    public void addEvaluation(String tag, int id, String content, int starLevel, boolean commit) {
        if (!isViewAttached()) {
            return;
        }
        // Cancels an evaluation still in flight, so only the latest submission reports back to the
        // view.
        SubscriptionUtils.unsubscribeIfNeeded(evaluateSubscription);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("businessId", id);
        jsonObject.put("content", content);
        jsonObject.put("score", starLevel);
        jsonObject.put("businessType", tag);
        jsonObject.put("isAnonymous", commit ? "Y" : "N");
        Logger.log("addEvaluation jsonObject==" + jsonObject.toJSONString());
        // subscribeOn runs the request on the io scheduler, while observeOn moves the callbacks to
        // the main thread where the view is touched.
        evaluateSubscription = model.addActivityEvaluation(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != getView()) {
                            Logger.log("addEvaluation onError==" + e.getMessage());
                            getView().showEvaluationError(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (null != getView()) {
                            Logger.log("addEvaluation onNext==" + new Gson().toJson(commonBean));
                            int code = commonBean.getCode();
                            Boolean handleResult = handleResponseCode(code);
                            // Only an explicit true counts as success; false and null both fall to
                            // the error branch with the server code and message.
                            if (handleResult != null && handleResult) {
                                getView().onEvaluationAdded();
                            } else {
                                getView().showEvaluationError(getResponseMessage(commonBean.getCode(), commonBean.getMsg()));
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server to cancel the application for this activity id. Success calls onRefreshDone,
     * and both network failures and unhandled codes are reported through showShareLoadError.
     */
    public void cancelApplyActivity(int activityId) {
        if (!isViewAttached()) {
            return;
        }
        SubscriptionUtils.unsubscribeIfNeeded(cancelApplySubscription);
        HashMap<String, Object> jsonObject = new HashMap<>();
        jsonObject.put("id", activityId);
        cancelApplySubscription = model.cancelActivityApply(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("cancelApplyActivity  onError  error==:" + e.getMessage());
                        if (null != getView()) {
                            getView().showShareLoadError(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (null != getView()) {
                            int code = commonBean.getCode();
                            Boolean handleResult = handleResponseCode(code);
                            if (handleResult != null && handleResult) {
                                Logger.log("cancelApplyActivity  onNext  commonBean==:" + new Gson().toJson(commonBean));
                                getView().onRefreshDone();
                            } else {
                                getView().showShareLoadError(getResponseMessage(commonBean.getCode(), commonBean.getMsg()));
                            }
                        }

                    }
                });
    }


    /**
     * Requests one page of 10. needRefresh true restarts at page 1. false asks for the page after
     * the last one requested without a network error, e.g. after pages 1 and 2 the next call sends
     * pageNumber 3.
     */
    void getActivityList(boolean needRefresh) {
        if (!isViewAttached()) {
            return;
        }
        // Cancelling the previous page request keeps a slower earlier reply from reaching
        // showActivities after this one.
        SubscriptionUtils.unsubscribeIfNeeded(activityListSubscription);
        JSONObject jsonObject = new JSONObject();
        // The counter moves before the request is built, so the body always carries the page being
        // asked for.
        if (needRefresh) {
            pageNumber = 1;
        } else {
            pageNumber = pageNumber + 1;
        }
        jsonObject.put("pageNumber", pageNumber);
        jsonObject.put("pageSize", 10);
        Logger.log("getActivityList  JSONObject==" + jsonObject.toJSONString());

        activityListSubscription = model.getMyActivityPage(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ActivityPageListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("getActivityList getMyActivityPage onError  error==:" + e.getMessage());
                        // A failed load-more undoes its advance. For example, pageNumber 2 becomes
                        // 3 for the request and goes back to 2 here, so the next load-more asks
                        // for 3 again. A refresh stays at 1.
                        if (!needRefresh) {
                            pageNumber = pageNumber - 1;
                        }
                        if (null != getView()) {
                            getView().showMessage(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(ActivityPageListBean activityPageListBean) {
                        if (getView() != null) {
                            Logger.log("getActivityList getMyActivityPage onSuccess==" + new Gson().toJson(activityPageListBean));
                            int code = activityPageListBean.getCode();
                            ActivityPageListBean.DataBean dataBean = activityPageListBean.getData();
                            Boolean handleResult = handleResponseCode(code);
                            // A null result from handleResponseCode, or a success with a null data
                            // body, ends the call with nothing sent to the view.
                            if (handleResult != null && getView() != null && (!handleResult || dataBean != null)) {
                                if (handleResult) {
                                    int total = dataBean.getPages();
                                    // This local shadows the field: it is the page the server says
                                    // it returned, and the field keeps the value that was sent.
                                    // isLastPage is true once it reaches the page count, e.g.
                                    // current 3 of 3 pages, or current 1 of 0 pages for an empty
                                    // list.
                                    int pageNumber = dataBean.getCurrent();
                                    boolean isLastPage = pageNumber >= total;
                                    getView().showActivities(isLastPage, dataBean.getRecords());
                                } else {
                                    // A handled failure shows its message but does not roll the
                                    // counter back, unlike the network error path.
                                    getView().showMessage(getResponseMessage(activityPageListBean.getCode(), activityPageListBean.getMsg()));
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Same paging as getActivityList, on its own departSharePageNumber field.
     */
    public void getMyDepartShareList(boolean needRefresh) {
        if (!isViewAttached()) {
            return;
        }
        // Cancelling here keeps only the newest share-list request alive, as in getActivityList.
        SubscriptionUtils.unsubscribeIfNeeded(departShareSubscription);
        JSONObject jsonObject = new JSONObject();
        if (needRefresh) {
            departSharePageNumber = 1;
        } else {
            departSharePageNumber = departSharePageNumber + 1;
        }
        jsonObject.put("pageNumber", departSharePageNumber);
        jsonObject.put("pageSize", 10);
        Logger.log("getMyDepartShareList  JSONObject==" + jsonObject.toJSONString());

        departShareSubscription = model.getMyDepartShareActivityPage(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyDepartShareActivityListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("getMyDepartShareList getMyActivityPage onError  error==:" + e.getMessage());
                        // Same rollback as getActivityList: only a failed load-more moves
                        // departSharePageNumber back by one.
                        if (!needRefresh) {
                            departSharePageNumber = departSharePageNumber - 1;
                        }
                        if (null != getView()) {
                            // Failures of this list go to showActivityLoadError, not to
                            // showMessage as in getActivityList.
                            getView().showActivityLoadError(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(MyDepartShareActivityListBean myDepartShareActivityListBean) {
                        if (getView() != null) {
                            Logger.log("getMyDepartShareList getMyActivityPage onSuccess==" + new Gson().toJson(myDepartShareActivityListBean));
                            int code = myDepartShareActivityListBean.getCode();
                            MyDepartShareActivityListBean.DataBean dataBean = myDepartShareActivityListBean.getData();
                            Boolean handleResult = handleResponseCode(code);
                            // As in getActivityList, a null result, or a success with a null data
                            // body, ends the call with nothing sent to the view.
                            if (handleResult != null && getView() != null && (!handleResult || dataBean != null)) {
                                if (handleResult) {
                                    int total = dataBean.getPages();
                                    int pageNumber = dataBean.getCurrent();
                                    // As above, isLastPage compares the server's current page with
                                    // its page count, and departSharePageNumber is left untouched.
                                    boolean isLastPage = pageNumber >= total;
                                    getView().showShareActivities(isLastPage, dataBean.getRecords());
                                } else {
                                    getView().showActivityLoadError(getResponseMessage(myDepartShareActivityListBean.getCode(), myDepartShareActivityListBean.getMsg()));
                                }
                            }
                        }
                    }
                });
    }

}
