/*
 * Shows the user's activity list in a RecyclerView inside a SmartRefreshLayout and lets the user
 * cancel an application or submit an evaluation for an item. initData takes the hosting
 * MainActivity, builds a MyActivityPresenter from its dataManager and rxBus, attaches this view
 * and wires the list; the presenter then reaches the fragment through the MyActivityView methods
 * such as showActivities, onEvaluationAdded, onRefreshDone and the error methods. A tap on an
 * item's action button stores that item's id in activityId, which the cancel dialog or evaluation
 * popup parses when the user confirms. Certain event bus codes set needRefresh, and the pending
 * reload runs on the next onResume or when the fragment becomes visible.
 */
package com.galrenex.system.training.ui.main.myStudy.myActivity;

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
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.popup.EvaluationPopup;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.main.myStudy.myCourse.MyActivityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyActivityFragment extends LazyFragment implements MyActivityView {

    /**
     * Both the popup and the dialog are created lazily on first use and then reused; onDestroy
     * dismisses and nulls them so they are built again next time.
     */
    private EvaluationPopup commitPopup;
    private ConfirmDialog     cancelDialog;

    @BindView(R.id.my_activity_list_empt)
    LinearLayout mMyActivityListEmpt;
    @BindView(R.id.my_activity_list)
    RecyclerView mMyActivityList;
    @BindView(R.id.my_activity_smartview)
    SmartRefreshLayout mMyActivitySmartview;

    private MainActivity mainActivity;
    private MyActivityPresenter presenter;

    private MyActivityNewAdapter adapter;

    /**
     * Id of the item whose action button was tapped last, kept as a string; submitAddActivity and
     * cancelApply parse it to int when the user confirms.
     */
    private String activityId;

    /**
     * Set by handleEvent and cleared by whichever of onResume or setUserVisibleHint consumes it
     * first, so one stale mark leads to one s() call.
     */
    private boolean needRefresh = false;

    /**
     * Backing list for the adapter: showActivities clears it in the J() case, appends each page to
     * it, and updateEmptyView reads its size.
     */
    private List<ActivityPageListBean.DataBean.RecordsBean> records = new ArrayList<>();
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my_activity;
    }

    public MyActivityFragment(){
        setFragmentIndex(0);
        setSelectIndex(0);
    }

    /**
     * index is passed to both setFragmentIndex and setSelectIndex; the no-argument constructor
     * uses 0 for both.
     */
    public MyActivityFragment(int index){
        setFragmentIndex(index);
        setSelectIndex(index);
    }

    private void submitAddActivity(String comment, int position, boolean isOpen) {
        try {
            // Parsing comes before the loading dialog, so a non-numeric or null activityId throws,
            // gets logged, and leaves no dialog open and no request sent.
            int activityId = Integer.parseInt(this.activityId);
            if (mainActivity != null) {
                PortalLoadingDialog.getInstance().showLoadingWithMessage(mainActivity, getString(R.string. loading));
            }
            // comment, position and isOpen come straight from the EvaluationPopup commit callback,
            // and the target type matches the one the popup was built with.
            presenter.addEvaluation("TRAINING_ACTIVITY", activityId, comment, position, isOpen);
        } catch (Exception ex) {
            Logger.log(ex.getMessage());
        }
    }

    private void cancelApply(){
        if (null!=presenter){
            try {
                int activityId = Integer.parseInt(this.activityId);
                if (mainActivity != null) {
                    PortalLoadingDialog.getInstance().showLoadingWithMessage(mainActivity, getString(R.string. loading));
                }
                presenter.cancelApplyActivity(activityId);
            } catch (Exception ex) {
                Logger.log(ex.getMessage());
            }
        }
    }


    private void openCourseDetail(String name,String sourceId) {
        try {
            // The activity's id is used as the course id; a non-numeric id is logged and nothing
            // opens.
            int courseId = Integer.parseInt(sourceId);
            if (mainActivity != null) {
                startActivity(CourseDetailActivity.newIntent(mainActivity, name, 0, "", courseId));
            }
        } catch (Exception ex) {
            Logger.log(ex.getMessage());
        }
    }

    private void initAdapter(){

        // mainActivity is non-null here because initList runs only from the non-null branch of
        // initData, and the adapter needs it for strings and colors.
        adapter = new MyActivityNewAdapter(mainActivity);
        adapter.setNewData(records);
        adapter.setOnItemChildClickListener((adapter1, view, position) ->{
            onItemChildClick(adapter1,view,position);
        });
        mMyActivityList.setAdapter(adapter);

    }

    private void updateEmptyView(){
        if(records.size() > 0){
            mMyActivityListEmpt.setVisibility(View.GONE);
            mMyActivityList.setVisibility(View.VISIBLE);
        }else{
            mMyActivityListEmpt.setVisibility(View.VISIBLE);
            mMyActivityList.setVisibility(View.GONE);
        }
        Logger.log("getMyActivityList  initEmpt  mDatas.size=="+records.size());
    }

    private void initList(){
        initAdapter();

        mMyActivityList.setLayoutManager(new LinearLayoutManager(mainActivity));
        // V receives onRefreshRequested, which asks the presenter for the list with true, and U
        // receives onLoadMoreRequested, which asks with false.
        mMyActivitySmartview.V(refreshLayout -> onRefreshRequested(refreshLayout));
        mMyActivitySmartview.U( refreshLayout -> onLoadMoreRequested(refreshLayout));
        mMyActivitySmartview.s();
    }

    private void onItemChildClick(BaseQuickAdapter adapter1,View view,int position){
        // Looks the item up through the adapter field rather than adapter1; a null item or a
        // missing activity ends the handler.
        ActivityPageListBean.DataBean.RecordsBean recordsBean = adapter.getItem(position);
        if (null==recordsBean || null==mainActivity){
            return;
        }
        switch (view.getId()){
            // This one id hosts both actions, and the choice matches
            // MyActivityNewAdapter.updateActionButton, where the cancel status wins: an item with
            // isCancelApplyStatus true opens the cancel dialog, and any other tap on the button
            // opens the evaluation popup.
            case R.id.item_myactivity_new_cancel:

                boolean isCancelApplyStatus = recordsBean.isCancelApplyStatus();
                // Saved before the dialog opens because the confirmation callbacks take no
                // arguments and read this field.
                activityId = recordsBean.getId();

                if (isCancelApplyStatus){ //取消申请
                    showCancelDialog();
                }else {      //评价
                    showCommitPopup();
                }

                break;
            case R.id.item_myactivity_new_parent:
                // Navigation happens only when ClickFilter.isValidClick returns true.
                if (ClickFilter.isValidClick()) {
                    openCourseDetail(recordsBean.getName(),recordsBean.getId());
                }
                break;
            default:
        }
    }

    private void onRefreshRequested(RefreshLayout refreshLayout){

        if (null!=presenter){
            presenter.getActivityList(true);
        }

    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout){

        if (null!=presenter){
            presenter.getActivityList(false);
        }
    }


    private void confirmCancelApply(){
        cancelApply();
        // cancelApply runs first, then the dialog closes; cancelDialog is set here because this
        // callback is only registered on it.
        cancelDialog.dismiss();
    }

    private void dismissCancelDialog(){
        cancelDialog.dismiss();
    }

    private void showCancelDialog() {
        // The dialog is built once, and only when mainActivity exists; later calls reuse it, so
        // its message and buttons are set only on the first call.
        if (cancelDialog == null && mainActivity != null) {
            cancelDialog = new ConfirmDialog(mainActivity, false);
            cancelDialog.setMessage(getString(R.string. cancel_apply_text));
            cancelDialog.setYesButton(getString(R.string. sure), () -> confirmCancelApply());
            cancelDialog.setNoButton(getString(R.string. cancel), () -> dismissCancelDialog());
        }
        if(cancelDialog != null){
            cancelDialog.show();
        }
    }

    private void showCommitPopup() {
        // Built once with the TRAINING_ACTIVITY type, the same type string that submitAddActivity
        // sends to the presenter.
        if (commitPopup == null && mainActivity != null) {
            commitPopup = new EvaluationPopup(mainActivity, "TRAINING_ACTIVITY");
            commitPopup.setOnCommitClickListener((comment, position, isOpen) -> this.submitAddActivity(comment, position, isOpen));
        }
        if (commitPopup != null) {
            // Works as a toggle: a second tap while the popup is open dismisses it instead of
            // showing it again.
            if (commitPopup.isShowing()) {
                commitPopup.dismiss();
            } else {
                commitPopup.show(mMyActivitySmartview);
            }
        }
    }





    @Override
    protected void initData(){
        super.initData();

        // All later setup depends on this cast; when getActivity returns null, presenter stays
        // null and every callback guarded by it does nothing.
        mainActivity = (MainActivity)getActivity();
        if (null!= mainActivity){
            presenter = new MyActivityPresenter( mainActivity.dataManager,  mainActivity.rxBus);
            presenter.attachView(this);
            initList();
        }
    }

    @Override
    protected void handleEvent(EventCenter eventCenter){
        super.handleEvent(eventCenter);
        int eventCode = eventCenter.getEventCode();
        // Only these four codes mark the list stale, and the reload waits for onResume or
        // visibility. The code 20110903 that onRefreshDone posts is not among them.
        if (null!=mainActivity && (eventCode == 20110902 || eventCode == 20110904 || eventCode == 120402 || eventCode == 20110901)) {
            needRefresh = true;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void showMessage(String message) {

        if (null!=presenter){
            // J() picks whether B(false) or x(false) runs, and the empty view is then recomputed
            // from records.
            if(mMyActivitySmartview.J()){
                mMyActivitySmartview.B(false);
            }else{
                mMyActivitySmartview.x(false);
            }
            updateEmptyView();

        }

    }

    @Override
    public void showShareLoadError(String message) {

        if (null!=presenter && null!= mainActivity){
            PortalLoadingDialog.getInstance().dismissDialog();
            com.maning.mndialoglibrary.b_2.d(mainActivity, message);
        }

    }

    @Override
    public void showActivityLoadError(String message) {

    }

    @Override
    public void showEvaluationError(String message) {
        if (mainActivity != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            com.maning.mndialoglibrary.b_2.d(mainActivity, message);
        }
    }



    @Override
    public void onEvaluationAdded() {

        if (null!=presenter ){
            PortalLoadingDialog.getInstance().dismissDialog();
            ToastUtils.getInstance().showResultWithMessage(mainActivity, true, getString(R.string.add_successful));


            if (null!=mMyActivitySmartview){
                mMyActivitySmartview.s();
            }

            // The popup instance is reused by showCommitPopup, so it is reset before being
            // dismissed.
            if (commitPopup != null && commitPopup.isShowing()) {
                commitPopup.reset();
                commitPopup.dismiss();
            }

        }

    }

    @Override
    public void onRefreshDone() {

        if (null!=presenter && null!= mainActivity){
            PortalLoadingDialog.getInstance().dismissDialog();
            ToastUtils.getInstance().showResultWithMessage(mainActivity, true, getString(R.string. cancel_succeed));
            mMyActivitySmartview.s();
            // Posts code 20110903 to the default bus; handleEvent does not react to this code, so
            // the post does not mark this fragment stale.
            EventBus.getDefault().post(new EventCenter(20110903));
        }

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void showActivities(boolean noMore, List<ActivityPageListBean.DataBean.RecordsBean> recordsBeans) {

        if (null!=presenter){

            Logger.log("getMyActivityList  getActivityListSucceed");

            // When J() is true the list is replaced by this page, otherwise the page is appended;
            // for example, 10 shown records plus a page of 10 give 20 when appending but 10 when
            // replacing.
            if (mMyActivitySmartview.J()) {
                records.clear();
            }
            records.addAll(recordsBeans);

            // notifyDataSetChanged rebinds every row, which convert handles by resetting all of a
            // row's views.
            adapter.notifyDataSetChanged();

            if (mMyActivitySmartview.J()) {
                mMyActivitySmartview.A(0, true);
                mMyActivitySmartview.T(noMore);
            }else{
                mMyActivitySmartview.w(0, true, noMore);
            }

            updateEmptyView();
        }

    }

    @Override
    public void showShareActivities(boolean noMore, List<MyDepartShareActivityListBean.DataBean.RecordsBean> recordsBeans) {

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
    public void onDestroy(){
        super.onDestroy();
        // Nulling the dialogs makes showCancelDialog and showCommitPopup build new ones on their
        // next use.
        if(null!=presenter){
            presenter.detachView();
        }

        if (cancelDialog != null) {
            cancelDialog.dismiss();
            cancelDialog = null;
        }

        if (commitPopup != null) {
            commitPopup.dismiss();
            commitPopup = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before s(), so setUserVisibleHint does not call s() again for the
        // same events.
        if (needRefresh && mMyActivitySmartview != null) {
            needRefresh = false;
            mMyActivitySmartview.s();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isUser) {
        super.setUserVisibleHint(isUser);
        // If visibility changes before mMyActivitySmartview is bound, the flag stays set and
        // onResume handles it later.
        if (isUser && needRefresh) {
            if (mMyActivitySmartview != null) {
                needRefresh = false;
                mMyActivitySmartview.s();
            }
        }
    }

}
