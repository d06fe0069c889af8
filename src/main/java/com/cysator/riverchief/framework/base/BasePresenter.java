/*
 * Base presenter that links a DataUpdateListener view to the shared RxBus and interprets server
 * response codes. attachView stores the view and subscribes to four event types, forwarding each
 * to a view callback on the main thread; detachView clears the view and cancels those
 * subscriptions, so the two calls are meant to be paired. handleResponseCode maps a code to
 * success, failure or a forced logout that finishes all activities and opens the login screen.
 * FrameApplication's loginExpired flag keeps that logout from repeating. Static helpers turn
 * errors into user-facing text in English or Chinese, depending on the saved language.
 */
package com.cysator.riverchief.framework.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cysator.riverchief.framework.FrameApplication;
import com.cysator.riverchief.framework.R;
import com.cysator.riverchief.framework.app.AppContextHolder;
import com.cysator.riverchief.framework.data.FinishEvent;
import com.cysator.riverchief.framework.data.LoadFailedEvent;
import com.cysator.riverchief.framework.data.SaveTypeHolder;
import com.cysator.riverchief.framework.data.UpdateTypeHolder;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.NetworkUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BasePresenter<T extends DataUpdateListener> {
    protected TrainingRepository model;
    /**
     * Alternative names for model; the constructor assigns the same repository to all of them.
     */
    protected TrainingRepository api, apiService, mTrainingRepository, mDataManager, dataManager, repository;
    protected RxBus rxBus;
    private T view;
    private Subscription dataSubscription;
    private Subscription refreshSubscription;
    private Subscription loginSubscription;
    private Subscription stateSubscription;
    private Subscription otherSubscription;

    public BasePresenter(TrainingRepository model, RxBus rxBus) {
        this.model = api = apiService = mTrainingRepository = mDataManager = dataManager = repository = model;
        this.rxBus = rxBus;
    }

    /**
     * Message priority: when offline, the network_disconnected string; otherwise the localized
     * text from getNetworkErrorMessage; and the throwable's own message only if that text is empty
     * or a step throws.
     */
    public static String getErrorMessage(final Throwable error) {
        try {
            Application application = AppContextHolder.getApplication();
            if (application != null) {
                boolean network = NetworkUtil.isNetworkConnected(application);
                if (!network) {
                    return application.getString(R.string.network_disconnected);
                }
            }
            String message = getNetworkErrorMessage();
            if (!TextUtils.isEmpty(message)) {
                return message;
            }
            return error.getMessage();
        } catch (Exception e) {
            return error.getMessage();
        }
    }

    public static String dealHttpError(final Throwable error) {
        return getErrorMessage(error);
    }

    /**
     * Falls back to English when the application is unavailable or the cast throws. Saved language
     * code 1 gives English and any other code gives Chinese, for example code 2, which is chosen
     * on a zh device at first install.
     */
    protected static String getNetworkErrorMessage(){
        String message = "The network went wrong, please try again later~";
        try {
            FrameApplication application = (FrameApplication) AppContextHolder.getApplication();
            if (application != null) {
                if (AppPreferences.getInstance().getSaveLanguage() == 1) {
                    message = "The network went wrong, please try again later~";
                } else {
                    message = "网络开小差，请稍候再试~";
                }
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
        return message;
    }

    public void attachView(final T view) {
        this.view = view;
        // Each subscription is cancelled before it is replaced, so calling attachView twice leaves
        // one subscription per event type, not two.
        SubscriptionUtils.unsubscribeIfNeeded(dataSubscription);
        // observeOn moves delivery to the main thread whatever thread posted the event. The
        // callback passes the event's saveTypes to onDataSaved.
        dataSubscription = rxBus.observeType(SaveTypeHolder.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<SaveTypeHolder>() {
                    @Override
                    public void call(SaveTypeHolder saveTypeHolder) {
                        getView().onDataSaved(saveTypeHolder.saveTypes);
                    }
                });
        SubscriptionUtils.unsubscribeIfNeeded(refreshSubscription);
        refreshSubscription = rxBus.observeType(LoadFailedEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<LoadFailedEvent>() {
                    @Override
                    public void call(LoadFailedEvent messageEvent) {
                        getView().onDataLoadFailed();
                    }
                });

        SubscriptionUtils.unsubscribeIfNeeded(loginSubscription);
        loginSubscription = rxBus.observeType(FinishEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<FinishEvent>() {
                    @Override
                    public void call(FinishEvent messageEvent) {
                        getView().onFinish();
                    }
                });

        SubscriptionUtils.unsubscribeIfNeeded(stateSubscription);
        stateSubscription = rxBus.observeType(UpdateTypeHolder.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<UpdateTypeHolder>() {
                    @Override
                    public void call(UpdateTypeHolder updateTypeHolder) {
                        getView().onDataUpdated(updateTypeHolder.updateTypes);
                    }
                });
    }

    /**
     * Only a 400 response shows the server's message. Any other code, for example (500, "Internal
     * error"), gives the generic localized network message.
     */
    public String getResponseMessage(int code, String msg) {
        if (code == 400) return msg;
        String message = getNetworkErrorMessage();
        return message;
    }

    public String deal400Code(int code, String msg) {
        return getResponseMessage(code, msg);
    }

    /**
     * The subscription fields keep their objects after unsubscribe; a later attachView runs
     * unsubscribeIfNeeded on them before subscribing again.
     */
    public void detachView() {
        view = null;
        if (dataSubscription != null) dataSubscription.unsubscribe();
        if (refreshSubscription != null) refreshSubscription.unsubscribe();
        if (loginSubscription != null) loginSubscription.unsubscribe();
        if (stateSubscription != null) stateSubscription.unsubscribe();
        if (otherSubscription != null) otherSubscription.unsubscribe();

    }

    public T getView() {
        return view;

    }

    /**
     * Returns Boolean.TRUE for 0, FALSE for 400 and any unlisted code, and null for 401 and 406,
     * which take the logout path.
     */
    public Boolean handleResponseCode(int dataCode) {
        Logger.log("isSucceed   dataCode==" + dataCode);

        FrameApplication application = null;
        // If the application cannot be fetched or cast, application stays null. The flag then
        // reads as false and no logout navigation happens, but the return value is the same.
        try {
            application = (FrameApplication) AppContextHolder.getApplication();
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
        boolean loginExpired = false;
        if (application != null && application.isLoginExpired()) {
            loginExpired = true;
        }
        // Example: a 401 followed by another 401 opens one login screen, because the first sets
        // loginExpired. A later 0, 400 or other code clears the flag, so a new 401 can log out
        // again.
        switch (dataCode) {
            case 0://0--操作成功
                if (application != null) {
                    application.setLoginExpired(false);
                }
                return true;
            case 401:// 401--跳转登录界面
                if (!loginExpired) {//防止重复打开多个登录界面
                    Context context = FrameApplication.getAppContext();
                    if (context != null && application != null) {
                        application.setLoginExpired(true);
                        // Passing null keeps no activity, so every tracked activity finishes
                        // before the login screen starts in a fresh task (NEW_TASK combined with
                        // CLEAR_TASK). The saved login state is cleared just before that start.
                        application.finishActivitiesExcept(null);
                        Intent intent = new Intent();
                        intent.setAction("jump.action.galrenex.portal.login");
                        intent.putExtra("islogin", true);
                        intent.putExtra("isInvalid", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        AppPreferences.getInstance().setLogin(false);
                        context.startActivity(intent);
                        Logger.log("isSucceed   startActivity==login");
                    }
                }
                return null;
            case 400:
                if (application != null) {
                    application.setLoginExpired(false);
                }
                return false;
            // Same logout path and null result as 401.
            case 406:// 406--跳转登录界面

                if (!loginExpired) {//防止重复打开多个登录界面
                    Context context = FrameApplication.getAppContext();
                    if (context != null && application != null) {
                        application.setLoginExpired(true);
                        application.finishActivitiesExcept(null);
                        Intent intent = new Intent();
                        intent.setAction("jump.action.galrenex.portal.login");
                        intent.putExtra("islogin", true);
                        intent.putExtra("isInvalid", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        AppPreferences.getInstance().setLogin(false);
                        context.startActivity(intent);
                        Logger.log("isSucceed   startActivity==login");
                    }
                }
                return null;
            default:
                if (application != null) {
                    application.setLoginExpired(false);
                }
                return false;
        }
    }

    /**
     * handleResponseCode as a plain boolean: only code 0 is true.
     */
    public boolean isSucceed(int dataCode) {
        return Boolean.TRUE.equals(handleResponseCode(dataCode));
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
