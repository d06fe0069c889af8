/*
 * Shows a searchable, pageable list of courses or micro lessons and opens the chosen entry in a
 * detail screen. createIntent stores the isCourse flag; initViews reads it, builds a
 * CourseListPresenter, and wires the search box and the SmartRefreshLayout. The layout's two
 * listeners ask the presenter for a page using the current keyword. Results return through
 * showCourseList and showCourseError, which update the shared records list and toggle the empty
 * view. The state these paths share is the keyword, isCourse, and the needRefresh flag, which bus
 * events set and onResume consumes.
 */
package com.galrenex.system.training.ui.course.courseList;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.BannerListBean;
import com.cysator.riverchief.framework.bean.CourseDirectoryBean;
import com.cysator.riverchief.framework.bean.SelectDirectoryListBean;
import com.cysator.riverchief.framework.bean.SelectPagerCenterListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.coursedetail.CourseDetailNotJionActivity;
import com.galrenex.system.training.ui.main.studyCenter.adapter.OnlineCoureAdapter;
import com.galrenex.system.training.ui.main.studyCenter.CourseListPresenter;
import com.galrenex.system.training.ui.main.studyCenter.CourseListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习中心-课程列表搜索页*/
public class CoureseSearchListActivity extends BaseActivity implements CourseListView {

    /**
     * 标题栏占位View
     */
    @BindView(R.id.search_title_bar_guider)
    TextView mSearchTitleBarGuider;

    /**
     * 输入框搜索内容
     */
    @BindView(R.id.search_top_search)
    ClearEditText mSearchTopSearch;

    /**
     * 搜索按钮
     */
    @BindView(R.id.search_search_group)
    LinearLayout mSearchSearchGroup;

    /**
     * 右边取消按钮
     */
    @BindView(R.id.search_top_cancel)
    TextView mSearchTopCancel;

    /**
     * 左侧返回按钮
     */
    @BindView(R.id.search_top_back_partal)
    ImageView mSearchTopBackPartal;

    /**
     * 标题栏
     */
    @BindView(R.id.search_title_bar_parent)
    LinearLayout mSearchTitleBarParent;

    /**
     * Text shown inside the empty-state group; initSearchView sets it to the no-content string
     * before any results arrive.
     */
    @BindView(R.id.common_search_list_empt_tv)
    TextView mCommonSearchListEmptTv;
    /**
     * Shown in place of the list by updateEmptyState whenever records holds no rows.
     */
    @BindView(R.id.common_search_list_empt_group)
    LinearLayout mCommonSearchListEmptGroup;
    @BindView(R.id.common_search_list)
    RecyclerView mCommonSearchList;
    @BindView(R.id.common_search_list_smartview)
    SmartRefreshLayout mCommonSearchListSmartview;

    /**
     * 标记 课程 还是 微课
     */
    private boolean isCourse;

    /**
     * Created in initRecyclerView; performSearch, the text watcher and showRecords null-check it
     * because they can run before or without that setup.
     */
    private OnlineCoureAdapter adapter;
    /**
     * Rows on screen: handed to the adapter, cleared or appended to in showRecords and read by
     * updateEmptyState, so every change here is followed by notifyDataSetChanged.
     */
    private List<SelectPagerCenterListBean.DataBean.RecordsBean> records = new ArrayList<>();
    private CourseListPresenter presenter;

    /**
     * Last submitted term, already trimmed; empty means no filter. It goes out with both refresh
     * and load-more requests, so a next page continues the same search.
     */
    private String keyword = "";

    /**
     * Set by handleEvent and consumed once in onResume, so several events while the screen is away
     * cause only one reload.
     */
    private boolean needRefresh = false;

    /**
     * The extra key must match the one read in initViews; if the extra is missing there, the
     * screen falls back to the course list.
     */
    public static Intent createIntent(Activity activity, boolean isCourse) {
        Intent intent = new Intent(activity, CoureseSearchListActivity.class);
        intent.putExtra("isCourse", isCourse);
        return intent;
    }

    /**
     * Runs on the keyboard search action and always hides the keyboard, but reloads only when the
     * trimmed text differs from the last keyword: with keyword "java", typing " java " trims to
     * "java" and changes nothing, while "kotlin" updates keyword and the adapter and then calls
     * s() on the refresh layout.
     */
    private void performSearch() {
        String trim_key = mSearchTopSearch.getText().toString().trim();

        DateUtils.hideInput(this);

        if (!TextUtils.equals(keyword, trim_key)) {
            keyword = trim_key;

            if (adapter != null) {
                adapter.setKeyword(keyword);
            }

            if (mCommonSearchListSmartview != null) {
                mCommonSearchListSmartview.s();
            }
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_mystudy_course;
    }

    /**
     * Chooses the detail screen by join status: addStatus "1" opens CourseDetailActivity, anything
     * else, including null, opens CourseDetailNotJionActivity. Both need the id as an int, so an
     * id "42" opens course 42, while "abc" or null fails in parseInt, is logged and opens nothing.
     */
    private void openCourse(SelectPagerCenterListBean.DataBean.RecordsBean recordsBean) {
        if (recordsBean != null) {
            String courseId = recordsBean.getId();
            try {
                int courseIdI = Integer.parseInt(courseId);
                if (TextUtils.equals("1", recordsBean.getAddStatus())) {
                    startActivity(CourseDetailActivity.newIntent(
                            CoureseSearchListActivity.this,
                            recordsBean.getName(),
                            1,
                            recordsBean.getType(),
                            courseIdI
                    ));
                } else {
                    startActivity(CourseDetailNotJionActivity.newIntent(
                            this,
                            recordsBean.getName(),
                            false,
                            recordsBean.getType(),
                            courseIdI
                    ));
                }


            } catch (Exception ex) {
                Logger.log(ex.getMessage());
            }

        }

    }

    /**
     * Decides purely from records.size(), so it must run after records has changed; a failed load
     * on an empty list shows the empty view, while one after earlier pages keeps the rows visible.
     */
    private void updateEmptyState() {
        if (records.size() > 0) {
            mCommonSearchList.setVisibility(View.VISIBLE);
            mCommonSearchListEmptGroup.setVisibility(View.GONE);
        } else {
            mCommonSearchList.setVisibility(View.GONE);
            mCommonSearchListEmptGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mSearchTitleBarGuider, CoureseSearchListActivity.this);
        mSearchTopBackPartal.setVisibility(View.VISIBLE);

        // isCourse has to be read before initSearchView, because the search hint depends on it.
        Intent starter = getIntent();
        if (starter != null) {
            isCourse = starter.getBooleanExtra("isCourse", true);
        }

        // Set before initRecyclerView registers the refresh listeners, since onRefresh and
        // onLoadMore silently skip the request while presenter is null.
        presenter = new CourseListPresenter(model, rxBus);
        presenter.attachView(this);

        initSearchView();
        initRecyclerView();
    }

    private void initSearchView() {
        mCommonSearchListEmptTv.setText(R.string.no_content_found);

        mSearchTopSearch.setHint(getString(isCourse ? R.string.search_online_course : R.string.search_micro_lessons));

        // Only IME_ACTION_SEARCH is consumed; other actions return false so the editor's default
        // handling still runs.
        mSearchTopSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
                return true;
            }
            return false;
        });
        mSearchTopSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 清空输入后恢复无关键字的列表
                if (s.toString().length() == 0 && !TextUtils.isEmpty(keyword)) {
                    // Only resets when a keyword was active, so clearing an already unfiltered box
                    // does not reload; keyword is emptied before s() so the following requests
                    // carry an empty keyword.
                    if (mCommonSearchListSmartview != null) {
                        keyword = "";

                        if (adapter != null) {
                            adapter.setKeyword(keyword);
                        }
                        mCommonSearchListSmartview.s();

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initRecyclerView() {
        adapter = new OnlineCoureAdapter(this);
        adapter.setNewData(records);
        // Child-view clicks open the course, after ClickFilter.isValidClick allows it; the row is
        // cast from adapter.getItem at that position.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickFilter.isValidClick()) {
                        openCourse(
                        (SelectPagerCenterListBean.DataBean.RecordsBean) adapter.getItem(position)
                );
            }
        });
        mCommonSearchList.setLayoutManager(
                new LinearLayoutManager(CoureseSearchListActivity.this));
        mCommonSearchList.setAdapter(adapter);

        // The listener given to V forwards to onRefresh and the one given to U to onLoadMore; both
        // are registered before the s() call below.
        mCommonSearchListSmartview.V(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        mCommonSearchListSmartview.U(refreshLayout -> {
            onLoadMore(refreshLayout);
        });

        mCommonSearchListSmartview.s();
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(j refreshLayout) {
        // The first argument is true here and false in onLoadMore; keyword and isCourse come from
        // the fields, so both paths query the same search.
        if (presenter != null) presenter.searchCourses(true, isCourse, keyword);
    }

    /**
     * 上拉加载
     */
    private void onLoadMore(j refreshLayout) {
        if (presenter != null) presenter.searchCourses(false, isCourse, keyword);
    }


    @Override
    protected void handleEvent(EventCenter event) {
        super.handleEvent(event);
        int code = event.getEventCode();
        // Either code only marks the list stale; the reload is deferred to onResume instead of
        // running while another screen is in front.
        if (code == 20110501 || code == 120401) {
            needRefresh = true;
        }
    }

    /**
     * Of the CourseListView callbacks only showCourseList and showCourseError act; the banner,
     * micro course, directory and data callbacks are left empty.
     */
    @Override
    public void showBanners(List<BannerListBean.DataBean> beans) {

    }

    @Override
    public void showBannerError(String errMsg) {

    }

    @Override
    public void showCourseList(boolean firstPage, List<SelectPagerCenterListBean.DataBean.RecordsBean> records) {
        showRecords(firstPage, records);
    }

    /**
     * 显示加载错误到RecyclerView
     */
    private void showLoadError(String errorMessage) {
        // J() picks which closing call, B or x, receives false, the same split showRecords makes;
        // existing rows are kept and only the empty view is recomputed.
        if (presenter != null) {
            if (mCommonSearchListSmartview.J()) {
                mCommonSearchListSmartview.B(false);
            } else {
                mCommonSearchListSmartview.x(false);
            }
            updateEmptyState();
            Logger.log(errorMessage);
        }
    }

    @Override
    public void showCourseError(String errMsg) {
        showLoadError(errMsg);
    }

    @Override
    public void showMicroCourseList(boolean firstPage, List<SelectPagerCenterListBean.DataBean.RecordsBean> records) {

    }

    @Override
    public void showMicroError(String errMsg) {

    }

    /**
     * 显示搜索结果到RecyclerView
     */
    private void showRecords(boolean firstPage, List<SelectPagerCenterListBean.DataBean.RecordsBean> records) {
        // J() is read twice: before adding, to decide whether old rows are dropped, and after, to
        // choose between A with T or w, both of which receive firstPage. With three rows shown and
        // J() false, two new records make five; with J() true they replace the three.
        if (presenter != null && adapter != null) {
            if (mCommonSearchListSmartview.J()) {
                this.records.clear();
            }
            this.records.addAll(records);
            adapter.notifyDataSetChanged();
            if (mCommonSearchListSmartview.J()) {
                mCommonSearchListSmartview.A(0, true);
                mCommonSearchListSmartview.T(firstPage);
            } else {
                mCommonSearchListSmartview.w(0, true, firstPage);
            }
            updateEmptyState();
        }
    }

    @Override
    public void onFinish() {

    }


    @OnClick({R.id.search_top_back_partal, R.id.search_top_cancel, R.id.search_search_group})
    public void onViewClicked(View view) {
        // Clicks pass ClickFilter.isValidClick before dispatching on the view id: back calls
        // finishOthers, cancel calls finish.
        if (ClickFilter.isValidClick()) {
            switch (view.getId()) {
                case R.id.search_top_back_partal:
                    finishOthers();
                    break;
                case R.id.search_top_cancel:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter attached in initViews is detached here, after super.onDestroy.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updateTypeList) {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> saveTypeList) {

    }

    @Override
    public void onDataLoadFailed() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before s() so one pending reload fires once, and nothing happens
        // when the refresh layout is not bound.
        if (mCommonSearchListSmartview != null) {
            if (needRefresh) {
                needRefresh = false;
                mCommonSearchListSmartview.s();
            }
        }
    }

    @Override
    public void showCourseDirectories(List<CourseDirectoryBean.DataBean> beans) {

    }

    @Override
    public void showDirectoryError(String message) {

    }

    @Override
    public void showSelectDirectories(List<SelectDirectoryListBean.DataBean> beans) {

    }

    @Override
    public void showSelectDirectoryError(String message) {

    }
}
