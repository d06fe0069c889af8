/*
 * Shows one pageable list of feedback records inside the tabbed FeedBackListActivity. On its first
 * initData it takes the host's repository and bus, builds a FeedBackListPresenter, attaches itself
 * as the view and hooks refresh and load-more callbacks on the refresh layout. The presenter
 * answers through onLoadSucceed or onLoadFailed. records is the one list that the adapter shows
 * and that the empty-state check reads. A feedback-change event only sets needRefresh; the reload
 * happens the next time the page resumes or becomes visible.
 */
package com.galrenex.system.training.ui.feedback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.FeedBackListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.ui.feedback.detail.FeedBackDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FeedBackListFragment extends LazyFragment implements FeedBackListView {

    @BindView(R.id.common_search_list)
    RecyclerView mCommonSearchList;
    @BindView(R.id.common_search_list_smartview)
    SmartRefreshLayout mCommonSearchListSmartview;
    @BindView(R.id.common_search_list_empt_group)
    LinearLayout mCommonSearchListEmptGroup;
    @BindView(R.id.common_search_list_empt_tv)
    TextView mCommonSearchListEmptTv;

    private List<FeedBackListBean.DataBean.RecordsBean> records = new ArrayList<>();
    private FeedBackListPresenter presenter;
    private FeedBackListAdapter adapter;
    private boolean needRefresh = false;
    private FeedBackListActivity activity;

    /**
     * Used for the first tab; index 0 selects the own-list row layout and is also sent as isSelf
     * with every load.
     */
    public FeedBackListFragment() {
        setFragmentIndex(0);
        setSelectIndex(0);
    }

    /**
     * Used with position 1 for the second tab, whose rows show the author's name and avatar.
     */
    public FeedBackListFragment(int position) {
        setFragmentIndex(position);
        setSelectIndex(position);
    }

    @Override
    protected boolean useEventBus() {
        // True so that handleEvent receives the bus event that marks the list stale.
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_common_smart_list;
    }


    private void initAdapter() {
        adapter = new FeedBackListAdapter(index == 0);
        // Later pages reach the adapter only through edits to records followed by
        // notifyDataSetChanged; no new list is handed over.
        adapter.setNewData(records);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        mCommonSearchList.setLayoutManager(new LinearLayoutManager(activity));
        mCommonSearchList.setAdapter(adapter);
    }

    private void updateEmptyState() {
        // Depends only on records, so a failed first load leaves the empty group showing.
        if (records.size() > 0) {
            mCommonSearchListEmptGroup.setVisibility(View.GONE);
            mCommonSearchList.setVisibility(View.VISIBLE);
        } else {
            mCommonSearchListEmptGroup.setVisibility(View.VISIBLE);
            mCommonSearchList.setVisibility(View.GONE);
        }
        Logger.log("getMyActivityList  initEmpt  mDatas.size==" + records.size());
    }


    private void initSmartRefresh() {
        initAdapter();
        // Both lambdas ignore the layout argument and call through the presenter, which they skip
        // while it is still null.
        mCommonSearchListSmartview.V(refreshLayout -> onRefreshData(refreshLayout));
        mCommonSearchListSmartview.U(refreshLayout -> onLoadMoreData(refreshLayout));
        mCommonSearchListSmartview.s();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A position at or beyond the size of records is ignored, as is a click rejected by
        // ClickFilter.
        if (ClickFilter.isValidClick() && records.size() > position) {
            FeedBackListBean.DataBean.RecordsBean recordsBean = records.get(position);
            FeedBackDetailActivity.start(activity, recordsBean.getId());
        }
    }

    private void onRefreshData(RefreshLayout refreshLayout) {
        if (presenter != null) {
            // true makes the presenter restart at page 1; false in onLoadMoreData advances it by
            // one page.
            presenter.loadFeedBackList(true, index == 0);
        }
    }

    private void onLoadMoreData(RefreshLayout refreshLayout) {
        if (presenter != null) {
            presenter.loadFeedBackList(false, index == 0);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The null check makes setup run once per fragment instance. The cast requires the host to
        // be FeedBackListActivity, whose presenter and model2 must already have been set by its
        // initViews.
        if (activity == null) {
            activity = (FeedBackListActivity) getActivity();
            presenter = new FeedBackListPresenter(activity.presenter, activity.model2);
            presenter.attachView(this);
            initSmartRefresh();
        }
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        // Events that arrive before initData has run are ignored.
        if (activity != null) {
            // 反馈有变动，下次可见时刷新
            if (22121001 == eventCenter.getEventCode()) {
                // Only the flag is set here; onResume or setUserVisibleHint runs the reload when
                // the page is shown, and each clears the flag first, so only one of them acts.
                needRefresh = true;
            }
        }
    }

    @Override
    public void onLoadFailed(String message) {
        if (mCommonSearchListSmartview != null) {
            // The same J() test as in onLoadSucceed picks which of the two completion calls
            // receives false.
            if (mCommonSearchListSmartview.J()) {
                mCommonSearchListSmartview.B(false);
            } else {
                mCommonSearchListSmartview.x(false);
            }
            updateEmptyState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching also unsubscribes the presenter's current request.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh && mCommonSearchListSmartview != null) {
            needRefresh = false;
            mCommonSearchListSmartview.s();
        }
    }

    @Override
    public void onLoadSucceed(boolean lastPage, List<FeedBackListBean.DataBean.RecordsBean> bean) {
        if (mCommonSearchListSmartview != null) {
            Logger.log("getMyActivityList  getActivityListSucceed");
            if (mCommonSearchListSmartview.J()) {
                records.clear();
            }
            records.addAll(bean);
            adapter.notifyDataSetChanged();
            if (mCommonSearchListSmartview.J()) {
                mCommonSearchListSmartview.A(0, true);
                mCommonSearchListSmartview.T(lastPage);
            } else {
                mCommonSearchListSmartview.w(0, true, lastPage);
            }
            updateEmptyState();
        }
    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updateType) {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> saveType) {

    }

    @Override
    public void onDataLoadFailed() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager tab switches report visibility here; the check repeats onResume's, so the reload
        // runs whichever path sees the flag first.
        if (isVisibleToUser) {
            if (needRefresh && mCommonSearchListSmartview != null) {
                needRefresh = false;
                mCommonSearchListSmartview.s();
            }
        }
    }
}
