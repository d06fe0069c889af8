/*
 * Runs the welcome screen's two startup requests, a version check and a startup ad list, and turns
 * each reply into one call on the attached WelcomeView. Each request runs on an io thread and
 * delivers its result on the Android main thread. Its Subscription is kept in a field, so a new
 * call cancels the earlier one and detachView cancels both. Every callback checks getView() first,
 * so a reply that arrives after detach reaches nothing.
 */
package com.galrenex.system.training.ui.welcome;

import android.text.TextUtils;

import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.AdStarpagerListBean;
import com.cysator.riverchief.framework.bean.VersionBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.google.gson.Gson;
import com.galrenex.system.training.ui.login.LoginPresenter2;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class WelcomePresenter extends LoginPresenter2<WelcomeView> {

    /**
     * Holds the version request in flight; each fetchAppVersion call replaces it.
     */
    private Subscription versionSubscription;
    /**
     * Holds the ad request, kept apart from the version request so the two cancel independently.
     */
    private Subscription adSubscription;

    WelcomePresenter(TrainingRepository repository, RxBus rxBus) {
        super(repository, rxBus);
    }

    @Override
    public void detachView() {
        super.detachView();
        // A null field only means that request was never started; unsubscribing stops a pending
        // reply from reaching a view that is gone.
        if (versionSubscription != null) {
            versionSubscription.unsubscribe();
        }
        if (adSubscription != null) {
            adSubscription.unsubscribe();
        }
    }

    /**
     * Retry path: reruns the version check, which first cancels any earlier version request.
     */
    void retryAppVersion(int txt) {
        fetchAppVersion(null);
    }

    void fetchAppVersion(String versionName) {
        // Makes no request while detached, so nothing is subscribed that detachView would not
        // later cancel.
        if (!isViewAttached()) {
            return;
        }
        // Drops a previous version request still running, so only the latest reply reaches the
        // view.
        SubscriptionUtils.unsubscribeIfNeeded(versionSubscription);
        versionSubscription = model.getAppVersion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<VersionBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("getAppVersion error==" + e.getMessage());
                        if (getView() != null) {
                            getView().onCheckVersionFailed(BasePresenter.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(VersionBean versionBean) {
                        Logger.log("getAppVersion onNext==" + new Gson().toJson(versionBean));
                        if (getView() != null) {
                            int code = versionBean.getCode();
                            // If this returns null, or a successful reply has no data, neither
                            // outcome callback fires and the view receives nothing.
                            Boolean success = handleResponseCode(code);
                            // The preference is written before the reply code is examined, so it
                            // is set on failure codes as well as on success.
                            AppPreferences.getInstance().setNewQnaPage(TextUtils.equals("1", "1"));
                            VersionBean.DataBean data = versionBean.getData();
                            if (success != null && (!success || data != null)) {
                                if (success) {
                                    Integer status = data.getStatus();
                                    // Status chooses the outcome: 2 calls onVersionChecked with
                                    // true, 1 calls it with false, and any other value calls
                                    // onEnterMain. The version, package URL and description all
                                    // come from data.
                                    if (status == 2) {
                                        getView().onVersionChecked(true, data.getCurrentVersion(), data.getPackageFileUrl(),data.getDescription());
                                    } else if(status == 1){
                                        getView().onVersionChecked(false, data.getCurrentVersion(), data.getPackageFileUrl(),data.getDescription());
                                    }else {
                                        getView().onEnterMain();
                                    }
                                } else {
                                    // A failure code goes to the same callback as a network error,
                                    // with the text built from this code and message.
                                    getView().onCheckVersionFailed(getResponseMessage(versionBean.getCode(), versionBean.getMsg()));
                                }
                            }
                        }
                    }
                });
    }

    public void fetchStarAds() {

        if (!isViewAttached()) {
            return;
        }

        // Uses the same replace-then-subscribe pattern as the version check.
        SubscriptionUtils.unsubscribeIfNeeded(adSubscription);
        adSubscription = model.getStartupAds()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AdStarpagerListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("getStarAdList error==" + e.getMessage());
                        if (getView() != null) {
                            // Both a network error and a non-zero reply code end in onStepDone
                            // with a message, so either failure reaches the view the same way.
                            getView().onStepDone(BasePresenter.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(AdStarpagerListBean trainingBean) {
                        Logger.log("getStarAdList onNext==" + new Gson().toJson(trainingBean));
                        if (getView() != null) {

                            // Code 0 is the only success value; the ad data is handed to
                            // onAdLoaded unchecked.
                            if (trainingBean.getCode()==0) {
                                getView().onAdLoaded(trainingBean.getData());
                            } else {
                                getView().onStepDone(trainingBean.getMsg());
                            }
                        }
                    }
                });

    }
}
