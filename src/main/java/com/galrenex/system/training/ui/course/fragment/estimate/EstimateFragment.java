/*
 * Shows a paged list of evaluations for one business item inside CourseDetailActivity, with
 * pull-to-refresh, load-more and a floating button that opens a popup for adding an evaluation.
 * initData wires the presenter, adapter and refresh listeners once. Refresh and load-more ask
 * EstimatePresenter for a page, and the presenter answers through the EstimateView callbacks,
 * which replace or extend dataList and toggle the empty placeholder. A submitted evaluation also
 * goes through the presenter; on success the list is started again and an EventBus event is
 * posted. businessId and businessType come from the constructor, are written to the saved state
 * and are read back in restoreState.
 */
package com.galrenex.system.training.ui.course.fragment.estimate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.EvaluationListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.view.ToastUtils;
import com.cysator.riverchief.framework.util.view.DragFloatActionButton;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.popup.EvaluationPopup;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EstimateFragment extends LazyFragment implements EstimateView {
    @BindView(R.id.fragment_estimate_smartview)
    SmartRefreshLayout mFragmentEstimateSmartview;
    @BindView(R.id.fragment_estime_list)
    RecyclerView mFragmentEstimeList;
    @BindView(R.id.fragment_estime_list_empt)
    LinearLayout mFragmentEstimeListEmpt;
    @BindView(R.id.fragment_estime_add_estimate)
    DragFloatActionButton mFragmentEstimeAddEstimate;

    private CourseDetailActivity activity;
    private EstimatePresenter presenter;
    /**
     * The same list object is handed to the adapter, so onLoadSuccess edits it in place and then
     * only calls notifyDataSetChanged.
     */
    private List<EvaluationListBean.DataBean.RecordsBean> dataList = new ArrayList<>();
    private EstimateAdapter adapter;
    private EvaluationPopup evaluateDialog;
    /**
     * Fragment index from the constructor, saved under "index"; it is not the presenter's page
     * number.
     */
    private int pageIndex = 1;
    private int businessId;
    private String businessType;
    /**
     * Starts true, so adding is allowed until setJoined(false) is called; onAddClick reads it.
     */
    private boolean joined = true;

    /**
     * Built without arguments, the fragment has index 1, businessId 0 and a null businessType
     * until restoreState fills them.
     */
    public EstimateFragment() {
        setFragmentIndex(1);
        setSelectIndex(pageIndex);
    }

    public EstimateFragment(int id, String businessType, int index) {
        pageIndex = index;
        setFragmentIndex(pageIndex);
        setSelectIndex(pageIndex);
        this.businessId = id;
        this.businessType = businessType;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_estimate;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        // activity doubles as a first-run flag: once it is set, later initData calls skip the
        // listener, presenter and adapter setup, so nothing is bound twice.
        if (activity == null) {
            activity = (CourseDetailActivity) getActivity();
            mFragmentEstimeAddEstimate.setOnClickListener(() -> {
                onAddClick();
            });
            mFragmentEstimeList.setNestedScrollingEnabled(false);
            if (activity != null && presenter == null) {
                // The presenter is attached to this fragment before any request because
                // loadEvaluations returns early when no view is attached.
                presenter = new EstimatePresenter(activity.apiService, activity.cacheHelper);
                presenter.attachView(this);
                // 初始化视图
                initView2();

            }
        }

    }

    private void initView2() {
        adapter = new EstimateAdapter(activity, false);
        adapter.setNewData(dataList);
        mFragmentEstimeList.setAdapter(adapter);
        mFragmentEstimeList.setLayoutManager(new LinearLayoutManager(activity));

        // The two lambdas route the layout's callbacks to onRefresh and onLoadMore; onLoadSuccess
        // and onLoadError later branch on this layout's J() result to choose between the refresh
        // path and the load-more path.
        mFragmentEstimateSmartview.V(refreshLayout -> {
            onRefresh(refreshLayout);
        });

        mFragmentEstimateSmartview.U(refreshLayout -> {
            onLoadMore(refreshLayout);
        });

        // 自动刷新
        mFragmentEstimateSmartview.s();
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // The presenter stays null until initData has run with an activity, so a callback before
        // that does nothing.
        if (presenter != null) {
            presenter.loadEvaluations(true, businessType, businessId);
        }
    }

    /**
     * 上拉加载更多
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (presenter != null) {
            presenter.loadEvaluations(false, businessType, businessId);
        }
    }

    /**
     * 添加评价
     */
    private void onAddClick() {
        // Nothing happens unless ClickFilter.isValidClick() returns true; a user who is not joined
        // gets the please-join message instead of the popup.
        if (ClickFilter.isValidClick()) {
            // 未报名，不可评价
            if (!joined) {
                b_2.d(activity, getString(R.string.please_join_study_first));
            } else {
                showEvaluateDialog();
            }

        }

    }

    private void updateEmptyView() {
        // Exactly one of the list and the placeholder is visible: any record shows the list, and
        // an empty list shows the placeholder.
        if (dataList.size() > 0) {
            mFragmentEstimeListEmpt.setVisibility(View.GONE);
            mFragmentEstimeList.setVisibility(View.VISIBLE);
        } else {
            mFragmentEstimeListEmpt.setVisibility(View.VISIBLE);
            mFragmentEstimeList.setVisibility(View.GONE);
        }
    }


    // 显示评价框
    private void showEvaluateDialog() {
        // The popup is created once and reused; its commit listener forwards content, score and
        // anonymity to submitEvaluation.
        if (evaluateDialog == null) {
            evaluateDialog = new EvaluationPopup(activity, businessType);
            evaluateDialog.setOnCommitClickListener((content, evaluateValue, isAnonymous) -> {
                submitEvaluation(content, evaluateValue, isAnonymous);
            });
        }

        // Tapping the button while the popup is open closes it instead of opening it again.
        if (evaluateDialog.isShowing()) {
            evaluateDialog.dismiss();
        } else {
            evaluateDialog.show(mFragmentEstimateSmartview);
        }
    }


    @Override
    public void showMessage(String msg) {
        // Also ends the loading dialog opened by submitEvaluation, because the presenter reports
        // add failures here.
        if (activity != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(activity, msg);
        }
    }

    private void submitEvaluation(String evaluate, int score, boolean isAnonymous) {
        try {
            // The loading dialog stays up until onAddSuccess or showMessage dismisses it.
            PortalLoadingDialog.getInstance().showLoadingWithMessage(activity, getString(R.string.loading));
            presenter.addEvaluation(businessType, businessId, evaluate, score, isAnonymous);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }

    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onAddSuccess() {
        if (activity != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            ToastUtils.getInstance().showResultWithMessage(activity, true, getString(R.string.add_successful));
            // Calls s() on the refresh layout again, the same call initView2 ends with during
            // setup.
            if (mFragmentEstimateSmartview != null) {
                mFragmentEstimateSmartview.s();
            }
            if (evaluateDialog != null && evaluateDialog.isShowing()) {
                evaluateDialog.reset();
                evaluateDialog.dismiss();
            }

            // 通知评价已添加
            if (TextUtils.equals(businessType, "TRAINING_ACTIVITY")) {
                EventBus.getDefault().post(new EventCenter(120402));
            } else {
                EventBus.getDefault().post(new EventCenter(120401));
            }
        }
    }

    @Override
    public void onLoadError(String msg) {
        if (activity != null) {
            // J() picks which of the layout's two finish calls receives false, mirroring the
            // branch in onLoadSuccess. The message is then shown, and if no records were loaded
            // yet the empty placeholder appears.
            boolean refresh = mFragmentEstimateSmartview.J();
            if (refresh) {
                mFragmentEstimateSmartview.B(false);
            } else {
                mFragmentEstimateSmartview.x(false);
            }
            b_2.d(activity, msg);
            updateEmptyView();
        }
    }

    @Override
    public void onLoadSuccess(int total, boolean isLastPage, List<EvaluationListBean.DataBean.RecordsBean> recordsList) {
        if (activity != null) {
            boolean refresh = mFragmentEstimateSmartview.J();
            // 刷新
            if (refresh) {
                // When J() is true the new page replaces the list; otherwise it is appended, so a
                // load-more after a refresh keeps the earlier rows.
                dataList.clear();
            }
            dataList.addAll(recordsList);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            if (refresh) {
                mFragmentEstimateSmartview.A(0, true);
                // isLastPage comes from the presenter's current >= pages test and reaches the
                // layout on both branches.
                mFragmentEstimateSmartview.T(isLastPage);
            } else {
                mFragmentEstimateSmartview.w(0, true, isLastPage);
            }
            updateEmptyView();
        }
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching unsubscribes both pending requests, so no result reaches this destroyed
        // fragment.
        if (presenter != null) {
            presenter.detachView();
        }

        if (evaluateDialog != null) {
            evaluateDialog.dismiss();
            evaluateDialog = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in restoreState.
        outState.putInt("businessId", businessId);
        outState.putInt("index", pageIndex);
        outState.putString("businessType", businessType);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            businessId = savedInstanceState.getInt("businessId");
            pageIndex = savedInstanceState.getInt("index");
            // A missing businessType is restored as an empty string rather than null.
            businessType = savedInstanceState.getString("businessType", "");
        }
    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> list) {

    }

    @Override
    public void onDataLoadFailed() {

    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updateTypes) {

    }


}
