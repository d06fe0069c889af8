/*
 * Records that the user viewed a course and reports the outcome to an attached
 * AddBrowseRecordView. addBrowseRecord posts a JSON body with courseId and type through the
 * repository. The single subscription field holds the request in flight, so each new call cancels
 * the previous one and detachView cancels whatever is left. The server's code is checked with
 * handleResponseCode, and only a non-null true counts as success; anything else goes to the error
 * callback with the server message.
 */
package com.galrenex.system.training.ui.main.my;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.google.gson.Gson;

import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddBrowseRecordPresenter extends BasePresenter<AddBrowseRecordView> {
    /**
     * The request currently in flight; it is replaced on each addBrowseRecord call and
     * unsubscribed on detach.
     */
    private Subscription subscription;

    public AddBrowseRecordPresenter(TrainingRepository repository, RxBus rxBus) {
        super(repository, rxBus);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels a pending request so that no callback arrives after the view is gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void addBrowseRecord(int courseId, String type) {
        // With no attached view the call does nothing and no request is sent.
        if (!isViewAttached()) {
            return;
        }
        // Cancels an earlier request that is still running, so only the latest call can reach the
        // view.
        SubscriptionUtils.unsubscribeIfNeeded(subscription);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("courseId", courseId);
        jsonObject.put("type", type);
        Logger.log("addCourseBrowseRecord  jsonObject==" + jsonObject.toJSONString());
        subscription = model.addCourseBrowseRecord(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may have been detached while the request ran; in that case the
                        // error is dropped without logging.
                        if (getView() != null) {
                            Logger.log("addCourseBrowseRecord onError==" + e.getMessage());
                            getView().onAddRecordError(BasePresenter.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (getView() != null) {
                            Logger.log("addCourseBrowseRecord onNext commonBean==" + new Gson().toJson(commonBean));
                            int status = commonBean.getCode();
                            // handleResponseCode returns a Boolean that may be null; null and
                            // false are both treated as failure, and the view then gets
                            // commonBean's message.
                            Boolean mark = handleResponseCode(status);
                            if (mark != null && mark) {
                                getView().onAddRecordSuccess();
                            } else {
                                getView().onAddRecordError(commonBean.getMsg());
                            }
                        }
                    }
                });
    }
}
