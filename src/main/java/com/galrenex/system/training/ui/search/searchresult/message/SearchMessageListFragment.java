/*
 * Shows message search results in a refreshable list for the hosting SearchResultsActivity.
 * initData builds a MessageListPresenter from the activity's presenter and data manager and sets
 * up the list once; the refresh and load-more callbacks ask the presenter for messages matching
 * the keyword, and the presenter answers through the MessageListView callbacks, which fill the
 * shared messages list and switch between the list and the empty placeholder. The keyword survives
 * recreation through saved instance state.
 */
package com.galrenex.system.training.ui.search.searchresult.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.MessageContentList.DataBean.RecordsBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.ui.message.detail.MessageDetailActivity;
import com.galrenex.system.training.ui.message.list.MessageListAdapter;
import com.galrenex.system.training.ui.message.list.MessageListPresenter;
import com.galrenex.system.training.ui.message.list.MessageListView;
import com.galrenex.system.training.ui.search.searchresult.SearchResultsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchMessageListFragment extends LazyFragment implements MessageListView {
    @BindView(R.id.search_message_fragment_nodeta)
    TextView mSearchMessageFragmentNodeta;
    @BindView(R.id.search_message_fragment_empt)
    LinearLayout mSearchMessageFragmentEmpt;
    @BindView(R.id.search_message_fragment_recycle)
    RecyclerView mSearchMessageFragmentRecycle;
    @BindView(R.id.search_message_fragment_smartview)
    SmartRefreshLayout mSearchMessageFragmentSmartview;
    private SearchResultsActivity searchActivity;
    /**
     * The adapter receives this same list through setNewData, so loads change it in place and then
     * call notifyDataSetChanged.
     */
    private List<RecordsBean> messages = new ArrayList<>();
    private MessageListAdapter adapter;
    private MessageListPresenter presenter;
    private String keyword;

    public SearchMessageListFragment() {
        setFragmentIndex(0);
        setSelectIndex(0);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_search_message;
    }

    @Override
    protected void initData() {
        super.initData();
        searchActivity = (SearchResultsActivity) getActivity();
        if (searchActivity == null) return;
        mSearchMessageFragmentNodeta.setText(R.string.no_content_found);
        presenter = new MessageListPresenter(searchActivity.presenter, searchActivity.dataManager);
        presenter.attachView(this);
        // The adapter check keeps a second initData from rebuilding the list and registering the
        // refresh callbacks again.
        if (adapter == null) initList();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // An empty or missing saved keyword leaves the current one in place; a restored keyword is
        // pushed to an existing adapter through setMsgType and the rows are redrawn.
        if (bundle != null) {
            String keyword = bundle.getString("mKeyWord","");
            if (!TextUtils.isEmpty(keyword)){
                this.keyword = keyword;
                if (adapter != null) {
                    adapter.setMsgType(this.keyword);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mKeyWord",keyword);
    }

    @Override
    protected void handleEvent(EventCenter event) {
        super.handleEvent(event);
        if (searchActivity == null) return;
        int eventCode = event.getEventCode();
        HashMap<String,Object> map = event.getData();
        // Only event code 111701 whose data carries a String under msgType reaches the refresh
        // layout; other events are ignored here.
        if (map != null && map.get ("msgType") instanceof String && eventCode == 111701) {
            if (mSearchMessageFragmentSmartview != null) mSearchMessageFragmentSmartview.s();
        }
    }

    private void initList() {
        adapter = new MessageListAdapter(keyword);
        adapter.setNewData(messages);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        mSearchMessageFragmentRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSearchMessageFragmentRecycle.setAdapter(adapter);
        mSearchMessageFragmentSmartview.V(this::onRefresh);
        mSearchMessageFragmentSmartview.U(this::onLoadMore);
        mSearchMessageFragmentSmartview.s();
    }

    /**
     * Positions come from the adapter, so a position past the list yields a null item and the
     * click is dropped.
     */
    private void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        RecordsBean bean = adapter.getItem(position);
        if (bean == null || searchActivity == null) return;
        switch (view.getId()) {
            case R.id.item_message_list_parent:
                // ClickFilter applies to opening the detail screen only; delete taps go straight
                // to the presenter.
                if (!ClickFilter.isValidClick()) return;
                // The message counts as read only when its unread flag equals "1"; any other
                // value, including null, passes false.
                boolean isRead = TextUtils.equals("1", bean.getUnReadFlag());
                Intent intent = MessageDetailActivity.newIntent(searchActivity, bean.getMsgId(), bean.getSubMsgName(),
                        bean.getMsgSubtype(), bean.getParams(), bean.getCreateTime(), bean.getTitile(), bean.getMsgContent(), isRead);
                startActivity(intent);
                break;
            case R.id.item_message_list_delect:
                if (presenter != null) presenter.deleteMessage(bean.getMsgId());
                break;
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Both refresh and load-more pass a null first argument and the current keyword; the
        // boolean tells the presenter which one it is.
        if (presenter!=null) presenter.loadMessages(true, null, keyword);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        if (presenter != null) presenter.loadMessages(false, null, keyword);
    }

    @Override
    public void onDataLoaded(boolean noMoreData, List<RecordsBean> datas) {
        if (presenter==null) return;
        // When J() returns true the new page replaces the list, otherwise it is appended: with 10
        // rows shown and a 10-item page, the result is 10 rows or 20.
        if (mSearchMessageFragmentSmartview.J()){
            messages.clear();
        }
        messages.addAll(datas);
        adapter.notifyDataSetChanged();
        if (mSearchMessageFragmentSmartview.J()){
            mSearchMessageFragmentSmartview.A(0, true);
            mSearchMessageFragmentSmartview.T(noMoreData);
        }else{
            mSearchMessageFragmentSmartview.w(0, true, noMoreData);
        }
        updateEmptyState();
    }

    @Override
    public void onDeleteSuccess() {
        // The event with code 111704 is posted to the default EventBus before s is called, and
        // both are skipped once the view is gone.
        if (mSearchMessageFragmentSmartview != null) {
            EventBus.getDefault().post(new EventCenter(111704));
            mSearchMessageFragmentSmartview.s();
        }
    }

    @Override
    public void onDeleteFailed(String msg) {
        if (searchActivity == null) return;
        Logger.log(msg);
        b_2.d(searchActivity, msg);
    }

    @Override
    public void onLoadFailed(String errorMsg) {
        // Failure leaves messages unchanged, so rows from earlier loads stay visible and the
        // placeholder shows only if nothing is held.
        if (presenter==null) return;
        Logger.log(errorMsg);
        if (mSearchMessageFragmentSmartview.J()) mSearchMessageFragmentSmartview.B(false);
        else mSearchMessageFragmentSmartview.w(0, false, false);
        updateEmptyState();
    }

    @Override
    public void onFinish() {
    }

    private void updateEmptyState() {
        // Exactly one of the placeholder and the list is left visible, chosen by whether messages
        // holds any item.
        if (messages.size() > 0) {
            mSearchMessageFragmentEmpt.setVisibility(View.GONE);
            mSearchMessageFragmentRecycle.setVisibility(View.VISIBLE);
        } else {
            mSearchMessageFragmentEmpt.setVisibility(View.VISIBLE);
            mSearchMessageFragmentRecycle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null when initData returned early, hence the check.
        if (presenter!=null) presenter.detachView();
    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> list) {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> list) {

    }

    @Override
    public void onDataLoadFailed() {

    }
}
