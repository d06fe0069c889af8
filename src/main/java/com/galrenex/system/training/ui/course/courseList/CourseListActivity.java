/*
 * Shows a paged, searchable list of courses or MOOCs, filtered by a directory and a rank, with the
 * data coming from SearchCoursePresenter. initViews reads the intent extras, sets up the title
 * bar, attaches the presenter and asks it for directories, then wires the search box and the list.
 * The search text, directory, rank and course/MOOC flag are kept in fields, and every page request
 * passes them to the presenter. Results return through the SearchCourseView callbacks, which fill
 * the shared records list the adapter shows. Event-bus codes set needRefresh, so the list reloads
 * on the next onResume.
 */
package com.galrenex.system.training.ui.course.courseList;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.BaseActivity;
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
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.popup.CourseRankPopup;
import com.galrenex.system.training.popup.CourseTypePopup;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.coursedetail.CourseDetailNotJionActivity;
import com.galrenex.system.training.ui.main.studyCenter.adapter.OnlineCoureAdapter;
import com.galrenex.system.training.ui.search.searchresult.course.SearchCourseView;
import com.galrenex.system.training.ui.search.searchresult.course.SearchCoursePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseActivity implements SearchCourseView {
    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    @BindView(R.id.native_title_rigth_img)
    ImageView mNativeTitleRigthImg;
    @BindView(R.id.course_list_rank)
    TextView mCourseListRank;
    @BindView(R.id.course_list_type)
    TextView mCourseListType;
    @BindView(R.id.course_list_recycle)
    RecyclerView mCourseListRecycle;
    @BindView(R.id.course_list_recycle_empt)
    LinearLayout mCourseListRecycleEmpt;
    @BindView(R.id.course_list_recycle_smartview)
    SmartRefreshLayout mCourseListRecycleSmartview;
    @BindView(R.id.course_list_top_search)
    ClearEditText mCourseListTopSearch;
    @BindView(R.id.course_list_search_group)
    LinearLayout mCourseListSearchGroup;
    @BindView(R.id.course_list_recycle_empt_tv)
    TextView mCourseListRecycleEmptTv;
    private OnlineCoureAdapter adapter;    //课程列表适配器
    /**
     * onCoursesLoaded clears and appends to this same list and then notifies the adapter it was
     * handed to in initRecyclerView.
     */
    private List<SelectPagerCenterListBean.DataBean.RecordsBean> records = new ArrayList<>();
    /**
     * Directory filter sent with every page request; it stays 0 unless the intent's directoryId
     * extra parses as an int, and applyDirectory changes it later.
     */
    private int directoryId = 0;
    private String directoryName = "";
    /**
     * Last applied search text. applySearch compares it with the box so that an unchanged query
     * does not reload, and it is reset to empty when the box is cleared.
     */
    private String keyword = "";
    private SearchCoursePresenter presenter;
    /**
     * Set in onResume before a reload and cleared in updateEmptyView, which both the success and
     * the error callbacks reach.
     */
    private boolean ignoreClick = false; //刷新期间忽略点击

    private boolean isCourse = true; // 课程还是 mooc
    /**
     * Set by handleEvent and consumed once in onResume.
     */
    private boolean needRefresh = false; // 再次返回本Activity的时候, 需要重新加载数据。

    /**
     * Starts null; applyRank sets it, and it is passed unchanged to every search call.
     */
    private String rankId;

    /**
     * Stays null until showCourseDirectories runs, so a tap on the type filter before then calls
     * b_2.d with the course_catalog_empt string instead of opening a popup.
     */
    private CourseTypePopup directoryPopup;
    private List<CourseDirectoryBean.DataBean> directories = new ArrayList<>();
    private CourseRankPopup rankPopup;

    /**
     * The course flag is fixed to true here. directoryId travels as a string and is parsed in
     * readArguments.
     */
    public static Intent createIntent(Activity activity, String directoryId, String title) {
        Intent intent = new Intent(activity, CourseListActivity.class);
        intent.putExtra("directoryId", directoryId);
        intent.putExtra("directoryName", title);
        intent.putExtra("isCourse", true);
        return intent;
    }

    /**
     * Same extras as createIntent, but the caller chooses between the course list and the MOOC
     * list through isCourse.
     */
    public static Intent createIntentWithCourseFlag(Activity activity, String directoryId, String title, boolean isCourse) {
        Intent intent = new Intent(activity, CourseListActivity.class);
        intent.putExtra("directoryId", directoryId);
        intent.putExtra("directoryName", title);
        intent.putExtra("isCourse", isCourse);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void initViews() {
        // 获取外部数据
        readArguments();
        // 初始化标题栏
        initTitleBar();

        // loadFirstPage and loadNextPage skip the request while presenter is null, so the
        // presenter is created before initRecyclerView registers them.
        presenter = new SearchCoursePresenter(model, rxBus);
        presenter.attachView(this);
        // The answer arrives in showCourseDirectories, which builds the directory popup, or in
        // showDirectoryError.
        presenter.loadCourseDirectory();
        // 初始化搜索栏
        initSearchView();
        // 初始化列表
        initRecyclerView();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        int eventCode = eventCenter.getEventCode();
        // Either of these two event codes marks the list as stale; the reload waits for onResume
        // instead of running here.
        if (eventCode == 120401
                || eventCode == 20110501) {
            needRefresh = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // needRefresh is reset first so that one event causes one reload, and clicks stay blocked
        // until the result or the error reaches updateEmptyView.
        if (mCourseListRecycleSmartview != null && needRefresh) {
            needRefresh = false;
            ignoreClick = true;
            mCourseListRecycleSmartview.s();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * These SearchCourseView callbacks are not used by this screen and are left empty.
     */
    @Override
    public void onDataSaved(List<BusEvent.SaveType> list) {

    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> list) {

    }

    @Override
    public void onDataLoadFailed() {

    }

    @Override
    public void showSelectDirectories(List<SelectDirectoryListBean.DataBean> list) {

    }

    @Override
    public void showSelectDirectoryError(String message) {

    }

    @Override
    public void onFinish() {

    }

    private void initTitleBar() {
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        // The title here and the search hint in initSearchView both depend on isCourse, so
        // readArguments must run before either of them.
        String title = getString(isCourse ? R.string.course_list : R.string.mooc_list);
        mNativeTitleBarText.setText(title);

        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        mCourseListSearchGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the keyboard and compares the trimmed box text with keyword; only a different value
     * replaces keyword and calls s(). Example: with keyword "java", a box holding "java " trims to
     * "java", so nothing reloads.
     */
    private void applySearch() {
        String preKey = keyword;
        String newKey = mCourseListTopSearch.getText().toString().trim();
        DateUtils.hideInput(this);
        if (!TextUtils.equals(preKey, newKey)) {
            keyword = newKey;
            if (mCourseListRecycleSmartview != null) {
                mCourseListRecycleSmartview.s();
            }
        }
    }

    private void initRecyclerView() {
        adapter = new OnlineCoureAdapter(this);
        // Child-view clicks on rows go to onItemChildClick, which filters them before opening a
        // course.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        adapter.setNewData(records);
        mCourseListRecycle.setLayoutManager(new LinearLayoutManager(this));
        mCourseListRecycle.setAdapter(adapter);
        // The callbacks given to V and U run loadFirstPage and loadNextPage; neither of them uses
        // the refreshLayout argument.
        mCourseListRecycleSmartview.V(refreshLayout -> {
            loadFirstPage(refreshLayout);
        });
        mCourseListRecycleSmartview.U(refreshLayout -> {
            loadNextPage(refreshLayout);
        });
        // Called last, after both callbacks are registered, which is the same call used elsewhere
        // whenever the list must be reloaded.
        mCourseListRecycleSmartview.s();
    }

    private void readArguments() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to true when the extra is absent.
            isCourse = intent.getBooleanExtra("isCourse", true);

            String index = intent.getStringExtra("directoryId");
            // A missing or non-numeric id leaves directoryId at 0, and a parse error is only
            // logged. Example: "12" gives 12, while "abc" keeps 0.
            if (index != null) {
                try {
                    directoryId = Integer.parseInt(index);
                } catch (Exception ex) {
                    Logger.log(ex.getMessage());
                }
            }
            directoryName = intent.getStringExtra("directoryName");
            // getStringExtra returns null when the extra is absent, so both directoryName and the
            // label can end up null.
            mCourseListType.setText(directoryName);
        }
    }

    private void initSearchView() {
        mCourseListRecycleEmptTv.setText(R.string.no_content_found);
        mCourseListTopSearch.setHint(getString(isCourse ? R.string.seach_courses : R.string.search_mooc));
        mCourseListTopSearch.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        mCourseListTopSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Emptying the box drops an applied keyword and reloads at once, without waiting
                // for the search key. If no keyword was applied, nothing happens.
                if (charSequence.toString().length() == 0) {
                    if (!TextUtils.isEmpty(keyword) && mCourseListRecycleSmartview != null) {
                        keyword = "";
                        // adapter is still null during initViews, because initRecyclerView runs
                        // after initSearchView.
                        if (adapter != null) {
                            adapter.setKeyword(keyword);
                        }
                        mCourseListRecycleSmartview.s();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * description: 键盘输入法搜索，开始搜索
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed. Any other action returns false, so the default
        // handling goes ahead.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            applySearch();
            return true;
        }
        return false;
    }

    /**
     * description: 点击列表
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Drops clicks while a reload started from onResume is pending, and any click that
        // ClickFilter.isValidClick rejects.
        if (ignoreClick || !ClickFilter.isValidClick()) {
            return;
        }

        openCourse(position);
    }

    private void openCourse(int position) {
        SelectPagerCenterListBean.DataBean.RecordsBean bean = this.adapter.getItem(position);
        // A null item is ignored.
        if (bean == null) {
            return;
        }

        String id = bean.getId();
        try {
            // Course ids arrive as strings. A non-numeric id is logged, and no screen opens.
            int courseId = Integer.parseInt(id);
            // An addStatus of "1" opens CourseDetailActivity; any other value, null included,
            // opens CourseDetailNotJionActivity.
            if (TextUtils.equals("1", bean.getAddStatus())) {
                Intent intent = CourseDetailActivity.newIntent(this, bean.getName(), 1, bean.getType(), courseId);
                startActivity(intent);
            } else {
                Intent intent = CourseDetailNotJionActivity.newIntent(this, bean.getName(), false, bean.getType(), courseId);
                startActivity(intent);
            }
        } catch (Exception ignored) {
            Logger.log(ignored.getMessage());
        }
    }

    /**
     * description:  下拉刷新的时候
     */
    private void loadFirstPage(j refreshLayout) {
        // Course lists call searchByKeyword and MOOC lists call searchByType. This method differs
        // from loadNextPage only in its first argument, which is true here and false there.
        if (presenter != null) {
            if (isCourse) {
                presenter.searchByKeyword(true, keyword, directoryId, rankId, true);
            } else {
                presenter.searchByType(true, keyword, directoryId, rankId, true);
            }
        }
    }

    /**
     * description:  上拉加载
     */
    private void loadNextPage(j refreshLayout) {
        if (presenter != null) {
            if (isCourse) {
                presenter.searchByKeyword(false, keyword, directoryId, rankId, true);
            } else {
                presenter.searchByType(false, keyword, directoryId, rankId, true);
            }
        }
    }

    @Override
    public void onCoursesLoaded(boolean isFirstPage, List<SelectPagerCenterListBean.DataBean.RecordsBean> list) {
        if (presenter == null) {
            return;
        }
        // The refresh layout's J(), not isFirstPage, decides whether records is replaced or
        // appended to. The same J() check below picks the calls that finish the pull.
        if (mCourseListRecycleSmartview.J()) {
            records.clear();
        }
        records.addAll(list);

        adapter.setKeyword(keyword);
        adapter.notifyDataSetChanged();

        // isFirstPage is passed unchanged to T or w.
        if (mCourseListRecycleSmartview.J()) {
            mCourseListRecycleSmartview.A(0, true);
            mCourseListRecycleSmartview.T(isFirstPage);
        } else {
            mCourseListRecycleSmartview.w(0, true, isFirstPage);
        }

        updateEmptyView();
    }

    /**
     * Shared final step of both the success and the error path. It re-enables clicks and shows
     * either the list or the empty view; with zero records, the no_content_found text set in
     * initSearchView is shown.
     */
    private void updateEmptyView() {
        ignoreClick = false;
        if (records.size() > 0) {
            mCourseListRecycleEmpt.setVisibility(View.GONE);
            mCourseListRecycle.setVisibility(View.VISIBLE);
        } else {
            mCourseListRecycleEmpt.setVisibility(View.VISIBLE);
            mCourseListRecycle.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.native_title_bar_back, R.id.course_list_type, R.id.course_list_rank})
    public void onViewClicked(View view) {
        // The binding class wires these three ids to this method, and the view's id picks the
        // action.
        switch (view.getId()) {
            case R.id.native_title_bar_back: {
                finish();
                break;
            }
            case R.id.course_list_type: {
                showDirectoryPopup();
                break;
            }
            case R.id.course_list_rank: {
                showRankPopup();
                break;
            }
        }
    }

    private void showRankPopup() {
        // Built on the first tap and reused afterwards. Each tap toggles the popup, and its
        // dismiss listener resets the arrow that showing it highlights.
        if (rankPopup == null) {
            rankPopup = new CourseRankPopup(this, true);
            rankPopup.setOnItemClickListener((title, id) -> {
                applyRank(title, id);
            });
            rankPopup.setOndismissListener(() -> resetRankArrow());
        }

        if (rankPopup.isShowing()) {
            rankPopup.dismiss();
        } else {
            rankPopup.showAsDropDown(mCourseListRank, 0, 0);
            setArrowState(mCourseListRank, true);
        }
    }

    private void resetRankArrow() {
        setArrowState(mCourseListRank, false);
    }

    private void applyRank(String title, String id) {
        // Picking the current rank again does nothing. Otherwise the label updates and s() is
        // called.
        if (TextUtils.equals(id, rankId)) {
            return;
        }

        rankId = id;
        mCourseListRank.setText(title);
        if (mCourseListRecycleSmartview != null) {
            mCourseListRecycleSmartview.s();
        }
    }

    private void showDirectoryPopup() {
        if (directoryPopup == null) {
            b_2.d(this, getString(R.string.course_catalog_empt));
            return;
        }

        if (directoryPopup.isShowing()) {
            directoryPopup.dismiss();
        } else {
            directoryPopup.showAsDropDown(mCourseListType, 0, 0);
            setArrowState(mCourseListType, true);
        }
    }

    @Override
    public void showDirectoryError(String msg) {
        if (presenter == null) {
            return;
        }

        PortalLoadingDialog.getInstance().dismissDialog();
        Logger.log(msg);
    }

    @Override
    public void showCourseDirectories(List<CourseDirectoryBean.DataBean> dirs) {
        if (presenter == null) {
            return;
        }

        PortalLoadingDialog.getInstance().dismissDialog();

        // Appends to the list the popup is built on. The popup itself is created only on the first
        // call.
        directories.addAll(dirs);

        if (directoryPopup == null) {
            directoryPopup = new CourseTypePopup(this, directories);
            directoryPopup.setItemSelectListener((title, id) -> {
                applyDirectory(title, id);
            });
            directoryPopup.setOndismissListener(() -> resetTypeArrow());
        }
    }

    private void resetTypeArrow() {
        setArrowState(mCourseListType, false);
    }

    private void applyDirectory(String title, String id) {
        // The label always changes, but s() runs only when the parsed id differs. A non-numeric id
        // is logged and keeps the old directoryId. Example: id "7" while directoryId is 7 updates
        // the text only.
        directoryName = title;
        mCourseListType.setText(title);
        try {
            Integer i = Integer.valueOf(id);
            if (directoryId != i) {
                directoryId = i;
                mCourseListRecycleSmartview.s();
            }
        } catch (Exception ex) {
            Logger.log(ex.getMessage());
        }
    }

    /**
     * The shown state uses blue_3e with icon_arrow_type_nor, and the normal state uses gray_60
     * with icon_arrow_type_gray. setBounds is needed because setCompoundDrawables draws nothing
     * for a drawable without bounds.
     */
    private void setArrowState(TextView typeView, boolean show) {
        if (show) {
            typeView.setTextColor(ContextCompat.getColor(this, R.color.blue_3e));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_type_nor);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            typeView.setCompoundDrawables(null, null, drawable, null);
        } else {
            typeView.setTextColor(ContextCompat.getColor(this, R.color.gray_60));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_type_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            typeView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    public void onCoursesError(String msg) {
        if (presenter == null) {
            return;
        }

        // Mirrors onCoursesLoaded: J() chooses between B and x, both called with false, and
        // records is left unchanged before updateEmptyView.
        if (mCourseListRecycleSmartview.J()) {
            mCourseListRecycleSmartview.B(false);
        } else {
            mCourseListRecycleSmartview.x(false);
        }

        updateEmptyView();
        Logger.log("getSelectPageCenterError ==" + msg);
    }
}
