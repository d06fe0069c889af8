/*
 * Runs the data fetches that follow a login and stores the results in AppPreferences.
 * fetchTenantInfo is the public entry: a positive tenant id stores tenant fields and then calls
 * fetchUserInfo, which stores profile fields. When applyFromParam equals "area1", the branches
 * that would report to the view call checkNeedInitPwd instead, and its result is passed to
 * onLoginSuccess. Each request runs on the io scheduler and reports on the main thread. Each has
 * its own subscription field, cancelled before the request is reissued, so a repeated call
 * replaces the earlier one. Each callback returns early when the view is gone.
 */
package com.galrenex.system.training.ui.login;

import android.text.TextUtils;

import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.bean.TenantInforBean;
import com.cysator.riverchief.framework.bean.UserInforBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter2<T extends LoginView> extends BasePresenter<T> {

    /**
     * Pending profile request; fetchUserInfo cancels it before starting another.
     */
    private Subscription userInfoSubscription;

    /**
     * Pending tenant request; fetchTenantInfo cancels it before starting another.
     */
    private Subscription tenantInfoSubscription;

    /**
     * Pending password-check request; checkNeedInitPwd cancels it before starting another.
     */
    private Subscription checkPwdSubscription;



    public LoginPresenter2(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }

    //检查是否需要初始化密码
    private void checkNeedInitPwd() {
        // With no attached view, no request is made and the chain stops here without any view
        // callback.
        if (!isViewAttached()) {
            return;
        }
        // Cancelling the earlier request keeps a stale response from reaching the view after a
        // newer call.
        SubscriptionUtils.unsubscribeIfNeeded(checkPwdSubscription);
        // subscribeOn moves the network call to io wherever it sits in the chain, and observeOn
        // keeps the callbacks below on the main thread, where the view may be touched.
        checkPwdSubscription = apiService.requireInitPassword()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(null==getView())return;
                        Logger.log("login checkNeedInitPWD onError=="+e.getMessage());
                        // A failed check still ends the login through onLoginSuccess with false,
                        // not through onLoginError, so the user is not blocked.
                        getView().onLoginSuccess(false);
                    }

                    @Override
                    public void onNext(CommonBean bean) {
                        if(null==getView())return;
                        Logger.log("login checkNeedInitPWD onNext=="+new Gson().toJson(bean));
                        Object data = bean.getData();
                        // Only a real Boolean counts. For example, data true gives true, while the
                        // string "true", a number or null all give false.
                        boolean isLogin = (data instanceof Boolean) && (boolean) (data);//如果是 Boolean类型直接强转，否则返回false
                        getView().onLoginSuccess(isLogin);
                    }
                });
    }

    //获取登录用户信息
    private void fetchUserInfo(String applyFromParam) {
        if (!isViewAttached()) {
            return;
        }
        // Cancels the earlier profile request before reissuing it.
        SubscriptionUtils.unsubscribeIfNeeded(userInfoSubscription);
        userInfoSubscription = apiService.getMyInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserInforBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(null==getView())return;
                        Logger.log("login getUserInfor onError=="+e.getMessage());
                        //如果是area1，需要去检查密码是否初始化
                        if(TextUtils.equals("area1", applyFromParam)){
                            checkNeedInitPwd();
                        }else{
                            getView().onLoginError(getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(UserInforBean bean) {
                        if(null==getView())return;
                        Logger.log("login getUserInfor onNext=="+new Gson().toJson(bean));
                        UserInforBean.DataBean dataBean = bean.getData();
                        // Each text field is written only when non-empty, so a blank value from
                        // the server keeps the value stored earlier.
                        if(null!=dataBean){
                            if(!TextUtils.isEmpty(dataBean.getDeptName()))
                                AppPreferences.getInstance().setDeptName(dataBean.getDeptName());
                            if(!TextUtils.isEmpty(dataBean.getDeptId()))
                                AppPreferences.getInstance().setDeptId(dataBean.getDeptId());
                            if(!TextUtils.isEmpty(dataBean.getPostName()))
                                AppPreferences.getInstance().setPostName(dataBean.getPostName());
                            if(!TextUtils.isEmpty(dataBean.getGender()))
                                AppPreferences.getInstance().setGender(dataBean.getGender());
                            if(!TextUtils.isEmpty(dataBean.getPicture()))
                                AppPreferences.getInstance().setHeadUrl(dataBean.getPicture());
                            if(!TextUtils.isEmpty(dataBean.getName()))
                                AppPreferences.getInstance().setName(dataBean.getName());
                            if(!TextUtils.isEmpty(dataBean.getCnPostName()))
                                AppPreferences.getInstance().setCnPostName(dataBean.getCnPostName());
                            if(!TextUtils.isEmpty(dataBean.getEnPostName()))
                                AppPreferences.getInstance().setEnPostName(dataBean.getEnPostName());
                            if(!TextUtils.isEmpty(dataBean.getCnPositionLevelName()))
                                AppPreferences.getInstance().setCnPositionLevelName(dataBean.getCnPositionLevelName());
                            if(!TextUtils.isEmpty(dataBean.getEnPositionLevelName()))
                                AppPreferences.getInstance().setEnPositionLevelName(dataBean.getEnPositionLevelName());

                            // Unlike the text fields above, the overseas flag is written on every
                            // response that has data.
                            AppPreferences.getInstance().setOverSea(dataBean.isOverSea());
                        }
                        // Reached with or without profile data, so a null data block still ends
                        // the login.
                        if(TextUtils.equals("area1", applyFromParam)){//如果是area1，需要去检查密码是否初始化
                            checkNeedInitPwd();
                        }else getView().onLoginSuccess(false);
                    }
                });
    }

    /**
     * 获取租户信息（验证租户是否存在，并获取基本信息）
     */
    public void fetchTenantInfo(String applyFromParam) {
        if (!isViewAttached()) {
            return;
        }
        // Cancels the earlier tenant request before reissuing it.
        SubscriptionUtils.unsubscribeIfNeeded(tenantInfoSubscription);
        tenantInfoSubscription = apiService.getCurrentUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<TenantInforBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null == getView()) return;
                        Logger.log("login getTenantInfor onError==" + e.getMessage());
                        //如果是area1，需要去检查密码是否初始化
                        if (TextUtils.equals("area1", applyFromParam)) {
                            checkNeedInitPwd();//获取租户接口异常，需要去检查密码是否初始化
                        } else getView().onLoginError(getErrorMessage(e));
                    }

                    @Override
                    public void onNext(TenantInforBean bean) {
                        if (null == getView()) return;
                        Logger.log("login getTenantInfor onNext==" + new Gson().toJson(bean));
                        // A tenant counts as found only with non-null data and a non-null id above
                        // zero. For example, tenantId 0 skips storage and the profile fetch, and
                        // goes to the else branch.
                        if (null != bean.getData() && null != bean.getData().getTenantId() && bean.getData().getTenantId() > 0) {
                            TenantInforBean.DataBean tenantBean = bean.getData();
                            Integer tenantId = tenantBean.getTenantId();
                            if (null != tenantId && tenantId > 0) {
                                AppPreferences.getInstance().setTenantId(tenantId);
                                // Phone and email are stored without the empty check that name and
                                // logo get below.
                                AppPreferences.getInstance().setPhone(tenantBean.getPhoneNumber());
                                AppPreferences.getInstance().setEmail(tenantBean.getEmail());

                                String tenantName = tenantBean.getTenantName();
                                if (!TextUtils.isEmpty(tenantName))
                                    AppPreferences.getInstance().setTenantName(tenantName);

                                String tenantLogo = tenantBean.getTenantLogo();
                                if (!TextUtils.isEmpty(tenantBean.getTenantLogo()))
                                    AppPreferences.getInstance().setTenantLogo(tenantLogo);
                            }
                            // The profile is fetched only after a valid tenant, so tenant fields
                            // are stored before profile fields.
                            fetchUserInfo(applyFromParam);
                        } else {
                            // No valid tenant ends the login here: a password check for "area1",
                            // otherwise success with false.
                            if (TextUtils.equals("area1", applyFromParam)) {
                                checkNeedInitPwd();
                            } else getView().onLoginSuccess(false);
                        }
                    }
                });
    }


}
