/*
 * Shows one course lesson in a WebView, records study progress once the first page finishes
 * loading, and turns the first exit into a request to mark the lesson completed. initViews reads
 * the extras written by newIntent, creates the AliPlayPresenter and loads the URL. onPageFinished
 * calls reportStudyProgress, which acts only once. finish() is intercepted: when its conditions
 * hold it shows a loading dialog and calls markLessonCompleted instead of closing. The callbacks
 * onProcessUpdated and showProcessError then set exitHandled and call finish again, and that call
 * really closes the activity. Fullscreen video moves the WebView out of its parent, and EventBus
 * codes drive the join prompt.
 */
package com.galrenex.system.training.ui.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.LessonListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.ui.aliPlay.AliPlayPresenter;
import com.galrenex.system.training.ui.aliPlay.AliPlayView;

import app.ui.common.UiHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class MoocWebActivity extends BaseActivity implements AliPlayView {
    /**
     * Created in initViews. Every view callback checks it for null before acting.
     */
    private AliPlayPresenter player;
    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.native_title_rigth_img)
    ImageView mNativeTitleRigthImg;
    @BindView(R.id.native_title_rigth_tv)
    TextView mNativeTitleRigthTv;
    @BindView(R.id.title_parent)
    LinearLayout mTitleParent;
    /**
     * Replaced by the "fileUrl" extra, which may be null when missing; initViews uses
     * TextUtils.isEmpty, which accepts both null and "".
     */
    private String mUrl = "";
    @BindView(R.id.activity_review_file_web)
    ScrollTbsWebview mWebView;
    @BindView(R.id.activity_review_file_progressbar)
    ProgressBar mProgressbar;
    @BindView(R.id.activity_review_file_web_parent)
    FrameLayout webParent;
    //全屏显示状态的父布局
    @BindView(R.id.activity_review_file_web_full)
    FrameLayout fullParent;
    /**
     * A value of 0 means no lesson. Saving the lesson id, creating a student record and completing
     * the lesson all require a value above 0.
     */
    private int lessonId = 0;
    /**
     * The value "2" turns off both saving the lesson id and completing the lesson. The field may
     * be null when the extra is missing, which TextUtils.equals tolerates.
     */
    private String studyStatus = "";
    private String lastLessonId = "";

    /**
     * Defaults to true. While false, createStudent is skipped, finish never requests completion,
     * and the title-bar back arrow does nothing. Event 22051202 sets it back to true.
     */
    private boolean isJoined = true;
    /**
     * Set only by onProcessUpdated and showProcessError, so that the finish they call closes the
     * activity instead of requesting completion again.
     */
    private boolean exitHandled = false;

    /** 学习进度上报：防止重复 */
    private boolean progressReported = false;
    /**
     * onPageFinished fires for every page and redirect, so the flag limits the work to the first
     * one, even when nothing was sent. Example: lessonId 5, studyStatus "1", lastLessonId "3"
     * saves 5 and calls createStudent(5). With lastLessonId "5", the id is saved but no student is
     * created.
     */
    private void reportStudyProgress() {
        if (progressReported) return;

        if (lessonId > 0 && !TextUtils.equals(studyStatus, "2")) {
            AppPreferences.getInstance().setMoocLessonId(lessonId);
        }

        if (player != null && lessonId > 0 && !TextUtils.equals(String.valueOf(lessonId), lastLessonId)) {
            if (isJoined) {
                player.createStudent(lessonId);
            }
        }

        progressReported = true;
    }

    /**
     * The extra keys here must match the ones initViews reads back.
     */
    public static Intent newIntent(Activity activity, boolean isJoined, String url, int lessonId, String studyStatus, String lastLessonId) {
        Intent intent = new Intent(activity, MoocWebActivity.class);
        intent.putExtra("isJoined", isJoined);
        intent.putExtra("fileUrl",url);
        intent.putExtra("lessonId",lessonId);
        intent.putExtra("studyStatus",studyStatus);
        intent.putExtra("lastLessonId",lastLessonId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        // Prevent screen capture
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.activity_mooc_web;
    }

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        mNativeTitleBarText.setText(getString(R.string.course_detail));
        // The binding class sets no click listener for the back arrow, so this method reference is
        // its only handler.
        mNativeTitleBarBack.setOnClickListener(this::onBackClicked);

        // model and rxBus are not declared here, so they are inherited from BaseActivity.
        player = new AliPlayPresenter(model, rxBus);
        player.attachView(this);

        Intent it = getIntent();
        if (it != null) {
            isJoined = it.getBooleanExtra("isJoined",true);
            mUrl = it.getStringExtra("fileUrl");
            lessonId = it.getIntExtra("lessonId", 0);
            studyStatus = it.getStringExtra("studyStatus");
            lastLessonId = it.getStringExtra("lastLessonId");
        }
        // Without a URL the WebView is never configured, so onPageFinished, and with it the
        // progress report, never runs.
        if (!TextUtils.isEmpty(mUrl)) {
            setupWebView(mUrl);
            Logger.log( "MoocWebActivity  mUrl=="+mUrl);
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(String currentUrl) {

        int currentapiVersion= Build.VERSION.SDK_INT;
        // The method exists only from API 17 on. Turning the gesture requirement off lets the page
        // start media playback without a tap.
        if(currentapiVersion >=android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // 设置支持JavaScript
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Every load goes to the network and never reuses cached responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets some plain-HTTP content load inside an HTTPS page.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示

        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示

        mWebView.setFocusable(false);//不聚焦

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.logTagged("web", "shouldOverrideUrlLoading url=" + url);
                //页面内部跳转 直接使用当前WebView加载新的url
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                handler.cancel();
                Logger.logTagged("web", "WebViewClient   onReceivedSslError   url=" + currentUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.logTagged("web", "WebViewClient   onReceivedError   url=" + currentUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mProgressbar != null) {
                    mProgressbar.setVisibility(View.VISIBLE);
                }
                Logger.logTagged("web", "WebViewClient   onPageStarted   url=" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mProgressbar != null) {
                    mProgressbar.setVisibility(View.GONE);
                }
                reportStudyProgress();
                Logger.logTagged("web", "WebViewClient   onPageFinished   url=" + url);
            }
        });

        // ProgressChromeClient inherits the fullscreen handling, so this one client covers both
        // progress updates and video fullscreen.
        mWebView.setWebChromeClient(new ProgressChromeClient());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.loadUrl(currentUrl);
    }

    @Override
    public void showLessonList(LessonListBean bean) {

    }

    @Override
    public void onProcessUpdated(boolean success) {
        if (player != null) {
            AppPreferences.getInstance().setMoocLessonId(0);
            EventBus.getDefault().post(new EventCenter(112601));
            PortalLoadingDialog.getInstance().dismissDialog();
            exitHandled = true;
            finish();
        }
    }

    @Override
    public void showProcessError(String msg) {
        if (player != null) {
            Logger.log(msg);
            exitHandled = true;
            PortalLoadingDialog.getInstance().dismissDialog();
            finish();
        }
    }

    @Override
    public void onStudentCreated() {
        if (player != null) {
            EventBus.getDefault().post(new EventCenter(120301));

        }
    }

    @Override
    public void showStudentCreateError(String msg) {
        if (player != null) {
            Logger.log(msg);
        }
    }

    /**
     * Handles video fullscreen by swapping the WebView out for the player's view. The WebView must
     * be removed from its parent here, because onHideCustomView adds it to webParent again, and
     * Android's addView throws for a view that still has a parent.
     */
    class CustomViewChromeClient extends WebChromeClient {
        /**
         * Non-null only between a show and the matching hide.
         */
        private View customView = null;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mTitleParent.setVisibility(View.GONE);
            fullParent.addView(view);
            fullParent.setVisibility(View.VISIBLE);
            this.customView = view;

            enterFullscreen();
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Without this guard, a hide that had no matching show would add the WebView to
            // webParent a second time and throw.
            if (this.customView != null) {
                fullParent.removeAllViews();
                webParent.addView(mWebView);
                fullParent.setVisibility(View.GONE);
                mTitleParent.setVisibility(View.VISIBLE);
                this.customView = null;

                exitFullscreen();
            }
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            super.onShowCustomView(view, requestedOrientation, callback);
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mTitleParent.setVisibility(View.GONE);
            fullParent.addView(view);
            fullParent.setVisibility(View.VISIBLE);
            this.customView = view;

            enterFullscreen();
        }

    }

    /**
     * Read by onKeyDown to consume the back key during fullscreen.
     */
    private boolean isFullscreen = false;

    class ProgressChromeClient extends CustomViewChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The null checks allow for the bound view fields being cleared by unbind.
            if (newProgress <= 100 && mProgressbar != null) {
                mProgressbar.setProgress(newProgress);
            }
            if (view != null) {
                // Until the WebView has a URL, the loading dialog stays open even at 100.
                if (view.getUrl() == null) {
                    return;
                } else if (newProgress == 100) {
                    PortalLoadingDialog.getInstance().dismissDialog();
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.logTagged("web", "title=" + title);
        }
    }

    /**
     * Built on first use and then reused, so its message and buttons are set only once.
     */
    private ConfirmDialog dialog;
    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        switch (eventCenter.getEventCode()) {
            // Reply to the join request sent by postJoinEvent: it closes that request's loading
            // dialog and marks the user as joined.
            case 22051202:
                isJoined = true;
                PortalLoadingDialog.getInstance().dismissDialog();
                b_2.d(this, getString(R.string.succeed));
                break;
            case 22051203:
                PortalLoadingDialog.getInstance().dismissDialog();
                // A null map or a non-String value ends up in the catch, which leaves err empty,
                // so no message is shown.
                HashMap<String, Object> data = eventCenter.getData();
                String err = "";
                try {
                    err = (String) data.get("error");
                } catch (Exception e) {
                    Logger.log(e.getMessage());
                }
                if (!TextUtils.isEmpty(err)) {
                    b_2.d(this,err);
                }
                break;
            case 22051302:
                // show dialog to join
                showJoinDialog();
                break;
        }
    }

    private void onBackClicked(View view) {
        // Clicks that ClickFilter rejects are dropped before the join check.
        if (!ClickFilter.isValidClick()) return;
        if (isJoined) {
            finish();
        }
    }

    // call another API, do not finish.
    @Override
    public void finish() {
        // All five conditions must hold. Example: lessonId 7, studyStatus "1", joined and
        // exitHandled false: the first call shows a loading dialog and calls
        // markLessonCompleted(7) while the activity stays open. With lessonId 0 or studyStatus
        // "2", it closes at once.
        boolean canComplete = player != null
                && lessonId > 0
                && !TextUtils.equals(studyStatus, "2")
                && !exitHandled
                && isJoined;

        if (canComplete) {
            PortalLoadingDialog.getInstance().showLoading(this);
            player.markLessonCompleted(lessonId);
        } else {
            // The WebView is cleared through UiHelper before the activity closes.
            UiHelper.clearWebView(mWebView);
            super.finish();
        }
    }

    @Override
    protected boolean shouldApplyWorkaround() {
        return false;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    private void exitFullscreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Fullscreen is removed by editing the window attributes directly, and the no-limits flag
        // is cleared too; the orientation is set back to portrait only if it differs.
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        isFullscreen = false;
    }

    private void enterFullscreen() {
        // Only requests landscape when it is not already requested, then records the state for
        // onKeyDown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        isFullscreen = true;
    }

    private void showJoinDialog() {
        if (dialog == null) {
            dialog = new ConfirmDialog(this, false);
            dialog.setMessage(getString(R.string.try_desc));
            // The handlers dismiss the dialog themselves; the confirm handler posts the join event
            // first.
            dialog.setYesButton(getString(R.string.join_study), this::onJoinConfirmed);
            dialog.setNoButton(getString(R.string.do_not_join), this::onJoinCancelled);
        }
        dialog.show();
    }

    private void onJoinConfirmed() {
        postJoinEvent();
        dialog.dismiss();
    }

    private void onJoinCancelled() {
        dialog.dismiss();
    }

    private void postJoinEvent() {
        // The loading dialog stays open until handleEvent receives 22051202 or 22051203, which
        // both close it. The lesson id travels in the map as a String.
        PortalLoadingDialog.getInstance().showLoading(this);
        EventCenter eventCenter = new EventCenter(22051201);
        HashMap<String, Object> data = new HashMap<>();
        data.put("lessonId", String.valueOf(lessonId));
        eventCenter.setData(data);
        EventBus.getDefault().post(eventCenter);
    }

    /** Disable back button while in fullscreen */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Because && binds tighter than ||, the back key during fullscreen returns true without
        // calling super; every other key, and back outside fullscreen, goes to super.
        return isFullscreen && KeyEvent.KEYCODE_BACK == keyCode
                || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the presenter attached in initViews.
        if (player != null) {
            player.detachView();
        }
    }

    /**
     * The remaining AliPlayView methods are left empty.
     */
    @Override
    public void onFinish() { }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updated) { }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> saved) { }

    @Override
    public void onDataLoadFailed() { }

    @Override
    public void showLessonListError(String msg) { }
}
