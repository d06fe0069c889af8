/*
 * Downloads a document as a PDF to local storage, shows it in a Tencent X5 WebView, and reports
 * course learning progress for it. initViews reads one of two intent shapes, built by
 * createWebIntent or createCourseIntent, and asks for storage permission. On success, downloadFile
 * fetches the PDF while showProgress updates a progress dialog, and the finish callback loads a
 * bundled asset page with the file path as its query. Scrolling to the bottom, or page numbers the
 * page sends through JsBridge, feed updateLearningState; postLearningRecord then posts the
 * resulting state and times on the EventBus. Join-study prompts and their results arrive as
 * EventCenter codes in handleEvent.
 */
package com.galrenex.system.training.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.common.UiHelper;
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.LessonListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.StoragePaths;
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog;
import com.cysator.riverchief.framework.util.download.DownloadListener;
import com.cysator.riverchief.framework.util.download.FileDownloader;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.cysator.riverchief.framework.util.permission.PermissionHelper;
import com.cysator.riverchief.framework.util.view.ScrollListenerReaderView;
import com.cysator.riverchief.framework.util.view.ScrollListenerWebview;
import com.maning.mndialoglibrary.a_2;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.ui.aliPlay.AliPlayPresenter;
import com.galrenex.system.training.ui.aliPlay.AliPlayView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 文件在线预览
 */
public class FileOpenWebActivity extends BaseActivity implements AliPlayView {
    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    /**
     * Target file of the current download. It is set before the download starts so that the finish
     * callback opens the same path the downloader wrote to.
     */
    private File pdfFile;
    private String fileCode;
    private ConfirmDialog joinDialog;
    /**
     * Latest percentage from the downloader. It is written in the download callback and read later
     * when the UI-thread update runs.
     */
    private int downloadProgress = 0;

    private ScrollListenerReaderView readerView;

    /**
     * Set only by the course intent. Together with joined it decides whether progress goes to the
     * presenter or is posted as a learning record on finish.
     */
    private boolean fromCourse = false;
    private boolean joined = false;
    private int lessonId = 0;
    private String fileName = "";
    private String fileUrl = "";
    /**
     * Filled by updateLearningState ("1" plus startTime when reading starts, "2" plus endTime when
     * it ends) and sent unchanged by postLearningRecord. They stay empty if no update happened.
     */
    private String learningState = "";
    private String startTime = "";
    private String endTime = "";
    private AliPlayPresenter presenter;
    @BindView(R.id.web_activity_webview)
    ScrollListenerWebview mWebActivityWebview;
    /**
     * These are boxed Booleans but are assigned from getBooleanExtra, so they are not null once an
     * intent has been read.
     */
    private Boolean isFromWeb = false;
    private Boolean isCode = false;
    private boolean isFileId = false;// 根据fileId加载文件
    /**
     * Used only when isFileId is set. It holds the fileUrl extra and becomes the last path segment
     * of the minio preview URL.
     */
    private String filePath = "";
    @BindView(R.id.native_title_rigth_img)
    ImageView mNativeTitleRigthImg;
    @BindView(R.id.native_title_rigth_tv)
    TextView mNativeTitleRigthTv;
    /**
     * Status from the course intent. updateLearningState treats "0" or empty as not started and
     * "2" as already finished.
     */
    private String studyStatus;
    /**
     * Built lazily by showProgress and reused for every later progress update.
     */
    private a_2 loadingDialog;

    @Override
    protected int getLayoutId() {
        // FLAG_SECURE keeps the window's content out of screenshots and shows it blank on
        // non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        mNativeTitleBarText.setText(getString(R.string.file_to_read));
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // The web shape has three cases, chosen by flags. With isFileId the extra is a file id.
        // With isCode it is a code used both as the file name and in the URL. Otherwise it is a
        // full URL saved under a fixed name.
        if (null != intent) {
            isFromWeb = intent.getBooleanExtra("isFromWeb", false);
            if (isFromWeb != null && isFromWeb) {
                isFileId = intent.getBooleanExtra("isFileId", false);
                if (isFileId) {//按fileId加载
                    filePath = intent.getStringExtra("fileUrl");
                } else {
                    isCode = intent.getBooleanExtra("isCode", false);
                    if (isCode) {//所传参数不是完整url而是code码，客户端需要自行拼接
                        fileCode = intent.getStringExtra("fileUrl");
                    } else {//所传参数为完整url而非code码
                        fileUrl = intent.getStringExtra("fileUrl");
                        // A full URL still needs a local file name. Because this name is fixed,
                        // each web PDF overwrites the previous one in the office directory.
                        fileCode = "TempWebPDF";
                    }
                }
            } else {
                fileCode = intent.getStringExtra("fileCode");
                fromCourse = intent.getBooleanExtra("isFromCourse", false);
                intent.getBooleanExtra("fromCourseDetailNotJionActivity", false);
                joined = intent.getBooleanExtra("joined", false);
                studyStatus = intent.getStringExtra("studyStatus");
                lessonId = intent.getIntExtra("lessonId", 0);
                fileName = intent.getStringExtra("fileName");
                fileUrl = intent.getStringExtra("fileUrl");
            }
        }

        // The fileId path never creates a presenter. Every presenter-guarded callback and course
        // update is therefore skipped for it.
        if (isFileId) {
            requestFilePermission();
        } else {
            presenter = new AliPlayPresenter(model, rxBus);
            presenter.attachView(this);
            // For a web full URL, fileCode is always "TempWebPDF", so this check can fail only for
            // a code or course intent that has no fileCode extra.
            if (!TextUtils.isEmpty(fileCode)) {
                Logger.log("filePath==" + fileCode);
                PermissionHelper.requestStoragePermissions(this, false, isSuccess -> onReadPermissionResult(isSuccess));
            } else {
                b_2.d(FileOpenWebActivity.this, getString(R.string.file_path_empty));
            }
        }

    }

    @Override
    public void onProcessUpdated(boolean isSuccess) {
        if (null != presenter) {
            EventBus.getDefault().post(new EventCenter(112601));
        }
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        switch (eventCenter.getEventCode()) {
            // Join succeeded: setting joined sends later progress to the presenter, and finish
            // stops posting a learning record.
            case 22051202:// 加入成功
                joined = true;
                PortalLoadingDialog.getInstance().dismissDialog();
                b_2.d(FileOpenWebActivity.this, getString(R.string.succeed));
                break;
            case 22051203:// 加入失败
                PortalLoadingDialog.getInstance().dismissDialog();
                // The payload is cast without checks. A null map or a non-string "error" value
                // throws inside the try, leaves msg empty, and nothing is shown.
                HashMap<String, Object> data = (HashMap<String, Object>) eventCenter.getData();
                String msg = "";
                try {
                    msg = (String) data.get("error");
                } catch (Exception e) {
                    Logger.log(e.getMessage());
                }
                if (!TextUtils.isEmpty(msg)) {
                    b_2.d(FileOpenWebActivity.this, msg);
                }
                break;
            case 22051302:// 未参训，加入学习
                showJoinDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Used only for the fileId path. An empty filePath stops here without asking for permission.
     */
    private void requestFilePermission() {
        if (!TextUtils.isEmpty(filePath)) {
            Logger.log("filePath==" + filePath);
            PermissionHelper.requestStoragePermissions(this, false, isSuccess -> onWritePermissionResult(isSuccess));
        } else {
            b_2.d(FileOpenWebActivity.this, getString(R.string.file_path_empty));
        }
    }

    /**
     * On success, the file id is the name passed to downloadFile.
     */
    private void onWritePermissionResult(boolean isSuccess) {
        if (isSuccess) {
            downloadFile(filePath);
        } else {
            b_2.d(FileOpenWebActivity.this, getString(R.string.read_write_permission));
        }
    }

    /**
     * On success, fileCode is the name passed to downloadFile. For a web full URL that is the
     * fixed temporary name.
     */
    private void onReadPermissionResult(boolean isSuccess) {
        if (isSuccess) {
            downloadFile(fileCode);
        } else {
            b_2.d(FileOpenWebActivity.this, getString(R.string.read_write_permission));
        }
    }

    @Override
    public void finish() {
        // A course reader who has not joined gets a learning record posted on exit. Joined readers
        // report through the presenter instead.
        if (fromCourse && !joined) {
            postLearningRecord();
        }
        super.finish();
        UiHelper.clearTbsWebView(mWebActivityWebview);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog may not exist if no download ever started.
        if (null != loadingDialog && loadingDialog.f()) {
            loadingDialog.d();
        }
        if (null != readerView) {
            readerView.onStop();
        }
        if (null != presenter) {
            presenter.detachView();
        }
    }

    @Override
    public void onStudentCreated() {
        if (null != presenter) {
            EventBus.getDefault().post(new EventCenter(120301));
        }
    }

    @Override
    public void showStudentCreateError(String msg) {
        if (null != presenter) {
            Logger.log(msg);
        }
    }

    /**
     * With true, the lesson is marked finished unless studyStatus is already "2". With false, it
     * is marked started only when studyStatus is "0" or empty. Both cases apply only to course
     * intents, and only a joined reader with a presenter also calls updateLessonProgress. For
     * example, studyStatus "1" with false changes nothing. studyStatus is never updated here, so
     * each later call with true overwrites endTime again.
     */
    private void updateLearningState(boolean isFinish) {
        if (isFinish) {
            if (fromCourse && !TextUtils.equals("2", studyStatus)) {
                learningState = "2";
                endTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                if (null != presenter && joined) {
                    presenter.updateLessonProgress(lessonId, isFinish);
                }
            }
        } else {
            if (fromCourse && (TextUtils.equals("0", studyStatus) || TextUtils.isEmpty(studyStatus))) {
                learningState = "1";
                startTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                if (null != presenter && joined) {
                    presenter.updateLessonProgress(lessonId, isFinish);
                }
            }
        }
    }

    private void showProgress(int progress, String progressText) {
        // The builder's settings apply only when the dialog is first built. Later calls just pass
        // the new progress and text to the existing dialog.
        if (loadingDialog == null) {
            a_2.c_2 builder = new a_2.c_2(context);
            builder.b(true);
            builder.n(0);
            builder.d(ResourcesCompat.getColor(getResources(), R.color.mn_colorDialogWindowBg, null));
            builder.c(ResourcesCompat.getColor(getResources(), R.color.drak, null));
            builder.o(ResourcesCompat.getColor(getResources(), R.color.text_color_gray_pb, null));
            builder.l(ResourcesCompat.getColor(getResources(), R.color.drak, null));
            builder.m(2.0F);
            builder.g(10.0F);
            builder.k(Color.GRAY);
            builder.i(ResourcesCompat.getColor(getResources(), R.color.common_white, null));
            builder.f(4);
            builder.e(4);
            builder.j(0);
            builder.h(5);
            loadingDialog = builder.a();
        }
        loadingDialog.h(progress, progressText, false);
    }

    /**
     * 下载文件后使用腾讯x5 WebView在线预览
     *
     * @param code 保存的文件名（不含后缀）
     */
    private void downloadFile(String code) {
        try {
            // Created on demand. A failed mkdirs is only logged, and the download is still
            // attempted.
            File fileDir = new File(StoragePaths.OFFICE_DIR);
            if (!fileDir.exists()) {
                boolean isSuccess = fileDir.mkdirs();
                Logger.log(isSuccess + "   file==" + fileDir.getAbsolutePath());
            }
            // The code becomes the file name, so a code with path parts such as "../x" would point
            // outside the directory. The canonical check below rejects it before any download
            // starts.
            File file = new File(fileDir, code + ".pdf");
            if (!isInsideDir(fileDir, file)) {
                Logger.log("invalid file name==" + code);
                b_2.d(FileOpenWebActivity.this, getString(R.string.load_failure));
                return;
            }
            // Stored before the download so the finish callback opens this exact file.
            pdfFile = file;
            String savePath = file.getAbsolutePath();
            Logger.log(savePath);
            FileDownloader fileDownloader = new FileDownloader("https://training.example", new DownloadListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int progress) {
                    downloadProgress = progress;
                    // The dialog is updated on the UI thread. If this callback is already on the
                    // UI thread, runOnUiThread runs it at once.
                    runOnUiThread(() -> updateProgressText());
                    Logger.log("onProgress  progress==" + progress);
                }

                private void updateProgressText() {
                    // For example, progress 42 gives the download_percentage string followed by
                    // "：42%".
                    showProgress(downloadProgress, getString(R.string.download_percentage) + "：" + downloadProgress + "%");
                }

                @Override
                public void onFinish() {
                    if (loadingDialog.f()) {
                        loadingDialog.d();
                    }
                    try {
                        // Opening and student creation share one try, so an exception from
                        // openFile skips createStudent and is only logged.
                        openFile(pdfFile.getAbsolutePath());
                        // Only joined course readers are registered as students once the file has
                        // downloaded.
                        if (presenter != null && joined && fromCourse) {
                            presenter.createStudent(lessonId);
                        }
                    } catch (Exception e) {
                        Logger.log(e.getMessage());
                    }
                    Logger.log("onProgress  onFinishDownload  progress==" + downloadProgress);
                }

                @Override
                public void onFail(String errorInfo) {
                    if (loadingDialog.f()) {
                        loadingDialog.d();
                    }
                    Logger.log("errorInfo==" + errorInfo);
                    b_2.d(FileOpenWebActivity.this, getString(R.string.load_failure));
                }
            });
            //下载文件
            //savePath：下载存放的路径
            String downLoadFileUrl = "https://training.example" + UiHelper.getApiPrefix() + "/docconverter/pdf/preview/" + fileCode;
            // The URL is chosen by the flags. A fileId uses the minio preview path with filePath.
            // A web full URL uses fileUrl as given. A web code or course intent appends fileCode
            // to the pdf preview path.
            if (isFileId) {
                downLoadFileUrl = "https://training.example" + UiHelper.getApiPrefix() + "/docconverter/doc/minio/pdf/preview/" + filePath;
            } else if (isFromWeb && !isCode) {
                downLoadFileUrl = fileUrl;
            }
            Logger.log("downLoadFileUrl==" + downLoadFileUrl);
            fileDownloader.download(downLoadFileUrl, savePath, isFileId);
            try {
                // The dialog is first shown at 0 with the loading text, after the download has
                // been started.
                showProgress(0, getString(R.string.loading));
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }
        } catch (Exception error) {
            // Exceptions here, including an IOException from isInsideDir, are only logged and give
            // the user no message.
            Logger.log(error.getMessage());
        }
    }


    /**
     * Both paths are made canonical, so ".." and links are resolved. A separator is added so that
     * a sibling such as "/a/office2/x.pdf" does not match the base "/a/office".
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    @OnClick({R.id.native_title_bar_back})
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler.
        switch (view.getId()) {
            case R.id.native_title_bar_back://返回
                finish();
                break;
            default:
                break;
        }
    }

    private void setupWebView() {
        // openFile calls this method again before each load, so the listener, client and bridge
        // are set once per opened file.
        mWebActivityWebview.setOnCustomScroolChangeListener((scrollX, scrollY, oldX, oldY) -> onWebViewScrolled(scrollX, scrollY, oldX, oldY));
        mWebActivityWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                // The shared loading dialog is dismissed only when the page reports 100.
                if (progress == 100) {
                    PortalLoadingDialog.getInstance().dismissDialog();
                }
            }
        });
        WebSettings webSettings = mWebActivityWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        //设置js调用
        mWebActivityWebview.addJavascriptInterface(new JsBridge(), "GalrenexAndroidJs");
    }


    private void openFile(String fileAbsPath) {
        setupWebView();
        Logger.log("openFile   path==" + fileAbsPath);
        mWebActivityWebview.loadUrl("file:///android_asset/index.html" + "?" + fileAbsPath);

    }

    /**
     * 监听滚动到底部事件
     */
    private void onWebViewScrolled(int l, int t, int oldl, int oldt) {
        try {
            // Content height times scale gives the page height in view pixels, which is compared
            // with the bottom edge of the visible area. For example, 2000 × 1.5 = 3000 against
            // 1200 + 1795 = 2995 leaves 5, which is under 10, so the lesson counts as finished.
            float webViewContentHeight = mWebActivityWebview.getContentHeight() * mWebActivityWebview.getScale();
            float webViewCurrentHeight = (mWebActivityWebview.getHeight() + mWebActivityWebview.getWebScrollY());
            Logger.log("webViewContentHeight  webViewContentHeight==" + webViewContentHeight + "   webViewCurrentHeight==" + webViewCurrentHeight);
            if ((webViewContentHeight - webViewCurrentHeight) < 10) {
                updateLearningState(true);
                Logger.log("webViewContentHeight initNetData  setOnCustomScroolChangeListener WebView滑动到了底端");
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    //页面js回传页数
    public class JsBridge {
        @JavascriptInterface
        public void setPDFPagerNumber(int pageNum) {
            // The threshold is 1 page, or 3 when fileName ends in ppt or pptx. On a PDF, pageNum 1
            // gives updateLearningState(true) and pageNum 2 gives false.
            int webDocTypePage = 1;
            if (fileName.endsWith("pptx") || fileName.endsWith("ppt")) {
                webDocTypePage = 3;
            }
            updateLearningState(pageNum <= webDocTypePage);
            Logger.log("webViewContentHeight   pageNum:" + pageNum);
        }
    }

    /**
     * Builds the web shape. fileUrl is read as a file id, a code or a full URL, depending on
     * isFileId and isCode.
     */
    public static Intent createWebIntent(Activity activity, String fileUrl, Boolean isFromWeb, Boolean isCode, boolean isFileId) {
        Intent intent = new Intent(activity, FileOpenWebActivity.class);
        intent.putExtra("isFromWeb", isFromWeb);
        intent.putExtra("fileUrl", fileUrl);
        intent.putExtra("isCode", isCode);
        intent.putExtra("isFileId", isFileId);
        return intent;
    }

    /**
     * Builds the course shape. fileCoverUrl is stored as the fileUrl extra but is not used for the
     * download, which uses fileCode. filName comes back as fileName, the name JsBridge tests for
     * ppt endings.
     */
    public static Intent createCourseIntent(Activity activity, String fileCode, String fileCoverUrl, boolean isFromCourse, boolean fromCourseDetailNotJionActivity,
                                            boolean joined, String isStudy, int lessonId, String filName) {
        Intent intent = new Intent(activity, FileOpenWebActivity.class);
        intent.putExtra("fileCode", fileCode);
        intent.putExtra("fileUrl", fileCoverUrl);
        intent.putExtra("isFromCourse", isFromCourse);
        intent.putExtra("fromCourseDetailNotJionActivity", fromCourseDetailNotJionActivity);
        intent.putExtra("joined", joined);
        intent.putExtra("studyStatus", isStudy);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("fileName", filName);
        return intent;
    }

    /**
     * Runs when the user agrees to join. It shows the shared loading dialog, which the join result
     * event later dismisses, then posts the record and the join request code.
     */
    private void finishLearning() {
        PortalLoadingDialog.getInstance().showLoading(this);
        postLearningRecord();
        EventBus.getDefault().post(new EventCenter(22051201));
    }

    private void showJoinDialog() {
        // Built once and reused, so the button actions are registered a single time.
        if (null == joinDialog) {
            joinDialog = new ConfirmDialog(this, false);
            joinDialog.setMessage(getString(R.string.try_desc));
            joinDialog.setYesButton(getString(R.string.join_study), () -> onJoinStudy());
            joinDialog.setNoButton(getString(R.string.do_not_join), () -> onCancelJoin());
        }
        joinDialog.show();
    }

    private void onCancelJoin() {
        joinDialog.dismiss();
    }

    private void onJoinStudy() {
        finishLearning();
        joinDialog.dismiss();
    }

    /**
     * lessonId is sent as a string. The state and times may be empty if updateLearningState never
     * changed them.
     */
    private void postLearningRecord() {
        EventCenter eventCenter = new EventCenter(22051101);
        HashMap<String, Object> data = new HashMap<>();
        data.put("learningState", learningState);
        data.put("lessonId", String.valueOf(lessonId));
        data.put("startTime", startTime);
        data.put("endTime", endTime);
        eventCenter.setData(data);
        EventBus.getDefault().post(eventCenter);
    }

    @Override
    public void showProcessError(String msg) {
        if (null != presenter) {
            Logger.log(msg);
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void showLessonList(LessonListBean beans) {

    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updateTypes) {

    }

    @Override
    public void showLessonListError(String msg) {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> types) {

    }

    @Override
    public void onDataLoadFailed() {

    }

}
