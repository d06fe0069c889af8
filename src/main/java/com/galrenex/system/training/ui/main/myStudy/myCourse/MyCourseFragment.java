/*
 * Shows the user's own courses in a pull-to-refresh list. From each row the user can open the
 * course detail, evaluate the course, continue its last lesson, or remove it after a confirm
 * dialog. initData builds MyCoursePresenter; when a MOOC lesson id is stored, it first reports
 * that lesson through AliPlayPresenter and builds the list only after the reply. Pages are
 * requested through presenter.reloadList and come back through showCourses or showLoadError into
 * the shared records list. EventBus codes set needRefresh, and onResume or setUserVisibleHint
 * consumes it by calling s() on the refresh layout.
 */
package com.galrenex.system.training.ui.main.myStudy.myCourse;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.LessonListBean;
import com.cysator.riverchief.framework.bean.SelectPageByOwnerListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.view.ToastUtils;
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.popup.EvaluationPopup;
import com.galrenex.system.training.ui.aliPlay.AliPlayPresenter;
import com.galrenex.system.training.ui.aliPlay.AliPlayView;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.main.myStudy.myCourse.remove.RemoveCourseView;
import com.galrenex.system.training.ui.main.myStudy.myCourse.remove.RemoveCoursePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyCourseFragment extends LazyFragment implements MyCourseView, RemoveCourseView, AliPlayView {
    @BindView(R.id.my_activity_list_empt)
    LinearLayout mMyActivityListEmpt;
    @BindView(R.id.my_activity_list)
    RecyclerView mMyActivityList;
    @BindView(R.id.my_activity_smartview)
    SmartRefreshLayout mMyActivitySmartview;
    private MainActivity mainActivity;

    /**
     * Set by handleEvent, consumed by onResume or setUserVisibleHint (whichever runs first once
     * the refresh layout is bound), and cleared by onRemoveSuccess.
     */
    private boolean needRefresh = false;

    private MyCoursePresenter presenter;


    private MyCourseNewAdapter adapter;
    /**
     * The list handed to the adapter in initRecyclerView. showCourses appends to it, clearing it
     * first when J() is true, and handleEvaluateItem reads rows from it by position.
     */
    private final List<SelectPageByOwnerListBean.DataBean.RecordsBean> records = new ArrayList<>();
    private String courseName;
    private String courseType;
    /**
     * courseId and evaluationType are set by handleEvaluateItem just before the popup opens, and
     * submitEvaluation reads them when the user commits.
     */
    private int courseId;

    private EvaluationPopup evaluationPopup;
    private String evaluationType;

    private ConfirmDialog removeDialog;
    private String selectedId;
    /**
     * Set from the tapped row before the remove dialog shows; cancelCourseApply parses
     * removeCourseId as an int.
     */
    private String removeCourseId;
    private String removeCourseType = "";
    private AliPlayPresenter playPresenter;

    public MyCourseFragment(int fragmentIndex) {
        setFragmentIndex(fragmentIndex);
        setSelectIndex(fragmentIndex);
    }

    /**
     * The no-argument form uses fragment index 1 for both indexes.
     */
    public MyCourseFragment() {
        setFragmentIndex(1);
        setSelectIndex(1);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my_activity;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        // Both presenters take the host's repository and rxBus; if the host is not a MainActivity
        // instance, nothing below is built.
        mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            presenter = new MyCoursePresenter(mainActivity.repository, mainActivity.rxBus);
            presenter.attachView(this);
            int moocLessonId = AppPreferences.getInstance().getMoocLessonId();
            // A stored lesson id above zero is reported first. In that case onProcessUpdated or
            // showProcessError builds the list instead of this branch.
            if (moocLessonId > 0) {
                this.playPresenter = new AliPlayPresenter(mainActivity.repository, mainActivity.rxBus);
                playPresenter.attachView(this);
                playPresenter.markLessonCompleted(moocLessonId);
            } else {
                initRecyclerView();
            }
        }
    }

    @Override
    protected void handleEvent(EventCenter event) {
        super.handleEvent(event);
        if (mainActivity != null) {
            // Codes 112601, 120301 and 20110501 only mark a refresh as pending; the refresh itself
            // waits for onResume or setUserVisibleHint.
            switch (event.getEventCode()) {
                case 112601:
                case 120301:
                case 20110501:
                    needRefresh = true;
                    break;
                case 120401:
                    // skipped once when this fragment posted the event itself
                    if (addedFlag) {
                        addedFlag = false;
                    } else {
                        needRefresh = true;
                    }
                    break;
            }
        }
    }

    /**
     * Set in onEvaluationAdded just before it posts 120401, so that handleEvent ignores that one
     * event; onEvaluationAdded calls s() itself.
     */
    private boolean addedFlag = false;

    @Override
    public void onEvaluationAdded() {
        if (presenter != null && mainActivity != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            ToastUtils.getInstance().showResultWithMessage(mainActivity, true, getString(R.string.add_successful));
            addedFlag = true;
            EventBus.getDefault().post(new EventCenter(120401));
            if (mMyActivitySmartview != null) {
                mMyActivitySmartview.s();
            }
            if (evaluationPopup != null && evaluationPopup.isShowing()) {
                evaluationPopup.reset();
                evaluationPopup.dismiss();
            }
        }
    }

    @Override
    public void showEvaluationError(String message) {
        if (mainActivity != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            com.maning.mndialoglibrary.b_2.d(mainActivity, message);
        }
    }

    @Override
    public void showRemoveError(String message) {
        // Guarded on applyPresenter because only the remove flow creates it.
        if (applyPresenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            com.maning.mndialoglibrary.b_2.d(mainActivity, message);
        }

    }


    /**
     * Set just before the s() calls in onRemoveSuccess, setUserVisibleHint and onResume. It is
     * cleared in updateEmptyView when showCourses or showLoadError next runs, and until then
     * onItemChildClick drops every row tap.
     */
    private boolean suppressItemClick = false;

    @Override
    public void onRemoveSuccess() {
        if (applyPresenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            // 20110501 is one of the codes handleEvent treats as a pending refresh. This method
            // calls s() itself and sets needRefresh to false at its end.
            EventBus.getDefault().post(new EventCenter(20110501));
            com.maning.mndialoglibrary.b_2.d(mainActivity, getString(R.string.successful_operation));
            if (mMyActivitySmartview != null) {
                suppressItemClick = true;
                mMyActivitySmartview.s();
            }
            needRefresh = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pending refresh runs only when the refresh layout is bound; otherwise needRefresh
        // stays set for onResume or a later call.
        if (isVisibleToUser && needRefresh) {
            if (mMyActivitySmartview != null) {
                needRefresh = false;
                suppressItemClick = true;
                mMyActivitySmartview.s();
            }
        }
    }


    @Override
    public void onFinish() {

    }

    @Override
    public void showLoadError(String message) {
        if (presenter != null) {
            // J() picks between B(false) and x(false), the same split showCourses uses to choose
            // between A and w.
            if (mMyActivitySmartview.J()) {
                mMyActivitySmartview.B(false);
            } else {
                mMyActivitySmartview.x(false);
            }
            updateEmptyView();
        }
    }

    @Override
    public void showCourses(boolean isLastPage, List<SelectPageByOwnerListBean.DataBean.RecordsBean> recordsBeans) {
        if (presenter != null) {
            // When J() is true the returned page replaces the records; otherwise it is appended.
            // For example, two loaded pages of 10 plus a load-more that returns 4 give 24 rows.
            if (mMyActivitySmartview.J()) {
                records.clear();
            }
            records.addAll(recordsBeans);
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

    @Override
    public void onProcessUpdated(boolean success) {
        // The stored lesson id is zeroed whatever success holds, so the next initData goes
        // straight to the list. showProcessError leaves the id set, so the lesson is reported
        // again on the next initData.
        AppPreferences.getInstance().setMoocLessonId(0);
        initRecyclerView();
    }

    @Override
    public void showProcessError(String errorMsg) {
        initRecyclerView();
    }

    @Override
    public void showLessonListError(String message) {

    }

    @Override
    public void showLessonList(LessonListBean lessonListBean) {

    }

    @Override
    public void onStudentCreated() {

    }

    @Override
    public void showStudentCreateError(String message) {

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

    /**
     * Detaches each presenter this fragment may have created. applyPresenter is also set to null,
     * so a later cancelCourseApply would build a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (evaluationPopup != null) {
            evaluationPopup.dismiss();
            evaluationPopup = null;
        }
        if (playPresenter != null) {
            playPresenter.detachView();
        }
        if (applyPresenter != null) {
            applyPresenter.detachView();
            applyPresenter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh && mMyActivitySmartview != null) {
            needRefresh = false;
            suppressItemClick = true;
            mMyActivitySmartview.s();
        }
    }

    private RemoveCoursePresenter applyPresenter;

    /**
     * Builds the remove presenter on first use and attaches this fragment as its RemoveCourseView.
     * A non-numeric removeCourseId, e.g. "abc", makes parseInt throw; the error is logged and the
     * loading dialog is dismissed with no request sent. Otherwise the dialog stays open until
     * onRemoveSuccess or showRemoveError.
     */
    private void cancelCourseApply() {
        if (applyPresenter == null && mainActivity != null) {
            applyPresenter = new RemoveCoursePresenter(mainActivity.repository, mainActivity.rxBus);
            applyPresenter.attachView(this);
        }
        try {
            PortalLoadingDialog.getInstance().showLoadingWithMessage(mainActivity, getString(R.string.loading));
            int intID = Integer.parseInt(removeCourseId);
            applyPresenter.removeCourse(intID, removeCourseType);
        } catch (Exception e) {
            Logger.log(e.getMessage());
            PortalLoadingDialog.getInstance().dismissDialog();
        }
        Logger.log("selectId=" + selectedId);
    }


    /**
     * The popup is built once, with the evaluationType current at that moment, and then reused.
     * Each call toggles it: it shows anchored at the refresh layout, or is dismissed if already
     * open.
     */
    private void showEvaluationPopup() {
        if (evaluationPopup == null && mainActivity != null) {
            evaluationPopup = new EvaluationPopup(mainActivity, evaluationType);
            evaluationPopup.setOnCommitClickListener((content, starLevel, hideName) -> {
                submitEvaluation(content, starLevel, hideName);
            });
        }

        if (evaluationPopup != null) {
            if (evaluationPopup.isShowing()) {
                evaluationPopup.dismiss();
            } else {
                evaluationPopup.show(mMyActivitySmartview);
            }
        }
    }

    /**
     * The loading dialog opened here is dismissed by onEvaluationAdded or showEvaluationError when
     * the presenter replies.
     */
    private void submitEvaluation(String content, int starLevel, boolean hideName) {
        try {
            PortalLoadingDialog.getInstance().showLoadingWithMessage(mainActivity, getString(R.string.loading));
            presenter.addEvaluation(evaluationType, courseId, content, starLevel, hideName);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }


    }

    /**
     * The dialog is built once and reused; its yes button removes whichever course removeCourseId
     * holds when it is pressed.
     */
    private void showRemoveDialog() {
        if (removeDialog == null && mainActivity != null) {
            removeDialog = new ConfirmDialog(mainActivity, false);
            removeDialog.setMessage(getString(R.string.to_remove_dialogtv));
            removeDialog.setYesButton(getString(R.string.sure), () -> confirmRemove());
            removeDialog.setNoButton(getString(R.string.cancel), () -> cancelRemove());
        }
        if (removeDialog != null) {
            removeDialog.show();
        }
    }

    private void confirmRemove() {
        cancelCourseApply();
        removeDialog.dismiss();
    }

    private void cancelRemove() {
        removeDialog.dismiss();
    }


    /**
     * Runs once, either from initData or from the lesson-report callbacks. It binds the adapter to
     * records and wires the refresh listener to onRefreshData and the load-more listener to
     * onLoadMoreData before calling s().
     */
    private void initRecyclerView() {
        adapter = new MyCourseNewAdapter(mainActivity);
        adapter.setNewData(records);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        mMyActivityList.setLayoutManager(new LinearLayoutManager(mainActivity));
        mMyActivityList.setAdapter(adapter);
        mMyActivitySmartview.V((refreshLayout) -> {
            onRefreshData(refreshLayout);
        });
        mMyActivitySmartview.U((refreshLayout) ->
                onLoadMoreData(refreshLayout));
        mMyActivitySmartview.s();
    }

    /**
     * Every child tap is ignored while suppressItemClick is set. The remove case stores the row's
     * id and type before the ClickFilter check, so the dialog acts on the row tapped last.
     */
    private void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
        if (suppressItemClick) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_center_mycourse_parent:
                if (ClickFilter.isValidClick()) {
                    openCourseDetail(position);
                }
                break;
            case R.id.item_mycourse_new_toevaluate:
                if (ClickFilter.isValidClick()) {
                    handleEvaluateItem(position);
                }

                break;
            case R.id.item_mycourse_new_remove:
                SelectPageByOwnerListBean.DataBean.RecordsBean recordsBean = adapter.getItem(position);
                if (recordsBean != null) {
                    removeCourseId = recordsBean.getId();
                    removeCourseType = recordsBean.getType();
                    if (ClickFilter.isValidClick()) {
                        showRemoveDialog();
                    }
                }
                break;
        }
    }

    private void openCourseDetail(int position) {
        SelectPageByOwnerListBean.DataBean.RecordsBean recordsBean = adapter.getItem(position);
        if (recordsBean != null) {
            String id = recordsBean.getId();
            try {
                // A non-numeric id makes parseInt throw; the error is logged and no detail screen
                // opens.
                int intId = Integer.parseInt(id);
                Logger.log("gotoDetail item.getName()==" + recordsBean.getName() + "   item.getType()==" + recordsBean.getType() + "  intId==" + intId);
                if (mainActivity != null) {
                    startActivity(CourseDetailActivity.newIntent(mainActivity, recordsBean.getName(),
                            1, recordsBean.getType(), intId)
                    );
                }
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }
        }
    }

    /**
     * A position at or past records.size() is ignored. Rows whose evaluation flag is true open the
     * evaluation popup, mapping type "1", "2" and "3" to the microvideo, study plan and MOOC tags,
     * and any other type, null included, to the online-course tag. Other rows open the course
     * video at getLastLessonId. A non-numeric id is logged and nothing opens.
     */
    private void handleEvaluateItem(int position) {
        if (records.size() > position) {
            SelectPageByOwnerListBean.DataBean.RecordsBean recordsBean = records.get(position);
            if (recordsBean != null) {
                if (recordsBean.isEvaluationFlag()) {
                    try {
                        String type = recordsBean.getType();
                        if (TextUtils.equals("1", type)) {
                            evaluationType = "TRAINING_MICROVIDEO";
                        } else if (TextUtils.equals("2", type)) {
                            evaluationType = "TRAINING_STUDYPLAN";
                        } else if (TextUtils.equals("3", type)) {
                            evaluationType = "TRAINING_MOOC";
                        } else {
                            evaluationType = "TRAINING_COURSEONLINE";
                        }
                        String id = recordsBean.getId();
                        courseId = Integer.parseInt(id);
                        showEvaluationPopup();
                    } catch (Exception e) {
                        Logger.log(e.getMessage());
                    }
                } else {
                    MyCoursePresenter presenter = this.presenter;

                    if (presenter != null && mainActivity != null) {
                        Long lessonId = recordsBean.getLastLessonId();
                        courseName = recordsBean.getName();
                        courseType = recordsBean.getType();
                        selectedId = recordsBean.getId();
                        try {
                            startActivity(CourseDetailActivity.newIntentToVideo(mainActivity, courseName,
                                    1, courseType, Integer.parseInt(selectedId), true, lessonId, true));
                        } catch (Exception e) {
                            Logger.log(e.getMessage());
                        }
                    }
                }
            }
        }
    }

    private void onRefreshData(com.scwang.smartrefresh.layout.a.j refreshLayout) {
        if (presenter != null) {
            // Refresh passes true and load-more passes false to reloadList.
            presenter.reloadList(true);
        }
    }

    private void onLoadMoreData(com.scwang.smartrefresh.layout.a.j refreshLayout) {
        if (presenter != null) {
            presenter.reloadList(false);
        }
    }

    /**
     * Clears suppressItemClick, because each reload reaches this method through showCourses or
     * showLoadError, then shows either the list or the empty view depending on whether records has
     * any rows.
     */
    private void updateEmptyView() {
        suppressItemClick = false;
        if (records.size() > 0) {
            mMyActivityList.setVisibility(View.VISIBLE);
            mMyActivityListEmpt.setVisibility(View.GONE);
        } else {
            mMyActivityList.setVisibility(View.GONE);
            mMyActivityListEmpt.setVisibility(View.VISIBLE);
        }
    }

}
