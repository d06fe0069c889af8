/*
 * Runs the app's start screen: it asks for privacy consent once, checks the installed version
 * against the server, and may download and install an update APK. It then either goes straight to
 * the main or login screen or, for a logged-in user, first loads workbench, tenant, resource-tree
 * and start-page ad data. autoLoginAndGoMain starts four loads, and every result callback, success
 * or error, calls proceedWhenReady. Once readyCount reaches TARGET_STEPS, that method either shows
 * the ad with a skip countdown or navigates on. errorAction is shared state that decides what the
 * two buttons of the single reused confirm dialog do when clicked.
 */
package com.galrenex.system.training.ui.welcome;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.AdStarpagerListBean;
import com.cysator.riverchief.framework.bean.AdWorkBeanchBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.StoragePaths;
import com.cysator.riverchief.framework.util.permission.PermissionHelper;
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog;
import com.cysator.riverchief.framework.util.dialog.UpdateDialog;
import com.cysator.riverchief.framework.util.download.DownloadListener;
import com.cysator.riverchief.framework.util.download.FileDownloader;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.IntentUtils;
import com.cysator.riverchief.framework.util.files.NetworkUtil;
import com.cysator.riverchief.framework.util.view.ToastUtils;
import com.google.gson.Gson;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.portal.ui.login.LoginDomainActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.portal.ui.main.PortalMainView;
import com.galrenex.system.portal.ui.main.WorkBenchPresenter;
import com.galrenex.system.portal.ui.main.addressbook.AddressBookPresenter;
import com.galrenex.system.portal.ui.main.addressbook.AddressBookView;
import com.galrenex.system.training.MyApplication;
import com.galrenex.system.training.dialog.PrivacyPolicyDialog;
import com.youth.banner.Banner;

import java.io.File;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements WelcomeView, AddressBookView, PortalMainView {

    @BindView(R.id.welcome_rollpager)
    Banner mWelcomeRollpager;

    @BindView(R.id.welcom_jump_over)
    TextView mWelcomJumpOver;

    @BindView(R.id.welcome_ad_img)
    ImageView mWelcomeAdImg;

    @BindView(R.id.welcom_jump_guide)
    TextView mWelcomJumpGuide;

    @BindView(R.id.welcom_jump_over_clock)
    TextClock mWelcomJumpOverClock;
    private WelcomePresenter loginPresenter;
    private AddressBookPresenter addressBookPresenter;
    private WorkBenchPresenter mainPresenter;
    private PrivacyPolicyDialog privacyDialog;

    /**
     * Built on the first call to showLoadingDialog and released in onDestroy.
     */
    private com.maning.mndialoglibrary.a_2 loadingDialog;//下载进度弹窗

    /**
     * Last percentage reported by the downloader; onFinish treats exactly 100 as a completed
     * download.
     */
    private int downloadProgress = 0;
    /**
     * Target file of the APK download, set by downloadUpdate; downloadApk and the install branch
     * of handleErrorRetry both need it set first.
     */
    private File apkFile;
    /**
     * Filled by onVersionChecked: empty means there is no update, a value ending in ".apk" is
     * downloaded in-app, and anything else is opened externally.
     */
    private String apkUrl = "";
    private String apkName;
    /**
     * Holds this placeholder until a version check returns a non-empty version; it is saved as the
     * remind-later version and passed to downloadUpdate on retry.
     */
    private String versionCode = "NewVersionCode";
    /**
     * Read when a dialog button is clicked: 0 and 1 retry the update download, 2 re-runs the
     * version check, 3 downloads again, and 4 installs the already downloaded APK. The cancel side
     * finishes for 0, 2 and 3, enters main for 1, and downloads again for 4.
     */
    private int errorAction = 0; // 提示弹窗的操作类型

    /**
     * Set in getLayoutId so that initViews can skip the whole startup flow for an instance that is
     * already finishing.
     */
    private boolean launcherRelaunched = false; // 是否Launcher activity被重启


    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * 非根Activity 并且 action为 支持Launcher启动 时
     * 标记并关闭当前页面
     */
    private void avoidLauncherAgain() {
        // A launcher MAIN intent reaching an instance that is not its task's root means the task
        // already exists, so this copy finishes instead of starting the flow again.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    Logger.log("getAppVersion avoidLauncherAgain");
                    launcherRelaunched = true;
                    finish();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Sets launcherRelaunched, which initViews reads.
        avoidLauncherAgain();
        // 刘海屏全屏显示FLAG
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews() {
        if (launcherRelaunched) return;
        Logger.logTagged("Times", "WelcomeActivity initViewsAndEvents");
        // The persisted consent flag is set in onPrivacyResult, so the privacy dialog appears only
        // until the user agrees once.
        if (AppPreferences.getInstance().isSureTpc()) {
            startLoginFlow();
        } else {
            privacyDialog = new PrivacyPolicyDialog(this, agreed -> onPrivacyResult(agreed));
            privacyDialog.show();
        }
    }

    /**
     * 请求存储权限，回调onPermissionResult
     */
    private void requestStoragePermission() {
        PermissionHelper.requestStoragePermissions(this, false, granted -> onPermissionResult(granted));
    }

    private void downloadUpdate(String apkVersion) {
        // trim lets a URL with trailing spaces such as "…/app.apk " still take the in-app download
        // path.
        if (apkUrl.trim().endsWith(".apk")) {
            // 已下载的版本与当前版本一致且APK存在时直接提示安装
            String downloadAppVersion = AppPreferences.getInstance().getNewAppVersion();
            File dirFile = new File(StoragePaths.APK_DIR);
            if (!dirFile.exists()) {
                boolean flag = dirFile.mkdirs();
                Logger.log("mkdirs==" + flag);
            }
            // For apkVersion "2.1.0" the file is the app-name string followed by "2.1.0.apk" in
            // APK_DIR; downloadApk stores the same apkName once a download completes.
            apkName = getString(R.string.app_name_training) + apkVersion;
            String fileName = apkName + ".apk";
            apkFile = new File(dirFile, fileName);

            // A stored name that matches and a file that exists mean this version was already
            // fully downloaded, so errorAction 4 offers install or re-download instead of
            // downloading again.
            if (!TextUtils.isEmpty(downloadAppVersion) && TextUtils.equals(downloadAppVersion, apkName) && apkFile.exists()) {
                errorAction = 4;
                showErrorDialog(getString(R.string.down_load_already), getString(R.string.install), getString(R.string.re_download));
            } else {
                requestStoragePermission();
            }
        } else {
            IntentUtils.openUrlThenExit(this, apkUrl);
        }
    }

    private void onPermissionResult(boolean isPermissionGranted) {
        // A denied permission stops here, with no dialog and no navigation.
        if (isPermissionGranted) {
            downloadApk();
        }
    }


    @Override
    public void onVersionChecked(boolean needUpdate, String apkVersion, String apkUrl, String apkDesc) {
        // loginPresenter is only created in startLoginFlow, so callbacks arriving before it exists
        // are ignored.
        if (loginPresenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            WelcomeActivity.this.apkUrl = apkUrl;
            // An empty version from the server keeps the earlier versionCode.
            if (!TextUtils.isEmpty(apkVersion)) {
                versionCode = apkVersion;
            }
            // 是否有应用更新
            if (TextUtils.isEmpty(WelcomeActivity.this.apkUrl)) {
                onEnterMain();
            } else {
                showUpdateDialog(needUpdate, apkVersion, apkDesc);
            }
        }
    }

    @Override
    public void onLoginError(String errorMsg) {
        if (loginPresenter != null) {
            proceedWhenReady();
        }
    }

    @Override
    public void onAdError(String msg) {
        if (mainPresenter != null) {
            proceedWhenReady();
        }
    }


    /**
     * Counting barrier for the four loads started in autoLoginAndGoMain, which resets readyCount
     * to 0. Error callbacks count too, so a failed load does not stall startup; the work below
     * runs once the count reaches TARGET_STEPS.
     */
    private void proceedWhenReady() {
        if (++readyCount >= TARGET_STEPS) {
            PortalLoadingDialog.getInstance().dismissDialog();
            String oldImgUrl = AppPreferences.getInstance().getAdImgUrl();
            // The ad is shown only when there is time to count down, the chosen URL equals the one
            // already saved in preferences, and onAdLoaded found its time window open (adReady).
            if (adCountdown > 0 && !TextUtils.isEmpty(adImgUrl) && TextUtils.equals(adImgUrl, oldImgUrl) && adReady) {
                new GlideImageLoader().displayImage(context, adImgUrl, mWelcomeAdImg, R.drawable.ractange_lucency, isSucceed -> onAdFinished(isSucceed));
            } else {
                // A new URL is not shown now: it is handed to the application to preload and the
                // user moves on at once.
                if (!TextUtils.isEmpty(adImgUrl) && !TextUtils.equals(adImgUrl, oldImgUrl)) {
                    // The cast or the preload may fail; the failure is only logged so that
                    // jumpToMain still runs.
                    try {
                        MyApplication app = (MyApplication) getApplication();
                        app.preloadAdImage(adImgUrl);
                    } catch (Exception e) {
                        Logger.log(e.getMessage());
                    }
                }
                jumpToMain();
            }
        }
    }

    @Override
    public void onEnterMain() {
        if (loginPresenter != null) {
            autoLoginAndGoMain();
        }
    }

    @Override
    public void showAdPopUp(AdWorkBeanchBean.DataBean dataBean) {
        if (mainPresenter != null) {
            // A null result keeps any earlier workbench ad but still counts as one finished step.
            if (dataBean != null) {
                workBenchAd = dataBean;
            }
            proceedWhenReady();
        }
    }

    @Override
    public void showResourceTree(List<String> list) {
        // Joins the paths with commas, for example ["a","b","c"] becomes "a,b,c"; an empty list
        // stores "" so that old permissions are cleared.
        if (list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                String path = list.get(i);
                if (i != 0) {
                    sb.append(",");
                }
                sb.append(path);
            }
            AppPreferences.getInstance().setPermissionResource(sb.toString());
        } else {
            AppPreferences.getInstance().setPermissionResource("");
        }
        proceedWhenReady();
    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updateTypes) {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> saveTypes) {

    }

    @Override
    public void onDataLoadFailed() {

    }

    @Override
    public void onLoginSuccess(boolean autoRunFlag) {
        if (loginPresenter != null) {
            proceedWhenReady();
        }
    }

    @Override
    public void onStepDone(String stage) {
        if (loginPresenter != null) {
            proceedWhenReady();
        }
    }

    @Override
    public void showError(String msg) {
        // Counts as a finished step even though the load failed.
        proceedWhenReady();
    }

    @Override
    public void onCheckVersionFailed(String msg) {
        if (loginPresenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            // errorAction 2: refresh re-runs checkNetworkAndLogin, and the other button finishes
            // the activity.
            errorAction = 2;
            showErrorDialog(getString(R.string.check_version_failed), getString(R.string.refresh), getString(R.string.loginout));
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The banner runs only while the activity is visible, starting in onStart and stopping in
        // onStop.
        if (mWelcomeRollpager != null) mWelcomeRollpager.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWelcomeRollpager != null) mWelcomeRollpager.stop();
    }

    @Override
    protected void onDestroy() {
        // Dialogs still showing at destroy time would leak the activity window, so they are
        // dismissed first; presenters are detached before super.onDestroy.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }

        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }

        if (loadingDialog != null) {
            if (loadingDialog.f()) {
                loadingDialog.d();
            }
            loadingDialog = null;
        }
        if (mWelcomeRollpager != null) mWelcomeRollpager.destroy();
        if (loginPresenter != null) loginPresenter.detachView();
        if (addressBookPresenter != null) addressBookPresenter.detachView();
        if (mainPresenter != null) mainPresenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.welcom_jump_over)
    public void onViewClicked() {
        // Rapid repeat taps are filtered; a valid tap skips whatever is left of the ad countdown.
        if (ClickFilter.isValidClick()) {
            jumpToMain();
        }
    }


    /**
     * Created once in showUpdateDialog; later calls show that same instance with its first
     * content.
     */
    private UpdateDialog updateDialog;

    /**
     * 对话框
     */
    private ConfirmDialog alertDialog;


    private void onRetryUpdate() {
        // Dismissed before acting, because the action may call showErrorDialog again and reshow it
        // with new text.
        alertDialog.dismiss();
        handleErrorRetry();
    }

    private void onCancelRetry() {
        alertDialog.dismiss();
        handleErrorCancel();
    }

    private void handleErrorCancel() {
        // The meaning of each errorAction value is listed on its field; cancel means leaving for
        // values 0, 2 and 3.
        switch (errorAction) {
            case 0:
            case 2:
            case 3:
                WelcomeActivity.this.finish();
                break;
            case 1:
                AppPreferences.getInstance().setRemindRefreshVersion(versionCode);
                onEnterMain();
                break;
            case 4:
                downloadApk();
                break;
        }

    }

    private void handleErrorRetry() {
        // The confirm-side counterpart of handleErrorCancel, selected by the same errorAction
        // value.
        switch (errorAction) {
            case 0:
            case 1:
                downloadUpdate(versionCode);
                break;
            case 2:
                checkNetworkAndLogin();
                break;
            case 3:
                downloadApk();
                break;
            case 4:
                DateUtils.installApk(WelcomeActivity.this, apkFile);
                break;
        }
    }


    private void checkNetworkAndLogin() {
        if (loginPresenter != null) {
            // When online, the result comes back through onVersionChecked or onCheckVersionFailed.
            // When offline, the refresh button of the errorAction 2 dialog calls this method
            // again.
            if (NetworkUtil.isNetworkConnected(WelcomeActivity.this)) {
                String appVersion = DateUtils.getVersionName(this);
                loginPresenter.fetchAppVersion(appVersion);
            } else {
                errorAction = 2;
                showErrorDialog(getString(R.string.network_disconnected), getString(R.string.refresh), getString(R.string.loginout));
            }
        }
    }


    private void showErrorDialog(String tipsContent, String oKStr, String cancelStr) {
        // Button listeners are bound only once and read errorAction when clicked, so callers must
        // set errorAction before calling this method.
        if (alertDialog == null) {
            alertDialog = new ConfirmDialog(WelcomeActivity.this, false);
            alertDialog.setMessage(tipsContent);
            alertDialog.setYesButton(oKStr, () -> onRetryUpdate());
            alertDialog.setNoButton(cancelStr, () -> onCancelRetry());
        } else {
            alertDialog.updateContent(tipsContent, cancelStr, oKStr);
        }
        alertDialog.show();
    }

    /**
     * 下载文件显示的弹出框
     */
    private void showLoadingDialog(int progress, String content) {
        // Built on the first progress update; later calls only pass the new progress and text to
        // the existing dialog.
        if (loadingDialog == null) {
            // 进度弹窗样式
            final com.maning.mndialoglibrary.a_2.c_2 buidler = new com.maning.mndialoglibrary.a_2.c_2(WelcomeActivity.this);
            buidler.b(true);
            buidler.n(0);
            buidler.d(ResourcesCompat.getColor(getResources(), R.color.mn_colorDialogWindowBg, null));
            buidler.c(ResourcesCompat.getColor(getResources(), R.color.drak, null));
            buidler.o(ResourcesCompat.getColor(getResources(), R.color.text_color_gray_pb, null));
            buidler.l(ResourcesCompat.getColor(getResources(), R.color.drak, null));
            buidler.m(2.0f);
            buidler.g(10.0f);
            buidler.k(Color.GRAY);
            buidler.i(ResourcesCompat.getColor(getResources(), R.color.common_white, null));
            buidler.f(4);
            buidler.e(4);
            buidler.j(0);
            buidler.h(5);
            loadingDialog = buidler.a();
        }

        loadingDialog.h(progress, content, false);
    }

    private void showUpdateDialog(boolean needUpdate, String apkVersion, String apkDesc) {
        // versionCode is replaced here, so onUpdateConfirm and onUpdateLater act on this version.
        versionCode = apkVersion;
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(this, needUpdate, apkVersion, apkDesc, () -> onUpdateConfirm(), () ->
                    onUpdateLater());
        }
        updateDialog.show();
    }


    /**
     * Set by showAdPopUp; jumpToMain passes it to the main screen as a JSON string under the
     * "workBenchAd" extra.
     */
    private AdWorkBeanchBean.DataBean workBenchAd;


    /**
     * Set by pickAdImage and compared with the URL saved in preferences to decide whether the ad
     * can be shown now.
     */
    private String adImgUrl = "";
    /**
     * Remaining seconds of the ad: 4 when playTime is missing, and 0 when parsing fails.
     */
    private int adCountdown = 0;
    /**
     * True only when an image URL was found and the ad's start time has passed.
     */
    private boolean adReady = false;
    private int readyCount = 0;
    private static final int TARGET_STEPS = 4;

    private void startLoginFlow() {
        // Created and attached only once, so a repeated call re-runs the version check without
        // attaching the view twice.
        if (loginPresenter == null) {
            loginPresenter = new WelcomePresenter(model, rxBus);
        }
        if (!loginPresenter.isViewAttached()) {
            loginPresenter.attachView(this);
        }

        checkNetworkAndLogin();
    }

    /**
     * 已登录时加载主页所需数据，否则直接跳转
     */
    private void autoLoginAndGoMain() {
        if (loginPresenter != null) {
            boolean goMain = AppPreferences.getInstance().isLogin();
            if (goMain) {
                // Reset so that this pass waits for four new results.
                readyCount = 0;
                if (mainPresenter == null) {
                    mainPresenter = new WorkBenchPresenter(model, rxBus);
                    mainPresenter.attachView(this);
                }

                if (addressBookPresenter == null) {
                    addressBookPresenter = new AddressBookPresenter(model, rxBus);
                    addressBookPresenter.attachView(this);
                }
                // Each of these four loads ends in a callback that calls proceedWhenReady once the
                // load succeeds or fails.
                mainPresenter.loadWorkBench();
                loginPresenter.fetchTenantInfo("AutoRun");
                addressBookPresenter.loadResourceTree();
                loginPresenter.fetchStarAds();
                return;
            }
        }
        // A user who is not logged in skips the preloading; jumpToMain then opens the login
        // screen.
        PortalLoadingDialog.getInstance().dismissDialog();
        jumpToMain();
    }


    /**
     * 根据登录状态跳转到主界面或登录页面
     */
    private void jumpToMain() {
        // Both branches finish this activity, so the start screen is not left on the back stack.
        boolean goMain = AppPreferences.getInstance().isLogin();
        if (goMain) {
            if (workBenchAd != null) {
                Bundle bundle = new Bundle();
                bundle.putString("workBenchAd", new Gson().toJson(workBenchAd));
                openActivityWithExtrasAndFinish(PortalMainActivity.class, bundle);
            } else {
                openActivityAndFinish(PortalMainActivity.class);
            }
        } else {
            openActivityAndFinish(LoginDomainActivity.class);
        }
    }

    private void startCountdown() {
        // Each change of the clock's text counts as one tick. With adCountdown 3 the label shows 2
        // and then 1, and the tick that reaches 0 calls jumpToMain; the next tick moves the count
        // to -1, which stops all further handling.
        mWelcomJumpOverClock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (adCountdown >= 0) {
                    adCountdown--;
                    if (adCountdown == 0) {
                        jumpToMain();
                    } else {
                        updateCountdownText();
                    }
                }
            }
        });
    }

    @Override
    public void onAdLoaded(AdStarpagerListBean.DataBean adData) {
        if (loginPresenter != null) {
            try {
                Integer playTime = adData.getPlayTime();
                // A missing play time defaults to 4 seconds; a play time of 0 disables the ad.
                adCountdown = playTime == null ? 4 : playTime;
                List<AdStarpagerListBean.DataBean.AdConfigsBean> adConfigs = adData.getAdConfigs();
                if (adCountdown > 0 && adConfigs != null && adConfigs.size() > 0) {
                    AdStarpagerListBean.DataBean.AdConfigsBean adItem = adConfigs.get(0);
                    // Only the first config is considered, and only when its status is "UP".
                    if (adItem != null && TextUtils.equals(adItem.getStatus(), "UP")) {
                        String startTime = adItem.getStartTime();
                        String endTime = adItem.getEndTime();
                        long now = System.currentTimeMillis();

                        long startTimeMills = DateUtils.dateToMillis(startTime, "yyyy-MM-dd HH:mm:ss");
                        long endTimeMills = DateUtils.dateToMillis(endTime, "yyyy-MM-dd HH:mm:ss");
                        // An ad whose end time has passed is ignored; an ad that has not started
                        // yet still gets its URL chosen so it can be preloaded.
                        if (endTimeMills > now) {
                            List<AdStarpagerListBean.DataBean.AdConfigsBean.ImageUrlBean> imgUrl = adItem.getMediaQuery();
                            if (imgUrl != null) {
                                int screenWidth = DateUtils.getScreenWidth(this);
                                int screenHeight = DateUtils.getScreenHeight(this);
                                // 按屏幕宽高比选择广告图片类型
                                double ratio = screenHeight / (screenWidth * 1.00);
                                String type;
                                // A 1080×2340 screen gives a ratio of about 2.17, so type "D"
                                // prefers image type "4" and falls back to "3". A 1080×1920 screen
                                // gives about 1.78, which is also "D". A 1200×1920 screen gives
                                // 1.6, so type "B" prefers "2" and falls back to "1".
                                if (ratio > 1.77) {
                                    type = "D";
                                } else {
                                    type = "B";
                                }
                                switch (type) {
                                    case "D":
                                        pickAdImage("4", "3", imgUrl);
                                        break;
                                    case "B":
                                        pickAdImage("2", "1", imgUrl);
                                        break;
                                }
                                Logger.log("   mAdImgUrl==" + adImgUrl);
                            }
                            if (!TextUtils.isEmpty(adImgUrl) && now > startTimeMills) {
                                adReady = true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger.log(e.getMessage());
                adCountdown = 0;
                adImgUrl = "";
            }
            // Counts as one finished step whether or not a usable ad was found.
            proceedWhenReady();
        }
    }

    /**
     * Searches in three passes: the last item whose type is primaryType, then the last whose type
     * is fallbackType, then the last non-empty URL in the list. For types ["2","4","4"] with
     * primary "4", the third item wins. If every pass finds nothing, adImgUrl keeps its earlier
     * value.
     */
    private void pickAdImage(String primaryType, String fallbackType, List<AdStarpagerListBean.DataBean.AdConfigsBean.ImageUrlBean> urls) {
        if (urls == null || urls.size() <= 0) return;

        String candidateUrl = null;
        for (int i = 0; i < urls.size(); i++) {
            AdStarpagerListBean.DataBean.AdConfigsBean.ImageUrlBean item =
                    urls.get(i);
            if (TextUtils.equals(primaryType, item.getType())) {
                candidateUrl = item.getImgUrl();
            }
        }
        if (TextUtils.isEmpty(candidateUrl)) {
            for (int i = 0; i < urls.size(); i++) {
                AdStarpagerListBean.DataBean.AdConfigsBean.ImageUrlBean item =
                        urls.get(i);
                if (TextUtils.equals(fallbackType, item.getType())) {
                    candidateUrl = item.getImgUrl();
                }
            }
        }

        if (TextUtils.isEmpty(candidateUrl)) {
            for (int i = urls.size() - 1; i >= 0; i--) {
                String item = urls.get(i).getImgUrl();
                if (!TextUtils.isEmpty(item)) {
                    candidateUrl = item;
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(candidateUrl)) {
            adImgUrl = candidateUrl;
        }
    }


    private void onAdFinished(boolean isSucceed) {
        Logger.log("广告  结束   isSucceed==" + isSucceed + "      " + DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        // If the image loaded, the skip button and countdown start; if it failed, the user moves
        // on at once.
        if (isSucceed) {
            showSkipButton();
        } else {
            jumpToMain();
        }
    }

    private void updateCountdownText() {
        // Gives the skip text followed by the seconds left, such as the jump_over string plus "
        // 3".
        String format = getString(R.string.jump_over) + " " + adCountdown;
        mWelcomJumpOver.setText(format);
    }

    private void showSkipButton() {
        mWelcomJumpOver.setVisibility(View.VISIBLE);
        updateCountdownText();
        startCountdown();
    }

    private void onPrivacyResult(boolean sureClick) {
        privacyDialog.dismiss();
        // Agreeing persists consent and finishes the application's deferred setup before the flow
        // starts; declining closes the screen.
        if (sureClick) {
            AppPreferences.getInstance().setSureTpc(true);
            ((MyApplication) getApplication()).initAfterPrivacyAgreed();
            startLoginFlow();
        } else {
            finish();
        }
    }


    /**
     * 下载安装包，进度为100时视为下载成功并安装
     */
    private void downloadApk() {
        try {
            // apkUrl is downloaded into apkFile. If apkFile is still null, getAbsolutePath throws
            // and the outer catch shows the errorAction 3 failure dialog.
            FileDownloader download = new FileDownloader("https://portal.example", new DownloadListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int currentLength) {
                    downloadProgress = currentLength;
                    // The dialog is updated via runOnUiThread. Progress 42 shows the
                    // download_percentage text followed by "：42%".
                    WelcomeActivity.this.runOnUiThread(() -> showLoadingDialog(downloadProgress, getString(R.string.download_percentage) + "：" + downloadProgress + "%"));
                }

                @Override
                public void onFinish() {
                    if (loadingDialog != null && loadingDialog.f()) {
                        loadingDialog.d();
                    }
                    // Only a final progress of exactly 100 counts as success. Storing apkName lets
                    // downloadUpdate offer installing this file on a later check.
                    if (downloadProgress == 100) {
                        AppPreferences.getInstance().setNewAppVersion(apkName);
                        DateUtils.installApk(WelcomeActivity.this, apkFile);
                    } else {
                        errorAction = 3;
                        showErrorDialog(getString(R.string.apk_download_failed), getString(R.string.re_download), getString(R.string.loginout));
                    }
                }

                @Override
                public void onFail(String msg) {
                    // Shows the downloader's message and the re-download dialog on the UI thread.
                    WelcomeActivity.this.runOnUiThread(() -> {
                        ToastUtils.getInstance().showMessage(msg);
                        errorAction = 3;
                        showErrorDialog(getString(R.string.apk_download_failed), getString(R.string.re_download), getString(R.string.loginout));
                    });
                }
            });
            download.download(apkUrl, apkFile.getAbsolutePath(), false);
            // A failure to show the dialog is only logged, so the download that has already
            // started continues.
            try {
                showLoadingDialog(0, getString(R.string.loading));
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }
        } catch (Exception e) {
            errorAction = 3;
            showErrorDialog(getString(R.string.apk_download_failed), getString(R.string.re_download), getString(R.string.loginout));
            Logger.logTagged("WelcomeActivity", e.getMessage());
        }
    }

    private void onUpdateConfirm() {
        downloadUpdate(versionCode);
    }

    private void onUpdateLater() {
        // Saving the version as the remind-later version before continuing records that the user
        // postponed this update.
        AppPreferences.getInstance().setRemindRefreshVersion(versionCode);
        onEnterMain();
    }

}
