/*
 * Shows a paged, pull-to-refresh list of department share records and lets the user open a
 * record's course or add an evaluation to it. initData takes the hosting MainActivity, creates a
 * MyActivityPresenter and attaches this fragment as its view, then wires the adapter and the
 * refresh layout. The refresh listener calls getMyDepartShareList with true and the load-more
 * listener calls it with false. The presenter answers through the MyActivityView callbacks, and
 * showShareActivities merges each page into the records list the adapter displays. Certain bus
 * events set needRefresh, and the list is reloaded the next time the page resumes or becomes
 * visible.
 */
package com.galrenex.system.training.ui.main.myStudy.departshare;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.ActivityPageListBean;
import com.cysator.riverchief.framework.bean.MyDepartShareActivityListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.view.ToastUtils;
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.popup.EvaluationPopup;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.main.myStudy.myActivity.MyActivityPresenter;
import com.galrenex.system.training.ui.main.myStudy.myCourse.MyActivityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DepartShareFragment extends LazyFragment implements MyActivityView {

    @BindView(R.id.my_activity_list_empt)
    LinearLayout mMyActivityListEmpt;
    @BindView(R.id.my_activity_list)
    RecyclerView mMyActivityList;
    @BindView(R.id.my_activity_smartview)
    SmartRefreshLayout mMyActivitySmartview;
    private MainActivity activity;
    private MyActivityPresenter presenter;
    private MyDepartShareNewAdapter adapter;
    private ConfirmDialog dialog;
    /**
     * The list handed to the adapter in initAdapter; showShareActivities clears or appends to it
     * and then calls notifyDataSetChanged.
     */
    private List<MyDepartShareActivityListBean.DataBean.RecordsBean> records = new ArrayList<>();
    private EvaluationPopup sharePopup;
    /**
     * Set by handleEvent and cleared by whichever of onResume or setUserVisibleHint acts on it
     * first.
     */
    private boolean needRefresh = false;
    /**
     * Id of the record whose action button was tapped last; submitShare parses it when the popup
     * commits.
     */
    private String activityId;

    /**
     * Fixes both the fragment index and the select index to 1; the int constructor at the end of
     * the class sets both to the value it is given.
     */
    public DepartShareFragment() {
        super.setFragmentIndex(1);
        this.setSelectIndex(1);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my_activity;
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
    public void onFinish() {

    }

    @Override
    public void showActivities(boolean isLastPage, List<ActivityPageListBean.DataBean.RecordsBean> records) {

    }

    /**
     * Receives one page of records from the presenter. When mMyActivitySmartview.J() is true, the
     * old records are cleared first, so the page replaces the list; otherwise the page is
     * appended. The same test then picks which finish call the layout gets with isLastPage.
     */
    @Override
    public void showShareActivities(boolean isLastPage, List<MyDepartShareActivityListBean.DataBean.RecordsBean> records) {
        // presenter stays null when initData found no activity, and in that case the callback does
        // nothing.
        if (null != presenter) {
            Logger.log("getMyActivityList  getActivityListSucceed");
            if (mMyActivitySmartview.J()) {
                this.records.clear();
            }
            this.records.addAll(records);
            adapter.notifyDataSetChanged();
            if (mMyActivitySmartview.J()) {
                mMyActivitySmartview.A(0, true);
                mMyActivitySmartview.T(isLastPage);
            } else {
                mMyActivitySmartview.w(0, true, isLastPage);
            }
            updateEmptyView();
        }
    }

    /**
     * Ends the layout state with false, picked by the same J() test as showShareActivities, and
     * leaves records unchanged before updating the empty view.
     */
    @Override
    public void showActivityLoadError(String error) {
        if (null != presenter) {
            if (mMyActivitySmartview.J()) {
                mMyActivitySmartview.B(false);
            } else {
                mMyActivitySmartview.x(false);
            }
            updateEmptyView();
        }
    }

    @Override
    public void showShareLoadError(String error) {
        if (null != presenter && null != activity) {
            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(activity, error);
        }
    }

    @Override
    public void onRefreshDone() {
        if (null != presenter && null != activity) {
            PortalLoadingDialog.getInstance().dismissDialog();
            ToastUtils.getInstance().showResultWithMessage(activity, true, getString(R.string.cancel_succeed));
            mMyActivitySmartview.s();
            // 20110903 is not among the codes handleEvent reacts to, so this post does not set
            // needRefresh in this fragment.
            EventBus.getDefault().post(new EventCenter(20110903));
        }
    }

    /**
     * The presenter, adapter and listeners are created only when getActivity() returns non-null
     * here; every later callback checks for that.
     */
    @Override
    protected void initData() {
        super.initData();
        activity = (MainActivity) getActivity();
        if (null != activity) {
            presenter = new MyActivityPresenter(activity.dataManager, activity.eventBus);
            presenter.attachView(this);
            initViews();
        }
    }

    private void initViews() {
        initAdapter();
        mMyActivityList.setLayoutManager(new LinearLayoutManager(activity));
        mMyActivitySmartview.V(refreshLayout -> onPullRefresh(refreshLayout));
        mMyActivitySmartview.U(refreshLayout -> onPullLoadMore(refreshLayout));
        mMyActivitySmartview.s();
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        int eventCode = eventCenter.getEventCode();
        // these events change the list, so it is reloaded the next time the page is shown
        if (null != activity && (eventCode == 20110902 ||
                eventCode == 20110904 ||
                eventCode == 120402 ||
                eventCode == 20110901)) {
            needRefresh = true;
        }
    }

    /**
     * Unlike the other error callbacks, this one checks only activity and not presenter.
     */
    @Override
    public void showEvaluationError(String error) {
        if (null != activity) {
            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(activity, error);
        }
    }

    /**
     * If the popup is still showing, it is reset and then dismissed; a popup that is already
     * hidden is left untouched.
     */
    @Override
    public void onEvaluationAdded() {
        if (null != presenter) {
            PortalLoadingDialog.getInstance().dismissDialog();
            ToastUtils.getInstance().showResultWithMessage(activity, true, getString(R.string.add_successful));
            if (null != mMyActivitySmartview) {
                mMyActivitySmartview.s();
            }
            if (null != sharePopup && sharePopup.isShowing()) {
                sharePopup.reset();
                sharePopup.dismiss();
            }
        }
    }

    /**
     * If activityId is null or not a decimal integer, parseInt throws, the message is logged, and
     * neither the loading dialog nor the request happens. For example, "42" is sent as 42 with the
     * type TRAINING_SHARE.
     */
    private void submitShare(String content, int evaluationType, boolean enevaluationAnonymous) {
        try {
            int activityId = Integer.parseInt(DepartShareFragment.this.activityId);
            if (null != activity) {
                PortalLoadingDialog.getInstance().showLoading(activity);
            }
            presenter.addEvaluation("TRAINING_SHARE", activityId, content, evaluationType, enevaluationAnonymous);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * The id is parsed as in submitShare, and a parse failure only logs. The values 2 and "" are
     * fixed arguments to newIntent.
     */
    private void openCourseDetail(String name, String id) {
        try {
            int courseId = Integer.parseInt(id);
            if (null != activity) {
                startActivity(CourseDetailActivity.newIntent(activity, name, 2, "", courseId));
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    private void initAdapter() {
        adapter = new MyDepartShareNewAdapter(activity);
        adapter.setNewData(records);
        // Taps only reach this listener for the child ids that ItemViewHolder registers, which are
        // the row parent and its action button.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            onItemChildClick(adapter1, view, position);
        });
        mMyActivityList.setAdapter(adapter);
    }

    /**
     * Exactly one of the two is visible: the list when records has at least one entry, otherwise
     * the empty placeholder.
     */
    private void updateEmptyView() {
        if (records.size() > 0) {
            mMyActivityListEmpt.setVisibility(View.GONE);
            mMyActivityList.setVisibility(View.VISIBLE);
        } else {
            mMyActivityListEmpt.setVisibility(View.VISIBLE);
            mMyActivityList.setVisibility(View.GONE);
        }
        Logger.log("getMyActivityList  initEmpt  mDatas.size==" + records.size());
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the record from the field this.adapter, not from the parameter of the same name,
        // and stops on a null record or a missing activity.
        MyDepartShareActivityListBean.DataBean.RecordsBean bean = this.adapter.getItem(position);
        if (null == bean || null == activity) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_myactivity_new_parent:
                // Only opening the detail page is filtered against rapid clicks; toggling the
                // popup is not.
                if (ClickFilter.isValidClick()) {
                    openCourseDetail(bean.getShareName(), bean.getId());
                }
                break;
            case R.id.item_myactivity_new_cancel:
                // Stored before toggling, so the popup's commit submits for this record even if
                // the popup was first built for an earlier one.
                activityId = bean.getId();
                toggleSharePopup();
                break;
        }
    }

    private void onPullRefresh(RefreshLayout refreshLayout) {
        if (null != presenter) {
            presenter.getMyDepartShareList(true);
        }
    }

    private void onPullLoadMore(RefreshLayout refreshLayout) {
        if (null != presenter) {
            presenter.getMyDepartShareList(false);
        }
    }

    /**
     * Builds the popup lazily the first time, with its commit bound to submitShare. Later calls
     * reuse it and switch between showing it anchored at the refresh layout and dismissing it.
     */
    private void toggleSharePopup() {
        if (null == sharePopup && null != activity) {
            sharePopup = new EvaluationPopup(activity, "TRAINING_SHARE");
            sharePopup.setOnCommitClickListener((content, evaluationType, evaluationAnonymous) -> submitShare(content, evaluationType, evaluationAnonymous));
        }
        if (null != sharePopup) {
            if (sharePopup.isShowing()) {
                sharePopup.dismiss();
            } else {
                sharePopup.show(mMyActivitySmartview);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detachView();
        }
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
        // Dropping the popup here means any later toggleSharePopup builds a fresh one.
        if (null != sharePopup) {
            sharePopup.dismiss();
            sharePopup = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag before calling s() keeps the reload to one run even if this and
        // setUserVisibleHint both fire.
        if (needRefresh && null != mMyActivitySmartview) {
            needRefresh = false;
            mMyActivitySmartview.s();
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers pages that become visible without a resume, using the same consume-once rule as
        // onResume.
        if (isVisibleToUser && needRefresh && null != mMyActivitySmartview) {
            needRefresh = false;
            mMyActivitySmartview.s();
        }
    }

    public DepartShareFragment(int fragmentIndex) {
        super.setFragmentIndex(fragmentIndex);
        this.setSelectIndex(fragmentIndex);
    }
}
