/*
 * Shows the detail screen for a course, a training activity or a department share, with the mode
 * taken from the launching Intent. initViews reads the extras and builds the tab fragments for
 * that mode. Course mode keeps the Aliyun video player and has four tabs; the other two modes have
 * two tabs and destroy the player at once. The bottom action bar is filled in by the public
 * update…Buttons methods, which share the hasBottomActions, canApply, inAgenda and waitlisted
 * fields. Button clicks open ConfirmDialogs that pass the chosen action to the intro fragment or
 * to presenters created on first use. A not-yet-joined course starts a 180 s trial timer and asks
 * the user to join on back.
 */
package com.galrenex.system.training.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.ActivityPageListBean;
import com.cysator.riverchief.framework.bean.CoureseProblemListBean;
import com.cysator.riverchief.framework.bean.LessonListBean;
import com.cysator.riverchief.framework.bean.MyDepartShareActivityListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.image.GlideImageLoader2;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.ControlScrollViewPager;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.view.ToastUtils;
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.cysator.riverchief.framework.util.files.StatusBarUtils;
import com.cysator.riverchief.framework.util.permission.PermissionHelper;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.aliyunplayer.common.widget.dialog.ScreenModeDialog;
import com.galrenex.aliyunplayer.aliYuPlayer.util.AliyunScreenMode;
import com.galrenex.aliyunplayer.aliYuPlayer.view.tipsview.ErrorInfo;
import com.galrenex.aliyunplayer.aliYuPlayer.widget.AliyunVodPlayerView;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.adapter.TabPagerAdapter;
import com.galrenex.system.training.popup.ConditionDialog;
import com.galrenex.system.training.popup.ImagePickPopup;
import com.galrenex.system.training.ui.aliPlay.AliPlayPresenter;
import com.galrenex.system.training.ui.aliPlay.AliPlayView;
import com.galrenex.system.training.ui.aliPlay.settings.PlayerSettingsController;
import com.galrenex.system.training.ui.course.fragment.catalog.CatalogFragment;
import com.galrenex.system.training.ui.course.fragment.estimate.EstimateFragment;
import com.galrenex.system.training.ui.course.fragment.introduce.IntroduceFragent;
import com.galrenex.system.training.ui.course.fragment.problem.ProblemFragment;
import com.galrenex.system.training.ui.course.fragment.problem.ProblemPresenter;
import com.galrenex.system.training.ui.course.fragment.problem.ProblemView;
import com.galrenex.system.training.ui.course.listeners.PlayerCompletionListener;
import com.galrenex.system.training.ui.course.listeners.NetConnectedListener;
import com.galrenex.system.training.ui.course.listeners.ScreenModeListener;
import com.galrenex.system.training.ui.course.listeners.PlayerStateListener;
import com.galrenex.system.training.ui.course.listeners.ScreenBrightnessListener;
import com.galrenex.system.training.ui.course.listeners.ShowMoreClickListener;
import com.galrenex.system.training.ui.feedback.creat.FeedBackCreatPickImgAdapter;
import com.galrenex.system.training.ui.main.my.AddBrowseRecordPresenter;
import com.galrenex.system.training.ui.main.my.AddBrowseRecordView;
import com.galrenex.system.training.ui.main.myStudy.myActivity.MyActivityPresenter;
import com.galrenex.system.training.ui.main.myStudy.myCourse.MyActivityView;
import com.galrenex.system.training.ui.main.myStudy.myCourse.remove.RemoveCourseView;
import com.galrenex.system.training.ui.main.myStudy.myCourse.remove.RemoveCoursePresenter;
import com.galrenex.system.training.ui.web.TrainingWebActivity;

import app.ui.common.UiHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import www.linwg.org.lib.LCardView;

/**
 * 课程详情
 */

public class CourseDetailActivity extends BaseActivity implements MyActivityView, AliPlayView, RemoveCourseView, AddBrowseRecordView, ProblemView {

    @BindView(R.id.course_detail_img_back)
    ImageView mNativeTitleBarBack;
    @BindView(R.id.course_detail_img_share)
    ImageView mCourseDetailImgShare;
    @BindView(R.id.course_detail_img_delect)
    TextView mCourseDetailImgDelect;
    @BindView(R.id.course_detail_title)
    RelativeLayout mCourseDetailTitle;
    /**
     * Set to null in modes 0 and 2 right after inflation, so every lifecycle and playback path
     * checks it before use.
     */
    @BindView(R.id.alivideo_player_video)
    AliyunVodPlayerView mAlivideoPlayerVideo;
    @BindView(R.id.course_detail_enter_study)
    TextView mCourseDetailEnterStudy;
    @BindView(R.id.course_detail_concern)
    LinearLayout mCourseDetailConcern;
    @BindView(R.id.course_detail_share)
    LinearLayout mCourseDetailShare;
    @BindView(R.id.course_detail_tablayout)
    TabLayout mCourseDetailTablayout;
    /**
     * ViewPager holding the mode-dependent fragments. Its page listener decides when the bottom
     * bar or the question input shows.
     */
    @BindView(R.id.course_detail_viewpager)
    ControlScrollViewPager mCourseDetailViewpager;

    @BindView(R.id.training_detail_retryExam)
    TextView mTrainingDetailRetryExam;
    @BindView(R.id.training_detail_exam)
    TextView mTrainingDetailExam;
    @BindView(R.id.training_detail_questionnaire)
    TextView mTrainingDetailQuestionnaire;
    @BindView(R.id.training_detail_apply_study)
    TextView mTrainingDetailApplyStudy;
    @BindView(R.id.training_detail_add_agenda)
    TextView mTrainingDetailAddAgenda;
    @BindView(R.id.training_detail_cancel_apply)
    TextView mTrainingDetailCancelApply;
    /**
     * Question input card, shown only on page index 3 (the question tab) in place of the bottom
     * action bar.
     */
    @BindView(R.id.training_detail_bottom_input)
    LCardView mTrainingDetailBottomInput;
    @BindView(R.id.training_detail_sign_tv)
    TextView mTrainingDetailSignTv;

    @BindView(R.id.course_detail_video_group)
    LinearLayout mCourseDetailVideoGroup;
    @BindView(R.id.course_detail_video_title_guider)
    TextView mCourseDetailVideoTitleGuider;
    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.alivideo_player_video_waterbg_quanping)
    TextView mAlivideoPlayerVideoWaterbgQuan;
    @BindView(R.id.alivideo_player_video_waterbg)
    TextView mAlivideoPlayerVideoWaterbg;
    @BindView(R.id.course_detail_cover)
    ImageView mCourseDetailCover;
    /**
     * Container for all bottom action buttons. Its visibility follows hasBottomActions, the
     * current page and the joined state.
     */
    @BindView(R.id.detail_bottom_parent)
    FrameLayout mDetailBottomParent;
    @BindView(R.id.training_detail_single_add_agenda)
    TextView mTrainingDetailSingleAddAgenda;

    @BindView(R.id.course_detail_parent)
    LinearLayout mCourseDetailParent;

    // 我的活动 和 我的课程状态管理类
    private MyActivityPresenter activityPresenter;
    /**
     * Presenters in this activity are created on first use and attached to this activity as their
     * view. Callbacks check the matching presenter for null, so a callback is ignored until that
     * presenter exists.
     */
    private RemoveCoursePresenter coursePresenter;
    // 签到 的确认框
    private ConfirmDialog signInDialog;
    // 未加入学习时返回 的加入学习提示框
    private ConfirmDialog joinDialog;
    // 试学时间到后 的加入学习提示框
    private ConfirmDialog tryStudyDialog;
    // 加入学习/报名 的确认框
    private ConfirmDialog studyDialog;
    // 取消申请 的提醒框
    private ConfirmDialog cancelApplyDialog;
    // 添加/移除议程 的提醒框
    private ConfirmDialog agendaDialog;
    // 删除课程  的提醒框
    private ConfirmDialog removeDialog;

    /**
     * Player settings dialog, built once on first show around the current player instance and
     * reused after that.
     */
    private ScreenModeDialog playerMenuDialog;

    private AddBrowseRecordPresenter browsePresenter;
    private ProblemFragment problemFragment;

    /**
     * One-shot trial timer and its task. Both are set to null by cancelTimers so that a later
     * start builds fresh ones.
     */
    private Timer learningTimer;
    private TimerTask learningTimerTask;

    private AliPlayPresenter aliPlayPresenter;

    private String courseName;
    private String coverUri;
    // 视频播放相关的信息
    private String videoSourceId;
    /**
     * Play state of the current lesson, passed in by startPlayback. "0" or empty makes the first
     * frame report progress, and any value other than "2" makes the end of play report progress.
     */
    private String playState;

    /**
     * Created on the first playVideo call and reused. It fills trackInfos and picks the play URL
     * for a video source id.
     */
    private VideoQualityParser sourceResolver;
    private List<TrackInfo> trackInfos = new ArrayList<>();

    /**
     * Tab fragments in page order. Index 0 is always an IntroduceFragent; indexes 1 to 3 are
     * catalog, evaluation and question only in course mode.
     */
    private List<Fragment> fragments;
    private boolean joined = true;// 是否已经加入学习，true:已加入学习，false:未加入学习。

    public TrainingRepository apiService;
    /**
     * 用于发布一些 RxBus
     */
    public RxBus cacheHelper;

    /**
     * 1 (the default) is a course, 0 a training activity, 2 a department share, as branched on in
     * initViews and getCoverPlaceholder.
     */
    private int courseMode = 1;
    private int courseId = 0;
    private String courseType;
    private boolean toVideo = false;
    private long lessonId = 0;

    /**
     * True when at least one bottom button is visible. The page listener and setJoinedState read
     * it to decide whether the bottom bar shows on the intro page.
     */
    private boolean hasBottomActions = false;

    private ImagePickPopup mediaPicker;
    /**
     * Reply target passed to showMediaPicker. When both keys are empty a submit creates a new
     * question; otherwise it posts a reply to the target they name.
     */
    private String uploadKey1 = "";
    private String uploadKey2 = "";
    private final List<LocalMedia> selectedMedia = new ArrayList<>();
    private ProblemPresenter problemPresenter;
    /**
     * Question or reply text held while images upload, then used by onUploadSuccess.
     */
    private String pendingContent = "";
    private final List<FeedBackCreatPickImgAdapter.PickImgItem> feedbackImages = new ArrayList<>();
    private ConditionDialog loadingDialog;

    private boolean canApply = true;// 是否可报名 在签到后可报名
    private boolean waitlisted = false;// 当前是否处于等待中
    private boolean inAgenda = false;// true:可添加议程，false:可移除议程

    /**
     * Lesson id of the video being played, set by startPlayback and sent with progress and
     * learning events. It is still 0 when readIntentExtras uses it as a default.
     */
    private int currentLessonId2 = 0;

    /**
     * The course mode goes under the "type" key, and readIntentExtras reads it back from there.
     * This intent carries no video or joined extras, so the defaults apply: no jump to video, and
     * joined true.
     */
    public static Intent newIntent(Activity activity, String courseName, int courseMode, String courseType, int courseId) {
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        intent.putExtra("name", courseName);
        intent.putExtra("type", courseMode);
        intent.putExtra("courseType", courseType);
        intent.putExtra("courseId", courseId);
        return intent;
    }

    /**
     * Variant that opens straight onto the catalog tab with a lesson preselected. Passing isJoined
     * false starts the trial timer when the activity reads the extras.
     */
    public static Intent newIntentToVideo(Activity activity, String courseName, int courseMode, String courseType, int courseId, boolean toVideo, long lessonId, boolean isJoined) {
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        intent.putExtra("name", courseName);
        intent.putExtra("type", courseMode);
        intent.putExtra("courseType", courseType);
        intent.putExtra("courseId", courseId);
        intent.putExtra("isToVideo", toVideo);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("isJoined", isJoined);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        //FLAG_SECURE（安全）：对当前窗口设置FLAG_SECURE标志，作用是secure surface不会被显示在非安全的屏幕上。
        //使用FLAG_SECURE，系统将当前窗口所在的Activity当成一个敏感的界面，在AMS中会做相关的检查，
        //如果不满足一定的条件系统还会自动给这个Activity的window设置黑色背景。
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.activity_course_detail;
    }

    @Override
    protected boolean shouldApplyWorkaround() {
        return false;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        StatusBarLayout.applyStatusBarHeight(mCourseDetailVideoTitleGuider, this);
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        // Copies the base class model and rxBus into public fields that the remove and
        // cancel-apply presenters are built with.
        apiService = model;
        cacheHelper = rxBus;
        mCourseDetailImgShare.setVisibility(View.VISIBLE);
        mCourseDetailImgShare.setImageResource(R.mipmap.icon_bar_close);

        // Must run before any fragment is built, because courseMode, courseId, courseType,
        // lessonId and toVideo decide which tabs exist and what they load.
        readIntentExtras();

        // Shows the mode's placeholder until loadCoverImage or playback replaces it.
        mCourseDetailCover.setImageResource(getCoverPlaceholder());

        fragments = new ArrayList<>();
        String[] titles;
        if (courseMode == 2 || courseMode == 0) { // 学培活动详情  或者 部门分享详情
            // Both non-course modes have two tabs, intro and evaluation. Mode 0 uses the training
            // title strings and mode 2 the generic ones.
            titles = new String[]{courseMode == 0 ? getString(R.string.traning_introduce) : getString(R.string.introduce), courseMode == 0 ? getString(R.string.traning_evaluation) : getString(R.string.estimate)};
            fragments.add(new IntroduceFragent(true, courseId, String.valueOf(courseMode)));
            // The evaluation target is "TRAINING_ACTIVITY" for mode 0 and "TRAINING_SHARE" for
            // mode 2. Course mode passes 2 as the last argument instead of 1.
            fragments.add(new EstimateFragment(courseId, courseMode == 0 ? "TRAINING_ACTIVITY" : "TRAINING_SHARE", 1));
            if (mAlivideoPlayerVideo != null) {// 非课程页面不需要播放器，直接销毁
                mAlivideoPlayerVideo.onDestroy();
                mAlivideoPlayerVideo = null;
            }
        } else {//课程
            titles = new String[]{getString(R.string.course_introduce), getString(R.string.course_catalog), getString(R.string.course_evaluation), getString(R.string.course_question)};

            fragments.add(new IntroduceFragent(false, courseId, courseType));

            // The catalog receives the lesson id as a string. setPlayLessonId narrows the long to
            // int, and only when the screen was opened to jump to a video.
            CatalogFragment catalogFragment = new CatalogFragment(courseName, courseId, courseType, String.valueOf(lessonId));
            if (toVideo) {
                catalogFragment.setPlayLessonId((int) lessonId);
            }
            fragments.add(catalogFragment);

            // Maps courseType to the evaluation target. For example "3" gives TRAINING_MOOC, while
            // null or any value besides "1"–"3" falls to TRAINING_COURSEONLINE.
            String targetType = "";
            if (TextUtils.equals("1", courseType)) {
                targetType = "TRAINING_MICROVIDEO";
            } else if (TextUtils.equals("2", courseType)) {
                targetType = "TRAINING_STUDYPLAN";
            } else if (TextUtils.equals("3", courseType)) {
                targetType = "TRAINING_MOOC";
            } else {
                targetType = "TRAINING_COURSEONLINE";
            }
            // Styles the small-screen and full-screen watermark labels with sizes 9 and 12. Only
            // course mode keeps the player they overlay.
            UiHelper.setDateAvatarBackground(this, mAlivideoPlayerVideoWaterbg, 9);
            UiHelper.setDateAvatarBackground(this, mAlivideoPlayerVideoWaterbgQuan, 12);
            fragments.add(new EstimateFragment(courseId, targetType, 2));

            problemFragment = new ProblemFragment(courseName, courseId, courseType);
            fragments.add(problemFragment);
        }
        TabPagerAdapter adapter = new TabPagerAdapter(this, getSupportFragmentManager(), fragments, titles);
        mCourseDetailViewpager.setScanScroll(true);
        mCourseDetailViewpager.setAdapter(adapter);
        // Keeping every page alive means pages are never torn down on swipe, while the activity
        // reaches the catalog, evaluation and intro fragments by list index.
        mCourseDetailViewpager.setOffscreenPageLimit(fragments.size());
        mCourseDetailTablayout.setupWithViewPager(mCourseDetailViewpager);
        // Runs before the tab listener is added, so the first tab's bold style is applied by hand
        // here instead of through onTabSelected.
        selectTab(toVideo);
        mCourseDetailTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabBold(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabBold(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mCourseDetailViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The listener can fire after onDestroy has dropped references, so a missing bar
                // ends handling early.
                if (mDetailBottomParent == null) return;
                // Index 3 exists only in course mode, so the question input can appear only there.
                // On every other page the input is hidden first.
                if (position == 3) {//问问题页面
                    mDetailBottomParent.setVisibility(View.GONE);
                    mTrainingDetailBottomInput.setVisibility(View.VISIBLE);
                } else {
                    mTrainingDetailBottomInput.setVisibility(View.GONE);
                    // On the intro page the bar is shown only once some button is visible; if
                    // hasBottomActions is false its visibility is left as it was. Other pages hide
                    // the bar, except a course not yet joined, which keeps the join button
                    // reachable everywhere.
                    if (position == 0 && hasBottomActions) {
                        mDetailBottomParent.setVisibility(View.VISIBLE);
                    } else if (position != 0) {//课程非简介页面不显示按钮
                        // 没有加入学习时不进行隐藏
                        if (courseMode == 1 && !joined) {
                            mDetailBottomParent.setVisibility(View.VISIBLE);
                        } else {
                            mDetailBottomParent.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * 读取由 newIntent / newIntentToVideo 传入的课程基本参数
     * （名称、模式、课程类型、ID 等）。
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        // With no Intent all fields keep their initial values: mode 1, id 0, joined true.
        if (intent == null) return;
        courseName = intent.getStringExtra("name");
        courseMode = intent.getIntExtra("type", 1);
        courseType = intent.getStringExtra("courseType");
        courseId = intent.getIntExtra("courseId", 0);
        toVideo = intent.getBooleanExtra("isToVideo", false);
        // The default comes from currentLessonId2, which is still 0 at this point, so a missing
        // extra gives lesson 0.
        lessonId = intent.getLongExtra("lessonId", currentLessonId2);
        joined = intent.getBooleanExtra("isJoined", true);
        // Only a course opened as not joined starts the 180 s trial countdown. A missing extra
        // counts as joined, so no timer starts.
        if (!joined) startIdleTimer();
    }

    /**
     * 加载课程封面，按课程模式选择占位图（活动/共享模式用独立资源）来源。
     */
    public void loadCoverImage(String coverUrl) {
        Logger.log("getCourseBaseInfo   coverUrl==" + coverUrl);
        GlideImageLoader glideImageLoader = new GlideImageLoader();
        // The same mode placeholder is passed so that a failed or empty load still shows the right
        // cover.
        glideImageLoader.displayImage(this, coverUrl, mCourseDetailCover, getCoverPlaceholder());
    }

    /**
     * Mode 0 uses the training cover, mode 2 the department-share cover, and every other value,
     * including the default 1, uses the course cover.
     */
    private int getCoverPlaceholder() {
        switch (courseMode) {
            case 0:
                return R.mipmap.training_detail_cover;
            case 2:
                return R.mipmap.depart_share_detail_cover;
            default:
                return R.mipmap.course_detail_cover;
        }
    }

    /**
     * 跳转到视频时选中目录Tab，否则选中第一个Tab
     */
    private void selectTab(boolean toVideo) {
        // Index 1 is the catalog only in course mode; in modes 0 and 2 the same flag would select
        // the evaluation tab.
        int index = toVideo ? 1 : 0;
        mCourseDetailViewpager.setCurrentItem(index);
        TabLayout.Tab tabAt = mCourseDetailTablayout.getTabAt(index);
        if (tabAt != null) {
            setTabBold(tabAt, true);
        }
    }

    /**
     * 点击Tab 重点显示
     *
     * @param tab
     */
    private void setTabBold(TabLayout.Tab tab, boolean isSelect) {
        // Reaches into TabLayout's own view tree: child 0 is the tab strip, each tab view sits at
        // the tab's position, and its child at index 1 is taken as the label TextView. If the
        // layout differs, the cast or null error is caught and only logged, so the tab keeps its
        // old style.
        try {
            LinearLayout childAt = (LinearLayout) mCourseDetailTablayout.getChildAt(0);
            LinearLayout linearLayout = (LinearLayout) childAt.getChildAt(tab.getPosition());
            View childAt1 = linearLayout.getChildAt(1);
            TextView tv = (TextView) childAt1;
            tv.setTextAppearance(this, isSelect ? R.style.TabLayoutTextStyleBold : R.style.TabLayoutTextStyle);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    @Override
    public void onAddRecordSuccess() {
        // Posts a fixed-code EventCenter after the browse record is saved, for other screens
        // listening on EventBus.
        if (browsePresenter != null) {
            EventBus.getDefault().post(new EventCenter(22070501));
        }
    }

    @Override
    public void onAddRecordError(String message) {
        if (browsePresenter != null) {
            Logger.log(message);
        }
    }

    @Override
    public void showActivities(boolean refresh, List<ActivityPageListBean.DataBean.RecordsBean> activityList) {
    }

    @Override
    public void showActivityLoadError(String message) {
        // Failure of the cancel-apply request: closes the shared loading dialog before showing the
        // message.
        if (activityPresenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(this, message);
        }
    }

    @Override
    public void showShareActivities(boolean refresh, List<MyDepartShareActivityListBean.DataBean.RecordsBean> activityList) {
    }

    @Override
    public void showShareLoadError(String message) {
    }

    @Override
    public void showLessonList(LessonListBean lessonListBean) {
    }

    @Override
    public void showLessonListError(String message) {
    }

    @Override
    protected void onDestroy() {
        // The player is released before the presenters are detached, so no player callback reaches
        // a detached presenter.
        if (mAlivideoPlayerVideo != null) {
            mAlivideoPlayerVideo.onDestroy();
            mAlivideoPlayerVideo = null;
        }
        if (browsePresenter != null) browsePresenter.detachView();
        if (problemPresenter != null) problemPresenter.detachView();
        if (coursePresenter != null) coursePresenter.detachView();
        // Stops a pending trial timer so its task can't show a dialog on a destroyed activity.
        cancelTimers();

        if (aliPlayPresenter != null) aliPlayPresenter.detachView();
        if (activityPresenter != null) activityPresenter.detachView();

        if (playerMenuDialog != null) {
            playerMenuDialog.dismiss();
            playerMenuDialog = null;
        }
        if (signInDialog != null) {
            signInDialog.dismiss();
            signInDialog = null;
        }
        if (studyDialog != null) {
            studyDialog.dismiss();
            studyDialog = null;
        }
        if (cancelApplyDialog != null) {
            cancelApplyDialog.dismiss();
            cancelApplyDialog = null;
        }
        // Drops the fragment list. Methods that use it, such as updateCatalogItem, check for null
        // first.
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Also cancels the trial timer here, because finish can run well before onDestroy, for
        // example after a course is removed or the join prompt is declined.
        cancelTimers();
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back in full screen only returns to the small player and consumes the key, so a
            // second back press is needed to leave the screen.
            if (mAlivideoPlayerVideo != null && mAlivideoPlayerVideo.getScreenMode() == AliyunScreenMode.Full) {
                //退出全屏
                mAlivideoPlayerVideo.changeScreenMode(AliyunScreenMode.Small, false);
                updateLayoutForScreenMode(AliyunScreenMode.Small);
                return true;
            }
        }
        // For a course not yet joined, back opens the join prompt instead of closing. Training
        // activities and shares (mode 0 or 2) close normally.
        if (KeyEvent.KEYCODE_BACK == keyCode && courseMode == 1 && !joined) {   // 点击返回
            showJoinDialog();   // 未加入学习时弹框提示
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void updateLayoutForScreenMode(AliyunScreenMode screenMode) {
        // Small mode restores both title bars and the small watermark and clears the window's
        // fullscreen flag. Any other mode hides them, shows the full-screen watermark and sets the
        // flag.
        if (screenMode == AliyunScreenMode.Small) {
            mCourseDetailTitle.setVisibility(View.VISIBLE);
            mCourseDetailVideoTitleGuider.setVisibility(View.VISIBLE);
            mAlivideoPlayerVideoWaterbgQuan.setVisibility(View.GONE);
            mAlivideoPlayerVideoWaterbg.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 清除全屏
        } else {
            mCourseDetailTitle.setVisibility(View.GONE);
            mCourseDetailVideoTitleGuider.setVisibility(View.GONE);
            mAlivideoPlayerVideoWaterbgQuan.setVisibility(View.VISIBLE);
            mAlivideoPlayerVideoWaterbg.setVisibility(View.GONE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏
        }
    }

    /**
     * Applies the level to both the player and the window. Without a player, as in modes 0 and 2,
     * neither changes.
     */
    public void setScreenBrightnessValue(int value) {
        if (mAlivideoPlayerVideo != null) {
            mAlivideoPlayerVideo.setScreenBrightness(value);
            applyScreenBrightness(value);
        }
    }

    private void applyScreenBrightness(int value) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Converts a 0–255 level to the window's 0.0–1.0 scale; for example 128 becomes 128 / 255
        // ≈ 0.502.
        lp.screenBrightness = value / 255.0f;
        window.setAttributes(lp);
    }

    public void showPlayerMenu() {
        // ClickFilter drops rapid repeat taps, so a double tap can't stack two menus.
        if (!ClickFilter.isValidClick()) return;
        if (playerMenuDialog == null) {
            PlayerSettingsController settingsController = new PlayerSettingsController(this, mAlivideoPlayerVideo);
            playerMenuDialog = settingsController.createMoreDialog();
        }
        playerMenuDialog.show();
    }

    /**
     * Joined hides the enter-study button and shows delete; not joined does the reverse. The
     * catalog and evaluation fragments are told the same state.
     */
    public void setJoinedState(boolean joined) {
        this.joined = joined;
        mCourseDetailEnterStudy.setVisibility(joined ? View.GONE : View.VISIBLE);
        mCourseDetailImgDelect.setVisibility(joined ? View.VISIBLE : View.GONE);
        // The casts assume course layout, where index 1 is CatalogFragment and index 2
        // EstimateFragment. In modes 0 and 2 index 1 is an EstimateFragment, so the cast throws
        // and is only logged.
        try {
            ((CatalogFragment) fragments.get(1)).setAddStatus(joined);
            ((EstimateFragment) fragments.get(2)).setJoined(joined);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }

        // Always marks the bar as having actions, since the enter-study or delete control now
        // counts as one.
        hasBottomActions = true;
        int currentItem = mCourseDetailViewpager.getCurrentItem();
        if (joined) {
            // Matches the page listener. Joined shows the bar only on the intro page; not joined
            // shows it on every page.
            mDetailBottomParent.setVisibility(currentItem == 0 ? View.VISIBLE : View.GONE);
        } else {
            mDetailBottomParent.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Resets hasBottomActions first. An updateCancelApplyButton, updateExamButtons or
     * updateSignInButton call made before this one therefore loses its effect on the flag, so this
     * method has to be the first of the bottom-bar updates.
     */
    public void updateApplyButtons(String operationType, boolean waitlisted, boolean canAddToAgenda, boolean canRemoveFromAgenda) {
        hasBottomActions = false;
        this.waitlisted = waitlisted;
        if (TextUtils.equals("need_apply", operationType)) {//需要报名
            mTrainingDetailApplyStudy.setBackgroundResource(R.drawable.ractange_yellow_apply_20dp);
            // waitlisted also changes the study dialog's message: outside course mode it asks to
            // stand by instead of to apply.
            mTrainingDetailApplyStudy.setText(getString(waitlisted ? R.string.waitlist : R.string.apply));
            mTrainingDetailApplyStudy.setVisibility(View.VISIBLE);
            hasBottomActions = true;
            // canApply true sends clicks on this button to the study dialog rather than to the
            // sign-in dialog.
            canApply = true;
            // If both agenda flags are true, adding wins. inAgenda = true means the next agenda
            // click asks to add; false means it asks to remove.
            if (canAddToAgenda) {  // 可添加到议程中
                inAgenda = true;
                mTrainingDetailAddAgenda.setVisibility(View.VISIBLE);
                mTrainingDetailAddAgenda.setText(getString(R.string.add_an_agenda));
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_agenda_add);
                if (drawable != null) {
                    // setCompoundDrawables draws nothing for a drawable without bounds, so the
                    // bounds are set to the drawable's own minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTrainingDetailAddAgenda.setCompoundDrawables(null, drawable, null, null);
                }
                hasBottomActions = true;
            } else if (canRemoveFromAgenda) {// 可从议程中 移除
                inAgenda = false;
                mTrainingDetailAddAgenda.setVisibility(View.VISIBLE);
                mTrainingDetailAddAgenda.setText(getString(R.string.remove_schedule));
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_agenda_remove);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTrainingDetailAddAgenda.setCompoundDrawables(null, drawable, null, null);
                }
                hasBottomActions = true;
            } else {// 议程类的不显示按钮
                mTrainingDetailAddAgenda.setVisibility(View.GONE);
            }
        } else {//不需要报名
            // With no application needed, mode 2 leaves the single agenda button untouched and
            // only the apply button is hidden. Other modes show the standalone agenda button
            // instead of the two-button pair.
            if (courseMode != 2) {
                if (canAddToAgenda) {  // 可添加到议程中
                    inAgenda = true;
                    mTrainingDetailSingleAddAgenda.setVisibility(View.VISIBLE);
                    mTrainingDetailSingleAddAgenda.setText(getString(R.string.add_an_agenda));
                    mTrainingDetailSingleAddAgenda.setTextColor(ContextCompat.getColor(this, R.color.blue_3e));
                    mTrainingDetailSingleAddAgenda.setBackgroundResource(R.drawable.ractange_blue_slid_20dp);
                    hasBottomActions = true;
                } else if (canRemoveFromAgenda) {// 可从议程中 移除
                    inAgenda = false;
                    mTrainingDetailSingleAddAgenda.setVisibility(View.VISIBLE);
                    mTrainingDetailSingleAddAgenda.setText(getString(R.string.remove_schedule));
                    mTrainingDetailSingleAddAgenda.setTextColor(ContextCompat.getColor(this, R.color.gray_606));
                    mTrainingDetailSingleAddAgenda.setBackgroundResource(R.drawable.ractange_dark_slid_20dp);
                    hasBottomActions = true;
                } else {
                    mTrainingDetailSingleAddAgenda.setVisibility(View.GONE);
                }
            }
            mTrainingDetailApplyStudy.setVisibility(View.GONE);
        }
    }

    /**
     * Used when signing in comes before applying. It does not reset hasBottomActions, so it adds
     * to whatever earlier updates set.
     */
    public void updateSignInApplyButtons(boolean canAddToAgenda, boolean canRemoveFromAgenda, boolean isCourseOnlineSignIn) {
        if (isCourseOnlineSignIn) { // 需要签到
            mTrainingDetailSingleAddAgenda.setVisibility(View.GONE);
            mTrainingDetailApplyStudy.setBackgroundResource(R.drawable.ractange_blue_asign_20dp);
            // The apply button is reused as a sign-in button, and canApply false sends its clicks
            // to the sign-in dialog until a later updateApplyButtons sets canApply back to true.
            mTrainingDetailApplyStudy.setText(getString(R.string.sign_in));
            mTrainingDetailApplyStudy.setVisibility(View.VISIBLE);
            hasBottomActions = true;
            canApply = false;
            if (canAddToAgenda) {  // 可添加到议程中
                inAgenda = true;
                mTrainingDetailAddAgenda.setVisibility(View.VISIBLE);
                mTrainingDetailAddAgenda.setText(getString(R.string.add_an_agenda));
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_agenda_add);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTrainingDetailAddAgenda.setCompoundDrawables(null, drawable, null, null);
                }
                hasBottomActions = true;
            } else if (canRemoveFromAgenda) {// 可从议程中 移除
                inAgenda = false;
                mTrainingDetailAddAgenda.setVisibility(View.VISIBLE);
                mTrainingDetailAddAgenda.setText(getString(R.string.remove_schedule));
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_agenda_remove);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTrainingDetailAddAgenda.setCompoundDrawables(null, drawable, null, null);
                }
                hasBottomActions = true;
            } else {
                mTrainingDetailAddAgenda.setVisibility(View.GONE);
            }
        } else {// 不需要签到 第一个添加议程文本框需要隐藏
            mTrainingDetailAddAgenda.setVisibility(View.GONE);
            if (canAddToAgenda) {  // 可添加到议程中
                inAgenda = true;
                mTrainingDetailSingleAddAgenda.setVisibility(View.VISIBLE);
                mTrainingDetailSingleAddAgenda.setText(getString(R.string.add_an_agenda));
                mTrainingDetailSingleAddAgenda.setTextColor(ContextCompat.getColor(this, R.color.blue_3e));
                mTrainingDetailSingleAddAgenda.setBackgroundResource(R.drawable.ractange_blue_slid_20dp);
                hasBottomActions = true;
            } else if (canRemoveFromAgenda) {// 可从议程中 移除
                inAgenda = false;
                mTrainingDetailSingleAddAgenda.setVisibility(View.VISIBLE);
                mTrainingDetailSingleAddAgenda.setText(getString(R.string.remove_schedule));
                mTrainingDetailSingleAddAgenda.setTextColor(ContextCompat.getColor(this, R.color.gray_606));
                mTrainingDetailSingleAddAgenda.setBackgroundResource(R.drawable.ractange_dark_slid_20dp);
                hasBottomActions = true;
            } else {
                mTrainingDetailSingleAddAgenda.setVisibility(View.GONE);
            }
            mTrainingDetailApplyStudy.setVisibility(View.GONE);
        }
    }

    public void updateCancelApplyButton(boolean canCancel) {
        if (canCancel) {
            mTrainingDetailCancelApply.setVisibility(View.VISIBLE);
            hasBottomActions = true;
        } else {
            mTrainingDetailCancelApply.setVisibility(View.GONE);
        }
    }

    /**
     * "need_exam" shows the exam button with its layout style and opens the exam by exam id.
     * "see_exam" restyles it grey and opens the result by record id. Any other value hides it. A
     * null id leaves any earlier click listener in place.
     */
    public void updateExamButtons(String operateType, Integer eamId, Integer recordId, boolean poExamBool) {
        if (TextUtils.equals("need_exam", operateType)) {
            hasBottomActions = true;
            mTrainingDetailExam.setVisibility(View.VISIBLE);
            if (eamId != null) {
                mTrainingDetailExam.setOnClickListener((view) -> {
                    openExamPage(eamId, view);
                });
            }
        } else if (TextUtils.equals("see_exam", operateType)) {
            hasBottomActions = true;
            mTrainingDetailExam.setTextColor(ContextCompat.getColor(this, R.color.training_gray_tv));
            mTrainingDetailExam.setBackgroundResource(R.drawable.ractange_dark_slid_20dp);
            mTrainingDetailExam.setText(getString(R.string.view_exam));
            mTrainingDetailExam.setVisibility(View.VISIBLE);
            if (recordId != null) {
                mTrainingDetailExam.setOnClickListener((view) -> {
                    openExamResultPage(recordId, view);
                });
            }
        } else {
            mTrainingDetailExam.setVisibility(View.GONE);
        }
        // The retry button depends only on poExamBool, and it opens the exam id the same way as
        // the first attempt.
        if (poExamBool) {
            hasBottomActions = true;
            mTrainingDetailRetryExam.setVisibility(View.VISIBLE);
            if (eamId != null) {
                mTrainingDetailRetryExam.setOnClickListener((view) -> {
                    openRetryExamPage(eamId, view);
                });
            }
        } else {
            mTrainingDetailRetryExam.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as updateExamButtons: "need_questionnaire" opens by questionnaire id and
     * "see_questionnaire" opens the result by record id. This is the only update method that
     * finally applies hasBottomActions to the bar, so it has to run after the other bottom-bar
     * updates.
     */
    public void updateQuestionnaireButtons(String operationType, Integer examId, Integer recordId) {
        if (TextUtils.equals("need_questionnaire", operationType)) {
            hasBottomActions = true;
            mTrainingDetailQuestionnaire.setVisibility(View.VISIBLE);
            if (examId != null) {
                mTrainingDetailQuestionnaire.setOnClickListener((view) -> {
                    openQuestionnairePage(examId, view);
                });
            }
        } else if (TextUtils.equals("see_questionnaire", operationType)) {
            hasBottomActions = true;
            mTrainingDetailQuestionnaire.setTextColor(ContextCompat.getColor(this, R.color.training_gray_tv));
            mTrainingDetailQuestionnaire.setBackgroundResource(R.drawable.ractange_dark_slid_20dp);
            mTrainingDetailQuestionnaire.setText(getString(R.string.view_question));
            mTrainingDetailQuestionnaire.setVisibility(View.VISIBLE);
            if (recordId != null) {
                mTrainingDetailQuestionnaire.setOnClickListener((view) -> {
                    openQuestionResultPage(recordId, view);
                });
            }
        } else {
            mTrainingDetailQuestionnaire.setVisibility(View.GONE);
        }

        // For example, if updateApplyButtons found nothing to show and every later update hid its
        // button, the flag stays false and the whole bar is hidden.
        mDetailBottomParent.setVisibility(hasBottomActions ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefreshDone() {
        // Success of the cancel-apply request started by loadActivityData. Shows a confirmation
        // and posts a fixed-code event so other screens can refresh.
        if (activityPresenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            ToastUtils.getInstance().showResultWithMessage(this, true, getString(R.string.cancel_succeed));
            EventBus.getDefault().post(new EventCenter(20110904));
        }
    }

    /**
     * End of playback. For a course not yet joined, a learning-end event is sent with the current
     * time. Progress is reported with completion true unless playState is "2"; for example "1" or
     * an empty state is reported.
     */
    public void onPlayerStopped() {
        if (mAlivideoPlayerVideo != null) {
            mAlivideoPlayerVideo.onPlayCompleted();
        }
        if (!joined) {
            String endTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
            sendLearningEvent(currentLessonId2, "2", "", endTime);
        }
        if (aliPlayPresenter != null && !TextUtils.equals("2", playState)) {
            aliPlayPresenter.updateLessonProgress(currentLessonId2, true);
        }
    }

    @Override
    public void onProcessUpdated(boolean bool) {
        if (aliPlayPresenter != null) {
            EventBus.getDefault().post(new EventCenter(112601));
        }
    }

    @Override
    public void showProcessError(String msg) {
        if (aliPlayPresenter != null) {
            Logger.log(msg);
        }
    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> list) {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> list) {

    }

    @Override
    public void onDataLoadFailed() {

    }

    @Override
    public void onStudentCreated() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onFinish() {

    }

    public void showNetworkError() {
        ErrorInfo errorInfo = ErrorInfo.UnConnectInternet;
    }

    public void setOnlineState(boolean bool) {
        ErrorInfo errorInfo = ErrorInfo.Normal;
    }

    /**
     * Forwards a finished-lesson update to the catalog. The instanceof check makes this do nothing
     * in modes 0 and 2, where index 1 is an evaluation fragment.
     */
    public void updateCatalogItem(int chapterPosition, int sectionPosition, int lessonPosition, String lessonProcess) {
        if (fragments == null) return;
        if (fragments.size() > 1) {
            Fragment fragment = fragments.get(1);
            if (fragment instanceof CatalogFragment) {
                CatalogFragment catalogFragment = (CatalogFragment) fragment;
                catalogFragment.updateFinishDetail(chapterPosition, sectionPosition, lessonPosition, lessonProcess);
            }
        }
    }

    public void updateCatalogFragment(int courseMode) {
        if (fragments == null) return;
        // Only the four-tab course layout has a catalog at index 1.
        if (fragments.size() == 4) {
            Fragment fragment = fragments.get(1);
            if (fragment instanceof CatalogFragment) {
                CatalogFragment catalogFragment = (CatalogFragment) fragment;
                catalogFragment.onPageChanged(courseMode);
            }
        }
    }

    /**
     * A new question was saved. The picked images and reply keys are cleared so the next open
     * starts a fresh question, and the counts are zeroed so the item can be shown at once without
     * a reload.
     */
    @Override
    public void onAddProblemSucceed(CoureseProblemListBean.DataBean.RecordsBean recordsBean) {
        if (problemPresenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            resetPickedMedia();
            if (problemFragment != null) {
                // 点击发送后立即成功显示
                recordsBean.setReplyCount(0);
                recordsBean.setPraiseCount(0);
                problemFragment.addProblem(recordsBean);
            }
            // true shows the wait-for-reply text, which closes by itself after one second.
            showCommentLoading(true);
        }
    }

    @Override
    public void onAddProblemFailed(String message) {
        if (problemPresenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(this, message);
        }
    }

    @Override
    public void onAddReplySucceed(CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean replyVos) {
        if (problemPresenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            // Clearing the keys here means the next bottom-input tap starts a new question rather
            // than another reply.
            resetPickedMedia();
            // 未点赞，点击发送后立即成功显示数量
            replyVos.setPraiseCount(0);
            if (problemFragment != null) problemFragment.addReply(replyVos);
            showCommentLoading(false);
        }
    }

    @Override
    public void onAddReplyFailed(String message) {
        if (problemPresenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(this, message);
        }
    }

    /**
     * Second step of a submit that had images. submitComment stored the text in pendingContent,
     * and the uploaded URLs are now attached. Empty keys create a question; otherwise a reply goes
     * to the key pair.
     */
    @Override
    public void onUploadSuccess(List<String> urlList) {
        if (problemPresenter != null) {
            if (TextUtils.isEmpty(uploadKey1) && TextUtils.isEmpty(uploadKey2)) {
                problemPresenter.addProblem(String.valueOf(courseId), courseType, pendingContent, urlList);
            } else {
                problemPresenter.addProblemReply(uploadKey1, uploadKey2, pendingContent, urlList);
            }
        }
    }

    @Override
    public void onUploadJsonSuccess(String json) {
    }

    @Override
    public void onUploadError(String message) {
        // Upload failure: closes the loading dialog shown by submitComment. The picked images and
        // pendingContent are kept, so a resubmit can reuse them.
        if (problemPresenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(this, message);
        }
    }

    @Override
    public void showEvaluationError(String msg) {

    }

    @Override
    public void onEvaluationAdded() {
        if (aliPlayPresenter != null) {
            EventBus.getDefault().post(new EventCenter(120301));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lifecycle calls are forwarded to the player only when it exists, that is, in course
        // mode.
        if (mAlivideoPlayerVideo != null) {
            mAlivideoPlayerVideo.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAlivideoPlayerVideo != null) {
            mAlivideoPlayerVideo.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAlivideoPlayerVideo != null) {
            mAlivideoPlayerVideo.onStop();
        }
    }

    /**
     * Entry point for playing a lesson. The playback presenter is created on first use; then the
     * cover is swapped for the player, the source details are stored for playVideo and the
     * listeners, and the player is configured.
     */
    public void startPlayback(String coverUri, String videoSourceId, String playState, int lessonId) {
        if (aliPlayPresenter == null) {
            aliPlayPresenter = new AliPlayPresenter(model, rxBus);
            aliPlayPresenter.attachView(this);
        }
        mCourseDetailCover.setVisibility(View.GONE);
        mAlivideoPlayerVideoWaterbg.setVisibility(View.VISIBLE);
        mAlivideoPlayerVideo.setVisibility(View.VISIBLE);
        mAlivideoPlayerVideo.onShow();
        mCourseDetailVideoGroup.setVisibility(View.VISIBLE);
        // Switches the status bar to light icons over the video area.
        StatusBarUtils.setStatusBarDarkMode(CourseDetailActivity.this, false);
        this.coverUri = coverUri;
        this.videoSourceId = videoSourceId;
        this.playState = playState;
        this.currentLessonId2 = lessonId;
        playVideo();
    }

    public void stopPlayback() {
        // Reverses the view swap in startPlayback, bringing back the cover. Without a player
        // nothing changes.
        if (mAlivideoPlayerVideo != null) { // 停止播放时展示封面图
            mCourseDetailCover.setVisibility(View.VISIBLE);
            mAlivideoPlayerVideoWaterbg.setVisibility(View.GONE);
            mAlivideoPlayerVideo.setVisibility(View.GONE);
            mAlivideoPlayerVideo.onHide();
            mCourseDetailVideoGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 填充轨道链表 + 设置默认清晰度。
     */
    private void playVideo() {
        // fillTrackList fills trackInfos from the source id, and pickVideoUrl gives the URL to
        // play. An empty URL shows a no-resource message and leaves the player unconfigured.
        if (sourceResolver == null) sourceResolver = new VideoQualityParser();
        sourceResolver.fillTrackList(videoSourceId, trackInfos);

        UrlSource urlSource = new UrlSource();
        String playUrl = sourceResolver.pickVideoUrl(videoSourceId);

        if (TextUtils.isEmpty(playUrl)) {
            b_2.d(this, getString(R.string.no_course_resourse));
        } else {
            urlSource.setUri(playUrl);
            // Listeners are rebound on every play, so they always refer to this activity and to
            // the latest lessonId and playState fields.
            bindPlayerListeners();
            mAlivideoPlayerVideo.setTrackInfoList(trackInfos, sourceResolver.getSelectedQuality());
            mAlivideoPlayerVideo.setKeepScreenOn(true);
            mAlivideoPlayerVideo.setDanmakuAlpha(100);
            mAlivideoPlayerVideo.setEnableHardwareDecoder(false);
            mAlivideoPlayerVideo.setLocalSource(urlSource); // 设置播放资源
            Logger.log("setCoverUri  selectDirectoryTree uri=" + coverUri);
            if (!TextUtils.isEmpty(coverUri)) {
                mAlivideoPlayerVideo.setCoverUri(coverUri); // 设置视频封面图片路径
            }
            // The source and cover are loaded but playback waits for the user. The first-frame
            // listener therefore fires only after the user starts the video.
            mAlivideoPlayerVideo.setAutoPlay(false);    // 不自动播放视频
        }
    }

    /**
     * 设置播放器的各类监听
     */
    private void bindPlayerListeners() {
        // Each listener object receives this activity and calls back into its public methods, such
        // as updateLayoutForScreenMode, setScreenBrightnessValue and showPlayerMenu.
        mAlivideoPlayerVideo.setNetConnectedListener(new NetConnectedListener(this));
        mAlivideoPlayerVideo.setOnCompletionListener(new PlayerCompletionListener(this));
        mAlivideoPlayerVideo.setOnFirstFrameStartListener(() -> onVideoFirstFrame());
        mAlivideoPlayerVideo.setOrientationChangeListener(new ScreenModeListener(this));
        mAlivideoPlayerVideo.setOnShowMoreClickListener(new ShowMoreClickListener(this));
        mAlivideoPlayerVideo.setOnScreenBrightness(new ScreenBrightnessListener(this));
        mAlivideoPlayerVideo.setSourceVideoPlayerStateChangedListener(new PlayerStateListener(this));
    }

    /**
     * The course was removed from the user's list: a fixed-code event is posted and the screen
     * closes, which also cancels the trial timer.
     */
    @Override
    public void onRemoveSuccess() {
        if (coursePresenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            EventBus.getDefault().post(new EventCenter(20110501));
            b_2.d(this, getString(R.string.successful_operation));
            finish();
        }
    }

    @Override
    public void showRemoveError(String message) {
        if (coursePresenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(this, message);
        }
    }

    @Override
    public void showStudentCreateError(String msg) {
        if (aliPlayPresenter != null) {
            Logger.log(msg);
        }
    }

    /**
     * 视频首帧开始播放：已加入学习时更新进度，未加入学习时发送开始学习事件
     */
    private void onVideoFirstFrame() {
        // For a joined course, progress is reported with completion false only when playState is
        // "0" or empty, and createStudent runs for every first frame. A course not yet joined only
        // sends a start event.
        if (joined) {   // 已加入学习
            if (TextUtils.equals("0", playState) || TextUtils.isEmpty(playState)) {
                if (aliPlayPresenter != null) {
                    aliPlayPresenter.updateLessonProgress(currentLessonId2, false);
                }
            }
            if (aliPlayPresenter != null) aliPlayPresenter.createStudent(currentLessonId2);
        } else { // 未加入学习
            String startTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
            sendLearningEvent(currentLessonId2, "1", startTime, "");
        }
        // A browse record is added every time a video reaches its first frame, joined or not.
        recordBrowse();
    }

    /**
     * 未加入学习时，发送学习开始/结束的事件
     */
    private void sendLearningEvent(int lessonId, String learningState, String startTime, String endTime) {
        // Repeats the joined check, so callers can call this without checking first. All values
        // are strings; for example a start sends lessonId "0" if no lesson was set, learningState
        // "1", startTime "yyyy-MM-dd HH:mm:ss" and endTime "".
        if (!joined) {//未加入学习
            EventCenter center = new EventCenter(22051101);
            HashMap<String, Object> param = new HashMap<>();
            param.put("lessonId", String.valueOf(lessonId));
            param.put("learningState", learningState);// 1：开始学习，2：结束学习
            param.put("startTime", startTime);// 开始学习时传
            param.put("endTime", endTime);// 结束学习时传
            center.setData(param);
            EventBus.getDefault().post(center);
        }
    }

    /**
     * 删除 课程
     */
    private void showRemoveDialog() {
        // Built once and reused. Its message and buttons never change.
        if (removeDialog == null) {
            removeDialog = new ConfirmDialog(this, false);
            removeDialog.setMessage(getString(R.string.to_remove_dialogtv));
            removeDialog.setYesButton(getString(R.string.sure), () -> confirmRemove());
            removeDialog.setNoButton(getString(R.string.cancel), () -> cancelRemove());
        }
        if (removeDialog != null) removeDialog.show();
    }

    private void cancelRemove() {
        removeDialog.dismiss();
    }

    private void confirmRemove() {
        // The request is sent before the dialog closes. The result arrives in onRemoveSuccess or
        // showRemoveError.
        loadLearningData();
        removeDialog.dismiss();
    }

    /**
     * Removes this course from the user's list through RemoveCoursePresenter, after showing the
     * shared loading dialog that both result callbacks dismiss.
     */
    private void loadLearningData() {
        if (coursePresenter == null) {
            coursePresenter = new RemoveCoursePresenter(apiService, cacheHelper);
            // 将Model和View扔到mPresenter里面去，以便在mPresenter里面使用
            coursePresenter.attachView(this);
        }
        // A synchronous exception is only logged.
        try {
            PortalLoadingDialog.getInstance().showLoadingWithMessage(this, getString(R.string.loading));
            coursePresenter.removeCourse(courseId, courseType);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
        Logger.log("selectId=" + courseId);
    }


    /**
     * 加入学习弹框
     */
    private void showJoinDialog() {
        // Shared by the back button and the back key. It is built once and reused.
        if (joinDialog == null) {
            joinDialog = new ConfirmDialog(this, false);
            joinDialog.setMessage(getString(R.string.add_this_courese_to_my_for_credit));
            joinDialog.setYesButton(getString(R.string.join_study), () -> confirmJoinCourse());
            joinDialog.setNoButton(getString(R.string.do_not_join), () -> exitWithoutJoining());
        }
        joinDialog.show();
    }

    /**
     * 确认加入学习
     */
    private void confirmJoinCourse() {
        // No request is made here. It shows the loading dialog and posts a fixed-code event, and
        // the join itself is left to the receivers of that event.
        showLoadingAndNotify();
        joinDialog.dismiss();
    }

    /**
     * 不加入学习，退出页面
     */
    private void exitWithoutJoining() {
        // Posts a fixed-code event before leaving. finish also cancels the trial timer.
        EventBus.getDefault().post(new EventCenter(22051301));
        joinDialog.dismiss();
        finish();
    }

    private void showLoadingAndNotify() {
        PortalLoadingDialog.getInstance().showLoading(this);
        EventBus.getDefault().post(new EventCenter(22051201));  // 加入学习记录通知其他页面
    }

    /**
     * 试学定时到时后，在主线程提示加入学习并取消定时器
     */
    private void onLearningTimeout() {
        // Runs on the Timer's background thread, so the dialog work is posted to the UI thread.
        // The learningTimer check makes a task that fires after cancelTimers do nothing.
        // Cancelling here makes the prompt fire once.
        if (learningTimer != null) {
            runOnUiThread(() -> checkForegroundAndPrompt());
            cancelTimers();
        }
    }

    /**
     * 取消定时器，清空定时器
     */
    private void cancelTimers() {
        // purge drops cancelled tasks from the queue. Nulling both fields lets startIdleTimer
        // build a new pair.
        if (learningTimer != null) {
            learningTimer.cancel();
            learningTimer.purge();
            learningTimer = null;
        }

        if (learningTimerTask != null) {
            learningTimerTask.cancel();
            learningTimerTask = null;
        }
    }

    /**
     * 启动 3 分钟定时器，用于提示用户加入学习。
     */
    private void startIdleTimer() {
        // A task that has been cancelled can't be scheduled again. This method is only called from
        // readIntentExtras, when both fields are still null.
        if (learningTimer == null) learningTimer = new Timer();
        if (learningTimerTask == null) {
            learningTimerTask = new TimerTask() {
                @Override
                public void run() {
                    onLearningTimeout();
                }
            };
        }
        // One-shot delay of 180 000 ms, which is 3 minutes, with no repeat period.
        learningTimer.schedule(learningTimerTask, 180000); // 180 s
    }

    /**
     * 是否显示课程提醒加入
     */
    private void checkForegroundAndPrompt() {
        // Checks joined again, because the user may have joined during the three minutes. When
        // this screen is not on top, a fixed-code event is posted instead of a dialog so another
        // screen can react.
        if (!joined) {
            boolean foreground = UiHelper.isActivityOnTop(this);
            if (foreground) {
                showTryStudyDialog();   // 单个页面展示
            } else {    // 多应用中
                EventBus.getDefault().post(new EventCenter(22051302));
            }
            Logger.log("CourseDetailActivity   foreground==" + foreground);
        }
    }

    /**
     * 试学时间到后提示加入学习（加入学习弹框未显示时）
     */
    private void showTryStudyDialog() {
        // Skipped while the back-press join prompt is already showing, so two join prompts never
        // stack.
        if (joinDialog == null || !joinDialog.isShowing()) {
            if (tryStudyDialog == null) {
                tryStudyDialog = new ConfirmDialog(this, false);
                tryStudyDialog.setMessage(getString(R.string.try_desc));
                tryStudyDialog.setYesButton(getString(R.string.join_study), () -> confirmJoinStudy());
                tryStudyDialog.setNoButton(getString(R.string.do_not_join), () -> dismissTryStudy());
            }
            tryStudyDialog.show();
        }
    }

    /**
     * 确认加入学习计划
     */
    private void confirmJoinStudy() {
        // Same path as confirmJoinCourse: it shows the loading dialog and posts the join event,
        // but stays on the screen.
        showLoadingAndNotify();
        tryStudyDialog.dismiss();
    }

    /**
     * 请勿加入
     */
    private void dismissTryStudy() {
        tryStudyDialog.dismiss();
    }

    /**
     * 视频开始播放时，对该课程记录一次浏览记录
     */
    public void recordBrowse() {
        // Created on first use and reattached whenever it is not attached to a view, so a record
        // can still be sent after a detach.
        if (browsePresenter == null) {
            browsePresenter = new AddBrowseRecordPresenter(model, rxBus);
        }
        if (!browsePresenter.isViewAttached()) {
            browsePresenter.attachView(this);
        }
        browsePresenter.addBrowseRecord(courseId, courseType);
    }

    public void updateSignInButton(String operateType) {
        // Shows the separate sign-in label for "need_signIn"; any other value hides it. Like
        // updateExamButtons, it only sets hasBottomActions and does not apply it.
        if (TextUtils.equals(operateType, "need_signIn")) {
            mTrainingDetailSignTv.setVisibility(View.VISIBLE);
            hasBottomActions = true;
        } else {
            mTrainingDetailSignTv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.course_detail_img_back, R.id.course_detail_enter_study, R.id.course_detail_share, R.id.course_detail_concern, R.id.training_detail_apply_study,
            R.id.training_detail_sign_tv, R.id.training_detail_cancel_apply, R.id.course_detail_img_delect, R.id.training_detail_add_agenda, R.id.training_detail_single_add_agenda, R.id.course_detail_img_share, R.id.training_detail_bottom_input})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // 返回按钮 退出页面
            case R.id.course_detail_img_back:
                // Back is throttled and follows the same rule as the back key: a not-yet-joined
                // course prompts to join, and anything else closes.
                if (!ClickFilter.isValidClick()) return;
                if (courseMode == 1 && !joined) {   // 点击返回
                    showJoinDialog();   // 未加入学习时弹框提示
                } else {
                    finish();
                }
                break;
            // 加入学习
            case R.id.course_detail_enter_study:
            // Enter-study and apply share one handler. While canApply is false (set by the sign-in
            // variant of the bar), the tap opens sign-in first.
            case R.id.training_detail_apply_study:
                if(canApply){//签到后可以报名，再弹报名框
                    showStudyDialog();
                }else {
                    showSignInDialog();
                }
                break;
            // initViews gives this button the close icon, and a tap calls finishOthers from the
            // base activity.
            case R.id.course_detail_img_share:
                finishOthers();
                break;
            case R.id.course_detail_img_delect:
                showRemoveDialog();
                break;
            case R.id.training_detail_cancel_apply:
                showCancelApplyDialog();
                break;
            case R.id.training_detail_sign_tv:
                showSignInDialog();
                break;
            case R.id.training_detail_add_agenda:
            case R.id.training_detail_single_add_agenda:
                showAgendaDialog();
                break;
            case R.id.training_detail_bottom_input:
                if (!ClickFilter.isValidClick()) return;
                // Empty keys open the picker for a new question on the course rather than a reply.
                showMediaPicker("", "", "");
                break;
        }
    }

    private void showStudyDialog() {
        if (studyDialog == null) {
            studyDialog = new ConfirmDialog(this, false);
            studyDialog.setYesButton(getString(R.string.sure), () -> confirmStudyDialog());
            studyDialog.setNoButton(getString(R.string.cancel), () -> cancelStudyDialog());
        }
        if (studyDialog != null) {
            // The message is chosen on each show: mode 1 asks to join study, while other modes ask
            // to stand by when waitlisted or to apply otherwise. For example mode 0 with
            // waitlisted true shows sure_to_standby.
            studyDialog.setMessage(getString(courseMode == 1 ? R.string.sure_join_study : waitlisted ? R.string.sure_to_standby : R.string.sure_apply));
            studyDialog.show();
        }
    }

    private void confirmStudyDialog() {
        // Action 0 passes the apply or join tap to the intro fragment, which makes the request.
        notifyIntroduceFragment(0);
        studyDialog.dismiss();
    }

    private void cancelStudyDialog() {
        studyDialog.dismiss();
    }

    /**
     * Passes a confirmed action to the intro fragment: 0 apply, 1 sign in, 2 agenda. Any other
     * code is ignored. Index 0 holds an IntroduceFragent in every mode.
     */
    private void notifyIntroduceFragment(int i) {
        if (fragments != null && fragments.size() > 0) {
            Fragment fra = fragments.get(0);
            if (fra instanceof IntroduceFragent) {
                IntroduceFragent fragent = (IntroduceFragent) fra;
                switch (i) {
                    case 0:
                        fragent.onApplyClick();
                        break;
                    case 1:
                        fragent.signIn();
                        break;
                    case 2:
                        fragent.onAgendaClick();
                        break;
                }
            }
        }
    }

    private void showCancelApplyDialog() {
        if (cancelApplyDialog == null) {
            cancelApplyDialog = new ConfirmDialog(this, false);
            cancelApplyDialog.setMessage(getString(R.string.cancel_apply_text));
            cancelApplyDialog.setYesButton(getString(R.string.sure), () -> confirmCancelApply());
            cancelApplyDialog.setNoButton(getString(R.string.cancel), () -> dismissCancelApplyDialog());
        }
        if (cancelApplyDialog != null) {
            cancelApplyDialog.show();
        }
    }

    private void dismissCancelApplyDialog() {
        cancelApplyDialog.dismiss();
    }

    private void confirmCancelApply() {
        // Sends the cancel-apply request through MyActivityPresenter. The result arrives in
        // onRefreshDone or showActivityLoadError.
        loadActivityData();
        cancelApplyDialog.dismiss();
    }

    /**
     * Creates the presenter on first use and shows the shared loading dialog before the request. A
     * synchronous exception is only logged.
     */
    private void loadActivityData() {
        if (activityPresenter == null) {
            activityPresenter = new MyActivityPresenter(apiService, cacheHelper);
            // 将Model和View扔到mPresenter里面去，以便在mPresenter里面使用
            activityPresenter.attachView(this);
        }
        try {
            PortalLoadingDialog.getInstance().showLoadingWithMessage(this, getString(R.string.loading));
            activityPresenter.cancelApplyActivity(courseId);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    private void showSignInDialog() {
        if (signInDialog == null) {
            signInDialog = new ConfirmDialog(this, false);
            signInDialog.setMessage(getString(R.string.sure_sign_in));
            signInDialog.setYesButton(getString(R.string.sure), () -> confirmSignIn());
            signInDialog.setNoButton(getString(R.string.cancel), () -> cancelSignIn());
        }
        // Shared by the sign-in label and by the apply button while canApply is false.
        signInDialog.show();
    }

    private void confirmSignIn() {
        notifyIntroduceFragment(1);
        signInDialog.dismiss();
    }

    private void cancelSignIn() {
        signInDialog.dismiss();
    }

    private void showAgendaDialog() {
        if (agendaDialog == null) {
            agendaDialog = new ConfirmDialog(this, false);
        }
        // Message and buttons are reset on every show, because inAgenda can flip between shows.
        // true asks to add, false asks to remove.
        agendaDialog.setMessage(getString(inAgenda ? R.string.sure_to_add_agenda : R.string.sure_to_remove_agenda));
        agendaDialog.setYesButton(getString(R.string.sure), () -> confirmAgenda());
        agendaDialog.setNoButton(getString(R.string.cancel), () -> cancelAgenda());
        agendaDialog.show();
    }

    private void confirmAgenda() {
        notifyIntroduceFragment(2);
        agendaDialog.dismiss();

    }

    private void cancelAgenda() {
        agendaDialog.dismiss();
    }

    private void openExamPage(Integer examId, View view) {
        // Opens the exam in TrainingWebActivity. The courseMode == 2 flag differs between
        // department shares and other modes.
        startActivity(TrainingWebActivity.startIntent(this, false, false, true, true, examId, courseId, true, courseMode == 2, false));
    }

    private void openExamResultPage(Integer examResultId, View view) {
        // Same as openExamPage except the fifth flag is false, and the id is the record id.
        startActivity(TrainingWebActivity.startIntent(this, false, false, true, false, examResultId, courseId, true, courseMode == 2, false));
    }

    private void openRetryExamPage(Integer examId, View view) {
        // Builds the same intent as openExamPage, so a retry opens the exam by the same id.
        startActivity(TrainingWebActivity.startIntent(this, false, false, true, true, examId, courseId, true, courseMode == 2, false));

    }

    private void openQuestionnairePage(Integer questionnaireId, View view) {
        // The questionnaire variants pass the joined state as the second flag and false as the
        // third, unlike the exam pages.
        startActivity(TrainingWebActivity.startIntent(this, false, joined, false, true, questionnaireId, courseId, true, courseMode == 2, false));
    }

    private void openQuestionResultPage(Integer questionResultId, View view) {
        startActivity(TrainingWebActivity.startIntent(this, false, joined, false, false, questionResultId, courseId, true, courseMode == 2, false));
    }

    public void showMediaPicker(String uploadUrl1, String uploadUrl2, String textQuery) {
        if (mediaPicker == null) {
            // The popup is built once, and its callbacks work on the selectedMedia list shared
            // with the picker and the submit path.
            mediaPicker = new ImagePickPopup(this, new ImagePickPopup.ImagePickCallback() {
                @Override
                public void onSubmit(String comment) {
                    submitComment(comment);
                }

                @Override
                public void onImageAction(boolean isClosed, int position) {
                    if (isClosed) {
                        // The bounds check ignores a close tap whose position no longer matches
                        // the list, for example after it was refreshed.
                        if (selectedMedia.size() > position && position >= 0) {
                            selectedMedia.remove(position);
                            refreshPickedImages();
                        }
                    } else {
                        PictureSelectionModel picSelector = PictureSelector.create(CourseDetailActivity.this).themeStyle(R.style.picture_default_style);
                        picSelector.f(false);
                        picSelector.imageEngine(GlideImageLoader2.getInstance());
                        picSelector.openExternalPreview(position, selectedMedia);
                    }
                }

                @Override
                public void onAddImages() {
                    checkPermissionThenPick();
                }
            });
        }
        // A second call while the popup shows closes it instead of reopening it.
        if (mediaPicker.isShowing()) {
            mediaPicker.dismiss();
        } else {
            // Switching to a different reply target, such as from a new question (both keys empty)
            // to a reply, drops images picked for the old target. Reopening on the same target
            // keeps them.
            if (!TextUtils.equals(uploadKey1, uploadUrl1) || !TextUtils.equals(uploadKey2, uploadUrl2)) {
                selectedMedia.clear();
                uploadKey1 = uploadUrl1;
                uploadKey2 = uploadUrl2;
            }
            mediaPicker.show(uploadUrl1, uploadUrl2, textQuery, mCourseDetailParent);
        }
    }

    /**
     * Without images the text is posted at once with a null URL list. With images the files are
     * uploaded first, and onUploadSuccess finishes the post using pendingContent.
     */
    private void submitComment(String content) {
        if (problemPresenter == null) {
            problemPresenter = new ProblemPresenter(model, rxBus);
            problemPresenter.attachView(this);
        }
        if (selectedMedia.size() > 0) {
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < selectedMedia.size(); i++) {
                LocalMedia media = selectedMedia.get(i);
                if (media == null) continue;
                String url = "";
                // Picks the best file per item. Cut and not compressed uses the cut path; any
                // compressed item, cut or not, uses the compressed path; everything else uses the
                // original path. For example cut=true, compressed=true takes the compressed path.
                if (media.isCut() && !media.isCompressed()) {
                    url = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    url = media.getCompressPath();
                } else {
                    url = media.getPath();
                }
                // Null items and empty paths are skipped, so the upload list can be shorter than
                // the selection.
                if (!TextUtils.isEmpty(url)) paths.add(url);
            }
            pendingContent = content;
            PortalLoadingDialog.getInstance().showLoading(this);
            problemPresenter.uploadFiles(false, paths, true);
        } else {
            PortalLoadingDialog.getInstance().showLoading(this);
            if (TextUtils.isEmpty(uploadKey1) && TextUtils.isEmpty(uploadKey2)){
                problemPresenter.addProblem(String.valueOf(courseId), courseType, content, null);
            }else {
                problemPresenter.addProblemReply(uploadKey1, uploadKey2, content, null);
            }
        }
    }

    private void checkPermissionThenPick() {
        // Opens the gallery only after the camera permissions are granted. A denial does nothing.
        PermissionHelper.requestCameraPermissions(this, false, this::onPermissionResult);
    }

    private void onPermissionResult(boolean granted) {
        if (granted) openPicturePicker();
    }

    private void openPicturePicker() {
        PictureSelectionModel selector = PictureSelector.create(CourseDetailActivity.this)
                .openGallery(com.luck.picture.lib.config.a_2.w());
        selector.imageEngine(GlideImageLoader2.getInstance());
        selector.g(true);
        selector.h(3);
        // Passes the current selection so the gallery opens with those items already checked.
        selector.selectionData(selectedMedia);
        selector.e(true);
        selector.f(false);
        selector.l(AppPreferences.getInstance().getSaveLanguage() == 1 ? 2 : 0);
        selector.d(true);
        selector.a(60);
        selector.i(100);
        selector.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // The result replaces the whole selection rather than adding to it, so unchecking
                // an item in the gallery removes it.
                selectedMedia.clear();
                selectedMedia.addAll(result);
                refreshPickedImages();
            }

            @Override public void onCancel() {
            }
        });
    }

    /**
     * Rebuilds the popup's thumbnail list from selectedMedia, so the two lists stay in the same
     * order that close-tap positions rely on.
     */
    private void refreshPickedImages() {
        feedbackImages.clear();
        for (int i = 0; i < selectedMedia.size(); i++) {
            feedbackImages.add(new FeedBackCreatPickImgAdapter.PickImgItem(false, true, selectedMedia.get(i)));
        }
        if (mediaPicker != null) mediaPicker.updateImages(feedbackImages);
    }

    /**
     * Clearing both keys makes the next submit create a new question instead of a reply.
     */
    private void resetPickedMedia() {
        selectedMedia.clear();
        uploadKey1 = "";
        uploadKey2 = "";
        if (mediaPicker != null) {
            mediaPicker.reset();
        }
    }

    /**
     * true shows the wait-for-reply message. false shows the dialog's submitted word.
     */
    private void showCommentLoading(boolean is) {
        if (loadingDialog == null) {
            loadingDialog = new ConditionDialog(this, 1);
        }
        loadingDialog.showWithMessage(mCourseDetailParent, is ? getString(R.string.please_wait_reply) : "");
        // Each call starts its own one-shot Timer. After 1000 ms it hides the dialog on the UI
        // thread and then cancels itself so its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                hideLoadingOnUi();
                timer.cancel();
            }
        }, 1000);
    }

    private void hideLoadingOnUi() {
        runOnUiThread(() -> hideLoadingDialog());
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
