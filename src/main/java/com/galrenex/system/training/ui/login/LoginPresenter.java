/*
 * Builds the password-grant form for a phone or email login and sends it through model.login. The
 * request runs on an IO thread and its reply is handled on the main thread. A success stores the
 * token, credentials, login type and user info in AppPreferences, then calls fetchTenantInfo.
 * Failures become a message for the view's onLoginError. A new call cancels the previous request,
 * and detachView cancels the current one.
 */
package com.galrenex.system.training.ui.login;

import android.content.Context;
import android.text.TextUtils;

import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.LoginBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;

import java.util.HashMap;
import java.util.Map;

import app.ui.common.UiHelper;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends LoginPresenter2<LoginView> {

    /**
     * Reset to countryCode on each call. For a phone account that already has a dash, it becomes
     * the part before the dash.
     */
    private String areaCode = "";

    /**
     * The running login request, cancelled by the next login call or by detachView.
     */
    private Subscription subscription;


    public LoginPresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void login(Context context, String countryCode, String userName, String password, String loginType) {
        // With no attached view it returns at once: no request and no callback.
        if (!isViewAttached()) {
            return;
        }
        SubscriptionUtils.unsubscribeIfNeeded(subscription);
        Map<String, String> map = new HashMap<>();
        map.put("grant_type", "password");
        StringBuilder userNameSb = new StringBuilder();
        areaCode = countryCode;
        // A phone account without a dash gets the country code and a dash in front: "+852" and
        // "61234567" give "+852-61234567". An account such as "852-61234567" is sent as typed,
        // with areaCode set to "852". Email accounts are sent as typed.
        if (TextUtils.equals("phone", loginType)) {
            if (!userName.contains("-")) {
                if (TextUtils.isEmpty(countryCode)) {
                    userNameSb.append("+86-");
                } else {
                    userNameSb.append(countryCode).append("-");
                }
            } else {
                String[] split = userName.split("-");
                if (split.length > 1) {
                    areaCode = split[0];
                }
            }
        }
        userNameSb.append(userName);
        // Spaces are removed. With "+86" and "138 0000 0000" this first gives "+86-13800000000",
        // and the check below replaces it with "86-13800000000".
        map.put("username", userNameSb.toString().replaceAll(" ", ""));
        // Phone logins with no or an 86 country code and without an "86-" part are sent with that prefix instead
        if (TextUtils.equals("phone", loginType)
                && (TextUtils.isEmpty(countryCode) || TextUtils.equals("86", countryCode.replace("+", "")))) {
            if (!userName.contains("86-")) {
                map.put("username", ("86-" + userName).replaceAll(" ", ""));
            }
        }
        // Only the encrypted password goes into the form. The plain value is kept so it can be
        // saved on success.
        map.put("password", UiHelper.encryptByPublicKey(password));
        map.put("scope", "ui");
        map.put("client_id", "YOUR_CLIENT_ID");
        map.put("client_secret", "YOUR_CLIENT_SECRET");
        map.put("auth_type", "rsa_area");
        // The logged copy leaves out the password and client_secret entries.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("password");
        logMap.remove("client_secret");
        Logger.log("login   jsonObject==" + logMap.toString());
        subscription = model.login(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<LoginBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // With no view the error is dropped.
                        if (getView() != null) {
                            Logger.log("login onError==" + e.getMessage());
                            String string = e.getMessage();
                            // A message containing "400" is shown as the
                            // wrong-username-or-password text. Any other failure uses
                            // BasePresenter.getErrorMessage.
                            if (string != null && string.contains("400")) {
                                string = context.getString(R.string.username_pasword_incorrect);
                            } else {
                                string = BasePresenter.getErrorMessage(e);
                            }
                            getView().onLoginError(string);
                        }
                    }

                    @Override
                    public void onNext(LoginBean value) {
                        if (getView() != null) {
                            Logger.log("login onNext==" + value.getCode());
                            int code = value.getCode();
                            // true means success and false means a failed code. null ends handling
                            // here with no view callback. The view is checked again after this
                            // call.
                            Boolean aBoolean = handleResponseCode(code);
                            if (aBoolean == null || getView() == null) {
                                return;
                            }
                            if (aBoolean) {
                                LoginBean.DataBean loginData = value.getData();
                                if (loginData != null) {
                                    // The saved username and password are the typed values without
                                    // spaces, not the prefixed form sent in the request. areaCode
                                    // is the value this call worked out.
                                    AppPreferences.getInstance().setToken(loginData.getAccess_token());
                                    AppPreferences.getInstance().setTokenType(loginData.getToken_type());
                                    LoginBean.DataBean.UserInfoBean userInfo = loginData.getUserInfo();
                                    AppPreferences.getInstance().setPhoneAreaCode(areaCode);
                                    AppPreferences.getInstance().setUsername(userName.replaceAll(" ", ""));
                                    AppPreferences.getInstance().setPassword(password.replaceAll(" ", ""));

                                    // Codes: phone 1, email 2, area 3, any other string 4.
                                    // LoginActivity restores the fields only for 1 and 2.
                                    switch (loginType) {
                                        case "phone":
                                            AppPreferences.getInstance().setLoginType(1);
                                            break;
                                        case "email":
                                            AppPreferences.getInstance().setLoginType(2);
                                            break;
                                        case "area":
                                            AppPreferences.getInstance().setLoginType(3);
                                            break;
                                        default:
                                            AppPreferences.getInstance().setLoginType(4);
                                            break;
                                    }
                                    if (userInfo != null) {
                                        AppPreferences.getInstance().setUserId(userInfo.getId());
                                        AppPreferences.getInstance().setName(userInfo.getUsername());
                                        AppPreferences.getInstance().setPhone(userInfo.getPhoneNumber());
                                        AppPreferences.getInstance().setEmail(userInfo.getEmail());
                                    }

                                    // The view is not told of success here; the flow goes on in
                                    // fetchTenantInfo.
                                    fetchTenantInfo(loginType);
                                } else {
                                    // A success code with no data is reported as an error, using
                                    // the reply's code and message.
                                    getView().onLoginError(getResponseMessage(value.getCode(), value.getMsg()));
                                }

                            } else {
                                getView().onLoginError(getResponseMessage(value.getCode(), value.getMsg()));
                            }
                        }
                    }
                });
    }


}
