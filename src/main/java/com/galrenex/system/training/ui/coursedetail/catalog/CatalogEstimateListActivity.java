/*
 * Shows either a course's directory tree or its evaluation list on one screen, picked by the
 * isCatalog extra that initViews reads. Only the matching presenter is created and attached, so
 * the other stays null, and every view callback that does work first checks its own presenter to
 * ignore calls meant for the other mode. Both modes share one SmartRefreshLayout and one
 * RecyclerView: catalog mode passes onCatalogRefresh to V, and evaluation mode passes
 * onEstimateRefresh to V and onEstimateLoadMore to U. Results are held in catalogItems or
 * estimateRecords, which back the adapters and decide whether the empty layout shows, and lesson
 * taps are handed to CourseNavigator.
 */
package com.galrenex.system.training.ui.coursedetail.catalog;

import android.app.Activity;
import android.content.Intent;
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
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.CourseDirectoryTreeBean;
import com.cysator.riverchief.framework.bean.EvaluationListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.ui.course.CourseNavigator;
import com.galrenex.system.training.ui.course.fragment.catalog.CatalogView;
import com.galrenex.system.training.ui.course.fragment.catalog.CatalogPresenter;
import com.galrenex.system.training.ui.course.fragment.catalog.adapter.CatalogAdapter;
import com.galrenex.system.training.ui.course.fragment.estimate.EstimateAdapter;
import com.galrenex.system.training.ui.course.fragment.estimate.EstimatePresenter;
import com.galrenex.system.training.ui.course.fragment.estimate.EstimateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:更多目录页和更多评论页
 */
public class CatalogEstimateListActivity extends BaseActivity implements CatalogView, EstimateView {

    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    @BindView(R.id.title_parent)
    LinearLayout mTitleParent;

    @BindView(R.id.more_catalog_estimate_count)
    TextView mMoreCatalogEstimateCount;
    @BindView(R.id.more_catalog_estimate_count_parent)
    LinearLayout mMoreCatalogEstimateCountParent;
    @BindView(R.id.more_catalog_estimate_list_empt)
    LinearLayout mMoreCatalogEstimateListEmpt;
    @BindView(R.id.more_catalog_estimate_list)
    RecyclerView mMoreCatalogEstimateList;
    @BindView(R.id.more_catalog_estimate_smartview)
    SmartRefreshLayout mMoreCatalogEstimateSmartview;

    /**
     * Set once in initViews from the intent and fixed for the activity's whole life.
     */
    private boolean isCatalog = false;
    private CatalogAdapter catalogAdapter;
    private EstimateAdapter estimateAdapter;
    /**
     * Passed to the catalog adapter as its study mode and to CourseNavigator whenever a lesson
     * opens.
     */
    private boolean joined = false;
    /**
     * Becomes -1 in initViews when the intent lacks the extra.
     */
    private int courseId;
    /**
     * courseName starts empty, but initViews replaces it with the extra, which is null when the
     * extra is absent.
     */
    private String courseType, courseName = "";

    private EstimatePresenter estimatePresenter;
    private CatalogPresenter catalogPresenter;

    /**
     * Cleared and refilled on each non-empty directory result; an empty result leaves it as it
     * was.
     */
    private List<CourseDirectoryTreeBean.DataBean> catalogItems = new ArrayList<>();
    /**
     * Edited in place by onLoadSuccess, which then calls notifyDataSetChanged on the adapter this
     * list was given to.
     */
    private List<EvaluationListBean.DataBean.RecordsBean> estimateRecords = new ArrayList<>();
    /**
     * initViews replaces this for course types "1", "2" and "3"; any other type keeps this value.
     */
    private String businessType = "TRAINING_COURSEONLINE";

    /**
     * Writes the five extras that initViews reads back, and both sides must use the same key
     * names.
     */
    public static Intent createIntent(Activity activity, boolean joined, boolean isCatalog, String courseName, int courseId, String courseType) {
        Intent intent = new Intent(activity, CatalogEstimateListActivity.class);
        intent.putExtra("joined", joined);
        intent.putExtra("isCatalog", isCatalog);
        intent.putExtra("courseName", courseName);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseType", courseType);
        return intent;
    }

    /**
     * 初始化目录的刷新
     */
    private void initCatalogRefresh() {
        //下拉刷新
        mMoreCatalogEstimateSmartview.V(refreshLayout -> onCatalogRefresh(refreshLayout));
        mMoreCatalogEstimateSmartview.Q(false);
        //自动刷新adapter
        mMoreCatalogEstimateSmartview.s();
    }

    /**
     * 初始化评论的刷新
     */
    private void initEstimateList() {
        estimateAdapter = new EstimateAdapter(this,false);
        // The adapter receives estimateRecords itself, which later results fill.
        estimateAdapter.setNewData(estimateRecords);
        mMoreCatalogEstimateList.setAdapter(estimateAdapter);
        mMoreCatalogEstimateList.setLayoutManager(new LinearLayoutManager(this));

        //下拉刷新
        mMoreCatalogEstimateSmartview.V(refreshLayout -> onEstimateRefresh(refreshLayout));

        //加载更多
        mMoreCatalogEstimateSmartview.U(refreshLayout -> onEstimateLoadMore(refreshLayout));
        //自动刷新adapter
        mMoreCatalogEstimateSmartview.s();
    }

    /**
     * 添加目录点击事件
     */
    private void onCatalogItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is looked up through catalogAdapter by position, and a null item is ignored.
        final CourseDirectoryTreeBean.DataBean dataBean = catalogAdapter.getItem(position);
        if (null == dataBean) {
            return;
        }
        // Only two child ids react: a lesson tap opens the lesson, and a chapter header tap flips
        // its close flag and redraws the whole list; any other id does nothing.
        switch (view.getId()) {
            case R.id.item_catalog_common_lesson:        //课程点击
                startLesson(dataBean.getLessonType(), dataBean.getId(), dataBean.getViewTime(),
                        dataBean.getFileUrl(), dataBean.getStudyStatus(), dataBean.getCover(),
                        dataBean.getFileCode(), dataBean.getFileName(), dataBean.getExamExerciseId());
                break;
            case R.id.item_catalog_common_chapter_name_parent:      //一级目录点击
                dataBean.setClose(!dataBean.isClose());
                catalogAdapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * 开启课程界面
     *
     * @param id        课节ID
     */
    private void startLesson(String lessonType, int id, String lessonUrl, String fileUrl, String studyStatus, String cover, String fileCode, String fileName, Integer examExerciseId) {
        // Adds the activity's joined flag and course id, type and name to the lesson fields.
        CourseNavigator.openCourseByType(this, joined, courseId, courseType, courseName, lessonType, id, lessonUrl, fileUrl, studyStatus, cover, fileCode, fileName, examExerciseId);
    }


    /**
     * 目录下拉刷新
     */
    private void onCatalogRefresh(j refreshLayout) {
        // catalogPresenter is null in evaluation mode; refreshLayout itself is not used.
        if (null != catalogPresenter) {
            catalogPresenter.loadDirectoryTree(courseId, courseType);
        }
    }

    /**
     * 评论下拉刷新
     */
    private void onEstimateRefresh(j refreshLayout) {
        if (null != estimatePresenter) {
            // Passing true marks this as the refresh call; onEstimateLoadMore passes false for the
            // same presenter method.
            estimatePresenter.loadEvaluations(true, businessType, courseId);
        }

    }

    /**
     * 评论加载更多
     */
    private void onEstimateLoadMore(j refreshLayout) {
        if (null != estimatePresenter) {
            estimatePresenter.loadEvaluations(false, businessType, courseId);
        }
    }

    /**
     * 数据为空时显示空布局
     */
    private void updateEmptyView(int itemSize) {
        // Example: 0 items shows the empty layout and hides the list, while 1 or more does the
        // reverse.
        if (itemSize > 0) {
            mMoreCatalogEstimateListEmpt.setVisibility(View.GONE);
            mMoreCatalogEstimateList.setVisibility(View.VISIBLE);
        } else {
            mMoreCatalogEstimateListEmpt.setVisibility(View.VISIBLE);
            mMoreCatalogEstimateList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadError(String message) {
        // Skipped in catalog mode. Whichever of B or x runs depends on J(), and the empty view is
        // sized from the records already held, so a failed load keeps the earlier rows on screen.
        if (null != estimatePresenter) {
            if (mMoreCatalogEstimateSmartview.J()) {
                mMoreCatalogEstimateSmartview.B(false);
            } else {
                mMoreCatalogEstimateSmartview.x(false);
            }
            b_2.d(this, message);
            updateEmptyView(estimateRecords.size());
        }
    }

    @Override
    public void onLoadSuccess(int total, boolean total1, List<EvaluationListBean.DataBean.RecordsBean> data) {
        if (null != estimatePresenter) {
            if (mMoreCatalogEstimateSmartview.J()) {     //刷新
                estimateRecords.clear();
            }
            // The label is total followed by the estimate_count string.
            String text = total + getString(R.string.estimate_count);
            mMoreCatalogEstimateCount.setText(text);
            estimateRecords.addAll(data);
            if (estimateAdapter != null) {
                estimateAdapter.notifyDataSetChanged();
            }

            // total1 is forwarded unchanged to T in one branch and to w in the other.
            if (mMoreCatalogEstimateSmartview.J()) {
                mMoreCatalogEstimateSmartview.A(0, true);
                mMoreCatalogEstimateSmartview.T(total1);    //有没有下一页
            } else {
                mMoreCatalogEstimateSmartview.w(0, true, total1);   //总列表没有更多数据
            }
            // Runs after the list update so the empty layout matches the final row count.
            updateEmptyView(estimateRecords.size());
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage2(String message) {
        // Error path for catalog mode, following onLoadError but sized by catalogItems.
        if (null != catalogPresenter) {
            if (mMoreCatalogEstimateSmartview.J()) {
                mMoreCatalogEstimateSmartview.B(false);
            } else {
                mMoreCatalogEstimateSmartview.x(false);
            }
            b_2.d(this, message);
            updateEmptyView(catalogItems.size());
        }
    }

    @Override
    public void onAddSuccess() {

    }

    @Override
    public void showDirectoryTree(List<CourseDirectoryTreeBean.DataBean> data) {
        if (null != catalogPresenter) {
            // Each non-empty result builds a fresh CatalogAdapter and sets its listeners, adapter
            // and layout manager again. Null or empty data only shows the empty layout and keeps
            // catalogItems and the old adapter.
            if (null != data && data.size() > 0) {
                if (mMoreCatalogEstimateSmartview.J()) {     //刷新
                    mMoreCatalogEstimateSmartview.A(0, true);
                }

                catalogItems.clear();
                catalogItems.addAll(data);
                catalogAdapter = new CatalogAdapter(this);
                catalogAdapter.setStudyMode(joined);
                catalogAdapter.setNewData(catalogItems);
                // Lesson taps have two routes: child clicks go through onCatalogItemChildClick,
                // and the adapter's lesson listener calls startLesson directly.
                catalogAdapter.setOnItemChildClickListener((adapter, view, position) -> onCatalogItemChildClick(adapter, view, position));
                catalogAdapter.setOnLessonClickListener((lessonType, id, lessonUrl, fileUrl, studyStatus, cover, fileCode, fileName, examExerciseId) ->
                        startLesson(lessonType, id, lessonUrl, fileUrl, studyStatus, cover, fileCode, fileName, examExerciseId));
                mMoreCatalogEstimateList.setAdapter(catalogAdapter);
                mMoreCatalogEstimateList.setLayoutManager(new LinearLayoutManager(this));
                catalogAdapter.notifyDataSetChanged();
                updateEmptyView(catalogItems.size());
            } else {
                if (mMoreCatalogEstimateSmartview.J()) {
                    mMoreCatalogEstimateSmartview.A(0, true);
                }
                mMoreCatalogEstimateListEmpt.setVisibility(View.VISIBLE);
                mMoreCatalogEstimateList.setVisibility(View.GONE);
            }
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_catalog_estimate_list;
    }

    @Override
    public void onFinish() {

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
    protected void onDestroy() {
        super.onDestroy();
        // Only the presenter that initViews created is detached; the other one is null.
        if (null != estimatePresenter) {
            estimatePresenter.detachView();
        }
        if (null != catalogPresenter) {
            catalogPresenter.detachView();
        }

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(EventCenter center) {
        super.handleEvent(center);
        int code = center.getEventCode();
        // Either of these two event codes closes the screen; any other code gets only the base
        // handling.
        switch (code) {
            case 22051202:
            case 22051301:
                finish();
                break;
        }
    }

    @OnClick({R.id.native_title_bar_back, R.id.native_title_rigth_img})
    public void onViewClicked(View view) {
        // Clicks on both the back image and the right title image arrive here, but only the back
        // id has a case, so a tap on the right image does nothing.
        switch (view.getId()) {
            case R.id.native_title_bar_back:
                finish();
                break;
        }
    }

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        // With no intent, the fields keep their initial values, so isCatalog stays false and the
        // screen opens in evaluation mode.
        final Intent intent = getIntent();
        if (null != intent) {
            isCatalog = intent.getBooleanExtra("isCatalog", false);
            courseId = intent.getIntExtra("courseId", -1);
            courseType = intent.getStringExtra("courseType");
            courseName = intent.getStringExtra("courseName");
            joined = intent.getBooleanExtra("joined", false);
        }
        mNativeTitleBarText.setText(getString(isCatalog ? R.string.course_catalog : R.string.course_evaluation));
        if (isCatalog) {
            mMoreCatalogEstimateCountParent.setVisibility(View.GONE);
            catalogPresenter = new CatalogPresenter(model, rxBus);
            catalogPresenter.attachView(this);
            initCatalogRefresh();
        } else {
            estimatePresenter = new EstimatePresenter(model, rxBus);
            estimatePresenter.attachView(this);
            // TextUtils.equals accepts a null courseType, which then keeps the default business
            // type.
            if (TextUtils.equals("1", courseType)) {
                businessType = "TRAINING_MICROVIDEO";
            } else if (TextUtils.equals("2", courseType)) {
                businessType = "TRAINING_STUDYPLAN";
            } else if (TextUtils.equals("3", courseType)) {
                businessType = "TRAINING_MOOC";
            }
            initEstimateList();
        }
    }

}
