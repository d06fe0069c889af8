/*
 * Submits a new course question or a reply to one, and reports the outcome to a ProblemView. Each
 * request builds a JSON body, runs the repository call on the io scheduler, and delivers the
 * result on the main thread. It keeps one subscription per request kind: starting a request
 * cancels the earlier one of the same kind, and detachView cancels both. A response counts as
 * success or failure through handleResponseCode on its code.
 */
package com.galrenex.system.training.ui.course.fragment.problem;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.base.UploadPresenter;
import com.cysator.riverchief.framework.bean.CoureseProblemAddSucceedBean;
import com.cysator.riverchief.framework.bean.CoureseProblemReplyAddSucceedBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.cysator.riverchief.framework.util.RxBus;
import com.google.gson.Gson;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ProblemPresenter extends UploadPresenter<ProblemView> {

    /**
     * Holds at most one in-flight request per kind. Starting a new request unsubscribes the
     * previous one, so its callbacks never fire.
     */
    private Subscription addProblemSubscription;
    private Subscription replySubscription;

    public ProblemPresenter(TrainingRepository repository, RxBus bus) {
        super(repository, bus);
    }

    /**
     * Cancelling here keeps responses that arrive after detach from reaching a view that is gone.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (addProblemSubscription != null) {
            addProblemSubscription.unsubscribe();
        }
        if (replySubscription != null) {
            replySubscription.unsubscribe();
        }
    }

    /**
     * The request does nothing unless a view is attached. The "codes" key is sent only for a
     * non-empty list, so a null or empty list produces a body without it.
     */
    public void addProblem(String id, String code, String message, List<String> data) {
        if (!isViewAttached()) {
            return;
        }
        SubscriptionUtils.unsubscribeIfNeeded(addProblemSubscription);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("courseId", id);
        jsonObject.put("type", code);
        jsonObject.put("content", message);
        if (data != null && data.size() > 0) {
            jsonObject.put("codes", data);
        }
        Logger.log("addCourseProblem  jsonObject==:"+jsonObject.toJSONString());
        // subscribeOn puts the repository call on an io thread, and observeOn delivers onNext and
        // onError on the main thread, where the view can be updated.
        addProblemSubscription = model.addCourseQuestion(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CoureseProblemAddSucceedBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("addCourseProblem  onError  error==:"+e.getMessage());
                        // The view can detach while the request is running, so it is checked again
                        // before each callback.
                        if (getView() != null) {
                            getView().onAddProblemFailed(BasePresenter.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CoureseProblemAddSucceedBean response) {
                        Logger.log("addCourseProblem  onSuccess=="+new Gson().toJson(response));
                        int state = response.getCode();
                        // handleResponseCode returns a three-state value. Null ends handling with
                        // no view callback, true reports the created record, and false reports the
                        // server's msg text.
                        Boolean isSucceed = handleResponseCode(state);
                        if (isSucceed == null) {
                            return;
                        }
                        if (getView() != null) {
                            if (isSucceed) {
                                getView().onAddProblemSucceed(response.getData());
                            } else {
                                getView().onAddProblemFailed(response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * The "replyId" key is added only when replyId is non-empty. Null or an empty string leaves it
     * out, and "codes" follows the same non-empty rule as in addProblem.
     */
    public void addProblemReply(String id, String replyId, String content, List<String> data) {
        if (!isViewAttached()) {
            return;
        }
        SubscriptionUtils.unsubscribeIfNeeded(replySubscription);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("questionsId", id);
        if (!TextUtils.isEmpty(replyId)) {
            jsonObject.put("replyId", replyId);
        }
        jsonObject.put("content", content);
        if (data != null && data.size() > 0) {
            jsonObject.put("codes", data);
        }
        Logger.log("addCourseProblemReply  jsonObject==:"+jsonObject.toJSONString());
        replySubscription = model.addCourseQuestionReply(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CoureseProblemReplyAddSucceedBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("addCourseProblemReply  onError  error==:"+e.getMessage());
                        if (getView() != null) {
                            getView().onAddReplyFailed(BasePresenter.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CoureseProblemReplyAddSucceedBean response) {
                        Logger.log("addCourseProblemReply  onSuccess=="+new Gson().toJson(response));
                        int state = response.getCode();
                        // This follows the same three-state handling as addProblem, but on success
                        // it passes the created reply object to the view.
                        Boolean isSucceed = handleResponseCode(state);
                        if (isSucceed == null) {
                            return;
                        }
                        if (getView() != null) {
                            if (isSucceed) {
                                getView().onAddReplySucceed(response.getData());
                            } else {
                                getView().onAddReplyFailed(response.getMsg());
                            }
                        }
                    }
                });
    }

}
