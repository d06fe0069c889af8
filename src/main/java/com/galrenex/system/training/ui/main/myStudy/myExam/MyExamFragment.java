/*
 * Shows the user's exams in a pull-to-refresh list. initData builds the list and adapter, then a
 * presenter bound to the main activity's repository and event bus. Refresh and load-more gestures
 * ask the presenter for page one or the next page, and showExams or showError end the gesture and
 * update the empty state. Tapping a row opens the exam or its answer paper in the training web
 * screen. A bus event marks the list stale, and the reload happens on the next resume or when the
 * fragment becomes visible, whichever comes first.
 */
package com.galrenex.system.training.ui.main.myStudy.myExam;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.MyExamListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.web.TrainingWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyExamFragment extends LazyFragment implements MyExamView {
    /**
     * Records shown by the adapter; showExams clears and refills this same list before notifying
     * the adapter, and handleChildClick reads from it by position.
     */
    private final List<MyExamListBean.DataBean.RecordsBean> records = new ArrayList<>();

    @BindView(R.id.my_activity_list_empt)
    LinearLayout mMyActivityListEmpt;
    @BindView(R.id.my_activity_list)
    RecyclerView mMyActivityList;
    @BindView(R.id.my_activity_smartview)
    SmartRefreshLayout mMyActivitySmartview;
    private MyExamPresenter presenter;
    private MyExamAdapter examAdapter;
    private MainActivity mainActivity;
    /**
     * Set by the bus event and consumed by onResume or setUserVisibleHint, whichever runs first,
     * which clears it before reloading.
     */
    private boolean needsRefresh = false;
    /**
     * True while a flag-triggered reload runs; row clicks are ignored until showExams or showError
     * clears it, so a tap cannot land on a row that is about to be replaced.
     */
    private boolean refreshing = false;

    public MyExamFragment() {
        setFragmentIndex(3);
        setSelectIndex(3);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my_activity;
    }

    @Override
    protected void initData() {
        super.initData();
        mainActivity = (MainActivity) getActivity();
        // getActivity is null when the fragment is detached; the cast also requires the host to be
        // MainActivity, otherwise it throws ClassCastException.
        if (mainActivity == null) {
            return;
        }

        initList();

        // The presenter is created only once, so a repeated initData keeps the same presenter and
        // attached view while the list and adapter are rebuilt.
        if (presenter == null) {
            presenter = new MyExamPresenter(mainActivity.model, mainActivity.eventBus);
            presenter.attachView(this);
        }
        mMyActivitySmartview.s();
    }

    private void initList() {
        examAdapter = new MyExamAdapter();
        examAdapter.setNewData(records);
        // ClickFilter drops taps it judges invalid before any row handling.
        examAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickFilter.isValidClick()) handleChildClick(position, view);
        });
        mMyActivityList.setLayoutManager(new LinearLayoutManager(mainActivity));
        mMyActivityList.setAdapter(examAdapter);
        mMyActivitySmartview.V(this::onRefresh);
        mMyActivitySmartview.U(this::onLoadMore);
    }

    /**
     * Pull-down asks for page one; onLoadMore below asks for the following page.
     */
    private void onRefresh(com.scwang.smartrefresh.layout.a.j refreshLayout) {
        if (presenter != null) {
            presenter.loadMyExamList(true);
        }
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.a.j refreshLayout) {
        if (presenter != null) {
            presenter.loadMyExamList(false);
        }
    }

    private void handleChildClick(int position, View view) {
        try {
            int viewId = view.getId();
            if (refreshing) {
                return;
            }
            // A position beyond the current list is ignored, which can happen when the list
            // changed after the tap.
            if (records.size() > position) {
                MyExamListBean.DataBean.RecordsBean exam = records.get(position);
                Integer status = exam.getStatus();
                String examId = exam.getExamId();
                String testPaperId = exam.getAnswerPaperId();
                // Status 5 shows a notice instead of opening anything, whichever view was tapped;
                // a null status throws on unboxing, the catch below logs it and the tap does
                // nothing.
                if (status == 5) {
                    com.maning.mndialoglibrary.b_2.d(mainActivity, getString(R.string.untake_exam));
                    return;
                }
                // The deal button opens the exam by its exam id; an id that does not parse to a
                // positive number opens nothing.
                if (viewId == R.id.item_myexam_dealbt) {
                    int examIdInt = DateUtils.parseInt(examId);
                    if (examIdInt > 0) {
                        Intent examIntent = TrainingWebActivity.startIntent(mainActivity, false,
                                false, true, true, examIdInt, 0, false, false, true);
                        startActivity(examIntent);
                    }
                } else {
                    // Any other clicked view prefers the answer paper: paper id 42 opens the paper
                    // even when an exam id exists, and only when the paper id is not positive does
                    // a positive exam id open the exam.
                    int paperId = DateUtils.parseInt(testPaperId);
                    int examIdInt = DateUtils.parseInt(examId);
                    if (paperId > 0) {
                        Intent testPaperIntent = TrainingWebActivity.startIntent(mainActivity, false, false, true, false, paperId, 0, false, false, true);
                        startActivity(testPaperIntent);
                    } else if (examIdInt > 0) {
                        Intent examIntent = TrainingWebActivity.startIntent(mainActivity, false, false, true, true, examIdInt, 0, false, false, true);
                        startActivity(examIntent);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while reading the record or starting the screen is only logged.
            Logger.log(e.getMessage());
        }
    }

    @Override
    public void showExams(List<MyExamListBean.DataBean.RecordsBean> records, boolean isLast, boolean isList) {
        // isList marks a first page: the old rows are dropped before the new ones are added, so a
        // reload replaces the list while a load-more appends.
        if (isList) {
            this.records.clear();
            mMyActivitySmartview.T(isLast);
        }
        if (mMyActivitySmartview.J()) {
            mMyActivitySmartview.A(0, true);
        } else {
            mMyActivitySmartview.w(0, true, isLast);
        }
        this.records.addAll(records);
        examAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    private void updateEmptyState() {
        if (records.size() > 0) {
            mMyActivityListEmpt.setVisibility(View.GONE);
            mMyActivityList.setVisibility(View.VISIBLE);
        } else {
            mMyActivityListEmpt.setVisibility(View.VISIBLE);
            mMyActivityList.setVisibility(View.GONE);
        }
        // Clearing the flag here means both the success and the error path re-enable row clicks.
        refreshing = false;
    }

    @Override
    public void showError(String message) {
        if (mMyActivitySmartview.J()) {
            mMyActivitySmartview.B(false);
        } else {
            mMyActivitySmartview.x(false);
        }
        // On error the list keeps its previous rows; only the empty view is re-evaluated.
        refreshing = false;
        updateEmptyState();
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

    @Override
    public void onFinish() {

    }

    @Override
    protected void handleEvent(EventCenter event) {
        super.handleEvent(event);
        // Mark the list for reload on the next resume or visibility change
        if (mainActivity != null) {
            int code = event.getEventCode();
            // Only this event code marks the list stale; all other events go no further than the
            // base handler.
            if (22111401 == code) {
                needsRefresh = true;
            }
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view check skips reloads before the views are bound; the flag then stays set so a
        // later resume can retry.
        if (needsRefresh && mMyActivitySmartview != null) {
            needsRefresh = false;
            refreshing = true;
            if (presenter != null) {
                presenter.loadMyExamList(true);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same reload as onResume, for a visibility change while the fragment is already resumed;
        // clearing the flag first stops both paths from reloading for one event.
        if (isVisibleToUser && needsRefresh && mMyActivitySmartview != null) {
            needsRefresh = false;
            refreshing = true;
            if (presenter != null) {
                presenter.loadMyExamList(true);
            }
        }
    }
}
