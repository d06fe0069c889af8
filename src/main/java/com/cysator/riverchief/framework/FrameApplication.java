/*
 * Holds the process-wide application object. onCreate registers it with AppContextHolder, builds
 * the Dagger AppComponent that BaseActivity pulls its repository and bus from, publishes the
 * static instance, and then applies the UI language. Activities add and remove themselves from an
 * internal list so the app can finish them in bulk, for example when BasePresenter handles a 401
 * or 406 response. A loginExpired flag, read and written by BasePresenter, keeps that logout from
 * firing repeatedly.
 */
package com.cysator.riverchief.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.cysator.riverchief.framework.app.AppContextHolder;
import com.cysator.riverchief.framework.data.ApiModule;
import com.cysator.riverchief.framework.data.AppComponent;
import com.cysator.riverchief.framework.data.AppModule;
import com.cysator.riverchief.framework.data.DaggerAppComponent;
import com.cysator.riverchief.framework.language.MultiLanguageUtil;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FrameApplication extends Application {
    /**
     * Assigned only after dataComponent is built in onCreate, so getInstance and getAppContext
     * return null before that point.
     */
    private static FrameApplication instance;
    /**
     * Activity that finishOtherActivities keeps open; when it is null, that call finishes every
     * tracked activity.
     */
    public Activity currentActivity;
    /**
     * 用于退出应用的时候，关闭所有的Activity
     */
    private final List<Activity> activities = new ArrayList<>();
    private AppComponent dataComponent;
    /**
     * Set to true by BasePresenter on a handled 401 or 406, and cleared by the next 0, 400 or
     * other response code.
     */
    private boolean loginExpired = false;

    public static FrameApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    private void initLanguage() {
        //必须调用初始化
        MultiLanguageUtil.init(this);

        // On first install the language follows the device locale: a default language of "zh"
        // selects code 2 and anything else code 1, which getNetworkErrorMessage treats as English.
        // Later launches apply whatever getSaveLanguage returns.
        if (AppPreferences.getInstance().isFirstInstall()) {
            if (TextUtils.equals("zh", Locale.getDefault().getLanguage())) {
                MultiLanguageUtil.getInstance().changeLanguage(2);
            } else {
                MultiLanguageUtil.getInstance().changeLanguage(1);
            }
            AppPreferences.getInstance().setFirstInstall(false);
        } else {
            MultiLanguageUtil.getInstance().changeLanguage(AppPreferences.getInstance().getSaveLanguage());
        }
    }

    /**
     * An activity already in the list is ignored, so a repeated call does not track it twice.
     */
    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Passing null finishes every tracked activity; otherwise all but the given one, compared by
     * reference. Every activity is logged, including the one that is kept.
     */
    public void finishActivitiesExcept(Activity activity) {
        for (Activity other : activities) {
            Logger.debug("FrameApplication", "activity删掉了" + other.toString());
            if (activity == null || other != activity) {
                other.finish();
            }
        }
    }

    public void finishOtherActivities() {
        finishActivitiesExcept(currentActivity);
    }

    public AppComponent getAppComponent() {
        return dataComponent;
    }

    public boolean isLoginExpired() {
        return loginExpired;
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void setLoginExpired(boolean loginExpired) {
        this.loginExpired = loginExpired;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(this);
        MultiDex.install(this);

        // The component is built here, before any activity is created, because
        // BaseActivity.onCreate reads it through getAppComponent and copies its repository and
        // helper.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.appModule(new AppModule(this));
        builder.apiModule(new ApiModule());
        dataComponent = builder.build();
        instance = this;

        //初始化语言
        initLanguage();
    }
}
