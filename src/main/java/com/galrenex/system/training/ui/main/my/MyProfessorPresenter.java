/*
 * Fetches the user's advisor name from the repository and hands it to an attached MyProfessorView.
 * loadMyProfessor runs the request on the IO scheduler and delivers results on the Android main
 * thread. It keeps the single live subscription in a field, so a new load or detachView cancels
 * the previous one. A success code shows the name; other codes or failures show an error message.
 */
package com.galrenex.system.training.ui.main.my;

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

class MyProfessorPresenter extends BasePresenter<MyProfessorView> {

    public MyProfessorPresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null)
            subscription.unsubscribe();
    }

    private Subscription subscription;

    public void loadMyProfessor() {
        if (!isViewAttached()) return;
        // Cancels any load still in flight, so repeated calls never produce stacked callbacks.
        SubscriptionUtils.unsubscribeIfNeeded(subscription);
        subscription = model.getAdvisorName()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            Logger.log("getMyProfessor  onError==" + e.getMessage());
                            getView().showError9(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        if (getView() != null) {
                            // A null result from handleResponseCode counts as failure, the same as
                            // false, and shows the server's message.
                            Boolean isSucess = handleResponseCode(commonBean.getCode());
                            Logger.log("getMyProfessor  onNext==" + new Gson().toJson(commonBean));
                            if (isSucess != null && isSucess) {
                                    Object dataObject = commonBean.getData();
                                    // Only String data counts as a name. Null or any other type
                                    // shows an empty string, so the view is updated on every
                                    // success.
                                    if (dataObject instanceof String) {
                                        String advisor = (String) dataObject;
                                        getView().showProfessor(advisor);
                                    } else {
                                        getView().showProfessor("");
                                    }
                            } else {
                                getView().showError9(commonBean.getMsg());
                            }
                        }

                    }
                });

    }
}
