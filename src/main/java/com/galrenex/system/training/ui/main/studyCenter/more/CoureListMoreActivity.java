/*
 * Shows a paged list of courses or micro lessons filtered by a directory, with one tab per
 * directory. The launch extras choose the mode and the starting directory. initViews asks the
 * presenter for directories, and showSelectDirectories rebuilds the tabs from them and selects the
 * tab whose id matches directoryId, or else the first tab. Listeners registered in setupRecycler
 * call onRefresh and onLoadMore, which request records for directoryId; the results come back
 * through showCourseList or showMicroCourseList into courseRecords. Changes made in the type
 * editor reload the directories and are handed back to the caller in finish, and bus events mark
 * the list for reloading on the next onResume.
 */
package com.galrenex.system.training.ui.main.studyCenter.more;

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
import com.cysator.riverchief.framework.bean.BannerListBean;
import com.cysator.riverchief.framework.bean.CourseDirectoryBean;
import com.cysator.riverchief.framework.bean.SelectDirectoryListBean;
import com.cysator.riverchief.framework.bean.SelectPagerCenterListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.course.courseList.CoureseSearchListActivity;
import com.galrenex.system.training.ui.coursedetail.CourseDetailNotJionActivity;
import com.galrenex.system.training.ui.editCourseType.EditCourseTypeActivity;
import com.galrenex.system.training.ui.main.studyCenter.CourseListPresenter;
import com.galrenex.system.training.ui.main.studyCenter.CourseListView;
import com.galrenex.system.training.ui.main.studyCenter.adapter.OnlineCoureAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;

import java.util.ArrayList;
import java.util.List;

public class CoureListMoreActivity extends BaseActivity implements CourseListView {
    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    @BindView(R.id.native_title_rigth_img)
    ImageView mNativeTitleRigthImg;
    @BindView(R.id.native_title_back_partal)
    ImageView mNativeTitleBackPartal;
    @BindView(R.id.title_parent)
    LinearLayout mTitleParent;
    @BindView(R.id.course_list_more_tablayout)
    TabLayout mCourseListMoreTablayout;
    @BindView(R.id.course_list_more_add)
    ImageView mCourseListMoreAdd;
    @BindView(R.id.course_list_more_recycle_empt)
    LinearLayout mCourseListMoreRecycleEmpt;
    @BindView(R.id.course_list_more_recycle)
    RecyclerView mCourseListMoreRecycle;
    @BindView(R.id.course_list_more_smartview)
    SmartRefreshLayout mCourseListMoreSmartview;
    /**
     * Chooses between courses (true) and micro lessons (false): it sets the title and picks which
     * presenter query loads records. It defaults to true when the extra is absent.
     */
    private boolean isCourse = true;
    /**
     * -1 until it is set from the intent or from a selected tab; refreshTabs compares it with each
     * parsed directory id.
     */
    private int directoryId = -1;//目录id
    private CourseListPresenter presenter;
    private OnlineCoureAdapter courseAdapter;
    /**
     * Directories in tab order; entry i backs tab i, so onTabSelected can map a tab position to a
     * directory.
     */
    private List<SelectDirectoryListBean.DataBean> directoryList = new ArrayList<>();
    /**
     * Records shown by the adapter; showRecords clears or appends to this list in place and then
     * notifies the adapter.
     */
    private List<SelectPagerCenterListBean.DataBean.RecordsBean> courseRecords = new ArrayList<>();
    /**
     * Directory names joined with commas, e.g. "Math,Art", compared in onActivityResult with the
     * ids string returned by the editor.
     */
    private String directoryNames;
    /**
     * Set together with resultChanged when the editor returns a different selection; finish
     * returns it with result code 11.
     */
    private Intent resultIntent;
    /**
     * Set by the bus events in handleEvent and consumed once in onResume.
     */
    private boolean needsRefresh = false;
    /**
     * True from an onResume reload until updateEmptyView next runs; while it is true, item clicks
     * are ignored.
     */
    private boolean scrollingTabs = false;
    private boolean resultChanged = false;
    /**
     * Index of the tab whose id matches directoryId. If no tab matches, the first tab is chosen.
     */
    private int selectedTabIndex = -1;
    /**
     * Tab titles in order, used by calcTabsWidth to estimate the scroll offset.
     */
    private List<String> tabNames = new ArrayList<>();

    /**
     * initViews reads the same two extra keys, so the key strings here and there must match.
     */
    public static Intent createIntent(Activity from, boolean isCourse, int directoryId) {
        Intent intent = new Intent(from, CoureListMoreActivity.class);
        intent.putExtra("isCourse", isCourse);
        intent.putExtra("directoryId", directoryId);
        return intent;
    }

    /**
     * Selects the tab at index when it exists, then scrolls the strip by the estimated width of
     * the tabs before it. The scroll is posted to the TabLayout's queue so it runs after the
     * current rebuild has finished.
     */
    private void selectTab(int index) {
        if (index > -1 && mCourseListMoreTablayout.getTabCount() > index) {
            TabLayout.Tab tab = mCourseListMoreTablayout.getTabAt(index);
            if (tab != null) {
                tab.select();
            }
        }
        // calcTabsWidth gives an estimate in dp; multiplying by density turns it into pixels, e.g.
        // 94 dp at density 2.0 gives 188.
        int indeed = (int) (this.calcTabsWidth(index) * getResources().getDisplayMetrics().density);
        mCourseListMoreTablayout.post(() -> scrollTabTo(indeed));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_list_more;
    }

    @Override
    public void finish() {
        // Only a changed directory selection from the editor is reported; otherwise the caller
        // gets the default result.
        if (resultChanged && resultIntent != null) {
            setResult(11, resultIntent);
        }
        super.finish();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        // course data changed elsewhere: reload the list when this screen is shown again
        switch (eventCenter.getEventCode()) {
            case 20110501:
            case 120401:
                needsRefresh = true;
                break;
        }
    }

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        mNativeTitleBackPartal.setVisibility(View.VISIBLE);
        mNativeTitleRigthImg.setVisibility(View.VISIBLE);
        mNativeTitleRigthImg.setImageResource(R.mipmap.icon_bar_search);
        // Extras override the field defaults; with no intent the screen opens in course mode with
        // directoryId -1.
        Intent intent = this.getIntent();
        if (intent != null) {
            isCourse = intent.getBooleanExtra("isCourse", true);
            directoryId = intent.getIntExtra("directoryId", -1);
        }
        mNativeTitleBarText.setText(getString(isCourse ? R.string.online_courses : R.string.micro_lessons));
        // Attached before any load call so the results can reach this view.
        presenter = new CourseListPresenter(model, rxBus);
        presenter.attachView(this);
        presenter.loadSelectDirectory();
        // Records are requested only through the refresh and load-more listeners registered here.
        setupRecycler();
    }

    @OnClick({R.id.native_title_rigth_img, R.id.native_title_bar_back, R.id.native_title_back_partal, R.id.course_list_more_add})
    public void onViewClicked(View view) {
        // Clicks rejected by ClickFilter.isValidClick are ignored.
        if (ClickFilter.isValidClick()) {
            switch (view.getId()) {
                case R.id.native_title_bar_back:
                    finish();
                    break;
                case R.id.native_title_back_partal:
                    finishOthers();
                    break;
                case R.id.native_title_rigth_img:
                    startActivity(CoureseSearchListActivity.createIntent(this, isCourse));
                    break;
                case R.id.course_list_more_add://编辑教程
                    Intent editIntent = new Intent(CoureListMoreActivity.this, EditCourseTypeActivity.class);
                    // Request code 10 is matched in onActivityResult.
                    startActivityForResult(editIntent, 10);
                    break;
            }
        }
    }

    private void stopRefresh() {
        if (mCourseListMoreSmartview != null) {
            mCourseListMoreSmartview.s();
        }
    }

    /**
     * Does nothing if the presenter or adapter is missing. Whether the list is replaced or
     * appended to depends on J() of the refresh layout, not on clear; clear is only passed on to T
     * or w.
     */
    private void showRecords(boolean clear, List<SelectPagerCenterListBean.DataBean.RecordsBean> data) {
        if (presenter != null && courseAdapter != null) {
            if (mCourseListMoreSmartview.J()) {
                courseRecords.clear();
            }
            courseRecords.addAll(data);
            courseAdapter.notifyDataSetChanged();
            if (mCourseListMoreSmartview.J()) {
                mCourseListMoreSmartview.A(0, true);
                mCourseListMoreSmartview.T(clear);
            } else {
                mCourseListMoreSmartview.w(0, true, clear);
            }
            // Runs after every batch, including an empty one, so an empty first page shows the
            // empty view.
            updateEmptyView();
        }
    }

    /**
     * Returns null when context is null, and addTab then passes null to setCustomView.
     */
    private View createTabView(String tabContent) {
        if (context != null) {
            View tab = View.inflate(context, R.layout.tab_course_type, null);
            ((TextView) tab.findViewById(R.id.tab_course_type_tv)).setText(tabContent);
            return tab;
        }
        return null;
    }

    /**
     * Estimates the width of the first tabCount tabs as 14 per title character plus 12 per tab.
     * For example, the titles "ab" and "cde" with tabCount 2 give 5*14 + 2*12 = 94. tabCount must
     * not exceed tabNames.size(), or get throws.
     */
    private int calcTabsWidth(int tabCount) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tabCount; i++) {
            sb.append(tabNames.get(i));
        }
        return sb.length() * 14 + tabCount * 12;
    }

    /**
     * Exceptions from removeAllTabs are logged and swallowed so the rebuild can continue.
     */
    private void clearTabs() {
        try {
            mCourseListMoreTablayout.removeAllTabs();
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    private void addTab(String tabTitle) {
        TabLayout.Tab tab = mCourseListMoreTablayout.newTab();
        tab.setCustomView(createTabView(tabTitle));
        mCourseListMoreTablayout.addTab(tab);
    }

    /**
     * refreshTabs drops the old listener before each rebuild and adds this one after it.
     */
    private void setTabSelectionListener() {
        // Maps the selected position to directoryList and stores its parsed id in directoryId,
        // which onRefresh and onLoadMore use for the next request.
        mCourseListMoreTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // Ignores positions beyond the directory list.
                if (directoryList.size() > index) {
                    SelectDirectoryListBean.DataBean directoryInfo = directoryList.get(index);
                    if (directoryInfo != null && presenter != null) {
                        try {
                            directoryId = Integer.parseInt(directoryInfo.getId());
                            stopRefresh();
                        } catch (Exception e) {
                            Logger.error(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setupRecycler() {
        // Wires the adapter to the list and registers the refresh and load-more listeners that
        // forward to onRefresh and onLoadMore.
        courseAdapter = new OnlineCoureAdapter(this);
        courseAdapter.setNewData(courseRecords);
        courseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        mCourseListMoreRecycle.setLayoutManager(new LinearLayoutManager(CoureListMoreActivity.this));
        mCourseListMoreRecycle.setAdapter(courseAdapter);
        mCourseListMoreSmartview.V(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        mCourseListMoreSmartview.U(refreshLayout -> {
            CoureListMoreActivity.this.onLoadMore(refreshLayout);
        });
    }

    private void updateEmptyView() {
        // Runs after every load result or error, so clearing the flag here ends the click block
        // started in onResume.
        scrollingTabs = false;
        if (courseRecords.size() > 0) {
            mCourseListMoreRecycle.setVisibility(View.VISIBLE);
            mCourseListMoreRecycleEmpt.setVisibility(View.GONE);
        } else {
            mCourseListMoreRecycle.setVisibility(View.GONE);
            mCourseListMoreRecycleEmpt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An addStatus of "1" opens CourseDetailActivity; any other value, including null, opens
     * CourseDetailNotJionActivity. A non-numeric id is logged and nothing is opened.
     */
    private void openCourseDetail(SelectPagerCenterListBean.DataBean.RecordsBean item) {
        if (item != null) {
            String id = item.getId();
            try {
                int itemId = Integer.parseInt(id);
                if (TextUtils.equals("1", item.getAddStatus())) {
                    Intent intent = CourseDetailActivity.newIntent(CoureListMoreActivity.this, item.getName(), 1, item.getType(), itemId);
                    startActivity(intent);
                } else {
                    Intent intent = CourseDetailNotJionActivity.newIntent(this, item.getName(), false, item.getType(), itemId);
                    startActivity(intent);
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
    }

    /**
     * Rebuilds all tabs from directoryList. Listeners are cleared first because TabLayout selects
     * the first tab added to an empty layout, and that selection must not reach onTabSelected and
     * change directoryId in the middle of the rebuild.
     */
    private void refreshTabs() {
        mCourseListMoreTablayout.clearOnTabSelectedListeners();
        clearTabs();
        tabNames.clear();
        // Reset so that a match from the previous list cannot survive.
        selectedTabIndex = -1;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < directoryList.size(); i++) {
            SelectDirectoryListBean.DataBean directory = directoryList.get(i);
            String id = directory.getId();
            String name = directory.getName();
            tabNames.add(name);
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(name);
            try {
                // Ids are strings; a non-numeric id is logged, never matches, and its tab is still
                // added.
                if (Integer.parseInt(id) == directoryId) {
                    selectedTabIndex = i;
                    stopRefresh();
                }
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
            addTab(name);
        }
        directoryNames = sb.toString();
        setTabSelectionListener();
        if (selectedTabIndex == -1 && !tabNames.isEmpty()) {
            // The chosen directory is no longer followed: the first tab is selected and loaded.
            mCourseListMoreTablayout.selectTab(null);
            // selectTab(null) clears the first tab that addTab selected on its own, so selecting
            // index 0 next reaches onTabSelected rather than the empty onTabReselected.
            selectedTabIndex = 0;
        }
        // With an empty directory list the index stays -1, so no tab is selected.
        selectTab(selectedTabIndex);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks are dropped while scrollingTabs is set or when ClickFilter rejects them.
        if (!scrollingTabs && ClickFilter.isValidClick()) {
            SelectPagerCenterListBean.DataBean.RecordsBean item = courseAdapter.getItem(position);
            openCourseDetail(item);
        }
    }

    /**
     * Differs from onLoadMore only in the first argument, true here and false there. isCourse
     * chooses between the course query and the micro-lesson query, and both are filtered by
     * directoryId.
     */
    private void onRefresh(j refreshLayout) {
        if (presenter != null) {
            if (isCourse) {
                presenter.loadFilteredCourses(true, false, directoryId, null, false, Boolean.TRUE);
            } else {
                presenter.loadMicroCourses(true, false, directoryId);
            }
        }
    }

    private void onLoadMore(j refreshLayout) {
        if (presenter != null) {
            if (isCourse) {
                presenter.loadFilteredCourses(false, false, directoryId, null, false, Boolean.TRUE);
            } else {
                presenter.loadMicroCourses(false, false, directoryId);
            }
        }
    }

    private void scrollTabTo(int scrollX) {
        mCourseListMoreTablayout.smoothScrollTo(scrollX, 0);
    }

    @Override
    public void showSelectDirectoryError(String message) {
        // Only logs the message; the tabs keep their previous state.
        if (presenter != null) {
            Logger.error(message);
        }
    }

    @Override
    public void onDataLoadFailed() {
    }

    @Override
    public void showCourseList(boolean clear, List<SelectPagerCenterListBean.DataBean.RecordsBean> data) {
        showRecords(clear, data);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void showMicroCourseList(boolean clear, List<SelectPagerCenterListBean.DataBean.RecordsBean> data) {
        showRecords(clear, data);
    }

    @Override
    public void showBanners(List<BannerListBean.DataBean> banners) {
    }

    /**
     * Shared error path for both modes: it calls B(false) or x(false) depending on J(), then runs
     * updateEmptyView, which also clears scrollingTabs so that clicks work again.
     */
    private void showLoadError(String message) {
        if (presenter != null) {
            if (mCourseListMoreSmartview.J()) {
                mCourseListMoreSmartview.B(false);
            } else {
                mCourseListMoreSmartview.x(false);
            }
            updateEmptyView();
            Logger.error(message);
        }
    }

    @Override
    public void showMicroError(String message) {
        showLoadError(message);
    }

    @Override
    public void showBannerError(String message) {
    }

    @Override
    public void showCourseError(String message) {
        showLoadError(message);
    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> saves) {

    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updates) {

    }

    @Override
    public void showDirectoryError(String msg) {

    }

    @Override
    public void showSelectDirectories(List<SelectDirectoryListBean.DataBean> directories) {
        // Replaces directoryList in place, because onTabSelected reads this same list, and then
        // rebuilds the tabs.
        if (presenter != null) {
            directoryList.clear();
            directoryList.addAll(directories);
            refreshTabs();
        }
    }

    @Override
    public void showCourseDirectories(List<CourseDirectoryBean.DataBean> directories) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10 with result code 11 and non-null data is handled. The returned ids are
        // compared with directoryNames: a returned "Math,Art" against "Math,Art" does nothing,
        // while any other string reloads the directories and stores the ids for finish.
        switch (requestCode) {
            case 10://EditCourseTypeActivity
                String ids = null;
                if (resultCode == 11) {
                    if (data != null) {
                        ids = data.getStringExtra("ids");
                        if (!TextUtils.equals(ids, directoryNames)) {
                            presenter.loadSelectDirectory();
                            resultChanged = true;
                            resultIntent = new Intent();
                            resultIntent.putExtra("ids", ids);
                        }
                        Logger.error("commitEditResult onActivityResult==" + ids);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Consumes needsRefresh once. scrollingTabs blocks item clicks until updateEmptyView next
        // runs, and then s() is called on the refresh layout.
        if (mCourseListMoreSmartview != null && needsRefresh) {
            needsRefresh = false;
            scrollingTabs = true;
            mCourseListMoreSmartview.s();
        }
    }
}
