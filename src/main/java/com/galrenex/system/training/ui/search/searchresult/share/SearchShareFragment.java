/*
 * Shows a paged, keyword-filtered list of share activities inside SearchResultsActivity and lets
 * the user change its sort order. initData builds a SearchSharePresenter from the host activity
 * and wires the adapter and refresh layout. The layout's refresh and load-more callbacks ask the
 * presenter for page data with the current keyWord and orderBy. The presenter answers through
 * showRecords or showError, and both edit the shared records list that the adapter renders, then
 * switch between the list and the empty view. The presenter is detached in onDestroy so a pending
 * request is cancelled.
 */
package com.galrenex.system.training.ui.search.searchresult.share;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.ShareActivityAllListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.popup.CourseRankPopup;
import com.galrenex.system.training.ui.search.searchresult.SearchResultsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享活动搜索结果
 */
public class SearchShareFragment extends LazyFragment implements SearchShareView {


    @BindView(R.id.course_list_rank)
    TextView mCourseListRank;
    @BindView(R.id.course_list_type)
    TextView mCourseListType;
    @BindView(R.id.course_list_recycle_empt)
    LinearLayout mCourseListRecycleEmpt;
    @BindView(R.id.course_list_recycle_empt_tv)
    TextView mCourseListRecycleEmptTv;
    @BindView(R.id.course_list_recycle)
    RecyclerView mCourseListRecycle;
    @BindView(R.id.course_list_recycle_smartview)
    SmartRefreshLayout mCourseListRecycleSmartview;

    /**
     * Search text sent with every request and used by the adapter for highlighting; it is kept
     * across state saves under "mKeyWord".
     */
    private String keyWord;

  public SearchShareFragment() {
    setFragmentIndex(2);
    setSelectIndex(2);
  }

  /**
   * Stores the keyword for the first request; the fragment and select indexes are set to 2, as in
   * the no-argument constructor.
   */
  public SearchShareFragment(int tabIndex, String keyWord, boolean selected) {
    setFragmentIndex(2);
    setSelectIndex(2);
    this.keyWord = keyWord;
  }

  private SearchShareNewAdapter adapter;

  private SearchResultsActivity activity;
  private SearchSharePresenter presenter;
  /**
   * Sort key sent as orderBy on every request; it is replaced only when the sort popup returns a
   * different value.
   */
  private String orderBy = "createTime";
  /**
   * The adapter is given this same list instance in setupList, so additions and clears here appear
   * after notifyDataSetChanged without another setNewData call.
   */
  private List<ShareActivityAllListBean.DataBean.RecordsBean> records = new ArrayList<>();

  @Override public void onDataUpdated(List<BusEvent.UpdateType> updateTypes) {

  }

  @Override public void onDataSaved(List<BusEvent.SaveType> saveTypes) {

  }

  @Override public void onDataLoadFailed() {

  }

    /**
     * Restores the keyword written by onSaveInstanceState; a missing or empty value leaves the
     * current keyword. If the adapter is not built yet, setupList later passes the restored field
     * to it.
     */
    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        if (savedInstanceState !=null){

            String keyWord= savedInstanceState.getString("mKeyWord","");
            if (!TextUtils.isEmpty(keyWord)) {
                this.keyWord = keyWord;
                if (adapter != null) {
                    adapter.setKeyWord(keyWord);
                    adapter.notifyDataSetChanged();
                }


            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mKeyWord",keyWord);
    }


  /**
   * When getActivity() returns null, no presenter or adapter is created, and the later callbacks
   * return early because the presenter is null.
   */
  @Override protected void initData() {
    super.initData();
    mCourseListType.setVisibility(View.GONE);
        activity = (SearchResultsActivity) getActivity();
        if (activity != null) {
            mCourseListRank.setVisibility(View.GONE);
            mCourseListRecycleEmptTv.setText(R.string.no_content_found);
            // The presenter reuses the host's repository and bus objects, passed as model and
            // rxBus.
            presenter = new SearchSharePresenter(activity.presenter, activity.dataManager);
            presenter.attachView(this);

            setupList();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_search_course;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Points the adapter at the shared records list and registers onRefresh and onLoadMore as the
     * layout's two callbacks; the final s() call on the layout is the same call issued after a
     * sort change.
     */
    private void setupList() {
        adapter = new SearchShareNewAdapter(activity, keyWord);
        adapter.setNewData(records);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onChildItemClick(adapter1, view, position));
        mCourseListRecycle.setLayoutManager(new LinearLayoutManager(activity));
        mCourseListRecycle.setAdapter(adapter);
        mCourseListRecycleSmartview.V(refreshLayout -> onRefresh(refreshLayout));
        mCourseListRecycleSmartview.U(refreshLayout -> onLoadMore(refreshLayout));
        mCourseListRecycleSmartview.s();
  }

  /**
   * The lambda's adapter parameter shadows the field, so the fragment's own adapter is read
   * explicitly; which child view was clicked is not checked.
   */
  private void onChildItemClick(BaseQuickAdapter adapter, View view, int position) {
    ShareActivityAllListBean.DataBean.RecordsBean bean = SearchShareFragment.this.adapter.getItem(position);
    if (bean != null && activity != null) {
      activity.selectFeedbackSource("3", bean.getShareName(), bean.getId(), "");
    }
  }

  /**
   * Passing true makes the presenter restart at page 1; onLoadMore passes false to request the
   * page after the last one.
   */
  private void onRefresh(j refreshLayout) {
    if (presenter != null) {
      presenter.loadShareList(true, keyWord,orderBy);
    }
  }

  private void onLoadMore(j refreshLayout) {
    if (presenter != null) {
      presenter.loadShareList(false, keyWord,orderBy);
    }
  }

  /**
   * When J() is true on the layout, the old rows are cleared first, so the new page replaces the
   * list; otherwise it is appended. Example: 10 rows are shown and a load-more delivers 10 more,
   * so records holds 20. noMoreData reaches the layout in either branch.
   */
  @Override
  public void showRecords(boolean noMoreData, List<ShareActivityAllListBean.DataBean.RecordsBean> newRecords) {
    if (presenter != null) {
      if (mCourseListRecycleSmartview.J()) {
        records.clear();
      }
      records.addAll(newRecords);
      adapter.notifyDataSetChanged();
      if (mCourseListRecycleSmartview.J()) {
        mCourseListRecycleSmartview.A(0, true);
        mCourseListRecycleSmartview.T(noMoreData);
      } else {
        mCourseListRecycleSmartview.w(0, true, noMoreData);
      }
      updateListVisibility();
    }
  }

  /**
   * Rows already shown are kept on failure, and the layout is told the operation did not succeed;
   * the empty view appears only if nothing was loaded before.
   */
  @Override
  public void showError(String error) {
    if (presenter != null) {
      if (mCourseListRecycleSmartview.J()) {
        mCourseListRecycleSmartview.B(false);
      } else {
        mCourseListRecycleSmartview.x(false);
      }
      updateListVisibility();
    }
  }

  /**
   * Example: a refresh that returns zero records leaves records empty, so the empty view with the
   * no_content_found text replaces the list.
   */
  private void updateListVisibility() {
    if (records.size() > 0) {
      mCourseListRecycleEmpt.setVisibility(View.GONE);
      mCourseListRecycle.setVisibility(View.VISIBLE);
    } else {
      mCourseListRecycleEmpt.setVisibility(View.VISIBLE);
      mCourseListRecycle.setVisibility(View.GONE);
    }
  }

  /**
   * Both the rank and type views are bound here, but only the rank view opens the sort popup; the
   * type view is hidden in initData.
   */
  @OnClick({ R.id.course_list_rank, R.id.course_list_type }) public void onViewClicked(View view) {
    if (view.getId() == R.id.course_list_rank) {
      toggleSortPopup();
    }
  }

  private CourseRankPopup sortPopup;

  /**
   * The popup is built once and reused. A tap while it is open dismisses it; otherwise it drops
   * down under the rank label, and the label stays blue until onSortDismissed resets it.
   */
  private void toggleSortPopup() {
    if (sortPopup == null) {
      sortPopup = new CourseRankPopup(activity, false);
      sortPopup.setOnItemClickListener((rank, value) -> onSortSelected(rank, value));
      sortPopup.setOndismissListener(() -> onSortDismissed());
    }
    if (sortPopup.isShowing()) {
      sortPopup.dismiss();
    } else {
      sortPopup.showAsDropDown(mCourseListRank,0,0);
      updateRankArrow(true);
    }
  }

  /**
   * Picking the sort already in use does nothing; a new value updates orderBy and the label, then
   * calls s() on the layout as setupList does.
   */
  private void onSortSelected(String rank, String value) {
    if (!TextUtils.equals(value, orderBy)) {
      orderBy = value;
      mCourseListRank.setText(rank);
      if (mCourseListRecycleSmartview != null) {
        mCourseListRecycleSmartview.s();
      }
    }
  }

  private void onSortDismissed() {
    updateRankArrow(false);
  }

  /**
   * Bounds are set to the drawable's minimum size because setCompoundDrawables draws nothing for a
   * drawable without bounds; without a host activity the label is left unchanged.
   */
  private void updateRankArrow(boolean isShow) {
    if (activity != null) {
      if (isShow) {
        mCourseListRank.setTextColor(ContextCompat.getColor(activity, R.color.blue_3e));
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_type_nor);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mCourseListRank.setCompoundDrawables(null, null, drawable, null);
      } else {
        mCourseListRank.setTextColor(ContextCompat.getColor(activity, R.color.gray_60));
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_type_gray);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mCourseListRank.setCompoundDrawables(null, null, drawable, null);
      }
    }
  }


  @Override
  public void onFinish() {

  }


  /**
   * Detaching cancels any request still running, so no showRecords or showError reaches a
   * destroyed fragment.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.detachView();
    }
  }
}
