/*
 * Shows a paged certificate list, either as the plain certificate page or, when started with
 * isSearch true, as a search page filtered by a typed keyword. initViews reads the mode from the
 * intent, creates and attaches a CertificatePresenter, shows one of the two title bars and calls
 * initList. initList hands the shared records list to a CertificateListAdapter and sends the
 * refresh layout's refresh and load-more callbacks to presenter.getCertificateList with the
 * current keyword. The presenter answers through showList, which fills records and notifies the
 * adapter, or through showToast, and both then switch between the list and an empty panel. Tapping
 * an item opens PreviwCertificateActivity for that certificate's id.
 */
package com.galrenex.system.training.ui.certificate;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.MyCertificateDetailBean;
import com.cysator.riverchief.framework.bean.MyCertificateListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;

import java.util.ArrayList;
import java.util.List;

/**
 * Only showList and showToast do work here; showError, showDetail, onFinish and the data callbacks
 * are empty, so calls to them have no effect.
 */
public class MyCertificateActivity extends BaseActivity implements CertificateListView {

    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    /**
     * 美化状态栏
     */
    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;

    @BindView(R.id.title_parent)
    LinearLayout mTitleParent;
    /**
     * 我的证书
     */
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.native_title_rigth_img)
    ImageView mNativeTitleRigthImg;
    @BindView(R.id.native_title_rigth_tv)
    TextView mNativeTitleRigthTv;
    /**
     * 美化状态栏
     */
    @BindView(R.id.search_title_bar_guider)
    TextView mSearchTitleBarGuider;
    /**
     * 输入框
     */
    @BindView(R.id.search_top_search)
    ClearEditText mSearchTopSearch;
    /**
     * 搜索框组
     */
    @BindView(R.id.search_search_group)
    LinearLayout mSearchSearchGroup;
    /**
     * 取消
     */
    @BindView(R.id.search_top_cancel)
    TextView mSearchTopCancel;
    @BindView(R.id.search_title_bar_parent)
    LinearLayout mSearchTitleBarParent;
    @BindView(R.id.my_certificate_empyt_img)
    ImageView mMyCertificateEmpytImg;
    @BindView(R.id.my_certificate_empt_tv)
    TextView mMyCertificateEmptTv;
    @BindView(R.id.my_certificate_list_recycle_empt)
    LinearLayout mMyCertificateListRecycleEmpt;
    @BindView(R.id.my_certificate_list_recycle)
    RecyclerView mMyCertificateListRecycle;
    @BindView(R.id.my_certificate_list_recycle_smartview)
    SmartRefreshLayout mMyCertificateListRecycleSmartview;

    /**
     * Created in initViews and detached in onDestroy; the refresh callbacks, showList and
     * showToast all do nothing while it is null.
     */
    private CertificatePresenter presenter;
    private CertificateListAdapter adapter;
    /**
     * Set from the intent in initViews; picks the title bar, and the empty-state image and text.
     */
    private Boolean isSearch = false;
    /**
     * The same list object is given to the adapter in initList; showList clears it and appends to
     * it in place, then calls notifyDataSetChanged.
     */
    private List<MyCertificateListBean.DataBean.RecordsBean> records = new ArrayList<>();
    /**
     * Sent with every page request; because it starts empty, the first load is unfiltered and a
     * search with an empty box changes nothing.
     */
    private String searchKeyword="";

    /**
     * Reloads only when the trimmed text differs from the last keyword. Example: searching " cert
     * " stores "cert", passes it to the adapter through setPersonName and calls s() on the layout;
     * searching "cert " again only hides the keyboard.
     */
    private void search() {

        String keywords = mSearchTopSearch.getText().toString().trim();
        DateUtils.hideInput(this);
        if (!TextUtils.equals(searchKeyword, keywords)) {

            searchKeyword = keywords;
            if (adapter != null) {
                adapter.setPersonName(keywords);
            }
            if (mMyCertificateListRecycleSmartview != null) {
                mMyCertificateListRecycleSmartview.s();
            }
        }
    }

    public static Intent newIntent(Context context, Boolean isSearch) {

        Intent intent = new Intent(context, MyCertificateActivity.class);
        intent.putExtra("isSearch", isSearch);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_certificate_list;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // getBooleanExtra returns a primitive defaulting to false, so isSearch is never null
            // and the unboxing in the if below cannot fail.
            isSearch = intent.getBooleanExtra("isSearch", false);
        }
        // The presenter exists before initList registers the refresh callbacks, which skip their
        // work while it is null.
        presenter = new CertificatePresenter(model, rxBus);
        presenter.attachView(this);

        // Search mode hides the normal title bar, sizes the search bar's spacer to the status bar
        // and listens for the keyboard search action; the other mode does the reverse and shows
        // the back and search icons.
        if (isSearch) {//搜索界面
            mTitleParent.setVisibility(View.GONE);
            StatusBarLayout.applyStatusBarHeight(mSearchTitleBarGuider, this);
            mSearchTopSearch.setHint(getString(R.string.search_for_certificates));
            initSearchListener();
        } else {
            mSearchTitleBarParent.setVisibility(View.GONE);

            StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
            mNativeTitleBarText.setText(getString(R.string.my_certificate));
            //显示返回
            mNativeTitleBarBack.setVisibility(View.VISIBLE);
            //显示搜索
            mNativeTitleRigthImg.setVisibility(View.VISIBLE);
            mNativeTitleRigthImg.setImageResource(R.mipmap.icon_bar_search);

        }

        initList();
    }

    /**
     * Registered only in search mode, so the editor action is ignored on the plain page.
     */
    private void initSearchListener() {

        mSearchTopSearch.setOnEditorActionListener((view, actionId, keyEvent) -> onSearchAction(view, actionId, keyEvent));
    }

    private void initList() {
        adapter = new CertificateListAdapter(this);
        adapter.setNewData(records);

        // The lambda's adapter parameter shadows the field, which is why onItemChildClick reads
        // items through this.adapter.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        mMyCertificateListRecycle.setLayoutManager(new LinearLayoutManager(this));
        mMyCertificateListRecycle.setAdapter(adapter);

        // Both callbacks pass the current searchKeyword, so a refresh or load-more after a search
        // keeps the filter.
        mMyCertificateListRecycleSmartview.V(refreshLayout -> onRefresh(refreshLayout));
        mMyCertificateListRecycleSmartview.U(refreshLayout -> onLoadMore(refreshLayout));
        //刷新数据
        mMyCertificateListRecycleSmartview.s();

    }

    /**
     * Exactly one of the list and the empty panel is visible; the panel's image and text depend on
     * isSearch.
     */
    private void updateEmptyView() {

        if (records.size() > 0) {

            mMyCertificateListRecycle.setVisibility(View.VISIBLE);
            mMyCertificateListRecycleEmpt.setVisibility(View.GONE);
        } else {

            mMyCertificateListRecycle.setVisibility(View.GONE);
            mMyCertificateListRecycleEmpt.setVisibility(View.VISIBLE);

            if (isSearch) {//搜索界面
                mMyCertificateEmpytImg.setImageResource(R.mipmap.no_search_result);
                mMyCertificateEmptTv.setText(getString(R.string.no_relevant_certificate_found));
            } else {
                mMyCertificateEmptTv.setText(getString(R.string.no_personal_certificate));
                mMyCertificateEmpytImg.setImageResource(R.mipmap.default_no_certificate);
            }

        }
    }

    /**
     * Only the search action is consumed by returning true; any other action id is left to default
     * handling.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent keyEvent) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            search();
            return true;
        }
        return false;
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // ClickFilter gates repeated taps, and a null item from getItem opens nothing.
        if (ClickFilter.isValidClick()) {
            MyCertificateListBean.DataBean.RecordsBean item = this.adapter.getItem(position);
            if (item != null) {
                startActivity(PreviwCertificateActivity.newIntent(this,item.getId()));
            }
        }
    }

    /**
     * A refresh passes true and a load-more passes false; both send the same 10 and the current
     * keyword.
     */
    private void onRefresh(j refreshLayout) {

                if (presenter != null) {
                    presenter.getCertificateList(true, 10,searchKeyword);

                }
    }

    private void onLoadMore(j refreshLayout) {

        if (presenter != null) {
            presenter.getCertificateList(false, 10,searchKeyword);
        }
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
    public void showDetail(MyCertificateDetailBean.DataBean dataBean) {

    }

    /**
     * Whether records is replaced depends on J(), not on the isRefresh argument: when J() is true
     * the list is cleared before the page is added, otherwise the page is appended; isRefresh only
     * feeds Q(!isRefresh). Example: with 10 records held and a 10-item load-more page, records
     * ends with 20 and the list stays visible. dataBeans must not be null, because addAll would
     * throw.
     */
    @Override
    public void showList(int page, boolean isRefresh, List<MyCertificateListBean.DataBean.RecordsBean> dataBeans) {

        if (presenter != null) {

            if (mMyCertificateListRecycleSmartview.J()) {
                records.clear();
                mMyCertificateListRecycleSmartview.B(true);
            } else {
                mMyCertificateListRecycleSmartview.x(true);
            }
            mMyCertificateListRecycleSmartview.Q(!isRefresh);
            records.addAll(dataBeans);
            adapter.notifyDataSetChanged();
            updateEmptyView();
        }
    }

    @OnClick({R.id.native_title_bar_back, R.id.native_title_rigth_img,R.id.search_top_cancel})
    public void onClick(View view) {
        // Back and cancel share one branch by falling through to finish(); the search icon starts
        // another instance of this activity in search mode.
        switch (view.getId()){

            case R.id.native_title_bar_back://back
            case R.id.search_top_cancel://cancel
                if (ClickFilter.isValidClick())
                    finish();
                break;

            case R.id.native_title_rigth_img://search
                if (ClickFilter.isValidClick())
                    startActivity(newIntent(this, true));
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is null-checked because it is only set once initViews has run.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showError(String error) {

    }

    /**
     * Shows no message: it calls B(false) or x(false), chosen by J() as in showList, leaves
     * records as they were and recomputes the empty view.
     */
    @Override
    public void showToast(String message) {
        if (presenter != null) {

            if (mMyCertificateListRecycleSmartview.J()) {
                mMyCertificateListRecycleSmartview.B(false);
            } else {
                mMyCertificateListRecycleSmartview.x(false);
            }
            updateEmptyView();
        }
    }
}
