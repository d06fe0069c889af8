/*
 * Loads two directory lists, the course directory and the select directory, from the repository
 * and passes them to an attached CourseSonView. Each load keeps its Subscription in a field, so
 * starting a load cancels that load's earlier request, and detachView cancels both. Response codes
 * go through handleResponseCode from the base presenter: success passes the data to the view, and
 * failure passes a message to the matching error callback.
 */
package com.galrenex.system.training.ui.main.studyCenter.courseSonFragment;

import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CourseDirectoryBean;
import com.cysator.riverchief.framework.bean.SelectDirectoryListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CourseSonPresenter<T extends CourseSonView> extends BasePresenter<T> {

    private Subscription courseDirectorySubscription;
    private Subscription selectDirectorySubscription;


    public CourseSonPresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }

    @Override
    public void detachView() {
        super.detachView();

        // Each field stays null until its load has run once.
        if (courseDirectorySubscription != null) {
            courseDirectorySubscription.unsubscribe();
        }

        if (selectDirectorySubscription != null) {
            selectDirectorySubscription.unsubscribe();
        }
    }


    /**
     * 加载课程目录
     */
    public void loadCourseDirectory() {

        // With no view attached, no request is made.
        if (!isViewAttached()) {
            return;
        }

        SubscriptionUtils.unsubscribeIfNeeded(courseDirectorySubscription);

        // Although observeOn is written first, subscribeOn still moves the repository call onto
        // the io scheduler, and results and errors reach the subscriber on the Android main
        // thread.
        courseDirectorySubscription = model.getEnabledDirectoryList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CourseDirectoryBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may have been detached while the request ran, so each callback
                        // checks getView first.
                        if (getView() != null) {
                            Logger.log("getCourseDirectory  onError==" + e.getMessage());
                            getView().showDirectoryError(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CourseDirectoryBean courseDirectoryBean) {
                        Logger.log("getCourseDirectory  onSuccess==" + courseDirectoryBean);


                        int code = courseDirectoryBean.getCode();
                        // A null result from handleResponseCode ends here with no view call, so
                        // the view gets neither data nor an error. A true result shows the
                        // directories, and false shows the message built from the code and msg.
                        Boolean isSuccess = handleResponseCode(code);
                        if (isSuccess == null) {
                            return;
                        }

                        if (getView() != null) {
                            if (isSuccess) {
                                getView().showCourseDirectories(courseDirectoryBean.getData());
                            }
                            else {
                                String message = getResponseMessage(courseDirectoryBean.getCode(), courseDirectoryBean.getMsg());
                                getView().showDirectoryError(message);
                            }
                        }
                    }
                });
    }

    /**
     * 加载精选目录
     */
    public void loadSelectDirectory() {

        if (!isViewAttached()) {
            return;
        }

        SubscriptionUtils.unsubscribeIfNeeded(selectDirectorySubscription);

        selectDirectorySubscription = model.getSelectDirectoryList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SelectDirectoryListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            Logger.log("getSelectDirectoryList  onError==" + e.getMessage());
                            getView().showSelectDirectoryError(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(SelectDirectoryListBean selectDirectoryListBean) {

                        if (getView() != null) {
                            // The whole response is serialised with Gson only for this log line.
                            Logger.log("getSelectDirectoryList  onSuccess==selectDirectoryListBean "+new Gson().toJson(selectDirectoryListBean));

                            //api返回的code
                            int code = selectDirectoryListBean.getCode();
                            // Unlike loadCourseDirectory, a null result here counts as failure, so
                            // the view receives an error message.
                            Boolean isSuccess = handleResponseCode(code);

                            if (isSuccess != null && isSuccess) {
                                getView().showSelectDirectories(selectDirectoryListBean.getData());
                            }
                            else {
                                String message = getResponseMessage(selectDirectoryListBean.getCode(), selectDirectoryListBean.getMsg());
                                getView().showSelectDirectoryError(message);
                            }
                        }
                    }
                });
    }

}
