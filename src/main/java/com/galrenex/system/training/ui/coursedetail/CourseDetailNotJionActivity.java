/*
 * Shows a course's detail page for a user who has not yet enrolled. The page has a collapsing
 * header, three stacked sections (introduction, catalog preview, evaluation preview) that stay in
 * step with a three-tab bar, and a bottom button that enrolls after a confirm dialog. When the
 * launch extra "joined" is true, only the share and follow icons are shown and no presenter is
 * created, so the presenter-result callbacks, which all check for it, do nothing. Otherwise
 * initViews creates the presenter and requests base info, the directory tree and evaluations,
 * which come back through showCourseDetail, showCatalog and showEvaluationList. Enrolling and
 * event-bus refreshes both go through reloadCourseData, which sets enrollMode; the presenter's
 * later callbacks read that flag to either open the enrolled page or post a result event and
 * close.
 */
package com.galrenex.system.training.ui.coursedetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.CoureseDetailBean;
import com.cysator.riverchief.framework.bean.CourseDirectoryTreeBean;
import com.cysator.riverchief.framework.bean.EvaluationListBean;
import com.cysator.riverchief.framework.bean.StudentLessonStatusBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.course.CourseNavigator;
import com.galrenex.system.training.ui.course.fragment.catalog.adapter.CatalogAdapter;
import com.galrenex.system.training.ui.course.fragment.estimate.EstimateAdapter;
import com.galrenex.system.training.ui.course.fragment.introduce.TeacherItemAdapter;
import com.galrenex.system.training.ui.coursedetail.catalog.CatalogEstimateListActivity;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseDetailNotJionActivity extends BaseActivity implements CourseDetailView {

    @BindView(R.id.course_detail_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.course_detail_tab_layout)
    TabLayout mTabLayout;
    /**
     * Despite its name this is the NestedScrollView holding the three sections: tab clicks scroll
     * it, and its scroll position chooses the selected tab.
     */
    @BindView(R.id.course_detail_viewpager)
    NestedScrollView mViewpager;
    @BindView(R.id.course_detail_bottom_parent)
    FrameLayout mCourseDetailBottomParent;
    @BindView(R.id.course_detail_enter_study)
    TextView mCourseDetailEnterStudy;
    @BindView(R.id.course_detail_concern)
    LinearLayout mCourseDetailConcern;
    @BindView(R.id.course_detail_share)
    LinearLayout mCourseDetailShare;
    @BindView(R.id.course_detail_barlayout)
    AppBarLayout mAppBarlayout;
    @BindView(R.id.course_detail_cl_content)
    CoordinatorLayout mClContent;
    /**
     * Section containers for introduction, catalog and evaluations, in tab order 0, 1, 2. Their
     * getTop values are the scroll targets in onTabClicked and the boundaries in
     * syncTabWithScroll.
     */
    @BindView(R.id.course_detail_scroll_introduce)
    LinearLayout mDemoImag1;
    @BindView(R.id.course_detail_scroll_catalog)
    LinearLayout mDemoImag2;
    @BindView(R.id.course_detail_scroll_estimate)
    LinearLayout mDemoImag3;
    @BindView(R.id.course_detail_hint_title_bar_guider)
    TextView mHintTitleBarGuider;
    /**
     * The hint title bar is shown while the header is collapsed or collapsing; the other title bar
     * is shown only when the header is fully expanded.
     */
    @BindView(R.id.course_detail_hint_title_bar_back)
    ImageView mHintTitleBarBack;
    @BindView(R.id.course_detail_hint_title_bar_tilte)
    TextView mHintTitleBarTile;
    @BindView(R.id.course_detail_hint_title_bar_parent)
    LinearLayout mHintTitleParent;
    @BindView(R.id.course_detail_title_bar_guider)
    TextView mCourseDetailTitleBarGuider;
    @BindView(R.id.course_detail_title_bar_img_back)
    ImageView mCourseDetailTitleBarImgBack;
    @BindView(R.id.course_detail_title_bar_img_share)
    ImageView mCourseDetailTitleBarImgShare;
    @BindView(R.id.course_detail_title_bar_img_follow)
    ImageView mCourseDetailTitleBarImgFollow;
    @BindView(R.id.course_detail_title_bar_parent)
    LinearLayout mTitleParent;
    @BindView(R.id.course_detail_title_cover)
    ImageView mCourseDetailCover;
    @BindView(R.id.introduce_course_title)
    TextView mIntroduceCourseTitle;
    @BindView(R.id.introduce_course_score)
    TextView mIntroduceCourseScore;
    @BindView(R.id.introduce_course_study_number)
    TextView mIntroduceCourseStudyNumber;
    @BindView(R.id.introduce_course_teacherList_tilte)
    TextView mIntroduceCourseTeacherListTilte;
    @BindView(R.id.introduce_course_teacherList)
    RecyclerView mIntroduceCourseTeacherList;
    @BindView(R.id.introduce_course_teacherList_parent)
    LinearLayout mIntroduceCourseTeacherListParent;
    @BindView(R.id.introduce_course_introduce)
    TextView mIntroduceCourseIntroduce;
    @BindView(R.id.introduce_course_introduce_tilte)
    TextView mIntroduceCourseIntroduceTilte;
    @BindView(R.id.course_detail_scroll_catalog_list)
    RecyclerView mCourseDetailScrollCatalogList;
    @BindView(R.id.course_detail_scroll_catalog_more)
    TextView mCourseDetailScrollCatalogMore;
    @BindView(R.id.course_detail_scroll_catalog_list_parent)
    LinearLayout mCourseDetailScrollCatalogListParent;
    @BindView(R.id.course_detail_scroll_estimate_list)
    RecyclerView mCourseDetailScrollEstimateList;
    @BindView(R.id.course_detail_scroll_estimate_count)
    TextView mCourseDetailScrollEstimateCount;
    @BindView(R.id.course_detail_scroll_estimate_more_line)
    TextView mCourseDetailScrollEstimateMoreLine;
    @BindView(R.id.course_detail_scroll_estimate_more)
    TextView mCourseDetailScrollEstimateMore;
    @BindView(R.id.course_detail_scroll_estimate_list_parent)
    LinearLayout mCourseDetailScrollEstimateListParent;
    @BindView(R.id.course_detail_scroll_estimate_empt)
    LinearLayout mCourseDetailScrollEstimateEmpt;

    /**
     * Stays null when the page is opened with joined=true, which turns reloadCourseData and every
     * presenter callback into a no-op.
     */
    private CourseDetailPresenter presenter;
    private ConfirmDialog confirmDialog;
    private boolean joined = false;
    private String courseType = "";
    /**
     * Falls back to -1 when the intent has no "courseId" extra.
     */
    private int courseId = -1;
    private String courseName = "";
    private CatalogAdapter catalogAdapter;
    /**
     * Holds at most catalogPreviewCount root nodes and is handed to catalogAdapter, so toggling a
     * bean's close flag here changes what the adapter draws after notifyDataSetChanged.
     */
    private final List<CourseDirectoryTreeBean.DataBean> catalogList = new ArrayList<>();
    private EstimateAdapter estimateAdapter;
    /**
     * Cleared and refilled on each evaluation result rather than replaced, so after the adapter
     * exists a notifyDataSetChanged is enough.
     */
    private final List<EvaluationListBean.DataBean.RecordsBean> estimateList = new ArrayList<>();
    /**
     * Preview limits: evaluations beyond 3 and root catalog nodes beyond 5 are cut, and a "more"
     * link to the full list page is shown instead.
     */
    private int estimatePreviewCount = 3;
    private int catalogPreviewCount = 5;
    /**
     * The lesson most recently opened from the catalog or reported by an event; it is sent with
     * each joinInStudy call.
     */
    private int lessonId = 0;
    /**
     * Per-lesson progress collected from events by updateLessonState and passed to the presenter
     * on each reload.
     */
    private final List<StudentLessonStatusBean> studentLessonStatusList = new ArrayList<>();
    /**
     * Set only in reloadCourseData; hideProgress, refreshFollowState, showToast and showError
     * branch on it.
     */
    private boolean enrollMode = true;//true:报名参加学习,false:刷新数据

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail_notjoin;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * @param joined     是否参加学习
     * @param courseType 课程类型 1=微课，2=学习计划，3=慕课，其他=线上课程
     */
    public static Intent newIntent(Activity activity, String courseName, boolean joined, String courseType, int courseId) {
        // These extra keys must match the ones read in initViews.
        Intent intent = new Intent(activity, CourseDetailNotJionActivity.class);
        intent.putExtra("courseType", courseType);
        intent.putExtra("joined", joined);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseName", courseName);
        return intent;
    }


    /**
     * Called only for the not-joined layout; it wires the header fade, tab-click scrolling and
     * scroll-driven tab selection.
     */
    private void initAppBarListener() {
        mAppBarlayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            updateTitleBarAlpha(appBarLayout, verticalOffset);
        });
        //切换时动态定位
        initTabClickListeners();
        //ScrollView滚动时，随之切换tab
        initScrollListener();
    }


    /**
     * isReloadStudyStatus=false (the enroll dialog) sets enrollMode and shows the loading dialog;
     * true (an event refresh) clears enrollMode and loads silently. Either way the presenter
     * receives the current lessonId and the collected lesson statuses.
     */
    private void reloadCourseData(boolean isReloadStudyStatus) {
        if (presenter != null) {
            enrollMode = !isReloadStudyStatus;
            if (enrollMode) {
                PortalLoadingDialog.getInstance().showLoading(this);
            }
            presenter.joinInStudy(courseId, courseType, lessonId, studentLessonStatusList);
        }
    }


    /**
     * Closes this page after starting the enrolled detail page with the same name, type and id, so
     * going back does not land here.
     */
    private void enterStudy() {
        PortalLoadingDialog.getInstance().dismissDialog();
        //重新获取课程基本信息
        presenter.getCourseBaseInfo(courseId, courseType);
        startActivity(CourseDetailActivity.newIntent(CourseDetailNotJionActivity.this, courseName, 1, courseType, courseId));
        finish();
    }

    /**
     * Chapter-name rows flip their own close flag and redraw; lesson rows record the lesson id and
     * open it through CourseNavigator with the current joined flag.
     */
    private void onCatalogChildClick(BaseQuickAdapter adapter, View view, int position) {
        CourseDirectoryTreeBean.DataBean item = catalogAdapter.getItem(position);
        if (item != null) {
            switch (view.getId()) {
                case R.id.item_catalog_common_chapter_name_parent:
                    item.setClose(!item.isClose());
                    catalogAdapter.notifyDataSetChanged();
                    break;
                case R.id.item_catalog_common_lesson:
                    lessonId = item.getId();
                    //按类型打开课时
                    CourseNavigator.openCourseByType(this, joined, courseId,
                            courseType, courseName,
                            item.getLessonType(),
                            lessonId,
                            item.getViewTime(),
                            item.getFileUrl(),
                            item.getStudyStatus(),
                            item.getCover(),
                            item.getFileCode(),
                            item.getFileName(),
                            item.getExamExerciseId());
                    break;
            }

        }
    }


    /**
     * Same lesson-opening path as the lesson row in onCatalogChildClick, but reached through the
     * adapter's lesson callback, which supplies the fields directly.
     */
    private void openLesson(String lessonType, int lessonId1, String viewTime, String fileUrl, String studyStatus,
                            String cover, String fileCode, String fileName, Integer examExerciseId) {
        lessonId = lessonId1;
        //按类型打开课时
        CourseNavigator.openCourseByType(this, joined, courseId,
                courseType, courseName,
                lessonType,
                lessonId,
                viewTime,
                fileUrl,
                studyStatus,
                cover,
                fileCode,
                fileName,
                examExerciseId);
    }

    private void toggleCatalogByCode(String typeCode, int nodeId) {
        toggleMatchingNodes(catalogList, typeCode, nodeId);
    }


    /**
     * An offset of 0 means fully expanded: the hint bar is transparent and only the large title
     * bar shows. An absolute offset at or past the total scroll range means fully collapsed: the
     * hint bar is opaque white and the toolbar shows.
     */
    private void updateTitleBarAlpha(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            mHintTitleParent.setBackgroundColor(Color.argb(0, 255, 255, 255));
            mHintTitleBarTile.setVisibility(View.GONE);
            mHintTitleBarBack.setVisibility(View.GONE);
            mToolbar.setVisibility(View.GONE);
            mTitleParent.setVisibility(View.VISIBLE);
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            mHintTitleParent.setBackgroundColor(Color.argb(255, 255, 255, 255));
            mHintTitleBarTile.setVisibility(View.VISIBLE);
            mHintTitleBarBack.setVisibility(View.VISIBLE);
            mToolbar.setVisibility(View.VISIBLE);
            mTitleParent.setVisibility(View.GONE);
        } else {
            // Between the two ends the hint bar and toolbar stay visible, and the background alpha
            // is derived from the offset's share of the scroll range.
            int a = (int) (255 - ((float) verticalOffset / (float) appBarLayout.getTotalScrollRange() * 255));
            mHintTitleParent.setBackgroundColor(Color.argb(a, 255, 255, 255));
            mHintTitleBarTile.setVisibility(View.VISIBLE);
            mHintTitleBarBack.setVisibility(View.VISIBLE);
            mToolbar.setVisibility(View.VISIBLE);
            mTitleParent.setVisibility(View.GONE);

        }

    }

    /**
     * Picks the tab from the section tops. For example, with top2=800 and top3=1600, scrollY 500
     * selects tab 0, 1000 selects tab 1 and 1700 selects tab 2.
     */
    private void syncTabWithScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int top2 = mDemoImag2.getTop();
        int top3 = mDemoImag3.getTop();
        if (scrollY < top2) {
            TabLayout.Tab tab = mTabLayout.getTabAt(0);
            if (tab != null) {
                tab.select();
            }
        } else if (scrollY < top3) {
            TabLayout.Tab tab = mTabLayout.getTabAt(1);
            if (tab != null) {
                tab.select();
            }

        } else {
            TabLayout.Tab tab = mTabLayout.getTabAt(2);
            if (tab != null) {
                tab.select();
            }
        }
    }

    private void onTabClicked(View mView, View view) {
        // The tag is the tab index stored by initTabClickListeners; an untagged view would fail
        // this cast.
        int index = (int) mView.getTag();
        switch (index) {
            case 0:
                int top1 = mDemoImag1.getTop();
                mViewpager.smoothScrollTo(0, top1);
                break;
            case 1:
                int top2 = mDemoImag2.getTop();
                mViewpager.smoothScrollTo(0, top2);
                break;
            case 2:

                int top3 = mDemoImag3.getTop();

                mViewpager.smoothScrollTo(0, top3);
                break;
        }
    }

    /**
     * Runs the enroll path (enrollMode true), which ends in enterStudy once the presenter reports
     * back.
     */
    private void onJoinConfirmed() {
        reloadCourseData(false);
        confirmDialog.dismiss();

    }

    private void onJoinCancelled() {
        confirmDialog.dismiss();
    }

    /**
     * Shows the empty placeholder instead of the list when no evaluations were kept.
     */
    private void updateEstimateEmptyState() {
        if (estimateList.size() > 0) {
            mCourseDetailScrollEstimateEmpt.setVisibility(View.GONE);
            mCourseDetailScrollEstimateListParent.setVisibility(View.VISIBLE);

        } else {
            mCourseDetailScrollEstimateEmpt.setVisibility(View.VISIBLE);
            mCourseDetailScrollEstimateListParent.setVisibility(View.GONE);
        }
    }

    /**
     * Event code 22051202 carries courseName, courseType and courseId; callers post it right
     * before finish().
     */
    private void postEnrollEvent() {
        EventCenter eventCenter = new EventCenter(22051202);
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseName", courseName);
        params.put("courseType", courseType);
        params.put("courseId", courseId);
        eventCenter.setData(params);
        EventBus.getDefault().post(eventCenter);
    }

    /**
     * Null data returns before any view is touched, so the layout defaults stay in place.
     */
    private void bindCourseDetail(CoureseDetailBean courseDetailBean) {
        CoureseDetailBean.DataBean data = courseDetailBean.getData();
        if (data == null) {
            return;
        }
        //更新课程封面
        String bgImage = "";
        String title = "";
        String courseIntroduction = "";

        // Type "3" reads the mooc fields and every other type, including a null courseType, reads
        // the course fields; TextUtils.equals accepts null.
        if (!TextUtils.equals(courseType, "3")) {
            bgImage = data.getCourseCoverUrl();
            title = data.getCourseName();
            courseIntroduction = data.getCourseIntroduction();
        } else {
            bgImage = data.getMoocCoverUrl();
            title = data.getMoocName();
            courseIntroduction = data.getMoocIntroduction();
        }

        if (mCourseDetailCover != null) {
            GlideImageLoader loader = new GlideImageLoader();
            loader.displayImage(this, bgImage, mCourseDetailCover, R.mipmap.course_detail_cover);
        }
        //更新课程是否是报名还是开始学习按钮
        if (TextUtils.equals("1", data.getAddStatus())) {
            // An addStatus of "1" hides the enroll bar; any other value, null included, shows it.
            mCourseDetailBottomParent.setVisibility(View.GONE);
        } else {
            mCourseDetailBottomParent.setVisibility(View.VISIBLE);
        }

        //更新title
        mIntroduceCourseTitle.setText(title);
        //更新课程描述
        mIntroduceCourseIntroduce.setText(courseIntroduction);
        //更新评论分数
        try {
            // If formatting throws, the error is only logged and the score view keeps its previous
            // text.
            String scroeStr = DateUtils.formatFloat(data.getAverageScore()) + getString(R.string.score);
            mIntroduceCourseScore.setText(scroeStr);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
        //更新学习人数
        Integer number = data.getStudyCount();
        String studyStr = "";
        // A null study count is shown as "0".
        if (number != null) {
            studyStr = number + getString(R.string.people_have_study);
        } else {
            studyStr = "0" + getString(R.string.people_have_study);
        }

        mIntroduceCourseStudyNumber.setText(studyStr);
        //讲师列表
        List<CoureseDetailBean.DataBean.LecturerVosBean> lecturerVos = data.getLecturerVos();

        // The lecturer list is the last step, so returning early here skips nothing else in the
        // binding.
        if (lecturerVos == null || lecturerVos.size() <= 0) {
            mIntroduceCourseTeacherListParent.setVisibility(View.GONE);
            return;
        }
        List<CoureseDetailBean.DataBean.LecturerVosBean> filterLecturerVos = new ArrayList<>();
        for (int i = 0; i < lecturerVos.size(); i++) {
            CoureseDetailBean.DataBean.LecturerVosBean lecturerVosBean = lecturerVos.get(i);
            // Lecturers whose work status is exactly "QUIT" are dropped; the section is hidden
            // when none remain.
            boolean isQuit = TextUtils.equals("QUIT", lecturerVosBean.getWorkStatus());//离职状态
            if (!isQuit) {
                filterLecturerVos.add(lecturerVosBean);
            }
        }

        if (filterLecturerVos.size() <= 0) {
            mIntroduceCourseTeacherListParent.setVisibility(View.GONE);
            return;
        }
        List<TeacherItemAdapter.TeacherInfo> teacherInfoList = new ArrayList<>();
        for (CoureseDetailBean.DataBean.LecturerVosBean lecturerVosBean : filterLecturerVos) {
            TeacherItemAdapter.TeacherInfo teacherInfo = new TeacherItemAdapter.TeacherInfo(lecturerVosBean.getLecturerPicture(), lecturerVosBean.getLegalName(),
                    lecturerVosBean.getEnName(), lecturerVosBean.getGender(), lecturerVosBean.getLevelName());
            teacherInfoList.add(teacherInfo);
        }
        TeacherItemAdapter adapter = new TeacherItemAdapter(this);
        adapter.setNewData(teacherInfoList);
        // Lecturers scroll horizontally in one row.
        mIntroduceCourseTeacherList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mIntroduceCourseTeacherList.setAdapter(adapter);
        mIntroduceCourseTeacherListParent.setVisibility(View.VISIBLE);

    }

    /**
     * @param treeDataList 目录树
     * @param typeCode     目录节点类型
     * @param id           目录节点id
     */
    private void toggleMatchingNodes(List<CourseDirectoryTreeBean.DataBean> treeDataList, String typeCode, int id) {
        // Walks the tree depth-first. A node whose typeCode and id both match is toggled and its
        // children are not searched; any other node is searched recursively.
        if (treeDataList == null) {
            return;
        }
        if (treeDataList.size() <= 0) {
            return;
        }

        // The loop goes on past a match, so every matching node among the siblings is toggled,
        // each one followed by a full adapter refresh.
        for (CourseDirectoryTreeBean.DataBean dataBean : treeDataList) {
            String itemTypeCode = dataBean.getTypeCode();
            Integer itemId = dataBean.getId();
            if (itemId != null && TextUtils.equals(typeCode, itemTypeCode) &&
                    id == itemId) {
                dataBean.setClose(!dataBean.isClose());
                if (catalogAdapter != null) {
                    catalogAdapter.notifyDataSetChanged();
                }
            } else {
                toggleMatchingNodes(dataBean.getChildren(), typeCode, id);
            }
        }

    }

    private void updateLessonState(String lessonId, String learningState, String startTime, String endTime) {
        try {
            // A null or non-numeric lessonId is logged and the tracked lessonId is kept, but the
            // status is still merged under the string id below.
            int newLessonId = Integer.parseInt(lessonId);

            if (newLessonId != this.lessonId) {
                this.lessonId = newLessonId;
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }

        boolean isFind = false;
        for (int i = 0; i < studentLessonStatusList.size(); i++) {
            StudentLessonStatusBean bean = studentLessonStatusList.get(i);
            String itemLessonId = bean.getLessonId();
            // Entries are matched by string id, so "12" and "012" count as different lessons.
            if (TextUtils.equals(lessonId, itemLessonId)) {
                isFind = true;
                String status = bean.getStatus();
                // A stored status of "2" is never overwritten; any other stored status takes the
                // incoming learningState.
                if (!TextUtils.equals(status, "2"))//已完成
                {
                    bean.setStatus(learningState);
                }
                String startTimeOld = bean.getStartTime();
                // Times are set once: with startTime stored empty, an incoming "a" is saved, and a
                // later incoming "b" is ignored because the stored value is no longer empty.
                // endTime follows the same rule.
                if (TextUtils.isEmpty(startTimeOld) && !TextUtils.isEmpty(startTime)) {
                    bean.setStartTime(startTime);
                }
                String endTimeOld = bean.getEndTime();
                if (TextUtils.isEmpty(endTimeOld) && !TextUtils.isEmpty(endTime)) {
                    bean.setEndTime(endTime);
                }
            }
        }
        // An unseen lesson id gets a new entry built from the incoming values as they are.
        if (!isFind) {
            studentLessonStatusList.add(new StudentLessonStatusBean(lessonId, learningState, startTime, endTime));
        }
        Logger.log("setLessonState==" + studentLessonStatusList.toString());
        Logger.log("setLessonState==" + "   lessonId==" + lessonId + "   learningState==" + learningState + "  startTime==" + startTime + "  endTime==" + endTime);
    }


    private void initScrollListener() {
        mViewpager.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            syncTabWithScroll(v, scrollX, scrollY, oldScrollX, oldScrollY);
        });
    }

    /**
     * A null tab ends the loop, so the tabs after it get no click listener.
     */
    private void initTabClickListeners() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab == null) {
                return;
            }
            Class<?> mTabClass = tab.getClass();
            try {View mView;
                // The tab's view field is read by reflection, and the material TabLayout names it
                // "view" on every SDK level. Any lookup or access failure
                // is only logged, and that tab keeps the default TabLayout click behaviour.
                Field mTabViewField = mTabClass.getDeclaredField("view");
                mTabViewField.setAccessible(true);
                mView = (View) mTabViewField.get(tab);
                if (mView == null) {
                    return;
                }
                // Stores the index that onTabClicked reads back.
                mView.setTag(i);
                // A click scrolls the matching section into view, and the scroll listener then
                // moves the tab selection as the position passes each section top.
                mView.setOnClickListener(v -> {
                    onTabClicked(mView, v);

                });
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log(e.getMessage());
            }

        }
    }

    /**
     * The dialog is built once and reused on later taps; onDestroy dismisses it and clears the
     * field.
     */
    private void showJoinDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this, false);
            confirmDialog.setMessage(getString(R.string.sure_join_study));
            confirmDialog.setYesButton(getString(R.string.sure), () -> onJoinConfirmed());
            confirmDialog.setNoButton(getString(R.string.cancel), () -> onJoinCancelled());
        }
        confirmDialog.show();
    }

    @Override
    protected void handleEvent(EventCenter event) {
        super.handleEvent(event);
        int code = event.getEventCode();
        // Code 22051101 carries a lesson's progress as strings, which updateLessonState merges; a
        // value that is not a String makes these casts throw.
        if (code == 22051101) {
            HashMap<String, Object> data = event.getData();
            if (data != null) {
                String lessonId = (String) data.get("lessonId");
                String learningState = (String) data.get("learningState");
                String startTime = (String) data.get("startTime");
                String endTime = (String) data.get("endTime");
                updateLessonState(lessonId, learningState, startTime, endTime);
            }
        } else if (code == 22051201) {
            // This code updates the tracked lessonId when it parses, then reloads silently. The
            // reload ends by posting 22051202 and closing, or by posting 22051203 on error.
            HashMap<String, Object> data = event.getData();
            if (data != null) {
                try {
                    int newLessonId = Integer.parseInt((String) data.get("lessonId"));
                    if (lessonId != newLessonId) {
                        lessonId = newLessonId;
                    }
                } catch (Exception e) {
                    Logger.log(e.getMessage());
                }
            }
            // Runs even when the event has no data or the id fails to parse.
            reloadCourseData(true);
        } else if (code == 22051301) {
            // Code 22051301 only closes the page.
            finish();
        }
    }

    @Override
    protected void initViews() {
        // Both title bars get a spacer sized to the status bar.
        StatusBarLayout.applyStatusBarHeight(mHintTitleBarGuider, this);
        StatusBarLayout.applyStatusBarHeight(mCourseDetailTitleBarGuider, this);
        Intent intent = getIntent();
        if (intent != null) {
            joined = intent.getBooleanExtra("joined", false);
            // These may be null when the extras are missing; later comparisons use
            // TextUtils.equals, which handles null.
            courseType = intent.getStringExtra("courseType");
            courseId = intent.getIntExtra("courseId", -1);
            courseName = intent.getStringExtra("courseName");
        }
        //true:已经参加学习，显示分享和关注；false:初始化参加学习介绍界面
        if (joined) {
            // Joined mode shows share and follow, wires no listeners and loads nothing.
            mCourseDetailTitleBarImgShare.setVisibility(View.VISIBLE);
            mCourseDetailTitleBarImgFollow.setVisibility(View.VISIBLE);
        } else {
            //初始化监听器
            initAppBarListener();
            mCourseDetailTitleBarImgShare.setVisibility(View.GONE);
            mCourseDetailTitleBarImgFollow.setVisibility(View.GONE);
            // The only place the presenter is created; model and rxBus come from the base
            // activity.
            presenter = new CourseDetailPresenter(model, rxBus);
            presenter.attachView(this);
            presenter.getCourseBaseInfo(courseId, courseType);
            presenter.selectDirectoryTree(courseId, courseType);
            // Maps the course type to the evaluation service type; "1", "2" and "3" have their own
            // value, and anything else, null included, keeps the default.
            String serviceType = "TRAINING_COURSEONLINE";
            if (TextUtils.equals("1", courseType)) {
                serviceType = "TRAINING_MICROVIDEO";
            } else if (TextUtils.equals("2", courseType)) {
                serviceType = "TRAINING_STUDYPLAN";
            } else if (TextUtils.equals("3", courseType)) {
                serviceType = "TRAINING_MOOC";
            }
            presenter.getEvaluationPagers(true, serviceType, courseId);

        }
    }


    @OnClick({R.id.course_detail_hint_title_bar_back_partal, R.id.course_detail_title_bar_back_partal, R.id.course_detail_enter_study,
            R.id.course_detail_hint_title_bar_back, R.id.course_detail_title_bar_img_back,
            R.id.course_detail_scroll_estimate_more, R.id.course_detail_scroll_catalog_more,
            R.id.course_detail_concern, R.id.course_detail_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.course_detail_hint_title_bar_back_partal:
            case R.id.course_detail_title_bar_back_partal:
                // The "_partal" back areas call finishOthers, while the back icons call plain
                // finish.
                finishOthers();
                break;
            case R.id.course_detail_hint_title_bar_back:
            case R.id.course_detail_title_bar_img_back:
                finish();
                break;
            case R.id.course_detail_enter_study://参加学习
                showJoinDialog();
                break;
            case R.id.course_detail_scroll_catalog_more://更多目录详情
                // The list page opens only when ClickFilter.isValidClick returns true. The boolean
                // after joined picks the catalog list (true) or the evaluation list (false).
                if (ClickFilter.isValidClick()) {
                    startActivity(CatalogEstimateListActivity.createIntent(this, joined, true, courseName, courseId, courseType));
                }

                break;
            case R.id.course_detail_scroll_estimate_more://更多评价
                if (ClickFilter.isValidClick()) {
                    startActivity(CatalogEstimateListActivity.createIntent(this, joined, false, courseName, courseId, courseType));
                }

                break;
            // The concern and share ids are bound above but reach this branch and do nothing.
            default:
                break;
        }
    }

    @Override
    public void refreshFollowState() {
        if (presenter != null) {
            // Event 20110501 is posted first. Type "3" then asks the presenter for the mooc status
            // and stays on this page; other types follow the same enrollMode split as
            // hideProgress.
            EventBus.getDefault().post(new EventCenter(20110501));
            if (TextUtils.equals("3", courseType)) {
                presenter.updateMoocStatus(courseId);
            } else {
                if (enrollMode) {
                    enterStudy();
                } else {
                    postEnrollEvent();
                    finish();
                }
            }
        }
    }

    @Override
    public void hideProgress() {
        // In enroll mode this opens the enrolled page; in refresh mode it posts 22051202 and
        // closes.
        if (presenter != null) {
            if (enrollMode) {
                enterStudy();
            } else {
                postEnrollEvent();
                finish();
            }
        }
    }

    @Override
    public void showToast(String message) {
        if (presenter != null) {
            // In enroll mode the loading dialog is closed and the message goes to b_2.d. In
            // refresh mode the message is posted under code 22051203 with key "error", and the
            // page stays open.
            if (enrollMode) {
                PortalLoadingDialog.getInstance().dismissDialog();
                b_2.d(this, message);
            } else {
                EventCenter eventCenter = new EventCenter(22051203);
                HashMap<String, Object> params = new HashMap<>();
                params.put("error", message);
                eventCenter.setData(params);
                EventBus.getDefault().post(eventCenter);
            }
        }
    }

    @Override
    public void showError(String message) {
        if (presenter != null) {
            // Unlike showToast, enroll mode still continues to the enrolled page after the message
            // is shown.
            if (enrollMode) {
                PortalLoadingDialog.getInstance().dismissDialog();
                b_2.d(this, message);
                enterStudy();
            } else {
                EventCenter eventCenter = new EventCenter(22051203);
                HashMap<String, Object> params = new HashMap<>();
                params.put("error", message);
                eventCenter.setData(params);
                EventBus.getDefault().post(eventCenter);
            }
        }
    }

    @Override
    public void showTitle(String title) {
        if (presenter != null) {
            Logger.log(title);
        }

    }

    @Override
    public void showCourseDetail(CoureseDetailBean courseDetailBean) {
        if (presenter != null) {
            bindCourseDetail(courseDetailBean);
        }
    }

    @Override
    public void showCover(String cover) {
        if (presenter != null) {
            Logger.log(cover);
        }
    }

    @Override
    public void showEvaluationList(int total, boolean hasNext, List<EvaluationListBean.DataBean.RecordsBean> evaluationList) {
        // For example, total 8 sets the count text to "8" plus the suffix, shows the "more" link
        // and keeps the first 3 records. Total 2 hides the link and keeps them all.
        if (presenter != null) {
            String previewStr = total + getString(R.string.estimate_count);
            if (total > estimatePreviewCount) {
                mCourseDetailScrollEstimateMore.setVisibility(View.VISIBLE);
                mCourseDetailScrollEstimateMoreLine.setVisibility(View.VISIBLE);
                // subList is a view of the incoming list, and its elements are copied into
                // estimateList by addAll below.
                evaluationList = evaluationList.subList(0, estimatePreviewCount);
            } else {
                mCourseDetailScrollEstimateMore.setVisibility(View.GONE);
                mCourseDetailScrollEstimateMoreLine.setVisibility(View.GONE);
            }
            mCourseDetailScrollEstimateCount.setText(previewStr);
            estimateList.clear();
            estimateList.addAll(evaluationList);
            if (estimateAdapter != null) {
                estimateAdapter.notifyDataSetChanged();
            } else {
                // The adapter and layout manager are created on the first result only; later
                // results just refresh.
                estimateAdapter = new EstimateAdapter(this, true);
                estimateAdapter.setNewData(estimateList);
                mCourseDetailScrollEstimateList.setAdapter(estimateAdapter);
                mCourseDetailScrollEstimateList.setLayoutManager(new LinearLayoutManager(this));
            }
            updateEstimateEmptyState();
        }
    }

    @Override
    public void showTeacher(String teacherName) {
        if (presenter != null) {
            Logger.log(teacherName);
        }
    }

    @Override
    public void showCatalog(List<CourseDirectoryTreeBean.DataBean> catalogs) {
        // For example, 7 root nodes keep the first 5 and show the "more" link. A null or empty
        // tree hides the whole catalog section.
        if (presenter != null) {
            if (catalogs != null && catalogs.size() > 0) {
                catalogList.clear();
                if (catalogs.size() > catalogPreviewCount) {
                    List<CourseDirectoryTreeBean.DataBean> ret = catalogs.subList(0, catalogPreviewCount);
                    catalogList.addAll(ret);
                } else {
                    catalogList.addAll(catalogs);
                }

                //默认目录全是收起状态
                for (CourseDirectoryTreeBean.DataBean rootNode : catalogList) {
                    // Every kept root starts collapsed; this changes the same beans the caller
                    // passed in.
                    rootNode.setClose(true);
                }
                // A new adapter, with fresh listeners, replaces the old one on each result.
                catalogAdapter = new CatalogAdapter(this);
                catalogAdapter.setStudyMode(joined);
                catalogAdapter.setNewData(catalogList);

                catalogAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    onCatalogChildClick(adapter, view, position);
                });
                catalogAdapter.setOnLessonClickListener((lessonType, lessonId, viewTime, fileUrl, studyStatus, cover, fileCode, fileName, examExerciseId) -> {
                    openLesson(lessonType, lessonId, viewTime, fileUrl, studyStatus, cover, fileCode, fileName, examExerciseId);
                });
                // Node clicks reach toggleMatchingNodes, which searches the whole preview tree by
                // type code and id.
                catalogAdapter.setOnNodeClickListener((typeCode, id) -> {
                    toggleCatalogByCode(typeCode, id);
                });
                mCourseDetailScrollCatalogList.setAdapter(catalogAdapter);
                mCourseDetailScrollCatalogList.setLayoutManager(new LinearLayoutManager(this));
                catalogAdapter.notifyDataSetChanged();
                mCourseDetailScrollCatalogMore.setVisibility(catalogs.size() > catalogPreviewCount ? View.VISIBLE : View.GONE);
            } else {
                mDemoImag2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into this page after it is destroyed.
        if (presenter != null) {
            presenter.detachView();
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }

    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updates) {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> saves) {

    }

    @Override
    public void onDataLoadFailed() {

    }
}
