/*
 * Hosts a training web page chosen from launch extras (knowledge detail, exam paper, answer paper,
 * exercise or questionnaire) in a WebView and serves the page's native requests. initViews builds
 * the page URL, and initWebView loads it with a JavaScript bridge named trainingObj through which
 * the page asks for image picking, photos, files, code scanning, PDF preview, a title, submission
 * handling or login expiry. Native results go back into the page by loading javascript: URLs that
 * call page functions such as uploadImgSucceed, chooseFileUploadError or scanCodeSucceed.
 * Presenters for lesson progress, PDF preview and uploads answer through the AliPlayView,
 * PdfPreviewView and UploadView callbacks. For courses, a learning state map is posted on the
 * EventBus when the activity finishes or the user agrees to join.
 */
package com.galrenex.system.training.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.common.UiHelper;
import com.cysator.riverchief.framework.FrameApplication;
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.base.UploadView;
import com.cysator.riverchief.framework.bean.LessonListBean;
import com.cysator.riverchief.framework.bean.PDFPreviewAbleBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.image.GlideImageLoader2;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.PickUtils;
import com.cysator.riverchief.framework.util.ScrollWebview;
import com.cysator.riverchief.framework.util.StoragePaths;
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.IntentUtils;
import com.cysator.riverchief.framework.util.files.NetworkUtil;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.cysator.riverchief.framework.util.permission.PermissionHelper;
import com.cysator.riverchief.framework.util.view.DragFloatActionButton;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.f0;
import com.luck.picture.lib.g0;
import com.luck.picture.lib.q0.m;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.popup.select.SelectSheetPopup;
import com.galrenex.system.training.ui.aliPlay.AliPlayPresenter;
import com.galrenex.system.training.ui.aliPlay.AliPlayView;
import com.galrenex.system.training.ui.capture.CaptureTrainingActivity;
import com.galrenex.system.training.ui.feedback.creat.FeedBackCreatActivity;
import com.galrenex.system.training.ui.web.v1.PdfPreviewPresenter;
import com.galrenex.system.training.ui.web.v1.PdfPreviewView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fields below carry state across asynchronous steps: a bridge call sets them, a permission
 * request, picker, camera or document chooser runs, and a later result or upload callback reads
 * them, so each step depends on the values the previous one left behind.
 */
public class TrainingWebActivity extends BaseActivity implements AliPlayView, UploadView, PdfPreviewView {

    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.activity_trainingweb_web)
    ScrollWebview mWebView;
    @BindView(R.id.activity_trainingweb_progressbar)
    ProgressBar mProgressbar;
    @BindView(R.id.activity_trainingweb_parent)
    LinearLayout mParentView;
    @BindView(R.id.activity_trainingweb_creat_bt)
    ImageView mActivityTrainingwebCreatBt;
    @BindView(R.id.activity_trainingweb_creat_parent)
    DragFloatActionButton mActivityTrainingwebCreatParent;
    /**
     * When true, onSubmit and onExamStatus post event 10401 so the launching screen can react.
     */
    private boolean fromDetail = false;
    private boolean isCourse = false;
    private boolean isExam = false;
    /**
     * Chooses between the fill-in URLs and the read-only URLs, and also gates the lesson progress
     * and learning state updates.
     */
    private boolean isNeedFill = false;//是否需要填写
    /**
     * Sent as lessonId in the course answer-paper URL and in postLearningState; progress updates
     * are only made when it is greater than zero.
     */
    private int activityId = 0;
    /**
     * Comes from the extras and becomes true on event 22051202; while false for a course, finish
     * posts the learning state.
     */
    private boolean isJoined = false;
    /**
     * Stays empty until the page finishes loading ("1") or an exercise is submitted ("2");
     * startTime and endTime are set at those moments in the yyyy-MM-dd HH:mm:ss format.
     */
    private String learningState = "";
    private String startTime = "";
    private String endTime = "";
    private boolean isShare = false ;
    private boolean isFromMyExam = false ;
    private SelectSheetPopup selectDialog;
    private boolean isKnowledge  = false ;
    private String knowledgeId = "";
    /**
     * Holds the WebView file-chooser callbacks answered in the request code 1 branch of
     * onActivityResult; both are cleared after one answer so a callback is never reused.
     */
    private FileChooserWebChromeClient fileCallbacks;
    private ConfirmDialog loadingDialog;
    private AliPlayPresenter aliPlayer;
    private PdfPreviewPresenter pdfPreviewer;
    /**
     * Counts scheduled re-checks of a PDF that is still converting; reset to zero for each new
     * preview.
     */
    private int pdfRetryCount = 0;
    private WebPresenter fileUploader;
    /**
     * Filters set by selectFile and commonUpload and applied by checkPdf to a picked document;
     * limitFiles switches between these filters and the fixed PDF-only, 5 MB rule.
     */
    private List<String> allowedFormats = new ArrayList<>();
    private int maxSizeMb = 0;
    private boolean limitFiles = false;
    /**
     * Set just before the camera opens and read back when the camera result arrives, so it must
     * not change in between.
     */
    private String cameraImagePath = ""; // 拍照的路径
    /**
     * Selection limit for the image picker from the upload sheet; showUploadChooser keeps it at
     * least 1.
     */
    private int maxCount =  1 ;
    private String pdfPath = "";
    /**
     * Chooses which page callbacks receive results: chooseFileUpload* when true, uploadImg* when
     * false.
     */
    private boolean fromWebUpload = false ;
    /**
     * Count supplied by the page; it decides the size factor in uploadFiles and whether the upload
     * sheet's picker gets a true sample flag.
     */
    private int photoCount = 0 ;

    /**
     * Reads the launch extras, sets the title and builds the page URL; when getIntent returns null
     * nothing is loaded.
     */
    @Override
    protected void initViews() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.z(R.color.white);
        immersionBar.h();
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        if (intent != null) {
            isKnowledge = intent.getBooleanExtra("isKnowledge",false);
            // The knowledge branch is the only one that shows the floating create button, which
            // opens FeedBackCreatActivity after ClickFilter accepts the click.
            if (isKnowledge){
                mNativeTitleBarText.setText(getString(R.string.detail));
                knowledgeId = intent.getStringExtra("knowledgeId");
                mActivityTrainingwebCreatParent.setVisibility(View.VISIBLE);
                mActivityTrainingwebCreatParent.setOnClickListener(() -> {
                    // 知识库- 新建
                    if (ClickFilter.isValidClick()) {
                        openActivity(FeedBackCreatActivity.class) ;
                    }
                });
                // For token type T, token K, id 42 and saved language 1 this gives base +
                // "/app/knowledgeDetail?token=TK&id=42&lang=en".
                String url = getBaseUrl() + "/app/knowledgeDetail?token=" + getTokenParam() + "&id=" + knowledgeId+getLangParam();
                Logger.info("getActivityDetail  url==" + url);
                initWebView(url);
            }else {
                isCourse = intent.getBooleanExtra("isCourse", false);
                isExam = intent.getBooleanExtra("isExam", false);
                // Course exams and plain exams both get the test title; course practice gets
                // exercise and the rest get questionnaires; the page can replace it later through
                // setTitle.
                if (isCourse){
                    isJoined = intent.getBooleanExtra("isJoined",false);
                    if (isExam){
                        mNativeTitleBarText.setText(getString(R.string.test));
                    }else {
                        mNativeTitleBarText.setText(getString(R.string.exercise));
                    }
                }else {
                    if (isExam){
                        mNativeTitleBarText.setText(getString(R.string.test));
                    }else {
                        mNativeTitleBarText.setText(getString(R.string.questionnaires));
                    }
                }
                isNeedFill = intent.getBooleanExtra("isNeedFill", false);
                int id = intent.getIntExtra("id", 0);
                activityId = intent.getIntExtra("activityId", 0);
                fromDetail = intent.getBooleanExtra("fromDetail", false);
                isShare = intent.getBooleanExtra("isShare",false) ;
                isFromMyExam = intent.getBooleanExtra("isFromMyExam",false) ;
                // The URL is picked by isCourse, then isExam, then isNeedFill; every branch
                // assigns it, so the empty start value never reaches initWebView.
                String url = "" ;
                if (isCourse){
                    // 课程
                    if (isExam){
                        // 测验
                        if (isNeedFill){
                            url = getBaseUrl() + "/app/examPaper?token=" + getTokenParam() + "&id=" + id+getLangParam();
                        }else {
                            // Only the course answer paper adds lessonId, taken from activityId.
                            url = getBaseUrl() + "/app/answerPaper?token=" + getTokenParam() + "&id=" + id + "&lessonId=" + activityId+getLangParam();
                        }

                    }else {
                        // 练习
                        url = getBaseUrl() + "/exercise?token=" + getTokenParam() + "&id=" + id+getLangParam();
                    }

                }else {
                    if (isExam){
                        // 考试
                        if (isNeedFill){
                            url = getBaseUrl() + "/app/examPaper?token=" + getTokenParam() + "&id=" + id+getLangParam();
                        }else {
                            url = getBaseUrl() + "/app/answerPaper?token=" + getTokenParam() + "&id=" + id+getLangParam();
                        }

                    }else {
                        if (isNeedFill){
                            // With isCourse and isExam false, isNeedFill true, id 7, activityId 3,
                            // language 1 and isShare true the URL ends
                            // "/appQuestionnaire?token=TK&id=7&activityId=3&lang=en&sharing=true".
                            url = getBaseUrl() + "/appQuestionnaire?token=" + getTokenParam() + "&id=" + id + "&activityId=" + activityId+getLangParam()+(isShare?"&sharing=true":"")  ;
                        }else {
                            url = getBaseUrl() + "/appQuestDetails?token=" + getTokenParam() + "&id=" + id + "&activityId=" + activityId+getLangParam()+(isShare?"&sharing=true":"") ;
                        }
                    }
                }
                Logger.info("getActivityDetail  url==" + url);
                initWebView(url);
            }

        }


    }

    /**
     * Goes through the overridden finish, so a course page that is not joined still posts its
     * learning state on back.
     */
    @OnClick({R.id.native_title_bar_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.native_title_bar_back) {
            finish();
        }
    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> data) {

    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> data) {

    }

    @Override
    public void onDataLoadFailed() {

    }

    /**
     * The four AliPlayView callbacks act only after onProgressChanged has created aliPlayer on
     * page load.
     */
    @Override
    public void showStudentCreateError(String msg) {
        if (null != aliPlayer) {
            Logger.info(msg);
        }
    }

    @Override
    public void onStudentCreated() {
        if (null != aliPlayer) {
            EventBus.getDefault().post(new EventCenter(120301));
        }
    }

    @Override
    public void showProcessError(String msg) {
        if (null != aliPlayer) {
            Logger.info(msg);
        }
    }

    /**
     * Posts event 112601 on each update; when the lesson is finished and this is not an exam page,
     * it shows the success message and closes.
     */
    @Override
    public void onProcessUpdated(boolean finished) {
        if (null != aliPlayer) {
            EventBus.getDefault().post(new EventCenter(112601));
            if (finished && !isExam) {
                b_2.d(this, getString(R.string.add_successful));
                finish();
            }
        }
    }

    @Override
    public void showLessonList(LessonListBean bean) {

    }

    @Override
    public void showLessonListError(String msg) {

    }

    /**
     * Results that arrive after onDestroy detached the presenter are dropped, because
     * isViewAttached then fails.
     */
    @Override
    public void showPdfPreview(PDFPreviewAbleBean.DataBean data) {
        if (null != pdfPreviewer && pdfPreviewer.isViewAttached()) {
            onPdfReady(data);
        }
    }

    /**
     * Acts only once a PDF preview has started, dismissing its loading dialog and showing the
     * message.
     */
    @Override
    public void showError(String msg) {
        if (null != pdfPreviewer) {
            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(this, msg);
        }
    }

    /**
     * Every close path (back, closePage, submission, token expiry) runs through here, so the
     * learning state is posted exactly when a course is open and not joined.
     */
    @Override
    public void finish() {
        if (isCourse && !isJoined) {
            postLearningState();
        }
        super.finish();
    }

    /**
     * The loading dialog is dismissed right away, while the page callback is posted to the UI
     * thread because loadUrl must run there.
     */
    @Override
    public void onUploadJsonSuccess(String data) {
        PortalLoadingDialog.getInstance().dismissDialog();
        runOnUiThread(() -> onUploadSucceed(data));
    }

    @Override
    public void onUploadSuccess(List<String> list) {

    }

    @Override
    public void onUploadError(String response) {
        PortalLoadingDialog.getInstance().dismissDialog();
        runOnUiThread(() -> onUploadError2(response));
    }

    /**
     * Handles four result sources: the WebView file chooser (1), the scanner (21011101), the
     * document chooser (StoragePaths.REQUEST_CODE) and the camera (StoragePaths.MAX_THREADS).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Each pending chooser callback must receive exactly one value, a file Uri or null, or the
        // page's file input stays waiting.
        if (requestCode == 1) {
            try {
                if (fileCallbacks != null) {
                    // 判断以下两个callback是否为空
                    if (fileCallbacks.uploadMessage != null) {
                        Uri result = null;
                        // 获取返回的数据
                        if (intent != null && resultCode == Activity.RESULT_OK) {
                            result = intent.getData();
                        }
                        if (result != null) {
                            // The returned content Uri is turned into a path by PickUtils and then
                            // into a file Uri before it is handed to the WebView.
                            String path = PickUtils.getPath(getApplicationContext(), result);
                            Logger.info("Uri2PathUtil  path==" + path);
                            result = Uri.fromFile(new File(path));
                            fileCallbacks.uploadMessage.onReceiveValue(result);
                        } else {
                            fileCallbacks.uploadMessage.onReceiveValue(null);
                        }
                    }
                    if (fileCallbacks.filePathCallback != null) {
                        Uri result = null;
                        // 获取返回的数据
                        if (intent != null && resultCode == Activity.RESULT_OK) {
                            result = intent.getData();
                        }
                        if (result != null) {
                            String path = PickUtils.getPath(getApplicationContext(), result);
                            Logger.info("Uri2PathUtil  path==" + path);
                            result = Uri.fromFile(new File(path));
                            Uri[] uris = new Uri[]{result};
                            fileCallbacks.filePathCallback.onReceiveValue(uris);
                        } else {
                            fileCallbacks.filePathCallback.onReceiveValue(null);
                        }
                    }
                    // Clearing both callbacks ensures a later result with request code 1 cannot
                    // answer a chooser request twice.
                    fileCallbacks.uploadMessage = null;
                    // 记得置空成员变量
                    fileCallbacks.filePathCallback = null;
                    // 记得置空成员变量
                }
            } catch (Exception e) {
                // Reached only after the null check on fileCallbacks passed, so any pending
                // callback still receives null here.
                Logger.error(e.getMessage());
                if (fileCallbacks.uploadMessage != null) {
                    fileCallbacks.uploadMessage.onReceiveValue(null);
                }
                if (fileCallbacks.filePathCallback != null) {
                    fileCallbacks.filePathCallback.onReceiveValue(null);
                }
            }

        } else if (requestCode == 21011101 && resultCode == RESULT_OK) {
            // 扫描二维码
            if (null != intent) {
                // The scanner returns its text under mResultString; an empty or missing value
                // falls through to scanCodeFailed.
                String result = intent.getStringExtra("mResultString");
                if (!TextUtils.isEmpty(result)) {
                    mWebView.loadUrl("javascript: scanCodeSucceed(\"" + escapeQuotes(result) + "\")");
                    Logger.info("javascript: scanCodeSucceed(\"" + escapeQuotes(result) + "\")");
                    return;
                }
            }
            mWebView.loadUrl("javascript: scanCodeFailed()");
        } else if (requestCode == StoragePaths.REQUEST_CODE && resultCode == RESULT_OK) {
            // A picked document is uploaded only when checkPdf accepts its path; a rejected file
            // shows a message from the checks and nothing is sent.
            if (IntentUtils.isSdCardMounted() && null != intent) {
                Uri result = intent.getData();
                try {
                    String path = PickUtils.getPath(TrainingWebActivity.this, result);
                    Logger.info("Uri2PathUtil  path==" + path);
                    if (checkPdf(path)) {
                        List<String> paths = new ArrayList<>();
                        paths.add(path);
                        uploadFiles(false, paths, false);
                    }
                } catch (Exception e) {
                    // Stops the page spinner and, for web-started uploads, also reports the
                    // failure to the page.
                    mWebView.loadUrl("javascript:switchLoading(false)");
                    Logger.error(e.getMessage());
                    if (fromWebUpload){
                        mWebView.loadUrl("javascript: chooseFileUploadError()");
                    }
                }
            }
        } else if (requestCode == StoragePaths.MAX_THREADS && IntentUtils.isSdCardMounted() && resultCode == RESULT_OK) {
            // Uploads the file written by the camera to cameraImagePath, with both flags true.
            try {
                List<String> paths = new ArrayList<>();
                paths.add(cameraImagePath);
                uploadFiles(true,paths,true);
            } catch (Exception e) {
                mWebView.loadUrl("javascript:switchLoading(false)");
                if (fromWebUpload){
                    mWebView.loadUrl("javascript: chooseFileUploadError()");
                }
                Logger.error(e.getMessage());
            }
        }

    }

    /**
     * The WebView is cleared before super.onDestroy, and each presenter is detached so late
     * responses are ignored.
     */
    @Override
    protected void onDestroy() {
        UiHelper.clearWebView(mWebView);
        super.onDestroy();
        if (null != aliPlayer) {
            aliPlayer.detachView();
        }
        if (null != pdfPreviewer) {
            pdfPreviewer.detachView();
        }
        if (null != fileUploader) {
            fileUploader.detachView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trainingweb;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Events 22051202 and 22051203 end the join request started by notifyFinished, and both
     * dismiss its loading dialog; 22051302 asks the user to join.
     */
    @Override
    protected void handleEvent(EventCenter event) {
        super.handleEvent(event);
        int code = event.getEventCode();
        if (code == 22051202) {

            // Once joined, finish no longer posts the learning state.
            isJoined = true;

            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(this, getString(R.string.succeed));

        } else if (code == 22051203) {
            PortalLoadingDialog.getInstance().dismissDialog();
            HashMap<String, Object> data = event.getData();
            String error ;
            // A missing data map or a non-String error value throws inside the try, and the error
            // then becomes empty, so no message is shown.
            try {
                error = (String)data.get("error");
            }catch (Exception e){
                error = "";
                Logger.info(e.getMessage());
            }
            if (!TextUtils.isEmpty(error)){
                b_2.d(this, error);
            }
        }else if (code == 22051302){
            showTryDialog();
        }
    }

    @Override
    public void onFinish() {

    }

    /**
     * Methods exposed to page JavaScript as trainingObj; WebView calls them on a background
     * thread, so UI work is posted with runOnUiThread.
     */
    public class JsBridge {

        /**
         * A count that fails to parse keeps the default of 1; for example "3" gives 3 and "abc"
         * gives 1.
         */
        @JavascriptInterface
        public void selectImg(String count) {
            int total = 1 ;
            try {
                total = Integer.parseInt(count) ;
            }catch (Exception e){
                Logger.error(e.getMessage());
            }
            // Passes mode false and sample true; the mode value later reaches onPictureResult as
            // its sample argument.
            fromWebUpload = false ;
            pickImage(false,total,true);
        }

        /**
         * 关闭页面
         */
        @JavascriptInterface
        public void closePager() {
            // Clears the WebView history on the UI thread before finishing.
            runOnUiThread(TrainingWebActivity.this::closePage);
        }

        /**
         * 选择图片
         */
        @JavascriptInterface
        public void selectImg(int count, int total) {
            // Both numeric variants store count in photoCount and pass total as the picker limit
            // with mode true.
            fromWebUpload = false ;
            photoCount = count ;
            pickImage(true, total, true);
        }

        @JavascriptInterface
        public void selectImg(int count, int total, int reserved) {
            fromWebUpload = false ;
            photoCount = count ;
            pickImage(true, total, true);
        }

        /**
         * (文件)选择文件
         */
        @JavascriptInterface
        public void selectFile(int fileSize, String[] supportFormat) {
            // 选择文件
            //maxSize 最大文件大小 单位M
            fromWebUpload = true ;
            // These fields are written on the bridge thread before the UI-thread work starts; an
            // empty or null format list leaves allowedFormats empty, so every format passes.
            allowedFormats.clear();
            limitFiles = true;
            maxSizeMb = fileSize;
            if (null != supportFormat && supportFormat.length > 0) {
                allowedFormats.addAll(Arrays.asList(supportFormat));
            }
            runOnUiThread(TrainingWebActivity.this::selectFileWithPermission);
        }

        @JavascriptInterface
        public void commonUpload(final int id, int maxParam, int max, String[] fileTypes) {


            // Unlike selectFile, all the state changes run on the UI thread just before the upload
            // sheet opens.
            TrainingWebActivity.this.runOnUiThread(() -> {
                fromWebUpload = true ;
                allowedFormats.clear();
                limitFiles = true;
                maxSizeMb = max;
                if (null != fileTypes && fileTypes.length > 0) {
                    allowedFormats.addAll(Arrays.asList(fileTypes));
                }
                // id becomes photoCount and maxParam becomes maxCount in showUploadChooser.
                showUploadChooser(id, maxParam);
            });

        }

        /**
         * 扫码
         */
        @JavascriptInterface
        public void scanCode() {
            runOnUiThread(TrainingWebActivity.this::scanCodeWithPermission);
        }


        /**
         * 拍照
         */
        @JavascriptInterface
        public void takePhotos(int count, int total, int reserved) {
            // Only count is kept; the camera path always uploads the single captured file.
            fromWebUpload = true ;
            photoCount = count ;
            runOnUiThread(TrainingWebActivity.this::takePhotoWithPermission);
        }

        @JavascriptInterface
        public void takePhotos(int count, int total) {
            fromWebUpload = true ;
            photoCount = count ;
            runOnUiThread(TrainingWebActivity.this::takePhotoWithPermission);
        }

        /**
         * 选择文件
         */
        @JavascriptInterface
        public void selectPdf(int pdfSize, int maxFiles) {

            // Leaves allowedFormats, maxSizeMb and limitFiles as an earlier call set them, so
            // checkPdf may still use those limits.
            fromWebUpload = true ;
            runOnUiThread(TrainingWebActivity.this::selectFileWithPermission);

        }

        /**
         * 设置网页标题
         */
        @JavascriptInterface
        public void setTitle(String title) {
            runOnUiThread(() -> setTitleText(title));
        }

        /**
         * 预览文件
         */
        @JavascriptInterface
        public void previewPDF(String url, boolean isSupport) {
            // isSupport lets previewFile open files whose name does not end in .pdf.
            runOnUiThread(() -> previewFileWithFlag(url, isSupport));
        }

        /**
         * 预览文件
         */
        @JavascriptInterface
        public void previewPDF(String url) {
            // This variant always goes through the server check in PdfPreviewPresenter before
            // opening.
            runOnUiThread(() -> previewPdfUrl(url));
        }

        @JavascriptInterface
        public void examStatusRefresh(String msg) {
            // Runs directly on the bridge thread; the UI thread is not involved.
            onExamStatus(msg);
            Logger.info("InJavaScriptInterface   examStatusRefresh:");
        }

        @JavascriptInterface
        public void fuctionSubmit(String msg) {
            // msg chooses the outcome in onSubmit.
            runOnUiThread(() -> onSubmit(msg));
            Logger.info("InJavaScriptInterface   fuctionSubmit:" + msg);
        }


        /**
         * 登录失效
         */
        @JavascriptInterface
        public void tokenExpired() {
            runOnUiThread(TrainingWebActivity.this::handleTokenExpired);
        }
    }

    /**
     * A failure while clearing history is only logged, so the page is still closed.
     */
    private void closePage() {
        WebView webView = mWebView;
        if (webView != null) {
            try {
                webView.clearHistory();
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
        finish();
    }

    /**
     * Builds the three-item sheet once and reuses it; calling this while it is showing dismisses
     * it instead. A maxCount of 0 or less becomes 1.
     */
    private void showUploadChooser(int photoCount, int maxCount) {
        this.photoCount = photoCount;
        this.maxCount = maxCount <= 0 ? 1 : maxCount;
        if (null == selectDialog) {
            List<SelectSheetPopup.SheetItem> items = new ArrayList<>();
            items.add(new SelectSheetPopup.SheetItem(getString(R.string.photograph), 0, false));
            items.add(new SelectSheetPopup.SheetItem(getString(R.string.select_image), 1, false));
            items.add(new SelectSheetPopup.SheetItem(getString(R.string.select_file), 2, false));
            selectDialog = new SelectSheetPopup(this, items, "", false);
            selectDialog.setOnSelectListener((id, value) -> onSelectItem(id, value));
        }
        fromWebUpload = true ;
        if (selectDialog.isShowing()) {
            selectDialog.dismiss();
        } else {
            selectDialog.showAtBottom(mParentView);
        }
    }

    /**
     * Item ids match the sheet order: 0 camera, 1 images, and anything else opens the document
     * chooser.
     */
    private void onSelectItem(int id, String value) {
        if (id == 0) {
            takePhotoWithPermission();
        } else if (id == 1) {
            // The sample flag is true only when the page gave no positive count.
            pickImage(true, maxCount, photoCount <= 0);
        } else {
            selectFileWithPermission();
        }
    }

    /**
     * Must run before any bridge call, because it registers the trainingObj interface that the
     * page depends on.
     */
    private void initWebView(String url) {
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
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // The page reaches the JsBridge methods through this name.
        mWebView.addJavascriptInterface(new JsBridge(), "trainingObj");
        // 监听 滚动条变化
        mWebView.setOnCustomScroolChangeListener((t, oldl, oldt, l) -> {
        });
        // Shows the progress bar while a page loads and hides it when loading ends.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (null != mProgressbar) {
                    mProgressbar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (null != mProgressbar) {
                    mProgressbar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Logger.debug("web", "onReceivedError error=" + error);
                super.onReceivedError(view, request, error);
            }

            // The load is cancelled for every certificate error.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                handler.cancel();
            }

            // Returning true stops the WebView from following any link or redirect the page
            // starts; only loadUrl calls from this class navigate it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.debug("web", "shouldOverrideUrlLoading url=" + url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress <= 100 && null != mProgressbar) {
                    mProgressbar.setProgress(newProgress);
                }
                // Progress 100 can be reported more than once, so the presenter is created lazily
                // and attached on each report.
                if (view != null && view.getUrl() != null && newProgress == 100) {
                    PortalLoadingDialog.getInstance().dismissDialog();
                    if (null == aliPlayer) {
                        aliPlayer = new AliPlayPresenter(model, rxBus);
                    }
                    aliPlayer.attachView(TrainingWebActivity.this);
                    // Only course exercises that need filling and have a lesson id track progress:
                    // joined users update the server, while others record a start state for
                    // postLearningState.
                    if (isCourse && !isExam && isNeedFill && activityId > 0) {
                        if (isJoined) {
                            // 1:正在学习 2:学习完成
                            aliPlayer.updateLessonProgress(activityId, false);
                        } else {
                            // 1:正在学习 2:学习完成
                            // 标识学习开始
                            learningState = "1";
                            startTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                        }
                    }
                    // Runs for every course page at each full load, including exams.
                    if (isCourse)
                        aliPlayer.createStudent(activityId);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Logger.debug("web", "title=" + title);
            }

        });

        // Mixed content mode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.loadUrl(url);
    }

    /**
     * A "completed" course status marks the lesson finished before the refresh event is posted;
     * non-course pages post 22111401 or 10401 depending on where they were opened from.
     */
    private void onExamStatus(String msg) {
        if (isCourse) {
            if (TextUtils.equals(msg, "completed")) {
                aliPlayer.updateLessonProgress(activityId, true);
            }
            EventBus.getDefault().post(new EventCenter(112601));
        } else if (isFromMyExam) {
            EventBus.getDefault().post(new EventCenter(22111401));
        } else if (fromDetail) {
            EventBus.getDefault().post(new EventCenter(10401));
        }
    }

    /**
     * "quest" and "exam" close the page after success, and "expired" signals lost login; any other
     * text is shown to the user as a message.
     */
    private void onSubmit(String msg) {
        if (TextUtils.equals("quest", msg) || TextUtils.equals("exam", msg)) {
            if (fromDetail) {
                EventBus.getDefault().post(new EventCenter(10401));
            }
            b_2.d(this, getString(R.string.add_successful));
            finish();
        } else if (TextUtils.equals("courseExam", msg) || TextUtils.equals("exercise", msg)) {
            if (TextUtils.equals("exercise", msg)){
                // A joined user's finished exercise goes to the server, and onProcessUpdated then
                // closes the page; a user who has not joined records state "2" and an end time,
                // which finish then posts.
                if (isNeedFill && null != aliPlayer && activityId > 0) {
                    if (isJoined) {
                        // 1:正在学习 2:学习完成
                        aliPlayer.updateLessonProgress(activityId, true);
                    } else {
                        // 标识学习完成
                        learningState = "2";
                        endTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                        b_2.d(this, getString(R.string.add_successful));
                        finish();
                    }
                }else {
                    b_2.d(this, getString(R.string.add_successful));
                    finish();
                }
            }else {
                // courseExam only refreshes the listeners with 112601 and closes the page.
                EventBus.getDefault().post(new EventCenter(112601));
                b_2.d(this, getString(R.string.add_successful));
                finish();
            }

        } else if (TextUtils.equals("expired", msg)) {
            handleTokenExpired();
        } else {
            b_2.d(this, msg);
        }
    }

    /**
     * Builds one path per picked item, with the getter chosen by two flags of the item; the second
     * test is true whenever v() is true. A null or empty list reports failure to the page.
     */
    private void onPictureResult(boolean sample, List<LocalMedia> list) {
        // 图片选择结果回调
        if (list != null && list.size() > 0) {
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                LocalMedia media = list.get(i);
                if (media.w() && !media.v()) {
                    paths.add(media.i());
                } else if (media.v() || (media.w() && media.v())) {
                    paths.add(media.c());
                } else {
                    paths.add(media.r());
                }
            }
            // Web-started picks go through uploadFiles with its size factor and loading dialog,
            // while the others upload directly with factor 0 and only the page spinner.
            if (fromWebUpload) {
                // web 上传
                uploadFiles(sample, paths, true);
            } else {
                if (NetworkUtil.isNetworkConnected(this)) {
                    if (fileUploader == null) {
                        fileUploader = new WebPresenter(model, rxBus);
                        fileUploader.attachView(this);
                    }
                    mWebView.loadUrl("javascript:switchLoading(true)");
                    fileUploader.uploadFilesForJson(sample, false, 0, paths);
                } else {
                    b_2.d(this, getString(R.string.network_disconnected));
                }
            }
        } else {
            runOnUiThread(() -> notifyUploadFailed());
        }
    }

    /**
     * sample is the permission result; the path uses the current time in milliseconds, for example
     * PHOTO_DIR + "1700000000000.jpg".
     */
    private void takePhoto(boolean sample) {
        if (sample) {
            cameraImagePath = StoragePaths.PHOTO_DIR + System.currentTimeMillis() + ".jpg";
            IntentUtils.openCamera(this, cameraImagePath);
        } else {
            mWebView.loadUrl("javascript: chooseFileUploadError()");
        }

    }

    private void previewFileWithFlag(String path, boolean isSupport) {
        previewFile(path, isSupport, false);
    }

    private void previewPdfUrl(String path) {
        previewFile(path, false, true);
    }


    /**
     * Opens the document chooser when storage permission is granted; when it is denied, the page
     * receives chooseFileUploadError.
     */
    private void selectFile2(boolean sample) {
        if (sample) {
            IntentUtils.pickDocument(this);
        } else {
            mWebView.loadUrl("javascript: chooseFileUploadError()");
        }

    }

    /**
     * The isFromWeb extra goes to CaptureTrainingActivity; a denied camera permission calls
     * scanCodeFailed at once.
     */
    private void scanCode2(boolean sample) {
        if (sample) {
            Intent intent = new Intent(this, CaptureTrainingActivity.class);
            intent.putExtra("isFromWeb",true);
            startActivityForResult(intent, 21011101);

        } else {
            mWebView.loadUrl("javascript: scanCodeFailed()");
        }
    }

    /**
     * Only the argument order changes here: pickImage gives (mode, total, sample) and
     * openPictureSelector receives (total, sample, mode, granted).
     */
    private void requestPickImage(int total, boolean sample, boolean mode) {
        PermissionHelper.requestCameraPermissions(this, false, granted -> openPictureSelector(total, sample, mode, granted));
    }

    /**
     * The loading dialog started here stays open until event 22051202 or 22051203 arrives.
     */
    private void confirmJoin() {
        notifyFinished();
        loadingDialog.dismiss();
    }

    private void cancelJoin() {
        loadingDialog.dismiss();
    }

    /**
     * Stops the page spinner, tells the page which upload failed and shows a generic failure
     * message.
     */
    private void onUploadError2(String response) {
        mWebView.loadUrl("javascript:switchLoading(false)");
        if (fromWebUpload){
            mWebView.loadUrl("javascript: chooseFileUploadError()");
        }else {
            mWebView.loadUrl("javascript: uploadImgFailed()");
        }
        Logger.info(response);
        b_2.d(this, getString(R.string.upload_failed));

    }

    private void onUploadSucceed(String data) {
        if (fromWebUpload){
            // Double quotes in the server response become single quotes so the data stays inside
            // the JavaScript string literal.
            mWebView.loadUrl("javascript: chooseFileUploadSucceed(\"" + data.replace('"', '\'') + "\")");

        }else {
            mWebView.loadUrl("javascript: uploadImgSucceed(\"" + data.replace('"', '\'') + "\")");
        }
        Logger.info("javascript: uploadImgSucceed(\"" + data.replace('"', '\'') + "\")");
    }

    /**
     * Posts the learning state, then event 22051201, under a loading dialog that handleEvent
     * dismisses.
     */
    private void notifyFinished() {
        PortalLoadingDialog.getInstance().showLoading(this);
        postLearningState();
        EventBus.getDefault().post(new EventCenter(22051201));
    }

    private void notifyUploadFailed() {
        if (fromWebUpload){
            mWebView.loadUrl("javascript: chooseFileUploadError()");
        }else {
            mWebView.loadUrl("javascript:uploadImgFailed()");
        }
    }

    private void setTitleText(String text) {
        if (null != mNativeTitleBarText) {
            mNativeTitleBarText.setText(text);
        }
    }

    /**
     * The three helpers pass the permission result to the next step as its sample argument.
     */
    private void takePhotoWithPermission() {
        PermissionHelper.requestCameraPermissions(this, false, sample -> takePhoto(sample));
    }

    private void selectFileWithPermission() {
        PermissionHelper.requestStoragePermissions(this, false, sample -> selectFile2(sample));
    }

    private void scanCodeWithPermission() {
        PermissionHelper.requestCameraPermissions(this, false, sample -> scanCode2(sample));
    }

    /**
     * An empty path or the literal "undefined" is rejected; otherwise isSupport, pdfable or a .pdf
     * ending allows preview, and only pdfable goes through the server check.
     */
    private void previewFile(String path, Boolean isSupport, Boolean pdfable) {
        if (null == isSupport) {
            isSupport = false;
        }
        if (TextUtils.equals("undefined", path) || TextUtils.isEmpty(path)) {
            b_2.d(this, getString(R.string.file_not_support_review));
        } else if (isSupport || pdfable || path.trim().endsWith(".pdf")) {
            // A new presenter is made for each check, and the count reset gives each file its own
            // three retries.
            if (pdfable) {
                pdfPath = path;
                pdfPreviewer = new PdfPreviewPresenter(model, rxBus);
                pdfRetryCount = 0;
                pdfPreviewer.attachView(this);
                PortalLoadingDialog.getInstance().showLoading(this);
                pdfPreviewer.checkAbleToPreviewPdf(pdfPath);
            } else {
                // For example path "a.pdf" with isSupport false opens FileOpenWebActivity directly
                // without the server check.
                startActivity(FileOpenWebActivity.createWebIntent(this, path, true, isSupport, pdfable));
            }
        } else {
            b_2.d(this, getString(R.string.file_not_support_review));
        }
    }

    /**
     * Posted to the UI thread because bridge callers arrive on a background thread.
     */
    private void pickImage(boolean mode, int total, boolean sample) {
        TrainingWebActivity.this.runOnUiThread(() -> requestPickImage(total, sample, mode));
    }

    /**
     * Without permission the page is told at once; otherwise the picker is configured and its
     * result or cancel is routed to onPictureResult or the page's failure callback.
     */
    private void openPictureSelector(int total, boolean sample, boolean mode, boolean granted) {
        if (granted) {
            // 打开图片选择器
            f0 PictureSelector = g0.a(TrainingWebActivity.this)
                    .f(com.luck.picture.lib.config.a_2.w());
            PictureSelector.c(GlideImageLoader2.getInstance());
            PictureSelector.g(true);
            PictureSelector.h(total);
            PictureSelector.e(true);
            PictureSelector.f(false);
            PictureSelector.l(AppPreferences.getInstance().getSaveLanguage() == 1 ? 2 : 0);
            PictureSelector.d(sample);
            PictureSelector.a(90);
            PictureSelector.i(400);
            PictureSelector.forResult(new m<LocalMedia>() {

                @Override
                public void a(List<LocalMedia> list) {
                    onPictureResult(mode, list);
                }

                @Override
                public void onCancel() {
                    // Cancelling counts as a failed upload for the page, using the callback that
                    // matches fromWebUpload.
                    if (fromWebUpload){
                        mWebView.loadUrl("javascript: chooseFileUploadError()");
                    }else {
                        mWebView.loadUrl("javascript:uploadImgFailed()");
                    }

                }
            });
        } else {
            if (fromWebUpload){
                mWebView.loadUrl("javascript: chooseFileUploadError()");
            }else {
                mWebView.loadUrl("javascript:uploadImgFailed()");
            }

        }
    }

    /**
     * Values travel as strings under fixed keys, and the lesson id is activityId as text, so
     * activity id 0 is sent as "0"; empty states are sent as they are.
     */
    private void postLearningState() {
        EventCenter event = new EventCenter(22051101);
        HashMap<String, Object> data = new HashMap<>();
        data.put("learningState", learningState);
        data.put("lessonId", String.valueOf(activityId));
        data.put("startTime", startTime);
        data.put("endTime", endTime);
        event.setData(data);
        EventBus.getDefault().post(event);
    }

    /**
     * Built once and reused; Yes joins through confirmJoin and No only closes the dialog.
     */
    private void showTryDialog() {
        if (null == loadingDialog) {
            loadingDialog = new ConfirmDialog(this, false);
            loadingDialog.setMessage(getString(R.string.try_desc));
            loadingDialog.setYesButton(getString(R.string.join_study), () -> confirmJoin());
            loadingDialog.setNoButton(getString(R.string.do_not_join), () -> cancelJoin());
        }
        loadingDialog.show();
    }

    /**
     * Waits 5000 ms on a Timer thread, then runs the check on the UI thread; the presenter check
     * skips it if the activity was destroyed meanwhile.
     */
    private void scheduleRetry() {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (null != pdfPreviewer && pdfPreviewer.isViewAttached()) {
                        pdfPreviewer.checkAbleToPreviewPdf(pdfPath);
                    }
                });
                // Each Timer serves one run and is cancelled after it, so its thread does not
                // linger.
                timer.cancel();
            }

        }, 5000);
    }

    /**
     * The application-wide expired flag lets only the first caller act, even when the bridge and
     * onSubmit both report expiry.
     */
    private void handleTokenExpired() {
        FrameApplication application = (FrameApplication) getApplication();
        if (application.isLoginExpired()) {
            return;
        }
        // Other activities are finished before the context check, so they close even if no login
        // screen can be started.
        application.finishActivitiesExcept(this);
        Context appContext = FrameApplication.getAppContext();
        if (null != appContext) {
            application.setLoginExpired(true);
            Intent intent = new Intent();
            intent.setAction("jump.action.galrenex.training.login");
            intent.putExtra("islogin", true);
            intent.putExtra("isInvalid", true);
            // The login screen is started by action with NEW_TASK and CLEAR_TASK, and the stored
            // login flag is cleared first.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AppPreferences.getInstance().setLogin(false);
            appContext.startActivity(intent);
            finish();
            Logger.info("isSucceed   startActivity==login");
        }
    }

    /**
     * Double quotes first become single quotes, so they too end up escaped.
     */
    private String escapeQuotes(String source) {
        String text = source.trim().replace('"', '\'');
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                builder.append(c);
            } else {
                builder.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
            }
        }
        return builder.toString();
    }


    /**
     * Offline, it shows a message and the page spinner is never started.
     */
    private void uploadFiles(boolean sample, List<String> paths, boolean sp) {
        if (NetworkUtil.isNetworkConnected(this)) {
            if (fileUploader == null) {
                fileUploader = new WebPresenter(model, rxBus);
                fileUploader.attachView(this);
            }
            PortalLoadingDialog.getInstance().showLoading(this);
            // The size factor is 1024 times photoCount, or 1024 times 99 when the page gave none;
            // for example, count 3 passes 3072 and count 0 passes 101376.
            int part = photoCount > 0 ? photoCount : 99;

            mWebView.loadUrl("javascript:switchLoading(true)");
            fileUploader.uploadFilesForJson(false, sp, 1024 * part, paths);
        } else {
            b_2.d(this, getString(R.string.network_disconnected));
        }
    }

    /**
     * A limit of zero or less accepts any file; with a limit, a file that does not exist is
     * rejected without a message.
     */
    private boolean checkFileSize(String path) {
        if (maxSizeMb > 0) {
            File pdf = new File(path);
            if (pdf.exists()) {
                long length = pdf.length();
                Logger.info("cheFileSize  length==" + length);
                // For example a 10 MB limit allows files up to 10485760 bytes.
                if (length > maxSizeMb * 1024 * 1024) {
                    // Every "5" in the 5 MB message text is replaced with the current limit.
                    b_2.d(this, getString(R.string.file_max_length_5m).replace("5", String.valueOf(maxSizeMb)));
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Format entries are trimmed and matched as case-sensitive suffixes of the path, so "pdf"
     * accepts "a.pdf" but not "a.PDF"; empty entries are skipped.
     */
    private boolean checkFormat(String path) {
        if (allowedFormats.size() > 0) {
            for (int i = 0; i < allowedFormats.size(); i++) {
                String format = allowedFormats.get(i);
                if (!TextUtils.isEmpty(format) && path.endsWith(format.trim())) {
                    return true;
                }
            }
            b_2.d(this, getString(R.string.format_not_supported));
            return false;
        }
        return true;
    }


    /**
     * With limits set, the format is checked first and the size only when the format passes;
     * either failure clears the limits, so the next pick uses the fixed PDF rule.
     */
    private boolean checkPdf(String path) {
        if (limitFiles) {
            if (checkFormat(path) && checkFileSize(path)) {
                return true;
            }
            maxSizeMb = 0;
            limitFiles = false;
            return false;
        } else {
            // Without limits, only a .pdf file of at most 5 MB (5242880 bytes) passes; a missing
            // .pdf file returns false without a message.
            if (path.endsWith(".pdf")) {
                File pdf = new File(path);
                if (pdf.exists()) {
                    long length = pdf.length();
                    Logger.info("checkPdf  length==" + length);
                    if (length > 5 * 1024 * 1024) {
                        b_2.d(this, getString(R.string.file_max_length_5m));
                        return false;
                    }
                    return true;
                }
            } else {
                b_2.d(this, getString(R.string.format_not_supported));
            }
            return false;

        }

    }

    /**
     * Three outcomes: "Y" from getCanView opens the viewer, "Y" from getIsConverting schedules a
     * re-check, and anything else shows the server's error message.
     */
    private void onPdfReady(PDFPreviewAbleBean.DataBean data) {
        if (TextUtils.equals("Y", data.getCanView())) {
            // 可以预览
            PortalLoadingDialog.getInstance().dismissDialog();
            startActivity(FileOpenWebActivity.createWebIntent(TrainingWebActivity.this, pdfPath, true, false, true));
        } else {
            if (TextUtils.equals("Y", data.getIsConverting())) {
                // 正在转换
                if (pdfRetryCount < 3) {
                    // The count rises after each scheduling, so a file still converting gets the
                    // first check plus three re-checks over about 15 seconds before the wait
                    // message.
                    scheduleRetry();
                    pdfRetryCount++;
                } else {
                    PortalLoadingDialog.getInstance().dismissDialog();
                    b_2.d(this, getString(R.string.file_loading_wait));
                }
            } else {
                // 转换失败
                PortalLoadingDialog.getInstance().dismissDialog();
                b_2.d(this, data.getErrorMsg());
            }
        }
    }

    /**
     * 获取基础url 前缀
     */
    private String getBaseUrl() {

        // Both sides of the first comparison are the same literal, so the first URL is always the
        // one returned.
        if (TextUtils.equals("prd", "prd")) {
            return "https://training.example";
        } else if (TextUtils.equals("pre", "prd")) {
            return "http://192.168.25.200:9090/train" ;
        } else if (TextUtils.equals("uat", "prd")) {
            return "http://uat.training.example/train" ;
        } else {
            return "http://192.168.10.27:8088/train" ;
        }

    }

    /**
     * Starts with "&" so it can be appended after other query parameters; saved language 1 gives
     * "en" and any other value "cn".
     */
    private String getLangParam() {
        return "&lang=" + (AppPreferences.getInstance().getSaveLanguage() == 1 ? "en" : "cn");
    }

    /**
     * 获取token参数
     */
    private String getTokenParam() {
        // Token type and token are joined with nothing between them and used as the token query
        // value.
        return AppPreferences.getInstance().getTokenType() + AppPreferences.getInstance().getToken();
    }

    /**
     * Sets only the two extras that the knowledge branch of initViews reads; the other flags keep
     * their false or zero defaults.
     */
    public static Intent knowledgeIntent(Activity activity, String id) {
        Intent intent = new Intent(activity, TrainingWebActivity.class);
        intent.putExtra("isKnowledge", true);
        intent.putExtra("knowledgeId", id);
        return intent;
    }

    /**
     * Extra keys must match those read in initViews; the values together select the title, the
     * page URL and the progress behaviour.
     */
    public static Intent startIntent(Activity activity, boolean isCourse, boolean isJoined,
                                     boolean isExam, boolean isNeedFill, int id,
                                     int activityId, boolean fromDetail, boolean isShare,
                                     boolean isFromMyExam) {
        Intent intent = new Intent(activity, TrainingWebActivity.class);
        intent.putExtra("isExam", isExam);
        intent.putExtra("isNeedFill", isNeedFill);
        intent.putExtra("id", id);
        intent.putExtra("activityId", activityId);
        intent.putExtra("fromDetail", fromDetail);
        intent.putExtra("isCourse", isCourse);
        intent.putExtra("isJoined", isJoined);
        intent.putExtra("isShare", isShare);
        intent.putExtra("isFromMyExam", isFromMyExam);
        return intent;
    }
}
