/*
 * Fetches a course's directory tree for a CatalogView through the repository's getDirectoryTree.
 * The request runs on the io scheduler and its result is delivered on the Android main thread.
 * loadDirectoryTree hands the previous subscription to SubscriptionUtils.unsubscribeIfNeeded
 * before starting a new one, and detachView unsubscribes the current one.
 */
package com.galrenex.system.training.ui.course.fragment.catalog;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CourseDirectoryTreeBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CatalogPresenter extends BasePresenter<CatalogView>  {
    private Subscription subscription;

    public CatalogPresenter(TrainingRepository model, RxBus bus) {
        super(model, bus);
    }
    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Does nothing unless a view is attached. The request body is a JSON object with "studyId" and
     * "type".
     */
    public void loadDirectoryTree(int studyId,String type) {
        if (!isViewAttached()) return;
        SubscriptionUtils.unsubscribeIfNeeded(subscription);
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("studyId",studyId);
        jsonObject.put("type",type);
        Logger.log("selectDirectoryTree jsonObject=="+jsonObject.toJSONString());
        subscription = model.getDirectoryTree(jsonObject).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<CourseDirectoryTreeBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Every callback checks getView(), so a result that arrives after detach is
                // dropped.
                if (getView() != null) {
                    getView().showMessage2(getErrorMessage(e));
                    Logger.log("selectDirectoryTree onError=="+e.getMessage());
                }
            }

            @Override
            public void onNext(CourseDirectoryTreeBean directoryBean) {
                if (getView() != null) {
                    Logger.log("selectDirectoryTree onNext=="+new Gson().toJson(directoryBean));
                    // A null result from handleResponseCode counts as failure, and the code and
                    // msg are then passed to showMessage2.
                    Boolean handleResponseCode = handleResponseCode(directoryBean.getCode());
                    if (handleResponseCode != null && handleResponseCode) {
                        getView().showDirectoryTree(directoryBean.getData());
                    } else {
                        getView().showMessage2(getResponseMessage(directoryBean.getCode(),directoryBean.getMsg()));
                    }
                }
            }
        });
    }
}
