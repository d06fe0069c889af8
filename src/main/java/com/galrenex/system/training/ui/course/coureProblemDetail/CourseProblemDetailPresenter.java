/*
 * Loads the replies to a course question page by page, and loads the total reply count. Each
 * request runs on the IO scheduler, and its result reaches the attached view on the Android main
 * thread. Each load keeps its own subscription and passes any earlier one to unsubscribeIfNeeded
 * before starting again; detachView unsubscribes both. The page counter moves only after a
 * successful page, so a failed load-more asks for the same page again. Response codes go through
 * handleResponseCode: null stops handling, true shows the data and false shows the server message.
 */
package com.galrenex.system.training.ui.course.coureProblemDetail;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.bean.CoureseProblemReplyListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 页面数据控制层
 */

class CourseProblemDetailPresenter extends BasePresenter<CourseProblemDetailView> {
    /**
     * One subscription per request type, so reloading the reply list and reloading the count do
     * not cancel each other.
     */
    private Subscription replyListSubscription;
    private Subscription replyCountSubscription;
    /**
     * Page of the reply list last loaded. Starts at 1.
     */
    private int pageNumber = 1;

    public CourseProblemDetailPresenter(TrainingRepository repository, RxBus bus) {
        super(repository, bus);
    }

    @Override
    public void detachView() {
        // Unsubscribing after detach stops pending callbacks. Each callback also checks getView()
        // for null before using it.
        super.detachView();
        if (replyListSubscription != null) replyListSubscription.unsubscribe();
        if (replyCountSubscription != null) replyCountSubscription.unsubscribe();
    }

    //回复分页列表
    public void loadReplyList(boolean isReFresh, String questionsId, boolean isLecturer) {
        if (!isViewAttached()) return;
        SubscriptionUtils.unsubscribeIfNeeded(replyListSubscription);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", 10);
        // Example: after pages 1 to 3 have loaded, pageNumber is 3, so load-more requests page 4
        // and a refresh requests page 1. The value is final so the subscriber can still read it
        // when the response arrives.
        final int requestedPage = isReFresh ? 1 : pageNumber + 1;
        jsonObject.put("pageNumber", requestedPage);
        jsonObject.put("questionsId", questionsId);
        // The lecturer flag is only ever sent as "Y". When it is false, the key is left out of the
        // request.
        if (isLecturer) jsonObject.put("isLecturer", "Y");
        Logger.log("getCourseProblemReplyList  jsonObject==:" + jsonObject.toJSONString());
        // subscribeOn(io) runs the request off the main thread, while observeOn(mainThread) lets
        // the callbacks update views directly.
        replyListSubscription = model.getCourseQuestionReplyPage(jsonObject).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<CoureseProblemReplyListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("getCourseProblemReplyList  onError  error==:" + e.getMessage());
                        if (getView() == null) return;
                        getView().showError(getErrorMessage(e));
                    }

                    @Override
                    public void onNext(CoureseProblemReplyListBean bean) {
                        Logger.log("getCourseProblemReplyList  onSuccess==" + new Gson().toJson(bean));
                        int code = bean.getCode();
                        Boolean check = handleResponseCode(code);
                        if (check == null) return;
                        if (getView() != null) {
                            CoureseProblemReplyListBean.DataBean data = bean.getData();
                            Integer current = data.getCurrent();
                            Integer pages = data.getPages();
                            if (check) {
                                // Only here does the counter move, so an error or a rejected code
                                // leaves it at the last page that loaded.
                                pageNumber = requestedPage;
                                // It is the last page when current reaches pages. For example,
                                // current 2 of 2 gives true, and current 1 of 2 gives false.
                                getView().showReplyList(current >= pages, isLecturer, data.getRecords());
                            } else {
                                getView().showError(bean.getMsg());
                            }
                        }
                    }
                });
    }

    //获取问答回复条数
    public void loadReplyCount(String questionsId) {
        if (!isViewAttached()) return;
        SubscriptionUtils.unsubscribeIfNeeded(replyCountSubscription);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("questionsId", questionsId);
        Logger.log("getCourseProblemCount  jsonObject==:" + jsonObject.toJSONString());
        // The question id is sent both in the query string and in the JSON body.
        replyCountSubscription = model.postJsonToPathWithBody("/training/app/course_questions_reply/count?questionsId=" + questionsId,
                jsonObject).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("getCourseProblemReplyListCount  onError  error==:" + e.getMessage());
                        if (getView() == null) return;
                        getView().showCountError(getErrorMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean bean) {
                        Logger.log("getCourseProblemReplyListCount  onSuccess==" + new Gson().toJson(bean));
                        int code = bean.getCode();
                        Boolean check = handleResponseCode(code);
                        if (check == null) return;
                        if (getView() != null) {
                            if (check) {
                                try {
                                    // The count is read as a Double and truncated, so 7.0 is shown
                                    // as 7. A null or non-Double value throws here and is caught
                                    // below.
                                    double data = (Double) bean.getData();
                                    getView().showReplyCount((int) data);
                                } catch (Exception e) {
                                    // On any such failure the view shows a count of zero instead
                                    // of an error.
                                    getView().showReplyCount(0);
                                    Logger.log(e.getMessage());
                                }
                            } else {
                                getView().showCountError(bean.getMsg());
                            }
                        }
                    }
                });
    }
}
