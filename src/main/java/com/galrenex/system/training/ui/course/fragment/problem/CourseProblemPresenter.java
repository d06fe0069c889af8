/*
 * Sends course question requests to the server for a question list view: paged list loading,
 * question count, pinning, likes and deletion of questions or replies. Each public action builds a
 * fastjson body and cancels the previous request of the same kind through its own Subscription
 * field. It then runs the repository call on the io scheduler and delivers the result on the
 * Android main thread. Every response code goes through handleResponseCode first: a null result
 * ends handling, true takes the success branch and false shows the server message. The view is
 * checked for null again inside each callback, and detachView cancels all five pending
 * subscriptions.
 */
package com.galrenex.system.training.ui.course.fragment.problem;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.bean.CoureseProblemListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseProblemPresenter extends BasePresenter<ProblemListView> {
    /**
     * Last page that loaded successfully. It starts at 1 and a refresh resets it to 1. Otherwise
     * it only advances in the list success callback, so a failed load-more asks for the same page
     * again.
     */
    private int pageNumber = 1;

    /**
     * There is one handle per request kind, so repeating an action cancels only its own earlier
     * request and leaves the other kinds running.
     */
    private Subscription listSubscription;
    private Subscription countSubscription;
    private Subscription topSubscription;
    private Subscription zanSubscription;
    private Subscription deleteSubscription;

    public CourseProblemPresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling here stops pending callbacks after detach. The null checks cover actions that
        // were never called.
        if (listSubscription != null) listSubscription.unsubscribe();
        if (countSubscription != null) countSubscription.unsubscribe();
        if (topSubscription != null) topSubscription.unsubscribe();
        if (zanSubscription != null) zanSubscription.unsubscribe();
        if (deleteSubscription != null) deleteSubscription.unsubscribe();
    }

    /**
     * Deletes a reply when isChild is true, else a question. The id is sent both in the path and
     * in the body. On success, isChild is passed to the view's setEmptyVisible, and errors go to
     * showErrorMessage.
     */
    public void deleteCourseProblem(boolean isChild, String proId) {
        if (!isViewAttached()) return;
        SubscriptionUtils.unsubscribeIfNeeded(deleteSubscription);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", proId);
        Logger.log("delectCourseProblem  jsonObject==:" + jsonObject.toJSONString());
        deleteSubscription = model.deleteRequest(isChild ? "/training/app/course_questions_reply/delete/" + proId : "/training/app/course_questions/delete/" + proId, jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("delectCourseProblem  onError  error==:" + e.getMessage());
                        if (getView() != null) getView().showErrorMessage(BasePresenter.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        Logger.log("delectCourseProblem  onSuccess==" + new Gson().toJson(commonBean));
                        int code = commonBean.getCode();
                        // A null result from handleResponseCode stops handling here without
                        // touching the view.
                        Boolean codeStatus = handleResponseCode(code);
                        if (codeStatus == null) return;
                        if (getView() == null) return;
                        if (codeStatus) {
                            getView().setEmptyVisible(isChild);
                        } else {
                            getView().showErrorMessage(commonBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Asks for the question count of a course and type. On success the number in data goes to
     * setRankType; failures and error codes go to showEmptyMessage.
     */
    public void getCourseProblemCount(String courseID, String type) {
        if (!isViewAttached()) return;
        SubscriptionUtils.unsubscribeIfNeeded(countSubscription);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("courseId", courseID);
        jsonObject.put("type", type);
        Logger.log("getCourseProblemCount  jsonObject==:" + jsonObject.toJSONString());
        countSubscription = model.postJsonToPath("/training/app/course_questions/count", jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("getCourseProblemCount  onError  error==:" + e.getMessage());
                        if (getView() != null) getView().showEmptyMessage(BasePresenter.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        Logger.log("getCourseProblemCount  onSuccess==" + new Gson().toJson(commonBean));
                        int code = commonBean.getCode();
                        Boolean codeStatus = handleResponseCode(code);
                        if (codeStatus == null) return;
                        if (getView() == null) return;
                        if (codeStatus) {
                            try {
                                // data is cast to Double and truncated, so 7.0 gives 7 and 2.9
                                // gives 2. If data is null or of another type, the cast or
                                // unboxing throws and the catch passes 0 instead.
                                double aDouble = (Double) commonBean.getData();
                                getView().setRankType((int) aDouble);
                            } catch (Exception e) {
                                getView().setRankType(0);
                                Logger.log(e.getMessage());
                            }
                        } else {
                            getView().showEmptyMessage(commonBean.getMsg());
                        }
                    }
                });
    }

    /**
     * @param isRefresh        是否刷新初始化 true为初始化 false为加载
     * @param courseID         课程ID
     * @param courseProblemStr 问题类型筛选，为空时不传
     * @param orderCount       true按count排序 false按createTime排序
     */
    void getCourseProblemList(final boolean isRefresh, String courseID, String type, final String courseProblemStr,
           final boolean orderCount) {
        // Loads one page of 10 questions. A refresh requests page 1 and resets pageNumber at once;
        // a load-more requests pageNumber + 1. For example, after pages 1 and 2 have loaded,
        // pageNumber is 2 and the next load-more sends 3. The type argument is sent unchanged as
        // type.
        if (!isViewAttached()) return;
        // Cancelling the earlier list request keeps its late response from reaching the view after
        // a newer request has started.
        SubscriptionUtils.unsubscribeIfNeeded(listSubscription);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", 10);
        // Held as a final local so the success callback commits exactly the page this call
        // requested.
        final int requestPage;
        if (isRefresh) {
            pageNumber = 1;
            requestPage = 1;
        } else {
            requestPage = pageNumber + 1;
        }
        jsonObject.put("pageNumber", requestPage);
        jsonObject.put("courseId", courseID);
        jsonObject.put("type", type);
        jsonObject.put("orderByStr", orderCount ? "count" : "createTime");
        // The question type filter is only sent when it is non-empty, so a null or empty string
        // means no filter.
        if (!TextUtils.isEmpty(courseProblemStr)) {
            jsonObject.put("questionsType", courseProblemStr);
        }
        Logger.log("getCourseProblemList  jsonObject==:" + jsonObject.toJSONString());
        listSubscription = model.getCourseQuestionPage(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CoureseProblemListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("getCourseProblemList  onError  error==:" + e.getMessage());
                        if (getView() != null) getView().showToast(BasePresenter.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(CoureseProblemListBean courseQuestionAnswerBeanCommonBean) {
                        Logger.log("getCourseProblemList  onSuccess==" + new Gson().toJson(courseQuestionAnswerBeanCommonBean));
                        int code = courseQuestionAnswerBeanCommonBean.getCode();
                        Boolean codeStatus = handleResponseCode(code);
                        if (codeStatus == null) return;
                        if (getView() == null) return;
                        if (codeStatus) {
                            // The page fields are read only after a success code.
                            CoureseProblemListBean.DataBean dataBean = courseQuestionAnswerBeanCommonBean.getData();
                            Integer aPageIndex = dataBean.getCurrent();
                            Integer aTotalPage = dataBean.getPages();
                            // pageNumber is committed only here, after a success code.
                            pageNumber = requestPage;
                            // The first argument says whether this is the last page: current 3 of
                            // 3 pages gives true, 2 of 3 gives false. The filter string and sort
                            // flag are passed back together with the records.
                            getView().showProblems(aPageIndex >= aTotalPage, courseProblemStr, orderCount, dataBean.getRecords());
                        } else {
                            getView().showToast(courseQuestionAnswerBeanCommonBean.getMsg());
                        }
                    }
                });
    }

    /**
     * @param isTop true表示当前已置顶，请求取消置顶   false表示请求置顶
     * @param proId 课程问题ID （课程提问ID）
     */
    public void setCourseProblemTop(final boolean isTop, String proId) {
        // Pins or unpins a question with an empty body and the id in the query string. isTop true
        // calls cancel_top and false calls top. On success isTop goes to the view's showLoading;
        // failures and error codes go to showRankTypeText.
        if (!isViewAttached()) return;
        SubscriptionUtils.unsubscribeIfNeeded(topSubscription);
        JSONObject jsonObject = new JSONObject();
        Logger.log("setCourseProblemTop  jsonObject==:" + jsonObject.toJSONString());
        topSubscription = model.postJsonToPath(isTop ? "/training/app/course_questions/cancel_top?id=" + proId : "/training/app/course_questions/top?id=" + proId, jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("setCourseProblemTop  onError  error==:" + e.getMessage());
                        if (getView() != null) getView().showRankTypeText(BasePresenter.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        Logger.log("setCourseProblemTop  onSuccess==" + new Gson().toJson(commonBean));
                        int code = commonBean.getCode();
                        Boolean codeStatus = handleResponseCode(code);
                        if (codeStatus == null) return;
                        if (getView() == null) return;
                        if (codeStatus) {
                            getView().showLoading(isTop);
                        } else {
                            getView().showRankTypeText(commonBean.getMsg());
                        }
                    }
                });
    }

    /**
     * @param isChild 是否是对回复点赞
     * @param isZan   true表示当前已点赞，请求取消点赞  false表示请求点赞
     * @param proId   课程问题ID
     */
    public void setCourseProblemZan(final boolean isChild, final boolean isZan, String proId) {
        // Likes or unlikes either a reply (isChild) or a question, which gives four endpoints;
        // isZan true picks cancel_praise. The id goes in the query string and the body stays
        // empty.
        if (!isViewAttached()) return;
        SubscriptionUtils.unsubscribeIfNeeded(zanSubscription);
        JSONObject jsonObject = new JSONObject();
        Logger.log("setCourseProblemZan  jsonObject==:" + jsonObject.toJSONString());
        String path;
        if (isChild) {
            path = isZan ? "/training/app/course_questions_reply/cancel_praise?id=" + proId : "/training/app/course_questions_reply/praise?id=" + proId;
        } else {
            path = isZan ? "/training/app/course_questions/cancel_praise?id=" + proId : "/training/app/course_questions/praise?id=" + proId;
        }
        zanSubscription = model.postJsonToPath(path, jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("setCourseProblemZan  onError  error==:" + e.getMessage());
                        if (getView() != null) getView().showMoreMessage(BasePresenter.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        Logger.log("setCourseProblemZan  onSuccess==" + new Gson().toJson(commonBean));
                        int code = commonBean.getCode();
                        Boolean codeStatus = handleResponseCode(code);
                        if (codeStatus == null) return;
                        if (getView() == null) return;
                        if (codeStatus) {
                            // Both flags are handed back, so the view receives which item kind and
                            // which direction the request covered.
                            getView().setRefreshState(isChild, isZan);
                        } else {
                            getView().showMoreMessage(commonBean.getMsg());
                        }
                    }
                });

    }

}
