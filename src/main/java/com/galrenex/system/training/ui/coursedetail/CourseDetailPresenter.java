/*
 * Loads a course's details, its paged evaluations and its directory tree, joins a student to a
 * course and updates a MOOC's study status, each through a repository observable that runs on the
 * IO scheduler and reports back on the Android main thread. Each request method returns early
 * without an attached view, cancels its own earlier request, and keeps the new subscription in a
 * dedicated field, so at most one request of each kind is in flight and detachView can cancel all
 * five. Responses go through handleResponseCode, and only a non-null true result counts as
 * success. Errors and unsuccessful codes reach the view as message text, except that a null status
 * in the evaluation, join and MOOC calls shows nothing.
 */
package com.galrenex.system.training.ui.coursedetail;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.bean.CoureseDetailBean;
import com.cysator.riverchief.framework.bean.CourseDirectoryTreeBean;
import com.cysator.riverchief.framework.bean.EvaluationListBean;
import com.cysator.riverchief.framework.bean.StudentLessonStatusBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import java.util.List;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

/**
 * 描述:课程详情主页面
 */
public class CourseDetailPresenter extends BasePresenter<CourseDetailView> {

    /**
     * Each of these five fields holds the latest request of one kind; it is replaced on every call
     * and cancelled in detachView.
     */
    private Subscription courseBaseSubscription;
    private Subscription directorySubscription;
    private Subscription evaluationSubscription;
    private Subscription joinSubscription;
    private Subscription moocSubscription;
    /**
     * This is the last loaded page of the evaluation list, counted from 1. A refresh resets it
     * to 1 and each load-more that succeeds adds one.
     */
    private int pageNumber = 1;

    CourseDetailPresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }

    @Override
    public void detachView() {
        // Cancels every request that has been started, so no callback is left running for a view
        // that has gone; a field still null means that kind was never requested.
        super.detachView();
        if (null != courseBaseSubscription) {
            courseBaseSubscription.unsubscribe();
        }
        if (null != evaluationSubscription) {
            evaluationSubscription.unsubscribe();
        }
        if (null != directorySubscription) {
            directorySubscription.unsubscribe();
        }
        if (null != joinSubscription) {
            joinSubscription.unsubscribe();
        }
        if (null != moocSubscription) {
            moocSubscription.unsubscribe();
        }
    }

    /**
     * 获取课程基本信息
     *
     * @param moocId 课程ID
     * @param type   课程类型
     *               1:微课,2:学习计划,3:mooc课程
     */
    void getCourseBaseInfo(int moocId, String type) {
        // Without an attached view no request is made and no subscription is stored.
        if (!isViewAttached()) {
            return;
        }
        SubscriptionUtils.unsubscribeIfNeeded(courseBaseSubscription);  //避免多次订阅
        // Subscribing on the IO scheduler and observing on the main thread lets the Subscriber
        // callbacks below touch the view directly.
        courseBaseSubscription = model.getCourseBaseInfo(moocId, type).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<CoureseDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            Logger.log("getCourseBaseInfo  onError  error==:" + e.getMessage());
                            getView().showTitle(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CoureseDetailBean coureseDetailBean) {
                        if (getView() != null) {
                            // The whole bean is serialised with Gson only for this log line.
                            Logger.log("getCourseBaseInfo  onSuccess==" + new Gson().toJson(coureseDetailBean));
                            int code = coureseDetailBean.getCode();
                            // handleResponseCode returns a Boolean that can be null; here null and
                            // false both fall through to showing the server's msg.
                            Boolean codeStatus = handleResponseCode(code);
                            if (codeStatus != null && codeStatus) {
                                getView().showCourseDetail(coureseDetailBean);
                            } else {
                                getView().showTitle(coureseDetailBean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 获取课程评论分页列表
     *
     * @param isRefresh    是否为刷新数据
     * @param businessType 业务分类
     * @param businessId   所属ID
     */
    void getEvaluationPagers(boolean isRefresh, String businessType, int businessId) {
        if (!isViewAttached()) {
            return;
        }
        // Cancelling the previous request means that if a refresh starts while a load-more is
        // pending, the load-more's result is dropped.
        SubscriptionUtils.unsubscribeIfNeeded(evaluationSubscription);  //避免多次订阅
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("businessId", businessId);        //所属ID
        jsonObject.put("businessType", businessType);        //业务分类
        jsonObject.put("pageSize", 10);        //每页条数

        // Example: a refresh sends page 1, and three load-mores after it send 2, 3 and 4. A
        // load-more only advances the counter once its page has arrived.
        if (isRefresh) {
            pageNumber = 1;
        }
        // requestPage is final so the callback can record it. Example: if pageNumber is 3 and a
        // load-more for page 4 fails, the next load-more asks for page 4 again.
        final int requestPage = isRefresh ? 1 : pageNumber + 1;
        jsonObject.put("pageNumber", requestPage);        //页码

        Logger.log("getEvaluationPagers jsonObject==" + jsonObject.toJSONString());
        evaluationSubscription = model.getEvaluationPage(jsonObject).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<EvaluationListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            Logger.log("getEvaluationPagers onError==" + e.getMessage());
                            getView().showCover(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(EvaluationListBean listBean) {
                        if (getView() != null) {
                            Logger.log("getEvaluationPagers onNext==" + new Gson().toJson(listBean));
                            int code = listBean.getCode();
                            Boolean codeStatus = handleResponseCode(code);
                            // With a null status nothing is shown at all.
                            if (codeStatus != null) {
                                // Success needs both a true status and a data object; otherwise
                                // the cover shows the server message.
                                if (codeStatus && listBean.getData() != null) {
                                    EvaluationListBean.DataBean data = listBean.getData();
                                    pageNumber = requestPage;
                                    int total = data.getTotal();
                                    int current = data.getCurrent();
                                    int pages = data.getPages();
                                    // The second argument is true once the current page reaches
                                    // the page count. Example: current 3 with pages 3 gives true,
                                    // and current 2 with pages 3 gives false.
                                    getView().showEvaluationList(total, current >= pages, listBean.getData().getRecords());
                                } else {
                                    getView().showCover(listBean.getMsg());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 学员加入课程
     *
     * @param courseId       课程ID
     * @param type           课程类型
     * @param lastLessonId   上一次学习的课节
     * @param studentLessons 课程更新，本次添加的课节详情
     */
    void joinInStudy(int courseId, String type, int lastLessonId, List<StudentLessonStatusBean> studentLessons) {
        if (!isViewAttached()) {
            return;
        }
        SubscriptionUtils.unsubscribeIfNeeded(joinSubscription);  //避免多次订阅
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("courseId", courseId);            //微课ID、学习计划ID、MOOC课程ID
        jsonObject.put("type", type);                    //课程类型
        // studentLessons is sent only when non-empty and lastLessonId only when positive, so an
        // empty list or a zero or negative id leaves that key out of the request.
        if (null != studentLessons && studentLessons.size() > 0) {
            jsonObject.put("studentLessons", studentLessons);
        }
        if (lastLessonId > 0) {
            jsonObject.put("lastLessonId", lastLessonId);      //上一次学习的课节id
        }

        Logger.log("joinInStudy jsonObject==" + jsonObject.toJSONString());
        joinSubscription = model.joinInStudy(jsonObject).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logging happens even when no view is attached; only the toast depends on
                        // the view.
                        Logger.log("joinInStudy  onError  error==:" + e.getMessage());
                        if (getView() != null) {
                            getView().showToast(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        Logger.log("joinInStudy  onNext  commonBean==:" + new Gson().toJson(commonBean));
                        int code = commonBean.getCode();
                        Boolean codeStatus = handleResponseCode(code);
                        // A null status or a missing view shows nothing; true asks the view to
                        // refresh its follow state, and false shows the server message as a toast.
                        if (codeStatus != null && getView() != null) {
                            if (codeStatus) {
                                getView().refreshFollowState();
                            } else {
                                getView().showToast(commonBean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 获取课程目录树
     *
     * @param studyId 学习计划ID
     * @param type    课程类型
     */
    void selectDirectoryTree(int studyId, String type) {
        if (!isViewAttached()) {
            return;
        }
        SubscriptionUtils.unsubscribeIfNeeded(directorySubscription);  //避免多次订阅
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("studyId", studyId);
        jsonObject.put("type", type);

        Logger.log("selectDirectoryTree jsonObject==" + jsonObject.toJSONString());
        directorySubscription = model.getDirectoryTree(jsonObject).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<CourseDirectoryTreeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            // Both errors and unsuccessful codes are delivered through showTeacher
                            // with the message text.
                            getView().showTeacher(getErrorMessage(e));
                            Logger.log("selectDirectoryTree onError==" + e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(CourseDirectoryTreeBean courseDirectoryTreeBean) {
                        if (getView() != null) {
                            Logger.log("selectDirectoryTree onNext==" + new Gson().toJson(courseDirectoryTreeBean));
                            int code = courseDirectoryTreeBean.getCode();
                            Boolean codeStatus = handleResponseCode(code);
                            if (codeStatus != null && codeStatus) {
                                // Only the data list is passed on; the code and msg stay in the
                                // presenter.
                                getView().showCatalog(courseDirectoryTreeBean.getData());
                            } else {
                                getView().showTeacher(courseDirectoryTreeBean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * MOOC课程更新在学状态
     *
     * @param moocId mooc课程id
     */
    void updateMoocStatus(int moocId) {
        if (!isViewAttached()) {
            return;
        }
        SubscriptionUtils.unsubscribeIfNeeded(moocSubscription);  //避免多次订阅
        // updateStudyStatus takes only the id, so no JSON body is built for this call.
        moocSubscription = model.updateStudyStatus(moocId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("updateMoocStatus  onError  error==:" + e.getMessage());
                        if (getView() != null) {
                            getView().showError(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        Logger.log("updateMoocStatus  onNext  commonBean==:" + new Gson().toJson(commonBean));
                        int code = commonBean.getCode();
                        Boolean codeStatus = handleResponseCode(code);
                        if (codeStatus != null && getView() != null) {
                            // On success the view's only change here is hideProgress.
                            if (codeStatus) {
                                getView().hideProgress();
                            } else {
                                getView().showError(commonBean.getMsg());
                            }
                        }
                    }
                });
    }

}
