/*
 * Loads a lesson list, registers the user as a student of a plan, and reports lesson progress
 * through the TrainingRepository, then passes each result to the attached AliPlayView. Every
 * request does its work on an IO thread and delivers on the Android main thread. Each kind of
 * request has its own Subscription field, and starting a new request cancels the pending one of
 * the same kind, so only the latest one reaches the view. A response counts as success only when
 * handleResponseCode returns a non-null true for its code; otherwise the server message goes to
 * the matching error method.
 */
package com.galrenex.system.training.ui.aliPlay;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.bean.LessonListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AliPlayPresenter extends BasePresenter<AliPlayView> {

    /**
     * One handle per request kind, each null until its first request; both the re-request path and
     * detachView cancel through these fields.
     */
    private Subscription lessonListSub, processSub, createSub;

    public AliPlayPresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }

    @Override
    public void detachView() {//V层与P层断开连接时调用
        // After the base class disconnects the view, every pending request is cancelled so no
        // result is delivered once the view has left.
        super.detachView();
        if (lessonListSub != null) {
            lessonListSub.unsubscribe();
        }
        if (processSub != null) {
            processSub.unsubscribe();
        }
        if (createSub != null) {
            createSub.unsubscribe();
        }
    }

    /**
     * 获取课程列表
     *
     * @param studyId studyId
     * @param type    type
     */
    void loadLessonList(int studyId, String type) {
        // A call made while no view is attached is dropped without starting a request or touching
        // lessonListSub.
        if (!isViewAttached()) {
            return;
        }
        // Cancels an earlier list request so a slower old response cannot overwrite the list from
        // a newer one.
        SubscriptionUtils.unsubscribeIfNeeded(lessonListSub);
        // The request body has two keys, for example studyId 12 and type "a" give studyId=12 and
        // type="a".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("studyId", studyId);
        jsonObject.put("type", type);
        String json = jsonObject.toJSONString();
        Logger.log("getLessonList   jsonObject==" + json);
        // subscribeOn moves the repository work to the IO scheduler wherever it sits in the chain,
        // while observeOn makes the callbacks below run on the main thread.
        lessonListSub = model.getLessonList(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<LessonListBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view can be gone by the time a response arrives, so each callback
                        // checks getView() before using it.
                        if (getView() != null) {
                            Logger.log("getLessonList   onError Throwable==" + e.getMessage());
                            getView().showLessonListError(BasePresenter.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(LessonListBean lessonListBean) {
                        if (getView() != null) {
                            Logger.log("getLessonList   onNext lessonListBean==" + new Gson().toJson(lessonListBean));
                            int code = lessonListBean.getCode();
                            // handleResponseCode returns a Boolean that may be null; null is
                            // treated like false, and the null check also guards the unboxing on
                            // the next line.
                            Boolean result = handleResponseCode(code);
                            if (result != null && result) {
                                getView().showLessonList(lessonListBean);
                            } else {
                                getView().showLessonListError(lessonListBean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 注册学习用户身份
     */
    public void createStudent(int planId) {
        if (!isViewAttached()) {
            return;
        }
        // Only one registration request is kept; a repeated call cancels the pending one, whose
        // result is then never shown.
        SubscriptionUtils.unsubscribeIfNeeded(createSub);
        createSub = model.createStudent(planId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            Logger.log("studentCreate   e==" + e.getMessage());
                            getView().showStudentCreateError(BasePresenter.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (getView() != null) {
                            Boolean result = handleResponseCode(commonBean.getCode());
                            if (result != null && result) {
                                getView().onStudentCreated();
                            } else {
                                getView().showStudentCreateError(commonBean.getMsg());
                            }

                        }
                    }
                });
    }

    /**
     * 更新学习进度
     */
    public void markLessonCompleted(int lessonId) {
        // Marking a lesson complete sends type "6" whatever isFinish is, because isFinishValue
        // takes precedence in updateProcess.
        updateProcess(lessonId, false, true);
    }

    public void updateLessonProgress(int lessonId, boolean isFinish) {
        updateProcess(lessonId, isFinish, false);
    }

    /**
     * Type mapping: isFinishValue true gives "6"; otherwise isFinish true gives "2" and false
     * gives "0". For example, updateLessonProgress(7, true) sends lessonId=7 and type="2".
     */
    public void updateProcess(int lessonId, boolean isFinish, boolean isFinishValue) {
        if (!isViewAttached()) {
            return;
        }
        // A newer progress update cancels a pending older one, so only the last update's result or
        // error reaches the view.
        SubscriptionUtils.unsubscribeIfNeeded(processSub);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("lessonId", lessonId);
        if (isFinishValue) {
            jsonObject.put("type", "6");
        } else {
            jsonObject.put("type", isFinish ? "2" : "0");
        }

        String json = jsonObject.toJSONString();
        Logger.log("updateProcess   jsonObject==" + json);
        processSub = model.updateLessonProcess(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            Logger.log("updateProcess   onError==" + e.getMessage());
                            getView().showProcessError(BasePresenter.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (getView() != null) {
                            Logger.log("updateProcess   onNext==" + new Gson().toJson(commonBean));
                            int code = commonBean.getCode();
                            Boolean result = handleResponseCode(code);
                            if (result != null && result) {
                                // Reports finished when either flag is set, so a successful
                                // markLessonCompleted reports true.
                                getView().onProcessUpdated(isFinish || isFinishValue);
                            } else {
                                // On a rejected code the server's message is shown and
                                // onProcessUpdated is not called.
                                getView().showProcessError(commonBean.getMsg());
                            }
                        }
                    }
                });
    }
}
