/*
 * Saves the chosen course types. saveCourseTypes turns the string ids into Long values, sends them
 * through the repository's insertDirectoryList on an IO thread, and reports the outcome to the
 * view on the main thread. Directory loading comes from the CourseSonPresenter base. Only one save
 * request is kept, because a new save cancels the previous one and detachView cancels whatever is
 * pending.
 */
package com.galrenex.system.training.ui.editCourseType;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;
import com.galrenex.system.training.ui.main.studyCenter.courseSonFragment.CourseSonPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * @Description 编辑课程类型
 */
public class EditCourseTypePresenter  extends CourseSonPresenter<EditCourseTypeView>  {


    /**
     * Holds the save in flight so that it can be cancelled.
     */
    private Subscription subscription;
    EditCourseTypePresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }




    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Does nothing when no view is attached.
     */
    void saveCourseTypes(List<String> ids) {
        if (!isViewAttached()){
            return;
        }
        SubscriptionUtils.unsubscribeIfNeeded(subscription);
        List<Long> myIds = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i);
            // Ids that do not parse as numbers are logged and left out, so ids 12 and x7 send only
            // 12; if none parse, an empty list is still sent.
            try {
                Long idLong = Long.valueOf(id);
                myIds.add(idLong);
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }
        }
        JSONObject insertDirectoryListEntity = new JSONObject();
        insertDirectoryListEntity.put("ids",myIds);
        // The request runs on an IO thread, and its result comes back on the Android main thread,
        // where the view can be updated.
        subscription = model.insertDirectoryList(myIds).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        Logger.log("insertDirectoryList  onSuccess==" + new Gson().toJson(commonBean));
                        int code = commonBean.getCode();
                        // handleResponseCode, from the base presenter, decides the outcome: true
                        // reports success, false reports failure with the server's msg, and null
                        // reports nothing.
                        Boolean mResult = handleResponseCode(code);
                        if (mResult != null) {
                            if (getView() != null) {
                                if (mResult) {
                                    getView().onSaveSuccess();
                                } else {
                                    getView().onSaveFailed(commonBean.getMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A transport error becomes a failure message built by
                        // BasePresenter.getErrorMessage, and nothing is reported when no view is
                        // available.
                        if (getView() != null) {
                            Logger.log("insertDirectoryList  onError==" + throwable.getMessage());
                            getView().onSaveFailed(BasePresenter.getErrorMessage(throwable));
                        }
                    }
                });

    }


}
