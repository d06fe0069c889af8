/*
 * Shows the introduction tab of a course-detail screen in one of three modes: a plain course
 * (isTraining false), a training activity, or a share activity (isTraining true with courseType
 * "2"). initData creates a CourseDetailPresenter from the host CourseDetailActivity, shows the
 * shared loading dialog and asks for the detail that matches the mode. The presenter answers
 * through the CourseDetailView callbacks, which dismiss the dialog, fill the views and push button
 * states back to the host. Apply, sign-in and agenda actions start from the host, go through the
 * presenter, and on success reload the detail and post EventCenter codes; incoming EventCenter
 * codes also trigger reloads. The id and mode flags, plus the canApply and joined values worked
 * out during binding, are shared by all of these paths, so actions that read canApply or joined
 * see their defaults until a detail has been bound.
 */
package com.galrenex.system.training.ui.course.fragment.introduce;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.ActivityBean;
import com.cysator.riverchief.framework.bean.CoureseDetailBean;
import com.cysator.riverchief.framework.bean.ShareAcitityDetailBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.view.ToastUtils;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.IntentUtils;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.popup.ConditionDialog;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.web.FileOpenWebActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IntroduceFragent extends LazyFragment implements CourseDetailView {


    /**
     * Scroll container for the whole tab; showCopySuccessDialog also uses it as the anchor for the
     * copy-success dialog.
     */
    @BindView(R.id.introduce_course_parent)
    NestedScrollView mIntroduceCourseParent;


    @BindView(R.id.introduce_course_title)
    TextView mIntroduceCourseTitle;

    @BindView(R.id.introduce_course_status)
    TextView mIntroduceCourseStatus;

    /**
     * Status badge beside the title; only bindActivityDetail writes it, while share mode writes
     * its status into mIntroduceCourseStatus instead.
     */
    @BindView(R.id.introduce_course_title_status)
    TextView mIntroduceCourseTitleStatus;

    /**
     * Score and count line. Course and share modes set it as a plain string, while activity mode
     * builds it in setScoreText with grey separator spans.
     */
    @BindView(R.id.introduce_course_score)
    TextView mIntroduceCourseScore;

    @BindView(R.id.introduce_course_introduce)
    TextView mIntroduceCourseIntroduce;

    @BindView(R.id.introduce_course_teacherList)
    RecyclerView mIntroduceCourseTeacherList;

    @BindView(R.id.introduce_course_teacherList_tilte)
    TextView mIntroduceCourseTeacherListTilte;

    @BindView(R.id.introduce_course_time_parent)
    LinearLayout mIntroduceCourseTimeParent;

    @BindView(R.id.introduce_course_category)
    TextView mIntroduceCourseCategory;

    @BindView(R.id.introduce_course_category_title)
    TextView mIntroduceCourseCategoryTilte;

    @BindView(R.id.introduce_course_time)
    TextView introduceCourseTime;

    @BindView(R.id.introduce_course_address)
    TextView mIntroduceCourseAddress;


    @BindView(R.id.introduce_course_address_parent)
    LinearLayout mIntroduceCourseAddressParent;

    @BindView(R.id.introduce_course_category_parent)
    LinearLayout mIntroduceCourseCategoryParent;

    @BindView(R.id.introduce_course_teacherList_parent)
    LinearLayout mIntroduceCourseTeacherListParent;

    @BindView(R.id.introduce_course_files_title)
    TextView mIntroduceCourseFilesTilte;

    @BindView(R.id.introduce_course_files_list)
    RecyclerView mIntroduceCourseFilesList;
    /**
     * Placeholder for an empty attachment list; each bind method toggles it against
     * mIntroduceCourseFilesList.
     */
    @BindView(R.id.introduce_course_files_empt)
    TextView mIntroduceCourseFilesEmpt;

    @BindView(R.id.introduce_course_introduce_tilte)
    TextView mIntroduceCourseIntroduceTilte;


    @BindView(R.id.introduce_course_zoom_id)
    TextView mIntroduceCourseZoomId;
    @BindView(R.id.introduce_course_zoom_id_copy)
    TextView mIntroduceCourseZoomIdCopy;

    /**
     * Placeholder for a missing meeting id. Both bind methods only ever hide it (when an id
     * exists), and neither sets it visible again.
     */
    @BindView(R.id.introduce_course_zoom_id_empt)
    TextView mIntroduceCourseZoomIdEmpt;

    /**
     * Arrow beside the meeting id; only bindActivityDetail changes its visibility and click
     * listener.
     */
    @BindView(R.id.introduce_course_zoom_arrow)
    ImageView mIntroduceCourseZoomArrow;




    private boolean isTraining = false;//是否是培训大纲界面，
    private boolean isShareActivity = false;//是否是分享中心大纲界面。
    /**
     * The default is "0" here, but restoreState falls back to "" when the key is missing from the
     * bundle.
     */
    private String courseType = "0";//课程类型："3"为mooc课程；培训时"2"为分享中心

    /**
     * The same id goes to whichever load, apply, sign-in or agenda call the current mode selects.
     */
    private int id;
    /**
     * Host screen cast in initData; it stays null until then. onAgendaClick fetches it itself if
     * it is still null.
     */
    private CourseDetailActivity activity;
    /**
     * Created in initData, or lazily in onAgendaClick, and detached in onDestroy. Every view
     * callback checks it first, so callbacks after onDestroy or before creation do nothing.
     */
    private CourseDetailPresenter presenter;
    /**
     * Created on the first successful copy and reused afterwards; onDestroy dismisses it and
     * clears it.
     */
    private ConditionDialog conditionDialog;

    //有报名名额限制且已报名人数不少于名额时为true
    private boolean canApply = true;

    //是否已加入日程
    @Nullable
    private Boolean joined = false;

    /**
     * Share mode is derived only here and in restoreState. courseType "2" without isTraining stays
     * plain course mode. Both constructors set index 0 on the base class.
     */
    public IntroduceFragent(boolean isTraining, int id, String courseType) {
        this.isTraining = isTraining;
        this.id = id;
        this.courseType = courseType;
        if (isTraining&&TextUtils.equals("2",courseType)){
            this.isShareActivity=true;
        }
        setFragmentIndex(0);
        setSelectIndex(0);
    }

    /**
     * No-argument form that Android needs when it re-creates the fragment. Fields keep their
     * defaults (isTraining false, id 0, courseType "0") until restoreState reads the saved bundle.
     */
    public IntroduceFragent() {
        setFragmentIndex(0);
        setSelectIndex(0);
    }


    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // A null bundle means first creation, so the values passed to the constructor are kept.
        if (savedInstanceState == null) {
            return;
        }
        // The keys must match those written in onSaveInstanceState.
        isTraining = savedInstanceState.getBoolean("isTraining", false);
        id = savedInstanceState.getInt("id");
        courseType = savedInstanceState.getString("courseType", "");
        // isShareActivity is recomputed only when isTraining is true; otherwise it keeps its
        // current value.
        if (isTraining){
            if (TextUtils.equals("2",courseType)){
                isShareActivity=true;
            }else {
                isShareActivity=false;
            }
        }
    }

    /**
     * 重新加载详细
     */
    public void refreshDetail() {
        // Does nothing until initData has set both presenter and activity. It then shows the
        // loading dialog and repeats the same three-way dispatch as initData.
        if (presenter == null || activity == null) {
            return;
        }
        PortalLoadingDialog.getInstance().showLoadingWithMessage(activity, getString(R.string.loading));
        if (!isTraining) presenter.loadCourseDetail(id, courseType);
        else if (isShareActivity) presenter.loadShareActivityDetail(id); else presenter.loadActivityDetail(id);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // isShareActivity is not stored, because restoreState rebuilds it from isTraining and
        // courseType.
        outState.putBoolean("isTraining", isTraining);
        outState.putInt("id", id);
        outState.putString("courseType", courseType);
    }

    @Override
    protected void initData() {
        super.initData();
        // The host must be a CourseDetailActivity, otherwise this cast throws ClassCastException.
        activity = (CourseDetailActivity) getActivity();
        //非培训时显示的是课程详情。
        if (!isTraining) {
            // Course mode hides the status, time, address and category rows, which only the
            // activity and share bindings fill.
            mIntroduceCourseStatus.setVisibility(View.GONE);
            mIntroduceCourseTimeParent.setVisibility(View.GONE);
            mIntroduceCourseAddressParent.setVisibility(View.GONE);
            mIntroduceCourseCategoryParent.setVisibility(View.GONE);
            mIntroduceCourseTeacherListTilte.setText(getString(R.string.course_tecturer));
            mIntroduceCourseIntroduceTilte.setText(getString(R.string.course_introduce));
        }else {
            // Share mode relabels the lecturer, introduction, category and file headings. Plain
            // training mode keeps the layout's own labels.
            if (isShareActivity){
                mIntroduceCourseTeacherListTilte.setText(getString(R.string.sharer));
                mIntroduceCourseIntroduceTilte.setText(getString(R.string.introduce));
                mIntroduceCourseCategoryTilte.setText(getString(R.string.category_share));
                mIntroduceCourseFilesTilte.setText(getString(R.string.share_documents));
            }
        }
        // Without a host nothing is loaded and presenter stays null, so refreshDetail, signIn,
        // onApplyClick and every view callback return early.
        if (activity != null) {
            // The presenter reuses the host's API service and cache helper, so all tabs share one
            // backend and cache.
            presenter = new CourseDetailPresenter(activity.apiService, activity.cacheHelper);
            presenter.attachView(this);
            if (isTraining) {
                // The loading dialog is a singleton; each success or failure callback dismisses
                // it.
                PortalLoadingDialog.getInstance().showLoadingWithMessage(activity, getString(R.string.loading));
                if (isShareActivity){
                    presenter.loadShareActivityDetail(id);
                }else {
                    presenter.loadActivityDetail(id);
                }
            } else {
                PortalLoadingDialog.getInstance().showLoadingWithMessage(activity, getString(R.string.loading));
                presenter.loadCourseDetail(id, courseType);
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_introduce;
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        int event = eventCenter.getEventCode();
        switch (event) {
            // Always reloads course detail, never the activity variants, whatever the mode, and
            // then posts 20110501 for other listeners.
            case 22051202:
                PortalLoadingDialog.getInstance().dismissDialog();
                presenter.loadCourseDetail(id, courseType);
                EventBus.getDefault().post(new EventCenter(20110501));
                break;
            case 22051203:
                PortalLoadingDialog.getInstance().dismissDialog();
                // A null map or a non-String "error" value throws inside the try, which is logged;
                // error then stays "" and no dialog is shown.
                HashMap<String, Object> data = eventCenter.getData();
                String error = "";
                try {
                    error = (String) data.get("error");
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
                if (!TextUtils.isEmpty(error)) {
                    b_2.d(activity, error);
                }
                break;
            // These four codes share one quiet reload: the same dispatch as refreshDetail, but
            // without the loading dialog.
            case 10401:
            case 20110904:
            case 112601:
            case 120401:
                if (presenter != null) {
                    if (isTraining) {
                        if (isShareActivity){
                            presenter.loadShareActivityDetail(id);
                        }else {
                            presenter.loadActivityDetail(id);
                        }
                    } else {
                        presenter.loadCourseDetail(id, courseType);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showCourseInfo(CoureseDetailBean coureseDetailBean) {
        // All callbacks check presenter first; the course result goes to bindCourseDetail.
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            bindCourseDetail(coureseDetailBean);
        }
    }

    @Override
    public void onCourseInfoFailed(String msg) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            if (activity != null) {
                b_2.d(activity, msg);
            }
            Logger.error(msg);
        }
    }

    @Override
    public void showShareActivityDetail(ShareAcitityDetailBean shareAcitityDetailBean) {
        // The dialog is dismissed even when the data is null or the host is gone; only binding is
        // skipped.
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            if (activity != null && shareAcitityDetailBean.getData()!=null) {
                bindShareActivityDetail(shareAcitityDetailBean.getData());
            }
        }
    }

    @Override
    public void onShareActivityFailed(String msg) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            Logger.error(msg);
            b_2.d(activity, msg);
        }
    }

    @Override
    public void showActivityDetail(ActivityBean activityBean) {
        // The activity result goes straight to bindActivityDetail with activityBean.getData().
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            bindActivityDetail(activityBean.getData());
        }
    }

    @Override
    public void onActivityDetailFailed(String msg) {
        // Unlike the other failure callbacks, this one only dismisses the dialog: it shows no
        // message and logs nothing.
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
        }
    }

    @Override
    public void onApplySuccess() {
        // After a successful apply the share or activity detail is reloaded (never course detail),
        // so the button states come from fresh data. Then a toast is shown and 20110902 is posted.
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            if (isShareActivity){
                presenter.loadShareActivityDetail(id);
            }else {
                presenter.loadActivityDetail(id);
            }
            ToastUtils.getInstance().showResultWithMessage(activity, true, getString(R.string.applied_succeed));
            EventBus.getDefault().post(new EventCenter(20110902));
        }
    }

    @Override
    public void onApplyFailed(String msg) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            Logger.error(msg);
            b_2.d(activity, msg);
        }
    }

    @Override
    public void onSignInSuccess() {
        // Reloads the share or activity detail just like onApplySuccess, but posts 20110901.
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            if (isShareActivity){
                presenter.loadShareActivityDetail(id);
            }else {
                presenter.loadActivityDetail(id);
            }
            ToastUtils.getInstance().showResultWithMessage(activity, true, getString(R.string.signed_in_succeed));
            EventBus.getDefault().post(new EventCenter(20110901));
        }
    }

    @Override
    public void onSignInFailed(String msg) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(activity, msg);
        }
    }

    @Override
    public void onAgendaFailed(String msg) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(activity, msg);
        }
    }

    @Override
    public void onAgendaUpdated(boolean isAdd) {
        // isAdd chooses between the added and removed messages. A reload follows so the next
        // onAgendaClick sends the updated joined value, and the same 20110901 code as sign-in is
        // posted.
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            if (isShareActivity){
                presenter.loadShareActivityDetail(id);
            }else {
                presenter.loadActivityDetail(id);
            }
            b_2.d(activity, isAdd ? getString(R.string.add_an_agenda_succeed) : getString(R.string.remove_schedule_succeed));
            EventBus.getDefault().post(new EventCenter(20110901));
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the view from the presenter and dismisses the copy dialog so it is not left
        // showing after the fragment is gone.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (conditionDialog!=null){
            conditionDialog.dismiss();
            conditionDialog=null;
        }
    }

    private void bindCourseDetail(CoureseDetailBean coureseDetailBean) {
        CoureseDetailBean.DataBean data = coureseDetailBean.getData();
        // A null data object leaves every view as it was.
        if (data != null) {
            String courseCoverUrl ;
            String courseName ;
            String courseIntroduction ;
            // courseType "3" reads the mooc fields for cover, name and introduction; any other
            // value reads the course fields.
            if (!TextUtils.equals(courseType,"3")){
                 courseCoverUrl=data.getCourseCoverUrl();
                 courseName=data.getCourseName();
                 courseIntroduction=data.getCourseIntroduction();
            }else {
                courseCoverUrl=data.getMoocCoverUrl();
                courseName=data.getMoocName();
                courseIntroduction=data.getMoocIntroduction();

            }
            if (activity!=null){
                activity.loadCoverImage(courseCoverUrl);
            }
            String addStatus = data.getAddStatus();
            if (activity!=null){
                // addStatus "1" marks the course as joined on the host; any other value, including
                // null, marks it as not joined.
                activity.setJoinedState(TextUtils.equals("1", addStatus));
            }
            mIntroduceCourseTitle.setText(courseName);

            mIntroduceCourseIntroduce.setText(courseIntroduction);

            // The try also covers a null host, because activity.getString is called without a
            // check here. Any exception is logged and the score line keeps its old text.
            try {
                String scoreText = DateUtils.formatFloat(data.getAverageScore()) + activity.getString(R.string.score);
                Integer studyCount = data.getStudyCount();
                // A null study count prints "0", so the line reads as score, separator, "0" and
                // the people-have-studied label.
                if (studyCount != null) {
                    scoreText += separator + studyCount + activity.getString(R.string.people_have_study);
                } else {
                    scoreText += separator + "0" + activity.getString(R.string.people_have_study);
                }
                mIntroduceCourseScore.setText(scoreText);
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }

            List<CoureseDetailBean.DataBean.LecturerVosBean> lecturerVos = data.getLecturerVos();
            // The list is shown only when the host exists and at least one lecturer remains after
            // filtering.
            if (activity!=null && lecturerVos != null && lecturerVos.size() > 0) {
                List<CoureseDetailBean.DataBean.LecturerVosBean> resetLecturerVos = new ArrayList<>();
                for (int i = 0; i < lecturerVos.size(); i++) {
                    CoureseDetailBean.DataBean.LecturerVosBean lecturerVosBean = lecturerVos.get(i);
                    String workStatus = lecturerVosBean.getWorkStatus();
                    // Lecturers whose workStatus is exactly "QUIT" are dropped; a null workStatus
                    // is kept.
                    if (!TextUtils.equals("QUIT", workStatus)) {
                        resetLecturerVos.add(lecturerVosBean);
                    }
                }
                // If every lecturer has quit, the whole lecturer block is hidden, not just left
                // empty.
                if (resetLecturerVos.size() > 0) {
                    List<TeacherItemAdapter.TeacherInfo> teacherInfos = new ArrayList<>();
                    for (CoureseDetailBean.DataBean.LecturerVosBean lecturerVosBean : resetLecturerVos) {
                        String name = lecturerVosBean.getLegalName();
                        String url = lecturerVosBean.getLecturerPicture();
                        String enName = lecturerVosBean.getEnName();
                        String gender = lecturerVosBean.getGender();
                        String levelName = lecturerVosBean.getLevelName();
                        teacherInfos.add(new TeacherItemAdapter.TeacherInfo(url, name, enName, gender, levelName));
                    }
                    // A new adapter is built on every bind, which replaces the list shown by the
                    // previous bind.
                    BaseQuickAdapter<TeacherItemAdapter.TeacherInfo, TeacherItemAdapter.TeacherViewHolder> adapter = new TeacherItemAdapter(activity);
                    adapter.setNewData(teacherInfos);
                    // Lecturers scroll horizontally in one row.
                    mIntroduceCourseTeacherList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                    mIntroduceCourseTeacherList.setAdapter(adapter);
                    mIntroduceCourseTeacherListParent.setVisibility(View.VISIBLE);
                } else {
                    mIntroduceCourseTeacherListParent.setVisibility(View.GONE);
                }
            } else {
                mIntroduceCourseTeacherListParent.setVisibility(View.GONE);
            }
            //更新内容

            //课时总数
            Integer totalCount = data.getLessonCount();
            //已完成的
            Integer completeCount = data.getLessonCompleteCount();
            // 增量
            Integer incrementLessonCount = data.getIncrementalLessonCount();

            //课程内容变更类型
            String changeType = data.getChangeType();

            if (activity != null) {
                try {
                    // A null count becomes 0 before the host updates its catalog tab. The host
                    // call is wrapped in a try so a failure there is logged and does not break the
                    // rest of the bind.
                    activity.updateCatalogItem(totalCount == null ? 0 : totalCount, completeCount == null ? 0 : completeCount,
                            incrementLessonCount == null ? 0 : incrementLessonCount,
                            changeType);
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            }
        }
    }

    private void bindActivityDetail(ActivityBean.DataBean data) {
        //#region 基本信息
        String coverUrl = data.getCoverUrl();
        if (activity!=null){
            // The cover is sent only when the host exists, but later steps in this method call
            // activity without a check and so expect it to be present.
            activity.loadCoverImage(coverUrl);
        }
        String status = data.getApplyStatus();
        //签到状态
        String signInStatus = data.getSignInStatus();
        //是否加入日程
        boolean isJoined = data.isJoinType();
        // Stored so onAgendaClick knows whether to add or remove the agenda entry.
        joined = isJoined;
        //是否在线
        boolean inLine = data.isRmJoinType();
        // 已报名数量
        Integer applyCount = data.getApplyCount();
        Integer aboutSignature = data.getAssignedCount();
        Integer applyNumberOriginal = data.getApplyNumber();
        // Three cases. "not_need_apply" shows only the sign count, with an empty second part so
        // setScoreText adds a single separator. A quota above zero shows the applied and sign
        // counts plus an applied/quota ratio. A null or zero quota shows the label "unlimited".
        if (TextUtils.equals("not_need_apply",status)) {
            mIntroduceCourseStatus.setText(getString(R.string.not_need_apply));
            mIntroduceCourseStatus.setTextColor(ContextCompat.getColor(activity, R.color.gray_999999));

            String sign = formatCount(aboutSignature,getString(R.string.number_of_sign));
            setScoreText(data.getEvaluateCount(),sign,"");
        } else if (applyNumberOriginal != null && applyNumberOriginal != 0) {
            String applyNumber = formatCount(applyCount,getString(R.string.people_have_apply));
            String aboutSign = formatCount(aboutSignature,getString(R.string.number_of_sign));
            setScoreText(data.getEvaluateCount(),applyNumber,aboutSign);
            mIntroduceCourseStatus.setTextColor(ContextCompat.getColor(activity, R.color.gray_999999));
            // This replaces the status text with the coloured "applied/quota" string built by
            // setApplyStatusText.
            setApplyStatusText(applyCount,applyNumberOriginal);
        } else {
            mIntroduceCourseStatus.setText(getString(R.string.apply) + ": " + getString(R.string.unlimited));
            mIntroduceCourseStatus.setTextColor(ContextCompat.getColor(activity, R.color.gray_999999));

            String applyNumber = formatCount(applyCount,getString(R.string.people_have_apply));
            String aboutSign = formatCount(aboutSignature,getString(R.string.number_of_sign));
            setScoreText(data.getEvaluateCount(),applyNumber,aboutSign);
        }
        //初始化报名按钮的显示
        if (activity != null) {
            canApply = true;
            // Example: with a quota of 10, an applyCount of 9 gives canApply false and 10 gives
            // true. A quota of 0 or null always gives false. A null applyCount with a quota of 10
            // leaves canApply true.
            if (applyNumberOriginal == null || applyNumberOriginal == 0
                    || (applyCount != null && applyNumberOriginal != null && applyCount < applyNumberOriginal)) {
                canApply = false;
            }
            // The host shows or hides its apply, cancel and sign-in buttons from the raw server
            // status, canApply, joined and inLine.
            activity.updateApplyButtons(status, canApply, isJoined, inLine);
            //设置取消报名按钮是否可用
            activity.updateCancelApplyButton(data.isCancelApplyStatus());
            //设置签到按钮的状态
            activity.updateSignInButton(signInStatus);
        }
        //############# 同步考试、调研数据 #############
        String examType = data.getExamType();
        String questionnaireType = data.getQuestionnaireType();
        if (activity != null) {
            // Exam and questionnaire ids are passed through unchanged so the host can open or
            // resume them.
            activity.updateExamButtons(examType, data.getExamPaperId(), data.getExamPaperAnswerId(), data.isRetryExam());
            activity.updateQuestionnaireButtons(questionnaireType, data.getQuestionnaireId(), data.getQuestionnaireAnswerId());
        }
        mIntroduceCourseTitle.setText(data.getName());
        mIntroduceCourseIntroduce.setText(data.getDescription());

        // 未开始 PUBLISHED 进行中 ONGOING 已结束 END
        String courseStatus = data.getStatus();
        // PUBLISHED, ONGOING and END each set text, colour and visibility. Any other value leaves
        // the badge as it was.
        if (TextUtils.equals("PUBLISHED",courseStatus)) {
            mIntroduceCourseTitleStatus.setVisibility(View.VISIBLE);
            mIntroduceCourseTitleStatus.setText(activity.getString(R.string.notstarted));
            mIntroduceCourseTitleStatus.setTextColor(ContextCompat.getColor(activity, R.color.gray_999999));
            mIntroduceCourseTitleStatus.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("ONGOING",courseStatus)) {
            mIntroduceCourseTitleStatus.setText(activity.getString(R.string.begun));
            mIntroduceCourseTitleStatus.setTextColor(ContextCompat.getColor(activity, R.color.yellow_begun));
            mIntroduceCourseTitleStatus.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("END",courseStatus)) {
            mIntroduceCourseTitleStatus.setVisibility(View.VISIBLE);
            mIntroduceCourseTitleStatus.setText(activity.getString(R.string.finished));
            mIntroduceCourseTitleStatus.setTextColor(ContextCompat.getColor(activity, R.color.gray_999999));
        }
        // #region 培训师
        List<ActivityBean.DataBean.LecturerVosBean> lecturerVos = data.getLecturerVos();
        if (activity!=null && lecturerVos != null && lecturerVos.size() > 0) {
            List<ActivityBean.DataBean.LecturerVosBean> resetLecturerVos = new ArrayList<>();
            for (int i = 0; i < lecturerVos.size(); i++) {
                ActivityBean.DataBean.LecturerVosBean lecturerVosBean = lecturerVos.get(i);
                String workStatus = lecturerVosBean.getWorkStatus();
                if (!TextUtils.equals("QUIT", workStatus)) {
                    resetLecturerVos.add(lecturerVosBean);
                }
            }
            if (resetLecturerVos.size() > 0) {
                List<TeacherItemAdapter.TeacherInfo> teacherInfos = new ArrayList<>();
                for (ActivityBean.DataBean.LecturerVosBean lecturerVosBean : resetLecturerVos) {
                    String name = lecturerVosBean.getLegalName();
                    String url = lecturerVosBean.getLecturerPicture();
                    String enName = lecturerVosBean.getEnName();
                    String gender = lecturerVosBean.getGender();
                    String levelName = lecturerVosBean.getLevelName();
                    teacherInfos.add(new TeacherItemAdapter.TeacherInfo(url, name, enName, gender, levelName));
                }
                BaseQuickAdapter<TeacherItemAdapter.TeacherInfo, TeacherItemAdapter.TeacherViewHolder> adapter = new TeacherItemAdapter(activity);
                adapter.setNewData(teacherInfos);
                mIntroduceCourseTeacherList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                mIntroduceCourseTeacherList.setAdapter(adapter);
                mIntroduceCourseTeacherListParent.setVisibility(View.VISIBLE);
            } else {
                mIntroduceCourseTeacherListParent.setVisibility(View.GONE);
            }
        } else {
            mIntroduceCourseTeacherListParent.setVisibility(View.GONE);
        }
        // #region 分类
        String categoryName = data.getCategoryName();
        // An empty or null category shows "-".
        mIntroduceCourseCategory.setText(TextUtils.isEmpty(categoryName)?"-":categoryName);
        // #region 培训时间
        String startTime = data.getStartTime();
        String endTime = data.getEndTime();
        introduceCourseTime.setText(formatTimeRange(startTime, endTime));
        // #region 地址
        List<ActivityBean.DataBean.LocationsBean> locations = data.getLocations();
        // Location names are joined with "; ". For example, two locations A and B give "A; B", and
        // an empty list shows "-".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < locations.size(); i++) {
            ActivityBean.DataBean.LocationsBean locationsBean = locations.get(i);
            if (i != 0) {
                sb.append("; ");
            }
            sb.append(locationsBean.getName());
        }
        String result = sb.toString();
        mIntroduceCourseAddress.setText(TextUtils.isEmpty(result) ? "-" : result);

        // #region zoomid
        String zoomId = data.getZoomId();
        // Without an id the id text, copy button and arrow are hidden and the text is set to "-".
        if (TextUtils.isEmpty(zoomId)) {
            mIntroduceCourseZoomId.setText("-");
            mIntroduceCourseZoomIdCopy.setVisibility(View.GONE);
            mIntroduceCourseZoomId.setVisibility(View.GONE);
            mIntroduceCourseZoomArrow.setVisibility(View.GONE);
        } else {
            mIntroduceCourseZoomIdEmpt.setVisibility(View.GONE);
            mIntroduceCourseZoomId.setVisibility(View.VISIBLE);
            mIntroduceCourseZoomArrow.setVisibility(View.VISIBLE);
            mIntroduceCourseZoomId.setText(zoomId);
            //点击加入会议
            mIntroduceCourseZoomId.setOnClickListener(v -> onZoomIdClick(zoomId, v));
            mIntroduceCourseZoomArrow.setOnClickListener(v -> onZoomIdClick(zoomId, v));
            //点击复制
            mIntroduceCourseZoomIdCopy.setOnClickListener(v -> onZoomIdCopyClick(zoomId, v));
            mIntroduceCourseZoomIdCopy.setVisibility(View.VISIBLE);
        }
        // #region 附件 -
        List<ActivityBean.DataBean.AttachmentVo> attachments = data.getAttachmentVos();

        // A null or empty list shows the placeholder instead of the list.
        if (attachments != null && attachments.size() > 0) {
            mIntroduceCourseFilesEmpt.setVisibility(View.GONE);
            mIntroduceCourseFilesList.setVisibility(View.VISIBLE);
            showAttachments(attachments);
        } else {
            mIntroduceCourseFilesEmpt.setVisibility(View.VISIBLE);
            mIntroduceCourseFilesList.setVisibility(View.GONE);
        }
    }

    /**
     * 显示分享的大纲数据。
     *
     * @param shareAcitityDetailBean
     */
    private void bindShareActivityDetail(ShareAcitityDetailBean.DataBean shareAcitityDetailBean) {
        //封面
        String coverUrl = shareAcitityDetailBean.getCoverUrl();
        // Binds the share-activity detail. It follows the same steps as bindActivityDetail, but
        // share data has no apply quota, so the apply state is fixed and sign-in comes from the
        // sign-in type instead.
        if (activity!=null){
            activity.loadCoverImage(coverUrl);
        }
        String signInStatus = shareAcitityDetailBean.getSignInType();
        //是否加入日程
        boolean isJoined = shareAcitityDetailBean.isJoinType();
        // Stored for onAgendaClick, as in bindActivityDetail.
        joined = isJoined;
        //是否在线
        boolean inLine = shareAcitityDetailBean.isRmJoinType();

        if (activity != null) {
            // Applying does not exist for shares: the status is forced to "not_need_apply" with
            // canApply false, and the cancel button is disabled.
            activity.updateApplyButtons("not_need_apply", false, isJoined, inLine);
            //设置取消报名按钮是否可用
            activity.updateCancelApplyButton(false);
            //设置签到按钮的状态
            boolean canSignIn =  TextUtils.equals("need_signIn",signInStatus)?true:false;
            // canSignIn is true only when the sign-in type equals "need_signIn" exactly.
            activity.updateSignInApplyButtons(isJoined, inLine,canSignIn);
        }
        //############# 同步考试、调研数据 #############
        String examType = shareAcitityDetailBean.getExamType();
        String questionnaireType = shareAcitityDetailBean.getQuestionnaireType();
        if (activity != null) {
            activity.updateExamButtons(examType, shareAcitityDetailBean.getExamPaperId(),
                    shareAcitityDetailBean.getExamPaperAnswerId(), shareAcitityDetailBean.isRetryExam());
            activity.updateQuestionnaireButtons(questionnaireType, shareAcitityDetailBean.getQuestionnaireId(),
                    shareAcitityDetailBean.getQuestionnaireAnswerId());
        }
        mIntroduceCourseTitle.setText(shareAcitityDetailBean.getShareName());
        mIntroduceCourseIntroduce.setText(shareAcitityDetailBean.getDescription());

        // Share status goes into mIntroduceCourseStatus, not the title badge; values other than
        // the three listed leave it unchanged.
        String courseStatus = shareAcitityDetailBean.getStatus();
        if (TextUtils.equals("PUBLISHED",courseStatus)) {
            mIntroduceCourseStatus.setText(activity.getString(R.string.notstarted));
            mIntroduceCourseStatus.setTextColor(ContextCompat.getColor(activity, R.color.gray_999999));
        } else if (TextUtils.equals("ONGOING",courseStatus)) {
            mIntroduceCourseStatus.setText(activity.getString(R.string.begun));
            mIntroduceCourseStatus.setTextColor(ContextCompat.getColor(activity, R.color.yellow_begun));
        } else if (TextUtils.equals("END",courseStatus)) {
            mIntroduceCourseStatus.setText(activity.getString(R.string.finished));
            mIntroduceCourseStatus.setTextColor(ContextCompat.getColor(activity, R.color.gray_999999));
        }
        try {
            // Built as a plain string with no spans: the evaluate count formatted by formatFloat,
            // the score label, the separator, then the sign count, or "0" when it is null.
            String scoreText = DateUtils.formatFloat(shareAcitityDetailBean.getEvaluateCount()) + activity.getString(R.string.score);
            Integer studyCount = shareAcitityDetailBean.getSignCount();
            if (studyCount != null) {
                scoreText += separator + studyCount + activity.getString(R.string.number_of_sign);
            } else {
                scoreText += separator + "0" + activity.getString(R.string.number_of_sign);
            }
            mIntroduceCourseScore.setText(scoreText);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        // #region 分享人

        List<ShareAcitityDetailBean.DataBean.EmployeeEntityVosBean> lecturerVos = shareAcitityDetailBean.getEmployeeEntityVos();
        if (activity!=null && lecturerVos != null && lecturerVos.size() > 0) {
            List<ShareAcitityDetailBean.DataBean.EmployeeEntityVosBean> resetLecturerVos = new ArrayList<>();
            for (int i = 0; i < lecturerVos.size(); i++) {
                ShareAcitityDetailBean.DataBean.EmployeeEntityVosBean lecturerVosBean = lecturerVos.get(i);
                String workStatus = lecturerVosBean.getWorkStatus();
                // Sharers whose workStatus is "QUIT" are filtered out the same way as lecturers.
                if (!TextUtils.equals("QUIT", workStatus)) {
                    resetLecturerVos.add(lecturerVosBean);
                }
            }
            if (resetLecturerVos.size() > 0) {
                List<TeacherItemAdapter.TeacherInfo> teacherInfos = new ArrayList<>();
                for (ShareAcitityDetailBean.DataBean.EmployeeEntityVosBean lecturerVosBean : resetLecturerVos) {
                    String name = lecturerVosBean.getLegalName();
                    String url = lecturerVosBean.getPicture();
                    String enName = lecturerVosBean.getEnName();
                    String gender = lecturerVosBean.getGender();
                    //分享人没有头衔
                    String levelName = "";
                    // The level name is passed as "" because sharers have no level.
                    teacherInfos.add(new TeacherItemAdapter.TeacherInfo(url, name, enName, gender, levelName));
                }
                BaseQuickAdapter<TeacherItemAdapter.TeacherInfo, TeacherItemAdapter.TeacherViewHolder> adapter = new TeacherItemAdapter(activity);
                adapter.setNewData(teacherInfos);
                mIntroduceCourseTeacherList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                mIntroduceCourseTeacherList.setAdapter(adapter);
                mIntroduceCourseTeacherListParent.setVisibility(View.VISIBLE);
            } else {
                mIntroduceCourseTeacherListParent.setVisibility(View.GONE);
            }
        } else {
            mIntroduceCourseTeacherListParent.setVisibility(View.GONE);
        }
        // #region 分类
        String categoryName = shareAcitityDetailBean.getCategoryName();
        mIntroduceCourseCategory.setText(TextUtils.isEmpty(categoryName)?"-":categoryName);
        // #region 培训时间
        String startTime = shareAcitityDetailBean.getStartTime();
        String endTime = shareAcitityDetailBean.getEndTime();
        introduceCourseTime.setText(formatTimeRange(startTime, endTime));
        // #region 地址
        List<ShareAcitityDetailBean.DataBean.LocationsBean> locations = shareAcitityDetailBean.getLocations();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < locations.size(); i++) {
            ShareAcitityDetailBean.DataBean.LocationsBean locationsBean = locations.get(i);
            if (i != 0) {
                sb.append("; ");
            }
            // Same "; " join as bindActivityDetail, but it reads getLocationName.
            sb.append(locationsBean.getLocationName());
        }
        String result = sb.toString();
        mIntroduceCourseAddress.setText(TextUtils.isEmpty(result) ? "-" : result);

        // #region zoomid
        String zoomId = shareAcitityDetailBean.getZoomId();
        // Here an empty id only sets "-" and hides the copy button. The id view and the arrow keep
        // their previous visibility, and no listener is attached.
        if (TextUtils.isEmpty(zoomId)) {
            mIntroduceCourseZoomId.setText("-");
            mIntroduceCourseZoomIdCopy.setVisibility(View.GONE);
        } else {
            mIntroduceCourseZoomIdEmpt.setVisibility(View.GONE);
            mIntroduceCourseZoomId.setVisibility(View.VISIBLE);
            mIntroduceCourseZoomId.setText(zoomId);
            //点击加入会议
            mIntroduceCourseZoomId.setOnClickListener(v -> onZoomIdClick(zoomId, v));
            //点击复制
            mIntroduceCourseZoomIdCopy.setOnClickListener(v -> onZoomIdCopyClick(zoomId, v));
            mIntroduceCourseZoomIdCopy.setVisibility(View.VISIBLE);
        }
        // #region 附件 -
        List<ActivityBean.DataBean.AttachmentVo> attachments = shareAcitityDetailBean.getAttachmentVos();

        // Share attachments use the same AttachmentVo type, so they share showAttachments and
        // onAttachmentClick.
        if (attachments != null && attachments.size() > 0) {
            mIntroduceCourseFilesEmpt.setVisibility(View.GONE);
            mIntroduceCourseFilesList.setVisibility(View.VISIBLE);
            showAttachments(attachments);
        } else {
            mIntroduceCourseFilesEmpt.setVisibility(View.VISIBLE);
            mIntroduceCourseFilesList.setVisibility(View.GONE);
        }


    }

    private void onZoomIdClick(String zoomId, View view) {
        // Reached from the id text and the arrow; it just forwards the id captured at bind time.
        joinZoomMeeting(zoomId);
    }

    private void onZoomIdCopyClick(String zoomId, View view) {
        // Reached from the copy button; it forwards the id captured at bind time.
        copyZoomId(zoomId);

    }

    private String formatCount(Integer aboutSignature,String sign_name) {
        // Appends the label to the count. For example, 5 with label "x" gives "5x", and null gives
        // "0x".
        if (aboutSignature != null) {
            return aboutSignature + sign_name;
        }
        return "0" + sign_name;
    }

    private void showAttachments(@NonNull List<ActivityBean.DataBean.AttachmentVo> attachments) {
        // A new adapter is created on each bind. Child-view clicks go to onAttachmentClick, and
        // the list is vertical.
        IntroduceAdapter adapter = new IntroduceAdapter();
        adapter.setNewData(attachments);
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> onAttachmentClick(adapter, baseAdapter, view, position));
        mIntroduceCourseFilesList.setLayoutManager(new LinearLayoutManager(getContext()));
        mIntroduceCourseFilesList.setAdapter(adapter);
    }

    private void onAttachmentClick(IntroduceAdapter adapter, BaseQuickAdapter baseAdapter, View view, int position) {
        // Nothing happens unless ClickFilter.isValidClick returns true. Items without a code are
        // ignored, while the url is passed along even when it is empty.
        if (ClickFilter.isValidClick()) {
            ActivityBean.DataBean.AttachmentVo item = adapter.getItem(position);
            if (item != null) {
                String url = item.getUrl();
                String id = item.getCode();
                if (!TextUtils.isEmpty(id)) {
                    openFile(id, url);
                }
            }
        }
    }

    /**
     * 打开文件
     *
     * @param id
     * @param url
     */
    private void openFile(String id, String url) {
        // Opens the attachment in FileOpenWebActivity with fixed flags (three false values, null,
        // 0 and ""); only the host, code and url vary.
        startActivity(FileOpenWebActivity.createCourseIntent(activity, id, url, false, false, false, null, 0, ""));
    }


    /**
     * 格式化时间范围
     *
     * @param startTime
     * @param endTime
     * @return
     */
    private String formatTimeRange(String startTime, String endTime) {
        // The start keeps the date and the end keeps only HH:mm. For example, an end ending in
        // 18:30:00 becomes "18:30". The output pattern has two spaces between date and time.
        String sourcePattern = "yyyy-MM-dd HH:mm:ss";
        String endTimePattern = "HH:mm";
        String stringPattern = "yyyy-MM-dd  HH:mm";
        // If formatting throws, the raw strings joined by "-" are shown instead.
        String defaultResult = startTime + "-" + endTime;
        try {
            String startTimeResult = DateUtils.formatDate(startTime, sourcePattern, stringPattern);
            String endTimeResult = DateUtils.formatDate(endTime, sourcePattern, endTimePattern);
            return startTimeResult + "-" + endTimeResult;
        } catch (Exception e) {
            Logger.error(e.getMessage());
            return defaultResult;
        }
    }

    private void setApplyStatusText(Integer applyCount, Integer applyNumber) {
        // Null counts become 0, so the text is never "null".
        applyCount = applyCount == null ? 0 : applyCount;
        applyNumber = applyNumber == null ? 0 : applyNumber;
        // Example: applyCount 3 and quota 10 give the apply label, ": 3/10", with only the "3"
        // coloured.
        String applyStatusStr = getString(R.string.apply) + ": " + applyCount + "/" + applyNumber;
        SpannableString spannableString = new SpannableString(applyStatusStr);
        String applyCountStr = String.valueOf(applyCount);
        // indexOf finds the first match of the count's digits in the whole string, and the span is
        // placed there.
        int start1Index = applyStatusStr.indexOf(applyCountStr);
        // Red only when applyCount is strictly above the quota. For example, 12/10 is red, while
        // 10/10 and 3/10 are blue.
        int color = applyCount > applyNumber ? R.color.red_fe4344 : R.color.blue_3e7;
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, color));
        spannableString.setSpan(foregroundColorSpan, start1Index, start1Index + applyCountStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mIntroduceCourseStatus.setText(spannableString);
    }

    /**
     * Five characters, two spaces on each side of the bar. Its exact text is searched for in
     * setScoreText, so changing it changes where the grey spans land.
     */
    private final String separator = "  |  ";

    /**
     * @param averageScore 评分
     * @param first
     * @param second
     */
    private void setScoreText(Float averageScore, String first, String second) {
        try {
            // Example: first "5 applied" and second "3 signed" give score, separator, first,
            // separator, second. An empty second drops the trailing separator, leaving one. The
            // try also covers a null host.
            String scoreText = DateUtils.formatFloat(averageScore) + activity.getString(R.string.score) +
                    separator + first + (TextUtils.isEmpty(second) ? "" : separator + second);
            SpannableString stringScoreText = new SpannableString(scoreText);
            //定义第一个高亮点位置
            int index1 = scoreText.indexOf(separator);
            // The score text always comes first, so a found separator sits at an index above 0.
            if (index1 > 0) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_b6b7b8));
                stringScoreText.setSpan(foregroundColorSpan, index1, index1 + separator.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //定义第二个高亮点位置
                int index2 = scoreText.lastIndexOf(separator);
                // lastIndexOf finds a different, later separator only when a second separator was
                // added. With one separator index2 equals index1, and no second span is set.
                if (index2 > index1) {
                    ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_b6b7b8));
                    stringScoreText.setSpan(foregroundColorSpan2, index2, index2 + separator.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            mIntroduceCourseScore.setText(stringScoreText);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    private void copyZoomId(@NonNull String zoomId) {
        // Does nothing without a host. copyToClipboard's boolean result picks the success dialog
        // or the failure message.
        if (activity != null) {
            boolean isSuccess = IntentUtils.copyToClipboard(activity, zoomId);
            if (isSuccess) {
                showCopySuccessDialog();
            } else {
                b_2.d(activity, activity.getString(R.string.copy_unsuccessful));
            }
        }
    }

    private void joinZoomMeeting(@NonNull String meetingNumber) {
        if (activity != null) {
            // Passes the id as the meeting number, with "" as the third argument.
            IntentUtils.joinZoomMeeting(activity, meetingNumber, "");
        }
    }

    /**
     * 显示copy成功的弹框
     */
    private void showCopySuccessDialog() {
        // The dialog is built once and reused for later copies.
        if (conditionDialog == null) {
            conditionDialog = new ConditionDialog(activity, getString(R.string.zoomid_copy_succeed),
                    getString(R.string.close));
        }
        // A copy while the dialog is already showing dismisses it instead of showing it again.
        if (conditionDialog.isShowing()) {
            conditionDialog.dismiss();
        } else {
            conditionDialog.showAt(mIntroduceCourseParent);
        }
    }

    /**
     * These CourseDetailView hooks need no action here.
     */
    @Override
    public void onFinish() {

    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> allowed) {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> allowed) {

    }

    @Override
    public void onDataLoadFailed() {

    }

    @Override
    protected boolean useEventBus() {
        // Opts this fragment into the base class's event-bus handling, which handleEvent's cases
        // depend on.
        return true;
    }

    public void onAgendaClick() {
        // This can run before initData has cached the host, so the host is looked up here and the
        // method returns if it is still missing.
        if (activity == null) {
            activity = (CourseDetailActivity) getActivity();
        }
        if (activity == null) {
            return;
        }
        // The loading dialog is shown before the presenter is created; onAgendaUpdated or
        // onAgendaFailed dismisses it.
        PortalLoadingDialog.getInstance().showLoading(activity);
        if (presenter == null) {
            presenter = new CourseDetailPresenter(activity.apiService, activity.cacheHelper);
            presenter.attachView(this);
        }
        // joined is the value from the last bind, or false if no detail has been bound yet.
        // isShareActivity selects the endpoint.
        presenter.addRemoveAgenda(isShareActivity,id, joined);
    }

    public void signIn() {
        // Does nothing unless initData has set both presenter and activity.
        if (presenter == null || activity == null) {
            return;
        }
        PortalLoadingDialog.getInstance().showLoadingWithMessage(activity, getString(R.string.loading));
        presenter.signInActivity(isShareActivity, id);
    }

    public void onApplyClick() {
        // Returns before the loading dialog is shown if there is no presenter, so no dialog is
        // left open.
        if (presenter == null) {
            return;
        }
        if (activity!=null){
            PortalLoadingDialog.getInstance().showLoadingWithMessage(activity, getString(R.string.loading));
            // Training modes call applyActivity with the canApply value from the last bind. Course
            // mode posts 22051201 instead; handleEvent's 22051202 and 22051203 branches each
            // dismiss the loading dialog shown here.
            if (isTraining) {
                presenter.applyActivity(id, canApply);
            } else {
                EventBus.getDefault().post(new EventCenter(22051201));
            }
        }
    }
}
