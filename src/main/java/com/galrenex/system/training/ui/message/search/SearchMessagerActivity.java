/*
 * Runs a keyword search over messages and shows the results in a paged list with an empty-state
 * panel. initViews creates and attaches the presenter first, then sets up the search box and the
 * list. A search action or an emptied box changes the shared keyword, and the refresh and
 * load-more callbacks pass that keyword to presenter.loadMessages. The presenter replies through
 * onDataLoaded or onLoadFailed, which update the messages list and the refresh layout. A row's
 * delete button or body sends the click to the presenter or opens MessageDetailActivity.
 */
package com.galrenex.system.training.ui.message.search;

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
import com.cysator.riverchief.framework.bean.MessageContentList;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.ui.message.detail.MessageDetailActivity;
import com.galrenex.system.training.ui.message.list.MessageListAdapter;
import com.galrenex.system.training.ui.message.list.MessageListPresenter;
import com.galrenex.system.training.ui.message.list.MessageListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchMessagerActivity extends BaseActivity implements MessageListView {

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
    @BindView(R.id.search_title_bar_parent)
    LinearLayout mSearchTitleBarParent;
    @BindView(R.id.common_search_list_empt_tv)
    TextView mCommonSearchListEmptTv;

    private MessageListPresenter presenter;
    private MessageListAdapter adapter;
    /**
     * Current search term, starting empty, which every load request uses; it changes only in
     * submitSearch and in the emptied-box handler.
     */
    private String keyword = "";
    /**
     * Results gathered across pages; onDataLoaded fills it and refreshEmptyState reads its size.
     */
    private List<MessageContentList.DataBean.RecordsBean> messages = new ArrayList<>();

    /**
     * Hides the keyboard on every submit but reloads only when the trimmed text differs from the
     * keyword. For example, typing "  exam " while the keyword is "exam" trims to "exam" and
     * triggers no reload.
     */
    private void submitSearch() {
        final String text = mSearchTopSearch.getText().toString().trim();
        DateUtils.hideInput(this);
        // Avoids a second load when the same term is submitted again.
        if (!TextUtils.equals(keyword, text)) {
            keyword = text;
            if (adapter != null) {
                // The adapter gets the new keyword before the layout's s() is called.
                adapter.setMsgType(keyword);
            }
            if (mCommonSearchListSmartview != null) {
                mCommonSearchListSmartview.s();
            }
        }
    }

    /**
     * Searching runs only on the keyboard search action; typing alone changes nothing unless the
     * box becomes empty.
     */
    private void initSearchInput() {
        mCommonSearchListEmptTv.setText(R.string.no_content_found);
        mSearchTopSearch.setHint(getString(R.string.seach_message));
        mSearchTopSearch.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        mSearchTopSearch.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An emptied search box drops the keyword and reloads the full list
                int len = charSequence.toString().length();
                // The non-empty keyword check stops repeat reloads; for example, deleting the last
                // letter of "exam" after a search resets the keyword once, and later empty edits
                // do nothing.
                if (len == 0 && !TextUtils.isEmpty(keyword) && mCommonSearchListSmartview != null) {
                    keyword = "";
                    if (adapter != null) {
                        adapter.setMsgType(keyword);
                    }
                    mCommonSearchListSmartview.s();
                }
            }

            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Shows either the empty panel or the list, never both; with zero messages the list is hidden
     * and the "no content found" text appears.
     */
    private void refreshEmptyState() {
        if (messages.size() > 0) {
            mCommonSearchListEmptGroup.setVisibility(View.GONE);
            mCommonSearchList.setVisibility(View.VISIBLE);
        } else {
            mCommonSearchListEmptGroup.setVisibility(View.VISIBLE);
            mCommonSearchList.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter starts with the keyword, which is empty at this point, and the refresh and
     * load-more handlers are registered before s() is called.
     */
    private void initList() {
        adapter = new MessageListAdapter(keyword);
        adapter.setNewData(messages);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onItemChildClick(quickAdapter, view, position));
        mCommonSearchList.setLayoutManager(new LinearLayoutManager(this));
        mCommonSearchList.setAdapter(adapter);
        mCommonSearchListSmartview.V(refreshLayout -> onRefresh(refreshLayout));
        mCommonSearchListSmartview.U(refreshLayout -> onLoadMore(refreshLayout));
        mCommonSearchListSmartview.s();
    }

    private boolean onEditorAction(TextView v, int i, KeyEvent event) {
        // Returning true for the search action tells the editor the action was handled; other
        // actions fall through to default handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            submitSearch();
            return true;
        }
        return false;
    }

    private void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        final MessageContentList.DataBean.RecordsBean item = adapter.getItem(position);
        // Skips clicks whose position no longer maps to an item.
        if (item == null) return;
        final int id = view.getId();
        if (id == R.id.item_message_list_delect) {
            if (presenter != null) {
                presenter.deleteMessage(item.getMsgId());
            }
        } else if (id == R.id.item_message_list_parent) {
            // ClickFilter.isValidClick gates the open so that quick repeated taps do not start the
            // detail screen twice.
            if (ClickFilter.isValidClick()) {
                // Only the exact string "1" gives true; a null or any other value gives false.
                boolean isRead = TextUtils.equals("1", item.getUnReadFlag());
                startActivity(MessageDetailActivity.newIntent(this, item.getMsgId(),
                        item.getSubMsgName(), item.getMsgSubtype(), item.getParams(), item.getCreateTime(),
                        item.getTitile(), item.getMsgContent(), isRead));
            }
        }
    }

    /**
     * Refresh passes true and load-more passes false, each with the current keyword; the second
     * argument is always null here.
     */
    private void onRefresh(j refreshLayout) {
        if (presenter != null) {
            presenter.loadMessages(true, null, keyword);
        }
    }

    private void onLoadMore(j refreshLayout) {
        if (presenter != null) {
            presenter.loadMessages(false, null, keyword);
        }
    }

    /**
     * Posts EventCenter code 111704 on the default EventBus, then calls s() on the layout, but
     * only when the layout is still bound.
     */
    @Override
    public void onDeleteSuccess() {
        if (mCommonSearchListSmartview != null) {
            EventBus.getDefault().post(new EventCenter(111704));
            mCommonSearchListSmartview.s();
        }
    }

    /**
     * Logs the reason and closes the layout's pending operation with a failure flag, choosing the
     * call by J(). It then re-checks the empty state, so results that were already loaded stay
     * visible.
     */
    @Override
    public void onLoadFailed(String reason) {
        if (presenter != null) {
            Logger.log(reason);
            if (mCommonSearchListSmartview.J()) {
                mCommonSearchListSmartview.B(false);
            } else {
                mCommonSearchListSmartview.w(0, false, false);
            }
            refreshEmptyState();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @OnClick(R.id.search_top_cancel)
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.search_top_cancel) {
            finish();
        }
    }

    /**
     * When J() returns true, the page replaces the list; otherwise it is appended. hasNext is
     * passed to the layout either through T or through w, depending on the same check.
     */
    @Override
    public void onDataLoaded(boolean hasNext, List<MessageContentList.DataBean.RecordsBean> list) {
        if (presenter != null) {
            if (mCommonSearchListSmartview.J()) {
                messages.clear();
            }
            messages.addAll(list);
            adapter.notifyDataSetChanged();
            if (mCommonSearchListSmartview.J()) {
                mCommonSearchListSmartview.A(0, true);
                mCommonSearchListSmartview.T(hasNext);
            } else {
                mCommonSearchListSmartview.w(0, true, hasNext);
            }
            refreshEmptyState();
        }
    }

    @Override
    public void onDeleteFailed(String reason) {
        if (presenter != null) {
            Logger.log(reason);
            com.maning.mndialoglibrary.b_2.d(this, reason);
        }
    }

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mSearchTitleBarGuider, this);
        // model and rxBus are inherited fields. The presenter must exist before initList, because
        // onRefresh and onLoadMore do nothing while it is null.
        presenter = new MessageListPresenter(model, rxBus);
        presenter.attachView(this);
        initSearchInput();
        initList();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updateTypes) {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> saveTypes) {

    }

    @Override
    public void onDataLoadFailed() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_mystudy_course;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
