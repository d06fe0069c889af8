/*
 * Plays a course lesson's video in an Aliyun VOD player view, lists the study's lessons in a
 * horizontal strip, and reports study progress through AliPlayPresenter. initViews reads the
 * intent extras, asks the presenter for the lesson list and prepares the first video without
 * waiting for it. The presenter answers through showLessonList or showLessonListError, which
 * rebuild lessonItems and the adapter. videoUrl holds a JSON object whose keys are definition
 * names and whose values are stream URLs. Tapping a lesson either swaps these shared fields and
 * calls prepareVideo again, or opens a document or web activity. The first-frame and completion
 * callbacks send progress to the presenter, and onProcessUpdated posts the event code that
 * handleEvent answers by reloading the list.
 */
package com.galrenex.system.training.ui.aliPlay;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.LessonListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.cysator.riverchief.framework.util.view.ToastUtils;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.aliyunplayer.common.view.barrage.BarrageInputDialog;
import com.galrenex.aliyunplayer.common.widget.dialog.ScreenModeDialog;
import com.galrenex.aliyunplayer.aliYuPlayer.util.AliyunScreenMode;
import com.galrenex.aliyunplayer.aliYuPlayer.view.tipsview.ErrorInfo;
import com.galrenex.aliyunplayer.aliYuPlayer.widget.AliyunVodPlayerView;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.popup.ConditionDialog;
import com.galrenex.system.training.ui.aliPlay.listener.ControlViewListener;
import com.galrenex.system.training.ui.aliPlay.listener.PlayerActionListener;
import com.galrenex.system.training.ui.aliPlay.listener.PlayerCompletionListener;
import com.galrenex.system.training.ui.aliPlay.listener.PlayerProgressListener;
import com.galrenex.system.training.ui.aliPlay.listener.PlayerScreenListener;
import com.galrenex.system.training.ui.aliPlay.listener.ScreenModeListener;
import com.galrenex.system.training.ui.aliPlay.settings.PlayerSettingsController;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.course.study.CourseItemAdapter;
import com.galrenex.system.training.ui.question.QuestionDetailActivity;
import com.galrenex.system.training.ui.web.FileOpenWebActivity;
import com.galrenex.system.training.ui.web.TrainingWebActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class AliVideoPlayerActivity extends BaseActivity implements AliPlayView {
    @BindView(R.id.title_parent)
    LinearLayout mTitleParent;
    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.course_detail_courese_name)
    TextView mCourseDetailCoureseName;
    @BindView(R.id.course_detail_lesson_count)
    TextView mCourseDetailLessonCount;
    @BindView(R.id.course_detail_course_detail)
    TextView mCcourseDetailCourseDetail;
    @BindView(R.id.course_detail_finish_condition)
    View mCourseDetailFinishCondition;
    @BindView(R.id.course_detail_courese_list)
    RecyclerView mCourseDetailCoureseList;
    @BindView(R.id.course_detail_question_empt)
    TextView mCourseDetailQuestionEmpt;
    @BindView(R.id.course_detail_question_list)
    RecyclerView mCourseDetailQuestionList;
    @BindView(R.id.alivideo_player_parent)
    LinearLayout alivideo_player_parent;
    @BindView(R.id.alivideo_player_video)
    AliyunVodPlayerView mAlivideoPlayerVideo;
    @BindView(R.id.alivideo_player_bottom_group)
    NestedScrollView mAlivideoPlayerBottomGroup;
    private String videoUrl;
    private ConditionDialog conditionDialog;
    private ScreenModeDialog moreSettingsDialog;
    private AliPlayPresenter presenter;
    private BarrageInputDialog barrageDialog;
    private CourseItemAdapter lessonAdapter;
    private int lessonId;
    private int studyId;
    private String lessonType;
    /**
     * Starts as "0" but initViews and showLessonList2 overwrite it; onFirstFrameStarted compares
     * it with "0" and onPlayCompletion with "2".
     */
    private String studyStatus = "0";
    private boolean fromDetail = true;
    private long lastClickTime;
    private String viewTime;
    /**
     * The order here sets the order of trackInfos in buildTrackList; pickVideoUrl only checks
     * whether a key is in this array.
     */
    String[] definitions = {"OD", "FD", "LD", "SD", "HD", "2K", "4K"};
    /**
     * Set by pickVideoUrl to the definition whose URL is played, then handed to the player with
     * trackInfos.
     */
    String selectedDefinition = "";
    List<TrackInfo> trackInfos = new ArrayList<>();
    /**
     * Position in lessonItems of the lesson being played; onLessonItemClicked ignores taps on this
     * position.
     */
    private int selectedIndex = 0;
    private List<CourseItemAdapter.CourseItem> lessonItems = new ArrayList<>();
    private String coverUrl;

    @Override
    protected int getLayoutId() {
        setSecureFlag();
        return R.layout.activity_alivideo_player;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Calls setFinished(true) only on the item at selectedIndex and setFinished(false) on every
     * other item. When lessonItems is empty the loop body never runs, so the adapter is not
     * touched before the list has loaded.
     */
    private void refreshItemSelectedState() {
        for (int i = 0; i < lessonItems.size(); i++) {
            lessonItems.get(i).setFinished(i == selectedIndex);
            lessonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing when the tapped position is already selected, when the adapter is missing, or
     * when the item's type is empty or not one of the handled values. Types "0" and "4" replace
     * the current video in this screen, "1" opens FileOpenWebActivity, "2" and "3" open
     * TrainingWebActivity, and "5" only shows a message.
     */
    private void onLessonItemClicked(int position) {
        if (selectedIndex != position && lessonAdapter != null) {
            CourseItemAdapter.CourseItem item = lessonAdapter.getItem(position);
            if (item != null) {
                String type = item.getType();
                String fileUrl = item.getLink();
                // This local shadows the coverUrl field: it is the value passed to
                // FileOpenWebActivity, while the field is later set from getFileUrl.
                String coverUrl=item.getCoverUrl();
                Integer sortOrderId = item.getSortOrder();
                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        case "0":
                        case "4":
                                //视频or音频素材\视频素材
                            if (TextUtils.isEmpty(fileUrl)) {
                                b_2.d(this, getString(R.string.no_course_resourse));
                            } else {
                                // All the shared fields are set before prepareVideo, because
                                // prepareVideo reads videoUrl and coverUrl.
                                // refreshItemSelectedState comes afterwards, so it highlights the
                                // new selectedIndex.
                                selectedIndex = position;
                                videoUrl = fileUrl;
                                lessonId = item.getProgress();
                                studyStatus = item.getSubtitle();
                                this.coverUrl = item.getFileUrl();
                                viewTime = item.getRemark();
                                prepareVideo();
                                refreshItemSelectedState();
                            }
                            break;
                        case "1":
                            //文档素材
                            if (TextUtils.isEmpty(fileUrl)) {
                                b_2.d(this, getString(R.string.no_course_resourse));
                            } else {
                                startActivity(FileOpenWebActivity.createCourseIntent(this,coverUrl,fileUrl,false,false,false,item.getSubtitle(),item.getProgress(),item.getDescription()));
                            }
                            break;
                        case "2":
                            // sortOrderId is a boxed Integer, so a lesson without it is ignored.
                            // The fifth argument is true unless the item's subtitle equals "2".
                            if(sortOrderId!=null) {
                                startActivity(TrainingWebActivity.startIntent(this,true,true,false
                                        , !TextUtils.equals("2", item.getSubtitle())? true : false,sortOrderId,item.getProgress(),true,false,false));
                            }
                            break;
                        // Same call as type "2" except the third boolean argument, which is true
                        // here.
                        case "3":
                            if(sortOrderId!=null)
                                startActivity(TrainingWebActivity.startIntent(this,true,true,true
                                        ,!TextUtils.equals("2", item.getSubtitle())? true : false,sortOrderId,item.getProgress(),true,false,false));
                            break;
                        case "5":
                            b_2.d(this, getString(R.string.function_development));
                            break;
                    }
                }
            }
        }
    }

    /**
     * OrderedField keeps the keys in the order they appear in the JSON text, so the first listed
     * definition with a non-empty URL wins. For example, {"HD":"","LD":"u1","SD":"u2"} returns
     * "u1" and sets selectedDefinition to "LD". When no key matches, "" is returned and
     * selectedDefinition keeps its previous value. Any exception while parsing or reading is
     * logged, and "" is returned.
     */
    private String pickVideoUrl() {
        try {
            JSONObject jsonObject = JSON.parseObject(videoUrl, Feature.OrderedField);
            List list = Arrays.asList(definitions);
            for (String key : jsonObject.keySet()) {
                if (list.contains(key)) {
                    String url = jsonObject.getString(key);
                    if (!TextUtils.isEmpty(url)) {
                        selectedDefinition = key;
                        Logger.debug("quelity   ==" + key + "   url==" + url + "    mVideoUrl==" + videoUrl);
                        return url;
                    }
                }
            }
        } catch (Exception e) {
            Logger.debug(e.getMessage());
        }
        return "";
    }

    /**
     * Walks definitions in array order rather than JSON order, and numbers only the definitions
     * that have a URL. For {"HD":"a","LD":"b"} it gives LD with index 0 and HD with index 1. The
     * list is cleared first so that tracks from an earlier lesson do not pile up. Exceptions are
     * logged and swallowed.
     */
    private void buildTrackList() {
        try {
            JSONObject jsonObject = JSON.parseObject(videoUrl);
            trackInfos.clear();
            int position = 0;
            for (String definition : definitions) {
                String url = jsonObject.getString(definition);
                if (!TextUtils.isEmpty(url)) {
                    TrackInfo trackInfo = new TrackInfo();
                    trackInfo.vodDefinition = definition;
                    trackInfo.vodPlayUrl = url;
                    trackInfo.index = position++;
                    trackInfos.add(trackInfo);
                }
            }
        } catch (Exception e) {
            Logger.debug(e.getMessage());
        }
    }

    /**
     * The track list is built before the URL is picked so that setTrackInfoList gets the tracks of
     * the same JSON. When no URL is usable, the player is left unconfigured and only a message is
     * raised. Autoplay is off, so the loaded source waits for the user to start it.
     */
    private void prepareVideo() {
        buildTrackList();
        //播放地址
        String uri = pickVideoUrl();
        if (TextUtils.isEmpty(uri)) {
            b_2.d(this, getString(R.string.no_course_resourse));
        } else {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(uri);
            // The barrage dialog and the listeners are set up here, on every successful prepare.
            // toggleBarrageInput depends on this having run at least once, because it uses
            // barrageDialog without a null check.
            ensureBarrageDialog();
            bindPlayerListeners();
            mAlivideoPlayerVideo.setTrackInfoList(trackInfos,selectedDefinition);
            mAlivideoPlayerVideo.setKeepScreenOn(true);
            mAlivideoPlayerVideo.setDanmakuAlpha(100);
            mAlivideoPlayerVideo.setEnableHardwareDecoder(false);
            mAlivideoPlayerVideo.setLocalSource(urlSource);
            Logger.debug("setCoverUri  selectDirectoryTree uri="+coverUrl);
            // The cover is only replaced when the current lesson supplies one.
            if(!TextUtils.isEmpty(coverUrl)) mAlivideoPlayerVideo.setCoverUri(coverUrl);
            mAlivideoPlayerVideo.setAutoPlay(false);
        }
    }

    /**
     * Creates the dialog once and reuses it for later lessons. Its send listener routes the typed
     * text to sendBarrage.
     */
    private void ensureBarrageDialog() {
        if (barrageDialog == null) {
            barrageDialog = BarrageInputDialog.newInstance();
            barrageDialog.setOnBarrageSendClickListener(text -> sendBarrage(text));
        }
    }

    /**
     * After onDestroy has cleared the player view, the text is dropped and the dialog stays as it
     * is.
     */
    private void sendBarrage(String text) {
        if (mAlivideoPlayerVideo != null) {
            mAlivideoPlayerVideo.setmDanmaku(text);
            barrageDialog.dismiss();
        }
    }

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        mNativeTitleBarText.setText(getString(R.string.course_of_study));
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        if (intent != null) {
            // Numeric extras default to 0 and fromDetail to true. A missing studyStatus extra
            // leaves null, which onFirstFrameStarted treats like "0".
            lessonId = intent.getIntExtra("lessonId", 0);
            viewTime = intent.getStringExtra("viewTime");
            videoUrl = intent.getStringExtra("mVideoUrl");
            studyId = intent.getIntExtra("studyId", 0);
            lessonType = intent.getStringExtra("type");
            String courseName = intent.getStringExtra("courseName");
            fromDetail = intent.getBooleanExtra("fromDetail", true);
            studyStatus = intent.getStringExtra("studyStatus");
            coverUrl=intent.getStringExtra("cover");
            mCourseDetailCoureseName.setText(courseName);
        }
        // The view is attached before loadLessonList so that the presenter's callbacks can reach
        // this activity.
        presenter = new AliPlayPresenter(model, rxBus);
        presenter.attachView(this);
        // Dismissed in showLessonList or showLessonListError.
        PortalLoadingDialog.getInstance().showLoadingWithMessage(this, getString(R.string.loading));
        presenter.loadLessonList(studyId, lessonType);
        // Plays the intent's videoUrl right away. showLessonList2 later aligns selectedIndex and
        // studyStatus with the list.
        prepareVideo();
    }

    /**
     * Sends a not-finished progress update only while studyStatus is "0", empty or null.
     * createStudent is requested on every first frame, and its success path, onStudentCreated,
     * posts an event.
     */
    private void onFirstFrameStarted() {
        if (TextUtils.equals("0", studyStatus) || TextUtils.isEmpty(studyStatus)) {
            if (presenter != null)
                presenter.updateLessonProgress(lessonId, false);
        }
        if (presenter != null)
            presenter.createStudent(lessonId);
    }

    /**
     * Rebuilds lessonItems and a new adapter on each load, including the reloads started by
     * handleEvent. The entry whose directoryId equals lessonId sets selectedIndex and studyStatus.
     * When no entry matches, both keep their earlier values. A null dataBean throws here, and
     * showLessonList catches it.
     */
    private void showLessonList2(LessonListBean dataBean) {
        List<LessonListBean.DataBean> data = dataBean.getData();
        lessonItems.clear();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                LessonListBean.DataBean childDataBean = data.get(i);
                if (lessonId == childDataBean.getDirectoryId()) {
                    studyStatus = childDataBean.getStudyStatus();
                    selectedIndex = i;
                }
                // The second argument marks only the lesson whose directoryId matches lessonId.
                CourseItemAdapter.CourseItem item =
                        new CourseItemAdapter.CourseItem(childDataBean.getName(), lessonId == childDataBean.getDirectoryId() ? true : false, childDataBean.getType(), childDataBean.getFileUrl(), childDataBean.getDirectoryId(), childDataBean.getStudyStatus(),childDataBean.getCover(),childDataBean.getFileCode(),childDataBean.getFileName(),childDataBean.getExamExerciseId(),childDataBean.getViewTime());
                lessonItems.add(item);
            }
            lessonAdapter = new CourseItemAdapter(this);
            // Uses the adapter's item-child click hook and passes the position unchanged to
            // onLessonItemClicked.
            lessonAdapter.setOnItemChildClickListener((adapter, view, position) -> onLessonItemChildClicked(adapter, view, position));
            lessonAdapter.setNewData(lessonItems);
            mCourseDetailCoureseList.setNestedScrollingEnabled(false);
            mCourseDetailCoureseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mCourseDetailCoureseList.setAdapter(lessonAdapter);
            // Position 0 is already the start of the strip, so scrolling is only needed for later
            // positions.
            if (selectedIndex > 0) {
                mCourseDetailCoureseList.scrollToPosition(selectedIndex);
            }
        }
        // Shows the item count after the label; for example, five lessons give
        // "<training_hour_count>:5". An empty or missing list shows 0.
        String hour = getString(R.string.training_hour_count) + ":" + lessonItems.size();
        mCourseDetailLessonCount.setText(hour);
    }

    private void onLessonItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        onLessonItemClicked(position);
    }

    @Override
    public void showProcessError(String message) {
        if (presenter != null) {
            Logger.debug(message);
        }
    }

    @Override
    public void showLessonList(LessonListBean dataBean) {
        if (presenter != null) {
            // The loading dialog opened in initViews is dismissed before the list is built, so an
            // exception while building the list still clears it.
            PortalLoadingDialog.getInstance().dismissDialog();
                try {
                    showLessonList2(dataBean);
                } catch (Exception e) {
                    Logger.debug(e.getMessage());
                }
        }
    }

    @Override
    public void showStudentCreateError(String message) {
        if (presenter != null) {
            Logger.debug(message);
        }
    }

    @Override
    public void onStudentCreated() {
        if (presenter != null) {
            // Posts a fixed event code on the app's EventBus once the presenter reports that
            // createStudent succeeded.
            EventBus.getDefault().post(new EventCenter(120301));
        }
    }

    /**
     * Each listener wraps this activity and calls back into its public methods. The first-frame
     * hook is a method reference to onFirstFrameStarted.
     */
    private void bindPlayerListeners() {
        mAlivideoPlayerVideo.setNetConnectedListener(new PlayerScreenListener(this));
        mAlivideoPlayerVideo.setOnCompletionListener(new PlayerCompletionListener(this));
        mAlivideoPlayerVideo.setOnFirstFrameStartListener(this::onFirstFrameStarted);
        mAlivideoPlayerVideo.setOrientationChangeListener(new ScreenModeListener(this));
        mAlivideoPlayerVideo.setOnShowMoreClickListener(new ControlViewListener(this));
        mAlivideoPlayerVideo.setSoftKeyHideListener(new PlayerActionListener(this));
        mAlivideoPlayerVideo.setOnScreenBrightness(new PlayerProgressListener(this));
    }

    /**
     * Maps a 0–255 value to the window's 0–1 brightness scale; for example, 128 gives about 0.502.
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        float f = brightness / 255.0f;
        lp.screenBrightness = f;
        window.setAttributes(lp);
    }

    /**
     * The text uses viewTime, or " 0" when viewTime is empty; for example, viewTime "30" gives
     * "<conditions> 30 <minutes>".
     */
    private void toggleConditionDialog() {
        String content = "";
        if (TextUtils.isEmpty(viewTime)) {
            content = getString(R.string.conditions) + " 0" + " " + getString(R.string.minutes);
        } else {
            content = getString(R.string.conditions) + " " + viewTime + " " + getString(R.string.minutes);
        }
        // The popup is rebuilt with the current text whenever it is about to be shown, so it
        // reflects the current lesson.
        if (conditionDialog == null || !conditionDialog.isShowing())
            conditionDialog = new ConditionDialog(this, content, getString(R.string.sure));
        // A second tap on the same control closes the open popup instead of stacking another one.
        if (conditionDialog.isShowing())
            conditionDialog.dismiss();
        else conditionDialog.showAt(alivideo_player_parent);
    }

    /**
     * The settings dialog is built once, around this activity and the player view, and then only
     * shown again.
     */
    private void showMoreSettings(AliVideoPlayerActivity aliVideoPlayerActivity) {
        if (moreSettingsDialog == null) {
            PlayerSettingsController settings = new PlayerSettingsController(aliVideoPlayerActivity, mAlivideoPlayerVideo);
            moreSettingsDialog = settings.createMoreDialog();
        }
        moreSettingsDialog.show();
    }

    /**
     * Small mode shows the title bar and the lesson area below the player and clears
     * FLAG_FULLSCREEN. Every other mode hides both and sets FLAG_FULLSCREEN.
     */
    public void applyScreenMode(AliyunScreenMode screenMode) {
        if (screenMode == AliyunScreenMode.Small) {
            mTitleParent.setVisibility(View.VISIBLE);
            mAlivideoPlayerBottomGroup.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mTitleParent.setVisibility(View.GONE);
            mAlivideoPlayerBottomGroup.setVisibility(View.GONE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * The flag is not checked: any completed update posts the code that handleEvent turns into a
     * lesson-list reload.
     */
    @Override
    public void onProcessUpdated(boolean updated) {
        if (presenter != null) {
            EventBus.getDefault().post(new EventCenter(112601));
        }
    }

    /**
     * The player is told first. Progress is then marked finished unless studyStatus is already
     * "2".
     */
    public void onPlayCompletion() {
        if (mAlivideoPlayerVideo != null) {
            mAlivideoPlayerVideo.onPlayCompleted();
        }
        if (presenter != null&&!TextUtils.equals("2",studyStatus)) {
            presenter.updateLessonProgress(lessonId, true);
        }
    }

    public void onNetworkDisconnected() {
        ErrorInfo Normal = ErrorInfo.UnConnectInternet;
    }

    public void onNetworkConnected(boolean connected) {
        ErrorInfo Normal = ErrorInfo.Normal;
    }

    /**
     * Changes both the player view's brightness and the window's, using the same 0–255 value.
     */
    public void setScreenBrightness(int brightness) {
        if (mAlivideoPlayerVideo != null) {
            mAlivideoPlayerVideo.setScreenBrightness(brightness);
            setWindowBrightness(brightness);
        }
    }

    /**
     * The base class handles the event first. Only code 112601 is acted on here: it reloads the
     * list with the original studyId and lessonType, without showing the loading dialog again.
     */
    @Override
    protected void handleEvent(EventCenter event) {
        super.handleEvent(event);
        int eventCode = event.getEventCode();
        if (presenter != null) {
            switch (eventCode) {
                case 112601:
                    presenter.loadLessonList(studyId, lessonType);
                    break;
            }
        }
    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> list) {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> list) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onDataLoadFailed() {

    }

    /**
     * isAdded is used as the "currently shown" test for the fragment dialog.
     */
    public void toggleBarrageInput() {
        if (barrageDialog.isAdded())
            barrageDialog.dismiss();
        else
            barrageDialog.show(getSupportFragmentManager(), "SoftInputDialogFragment");
    }

    /**
     * 更多选项
     */
    public void onMoreClicked() {
        // Ignores calls that arrive within 1000 ms of the last accepted one, including exactly
        // 1000 ms. For example, with lastClickTime at 10000, a call at 10800 is dropped and 11001
        // is accepted; a dropped call does not move lastClickTime.
        long current = System.currentTimeMillis();
        if (current - lastClickTime <= 1000L) {
            return;
        }
        lastClickTime = current;
        showMoreSettings(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void showLessonListError(String message) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            ToastUtils.getInstance().showMessage(message);
        }
    }

    /**
     * The player view is destroyed and set to null first. The null checks in sendBarrage,
     * setScreenBrightness, onPlayCompletion and the lifecycle forwards depend on that. Dialogs are
     * dismissed before super.onDestroy so that none stays attached to the closing window.
     */
    @Override
    protected void onDestroy() {
        /** 释放播放器*/
        if (mAlivideoPlayerVideo != null) {
            mAlivideoPlayerVideo.onDestroy();
            mAlivideoPlayerVideo = null;
        }

        if (moreSettingsDialog != null) {
            moreSettingsDialog.dismiss();
            moreSettingsDialog = null;
        }
        if (presenter != null) {
            // Only detaches; the presenter field stays set.
            presenter.detachView();
        }
        if (conditionDialog != null) {
            if (conditionDialog.isShowing()) {
                conditionDialog.dismiss();
            }
            conditionDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            //全屏下的返回键
            case KeyEvent.KEYCODE_BACK: {
                if (mAlivideoPlayerVideo != null) {
                    if (mAlivideoPlayerVideo.getScreenMode() == AliyunScreenMode.Full) {
                        mAlivideoPlayerVideo.changeScreenMode(AliyunScreenMode.Small, false);
                        applyScreenMode(AliyunScreenMode.Small);
                        return true;
                    }
                }
            }
            break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Each lifecycle forward runs after super and is skipped once onDestroy has cleared the
        // player view.
        super.onPause();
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
     * The question list view is bound here but has no case in the switch, so clicks on it do
     * nothing.
     */
    @OnClick({R.id.native_title_bar_back, R.id.course_detail_course_detail, R.id.course_detail_finish_condition, R.id.course_detail_question_list, R.id.course_detail_question_ask_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.native_title_bar_back:
                finish();
                break;
            case R.id.course_detail_course_detail:
                //课程详情
                if (fromDetail) {
                    // openActivity is given only the class, with no extras, and this screen then
                    // closes. When the screen was not opened from detail, the click only produces
                    // a trace log.
                    openActivity(CourseDetailActivity.class);
                    finish();
                } else {
                    Logger.trace();
                }
                break;
            case R.id.course_detail_finish_condition:
                //完成条件
                toggleConditionDialog();
                break;
            case R.id.course_detail_question_ask_question:
                //我要提问
                Intent intent = new Intent(this, QuestionDetailActivity.class);
                startActivity(intent);
                break;
        }
    }
}
