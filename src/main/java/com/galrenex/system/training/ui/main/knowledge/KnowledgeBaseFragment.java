/*
 * Shows the knowledge base list with a keyword search box, a type filter popup and pull-to-refresh
 * paging. Setup runs once, on the first initData that finds mainActivity unset: it attaches a
 * KnowledgePresenter, wires the recycler and refresh layout, and binds the search listeners.
 * keyword and filterKey are the shared state passed to every presenter.loadKnowledgeList call,
 * made from the refresh layout's listeners and on event code 22120801; the search box and the
 * filter popup change them and then call s() on the refresh layout. Results return through
 * showList and showError, which update the records the adapter displays and then call
 * updateEmptyState.
 */
package com.galrenex.system.training.ui.main.knowledge;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.KnowledgeBaseListBean;
import com.cysator.riverchief.framework.bean.KnowledgeTypeListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.cysator.riverchief.framework.util.view.DragFloatActionButton;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.ui.feedback.creat.FeedBackCreatActivity;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.web.TrainingWebActivity;
import com.galrenex.system.training.util.knowledge.KnowledgeFilterPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识库
 */
public class KnowledgeBaseFragment extends LazyFragment implements KnowledgeView {
    @BindView(R.id.knowledge_title_bar_guider)
    TextView mKnowledgeTitleBarGuider;

    @BindView(R.id.knowledge_tilte)
    TextView mKnowledgeTilte;
    @BindView(R.id.knowledge_filter)
    ImageView mKnowledgeFilter;
    @BindView(R.id.knowledge_search_group)
    LinearLayout mKnowledgeSearchGroup;
    @BindView(R.id.knowledge_fragment_parent)
    LinearLayout mParent;
    @BindView(R.id.knowledge_top_search)
    ClearEditText mKnowledgeTopSearch;
    @BindView(R.id.knowledge_recycle_10dp)
    TextView mGray10dp;

    @BindView(R.id.knowledge_recycle_filter_group)
    LinearLayout mFilterGroup;@BindView(R.id.knowledge_recycle_filter_value)
    TextView mFiltervalue;
    @BindView(R.id.knowledge_recycle_number)
    TextView mFilterCount;
    @BindView(R.id.knowledge_recycle_smartview)
    SmartRefreshLayout mKnowledgeRecycleSmartview;
    @BindView(R.id.knowledge_recycle_empt_img)
    ImageView mKnowledgeRecycleEmptImg;
    @BindView(R.id.knowledge_recycle_empt_tv)
    TextView mKnowledgeRecycleEmptTv;
    @BindView(R.id.knowledge_recycle)
    RecyclerView mKnowledgeRecycle;
    @BindView(R.id.knowledge_recycle_empt)
    LinearLayout mKnowledgeRecycleEmpt;

    @BindView(R.id.knowledge_creat_parent)
    DragFloatActionButton mKnowledgeCreatParent;
    private MainActivity mainActivity;
    private KnowledgePresenter presenter;
    private KnowledgeAdapter adapter;
    private KnowledgeFilterPopup filterPopup;
    /**
     * Changed only in place with clear and addAll in showList, followed by notifyDataSetChanged on
     * the adapter.
     */
    private List<KnowledgeBaseListBean.DataBean.RecordsBean> records = new ArrayList<>();
    /**
     * Empty until showTypes fills it; showFilter uses its emptiness to decide between opening the
     * popup and fetching types.
     */
    private List<KnowledgeTypeListBean.DataBean> types = new ArrayList<>();
    /**
     * keyword and filterKey go with every list request, and an empty value means no search or no
     * filter; filterLabel is only displayed in the filter banner.
     */
    private String keyword = "", filterKey ="" ,filterLabel="";

    public KnowledgeBaseFragment() {
        setFragmentIndex(2);
        setSelectIndex(2);
    }

    @Override
    protected void initData() {
        super.initData();
        // The null check makes setup run once, and the host activity must be a MainActivity, whose
        // repository and rxBus feed the presenter.
        if (mainActivity == null) {
            mainActivity = (MainActivity) getActivity();
            StatusBarLayout.applyStatusBarHeight(mKnowledgeTitleBarGuider, mainActivity);
            presenter = new KnowledgePresenter(mainActivity.repository, mainActivity.rxBus);
            presenter.attachView(this);
            initRecycler();
            bindSearchListeners();// 绑定搜索监听

            // Feedback button taps go through openFeedback, which drops taps that ClickFilter
            // rejects.
            mKnowledgeCreatParent.setOnClickListener(()->openFeedback());
        }

    }

    @Override
    protected boolean useEventBus() {
        // Turning the event bus on is what routes events to handleEvent below.
        return true;
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        int code = eventCenter.getEventCode();
        if (mainActivity != null) {
            // Only event code 22120801 reloads, and only once setup has set mainActivity. It
            // passes true for both flags, unlike the refresh and load-more listeners.
            if (code == 22120801) {
                if (presenter != null) {
                    presenter.loadKnowledgeList(true, true, keyword,filterKey);
                }
            }
        }
    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updates) {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> saves) {

    }

    @Override
    public void onDataLoadFailed() {

    }

    @Override
    public void onFinish() {

    }


    @OnClick({R.id.knowledge_back_portal,R.id.knowledge_filter,R.id.knowledge_recycle_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.knowledge_recycle_close:
                // Clearing the filter hides the banner, shows the spacer again, empties filterKey,
                // turns the icon back to gray and then calls s(). filterLabel is left as is, since
                // it is only read while filterKey is set.
                mGray10dp.setVisibility(View.VISIBLE);
                mFilterGroup.setVisibility(View.GONE);
                filterKey ="";
                mKnowledgeRecycleSmartview.s();
                mKnowledgeFilter.setImageResource(R.mipmap.filter_gray);
                filterPopup.dismiss();
                break;
            case R.id.knowledge_back_portal:
                if (mainActivity != null) {
                    // Repeated taps rejected by ClickFilter never reach finishOthers.
                    if (ClickFilter.isValidClick()) {
                        mainActivity.finishOthers();
                    }
                }
                break;
            case R.id.knowledge_filter:
                showFilter();
                break;
        }

    }
    /**
     * 点我反馈按钮
     */
    private void openFeedback() {
        if (ClickFilter.isValidClick()) {//防止重复点击
            openActivity(FeedBackCreatActivity.class);
        }
    }

    private void bindSearchListeners() {
        // IME搜索按钮
        mKnowledgeTopSearch.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
        // 输入变化监听
        mKnowledgeTopSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keywordStr = s.toString();
                // Only an emptied box acts at once, setting keyword to empty and calling s().
                // Non-empty text waits for the IME search action handled by performSearch.
                if (TextUtils.isEmpty(keywordStr)) {
                    keyword = keywordStr;
                    if (mKnowledgeRecycleSmartview != null) {
                        mKnowledgeRecycleSmartview.s();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void performSearch() {
        // The trimmed text is compared with the current keyword. Re-submitting the same search, or
        // "abc " after "abc", only hides the keyboard.
        String keywordStr = mKnowledgeTopSearch.getText().toString().trim();
        DateUtils.hideInput(mainActivity);
        if (!TextUtils.equals(keyword, keywordStr)) {
            keyword = keywordStr;
            if (adapter != null) {
                adapter.setKeyword(keywordStr);
            }
            if (mKnowledgeRecycleSmartview != null) {
                mKnowledgeRecycleSmartview.s();
            }
        }
    }
    private void updateEmptyState() {
        // The empty view replaces the list whenever no records are loaded. Its text and image tell
        // a plain empty list apart from a search or filter that matched nothing.
        if (records.size() > 0) {
            mKnowledgeRecycleEmpt.setVisibility(View.GONE);
            mKnowledgeRecycle.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(filterKey) && TextUtils.isEmpty(keyword)) {
                mKnowledgeRecycleEmptTv.setText(getString(R.string.no_data));
                mKnowledgeRecycleEmptImg.setImageResource(R.mipmap.portal_no_data);
            } else {
                mKnowledgeRecycleEmptTv.setText(getString(R.string.no_content_found));
                mKnowledgeRecycleEmptImg.setImageResource(R.mipmap.no_search_result);
            }
            mKnowledgeRecycleEmpt.setVisibility(View.VISIBLE);
            mKnowledgeRecycle.setVisibility(View.GONE);
        }
        // The banner is only made visible here, while a filter is set; hiding it is left to the
        // close button. Its count is the number of records loaded so far, not a server total, so
        // it grows as more pages arrive.
        if(!TextUtils.isEmpty(filterKey)){
            mGray10dp.setVisibility(View.GONE);
            mFilterGroup.setVisibility(View.VISIBLE);
            mFiltervalue.setText(filterLabel);
            mFilterCount.setText(""+records.size());
        }
    }

    private void initRecycler() {
        adapter = new KnowledgeAdapter();
        // The adapter is given the same records list that showList later edits in place.
        adapter.setNewData(records);
        adapter.setOnItemChildClickListener((quickAdapter, v, position) -> onItemChildClick(quickAdapter, v, position));
        mKnowledgeRecycle.setLayoutManager(new LinearLayoutManager(mainActivity));
        mKnowledgeRecycle.setAdapter(adapter);
        // The listener given to V forwards to onLoadMore and the one given to U to onRefresh; both
        // read keyword and filterKey when they fire, not when registered.
        mKnowledgeRecycleSmartview.V(refreshLayout -> onLoadMore(refreshLayout));
        mKnowledgeRecycleSmartview.U(refreshLayout -> onRefresh(refreshLayout));
        mKnowledgeRecycleSmartview.s();
    }

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search action; any other action is left to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            return true;
        }
        return false;
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilter.isValidClick()) {
            openRecord(position);
        }
    }

    private void openRecord(int position) {
        // Positions beyond the loaded records, and records with an empty id, open nothing.
        if (mainActivity != null && records.size() > position) {
            KnowledgeBaseListBean.DataBean.RecordsBean recordsBean = records.get(position);
            String id = recordsBean.getId();
            if(!TextUtils.isEmpty(id)){
                mainActivity.startActivity(TrainingWebActivity.knowledgeIntent(mainActivity,id));
            }
        }
    }

    private void onLoadMore(j refreshLayout) {
        if (presenter != null) {
            // Load-more and refresh send the same keyword and filter and differ only in the second
            // flag: true here, false in onRefresh.
            presenter.loadKnowledgeList(false, true, keyword,filterKey);
        }
    }

    private void onRefresh(j refreshLayout) {
        if (presenter != null) {
            presenter.loadKnowledgeList(false, false, keyword,filterKey);
        }
    }

    /**
     * 过滤逻辑
     */
    private void showFilter() {
        // With types loaded, the popup is built once and reused afterwards. Otherwise types are
        // fetched, and showTypes calls back into this method once they arrive.
        if (types.size() > 0) {
            if(filterPopup==null){
                filterPopup = new KnowledgeFilterPopup(mainActivity, types, new KnowledgeFilterPopup.FilterSelectListener() {
                    @Override
                    public void onFilterSelected(String typeId,String lable) {
                        // Picking the type that is already active does nothing. A new type stores
                        // its id and label, turns the icon blue and calls s().
                        if(!TextUtils.equals(filterKey,typeId)){
                            filterKey = typeId;
                            filterLabel = lable;
                            mKnowledgeFilter.setImageResource(R.mipmap.filter_blue);
                            mKnowledgeRecycleSmartview.s();
                        }
                    }
                });
            }
            filterPopup.show(mParent);
        }else{
            if(presenter!=null){
                if(!presenter.isViewAttached()){
                    presenter.attachView(this);
                }
                // The loading dialog stays up until showTypes or showTypeError dismisses it.
                PortalLoadingDialog.getInstance().showLoading(mainActivity);
                presenter.loadKnowledgeTypes();
            }
        }
    }

//  ============= KnowledgeView 实现   ================

    @Override
    public void showList(boolean isFirstPage, boolean  hasNextPage, List<KnowledgeBaseListBean.DataBean.RecordsBean> records) {

        if (mKnowledgeRecycleSmartview != null) {
            // A first page replaces the list. Otherwise J() decides: when it returns true, A(0,
            // true) is called and the list is cleared before adding, as for a first page; when
            // false, w(0, true, hasNextPage) is called and the rows are appended.
            if(isFirstPage){
                //重置列表
                this.records.clear();
            }else{
                if(mKnowledgeRecycleSmartview.J()){
                    mKnowledgeRecycleSmartview.A(0,true);
                    this.records.clear();
                }else{
                    mKnowledgeRecycleSmartview.w(0,true,hasNextPage);
                }
            }

            // hasNextPage goes to T before the rows are added. The adapter is then notified once
            // for the whole change, and the empty view and filter count are refreshed.
            mKnowledgeRecycleSmartview.T(hasNextPage);
            this.records.addAll(records);
            adapter.notifyDataSetChanged();
            updateEmptyState();
        }


    }

    @Override
    public void showError(String message) {
        if (mKnowledgeRecycleSmartview != null) {
            // On failure the loaded records are kept; J() selects between B(false) and x(false),
            // and the empty view is recomputed from what is already loaded.
            if (mKnowledgeRecycleSmartview.J()) {
                mKnowledgeRecycleSmartview.B(false);
            } else {
                mKnowledgeRecycleSmartview.x(false);
            }
            updateEmptyState();
        }
    }

    @Override
    public void showTypes(List<KnowledgeTypeListBean.DataBean> types) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            // A non-empty result replaces the stored types and calls showFilter again, which now
            // opens the popup. An empty one passes the question_type_empt text to b_2.d and leaves
            // types empty, so the next filter tap fetches again.
            if (types != null && types.size() > 0) {
                this.types.clear();
                this.types.addAll(types);
                showFilter();
            } else {
                com.maning.mndialoglibrary.b_2.d(mainActivity, getString(R.string.question_type_empt));
            }
        }
    }

    @Override
    public void showTypeError(String message) {
        if (presenter != null) {
            // The loading dialog opened by showFilter is closed on failure as well; types stay
            // empty, so the next filter tap asks again.
            PortalLoadingDialog.getInstance().dismissDialog();
            com.maning.mndialoglibrary.b_2.d(mainActivity, message);
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_knowledge;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // This detach pairs with the attachView calls in initData and showFilter; the
            // presenter field itself is kept.
            presenter.detachView();
        }
    }
}
