/*
 * Loads three kinds of detail for the introduce screen: activity detail, course base info and
 * share-page activity detail. It builds on the agenda, apply and sign-in calls it inherits from
 * IntroducePresenter. Each load method cancels its own previous request, runs the repository call
 * on the io scheduler and delivers the result on the Android main thread. A reply whose code
 * handleResponseCode accepts goes to the matching show method of CourseDetailView; network errors
 * and rejected codes go to the matching failure method. The three subscription fields are the only
 * state of their own, and detachView cancels them.
 */
package com.galrenex.system.training.ui.course.fragment.introduce;

import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.ActivityBean;
import com.cysator.riverchief.framework.bean.CoureseDetailBean;
import com.cysator.riverchief.framework.bean.ShareAcitityDetailBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

public class CourseDetailPresenter extends IntroducePresenter<CourseDetailView> {
    /**
     * Each field holds the request of one load method so that a new call can cancel the old one:
     * loadActivityDetail uses courseInfoSubscription, loadCourseDetail uses shareSubscription and
     * loadShareActivityDetail uses activitySubscription.
     */
    private Subscription activitySubscription,courseInfoSubscription,shareSubscription;
    CourseDetailPresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }

    /**
     * The parent first cancels the agenda, apply and sign-in requests; this then cancels the three
     * subscriptions below.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (null!=courseInfoSubscription){
            courseInfoSubscription.unsubscribe();
        }
        if (null!=shareSubscription){
            shareSubscription.unsubscribe();
        }
        if (null!=activitySubscription){
            activitySubscription.unsubscribe();
        }
    }


    /**
     * 根据ID获取活动详情
     */
    void loadActivityDetail(int id){
        // With no view attached, no request is started at all.
        if(!isViewAttached()) return;
        // Cancels any earlier activity-detail request so a late reply for an older id cannot reach
        // the view after the newer one.
        SubscriptionUtils.unsubscribeIfNeeded(courseInfoSubscription);
        // The request runs on the io scheduler whatever the order of the two scheduler calls, and
        // every callback below runs on the main thread, where the view may be touched.
        courseInfoSubscription = mTrainingRepository.getActivityDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ActivityBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("getActivityDetail  onError  error==:"+e.getMessage());
                        if (null != getView()){
                            getView().onActivityDetailFailed(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(ActivityBean activityBean) {
                        Gson gson = new Gson();
                        Logger.log("getActivityDetail  onSuccess=="+gson.toJson(activityBean) );

                        int  code = activityBean.getCode();
                        //判断返回的状态码
                        Boolean isSuccess = handleResponseCode(code);
                        // A null result from handleResponseCode shows nothing at all, neither the
                        // detail nor a failure. True shows the bean; false passes the code and
                        // server msg through getResponseMessage.
                        if (null != isSuccess) {
                            if (null != getView()){
                                if (isSuccess){
                                    getView().showActivityDetail(activityBean);
                                }else {
                                    getView().onActivityDetailFailed(getResponseMessage(activityBean.getCode(),activityBean.getMsg()));
                                }
                            }

                        }
                    }
                });
    }

    /**
     * 获取课程基础信息
     */
    void loadCourseDetail(int id,String code){
        if(!isViewAttached()) return;
        // Same cancel-then-replace step as in loadActivityDetail, here on shareSubscription.
        SubscriptionUtils.unsubscribeIfNeeded(shareSubscription);
        Logger.log("getCourseBaseInfo  id==:"+id +"   type=="+code);
        shareSubscription = mTrainingRepository.getCourseBaseInfo(id, code)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<CoureseDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != getView()){
                    Logger.log("getCourseBaseInfo  onError  error==:"+e.getMessage());
                    getView().onCourseInfoFailed(getErrorMessage(e));
                }
            }

            @Override
            public void onNext(CoureseDetailBean coureseDetailBean) {
                if (null != getView()){
                    Gson gson = new Gson();
                    Logger.log("getCourseBaseInfo  onSuccess=="+gson.toJson(coureseDetailBean) );

                    int  code = coureseDetailBean.getCode();
                    //判断返回的状态码
                    Boolean isSuccess = handleResponseCode(code);
                    // A null result here falls into the else branch, unlike loadActivityDetail, so
                    // the view gets onCourseInfoFailed with the message built from the code and
                    // msg.
                    if (null != isSuccess && isSuccess) {
                        getView().showCourseInfo(coureseDetailBean);
                    }else {
                        getView().onCourseInfoFailed(getResponseMessage(coureseDetailBean.getCode(),coureseDetailBean.getMsg()));
                    }
                }
            }
        });
    }

    /**
     * 获取课程信息，从分享页面
     */
    void loadShareActivityDetail(int id){
        // This method has no isViewAttached check, so the request starts even without a view; both
        // callbacks check getView() before calling it.
        SubscriptionUtils.unsubscribeIfNeeded(activitySubscription);
        Logger.log("getShareActivityDetail  id==:"+id);
        // The int id is sent to the repository as its decimal string, for example 42 becomes "42".
        activitySubscription = mTrainingRepository.getShareActivityDetail(String .valueOf(id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ShareAcitityDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != getView()){
                            Logger.log("getShareActivityDetail  onError  error==:"+e.getMessage());
                            getView().onShareActivityFailed(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(ShareAcitityDetailBean detailBean) {
                        if(null != getView()){
                            int  code = detailBean.getCode();
                            //判断返回的状态码
                            Boolean isSuccess = handleResponseCode(code);
                            // Null or false from handleResponseCode both lead to
                            // onShareActivityFailed with the code-based message.
                            if (null != isSuccess && isSuccess) {
                                getView().showShareActivityDetail(detailBean);
                            }else {
                                getView().onShareActivityFailed(getResponseMessage(detailBean.getCode(),detailBean.getMsg()));
                            }
                        }





                    }

                });




    }


}
