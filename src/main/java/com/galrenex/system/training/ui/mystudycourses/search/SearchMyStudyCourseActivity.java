/*
 * Lets the user search their own study courses by keyword and open a course's detail page from the
 * results. The search box drives searchKeyword: the keyboard search action, or clearing the box,
 * changes it and then calls s() on the refresh layout. The lambdas given to V and U ask
 * CourseBrowsePresenter for records with the current keyword. The presenter answers through
 * onRecordsLoaded or onRecordsError, which fill the shared records list and switch between the
 * list and the empty view. Bus events mark a pending reload that onResume carries out, and the
 * refreshing flag blocks item taps until the next result arrives.
 */
package com.galrenex.system.training.ui.mystudycourses.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.CouseBrowseRecordsBean;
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
import com.galrenex.system.training.ui.main.my.CourseBrowsePresenter;
import com.galrenex.system.training.ui.main.my.CourseBrowseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/*
 * 搜索我的学习课程
 */
public class SearchMyStudyCourseActivity extends BaseActivity implements CourseBrowseView {

    /**
     * Created once and attached in initViews, then detached in onDestroy; the presenter callbacks
     * check it for null before they touch the list.
     */
    private CourseBrowsePresenter presenter;

    @BindView(R.id.search_title_bar_guider)
    TextView mSearchTitleBarGuider;

    @BindView(R.id.search_top_search)
    ClearEditText mSearchTopSearch;

    @BindView(R.id.search_search_group)
    LinearLayout mSearchSearchGroup;

    @BindView(R.id.search_top_cancel)
    TextView mSearchTopCancel;

    @BindView(R.id.common_search_list_empt_group)
    LinearLayout mCommonSearchListEmptGroup;

    @BindView(R.id.common_search_list)
    RecyclerView mCommonSearchList;

    @BindView(R.id.common_search_list_smartview)
    SmartRefreshLayout mCommonSearchListSmartview;

    @BindView(R.id.common_search_list_empt_tv)
    TextView mCommonSearchListEmptTv;

    private SearchMyStudyCourseAdapter adapter;
    /**
     * Keyword of the last search, starting empty. It is sent with every load request and changes
     * only in performSearch or when the box is cleared. Both of those compare against it so that
     * an unchanged keyword causes no reload.
     */
    private String searchKeyword = "";
    /**
     * Backing list handed to the adapter in setupList. onRecordsLoaded clears it or appends to it
     * and then notifies the adapter, and its size decides whether the empty view shows.
     */
    private List<CouseBrowseRecordsBean.DataBean.RecordsBean> records = new ArrayList<>();

    /**
     * Set by handleEvent and consumed by onResume, so however many events arrive while the page is
     * away, only one reload happens when it resumes.
     */
    private boolean pendingRefresh = false;
    /**
     * True from the onResume reload until updateEmptyState runs after the result or error. While
     * it is true, onItemChildClick ignores taps, so a position from the old list is not opened.
     */
    private boolean refreshing = false;

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mSearchTitleBarGuider, this);

        // These guards keep a repeated initViews call from building a second presenter or
        // attaching the view twice.
        if (presenter == null)
            presenter = new CourseBrowsePresenter(model, rxBus);

        if (!presenter.isViewAttached())
            presenter.attachView(this);

        setupSearchBox();
        setupList();
    }

    private void setupSearchBox() {
        mCommonSearchListEmptTv.setText(R.string.no_content_found);
        mSearchTopSearch.setHint(getString(R.string.seach_my_courses));

        mSearchTopSearch.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));

        mSearchTopSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the change to an empty box acts here. If a keyword was active, it is reset,
                // the adapter's highlight is cleared and s() is called. Typing text does nothing
                // until the search action fires.
                if (s.toString().length() == 0) {
                    if (!TextUtils.isEmpty(searchKeyword) && mCommonSearchListSmartview != null) {
                        searchKeyword = "";
                        if (adapter != null){
                            adapter.setKeyword(searchKeyword);
                        }
                        mCommonSearchListSmartview.s();
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setupList() {
        adapter = new SearchMyStudyCourseAdapter(this);
        adapter.setNewData(records);
        // ItemViewHolder registers each row's parent view for child clicks, so taps arrive here
        // rather than through a plain item-click listener.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        mCommonSearchList.setLayoutManager(new LinearLayoutManager(this));
        mCommonSearchList.setAdapter(adapter);

        // The lambdas passed to V and U forward to onRefreshRequested and onLoadMoreRequested,
        // which differ only in the last flag they send to loadRecords.
        mCommonSearchListSmartview.V(refreshLayout -> onRefreshRequested(refreshLayout));
        mCommonSearchListSmartview.U(refreshLayout -> onLoadMoreRequested(refreshLayout));
        mCommonSearchListSmartview.s();
    }


    @OnClick({R.id.search_title_bar_guider, R.id.search_top_cancel})
    public void onViewClicked(View view) {
        // The title bar view is bound to this handler too, but only the cancel button has an
        // effect: it closes the screen.
        if (view.getId() == R.id.search_top_cancel) {
            finish();
        }
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; returning false for other actions leaves
        // them to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            return true;
        }
        return false;
    }

    private void performSearch() {
        // The text is trimmed, so after a search for "math", typing "math " counts as the same
        // keyword and does not reload. The keyboard is hidden either way.
        String nextKeyword = mSearchTopSearch.getText().toString().trim();
        DateUtils.hideInput(this);
        if (!TextUtils.equals(searchKeyword, nextKeyword)) {
            searchKeyword = nextKeyword;
            if (mCommonSearchListSmartview != null) {
                mCommonSearchListSmartview.s();
            }
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // ClickFilter throttles rapid repeated taps, and the refreshing check skips taps while an
        // event-driven reload is running.
        if (refreshing || !ClickFilter.isValidClick()) return;

        openCourseDetail(position);
    }

    private void openCourseDetail(int position) {
        CouseBrowseRecordsBean.DataBean.RecordsBean course = adapter.getItem(position);
        // BaseQuickAdapter's getItem returns null for a position outside the data, in which case
        // nothing opens.
        if (course == null)
            return;

        String courseId = course.getCourseId();
        String courseType = course.getType();

        try {
            String isStudy = course.getIsStudy();
            // A course id that is null or not a whole number makes parseInt throw; the catch below
            // logs the message and no screen opens.
            int courseIdInt = Integer.parseInt(courseId);

            // Only an isStudy of exactly "Y" opens CourseDetailActivity; null or any other value
            // opens CourseDetailNotJionActivity.
            if (TextUtils.equals("Y", isStudy)) {
                startActivity(CourseDetailActivity.newIntent(this, course.getName(), 1, courseType, courseIdInt));
            } else {
                startActivity(CourseDetailNotJionActivity.newIntent(this, course.getName(), false, courseType, courseIdInt));
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        if (presenter != null) {
            // true as the third argument is what separates this request from onLoadMoreRequested,
            // which sends false with the same keyword.
            presenter.loadRecords(searchKeyword, false, true);
        }
    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        if (presenter != null) {
            presenter.loadRecords(searchKeyword, false, false);
        }
    }

    @Override
    public void onRecordsError(String message) {
        // Whichever branch J() selects, updateEmptyState runs afterwards. That clears the
        // refreshing flag and matches the views to the records kept from before the error.
        if (presenter != null) {
            if (mCommonSearchListSmartview.J()) {
                mCommonSearchListSmartview.B(false);
            } else {
                mCommonSearchListSmartview.x(false);
            }
            updateEmptyState();
        }
    }

    @Override
    public void onRecordsLoaded(boolean isRefresh, List<CouseBrowseRecordsBean.DataBean.RecordsBean> list) {
        if (presenter != null) {
            // When J() is true the old rows are dropped first, so the new page replaces the list.
            // Otherwise it is appended after the existing rows.
            if (mCommonSearchListSmartview.J()) {
                records.clear();
            }

            records.addAll(list);
            // The keyword is pushed to the adapter before notifying, so redrawn rows highlight the
            // keyword these results were fetched with.
            adapter.setKeyword(searchKeyword);
            adapter.notifyDataSetChanged();

            // isRefresh from the presenter is passed on unchanged as the last argument of T or of
            // w.
            if (mCommonSearchListSmartview.J()) {
                mCommonSearchListSmartview.A(0, true);
                mCommonSearchListSmartview.T(isRefresh);
            } else {
                mCommonSearchListSmartview.w(0, true, isRefresh);
            }

            updateEmptyState();
        }
    }

    private void updateEmptyState() {
        // Every load result and every error reaches this method, so it is the one place the
        // refreshing flag is reset.
        refreshing = false;
        if (records.size() > 0) {
            mCommonSearchList.setVisibility(View.VISIBLE);
            mCommonSearchListEmptGroup.setVisibility(View.GONE);
        } else {
            mCommonSearchList.setVisibility(View.GONE);
            mCommonSearchListEmptGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This detach pairs with the attach in initViews; the null check covers a destroy before
        // initViews created the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);

        // 课程记录变化时，待页面恢复后刷新列表
        if (eventCenter.getEventCode() == 120401
                || eventCenter.getEventCode() == 20110501
                || eventCenter.getEventCode() == 22070501) {

            // Only the flag is set here; the reload waits for onResume, and repeated events before
            // then collapse into one reload.
            pendingRefresh = true;
            Logger.error("onEventComming getEventCode==" + eventCenter.getEventCode());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading so a later resume does not repeat the reload.
        // refreshing is set so item taps are ignored until updateEmptyState runs.
        if (pendingRefresh && mCommonSearchListSmartview != null) {
            pendingRefresh = false;
            refreshing = true;
            mCommonSearchListSmartview.s();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_mystudy_course;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Presenter callbacks that this screen does not use are left empty.
     */
    @Override
    public void onFinish() {
    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updateData) {
    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> saveData) {
    }

    @Override
    public void onDataLoadFailed() {
    }


}
