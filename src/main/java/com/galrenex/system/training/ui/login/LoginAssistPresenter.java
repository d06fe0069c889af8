/*
 * Requests the public key from the repository on an IO thread and handles the result on the main
 * thread. A usable key is stored in AppPreferences before the attached LoginCallback hears
 * onLoginInitSuccess; every other outcome ends in onLoginInitFailed. loadConfig only works while a
 * view is attached, and detachView cancels any request still pending.
 */
package com.galrenex.system.training.ui.login;

import android.text.TextUtils;

import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.cysator.riverchief.framework.util.files.AppPreferences;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录前加载登录配置：获取加密密码用的RSA公钥并保存
 */
public class LoginAssistPresenter extends BasePresenter<LoginCallback> {

    /**
     * The single outstanding key request; each loadConfig replaces it and detachView cancels it.
     */
    private Subscription configSubscription;

    public LoginAssistPresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check is needed because detachView can run before loadConfig has ever been
        // called.
        if (configSubscription != null) {
            configSubscription.unsubscribe();
        }
    }

    public void loadConfig() {
        if (!isViewAttached()) {
            return;
        }
        // Cancelling the earlier request first means only the latest response can reach the view.
        SubscriptionUtils.unsubscribeIfNeeded(configSubscription);
        configSubscription = model.getPublicKey()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view can be gone by the time the response arrives, so nothing is
                        // reported then.
                        if (null == getView()) return;
                        Logger.log("loadConfig onError==" + e.getMessage());
                        // The base presenter's getErrorMessage supplies the text shown for network
                        // or parsing failures.
                        getView().onLoginInitFailed(getErrorMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean bean) {
                        if (null == getView()) return;
                        Object data = bean.getData();
                        // A success needs all three checks: code 0, data that is a String, and
                        // that String non-empty. For example, code 0 with null or empty data falls
                        // through to the failure branch with the server's message.
                        if (bean.getCode() != null && bean.getCode() == 0
                                && data instanceof String && !TextUtils.isEmpty((String) data)) {
                            AppPreferences.getInstance().setRsaPublicKey((String) data);
                            getView().onLoginInitSuccess();
                        } else {
                            getView().onLoginInitFailed(bean.getMsg());
                        }
                    }
                });
    }
}
