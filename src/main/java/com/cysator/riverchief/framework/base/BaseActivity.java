/*
 * Base for the app's activities that fixes the setup order every screen goes through. onCreate
 * registers the activity with FrameApplication and copies the repository and helper from the
 * shared AppComponent into several alias fields. It then styles the status bar, optionally
 * registers with EventBus, passes intent extras to handleExtras, inflates and binds the layout
 * with ButterKnife, and finally calls initViews. finish and onDestroy undo these steps.
 * getResources and onConfigurationChanged pin the font scale so text ignores the system font size
 * setting.
 */
package com.cysator.riverchief.framework.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cysator.riverchief.framework.FrameApplication;
import com.cysator.riverchief.framework.data.AppComponent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.language.MultiLanguageUtil;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.StatusBarHelper;
import com.cysator.riverchief.framework.util.files.StatusBarUtils;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Every name here refers to the same repository from AppComponent.getRepository(), assigned in
     * onCreate.
     */
    public TrainingRepository model, repository, mRepository, mDataManager, dataManager;
    /**
     * All six names hold the single object returned by AppComponent.getHelper().
     */
    public RxBus rxBus, mRxBus, mEventBus, eventBus, compositeDisposable, disposables;
    public ImmersionBar immersionBar;
    /**
     * Set to this only after the layout is in place, so it is still null inside handleExtras but
     * available in initViews.
     */
    protected Context context = null, mContext;
    protected Bundle savedState;
    private Unbinder unbinder;
    private FrameApplication application;


    /**
     * The StatusBarHelper call is wrapped so that a failure is only logged and does not crash
     * onCreate. It runs last in onCreate, and only when shouldApplyWorkaround returns true.
     */
    private void applyWorkaround() {
        try {
            StatusBarHelper.setStatusBarFix(this);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract boolean useEventBus();

    protected void openActivity(Class<?> pClass) {
        startActivity(new Intent(this, pClass));
    }

    /**
     * The int is passed to startActivityForResult as the request code. The intent uses this
     * activity as its context but is started from the given activity, whose onActivityResult
     * receives the result.
     */
    protected void openActivityForResult(Activity activity, Class<?> pClass, int resultCode) {
        activity.startActivityForResult(new Intent(this, pClass), resultCode);
    }

    protected void openActivityAndFinish(Class<?> pClass) {
        startActivity(new Intent(this, pClass));
        finish();
    }

    protected void openActivityWithExtrasAndFinish(Class<?> pClass, Bundle extras) {
        Intent intent = new Intent(this, pClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        finish();
    }

    protected void setSecureFlag() {
        // Set the screen renderer to be secure
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MultiLanguageUtil.attachLanguage(newBase));
    }

    @Override
    public void finish() {
        // Unregisters from EventBus as the activity finishes; onDestroy also checks isRegistered
        // before unregistering.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        DateUtils.clearActivity(this);
        super.finish();
    }

    @Override
    public Resources getResources() {// 禁止app字体大小跟随系统字体大小调节
        //app字体大小不跟随系统字体大小调节
        Resources resources = super.getResources();
        // Any scale other than 1, for example 1.15 from a larger system font, replaces the whole
        // configuration with defaults, not only fontScale, on the Resources object before it is
        // returned.
        if (resources.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //app字体大小不受系统字体大小影响

        try {
            if (newConfig.fontScale != 1) {
                // Called only for its side effect: getResources resets the scale before the
                // superclass handles the change.
                getResources();
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        application = (FrameApplication) getApplication();
        application.addActivity(this);

        AppComponent appComponent = application.getAppComponent();
        model = repository = mRepository = mDataManager = dataManager = appComponent.getRepository();
        rxBus = mRxBus = mEventBus = eventBus = compositeDisposable = disposables = appComponent.getHelper();

        //配置状态栏
        immersionBar = ImmersionBar.with(this);
        immersionBar.h();
        // The second round of bar configuration runs only on API 19 to 22 (KITKAT up to but not
        // including M), and only when ImmersionBar.f(this) returns true.
        if (ImmersionBar.f(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            immersionBar.r(false);
            immersionBar.h();
        }
        // Registration happens before extras and layout handling, so an event posted during setup
        // can already reach onEventMainThread before any views are bound.
        if (useEventBus()) EventBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) handleExtras(extras);
        // Subclasses must return a non-zero layout id even when they supply a view through
        // getLayoutView, because this check runs first.
        if (getLayoutId() == 0) {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        } else {
            View layoutView = getLayoutView();
            // A non-null getLayoutView result takes priority over the id. It goes through
            // setContentView(View), which this class does not override, so ButterKnife is bound
            // right here.
            if (layoutView != null) {
                setContentView(layoutView);
                unbinder = ButterKnife.bind(this);
            } else {
                // This layout-id path binds ButterKnife through the overridden setContentView.
                setContentView(getLayoutId());
            }
        }
        this.context = mContext = this;
        this.initViews();
        // Dark status bar mode is applied after initViews, so it comes after any status bar
        // setting a subclass makes there.
        StatusBarUtils.setStatusBarDarkMode(this,true);

        if (shouldApplyWorkaround()) applyWorkaround();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each teardown step is guarded, so a field left null by an onCreate that stopped part way
        // is skipped.
        if (immersionBar != null) immersionBar.e();
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        if (unbinder != null) unbinder.unbind();
        if (application != null) application.removeActivity(this);
    }

    /**
     * No threadMode is given, so EventBus delivers on the posting thread; null events are dropped
     * before handleEvent.
     */
    @Subscribe
    public void onEventMainThread(EventCenter event) {
        if (event != null) handleEvent(event);
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView(int) call, including the one from onCreate, binds again and
        // replaces unbinder.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Finishes every tracked activity except FrameApplication.currentActivity, or all of them if
     * that field is null.
     */
    public void finishOthers() {
        if (application != null) application.finishOtherActivities();
    }

    /**
     * Override to supply a ready view in place of the layout id; returning null keeps the id path.
     */
    protected View getLayoutView() {
        return null;
    }

    /**
     * Return false to skip applyWorkaround at the end of onCreate.
     */
    protected boolean shouldApplyWorkaround() {
        return true;
    }

    /**
     * Called from onCreate only when the intent carries extras, before the layout exists. The
     * default only logs the extras.
     */
    protected void handleExtras(Bundle bundleExtras) {
        Logger.debug("bundleExtras", bundleExtras.toString());
    }

    /**
     * Receives only non-null events; the default just logs the event code.
     */
    protected void handleEvent(EventCenter event) {
        Logger.debug("onEventComming", event.getEventCode());
    }
}
