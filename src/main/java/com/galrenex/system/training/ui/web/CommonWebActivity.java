/*
 * Hosts one web page in a WebView and exposes a JavaScript bridge, registered as
 * GalrenexAndroidJs, through which the page asks for native actions such as picking images, videos
 * or documents, taking photos, scanning codes, locating, saving images, dialing and closing. Most
 * bridge calls move to the UI thread, request a permission, then start a picker or another
 * activity. Results come back through onActivityResult or picker callbacks, are checked against
 * size and format limits kept in fields, and go to WebPresenter for upload. Outcomes reach the
 * page as "javascript:" URLs that call page functions such as uploadImgSucceed or
 * chooseFileUploadError. The fields useFileChooser, selectMultiple, restrictFormats,
 * allowedSuffixes and the size limits are set by the latest bridge call and read when its result
 * arrives, so a second request made before the first result returns overwrites them.
 */
package com.galrenex.system.training.ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cysator.riverchief.framework.FrameApplication;
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.base.UploadView;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.image.GlideImageLoader2;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.PickUtils;
import com.cysator.riverchief.framework.util.ScrollWebview;
import com.cysator.riverchief.framework.util.StoragePaths;
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog;
import com.cysator.riverchief.framework.util.permission.PermissionHelper;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.IntentUtils;
import com.cysator.riverchief.framework.util.files.NetworkUtil;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.f0;
import com.luck.picture.lib.g0;
import com.luck.picture.lib.q0.m;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.portal.ui.allApps.AppLauncher;
import com.galrenex.system.training.popup.select.SelectSheetPopup;
import com.galrenex.system.training.ui.capture.CaptureTrainingActivity;
import app.ui.common.UiHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 通用的\中转的Html页面展示
 */

public class CommonWebActivity extends BaseActivity implements UploadView, AMapLocationListener {

    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;

    @BindView(R.id.native_title_rigth_tv)
    TextView mNativeTitleRigthTv;
    @BindView(R.id.native_title_rigth_img)
    ImageView mNativeTitleRigthImg;
    @BindView(R.id.title_parent)
    LinearLayout mTitleParent;
    @BindView(R.id.activity_review_file_web)
    ScrollWebview mWebView;
    @BindView(R.id.activity_review_file_parent)
    FrameLayout mParentView;
    @BindView(R.id.activity_review_file_fresh)
    TextView webviewFresh;
    @BindView(R.id.activity_review_file_delect)
    TextView webviewDelectImg;
    @BindView(R.id.activity_review_file_loadong_group)
    LinearLayout loadingGroup;
    @BindView(R.id.activity_review_file_loading)
    ImageView h5loading;

    /**
     * Both dialogs are built on first show and reused afterwards, so their message and buttons are
     * set only once.
     */
    private ConfirmDialog locationDialog, saveImageDialog;
    /**
     * Created in loadWebPage; holds the page's pending file-input callbacks, which the requestCode
     * 1 branch of onActivityResult answers and then clears.
     */
    private FileChooserWebChromeClient chromeClient;
    /**
     * Created lazily on the first upload and attached to this activity as its view; detached in
     * onDestroy.
     */
    private WebPresenter uploadTask;
    /**
     * Taken from h5loading's drawable the first time setLoadingVisible runs, then reused for start
     * and stop.
     */
    private AnimationDrawable loadingAnimation;
    /**
     * Created on the first startLocation call and reused for later ones; destroyed and set to null
     * in onDestroy.
     */
    private AMapLocationClient locationClient;
    private SelectSheetPopup actionPopup;
    /**
     * Set to false when a main-frame load fails and back to true on refresh; onProgressChanged
     * only hides the delete button while it is true.
     */
    private Boolean pageLoaded = Boolean.TRUE;
    private String webUrl = "", pageTitle = "";
    private boolean useNativeHeader = false;//true：显示原生头部
    /**
     * usePortalBack shows the close icon in the native header; pendingLocation is raised when the
     * user is sent to system location settings, so onResume starts locating once they return.
     */
    private Boolean usePortalBack = Boolean.FALSE, pendingLocation = Boolean.FALSE;
    /**
     * Suffixes that a picked document path must end with when restrictFormats is on; an empty list
     * accepts every path.
     */
    private List<String> allowedSuffixes = new ArrayList<>();
    /**
     * selectMultiple is inverted into the compress flag for document and camera uploads;
     * restrictFormats picks the suffix-and-size check over the PDF-only check in validateFile;
     * useFileChooser picks which family of page callbacks (chooseFileUpload* or uploadImg*)
     * reports results.
     */
    private boolean selectMultiple = false, restrictFormats = false, useFileChooser = false;
    /**
     * Chooses the label of the third item in the upload chooser: "select file" when true, "select
     * PDF" when false.
     */
    private boolean allFileFormats = true;
    /**
     * maxSelectCount is the gallery limit for the chooser's second item and is never below 1;
     * maxFileSizeMb is the per-document limit in MB (0 turns the check off) and, times 1024, the
     * video limit in the picker.
     */
    private int maxSelectCount = 1, maxFileSizeMb = 0;
    /**
     * Upload size limit in MB, passed to the presenter as maxSizeMb * 1024 truncated to int, e.g.
     * 2.5 gives 2560.
     */
    private double maxSizeMb = 0;
    /**
     * longClickImageUrl carries the pressed image from the long-press to the save dialog's
     * confirm; photoFilePath is the camera output path, read again when the camera result arrives.
     */
    private String longClickImageUrl, photoFilePath = "";

    /**
     * Returning false keeps this activity off the event bus.
     */
    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Applies the secure flag from the intent each time the layout id is requested, before the
     * layout is returned.
     */
    @Override
    protected int getLayoutId() {
        applySecureMode();
        return R.layout.activity_review_file;
    }

    /**
     * Reads the launch extras, sets up the native header, then starts the first page load; missing
     * extras leave the defaults in place.
     */
    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        if (null != intent) {
            webUrl = intent.getStringExtra("webUrl");
            pageTitle = intent.getStringExtra("pageTitle");
            usePortalBack = intent.getBooleanExtra("mUsePortalBack", false);
            useNativeHeader = intent.getBooleanExtra("useNativeHeader", false);
        }
        // The native header is shown only when requested; otherwise the page is expected to draw
        // its own.
        if (useNativeHeader) {
            StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
            mTitleParent.setVisibility(View.VISIBLE);
            // With usePortalBack the right icon becomes a close button that clears history and
            // leaves, see closeWebPage.
            if (usePortalBack) {
                mNativeTitleRigthImg.setVisibility(View.VISIBLE);
                mNativeTitleRigthImg.setImageResource(R.mipmap.icon_bar_close);
            } else {
                mNativeTitleRigthImg.setVisibility(View.GONE);
            }
            mNativeTitleBarText.setText(pageTitle);
        } else {
            mTitleParent.setVisibility(View.GONE);
        }
        // A null or empty URL leaves the WebView blank, and no load or loading indicator is
        // started.
        if (!TextUtils.isEmpty(webUrl)) {
            if (!webUrl.contains("?")) {
                webUrl = AppLauncher.instance.appendToken(this, webUrl, false);
            }
            loadWebPage(webUrl);
        }
    }

    /**
     * Reads the "isSecure" extra that createSecureIntent sets; a missing extra counts as false, so
     * the window stays unsecured.
     */
    private void applySecureMode() {
        Intent intent = getIntent();
        if (intent != null && intent.getBooleanExtra("isSecure", false)) {
            setSecureFlag();
        }
    }

    /**
     * Clears cookies, configures the WebView and its clients, and starts the load; the loading
     * indicator stays up until onPageFinished hides it.
     */
    private void loadWebPage(String webUrl) {
        int curVersion = Build.VERSION.SDK_INT;
        clearWebCookies();
        if (!TextUtils.equals("prd", "prd") && curVersion >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // JavaScript must be enabled before the bridge is added, or the page cannot call it.
        WebSettings mSettings = mWebView.getSettings();
        //启用javascript
        mSettings.setJavaScriptEnabled(true);
        mSettings.setUseWideViewPort(true);  //设置是否允许wevView使用view的Html meta值或设置WebView的宽度为规范的html，以便放入窗口。
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setSupportZoom(true); //设置支持缩放
        mSettings.setBuiltInZoomControls(false); //设置是否启用基本放大机制
        mSettings.setDisplayZoomControls(false); //设置是否显示缩放按钮，默认为true
        mSettings.setAllowFileAccess(true);
        mSettings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8388608 bytes.
        mSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setLoadsImagesAutomatically(true);
        mSettings.setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setPluginState(WebSettings.PluginState.ON);
        // The page reaches the JsBridge methods as window.GalrenexAndroidJs.
        mWebView.addJavascriptInterface(new JsBridge(), "GalrenexAndroidJs");
        // Long-presses are routed to onLongClickImage, which handles only images.
        mWebView.setOnLongClickListener(v -> onLongClickImage(v));
        mWebView.setWebViewClient(new CommonWebViewClient());
        chromeClient = new FileChooserWebChromeClient(this);
        // Progress updates drive onProgressChanged, which hides the delete button once a load
        // completes.
        chromeClient.setProgressListener(this::onProgressChanged);
        mWebView.setWebChromeClient(chromeClient);
        // Compatibility mode lets an HTTPS page load some HTTP content on API 21 and above.
        if (curVersion >= Build.VERSION_CODES.LOLLIPOP) {
            mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        Logger.debug("loadUrl==" + webUrl);
        setLoadingVisible(Boolean.TRUE);
        mWebView.loadUrl(webUrl);
    }

    /**
     * Removes all WebView cookies for this process; called before each load and again on destroy,
     * so nothing carries over between pages.
     */
    private void clearWebCookies() {
        try {
            // CookieSyncManager must exist before CookieManager is used on older releases.
            CookieSyncManager.createInstance(this);
            CookieManager.getInstance().removeAllCookie();
            if (Build.VERSION.SDK_INT >= 21) {
                // On API 21+, flush writes the removal to storage at once rather than later.
                CookieManager.getInstance().flush();
            }
            Logger.debug("loadUrl clearCookie");
        } catch (Exception e) {
            Logger.debug(e.getMessage());
        }
    }

    //点击事件相关
    @OnClick({R.id.native_title_bar_back, R.id.activity_review_file_fresh, R.id.activity_review_file_delect, R.id.native_title_rigth_img})
    public void onViewClicked(View view) {
        // The back arrow and the delete button both go through finish, which steps back in the
        // page history first.
        if (view.getId() == R.id.native_title_bar_back) {
            finish();
        } else if (view.getId() == R.id.activity_review_file_fresh) {
            // Retry: hides the error view, shows the WebView again and resets pageLoaded before
            // reloading the failed page.
            webviewFresh.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            pageLoaded = Boolean.TRUE;
            mWebView.reload();
        } else if (view.getId() == R.id.activity_review_file_delect) {
            finish();
        } else if (R.id.native_title_rigth_img == view.getId()) {
            closeWebPage();
        }
    }

    /**
     * With history cleared, canGoBack is false in finish, so the activity closes instead of
     * stepping back a page.
     */
    private void closeWebPage() {
        if (mWebView != null) {
            try {
                mWebView.clearHistory();
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
        finish();
    }

    /**
     * Every finish call, including those from the buttons, closePager and handleTokenExpired,
     * first goes back one WebView page when there is history and returns without closing; only
     * with no history does the activity close.
     */
    @Override
    public void finish() {
        if (mWebView != null) {
            try {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return;
                } else {
                    // Child views are removed from the WebView before the activity closes.
                    mWebView.removeAllViews();
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
        super.finish();
    }

    /**
     * Handles four kinds of result: the page's own file input (1), the code scanner (21011101),
     * the document picker (StoragePaths.REQUEST_CODE) and the camera (StoragePaths.MAX_THREADS).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 网页文件选择
        if (requestCode == 1) {
            try {
                if (chromeClient != null) {
                    Uri result = null;
                    if (data != null && resultCode == RESULT_OK) {
                        result = data.getData();
                    }
                    // A null value is sent on cancel or failure so the page's input is not left
                    // waiting.
                    if (chromeClient.uploadMessage != null) {
                        if (result != null) {
                            String filePath = PickUtils.getPath(getApplicationContext(), result);
                            Logger.debug("Uri2PathUtil  path==" + filePath);
                            Uri fileUri = Uri.fromFile(new File(filePath));
                            chromeClient.uploadMessage.onReceiveValue(fileUri);
                        } else {
                            chromeClient.uploadMessage.onReceiveValue(null);
                        }
                    }
                    if (chromeClient.filePathCallback != null) {
                        Uri[] results = null;
                        if (result != null) {
                            String filePath = PickUtils.getPath(getApplicationContext(), result);
                            Logger.debug("Uri2PathUtil  path==" + filePath);
                            Uri fileUri = Uri.fromFile(new File(filePath));
                            results = new Uri[]{fileUri};
                            chromeClient.filePathCallback.onReceiveValue(results);
                        } else {
                            chromeClient.filePathCallback.onReceiveValue(null);
                        }
                    }
                    // Both callbacks are cleared so the next file-input request starts without a
                    // stale callback.
                    chromeClient.uploadMessage = null;
                    chromeClient.filePathCallback = null;
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
                if (chromeClient.uploadMessage != null) {
                    chromeClient.uploadMessage.onReceiveValue(null);
                }
                if (chromeClient.filePathCallback != null) {
                    chromeClient.filePathCallback.onReceiveValue(null);
                }
            }
        } else if (requestCode == 21011101 && resultCode == RESULT_OK) {
            if (mWebView != null) {
                if (data != null) {
                    String mResultString = data.getStringExtra("mResultString");
                    if (!TextUtils.isEmpty(mResultString)) {
                        String cmd = "javascript: scanCodeSucceed(\"" + escapeQuotes(mResultString) + "\")";
                        mWebView.loadUrl(cmd);
                        Logger.debug(cmd);
                    } else {
                        mWebView.loadUrl("javascript: scanCodeFailed()");
                    }
                } else {
                    mWebView.loadUrl("javascript: scanCodeFailed()");
                }
            }
        } else if (requestCode == StoragePaths.REQUEST_CODE && resultCode == RESULT_OK) {
            if (IntentUtils.isSdCardMounted() && null != data && mWebView != null) {
                Uri mPdfUri = data.getData();
                try {
                    String path = PickUtils.getPath(this, mPdfUri);
                    Logger.debug("Uri2PathUtil  path==" + path);
                    if (validateFile(path)) {
                        List<String> filePath = new ArrayList<>();
                        filePath.add(path);
                        startUpload(!selectMultiple, filePath, false);
                    }
                } catch (Exception e) {
                    // On failure the page's loading state is turned off, and the error callback
                    // fires only in file-chooser mode.
                    mWebView.loadUrl("javascript:switchLoading(false)");
                    Logger.error(e.getMessage());
                    if (useFileChooser) {
                        mWebView.loadUrl("javascript: chooseFileUploadError()");
                    }
                }
            }
        } else if (requestCode == StoragePaths.MAX_THREADS && IntentUtils.isSdCardMounted() && mWebView != null
                && resultCode == RESULT_OK) {
            try {
                List<String> filePath = new ArrayList<>();
                filePath.add(photoFilePath);
                startUpload(!selectMultiple, filePath, true);
            } catch (Exception e) {
                mWebView.loadUrl("javascript:switchLoading(false)");
                if (useFileChooser) {
                    mWebView.loadUrl("javascript: chooseFileUploadError()");
                }
                Logger.error(e.getMessage());
            }
        }

    }


    @Override
    protected void onDestroy() {
        // The WebView and cookies are cleared before the location client is destroyed; the
        // presenter is detached last, after super.onDestroy.
        UiHelper.clearWebView(mWebView);
        clearWebCookies();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
        if (uploadTask != null) {
            uploadTask.detachView();
        }
    }

    @Override
    public void onUploadSuccess(List<String> responseStrings) {
    }

    /**
     * Dismisses the loading dialog, then sends the response to the page on the UI thread, because
     * WebView.loadUrl must run there.
     */
    @Override
    public void onUploadJsonSuccess(String resp) {
        PortalLoadingDialog.getInstance().dismissDialog();
        runOnUiThread(() -> notifyUploadSucceed(resp));
    }

    @Override
    public void onUploadError(String resp) {
        // The failure is shown and reported to the page on the UI thread.
        runOnUiThread(() -> showUploadFailed(resp));
    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> types) {
    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> types) {
    }

    @Override
    public void onDataLoadFailed() {
    }

    /**
     * Locates once: updates stop at the first callback. An error code of 0 is treated as success,
     * and the address goes to getLocationSucceed in double quotes; any other code calls
     * getLocationFailed.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        locationClient.stopLocation();
        int code = aMapLocation.getErrorCode();
        if (mWebView != null) {
            if (code == 0) {
                String address = aMapLocation.getAddress();
                String cmd = "javascript: getLocationSucceed (\"" + address + "\")";
                mWebView.loadUrl(cmd);
            } else {
                mWebView.loadUrl("javascript: getLocationFailed()");
            }
        }
    }

    @Override
    public void onFinish() {
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        if (DateUtils.isLocationEnabled(this)) {
            if (locationClient == null) {
                //1、初始化定位
                locationClient = new AMapLocationClient(this);
                //2、设置定位监听
                locationClient.setLocationListener(this);
            }
            //3、配置定位
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            //高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // A saved language of 2 selects Chinese geocoding; any other value selects English.
            locationOption.setGeoLanguage(AppPreferences.getInstance().getSaveLanguage() == 2 ? AMapLocationClientOption.GeoLanguage.ZH :
                    AMapLocationClientOption.GeoLanguage.EN);
            //设置定位参数包
            locationClient.setLocationOption(locationOption);
            // Stopping first means a repeated request restarts locating instead of stacking a
            // second one.
            locationClient.stopLocation();
            //4、启动定位
            locationClient.startLocation();
        } else {
            showLocationDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before locating, so a failed attempt does not repeat on every later
        // resume.
        if (pendingLocation) {
            pendingLocation = Boolean.FALSE;
            startLocation();
        }
    }

    //设置title
    private void setTitleText(String title) {
        // The null check covers a title request that arrives after the views are gone.
        if (mNativeTitleBarText != null) {
            mNativeTitleBarText.setText(title);
        }
    }

    private void openInBrowser(String url) {
        IntentUtils.openBrowser(this, url);
    }

    private void previewPdfFile(String url, boolean fileIsPdf) {
        previewFile(url, fileIsPdf);
    }

    private void saveImageFromJs(String url) {
        saveImage2(url, false);
    }

    /**
     * Prepares a restricted document pick: the suffix list is replaced, not merged, and maxFileSie
     * becomes the per-document MB limit used by checkFileSize.
     */
    private void startSelectFile(boolean selectMultiple, int maxFileSie, String[] suffix) {
        restrictFormats = true;
        useFileChooser = true;
        allowedSuffixes.clear();
        this.selectMultiple = selectMultiple;
        maxFileSizeMb = maxFileSie;
        if (suffix != null && suffix.length > 0) {
            allowedSuffixes.addAll(Arrays.asList(suffix));
        }
        requestStoragePermission();
    }

    /**
     * Opens the picker in video mode without the camera; the compress flag is the inverse of
     * selectMultiple, and maxFileSie feeds the video size limit in handleGalleryPermission.
     */
    private void startSelectVideos(boolean selectMultiple, int maxFileSie, int selectCount) {
        useFileChooser = true;
        this.selectMultiple = selectMultiple;
        maxFileSizeMb = maxFileSie;
        openGallery(selectMultiple ? false : true, selectCount, false, true);
    }

    /**
     * Sets up the three-option chooser: selectCount becomes the per-document MB limit, fileSizeMb
     * becomes maxSizeMb inside showUploadChooser, and imageCount becomes the gallery limit.
     */
    private void startCommonUpload(boolean selectMultiple, int selectCount, String[] suffixLimits, int fileSizeMb, int imageCount) {
        restrictFormats = true;
        useFileChooser = true;
        allFileFormats = true;
        allowedSuffixes.clear();
        this.selectMultiple = selectMultiple;
        maxFileSizeMb = selectCount;
        if (suffixLimits != null && suffixLimits.length > 0) {
            allowedSuffixes.addAll(Arrays.asList(suffixLimits));
        }
        showUploadChooser(fileSizeMb, imageCount);
    }

    /**
     * Unrestricted mode: a picked document passes only as a PDF of at most 5 MB, and the chooser's
     * third item reads "select PDF".
     */
    private void startFileChooser(int maxFileCount, int selectCount) {
        restrictFormats = false;
        selectMultiple = false;
        allFileFormats = false;
        showUploadChooser(maxFileCount, selectCount);
    }

    private void dialNumberDirect(String number) {
        IntentUtils.callPhone(this, number);
    }

    /**
     * Text that does not parse counts as 0, which setMaxSizeMb turns into 99; e.g. "abc" gives 99,
     * "0.05" gives 0.1 and "3" gives 3.
     */
    private void setSizeLimitFromText(String sizeText) {
        double size = 0;
        try {
            size = Double.parseDouble(sizeText);
        } catch (Exception ignore) {
        }
        setMaxSizeMb(size);
    }

    /**
     * A value of true hides the button, false shows it.
     */
    private void setGlobalBackVisible(boolean hide) {
        mNativeTitleRigthImg.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    private void setNavBackVisible(boolean hide) {
        mNativeTitleBarBack.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Handles loading state, error display and URL routing for the page.
     */
    private class CommonWebViewClient extends WebViewClient {

        public CommonWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Ends the loading indicator that loadWebPage started.
            setLoadingVisible(Boolean.FALSE);
            Logger.debug("MyWebViewClient onPageFinished  url==" + s);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // Runs only when the h5loading image itself is GONE; the loading group and retry view
            // are then hidden and the WebView shown.
            if (h5loading != null) {
                int status = h5loading.getVisibility();
                if (status == View.GONE) {
                    setLoadingVisible(Boolean.FALSE);
                    webviewFresh.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                }
            }
            Logger.debug("MyWebViewClient onPageStarted  url==" + s);
        }

        /**
         * On API 21+ only main-frame errors switch to the retry view; failed images or scripts
         * leave the page as it is.
         */
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            if (Build.VERSION.SDK_INT >= 21) {
                if (request.isForMainFrame()) {
                    if (null != webviewFresh) {
                        webviewFresh.setVisibility(View.VISIBLE);
                        mWebView.setVisibility(View.INVISIBLE);
                        pageLoaded = Boolean.FALSE;
                    }
                }
            }
            Logger.debug("MyWebViewClient onReceivedError  error==" + error);
        }


        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError error) {
            Logger.debug("MyWebViewClient  onReceivedSslError  error==" + error.toString());
            // Cancelling aborts the load on any certificate error, so such a page never shows.
            sslErrorHandler.cancel();
        }

        //第三方应用及拨号协议不在WebView中加载
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Logger.debug("MyWebViewClient shouldOverrideUrlLoading  url==" + url);
            // The listed app schemes and tel: links are consumed and nothing is opened; the
            // WebView would fail to load them.
            if (url.startsWith("baiduboxapp://") || url.startsWith("baiduboxlite://") || url.startsWith("baidumap://")
                    || url.startsWith("alipays://") || url.startsWith("weixin://") || url.startsWith("tel:")) {
                return true;
            }
            // On API 26+ returning false lets the WebView load the URL itself; below that the URL
            // is loaded into the same view by hand and the original request is consumed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return false;
            } else {
                if (webView != null) {
                    webView.loadUrl(url);
                }
                return true;
            }
        }

        /**
         * Legacy error callback; it returns at once on API 23+, where the request-based overload
         * above does the work, so errors are not handled twice.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            if (null != webviewFresh) {
                webviewFresh.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.INVISIBLE);
                pageLoaded = Boolean.FALSE;
            }
            Logger.debug("MyWebViewClient onReceivedError  failingUrl==" + failingUrl);
        }
    }

    /**
     * Hides the delete button once a load reaches 100%, but only without the native header and
     * after an error-free load.
     */
    private void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100 && !useNativeHeader) {
            if (pageLoaded) {
                if (null != webviewDelectImg) {
                    if (webviewDelectImg.getVisibility() == View.VISIBLE) {
                        webviewDelectImg.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    /**
     * Shows or hides the loading group and starts or stops the frame animation; a drawable that is
     * not an AnimationDrawable, or missing views, throws, and the error is only logged.
     */
    private void setLoadingVisible(Boolean bl) {
        try {
            if (loadingAnimation == null) {
                loadingAnimation = (AnimationDrawable) h5loading.getDrawable();
            }
            if (bl) {
                loadingGroup.setVisibility(View.VISIBLE);
                loadingAnimation.start();
            } else {
                loadingGroup.setVisibility(View.GONE);
                loadingAnimation.stop();
            }
        } catch (Exception e) {
            Logger.debug("startAnimatable===" + e.getMessage());
        }
    }

    /**
     * Methods the page calls through window.GalrenexAndroidJs. The WebView invokes them off the UI
     * thread, so UI work is posted with runOnUiThread; some set shared fields at once, before the
     * posted work runs.
     */
    class JsBridge {

        @JavascriptInterface
        public void takePhotos(int maxFileSie, int selectCount) {
            // Single-select by default.
            takePhotos(maxFileSie, selectCount, false);
        }


        @JavascriptInterface
        public void selectImg(int maxSize, int maxImg) {
            // Single-select by default.
            selectImg(maxSize, maxImg, false);
        }

        /**
         * Gallery with compression and in-picker camera on; maxSize goes through setMaxSizeMb, so
         * 0 or less means 99 MB.
         */
        @JavascriptInterface
        public void selectImg(int maxSize, int maxImg, boolean selectMultiple) {
            useFileChooser = false;
            setMaxSizeMb(maxSize);
            CommonWebActivity.this.selectMultiple = selectMultiple;
            openGallery(true, maxImg, true, false);
        }

        /**
         * The count arrives as text, and an unparsable value falls back to 1; compression is off
         * and no size limit is set here, so the previous maxSizeMb stays.
         */
        @JavascriptInterface
        public void selectImg(String maxImg) {
            int count;
            try {
                count = Integer.parseInt(maxImg);
            } catch (Exception e) {
                Logger.error(e.getMessage());
                count = 1;
            }
            useFileChooser = false;
            CommonWebActivity.this.selectMultiple = false;
            openGallery(false, count, true, false);
        }

        @JavascriptInterface
        public void selectImgByString(String maxSize, int maxImg) {
            // Single-select by default.
            selectImgByString(maxSize, maxImg, false);
        }

        /**
         * Same as the numeric selectImg, but the size limit is parsed from text by
         * setSizeLimitFromText.
         */
        @JavascriptInterface
        public void selectImgByString(String maxSize, int maxImg, boolean selectMultiple) {
            useFileChooser = false;
            setSizeLimitFromText(maxSize);
            CommonWebActivity.this.selectMultiple = selectMultiple;
            openGallery(true, maxImg, true, false);
        }

        @JavascriptInterface
        public void selectVideos(int maxFileSize, int selectCount, boolean selectMultiple) {
            // maxFileSize becomes maxFileSizeMb for the video size limit, and selectCount is the
            // picker limit.
            runOnUiThread(() -> startSelectVideos(selectMultiple, maxFileSize, selectCount));
        }


        @JavascriptInterface
        public void selectFile(int maxFileCount, String[] suffixLimits, boolean selectMultiple) {
            // The first argument becomes maxFileSizeMb, the per-document MB limit, not a file
            // count.
            runOnUiThread(() -> startSelectFile(selectMultiple, maxFileCount, suffixLimits));
        }

        @JavascriptInterface
        public void selectFile(int selectCount, String[] selectSize) {
            // The string array is used as the allowed suffix list, with multiple selection on.
            selectFile(selectCount, selectSize, true);
        }

        @JavascriptInterface
        public void openBrowser(String url) {
            runOnUiThread(() -> openInBrowser(url));
        }

        @JavascriptInterface
        public void previewPDF(String url, boolean fileIsPdf) {
            runOnUiThread(() -> previewPdfFile(url, fileIsPdf));
        }

        @JavascriptInterface
        public void saveImage(String base64) {
            // Saves a base64 image (a data-URI prefix is allowed) without a toast; the page learns
            // the outcome through saveImageSucceed(true/false).
            runOnUiThread(() -> saveImageFromJs(base64));
        }

        @JavascriptInterface
        public void takePhotosByString(String maxSize, int maxImg) {
            // Single-select by default.
            takePhotosByString(maxSize, maxImg, false);
        }

        /**
         * Camera capture in file-chooser mode, with the size limit parsed from text.
         */
        @JavascriptInterface
        public void takePhotosByString(String maxSize, int maxImg, boolean selectMultiple) {
            useFileChooser = true;
            setSizeLimitFromText(maxSize);
            CommonWebActivity.this.selectMultiple = selectMultiple;
            runOnUiThread(CommonWebActivity.this::requestCameraPermission);
        }

        @JavascriptInterface
        public void commonUpload(int fileSize, int imgCount, int selectCount, String[] suffixLimits) {
            // Single-select by default.
            commonUpload(fileSize, imgCount, selectCount, suffixLimits, false);
        }

        @JavascriptInterface
        public void commonUpload(int fileSize, int imgCount, int selectCount, String[] suffixLimits, boolean selectMultiple) {
            // The arguments are reordered for startCommonUpload: selectCount, not fileSize,
            // becomes the document MB limit.
            runOnUiThread(() -> startCommonUpload(selectMultiple, selectCount, suffixLimits, fileSize, imgCount));
        }

        @JavascriptInterface
        public void chooseFileUpload(int fileCount, int selectedCount) {
            // fileCount becomes maxSizeMb and selectedCount the gallery limit, both set inside
            // showUploadChooser.
            runOnUiThread(() -> startFileChooser(fileCount, selectedCount));
        }

        @JavascriptInterface
        public void takePhotos(int maxSize, int maxImg, boolean multipleSelect) {
            // Camera capture in file-chooser mode; a maxSize of 0 or less means 99 MB.
            useFileChooser = true;
            setMaxSizeMb(maxSize);
            CommonWebActivity.this.selectMultiple = multipleSelect;
            runOnUiThread(CommonWebActivity.this::requestCameraPermission);
        }

        @JavascriptInterface
        public void selectPdf(int maxSize, int selectCount) {
            // Switches to unrestricted single-document mode, so validateFile accepts only a PDF of
            // at most 5 MB.
            restrictFormats = false;
            useFileChooser = true;
            selectMultiple = false;
            runOnUiThread(CommonWebActivity.this::requestStoragePermission);
        }

        @JavascriptInterface
        public void setTitle(String title) {
            runOnUiThread(() -> setTitleText(title));
        }

        @JavascriptInterface
        public void getUserId() {
            // The id is inserted without quotes, so the page gets it as a JavaScript expression:
            // 123 arrives as a number, and an empty id gives getUserId().
            runOnUiThread(() -> {
                if (mWebView != null) {
                    String userId = AppPreferences.getInstance().getUserId();
                    mWebView.loadUrl("javascript: getUserId(" + userId + ")");
                }
            });
        }

        @JavascriptInterface
        public void sendMessages(String number) {
            runOnUiThread(() -> sendSmsMessage(number));
        }

        @JavascriptInterface
        public void sendEmail(String email) {
            runOnUiThread(() -> sendEmailIntent(email));
        }

        @JavascriptInterface
        public void scanCode() {
            runOnUiThread(CommonWebActivity.this::requestScanPermission);
        }

        @JavascriptInterface
        public void dailNumber(String number) {
            runOnUiThread(() -> dialNumberDirect(number));
        }

        @JavascriptInterface
        public void getSerialCode() {
            // Sends the device's Android ID, as IntentUtils.getAndroidId returns it, to the page
            // as a quoted string.
            runOnUiThread(() -> {
                if (mWebView != null) {
                    String serialCode = IntentUtils.getAndroidId(CommonWebActivity.this);
                    mWebView.loadUrl("javascript: getSerialCode(\"" + serialCode + "\")");
                }
            });
        }

        @JavascriptInterface
        public void getLocation() {
            // Permission first; the result then reaches the page through getLocationSucceed or
            // getLocationFailed.
            runOnUiThread(CommonWebActivity.this::requestLocationPermission);
        }

        @JavascriptInterface
        public void tokenExpired() {
            // Runs handleTokenExpired on the UI thread.
            runOnUiThread(() -> handleTokenExpired());
        }

        @JavascriptInterface
        public void hideGlobalBackButton(boolean hide) {
            runOnUiThread(() -> setGlobalBackVisible(hide));
        }

        @JavascriptInterface
        public void hideNavigationBackButton(boolean hide) {
            runOnUiThread(() -> setNavBackVisible(hide));
        }

        @JavascriptInterface
        public void closePager() {
            // Same as the native close icon: history is cleared, so finish closes the activity.
            runOnUiThread(CommonWebActivity.this::closeWebPage);
        }
    }

    /**
     * Each request wrapper passes the grant result to a matching handle* method, which starts the
     * action or reports failure to the page.
     */
    private void requestStoragePermission() {
        PermissionHelper.requestStoragePermissions(this, false, granted -> handleStoragePermission(granted));
    }

    private void requestCameraPermission() {
        PermissionHelper.requestCameraPermissions(this, false, granted -> handleCameraPermission(granted));
    }

    private void requestLocationPermission() {
        PermissionHelper.requestLocationPermissions(this, false, granted -> handleLocationPermission(granted));
    }

    /**
     * Scanning needs the camera permission; a denial is reported as scanCodeFailed.
     */
    private void requestScanPermission() {
        PermissionHelper.requestCameraPermissions(this, false, granted -> handleScanPermission(granted));
    }

    private void handleStoragePermission(boolean granted) {
        if (granted) {
            // The picked document comes back in onActivityResult and is checked by validateFile
            // before upload.
            IntentUtils.pickDocument(CommonWebActivity.this);
        } else if (mWebView != null) {
            mWebView.loadUrl("javascript: chooseFileUploadError()");
        }
    }

    private void handleCameraPermission(boolean granted) {
        if (granted) {
            // A millisecond timestamp makes each capture a new .jpg file; the path is kept in a
            // field because the camera result does not carry it back.
            photoFilePath = StoragePaths.PHOTO_DIR + System.currentTimeMillis() + ".jpg";
            IntentUtils.openCamera(CommonWebActivity.this, photoFilePath);
        } else if (mWebView != null) {
            mWebView.loadUrl("javascript: chooseFileUploadError()");
        }
    }

    private void handleLocationPermission(boolean granted) {
        if (granted) {
            startLocation();
        } else if (mWebView != null) {
            mWebView.loadUrl("javascript: getLocationFailed()");
        }
    }

    private void handleScanPermission(boolean granted) {
        if (granted) {
            // The "isFromWeb" extra marks the launch for the scan screen; 21011101 must match the
            // branch in onActivityResult.
            Intent intentScan = new Intent(this, CaptureTrainingActivity.class);
            intentScan.putExtra("isFromWeb", true);
            startActivityForResult(intentScan, 21011101);
        } else if (mWebView != null) {
            mWebView.loadUrl("javascript: scanCodeFailed()");
        }
    }

    private void sendSmsMessage(String number) {
        IntentUtils.sendSms(CommonWebActivity.this, number);
    }

    private void sendEmailIntent(String address) {
        IntentUtils.sendEmail(CommonWebActivity.this, address);
    }

    /**
     * @param isCompress 是否进行图片压缩
     * @param maxImg     最大选择数量
     * @param isCamra    是否可拍照
     * @param isVideo    是否选择视频
     */
    private void openGallery(boolean isCompress, int maxImg, boolean isCamra, boolean isVideo) {
        runOnUiThread(() -> requestGalleryPermission(isVideo, maxImg, isCamra, isCompress));
    }

    private void requestGalleryPermission(boolean isVideo, int maxImg, boolean isCamra, boolean isCompress) {
        // The gallery picker is guarded by the camera permission request.
        PermissionHelper.requestCameraPermissions(this, false,
                granted -> handleGalleryPermission(isVideo, maxImg, isCamra, isCompress, granted));
    }

    /**
     * Builds the picker from the LocalMedia library in video or image mode, hands picked items to
     * onMediaSelected, and reports a cancel or a denial to the page through the callback family
     * chosen by useFileChooser.
     */
    private void handleGalleryPermission(boolean isVideo, int maxImg, boolean isCamra, boolean isCompress, boolean granted) {
        if (granted) {
            try {
                f0 selection = g0.a(this).f(isVideo ? com.luck.picture.lib.config.a_2.y() : com.luck.picture.lib.config.a_2.w());
                selection.c(GlideImageLoader2.getInstance());
                selection.g(true);
                selection.h(maxImg);  // 最大选择数量
                selection.e(true);
                selection.f(false);
                // A saved language of 1 passes 2, any other value passes 0.
                selection.l(AppPreferences.getInstance().getSaveLanguage() == 1 ? 2 : 0);
                selection.d(isCamra);
                selection.a(90);
                // For video the limit is maxFileSizeMb * 1024, e.g. 5 gives 5120; for images the
                // fixed 1022976 is passed.
                selection.b(isVideo ? maxFileSizeMb * 1024 : 1022976L);
                selection.i(400);
                selection.forResult(new m<LocalMedia>() {
                    @Override
                    public void a(List<LocalMedia> list) {
                        onMediaSelected(isCompress, list, isVideo);
                    }

                    @Override
                    public void onCancel() {
                        if (mWebView != null) {
                            if (useFileChooser) {
                                mWebView.loadUrl("javascript: chooseFileUploadError()");
                            } else {
                                mWebView.loadUrl("javascript:uploadImgFailed()");
                            }
                        }
                    }
                });
            } catch (Exception e) {
                Logger.debug(e.getMessage());
            }
        } else if (mWebView != null) {
            if (useFileChooser) {
                mWebView.loadUrl("javascript: chooseFileUploadError()");
            } else {
                mWebView.loadUrl("javascript:uploadImgFailed()");
            }
        }
    }

    /**
     * @param isCompress 是否进行图片压缩
     */
    private void onMediaSelected(boolean isCompress, List<LocalMedia> selectList, boolean isVideo) {
        if (selectList == null || selectList.size() <= 0) {
            runOnUiThread(CommonWebActivity.this::notifyUploadFailed);
            return;
        }
        String temppath = "";
        List<String> filePaths = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia media = selectList.get(i);
            try {
                // One of three path getters is used per item, chosen by two flags on the item;
                // items whose path is empty, or whose getters throw, are skipped, so fewer paths
                // than items can be uploaded.
                if (media.w() && !media.v()) {
                    temppath = media.i();
                    if (!TextUtils.isEmpty(temppath)) {
                        filePaths.add(temppath);
                    }
                } else if (!media.v() && (!media.w() || !media.v())) {
                    temppath = media.r();
                    if (!TextUtils.isEmpty(temppath)) {
                        filePaths.add(temppath);
                    }
                } else {
                    temppath = media.c();
                    if (!TextUtils.isEmpty(temppath)) {
                        filePaths.add(temppath);
                    }
                }

            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
        // File-chooser mode goes through startUpload; the other branch does the same work inline,
        // always with the isVideo flag inverted as the image flag.
        if (useFileChooser) {
            startUpload(isCompress, filePaths, !isVideo);
        } else {
            if (mWebView != null) {
                if (NetworkUtil.isNetworkConnected(CommonWebActivity.this)) {
                    if (uploadTask == null) {
                        uploadTask = new WebPresenter(model, rxBus);
                        uploadTask.attachView(this);
                    }
                    mWebView.loadUrl("javascript:switchLoading(true)");
                    uploadTask.uploadFilesForJson(isCompress, !isVideo, (int) (maxSizeMb * 1024), filePaths);
                } else {
                    com.maning.mndialoglibrary.b_2.d(this, getString(R.string.network_disconnected));
                }
            }
        }
    }

    /**
     * With maxFileSizeMb above 0, the file must exist and be no larger than maxFileSizeMb * 1024 *
     * 1024 bytes, e.g. 5 allows 5242880; with 0 every path passes, even a missing file.
     */
    private boolean checkFileSize(String filePath) {
        if (maxFileSizeMb > 0) {
            File file = new File(filePath);
            if (file.exists()) {
                if (file.length() > maxFileSizeMb * 1024 * 1024) {
                    // Every "5" in the message resource is replaced by the real limit.
                    com.maning.mndialoglibrary.b_2.d(CommonWebActivity.this, getString(R.string.file_max_length_5m).replace("5", String.valueOf(maxFileSizeMb)));
                    return false;
                }
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Accepts the path when it ends with any trimmed, non-empty suffix; matching is
     * case-sensitive, so ".pdf" accepts "a/b.pdf" but rejects "a/b.PDF"; an empty list accepts
     * all.
     */
    private boolean checkFormatAllowed(String path) {
        if (allowedSuffixes.size() > 0) {
            boolean isSu = false;
            String temp, suffix;
            for (int i = 0; i < allowedSuffixes.size(); i++) {
                suffix = allowedSuffixes.get(i);
                if (!TextUtils.isEmpty(suffix)) {
                    temp = suffix.trim();
                    if (!isSu) {
                        if (path.endsWith(temp)) {
                            isSu = true;
                            break;
                        }
                    }
                }
            }
            if (!isSu) {
                com.maning.mndialoglibrary.b_2.d(this, getString(R.string.format_not_supported));
                return false;
            }
        }
        return true;
    }

    /**
     * Restricted mode checks format, then size, and resets maxFileSizeMb to 0 on any rejection;
     * unrestricted mode accepts only an existing ".pdf" of at most 5242880 bytes (5 MB).
     */
    private boolean validateFile(String filePath) {
        if (restrictFormats) {
            if (checkFormatAllowed(filePath)) {
                if (checkFileSize(filePath)) {
                    return true;
                }
            }
            // After this reset, later picks in restricted mode skip the size check until a bridge
            // call sets a new limit.
            maxFileSizeMb = 0;
        } else {
            if (filePath.endsWith(".pdf")) {
                File file = new File(filePath);
                if (file.exists()) {
                    long size = file.length();
                    Logger.debug("checkPdf  length==" + size);
                    if (size > 5242880L) {
                        com.maning.mndialoglibrary.b_2.d(CommonWebActivity.this, getString(R.string.file_max_length_5m));
                        return false;
                    }
                    return true;
                }
            } else {
                com.maning.mndialoglibrary.b_2.d(this, getString(R.string.format_not_supported));
            }
        }
        return false;
    }

    //文件上传
    private void startUpload(boolean isCompress, List<String> filePath, boolean isImage) {
        if (mWebView != null) {
            if (NetworkUtil.isNetworkConnected(CommonWebActivity.this)) {
                if (uploadTask == null) {
                    uploadTask = new WebPresenter(model, rxBus);
                    uploadTask.attachView(this);
                }
                // The page's loading state is switched on here and switched off in
                // showUploadFailed.
                mWebView.loadUrl("javascript:switchLoading(true)");
                // The limit is maxSizeMb * 1024 truncated, e.g. 0.1 gives 102.
                uploadTask.uploadFilesForJson(isCompress, isImage, (int) (maxSizeMb * 1024), filePath);
            } else {
                com.maning.mndialoglibrary.b_2.d(CommonWebActivity.this, getString(R.string.network_disconnected));
            }
        }
    }


    private void showLocationDialog() {
        if (locationDialog == null) {
            locationDialog = new ConfirmDialog(this, false);
            locationDialog.setMessage(getString(R.string.please_open_location));
            locationDialog.setYesButton(getString(R.string.sure), this::confirmLocationSettings);
            locationDialog.setNoButton(getString(R.string.cancel), this::cancelLocationSettings);
        }
        locationDialog.show();
    }

    /**
     * The flag is raised before leaving, so onResume starts locating when the user returns from
     * settings.
     */
    private void confirmLocationSettings() {
        locationDialog.dismiss();
        pendingLocation = Boolean.TRUE;
        DateUtils.openLocationSettings(this);
    }

    private void cancelLocationSettings() {
        // Declining ends the page's location request with getLocationFailed.
        locationDialog.dismiss();
        if (mWebView != null) {
            mWebView.loadUrl("javascript: getLocationFailed()");
        }
    }

    /**
     * Reports failure through the callback family chosen by useFileChooser.
     */
    private void notifyUploadFailed() {
        if (mWebView != null) {
            if (useFileChooser) {
                mWebView.loadUrl("javascript: chooseFileUploadError()");
            } else {
                mWebView.loadUrl("javascript:uploadImgFailed()");
            }
        }
    }

    /**
     * Double quotes in the response become single quotes so it fits in a double-quoted JavaScript
     * string, e.g. {"a":1} arrives as {'a':1}.
     */
    private void notifyUploadSucceed(String resp) {
        if (mWebView != null) {
            if (useFileChooser) {
                mWebView.loadUrl("javascript: chooseFileUploadSucceed(\"" + resp.replace('"', '\'') + "\")");
            } else {
                mWebView.loadUrl("javascript: uploadImgSucceed(\"" + resp.replace('"', '\'') + "\")");
            }
            // The log always shows the uploadImgSucceed form, whichever call was made.
            Logger.debug("javascript: uploadImgSucceed(\"" + resp.replace('"', '\'') + "\")");
        }
    }

    /**
     * Turns off the page's loading state, sends the matching error callback, logs the response and
     * shows an upload-failed message.
     */
    private void showUploadFailed(String resp) {
        if (mWebView != null) {
            mWebView.loadUrl("javascript:switchLoading(false)");
            if (useFileChooser) {
                mWebView.loadUrl("javascript: chooseFileUploadError()");
            } else {
                mWebView.loadUrl("javascript: uploadImgFailed()");
            }
            Logger.debug(resp);
            com.maning.mndialoglibrary.b_2.d(CommonWebActivity.this, getString(R.string.upload_failed));
        }
    }


    /**
     * 图片长按处理
     */
    private boolean onLongClickImage(View view) {
        if (mWebView == null) {
            return false;
        }
        WebView.HitTestResult result = mWebView.getHitTestResult();
        int type = result.getType();
        if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // 获取长按的图片的地址
            String picUrl = result.getExtra();
            Logger.debug("hitTestResult  extra==" + picUrl);
            if (!TextUtils.isEmpty(picUrl)) {
                longClickImageUrl = picUrl;
                showSaveImageDialog();
                return true;
            }
        }
        return false;
    }

    //保存图片到系统相册
    private void saveImage2(String base64, boolean needToast) {
        PermissionHelper.requestStoragePermissions(this, false,
                granted -> saveBase64Image(base64, needToast, granted));
    }

    private void showSaveImageDialog() {
        if (saveImageDialog == null) {
            saveImageDialog = new ConfirmDialog(this, false);
            saveImageDialog.setMessage(getString(R.string.save_picture_to_camera));
            saveImageDialog.setYesButton(getString(R.string.sure), this::confirmSaveImage);
            saveImageDialog.setNoButton(getString(R.string.cancel), this::cancelSaveImage);
        }
        saveImageDialog.show();
    }

    /**
     * Passes the stored long-press URL straight to saveImage2 and then closes the dialog.
     */
    private void confirmSaveImage() {
        saveImage2(longClickImageUrl, true);
        saveImageDialog.dismiss();
    }

    private void cancelSaveImage() {
        saveImageDialog.dismiss();
    }

    //预览文件
    private void previewFile(String fileUrl, Boolean pdf) {
        if (pdf == null) {
            pdf = Boolean.FALSE;
        }
        if (!TextUtils.isEmpty(fileUrl) && (pdf || fileUrl.trim().endsWith(".pdf"))) {
            Intent intent = FileOpenWebActivity.createWebIntent(this, fileUrl, Boolean.TRUE, pdf, false);
            startActivity(intent);
        } else {
            com.maning.mndialoglibrary.b_2.d(this, getString(R.string.file_not_support_review));
        }
    }

    /**
     * The application-wide expired flag lets only the first expiry act: other activities are
     * finished, login is marked false, and the login action starts in a new, cleared task.
     */
    private void handleTokenExpired() {
        FrameApplication mApp = (FrameApplication) getApplication();
        if (!mApp.isLoginExpired()) {
            mApp.finishActivitiesExcept(this);
            Context context = FrameApplication.getAppContext();
            if (context != null) {
                mApp.setLoginExpired(true);
                Intent intent = new Intent();
                intent.setAction("jump.action.galrenex.portal.login");
                intent.putExtra("islogin", true);
                intent.putExtra("isInvalid", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                AppPreferences.getInstance().setLogin(false);
                context.startActivity(intent);
                // finish here may only step back in the WebView history, as the finish override
                // does whenever there is history.
                finish();
                Logger.debug("isSucceed   startActivity==login");
            }
        }
    }

    /**
     * Decodes the base64 text, writes it as a timestamped PNG under PHOTO_DIR and asks the gallery
     * to rescan that file; any failure, including undecodable data, reaches the page as
     * saveImageSucceed(false).
     */
    private void saveBase64Image(String base64, boolean needToast, boolean granted) {
        if (granted) {
            try {
                String[] baseArray = base64.split(",");
                byte[] imgByte;
                // A data URI such as "data:image/png;base64,AAAA" is split at the comma and only
                // the part after it is decoded; text without a comma is decoded whole.
                if (baseArray.length > 1) {
                    imgByte = Base64.decode(baseArray[1], Base64.DEFAULT);
                } else {
                    imgByte = Base64.decode(base64, Base64.DEFAULT);
                }
                // decodeByteArray returns null for bytes that are not an image; compress then
                // throws, which the catch below reports.
                Bitmap imgBitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
                String fileDir = StoragePaths.PHOTO_DIR;
                String filePath = fileDir + System.currentTimeMillis() + ".png";
                File file = new File(fileDir);
                // The directory is created if missing, so the stream can open the new file.
                if (!file.exists()) {
                    file.mkdirs();
                }
                File sourceFile = new File(filePath);
                FileOutputStream imgOut = new FileOutputStream(filePath);
                try {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    imgBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    imgOut.write(baos.toByteArray());
                    imgOut.flush();
                } finally {
                    imgOut.close();
                }
                IntentUtils.refreshSystemAlbum(this, sourceFile);
                if (mWebView != null) {
                    // The long-press path shows a toast, while the bridge path tells the page.
                    if (needToast) {
                        com.maning.mndialoglibrary.b_2.d(CommonWebActivity.this, getString(R.string.save_successfully));
                    } else {
                        mWebView.loadUrl("javascript: saveImageSucceed(true)");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logTagged("base64StringToBitmap", e.getMessage());
                if (mWebView != null) {
                    mWebView.loadUrl("javascript: saveImageSucceed(false)");
                }
            }
        } else if (mWebView != null) {
            mWebView.loadUrl("javascript: saveImageSucceed(false)");
        }
    }

    /**
     * Limits at or below 0.1 MB are raised to 0.1, and 0 or less (including unparsable text) means
     * 99; e.g. 0.05 gives 0.1 and -1 gives 99.
     */
    private void setMaxSizeMb(double size) {
        if (size > 0.1) {
            maxSizeMb = size;
        } else if (size > 0) {
            maxSizeMb = 0.1;
        } else {
            maxSizeMb = 99;
        }
    }

    /**
     * The popup is built once and its third label refreshed each time; a non-positive count
     * becomes 1; calling again while it is showing closes it instead of reopening it.
     */
    private void showUploadChooser(int maxFileSize, int maxImgCount) {
        maxSizeMb = maxFileSize;
        maxSelectCount = maxImgCount > 0 ? maxImgCount : 1;
        if (actionPopup == null) {
            List<SelectSheetPopup.SheetItem> actions = new ArrayList<>();
            actions.add(new SelectSheetPopup.SheetItem(getString(R.string.photograph), 0, false));
            actions.add(new SelectSheetPopup.SheetItem(getString(R.string.select_image), 1, false));
            actions.add(new SelectSheetPopup.SheetItem(getString(allFileFormats ? R.string.select_file : R.string.select_pdf), 2, false));
            actionPopup = new SelectSheetPopup(this, actions, "", Boolean.FALSE);
            actionPopup.setOnSelectListener((position, text) -> onChooserItemSelected(position, text));
        }
        useFileChooser = true;
        actionPopup.updateFileLabel(allFileFormats);
        if (actionPopup.isShowing()) {
            actionPopup.dismiss();
        } else {
            actionPopup.showAtBottom(mParentView);
        }
    }

    /**
     * Item 0 opens the camera, item 1 the gallery with compression and camera, and any other
     * position the document picker.
     */
    private void onChooserItemSelected(int position, String action) {
        switch (position) {
            case 0:
                requestCameraPermission();
                break;
            case 1:
                openGallery(true, maxSelectCount, true, false);
                break;
            default:
                requestStoragePermission();
                break;
        }
    }

    private String escapeQuotes(String value) {
        String text = value.trim().replace('"', '\'');
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x20 || c > 0x7e || c == '\\' || c == '%' || c == '\'' || c == '<' || c == '>') {
                String hex = Integer.toHexString(c);
                // "0000".substring(hex.length()) left-pads to four hex digits; a char never
                // exceeds 0xffff, so the hex never has more than four digits.
                out.append("\\u").append("0000".substring(hex.length())).append(hex);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Builds a launch intent with the extras initViews reads; hasRights becomes the
     * "mUsePortalBack" close-icon flag.
     */
    public static Intent createIntent(Context context, String url, String title, Boolean hasRights, boolean useNative) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("pageTitle", title);
        intent.putExtra("mUsePortalBack", hasRights);
        intent.putExtra("useNativeHeader", useNative);
        return intent;
    }

    /**
     * Same extras as createIntent plus "isSecure", which applySecureMode reads.
     */
    public static Intent createSecureIntent(Context context, String url, String title, Boolean usePortalBack, boolean useNativeHeader, boolean secure) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("isSecure", secure);
        intent.putExtra("webUrl", url);
        intent.putExtra("pageTitle", title);
        intent.putExtra("mUsePortalBack", usePortalBack);
        intent.putExtra("useNativeHeader", useNativeHeader);
        return intent;
    }

}
