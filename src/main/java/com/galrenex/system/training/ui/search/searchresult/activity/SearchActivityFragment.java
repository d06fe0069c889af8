/*
 * Shows the activity results of a search as a paged, sortable list and lets the user apply for or
 * sign in to an activity from a row. initData builds an ActivityListPresenter from the host
 * SearchResultsActivity, attaches this fragment as its view and wires the list. Refresh and
 * load-more requests go to the presenter with the keyword, sort field and search mode, and the
 * results come back through onActivitiesLoaded or onRequestFailed into the shared records list. A
 * row tap stores courseId and standby and opens a confirm dialog; confirming sends the apply or
 * sign-in request, and on success an EventCenter code is posted that handleEvent listens for. In
 * search mode, row taps are handed back to the host instead.
 */
package com.galrenex.system.training.ui.search.searchresult.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.ActivityPageListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.view.ToastUtils;
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.popup.CourseRankPopup;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.main.home.plan.studyPlanSonFragment.ActivityListPresenter;
import com.galrenex.system.training.ui.main.home.plan.studyPlanSonFragment.HomePlanCalendarView;
import com.galrenex.system.training.ui.search.searchresult.SearchResultsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：活动列表 (搜索-活动结果)
 */
public class SearchActivityFragment extends LazyFragment implements HomePlanCalendarView {
    @BindView(R.id.course_list_rank)
    TextView mCourseListRank;
    @BindView(R.id.course_list_type)
    TextView mCourseListType;
    @BindView(R.id.course_list_recycle_empt)
    LinearLayout mCourseListRecycleEmpt;
    @BindView(R.id.course_list_recycle)
    RecyclerView mCourseListRecycle;
    @BindView(R.id.course_list_recycle_smartview)
    SmartRefreshLayout mCourseListRecycleSmartview;
    @BindView(R.id.course_list_recycle_empt_tv)
    TextView mCourseListRecycleEmptTv;
    @BindView(R.id.course_list_type_group)
    LinearLayout mCourseListTypeGroup;
    private SearchResultsActivity resultsActivity;
    private ActivityListPresenter presenter;
    private SearchActivityNewAdapter adapter;
    //当前选中
    private int courseId;
    private ConfirmDialog applyDialog;
    private ConfirmDialog signInDialog;
    /**
     * Decided per tap in initList; it picks the apply dialog's message and is sent with the apply
     * request.
     */
    private boolean standby;
    private CourseRankPopup sortPopup;
    /**
     * Sort key sent with every load; it starts as createTime and changes only through
     * onSortSelected.
     */
    private String sortField = "createTime";
    /**
     * Rows handed to the adapter in initList; onActivitiesLoaded clears or extends this list and
     * refreshEmptyState reads its size.
     */
    private List<ActivityPageListBean.DataBean.RecordsBean> records = new ArrayList<>();
    /**
     * When true, the type group is hidden and row taps go to the host's selectFeedbackSource
     * instead of the detail page, apply or sign-in.
     */
    private boolean searchMode = false;
    private String keyWord;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Uses fragment index 1, with no keyword and searchMode false.
     */
    public SearchActivityFragment() {
        setFragmentIndex(1);
        setSelectIndex(1);
    }

    /**
     * keyWord and searchMode survive recreation through the "mKeyWord" and "mSearchMode" bundle
     * entries.
     */
    public SearchActivityFragment(int fragmentIndex, String mKeyWord, boolean searchMode) {
        setFragmentIndex(fragmentIndex);
        setSelectIndex(fragmentIndex);
        this.keyWord = mKeyWord;
        this.searchMode = searchMode;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_search_course;
    }

    @Override
    protected void initData() {
        // Everything below needs the host to be a SearchResultsActivity. With no host, neither the
        // presenter nor the list is created, which is why later callbacks check presenter for
        // null. The presenter is built and attached before initList, so it exists when the refresh
        // and load-more handlers registered there run.
        super.initData();
        mCourseListType.setVisibility(View.GONE);
        resultsActivity = (SearchResultsActivity) getActivity();
        if (resultsActivity != null) {
            mCourseListRecycleEmptTv.setText(R.string.no_content_found);
            presenter = new ActivityListPresenter<>(resultsActivity.presenter, resultsActivity.dataManager);
            presenter.attachView(this);
            initList();
            if (searchMode) {
                mCourseListTypeGroup.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        if (resultsActivity != null) {
            switch (eventCenter.getEventCode()) {
                // 活动状态变化后刷新列表
                case 20110901:
                case 20110902:
                case 20110903:
                case 20110904:
                    if (mCourseListRecycleSmartview != null) {
                        mCourseListRecycleSmartview.s();
                    }
                    break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mKeyWord", keyWord);
        outState.putBoolean("mSearchMode", searchMode);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // A saved mode replaces the current one; when that entry is absent the current value is
        // kept. The keyword is taken only when non-empty, so a saved null or a missing entry comes
        // back as the empty default and leaves keyWord unchanged. If the adapter already exists,
        // it gets the keyword and is redrawn.
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            searchMode = savedInstanceState.getBoolean("mSearchMode", searchMode);
            String bundleKeyWord = savedInstanceState.getString("mKeyWord", "");
            if (!TextUtils.isEmpty(bundleKeyWord)) {
                keyWord = bundleKeyWord;
                if (adapter != null) {
                    adapter.setKeyword(bundleKeyWord);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDataLoadFailed() {

    }

    @Override
    public void onDayActivitiesLoaded(List<ActivityPageListBean.DataBean.RecordsBean> beanList) {

    }

    private void initList() {
        // Builds the adapter over records, routes child clicks, attaches the list, and registers
        // refreshList and loadMoreList with the refresh layout before calling its s().
        adapter = new SearchActivityNewAdapter(resultsActivity, keyWord, searchMode);
        adapter.setNewData(records);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            ActivityPageListBean.DataBean.RecordsBean bean = adapter.getItem(position);
            if (bean != null && resultsActivity != null) {
                if(searchMode){
                    // Passes the fixed type "2" and an empty last argument along with the row's
                    // name and id.
                    resultsActivity.selectFeedbackSource("2",bean.getName(),bean.getId(),"");
                }else{
                    String correctId = bean.getId();
                    try {
                        // Parsing happens before the switch, so a non-numeric id is logged and
                        // neither the detail page nor a dialog opens. The stored courseId is what
                        // a confirmed dialog later submits.
                        courseId = Integer.parseInt(correctId);
                        switch (view.getId()) {
                            case R.id.item_search_activity_parent:
                                //防止多次点击
                                if (ClickFilter.isValidClick()) {
                                    openCourseDetail(bean.getName(), bean.getId());
                                }
                                break;
                            case R.id.item_search_activity_apply:
                                // Only the exact status need_apply leads to the apply dialog; any
                                // other value, null included, shows the sign-in dialog.
                                if (TextUtils.equals("need_apply", bean.getApplyStatus())) {
                                    Integer applyCount = bean.getApplyCount();
                                    Integer applyNumber = bean.getApplyNumber();
                                    // standby starts true and is cleared when there is no limit or
                                    // room is left. For example, applyNumber 30 with applyCount 12
                                    // gives false, applyCount 30 gives true, applyNumber 0 or null
                                    // gives false, and applyNumber 30 with a null applyCount stays
                                    // true.
                                    standby = true;
                                    if (applyNumber == null || applyNumber == 0 || applyCount != null && applyNumber != null && applyCount < applyNumber) {
                                        standby = false;
                                    }
                                    showApplyDialog();
                                } else {
                                    showSignInDialog();
                                }
                                break;
                        }
                    } catch (Exception e) {
                        Logger.error(e.getMessage());
                    }
                }
            }
        });
        mCourseListRecycle.setLayoutManager(new LinearLayoutManager(resultsActivity));
        mCourseListRecycle.setAdapter(adapter);
        // Both handlers ignore the layout argument they receive.
        mCourseListRecycleSmartview.V(this::refreshList);
        mCourseListRecycleSmartview.U(this::loadMoreList);
        mCourseListRecycleSmartview.s();
    }

    /**
     * 刷新加载
     */
    private void refreshList(com.scwang.smartrefresh.layout.a.j refreshLayout) {
        // Sends true as the first argument; nothing is sent before initData has built the
        // presenter.
        if (presenter != null) {
            presenter.loadSortedActivities(true, keyWord, sortField, searchMode);
        }
    }

    /**
     * 加载更多
     */
    private void loadMoreList(com.scwang.smartrefresh.layout.a.j refreshLayout) {
        if (presenter != null) {
            // Same request as refreshList except that the first argument is false.
            presenter.loadSortedActivities(false, keyWord, sortField, searchMode);
        }
    }

    @Override
    public void onActivitiesLoaded(boolean isRefresh, List<ActivityPageListBean.DataBean.RecordsBean> beanList) {
        if (presenter != null) {
            // In the J() branch the existing rows are dropped first; otherwise the new page is
            // appended after them, and the adapter is notified once either way. The empty state is
            // recomputed last, so it reflects the merged list: an empty J() result shows the empty
            // view, while an empty appended page keeps the earlier rows visible.
            if (mCourseListRecycleSmartview.J()) {
                records.clear();
            }
            records.addAll(beanList);
            adapter.notifyDataSetChanged();

            if (mCourseListRecycleSmartview.J()) {
                mCourseListRecycleSmartview.A(0, true);
                mCourseListRecycleSmartview.T(isRefresh);
            } else {
                mCourseListRecycleSmartview.w(0, true, isRefresh);
            }
            refreshEmptyState();
        }
    }

    /**
     * 刷新空状态
     */
    private void refreshEmptyState() {
        // Exactly one of the empty view and the list is visible, chosen by the size of records
        // alone.
        if (records.size() > 0) {
            mCourseListRecycleEmpt.setVisibility(View.GONE);
            mCourseListRecycle.setVisibility(View.VISIBLE);
        } else {
            mCourseListRecycleEmpt.setVisibility(View.VISIBLE);
            mCourseListRecycle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestFailed(String msg) {
        if (presenter != null) {
            // records is not touched, so rows from earlier pages stay on screen; the J() check
            // picks which layout call receives false.
            if (mCourseListRecycleSmartview.J()) {
                //刷新失败
                mCourseListRecycleSmartview.B(false);
            } else {
                //加载更多失败
                mCourseListRecycleSmartview.x(false);
            }
            refreshEmptyState();
        }
    }

    @Override
    public void onApplySuccess() {
        if (presenter != null) {
            // Closes the loading dialog opened in applyForCourse, then posts 20110902, which
            // handleEvent answers with the layout's s() call.
            PortalLoadingDialog.getInstance().dismissDialog();
            ToastUtils.getInstance().showResultWithMessage(resultsActivity, true, getString(R.string.applied_succeed));
            EventBus.getDefault().post(new EventCenter(20110902));
        }
    }

    /**
     * 报名操作
     */
    private void applyForCourse() {
        if (presenter != null) {
            // Uses courseId and standby from the last row tap; the loading dialog stays up until
            // onApplySuccess or onApplyFailed dismisses it.
            PortalLoadingDialog.getInstance().showLoadingWithMessage(resultsActivity, getString(R.string.loading));
            presenter.applyActivity(courseId, standby);
        }
    }

    @Override
    public void onApplyFailed(String msg) {
        if (presenter != null) {
            // Dismisses the loading dialog and passes the presenter's message to an
            // mndialoglibrary call.
            PortalLoadingDialog.getInstance().dismissDialog();
            com.maning.mndialoglibrary.b_2.d(resultsActivity, msg);
        }
    }

    @Override
    public void onSignInFailed(String msg) {
        if (presenter != null) {
            // Same handling as onApplyFailed, for a failed sign-in.
            PortalLoadingDialog.getInstance().dismissDialog();
            com.maning.mndialoglibrary.b_2.d(resultsActivity, msg);
        }
    }

    /**
     * 打开课程详情
     */
    private void openCourseDetail(String title, String id) {
        try {
            // The id is parsed again because the detail intent takes an int; a non-numeric id is
            // logged and no screen opens. The 0 and the empty string are fixed arguments.
            int correctId = Integer.parseInt(id);
            startActivity(CourseDetailActivity.newIntent(resultsActivity, title, 0, "", correctId));
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    @Override
    public void onSignInSuccess() {
        if (presenter != null) {
            // Besides the presenter, this also needs the host, which supplies the toast context;
            // it then posts 20110901 for handleEvent.
            if (resultsActivity != null) {
                PortalLoadingDialog.getInstance().dismissDialog();
                ToastUtils.getInstance().showResultWithMessage(resultsActivity, true, getString(R.string.signed_in_succeed));
                EventBus.getDefault().post(new EventCenter(20110901));
            }
        }
    }

    @Override
    public void onDataFailed(String msg) {

    }

    @Override
    public void onAgendaFailed(String msg) {

    }

    @Override
    public void onAgendaUpdated(boolean result) {

    }

    /**
     * 签到操作
     */
    private void signInCourse() {
        if (presenter != null) {
            // Sends courseId from the last row tap, with false as the first argument;
            // onSignInSuccess or onSignInFailed closes the loading dialog.
            PortalLoadingDialog.getInstance().showLoadingWithMessage(resultsActivity, getString(R.string.loading));
            presenter.signInActivity(false, courseId);
        }
    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> saveTypes) {

    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updateList) {

    }

    @Override
    public void onFinish() {

    }

    @OnClick({R.id.course_list_rank, R.id.course_list_type})
    public void onViewClicked(View view) {
        // Bound to both headers, but only the rank header acts; the type header is hidden in
        // initData.
        if (R.id.course_list_rank == view.getId()) {
            showSortPopup();
        }
    }

    /**
     * 显示排序类型选择弹窗
     */
    private void showSortPopup() {
        // The popup is built once and reused, and tapping the header while it shows dismisses it.
        // The arrow is highlighted on show, and the dismiss listener resets it however the popup
        // closes.
        if (sortPopup == null) {
            sortPopup = new CourseRankPopup(resultsActivity, false);
            sortPopup.setOnItemClickListener((label, field) -> {
                onSortSelected(label, field);
            });
            sortPopup.setOndismissListener(this::onSortDismissed);
        }

        if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        } else {
            sortPopup.showAsDropDown(mCourseListRank, 0, 0);
            updateSortArrow(true);
        }
    }

    /**
     * 排序类型选中
     */
    private void onSortSelected(String label, String field) {
        // Re-picking the active field does nothing, for example choosing createTime at start. A
        // new field updates the header label and calls the layout's s(), and later loads send it.
        if (!TextUtils.equals(field, sortField)) {
            sortField = field;
            mCourseListRank.setText(label);
            if (mCourseListRecycleSmartview != null) {
                mCourseListRecycleSmartview.s();
            }
        }
    }

    private void onSortDismissed() {
        updateSortArrow(false);
    }

    /**
     * 显示/隐藏排序箭头
     */
    private void updateSortArrow(boolean isShowArrow) {
        // The open state uses blue text with icon_arrow_type_nor, and the closed state uses gray
        // with icon_arrow_type_gray. setBounds is required because setCompoundDrawables draws each
        // drawable within the bounds already set on it.
        if (resultsActivity != null) {
            if (isShowArrow) {
                mCourseListRank.setTextColor(ContextCompat.getColor(resultsActivity, R.color.blue_3e));
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_type_nor);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mCourseListRank.setCompoundDrawables(null, null, drawable, null);
            } else {
                mCourseListRank.setTextColor(ContextCompat.getColor(resultsActivity, R.color.gray_60));
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_type_gray);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mCourseListRank.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    /**
     * 显示报名确认弹窗
     */
    private void showApplyDialog() {
        // The dialog is created once, but its message is set on every show because standby changes
        // per row: sure_to_standby when true, sure_apply otherwise.
        if (applyDialog == null) {
            applyDialog = new ConfirmDialog(resultsActivity, false);
            applyDialog.setYesButton(getString(R.string.sure), this::onApplyConfirmed);
            applyDialog.setNoButton(getString(R.string.cancel), this::onApplyCancelled);
        }
        if (applyDialog != null) {
            applyDialog.setMessage(getString(standby ? R.string.sure_to_standby : R.string.sure_apply));
            applyDialog.show();
        }
    }

    /**
     * 报名弹框 确定
     */
    private void onApplyConfirmed() {
        // Starts the request before closing the dialog; courseId and standby are read at this
        // moment.
        applyForCourse();
        applyDialog.dismiss();
    }

    /**
     * 报名弹框 取消
     */
    private void onApplyCancelled() {
        applyDialog.dismiss();
    }

    /**
     * 显示签到确认弹窗
     */
    private void showSignInDialog() {
        // The message here does not depend on the row, so it is set only when the dialog is first
        // built.
        if (signInDialog == null) {
            signInDialog = new ConfirmDialog(resultsActivity, false);
            signInDialog.setMessage(getString(R.string.sure_sign_in));
            signInDialog.setYesButton(getString(R.string.sure), this::onSignInConfirmed);
            signInDialog.setNoButton(getString(R.string.cancel), this::onSignInCancelled);
        }
        signInDialog.show();
    }

    /**
     * 签到确定
     */
    private void onSignInConfirmed() {
        signInCourse();
        signInDialog.dismiss();
    }

    /**
     * 签到 取消
     */
    private void onSignInCancelled() {
        signInDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        // The presenter attached in initData is detached, and both lazily built dialogs are
        // dismissed and dropped, since they hold method references to this fragment.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (applyDialog != null) {
            applyDialog.dismiss();
            applyDialog = null;
        }
        if (signInDialog != null) {
            signInDialog.dismiss();
            signInDialog = null;
        }
    }


}
