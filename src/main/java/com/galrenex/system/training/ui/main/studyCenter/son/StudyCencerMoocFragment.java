/*
 * Shows a pull-to-refresh list of courses and opens a course's detail screen when an item is
 * tapped. initData runs its setup once per instance: it builds a CourseListPresenter from
 * MainActivity's dataManager and rxBus, attaches this fragment as its view and sets up the list.
 * The list's refresh and load-more callbacks call loadCourses with true and false. The presenter
 * answers through showCourseList or showCourseError, which update courseRecords, finish the
 * layout's state and switch between the list and the empty view. Two bus event codes only set
 * needReload, and the reload itself waits for onResume or setUserVisibleHint(true).
 */
package com.galrenex.system.training.ui.main.studyCenter.son;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.BannerListBean;
import com.cysator.riverchief.framework.bean.CourseDirectoryBean;
import com.cysator.riverchief.framework.bean.SelectDirectoryListBean;
import com.cysator.riverchief.framework.bean.SelectPagerCenterListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.course.courseList.CourseListActivity;
import com.galrenex.system.training.ui.coursedetail.CourseDetailNotJionActivity;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.main.studyCenter.CourseListPresenter;
import com.galrenex.system.training.ui.main.studyCenter.CourseListView;
import com.galrenex.system.training.ui.main.studyCenter.adapter.OnlineCoureAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;

import java.util.ArrayList;
import java.util.List;

public class StudyCencerMoocFragment extends LazyFragment implements CourseListView {
    @BindView(R.id.mooc_study_center_search_group)
    LinearLayout mMoocStudyCenterSearchGroup;
    @BindView(R.id.mooc_study_center_list_empt)
    LinearLayout mMoocStudyCenterListEmpt;
    @BindView(R.id.mooc_study_center_list)
    RecyclerView mMoocStudyCenterList;
    @BindView(R.id.mooc_study_center_smartview)
    SmartRefreshLayout mMoocStudyCenterSmartview;

    private MainActivity activity;
    private OnlineCoureAdapter adapter;
    /**
     * The one list the adapter is given. showCourseList clears and refills it in place and then
     * notifies the adapter, rather than handing over a new list.
     */
    private final List<SelectPagerCenterListBean.DataBean.RecordsBean> courseRecords = new ArrayList<>();
    private CourseListPresenter presenter;

    /*
     * 刷新开关
     * */
    private boolean needReload = false;

    /**
     * Both indices are fixed at 1 before any lifecycle call.
     */
    public StudyCencerMoocFragment() {
        setFragmentIndex(1);
        setSelectIndex(1);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_study_center_mooc;
    }

    /**
     * The choice of detail screen depends on addStatus. For example, id "42" with status "1" opens
     * CourseDetailActivity with 1 and 42, while the same id with status "0" opens
     * CourseDetailNotJionActivity with false and 42.
     */
    private void showCourseDetail(SelectPagerCenterListBean.DataBean.RecordsBean info) {
        if (info != null) {
            String id = info.getId();
            try {
                // A null or non-numeric id makes parseInt throw NumberFormatException, which the
                // catch below logs, so no screen opens.
                int parseInt = Integer.parseInt(id);
                // TextUtils.equals accepts a null status, which falls to the else branch like any
                // value other than "1".
                if (TextUtils.equals("1", info.getAddStatus())) {
                    startActivity(CourseDetailActivity.newIntent(activity, info.getName(), 1, info.getType(), parseInt));
                } else {//不在我的课程
                    startActivity(CourseDetailNotJionActivity.newIntent(activity, info.getName(), false, info.getType(), parseInt));
                }
            } catch (Exception e) {
                // The catch also covers exceptions thrown while starting either activity; such a
                // failure is only logged.
                Logger.log(e.getMessage());
            }
        }
    }

    private void initList() {
        adapter = new OnlineCoureAdapter(activity);
        adapter.setNewData(courseRecords);
        mMoocStudyCenterList.setLayoutManager(new LinearLayoutManager(activity));
        mMoocStudyCenterList.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field, so onItemChildClick reads the item
        // through this.adapter.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        // The callbacks given to V and U forward to onRefresh and onLoadMore. Those two ignore
        // their argument and differ only in the flag passed to loadCourses.
        mMoocStudyCenterSmartview.V(refreshLayout -> onRefresh(refreshLayout));
        mMoocStudyCenterSmartview.U(refreshLayout -> onLoadMore(refreshLayout));
        mMoocStudyCenterSmartview.s(); // 触发自动刷新
    }

    /**
     * After this runs, exactly one of the empty view and the list is visible. It is called on both
     * success and error, so a failed load with no records still shows the empty view.
     */
    private void refreshEmptyState() {
        if (courseRecords.size() > 0) {
            mMoocStudyCenterListEmpt.setVisibility(View.GONE);
            mMoocStudyCenterList.setVisibility(View.VISIBLE);
        } else {
            mMoocStudyCenterListEmpt.setVisibility(View.VISIBLE);
            mMoocStudyCenterList.setVisibility(View.GONE);
        }
    }


    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // activity is null until initData runs, so taps before that are dropped. A null item is
        // ignored by showCourseDetail.
        if (ClickFilter.isValidClick()) {
            if (activity != null) {
                SelectPagerCenterListBean.DataBean.RecordsBean item = this.adapter.getItem(position);
                showCourseDetail(item);
            }
        }
    }


    private void onRefresh(j refreshLayout) {
        if (presenter != null) {
            // Refresh passes true and load-more passes false. Both do nothing before initData has
            // created the presenter.
            presenter.loadCourses(true);
        }
    }

    private void onLoadMore(j refreshLayout) {
        if (presenter != null) {
            presenter.loadCourses(false);
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // activity doubles as the once-only guard, so a later call to initData does not rebuild
        // the presenter or the list.
        if (activity == null) {
            activity = (MainActivity) getActivity();
            // The host must be MainActivity, because the cast and its dataManager and rxBus fields
            // are used directly.
            presenter = new CourseListPresenter(activity.dataManager, activity.rxBus);
            presenter.attachView(this);
            initList();
        }
    }


    @Override
    public void onFinish() {

    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        // Events that arrive before initData are ignored, since no list exists yet.
        if (activity != null) {
            int eventCode = eventCenter.getEventCode();
            // Either code only sets the flag. The reload is deferred to onResume or
            // setUserVisibleHint(true).
            if (eventCode == 20110501 || eventCode == 120401) {
                needReload = true;
            }
        }
    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> types) {

    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> types) {

    }

    @Override
    public void onDataLoadFailed() {

    }

    @Override
    public void showBanners(List<BannerListBean.DataBean> dataBeans) {

    }

    @Override
    public void showSelectDirectoryError(String presence) {

    }

    @Override
    public void showCourseDirectories(List<CourseDirectoryBean.DataBean> courses) {

    }

    @Override
    public void showMicroCourseList(boolean hasMore, List<SelectPagerCenterListBean.DataBean.RecordsBean> courses) {

    }

    @Override
    public void showCourseList(boolean more, List<SelectPagerCenterListBean.DataBean.RecordsBean> courses) {
        // When J() is true the records are cleared before the new courses are added, so the result
        // replaces the list; otherwise it is appended. For example, 10 shown and 10 returned
        // leaves 10 after the first branch and 20 after the second.
        if (mMoocStudyCenterSmartview.J()) {
            courseRecords.clear();
            mMoocStudyCenterSmartview.B(true);
        } else {
            mMoocStudyCenterSmartview.x(true);
        }
        mMoocStudyCenterSmartview.Q(!more);
        courseRecords.addAll(courses);
        // A full notify is used because the list may have been cleared and refilled in a single
        // step.
        adapter.notifyDataSetChanged();
        refreshEmptyState();
    }

    @Override
    public void showBannerError(String message) {

    }

    @Override
    public void showCourseError(String message) {
        // Records are left untouched on error, so earlier results stay shown. B or x receives
        // false here, where a success passes true.
        if (mMoocStudyCenterSmartview.J()) {
            mMoocStudyCenterSmartview.B(false);
        } else {
            mMoocStudyCenterSmartview.x(false);
        }
        refreshEmptyState();
    }

    @Override
    public void showMicroError(String message) {


    }

    @Override
    public void showDirectoryError(String message) {

    }

    @Override
    public void showSelectDirectories(List<SelectDirectoryListBean.DataBean> dirs) {

    }


    @OnClick({R.id.mooc_study_center_search_group})
    public void onClick() {
        if (ClickFilter.isValidClick()) {
            if (activity != null) {
                // Opens the full course list with the fixed "0" argument, the all_types label and
                // false.
                startActivity(CourseListActivity.createIntentWithCourseFlag(activity, "0", getString(R.string.all_types), false));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only needed when initData created a presenter.
        if (null != presenter) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag before reloading means one flagged event triggers one reload,
        // whichever of onResume and setUserVisibleHint reaches it first.
        if (needReload && mMoocStudyCenterSmartview != null) {
            needReload = false;
            mMoocStudyCenterSmartview.s();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The same deferred reload as in onResume, for when the fragment becomes visible without
        // being resumed again.
        if (isVisibleToUser && needReload) {
            if (mMoocStudyCenterSmartview != null) {
                needReload = false;
                mMoocStudyCenterSmartview.s();
            }
        }
        Logger.log("StudyCencerMoocFragment setUserVisibleHint   isVisibleToUser==" + isVisibleToUser);
    }
}
