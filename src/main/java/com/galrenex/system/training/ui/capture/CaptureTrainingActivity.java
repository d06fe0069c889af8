/*
 * Scans a QR code, live or from a picked image, and acts on its text. Results arrive in s3: when
 * opened with the isFromWeb extra, a non-blank result is stored and returned through finish;
 * otherwise handleScanContent routes it. A web address with one known prefix opens a web page, and
 * JSON payloads open course detail, company info, or start a presenter request whose callback
 * opens TrainingWebActivity. itemId, bizId and sourceType are kept in fields so those callbacks
 * can use them later. Picking a photo runs permission, picker, onActivityResult, a background
 * decode, then s3 on the UI thread.
 */
package com.galrenex.system.training.ui.capture;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.FrameApplication;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.ActivityBean;
import com.cysator.riverchief.framework.bean.ExamExplanationBean;
import com.cysator.riverchief.framework.bean.LessonStudyStatusBean;
import com.cysator.riverchief.framework.bean.ShareAcitityDetailBean;
import com.cysator.riverchief.framework.data.AppComponent;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.IntentPathUtils;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.StoragePaths;
import com.cysator.riverchief.framework.util.files.IntentUtils;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.cysator.riverchief.framework.util.permission.PermissionHelper;
import com.king.zxing.CaptureActivity;
import com.king.zxing.camera.FrontLightMode;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.portal.ui.allApps.AppLauncher;
import com.galrenex.system.portal.ui.codeQR.companyInfor.CompanyInforActivity;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.web.CommonWebActivity;
import com.galrenex.system.training.ui.web.TrainingWebActivity;

import java.util.List;
import java.util.Set;

public class CaptureTrainingActivity extends CaptureActivity
    implements View.OnClickListener, CaptureView, ExamExplanationView {

  /**
   * Created by initPresenter only when a JSON code needs remote data; the presenter callbacks
   * below do nothing while it is null.
   */
  private CapturePresenter presenter;
  /**
   * decodePhoto writes this on the background thread, and onPhotoParsed reads it after the work is
   * posted to the UI thread.
   */
  private String scanResult;
  private FrameApplication frameApp;
  /**
   * Both come from the AppComponent in onCreate and are passed to each presenter, so presenters
   * can only be built after onCreate has run.
   */
  protected TrainingRepository dataProvider;
  protected RxBus prefsStore;
  /**
   * Created on demand for the system-training branch and detached in onDestroy if present.
   */
  private ExamExplanationPresenter trainingHelper;
  /**
   * itemId, bizId and sourceType are set from the scanned JSON in handleScanContent and read later
   * by the presenter callbacks to choose which page and ids to open.
   */
  private int itemId;
  private String bizId;
  private String sourceType;
  /**
   * Set from the isFromWeb extra in onCreate; when true, s3 returns the raw result and finish sets
   * a result intent.
   */
  private Boolean fromWeb = false;
  /**
   * Stays empty until s3 stores a non-blank result, so a finish before that returns an empty
   * string.
   */
  private String resultString = "";

  @Override
  public int v5() {
    return R.layout.activity_capture_training;
  }

  @Override
  public void onFinish() {}

  @Override
  public void onDataUpdated(List<BusEvent.UpdateType> types) {}

  @Override
  public void onDataSaved(List<BusEvent.SaveType> types) {}

  @Override
  public void onDataLoadFailed() {}

  /** 活动详情：进入考试或问卷 */
  @Override
  public void showActivityDetail(ActivityBean activityBean) {
    // Branches on the sourceType saved from the scan. For "exam", need_exam opens the exam paper
    // id with the fourth startIntent flag true, and see_exam opens the answer id with it false;
    // "quest" does the same with questionnaire ids and a false third flag. Any other examType or
    // questionnaireType shows a can't-join message. The screen finishes on every path, including
    // when an id or bizId is null and nothing opens.
    if (presenter != null) {
      PortalLoadingDialog.getInstance().dismissDialog();
      ActivityBean.DataBean data = activityBean.getData();
      String examType = data.getExamType();
      String questionnaireType = data.getQuestionnaireType();

      switch (sourceType) {
        case "exam":
          if (TextUtils.equals("need_exam", examType)) {
            Integer activityId = data.getExamPaperId();
            if (activityId != null && bizId != null) {
              Intent intent =
                  TrainingWebActivity.startIntent(
                      CaptureTrainingActivity.this,
                      false,
                      false,
                      true,
                      true,
                      activityId,
                      parseIntOrZero(bizId),
                      false,
                      false,
                      false);
              startActivity(intent);
            }
          } else if (TextUtils.equals("see_exam", examType)) {
            Integer answerId = data.getExamPaperAnswerId();
            if (answerId != null && bizId != null) {
              Intent intent =
                  TrainingWebActivity.startIntent(
                      CaptureTrainingActivity.this,
                      false,
                      false,
                      true,
                      false,
                      answerId,
                      parseIntOrZero(bizId),
                      false,
                      false,
                      false);
              startActivity(intent);
            }
          } else {
            String signInType = data.getSignInStatus();
            String status = data.getStatus();
            showCantJoinMessage(signInType, status, true, false);
          }
          break;
        case "quest":
          if (TextUtils.equals("need_questionnaire", questionnaireType)) {
            Integer activityId = data.getQuestionnaireId();
            if (activityId != null && bizId != null) {
              Intent intent =
                  TrainingWebActivity.startIntent(
                      CaptureTrainingActivity.this,
                      false,
                      false,
                      false,
                      true,
                      activityId,
                      parseIntOrZero(bizId),
                      false,
                      false,
                      false);
              startActivity(intent);
            }
          } else if (TextUtils.equals("see_questionnaire", questionnaireType)) {
            Integer answerId = data.getQuestionnaireAnswerId();
            if (answerId != null && bizId != null) {
              Intent intent =
                  TrainingWebActivity.startIntent(
                      CaptureTrainingActivity.this,
                      false,
                      false,
                      false,
                      false,
                      answerId,
                      parseIntOrZero(bizId),
                      false,
                      false,
                      false);
              startActivity(intent);
            }
          } else {
            String signInType = data.getSignInStatus();
            String status = data.getStatus();
            showCantJoinMessage(signInType, status, false, false);
          }
          break;
        default:
          b_2.d(CaptureTrainingActivity.this, getString(R.string.cannot_be_recognized));
      }

      finish();
    }
  }

  /**
   * A user who is not signed in gets a nossign string. A signed-in user gets a nostar string only
   * when status is PUBLISHED; any other status shows nothing. isExam selects the exam or
   * questionnaire string, and isSharedActivity selects the share_ variant.
   */
  private void showCantJoinMessage(
      String signType, String status, boolean isExam, boolean isSharedActivity) {
    if (TextUtils.equals("already_signIn", signType)) { // 已签到
      if (TextUtils.equals("PUBLISHED", status)) {
        if (isSharedActivity) {
          b_2.d(
              CaptureTrainingActivity.this,
              getString(
                  isExam
                      ? R.string.share_activity_nostar_cant_exam
                      : R.string.share_activity_nostar_cant_question));
        } else {
          b_2.d(
              CaptureTrainingActivity.this,
              getString(
                  isExam ? R.string.activity_nostar_cant_exam : R.string.activity_nostar_cant_question));
        }
      }
    } else { // 未签到
      if (isSharedActivity) {
        b_2.d(
            CaptureTrainingActivity.this,
            getString(
                isExam
                    ? R.string.share_activity_nossign_cant_exam
                    : R.string.share_activity_nossign_cant_question));
      } else {
        b_2.d(
            CaptureTrainingActivity.this,
            getString(
                isExam ? R.string.activity_nossign_cant_exam : R.string.activity_nossign_cant_question));
      }
    }
  }

  /**
   * Each call starts a new thread; only the photo decode uses it.
   */
  private void runInBackground(Runnable runnable) {
    new Thread(runnable).start();
  }

  /**
   * Only a granted permission goes on to open the image picker, through onStoragePermissionResult.
   */
  private void requestStoragePermission() {
    PermissionHelper.requestStoragePermissions(
        CaptureTrainingActivity.this,
        false,
        (boolean hasPermission) -> onStoragePermissionResult(hasPermission));
  }

  /**
   * Any parse failure gives 0: for example, "17" gives 17 and "17a" gives 0. Callers already skip
   * a null bizId, so 0 here means bizId was not numeric.
   */
  private int parseIntOrZero(String value) {
    try {
      return Integer.parseInt(value);
    } catch (Exception e) {
      return 0;
    }
  }

  /** 对分享进行签到和问卷或考试 */
  @Override
  public void showShareActivityDetail(ShareAcitityDetailBean shareActivityDetail) {
    // Follows showActivityDetail for shared activities with the same ids and flags, except that
    // the middle one of the three trailing booleans is true. The sign-in state comes from
    // getSignInType, and can't-join messages use the share variants.
    if (presenter != null) {
      PortalLoadingDialog.getInstance().dismissDialog();
      ShareAcitityDetailBean.DataBean data = shareActivityDetail.getData();
      String examType = data.getExamType();
      String questionnaireType = data.getQuestionnaireType();

      switch (sourceType) {
        case "exam":
          if (TextUtils.equals("need_exam", examType)) {
            Integer activityId = data.getExamPaperId();
            if (activityId != null && bizId != null) {
              Intent intent =
                  TrainingWebActivity.startIntent(
                      CaptureTrainingActivity.this,
                      false,
                      false,
                      true,
                      true,
                      activityId,
                      parseIntOrZero(bizId),
                      false,
                      true,
                      false);
              startActivity(intent);
            }
          } else if (TextUtils.equals("see_exam", examType)) {
            Integer answerId = data.getExamPaperAnswerId();
            if (answerId != null && bizId != null) {
              Intent intent =
                  TrainingWebActivity.startIntent(
                      CaptureTrainingActivity.this,
                      false,
                      false,
                      true,
                      false,
                      answerId,
                      parseIntOrZero(bizId),
                      false,
                      true,
                      false);
              startActivity(intent);
            }
          } else {
            String signInType = data.getSignInType();
            String status = data.getStatus();
            showCantJoinMessage(signInType, status, true, true);
          }
          break;
        case "quest":
          if (TextUtils.equals("need_questionnaire", questionnaireType)) {
            Integer activityId = data.getQuestionnaireId();
            if (activityId != null && bizId != null) {
              Intent intent =
                  TrainingWebActivity.startIntent(
                      CaptureTrainingActivity.this,
                      false,
                      false,
                      false,
                      true,
                      activityId,
                      parseIntOrZero(bizId),
                      false,
                      true,
                      false);
              startActivity(intent);
            }
          } else if (TextUtils.equals("see_questionnaire", questionnaireType)) {
            Integer answerId = data.getQuestionnaireAnswerId();
            if (answerId != null && bizId != null) {
              Intent intent =
                  TrainingWebActivity.startIntent(
                      CaptureTrainingActivity.this,
                      false,
                      false,
                      false,
                      false,
                      answerId,
                      parseIntOrZero(bizId),
                      false,
                      true,
                      false);
              startActivity(intent);
            }
          } else {
            String signInType = data.getSignInType();
            String status = data.getStatus();
            showCantJoinMessage(signInType, status, false, true);
          }
          break;
        default:
          b_2.d(CaptureTrainingActivity.this, getString(R.string.cannot_be_recognized));
      }

      finish();
    }
  }

  @Override
  public void showShareActivityError(String error) {
    // Like showActivityError and showLessonStatusError, this dismisses the loading dialog, shows
    // the error text and closes the screen, but only if a presenter was created.
    if (presenter != null) {
      PortalLoadingDialog.getInstance().dismissDialog();
      b_2.d(CaptureTrainingActivity.this, error);
      finish();
    }
  }

  @Override
  public void showActivityError(String error) {
    if (presenter != null) {
      PortalLoadingDialog.getInstance().dismissDialog();
      b_2.d(CaptureTrainingActivity.this, error);
      finish();
    }
  }

  /**
   * Must run after onCreate has filled dataProvider and prefsStore; attaching this activity sends
   * the presenter's results to the show callbacks here.
   */
  private void initPresenter() {
    presenter = new CapturePresenter(dataProvider, prefsStore);
    presenter.attachView(this);
  }

  // 练习及考试的学习状态
  @Override
  public void showLessonStudyStatus(LessonStudyStatusBean.DataBean data) {
    // An "exam" scan needs addStatus to be true before anything opens, while "exercise" opens
    // regardless and passes addStatus on. In both cases the paper and course ids come from the
    // response, not the scan. isExercise is the inverse of completeStatus, so a completed course
    // opens with that flag false. Non-numeric ids are logged and nothing opens, and the screen
    // finishes either way.
    if (presenter != null) {
      PortalLoadingDialog.getInstance().dismissDialog();
      boolean addStatus = data.isAddStatus();

      if (TextUtils.equals("exam", sourceType)) {
        if (addStatus) {
          boolean completeStatus = data.isCompleteStatus();

          String testPaperId = data.getExamExerciseId();

          String courseId = data.getId();
          if (testPaperId != null && courseId != null) {
            boolean isExercise = !completeStatus;
            try {
              Intent intent =
                  TrainingWebActivity.startIntent(
                      CaptureTrainingActivity.this,
                      true,
                      addStatus,
                      true,
                      isExercise,
                      Integer.parseInt(testPaperId),
                      Integer.parseInt(courseId),
                      false,
                      false,
                      false);

              startActivity(intent);
            } catch (Exception e) {
              Logger.error(e.getMessage());
            }
          }
        } else {
          b_2.d(CaptureTrainingActivity.this, getString(R.string.please_join_study_first));
        }

      } else if (TextUtils.equals("exercise", sourceType)) {
        boolean completeStatus = data.isCompleteStatus();

        String testPaperId = data.getExamExerciseId();

        String courseId = data.getId();
        if (testPaperId != null && courseId != null) {
          boolean isExercise = !completeStatus;
          try {
            Intent intent =
                TrainingWebActivity.startIntent(
                    CaptureTrainingActivity.this,
                    true,
                    addStatus,
                    true,
                    isExercise,
                    Integer.parseInt(testPaperId),
                    Integer.parseInt(courseId),
                    false,
                    false,
                    false);

            startActivity(intent);
          } catch (Exception e) {
            Logger.error(e.getMessage());
          }
        }
      } else {
        b_2.d(CaptureTrainingActivity.this, getString(R.string.cannot_be_recognized));
      }

      finish();
    }
  }

  @Override
  public void showLessonStatusError(String error) {
    if (presenter != null) {
      PortalLoadingDialog.getInstance().dismissDialog();
      b_2.d(CaptureTrainingActivity.this, error);
      finish();
    }
  }

  /**
   * A refused permission does nothing and leaves the scanner open.
   */
  private void onStoragePermissionResult(boolean hasPermission) {
    if (hasPermission) {
      IntentUtils.pickImage(CaptureTrainingActivity.this);
    }
  }

  /**
   * Runs on the UI thread and passes the decoded text to s3, so a photo result goes through the
   * same handling as any other result given to s3.
   */
  private void onPhotoParsed() {
    Logger.debug("parsePhoto", "result:" + scanResult);
    s3(scanResult);
  }

  /**
   * Runs on the background thread. An empty result from decodeWithZbar, including its exception
   * case, triggers the second call below, whose result replaces it before being posted back to the
   * UI thread.
   */
  private void decodePhoto(String pathPhoto) {
    // 先实用ZBar，如果解析不出来，再使用zxing解析
    scanResult = decodeWithZbar(pathPhoto);
    if (TextUtils.isEmpty(scanResult)) {
      scanResult = com.king.zxing.p.a_2.c(pathPhoto);
    }
    runOnUiThread(() -> onPhotoParsed());
  }

  /**
   * Exceptions raised here, such as parsing text that is neither a URL nor JSON, or a switch on a
   * null bizType (a NullPointerException), propagate to handleScanResult, which shows the
   * unrecognized message and finishes.
   */
  private void handleScanContent(String str) {
    if (str.startsWith("http")) { // 判断是否是网址
      // Only this one address prefix is accepted, and other web addresses get the unrecognized
      // message. A match is passed through AppLauncher.appendToken before it opens in
      // CommonWebActivity.
      if (str.startsWith("https://recruitment.company.example/invite-mobile")) {
        String appendTokenUrl =
            AppLauncher.INSTANCE.appendToken(CaptureTrainingActivity.this, str, false);
        Intent intent =
            CommonWebActivity.createSecureIntent(
                CaptureTrainingActivity.this, appendTokenUrl, "", true, true, false);
        startActivity(intent);
      } else {
        b_2.d(CaptureTrainingActivity.this, getString(R.string.cannot_be_recognized));
      }
    } else { // JSON
      JSONObject jsonObject = JSONObject.parseObject(str);
      Set<String> jsonSet = jsonObject.keySet();

      // A payload with an "id" key is checked first, ahead of "shareId" and the join-company
      // bizType; its "type" becomes sourceType, which the callbacks later read.
      if (jsonObject.size() > 0 && jsonSet.contains("id")) {
        itemId = jsonObject.getIntValue("id");
        bizId = jsonObject.getString("bizId");
        sourceType = jsonObject.getString("type");
        String bizType = jsonObject.getString("bizType");

        // apply and signIn codes open course detail for itemId straight away, without any request.
        if (TextUtils.equals("apply", sourceType) || TextUtils.equals("signIn", sourceType)) {
          Intent intent =
              CourseDetailActivity.newIntent(
                  CaptureTrainingActivity.this, "", 0, "", itemId);
          startActivity(intent);
        } else {
          int fromType;
          // For example, bizType FROM_TRAINING_SHARE gives 2, which leads to
          // loadShareActivityDetail. FROM_TRAINING_COURSE_PRACTICE gives 4, which no branch below
          // handles, so it ends in the unrecognized message.
          switch (bizType) {
            case "FROM_TRAINING_COURSE_PRACTICE": // 练习
              fromType = 4;
              break;

            case "FROM_TRAINING_SHARE": // 分享
              fromType = 2;
              break;

            case "FROM_TRAINING_COURSE_TEST_PAPER": // 考试
              fromType = 1;
              break;

            case "FROM_TRAINING_SYSTEM": // 系统训练
              fromType = 3;
              break;

            case "FROM_TRAINING_APPLY":
              fromType = 0;
              break;

            default:
              fromType = -1;
              break;
          }

          // Branches 0, 1, 2 and 3 return before the final finish, so the screen stays open until
          // the presenter callback finishes it. A bizId parse failure falls through to finish.
          if (fromType == 0) {
            if (presenter == null) {
              initPresenter();
            }
            // bizId must parse as an int; a value such as "abc" skips the request, shows the
            // unrecognized message and falls through to finish.
            try {
              int kActivityId = Integer.parseInt(bizId);
              PortalLoadingDialog.getInstance().dismissDialog();
              presenter.loadActivityDetail(kActivityId);
              return;
            } catch (Exception e) {
              b_2.d(
                  CaptureTrainingActivity.this, getString(R.string.cannot_be_recognized));
              Logger.error(e.getMessage());
            }

          } else if (fromType == 1) { // 考试
            if (presenter == null) {
              initPresenter();
            }
            // Unlike branches 0 and 2, this branch passes bizId as text without parsing it.
            PortalLoadingDialog.getInstance().dismissDialog();
            presenter.loadLessonStudyStatus(bizId);
            return;
          } else if (fromType == 2) { // 分享
            if (presenter == null) {
              initPresenter();
            }
            try {
              int kShareActivityId = Integer.parseInt(bizId);

              PortalLoadingDialog.getInstance().dismissDialog();
              presenter.loadShareActivityDetail(kShareActivityId);
              return;
            } catch (Exception e) {
              b_2.d(
                  CaptureTrainingActivity.this, getString(R.string.cannot_be_recognized));
              Logger.error(e.getMessage());
            }

          } else if (fromType == 3) { // 系统训练
            // 跳转系统训练页面
            if (trainingHelper == null) {
              trainingHelper = new ExamExplanationPresenter(dataProvider, prefsStore);
              trainingHelper.attachView(this);
            }
            // This branch shows the loading dialog, while the other request branches dismiss it
            // before their request.
            PortalLoadingDialog.getInstance().showLoading(CaptureTrainingActivity.this);
            trainingHelper.loadExamExplanation(itemId);
            return;
          } else {
            b_2.d(CaptureTrainingActivity.this, getString(R.string.cannot_be_recognized));
          }
        }

      } else if (jsonObject.size() > 0
          && jsonSet.contains("shareId")) {
        // shareId codes only support apply and signIn, which open course detail with the share id;
        // any other shareType is unrecognized.
        int shareActivityId = jsonObject.getIntValue("shareId");
        String shareType = jsonObject.getString("shareType");

        if (TextUtils.equals("apply", shareType) || TextUtils.equals("signIn", shareType)) {
          Intent courseIntent =
              CourseDetailActivity.newIntent(
                  CaptureTrainingActivity.this,
                  "",
                  2,
                  "",
                  shareActivityId);
          startActivity(courseIntent);
        } else {
          b_2.d(CaptureTrainingActivity.this, getString(R.string.cannot_be_recognized));
        }
      } else if (TextUtils.equals("KUAITE_APPLYJOINCOMPANY", jsonObject.getString("bizType"))) {
        // A company's join code (SimultaneousQRCodeActivity): bizId is the invitation to apply with.
        Intent companyIntent = new Intent(CaptureTrainingActivity.this, CompanyInforActivity.class);
        companyIntent.putExtra("applyId", jsonObject.getString("bizId"));
        startActivity(companyIntent);
      } else {
        b_2.d(CaptureTrainingActivity.this, getString(R.string.cannot_be_recognized));
      }
    }

    // Reached by URLs, apply/signIn, and all unrecognized or failed cases.
    finish();
  }

  /**
   * An empty path means nothing is decoded and the scanner stays open.
   */
  private void parsePhotoFromIntent(Intent data) {
    String pathPhoto = IntentPathUtils.getPathFromIntent(this, data);
    Logger.debug("parsePhoto", "path:" + pathPhoto);
    if (!TextUtils.isEmpty(pathPhoto)) {
      runInBackground(() -> decodePhoto(pathPhoto));
    }
  }

  /**
   * A null result, or any exception from handleScanContent, shows the unrecognized message and
   * finishes; the raw text is logged first.
   */
  private void handleScanResult(String result) {
    if (result != null) {
      Logger.error(result);
      try {
        handleScanContent(result);
      } catch (Exception e) {
        Logger.error(e.getMessage());
        b_2.d(CaptureTrainingActivity.this, getString(R.string.cannot_be_recognized));
        finish();
      }
    } else {
      b_2.d(CaptureTrainingActivity.this, getString(R.string.cannot_be_recognized));
      finish();
    }
  }

  /**
   * Any exception becomes an empty string, which makes decodePhoto fall back to its second call.
   */
  private String decodeWithZbar(String pathPhoto) {
    try {
      return cn.bertsir.zbar.utils.b_2.i().e(pathPhoto);
    } catch (Exception e) {
      return "";
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled picks and other request codes are ignored; only results for
    // StoragePaths.MAX_PAGE_SIZE are treated as a picked photo.
    if (resultCode == RESULT_OK && data != null) {
      if (requestCode == StoragePaths.MAX_PAGE_SIZE) {
        parsePhotoFromIntent(data);
      }
    }
  }

  @Override
  public void onClick(View view) {
    int viewId = view.getId();
    switch (viewId) {
      case R.id.capture_training_bar_back:
        finish();
        break;
      case R.id.capture_training_folder:
        // The permission request starts only when ClickFilter.isValidClick() accepts the tap.
        if (ClickFilter.isValidClick()) {
          requestStoragePermission();
        }
        break;
      default:
    }
  }

  /**
   * Opens TrainingWebActivity for the scanned itemId with a bizId of 0 and the last flag set, then
   * closes the scanner.
   */
  private void openTrainingPage() {
    Intent intent =
        TrainingWebActivity.startIntent(
            CaptureTrainingActivity.this, false, false, true, true, itemId, 0, false, false, true);
    startActivity(intent);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The application must be a FrameApplication; the activity is registered with it here and
    // removed in onDestroy.
    frameApp = (FrameApplication) getApplication();
    Intent intent = getIntent();
    if (intent != null) {
      fromWeb = intent.getBooleanExtra("isFromWeb", false);
    }

    frameApp.addActivity(this);
    AppComponent appComponent = frameApp.getAppComponent();
    // These must be set before any presenter is built, because initPresenter and the
    // system-training branch pass them in.
    dataProvider = appComponent.getRepository();
    prefsStore = appComponent.getHelper();

    com.gyf.barlibrary.ImmersionBar statusBar = com.gyf.barlibrary.ImmersionBar.with(this); // 初始化沉浸式
    // 设置状态栏颜色
    statusBar.z(R.color.dark);
    // 立即使用
    statusBar.h();

    ImageView backImage = findViewById(R.id.capture_training_bar_back);
    TextView folder = findViewById(R.id.capture_training_folder);

    TextView guider = findViewById(R.id.capture_training_title_bar_guider);
    StatusBarLayout.applyStatusBarHeight(guider, CaptureTrainingActivity.this);

    backImage.setOnClickListener(this);
    folder.setOnClickListener(this);

    com.king.zxing.i config = t5();
    config.y(false);
    config.E(true);
    config.C(true);
    config.d(FrontLightMode.AUTO);
    config.D(45);
    config.a(100);
    config.c(false);
    config.B(true);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (frameApp != null) {
      frameApp.removeActivity(this);
    }

    // Each presenter is detached only if it was created during this screen's life.
    if (presenter != null) {
      presenter.detachView();
    }

    if (trainingHelper != null) {
      trainingHelper.detachView();
    }
  }

  @Override
  public void finish() {
    // Every close, including back and error paths, returns RESULT_OK when opened from the web; for
    // example, pressing back before any scan returns an empty mResultString.
    if (fromWeb) {
      Intent intent = new Intent();
      intent.putExtra("mResultString", resultString);
      setResult(RESULT_OK, intent);
    }
    super.finish();
  }

  /**
   * In web mode, a blank result such as "  " keeps the screen open for another scan, and a
   * non-blank one is stored and returned through finish. Otherwise the text goes to
   * handleScanResult. It returns true on every path.
   */
  @Override
  public boolean s3(String result) {
    Logger.error("onResultCallback==" + result);
    if (fromWeb) {
      if (result == null || TextUtils.isEmpty(result.trim())) {
        b_2.d(CaptureTrainingActivity.this, getString(R.string.scan_qr_code_correct_invoice));
      } else {
        resultString = result;
        finish();
      }
    } else {
      handleScanResult(result);
    }
    return true;
  }

  /**
   * The response data is not used; success just opens the training page for the scanned itemId.
   */
  @Override
  public void showExamExplanation(ExamExplanationBean.DataBean data) {
    PortalLoadingDialog.getInstance().dismissDialog();

    openTrainingPage();
  }

  /**
   * Unlike the other error callbacks, this one leaves the screen open.
   */
  @Override
  public void showExamExplanationError(String error) {
    PortalLoadingDialog.getInstance().dismissDialog();
    b_2.d(CaptureTrainingActivity.this, error);
  }
}
