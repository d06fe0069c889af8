/*
 * Base presenter for course introduce screens. It sends agenda add/remove, apply and sign-in
 * requests through the TrainingRepository and reports each outcome to a CourseIntroduceView. Each
 * request method returns early without a view, cancels its own previous subscription, runs the
 * call on the io scheduler and delivers on the main thread. The reply code is judged by
 * handleResponseCode: true calls the success callback, false the failure callback with a message.
 * Network errors go through getErrorMessage. Subclasses with extra requests override detachView
 * and call this one first, as CourseDetailPresenter does.
 */
package com.galrenex.system.training.ui.course.fragment.introduce;

import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

public class IntroducePresenter<T extends CourseIntroduceView> extends BasePresenter<T> {

    /**
     * agendaSubscription, applySubscription and signInSubscription each hold the latest request of
     * one kind; a new call replaces it and detachView cancels it.
     */
    private Subscription agendaSubscription,applySubscription, otherSubscription2,signInSubscription;

    public IntroducePresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }


    @Override
    public void detachView() {
        super.detachView();
        if (null!=applySubscription){
            applySubscription.unsubscribe();
        }
        if (null!=signInSubscription){
            signInSubscription.unsubscribe();
        }
        if (null!=otherSubscription2){
            otherSubscription2.unsubscribe();
        }
        if (null!=agendaSubscription){
            agendaSubscription.unsubscribe();
        }
    }

    /**
     * 添加或移除日程
     */
    public void addRemoveAgenda(boolean isMe, int activityId, boolean action){
        if(!isViewAttached()) return;
        // Cancels a pending agenda request so that only the latest add or remove reports back.
        SubscriptionUtils.unsubscribeIfNeeded(agendaSubscription);
        // isMe, activityId and action go straight to updateShareJoin; action is also captured for
        // the success callback.
        agendaSubscription = mTrainingRepository.updateShareJoin(isMe,activityId, action)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }


                    @Override
                    public void onError(Throwable e) {
                        Logger.log("addRemoveAgenda  onError  error==:"+e.getMessage());
                        if (null != getView()) getView().onAgendaFailed(getErrorMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (null != getView()){
                            int code = commonBean.getCode();
                            Boolean isSuccess = handleResponseCode(code);
                            // Null or false from handleResponseCode both count as failure here and
                            // call onAgendaFailed with the code-based message.
                            if (null != isSuccess && isSuccess){
                                // The view gets back the action it asked for, not a state read
                                // from the reply: true after a successful add, false after a
                                // successful remove.
                                getView().onAgendaUpdated(action);
                            }else {
                                getView().onAgendaFailed(getResponseMessage(commonBean.getCode(),commonBean.getMsg()));
                            }
                        }



                    }
                });

    }

    /**
     * 报名
     */
    public void applyActivity(int id, boolean my_list) {
        if(!isViewAttached()) return;
        SubscriptionUtils.unsubscribeIfNeeded(applySubscription);
        // The body holds only the id under the key "id", for example {id=7}. my_list is passed
        // beside it to the repository, not put in the map.
        HashMap<String,Object> params=new HashMap<>();
        params.put("id",id);
        applySubscription = mTrainingRepository.applyActivity(params,my_list)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }


                    @Override
                    public void onError(Throwable e) {
                        Logger.log("applyActivity  onError  error==:"+e.getMessage());
                        if (null != getView()) getView().onApplyFailed(getErrorMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        Logger.log("applyActivity  onSuccess=="+commonBean);
                        int  code = commonBean.getCode();
                        //判断返回的状态码
                        Boolean isSuccess = handleResponseCode(code);
                        // A null result from handleResponseCode calls neither callback. On false,
                        // the view gets the server's msg as it stands, not the getResponseMessage
                        // text the other requests use.
                        if (null != isSuccess  &&  null != getView()) {
                            if (isSuccess){
                                getView().onApplySuccess();
                            }else {
                                getView().onApplyFailed(commonBean.getMsg());
                            }

                        }
                    }
                });




    }

    /**
     * sign-in
     */
    public void signInActivity(boolean isSignIn, int activityId ) {
        if(!isViewAttached()) return;
        SubscriptionUtils.unsubscribeIfNeeded(signInSubscription);
        // isSignIn and activityId are passed through unchanged; the view callbacks do not say
        // which of the two actions was requested.
        signInSubscription = mTrainingRepository.signInActivity(isSignIn,activityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }


                    @Override
                    public void onError(Throwable e) {
                        Logger.log("signInActivity  onError  error==:"+e.getMessage());
                        if (null != getView()) getView().onSignInFailed(getErrorMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        Gson gson = new Gson();
                        Logger.log("signInActivity  onNext  commonBean==:"+gson.toJson(commonBean)  );
                        int code = commonBean.getCode();
                        Boolean isSuccess = handleResponseCode(code);
                        // As with apply, a null result reaches no callback, while false builds the
                        // message from code and msg.
                        if (null != isSuccess ){
                            if (null != getView()) {
                                if (isSuccess){
                                    getView().onSignInSuccess();
                                }else {
                                    getView().onSignInFailed(getResponseMessage(commonBean.getCode(),commonBean.getMsg()));
                                }

                            }
                        }
                    }
                });
    }

}
