/*
 * Shows a pull-to-refresh list of courses in the study center, reusing the search-course layout
 * with the rank and type controls hidden. Set-up in initData creates a SearchCoursePresenter from
 * MainActivity's repository and bus, gives the adapter the shared records list and starts the
 * first load. The refresh and load-more listeners both call loadByDirectory. Results come back
 * through onCoursesLoaded or onCoursesError, which update records, call the refresh layout and
 * switch between the list and the empty view.
 */
package com.galrenex.system.training.ui.main.studyCenter.courseSonFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.CourseDirectoryBean;
import com.cysator.riverchief.framework.bean.SelectDirectoryListBean;
import com.cysator.riverchief.framework.bean.SelectPagerCenterListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.Logger;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.search.searchresult.course.SearchCourseAdapter;
import com.galrenex.system.training.ui.search.searchresult.course.SearchCourseView;
import com.galrenex.system.training.ui.search.searchresult.course.SearchCoursePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseSonFragment extends LazyFragment implements SearchCourseView {


    @BindView(R.id.course_list_online_course)
    TextView mCourseListOnlineCourse;
    @BindView(R.id.course_list_rank)
    TextView mCourseListRank;
    @BindView(R.id.course_list_type)
    TextView mCourseListType;
    @BindView(R.id.course_list_recycle_empt)
    LinearLayout mCourseListRecycleEmpt;
    @BindView(R.id.course_list_recycle)
    RecyclerView mCourseListRecycle;
    @BindView(R.id.course_list_recycle_smartview)
    SmartRefreshLayout mCourseListRecycleSmartview;
    private MainActivity mainActivity;
    private SearchCourseAdapter searchAdapter;
    private SearchCoursePresenter listPresenter;
    private int page;
    /**
     * This is the list handed to searchAdapter.setNewData in initList. onCoursesLoaded replaces or
     * extends it, and updateEmptyState reads its size.
     */
    private List<SelectPagerCenterListBean.DataBean.RecordsBean> records = new ArrayList<>();


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        // This layout is shared with the search screen; hideRankAndType hides the controls this
        // tab does not use.
        return R.layout.fragment_search_course;
    }

    @Override
    public void onFinish() {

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
    public void onCoursesLoaded(boolean hasData, List<SelectPagerCenterListBean.DataBean.RecordsBean> courses) {


        // Nothing happens when no presenter exists, which is the case if getActivity() returned
        // null during set-up.
        if (listPresenter != null) {

            // When J() is true, the old records are dropped first, so the new courses replace the
            // list; otherwise they are appended. For example, with 10 rows shown and 10 courses
            // returned, the list ends with 10 rows in the first case and 20 in the second.
            if (mCourseListRecycleSmartview.J()) {
                records.clear();
            }
            records.addAll(courses);
            searchAdapter.notifyDataSetChanged();
            // The same J() check chooses which SmartRefreshLayout call ends this load; both calls
            // pass hasData.
            if (mCourseListRecycleSmartview.J()) {
                mCourseListRecycleSmartview.A(0, true);
                mCourseListRecycleSmartview.T(hasData);
            } else {
                mCourseListRecycleSmartview.w(0, true, hasData);

            }

            updateEmptyState();
        }

    }


    @Override
    public void showSelectDirectories(List<SelectDirectoryListBean.DataBean> data) {

        //不需要处理
    }

    @Override
    public void showCourseDirectories(List<CourseDirectoryBean.DataBean> data) {
        //不需要处理
    }

    @Override
    public void showSelectDirectoryError(String msg) {
        //不需要处理
    }


    @Override
    public void showDirectoryError(String msg) {
        //不需要处理
    }

    @Override
    protected void initData() {
        super.initData();

        // mainActivity is assigned only below, so once set-up has found the activity, later
        // initData calls return here and do not rebuild the list.
        if ( mainActivity != null){
            return;
        }


        Logger.log("CourseSonFragment initWidget    mIndex=="+index);

        hideRankAndType();
        // The cast requires the fragment to sit in MainActivity, whose repository and rxBus feed
        // the presenter.
        mainActivity = (MainActivity) getActivity();
        mCourseListOnlineCourse.setVisibility(View.VISIBLE);
        //创建presenter
        if (mainActivity != null) {
            listPresenter = new SearchCoursePresenter(mainActivity.repository, mainActivity.rxBus);
            listPresenter.attachView(this);
        }
        initList();


    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);

        // Events are ignored until initData has set up the fragment.
        if (mainActivity==null){
            return;
        }

        switch (eventCenter.getEventCode()) {

            case 120401:

                // For this event code, the refresh layout gets the same s() call that initList
                // makes to start the first load.
                if (mCourseListRecycleSmartview != null) {
                    mCourseListRecycleSmartview.s();
                }
                break;

        }
    }

    //隐藏排序和类型
    private void hideRankAndType() {
        mCourseListRank.setVisibility(View.GONE);
        mCourseListType.setVisibility(View.GONE);
    }

    private void initList() {

        searchAdapter = new SearchCourseAdapter(mainActivity);
        searchAdapter.setNewData(records);
        //课程详情点击事件
        searchAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //跳转到课程详情页
            onItemChildClick(adapter, view, position);
        });

        mCourseListRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCourseListRecycle.setAdapter(searchAdapter);

        // Refresh calls the presenter with true as the first argument and load-more calls it with
        // false. When results arrive, J() decides whether records is cleared or appended.
        mCourseListRecycleSmartview.V(refreshLayout -> {
            refreshCourses(refreshLayout);
        });

        mCourseListRecycleSmartview.U(refreshLayout -> {
            loadMoreCourses(refreshLayout);
        });

        //加载数据
        mCourseListRecycleSmartview.s();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        //销毁presenter
        if (listPresenter != null) {
            listPresenter.detachView();
        }

    }

    @Override
    public void onCoursesError(String msg) {


        // On failure, records keeps its previous rows, and the J() check picks the
        // SmartRefreshLayout call, both with false. updateEmptyState then shows the empty view
        // only if no rows had been loaded before.
        if (listPresenter != null) {

            if (mCourseListRecycleSmartview.J()) {
                mCourseListRecycleSmartview.B(false);
            } else {
                mCourseListRecycleSmartview.x(false);
            }
            updateEmptyState();
            Logger.log("getSelectPageCenterError ==" + msg);
        }
    }


    private void updateEmptyState() {

        if (records.size() > 0) {
            mCourseListRecycleEmpt.setVisibility(View.GONE);
            mCourseListRecycle.setVisibility(View.VISIBLE);
        } else {
            mCourseListRecycleEmpt.setVisibility(View.VISIBLE);
            mCourseListRecycle.setVisibility(View.GONE);
        }

    }

    //课程详情点击事件
    private void openCourseDetail(int position) {

        // getItem returns null for a position outside the data, and in that case nothing opens.
        SelectPagerCenterListBean.DataBean.RecordsBean recordsBean = searchAdapter.getItem(position);

        if (recordsBean != null) {

            String id = recordsBean.getId();
            try {
                // The id arrives as a String. A null or non-numeric id such as "abc" throws here,
                // is logged, and no screen opens, while "42" passes 42 to
                // CourseDetailActivity.newIntent.
                int cId = Integer.parseInt(id);

                startActivity(CourseDetailActivity.newIntent(mainActivity, recordsBean.getName(), 1, recordsBean.getType(), cId));
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }

        }
    }


    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        openCourseDetail(position);
    }


    //请求课程列表
    private void refreshCourses(RefreshLayout refreshLayout) {
        if (listPresenter != null) {
            // true marks this as the refresh request; loadMoreCourses sends false with otherwise
            // identical arguments.
            listPresenter.loadByDirectory(true, page, null,false);
        }
    }

    //请求课程列表
    private void loadMoreCourses(RefreshLayout refreshLayout) {
        if (listPresenter != null) {
            listPresenter.loadByDirectory(false, page, null,false);
        }
    }


}
