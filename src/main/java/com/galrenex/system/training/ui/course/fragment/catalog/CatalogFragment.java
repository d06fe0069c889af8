/*
 * Shows a course's directory tree in a RecyclerView and opens the lesson the user picks, choosing
 * the screen or player by the lesson's type. initData builds a CatalogPresenter from the host
 * CourseDetailActivity and requests the tree. The presenter calls back showDirectoryTree, which
 * rebuilds the CatalogAdapter and wires its callbacks to onItemChildClick, onLessonClick and
 * onToggleChapter. Those handlers lead into playLesson, which records lessonId, re-marks the
 * selection through selectLesson and starts playback or another activity. The tree is one list
 * whose nodes carry select, close and tryItIng flags; the recursive helpers rewrite these flags
 * before each adapter refresh.
 */
package com.galrenex.system.training.ui.course.fragment.catalog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.CourseDirectoryTreeBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.popup.ConditionDialog;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.course.fragment.catalog.adapter.CatalogAdapter;
import com.galrenex.system.training.ui.web.FileOpenWebActivity;
import com.galrenex.system.training.ui.web.MoocWebActivity;
import com.galrenex.system.training.ui.web.TrainingWebActivity;

import java.util.ArrayList;
import java.util.List;

public class CatalogFragment extends LazyFragment implements CatalogView{
    @BindView(R.id.fragment_catalog_parent)
    LinearLayout mFragmentCatalogParent;
    @BindView(R.id.fragment_catalog_list)
    RecyclerView mFragmentCatalogList;
    @BindView(R.id.fragment_catalog_list_empt)
    ImageView mFragmentCatalogListEmpt;
    @BindView(R.id.fragment_catalog_finish_detail)
    TextView mFragmentCatalogFinishDetail;
    @BindView(R.id.fragment_catalog_conditions)
    TextView mFragmentCatalogConditions;
    @BindView(R.id.fragment_catalog_finish_parent)
    LinearLayout mFragmentCatalogFinishParent;
    @BindView(R.id.fragment_catalog_jion_tip)
    TextView mFragmentCatalogJionTip;


    /**
     * Set in initData by casting getActivity(); stays null before that, so later methods check it
     * before using it.
     */
    private CourseDetailActivity courseActivity;
    private CatalogPresenter presenter;
    private String courseType;
    private String courseName;
    /**
     * Sent with courseType to loadDirectoryTree on every load and reload.
     */
    private int studyId;
    /**
     * Only used when a MOOC lesson (type "6") is opened.
     */
    private String moocCourseId = "";//MOOC课程ID
    /**
     * Viewing time of the last lesson played or located; showConditionsDialog shows it, and uses 0
     * when it is empty.
     */
    private String viewTime;//要看的时长

    /**
     * Passed to each new adapter in showDirectoryTree; node flags are changed in place and then
     * the adapter is refreshed.
     */
    private List<CourseDirectoryTreeBean.DataBean> directoryList = new ArrayList<>();
    private CatalogAdapter adapter;
    /**
     * True once the user has joined study. It sets the adapter's study mode and chooses between
     * the finish panel and the join tip. It also decides whether try-it marks are set and whether
     * type "3" lessons may open.
     */
    private boolean addStatus = false;
    private ConditionDialog conditionsDialog;
    private int lessonId = 0;//将要播放的lessonid
    /**
     * Set only when a video lesson ("0" or "4") actually starts, so onPageChanged can return the
     * selection to it.
     */
    private int lastLessonId = 0;//上一个播放的lessonid
    /**
     * Set by setPlayLessonId; tells showDirectoryTree to play lessonId rather than only select it,
     * and cleared once a lesson is played or located.
     */
    private boolean lessonPending = false;

    /**
     * Both constructors set fragment and select index 1 on the LazyFragment base. The no-arg form
     * leaves the course fields at their defaults until restoreState fills them from the bundle
     * written in onSaveInstanceState.
     */
    public CatalogFragment(String courseName, int studyId, String courseType,String moocCourseId) {
        setFragmentIndex(1);
        setSelectIndex(1);
        this.studyId = studyId;
        this.courseType = courseType;
        this.courseName = courseName;
        this.moocCourseId = moocCourseId;
    }

    public CatalogFragment() {
        setFragmentIndex(1);
        setSelectIndex(1);
    }

    @Override
    public void onFinish() {

    }

    /**
     * Enabling the event bus is what lets handleEvent receive EventCenter events.
     */
    @Override
    protected boolean useEventBus() {
        return true;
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

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_catalog;
    }
    /**
     * The host must be a CourseDetailActivity, or the cast throws. The activity's apiService and
     * cacheHelper become the presenter's model and bus.
     */
    @Override
    protected void initData() {
        super.initData();
        courseActivity = (CourseDetailActivity) getActivity();
        if (courseActivity != null) {
            presenter = new CatalogPresenter(courseActivity.apiService, courseActivity.cacheHelper);
            presenter.attachView(this);
            presenter.loadDirectoryTree(studyId, courseType);
        }
    }
    @Override
    protected void handleEvent(EventCenter center) {
        super.handleEvent(center);
        // Only event code 112601 triggers a reload, and only after initData has set
        // courseActivity.
        if (courseActivity != null && center.getEventCode() == 112601) {
            if (presenter != null) {
                presenter.loadDirectoryTree(studyId, courseType);
            }
        }
    }



    /**
     * Load failures and error responses are only logged here; nothing is shown to the user.
     */
    @Override
    public void showMessage2(String message) {
        if (presenter!=null){
            Logger.log(message);
        }
    }

    /**
     * 切换是否加入学习状态
     */
    public void setAddStatus(boolean addStatus) {
        this.addStatus = addStatus;
        if (adapter != null) {
            adapter.setStudyMode(this.addStatus);
            adapter.notifyDataSetChanged();
            if (addStatus) {
                if (presenter != null) {
                    presenter.loadDirectoryTree(studyId, courseType);
                }
            }
            updateFinishView();
        }
    }

    /**
     * The null check covers calls made before the views are bound.
     */
    private void updateFinishView() {
        if (mFragmentCatalogFinishParent != null) {
            mFragmentCatalogFinishParent.setVisibility(addStatus ? View.VISIBLE : View.GONE);
            mFragmentCatalogJionTip.setVisibility(addStatus ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Ignored once the presenter is gone. Null or empty data shows the empty image and keeps the
     * previous directoryList. Otherwise a fresh adapter is built on every load, so all three click
     * callbacks are wired again each time.
     */
    @Override
    public void showDirectoryTree(List<CourseDirectoryTreeBean.DataBean> data) {
        if (presenter!=null){
            if (data != null && data.size() > 0) {
                directoryList.clear();
                directoryList.addAll(data);
                mFragmentCatalogListEmpt.setVisibility(View.GONE);
                mFragmentCatalogList.setVisibility(View.VISIBLE);
                adapter = new CatalogAdapter(courseActivity);
                adapter.setStudyMode(addStatus);
                adapter.setNewData(directoryList);
                adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                    onItemChildClick(adapter1, view, position);
                });
                adapter.setOnLessonClickListener((type, lessonId, viewTime, fileUrl, studyStatus, cover,fileCode,fileName,examExerciseId) -> {
                    onLessonClick(type, lessonId, viewTime, fileUrl, studyStatus, cover, fileCode,fileName, examExerciseId);
                });
                adapter.setOnNodeClickListener((type, nodeId) -> {
                    onToggleChapter(type, nodeId);
                });
                mFragmentCatalogList.setAdapter(adapter);
                mFragmentCatalogList.setLayoutManager(new LinearLayoutManager(getContext()));
                adapter.notifyDataSetChanged();

                // Restores the lesson after a reload. For example, setPlayLessonId(42) before the
                // tree arrives leaves lessonPending true, so findAndPlayLesson finds node 42 and
                // plays it. Without a pending request, the selection and try-it marks are only
                // re-applied.
                if (lessonId > 0) {
                    if (lessonPending) {
                        findAndPlayLesson(directoryList);
                    } else {
                        selectLesson(directoryList, lessonId);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                mFragmentCatalogListEmpt.setVisibility(View.VISIBLE);
                mFragmentCatalogList.setVisibility(View.GONE);
            }
            updateFinishView();
        }
    }

    //课程播放列表树节点点击事件
    private void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
        CourseDirectoryTreeBean.DataBean dataBean = adapter.getItem(position);
        if (dataBean != null) {
            switch (view.getId()) {
                case R.id.item_catalog_common_lesson:
                    if (ClickFilter.isValidClick()) {
                        int lessonId = dataBean.getId();
                        playLesson(dataBean.getLessonType(), lessonId, dataBean.getViewTime(),
                                dataBean.getFileUrl(), dataBean.getStudyStatus(), dataBean.getCover(), dataBean.getFileCode(),
                                dataBean.getFileName(),dataBean.getExamExerciseId());
                        // playLesson has already marked try-it through selectLesson; clearing
                        // everything afterwards and re-marking this row leaves only the clicked
                        // video lesson (type "0" or "4") flagged when the user has not joined.
                        if (!addStatus) {
                            clearAllTryItIng();
                            String lessonType = dataBean.getLessonType();
                            if (TextUtils.equals(lessonType, "0") || TextUtils.equals(lessonType, "4")) {
                                dataBean.setTryItIng(true);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // Chapter and section rows only flip their collapsed state; nothing is loaded.
                case R.id.item_catalog_common_chapter_name_parent:
                    dataBean.setClose(!dataBean.isClose());
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.item_catalog_common_jie_name_parent:
                    b_2.d(courseActivity,"点击了"+position);
                    dataBean.setClose(!dataBean.isClose());
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    //点击选择课程
    private void onLessonClick(String type, int lessonId, String viewTime, String fileUrl, String studyStatus, String cover,String fileCode,String fileName,Integer examExerciseId) {
        if (ClickFilter.isValidClick()) {
            if (!addStatus) {
                clearAllTryItIng();
            }
            playLesson(type, lessonId, viewTime, fileUrl, studyStatus, cover, fileCode,fileName, examExerciseId);
        }
    }

    private void onToggleChapter(String type, int nodeId) {
        toggleClose(directoryList, type, nodeId);
    }

    //递归清除"试听"标记
    private void clearTryItIng(List<CourseDirectoryTreeBean.DataBean> directoryList) {
        if (directoryList == null || directoryList.size() <= 0) {
            return;
        }
        for (int i = 0; i < directoryList.size(); i++) {
            CourseDirectoryTreeBean.DataBean dataBean = directoryList.get(i);
            dataBean.setTryItIng(false);
            List<CourseDirectoryTreeBean.DataBean> secondChildrenList = dataBean.getChildren();
            if (secondChildrenList != null) {
                clearTryItIng(secondChildrenList);
            }
        }
    }

    //清除整个目录的"试听"标记
    private void clearAllTryItIng() {
        for (int i = 0; i < directoryList.size(); i++) {
            CourseDirectoryTreeBean.DataBean dataBean = directoryList.get(i);
            dataBean.setTryItIng(false);
            List<CourseDirectoryTreeBean.DataBean> secondChildrenList = dataBean.getChildren();
            if (secondChildrenList != null) {
                clearTryItIng(secondChildrenList);
            }
        }
    }

    //根据LESSONID找到对应部分view并播放
    private void findAndPlayLesson(List<CourseDirectoryTreeBean.DataBean> directoryList) {
        if (directoryList == null || directoryList.size() <= 0) {
            return;
        }
        for (int i = 0; i < directoryList.size(); i++) {
            CourseDirectoryTreeBean.DataBean courseDirectoryBean = directoryList.get(i);
            if (courseDirectoryBean != null) {
                int id = courseDirectoryBean.getId();
                Logger.log("checkVideo  Integer  getId()=" + id + "   mVideoLessonId==" + lessonId);
                if (lessonId == id) {
                    String lessonType = courseDirectoryBean.getLessonType();
                    if (TextUtils.equals("0", lessonType) || TextUtils.equals("4", lessonType)) {
                        //视频播放
                        playLesson(courseDirectoryBean.getLessonType(), courseDirectoryBean.getId(),
                                courseDirectoryBean.getViewTime(), courseDirectoryBean.getFileUrl(),
                                courseDirectoryBean.getStudyStatus(), courseDirectoryBean.getCover(),
                                courseDirectoryBean.getFileCode(), courseDirectoryBean.getFileName(), courseDirectoryBean.getExamExerciseId());
                        return;
                    } else if (TextUtils.equals("1", lessonType)) {
                        //文件
                        if (!TextUtils.equals("3", courseType)) {
                            viewTime = courseDirectoryBean.getViewTime();
                            mFragmentCatalogConditions.setVisibility(View.VISIBLE);
                        }
                    }
                    // Uses the whole tree, not the sublist being searched, so the selection is
                    // reset on every node.
                    selectLesson(this.directoryList, lessonId);
                    lessonPending = false;

                    adapter.notifyDataSetChanged();
                    return;
                }
                List<CourseDirectoryTreeBean.DataBean> childrenList = courseDirectoryBean.getChildren();
                if (childrenList != null && childrenList.size() > 0) {
                    findAndPlayLesson(childrenList);
                }
            }
        }
    }

    //选中对应课程
    private void selectLesson(List<CourseDirectoryTreeBean.DataBean> directoryList, int mVideoLessonId) {
        for (CourseDirectoryTreeBean.DataBean dataBean : directoryList) {
            String typeCode = dataBean.getTypeCode();//章节类型
            Integer id = dataBean.getId();//ID
            if (TextUtils.equals(typeCode, "2") && mVideoLessonId == id) {
                dataBean.setSelect(true);
            } else {
                dataBean.setSelect(false);//选中状态
                List<CourseDirectoryTreeBean.DataBean> childrenList = dataBean.getChildren();
                if (childrenList != null && childrenList.size() > 0) {
                    selectLesson(childrenList, mVideoLessonId);
                }
            }
            if (!addStatus) {
                //标记"试听"中的课程
                String lessonType = dataBean.getLessonType();
                if (TextUtils.equals(lessonType, "0") || TextUtils.equals(lessonType, "4")) {
                    if (mVideoLessonId == id) {
                        dataBean.setTryItIng(true);
                        continue;
                    }
                }
            }

        }
    }

    //按课程类型打开对应课程
    private void playLesson(String type, int Id, String viewTime, String fileUrl, String studyStatus, String cover,String fileCode,String fileName,Integer examExerciseId) {
        this.viewTime = viewTime;
        this.lessonId = Id;
        selectLesson(directoryList, lessonId);
        lessonPending = false;
        Logger.log
                ("checkVideo    type=" + type + "   lessonId==" + lessonId + "   viewTime==" + viewTime + "   fileUrl==" + fileUrl + "   studyStatus==" + studyStatus+
                        "   cover==" + cover+"   fileCode==" + fileCode+"   fileName==" + fileName+"   examExerciseId==" + examExerciseId);
        adapter.notifyDataSetChanged();
        if (mFragmentCatalogConditions.getVisibility() != View.GONE) {
            mFragmentCatalogConditions.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(type) || courseActivity == null) {
            if (courseActivity != null) {
                b_2.d(courseActivity, getString(R.string.function_development));
                return;
            }
            return;
        }
        switch (type) {
            // Video needs a fileUrl. It shows the conditions button again, saves lastLessonId and
            // starts playback in the host activity.
            case "0"://视频
            case "4":
                if (TextUtils.isEmpty(fileUrl)) {
                    b_2.d(courseActivity, getString(R.string.no_course_resourse));
                    return;
                }
                if (mFragmentCatalogConditions.getVisibility() != View.VISIBLE) {
                    mFragmentCatalogConditions.setVisibility(View.VISIBLE);
                }
                lastLessonId = lessonId;
                courseActivity.startPlayback(cover, fileUrl, studyStatus, Id);
                courseActivity.recordBrowse();
                break;
            // Files open in FileOpenWebActivity while the host's playback is stopped; the
            // conditions button stays visible for this lesson.
            case "1"://文件
                if (TextUtils.isEmpty(fileUrl)) {
                    b_2.d(courseActivity, getString(R.string.no_course_resourse));
                    return;
                }
                if (mFragmentCatalogConditions.getVisibility() != View.VISIBLE) {
                    mFragmentCatalogConditions.setVisibility(View.VISIBLE);
                }
                startActivity(FileOpenWebActivity.createCourseIntent(courseActivity, fileCode, fileUrl, true, false, addStatus, studyStatus, Id, fileName));
                courseActivity.stopPlayback();
                courseActivity.recordBrowse();
                break;
            // Both exercise types do nothing without examExerciseId. Type "3" also requires
            // addStatus, and the two calls differ only in the third boolean. The fifth argument is
            // true unless studyStatus is "2".
            case "2":
                if (examExerciseId!=null){
                    startActivity(TrainingWebActivity.startIntent(courseActivity, true, addStatus, false,
                            !TextUtils.equals("2", studyStatus), examExerciseId, Id, true,false,false));
                    courseActivity.stopPlayback();
                    courseActivity.recordBrowse();
                }
                break;
            case "3":
                if (examExerciseId!=null){
                    if (addStatus) {
                        startActivity(TrainingWebActivity.startIntent(courseActivity, true, addStatus, true,
                                !TextUtils.equals("2", studyStatus), examExerciseId, Id, true,false,false));
                        courseActivity.stopPlayback();
                        courseActivity.recordBrowse();
                    } else {
                        b_2.d(courseActivity,getString( R.string.please_join_study_first));
                        return;
                    }
                }
                break;
            // A MOOC lesson keeps the conditions button hidden and passes the course-level
            // moocCourseId along with the lesson id.
            case "6"://MOOC
                if (TextUtils.isEmpty(fileUrl)) {
                    b_2.d(courseActivity, getString(R.string.no_course_resourse));
                    return;
                }
                if (mFragmentCatalogConditions.getVisibility() != View.GONE) {
                    mFragmentCatalogConditions.setVisibility(View.GONE);
                }
                startActivity(MoocWebActivity.newIntent(courseActivity, addStatus, fileUrl, Id, studyStatus,moocCourseId));
                courseActivity.stopPlayback();
                courseActivity.recordBrowse();
                break;
            case "5":
                b_2.d(courseActivity,getString( R.string.function_development));
                break;
        }
    }

    /**
     * 展开折叠
     */
    private void toggleClose(List<CourseDirectoryTreeBean.DataBean> directoryList, String type, int nodeId) {
        if (directoryList != null && directoryList.size() > 0) {
            for (CourseDirectoryTreeBean.DataBean item : directoryList) {
                String typeCode = item.getTypeCode();
                Integer id = item.getId();
                if (id != null && TextUtils.equals(type, typeCode) && nodeId == id) {
                    item.setClose(!item.isClose());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    toggleClose(item.getChildren(), type, nodeId);
                }
            }
        }
    }

    /**
     * Detaching the presenter cancels its pending tree request, so no late callback reaches this
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (conditionsDialog != null) {
            conditionsDialog.dismiss();
            conditionsDialog = null;
        }
    }

    /**
     * Keys must stay equal to those read in restoreState. lessonId, lastLessonId and viewTime are
     * not saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("name", courseName);
        outState.putInt("id", studyId);
        outState.putString("courseType", courseType);
        outState.putBoolean("addStatus", addStatus);
        outState.putString("moocCourseId", moocCourseId);


    }

    /**
     * Bound to both views, but only the conditions view has an action.
     */
    @OnClick({R.id.fragment_catalog_finish_detail, R.id.fragment_catalog_conditions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_catalog_conditions:
                showConditionsDialog();
                break;
        }
    }
    //观看文件,显示额外信息
    private void showConditionsDialog() {
        String conditions = "";
        if (TextUtils.isEmpty(viewTime)) {
            conditions = getString(R.string.conditions) + " 0 " + getString(R.string.minutes);
        } else {
            conditions = getString(R.string.conditions) + " " + viewTime + " " + getString(R.string.minutes);
        }
        if (conditionsDialog == null) {
            conditionsDialog = new ConditionDialog(courseActivity, conditions, getString(R.string.sure));
        } else {
            conditionsDialog.setContent(conditions,getString(R.string.sure));
        }
        if (conditionsDialog.isShowing()) {
            conditionsDialog.dismiss();
        } else {
            conditionsDialog.showAt(mFragmentCatalogParent);
        }
    }

    /**
     * 完成失败成功更新状态
     * @param total 全部数目
     * @param complete 通过数目
     * @param mustInt 变化数目
     * @param type 变化类型
     */
    public void updateFinishDetail(int total,int complete,int mustInt,String type) {
        StringBuilder builder =new StringBuilder();
        builder.append(getString(R.string.completed));
        builder.append(complete);
        builder.append("/");
        builder.append(total);
        if (TextUtils.equals("0",type)&&mustInt>0){
            builder.append("(");
            builder.append("+");
            builder.append(mustInt);
            builder.append(")");
        }else if (TextUtils.equals("1",type)&&mustInt>0){
            builder.append("(");
            builder.append("-");
            builder.append(mustInt);
            builder.append(")");
        }
        mFragmentCatalogFinishDetail.setText(builder.toString());
    }

    /**
     * 记录之前播放的id
     */
    public void setPlayLessonId(int lessonId) {
        this.lessonId = lessonId;
        lessonPending = true;
    }
    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            courseName = savedInstanceState.getString("name", "");
            studyId = savedInstanceState.getInt("id");
            courseType = savedInstanceState.getString("courseType", "");
            addStatus = savedInstanceState.getBoolean("addStatus", false);
            moocCourseId = savedInstanceState.getString("moocCourseId", "");
        }
    }
    /**
     * index为3时恢复上一个播放课程的选中状态
     */
    public void onPageChanged(int index) {
        if (index == 3) {
            if (lastLessonId != 0) {
                if (lessonId != lastLessonId) {
                    selectLesson(directoryList, lastLessonId);
                    if (adapter != null) {
                        adapter.setStudyMode(addStatus);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
