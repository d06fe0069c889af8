/*
 * Shows the course tab of the search results screen inside SearchResultsActivity, with sort and
 * category dropdowns above a paged list that can be refreshed. initData builds a
 * SearchCoursePresenter from the host's presenter and data manager, requests the category tree and
 * wires the list. Refresh and load-more both call searchBySpecialFlag with the current keyword,
 * typeId, sortOrder and embedded flag, and results return through onCoursesLoaded or
 * onCoursesError. Event-bus codes and popup selections change that query state and ask the refresh
 * layout to reload. In embedded mode the category filter is hidden, and a tapped course goes back
 * to the host as a feedback source instead of opening a detail screen.
 */
package com.galrenex.system.training.ui.search.searchresult.course;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.CourseDirectoryBean;
import com.cysator.riverchief.framework.bean.SelectDirectoryListBean;
import com.cysator.riverchief.framework.bean.SelectPagerCenterListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.popup.CourseRankPopup;
import com.galrenex.system.training.popup.CourseTypePopup;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.coursedetail.CourseDetailNotJionActivity;
import com.galrenex.system.training.ui.search.searchresult.SearchResultsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 搜索页面之课程列表
 */
public class SearchCourseFragment extends LazyFragment implements SearchCourseView {


    @BindView(R.id.course_list_rank)
    TextView mCourseListRank;
    @BindView(R.id.course_list_type)
    TextView mCourseListType;
    @BindView(R.id.course_list_type_group)
    LinearLayout mCourseListTypeGroup;
    @BindView(R.id.course_list_recycle)
    RecyclerView mCourseListRecycle;
    @BindView(R.id.course_list_recycle_smartview)
    SmartRefreshLayout mCourseListRecycleSmartview;
    @BindView(R.id.course_list_recycle_empt)
    LinearLayout mCourseListRecycleEmpt;
    @BindView(R.id.course_list_recycle_empt_tv)
    TextView mCourseListRecycleEmptTv;

    /**
     * Created only when initData finds the host activity; the view callbacks do nothing while it
     * is still null.
     */
    private SearchCoursePresenter presenter;
    private SearchResultsActivity searchActivity;
    private SearchCourseNewAdapter adapter;
    /**
     * List handed to the adapter in setupList; onCoursesLoaded clears and appends to it before
     * notifying the adapter, and updateEmptyState reads its size.
     */
    private List<SelectPagerCenterListBean.DataBean.RecordsBean> records =new ArrayList<>();
    private int typeId = 0;// 课程分类id最外层传递0
    /**
     * Default sort key; onRankSelected compares popup keys against it and reloads only on a
     * change.
     */
    private String sortOrder ="score";

    /**
     * Set by qualifying bus events and consumed by whichever of onResume or
     * setUserVisibleHint(true) runs first, so each event burst causes a single reload.
     */
    private boolean needRefresh = false;
    /**
     * Set before the reload in onResume and cleared in updateEmptyState, so item taps are ignored
     * until that reload's result or error arrives.
     */
    private boolean loading = false;

    private boolean embedded = false;// 是否仅仅应用于向课程列表中提交反馈信息

    // 显示类型操作弹出的弹框
    private CourseTypePopup typePopup;
    /**
     * Built on the first toggleRankPopup call and reused afterwards.
     */
    private CourseRankPopup rankPopup;

    /**
     * Accumulates every directory list the presenter delivers, and is handed to the type popup
     * when the popup is built.
     */
    private List<CourseDirectoryBean.DataBean> directories = new ArrayList<>();

    /**
     * Default construction places the fragment at index 2 for both the fragment and the selected
     * index.
     */
    public SearchCourseFragment() {
        setFragmentIndex(2);
        setSelectIndex(2);
    }
    private String keyword;
    /**
     * Index, keyword and embedded mode come from the host; keyword and embedded are also written
     * to the saved state so restoreState can bring them back.
     */
    public SearchCourseFragment(int fragmentNumber, String keyword,boolean isShootFile){
        setFragmentIndex(fragmentNumber);
        setSelectIndex(fragmentNumber);
        this.keyword = keyword;
        this.embedded = isShootFile;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_search_course;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        // The cast requires the host to be a SearchResultsActivity; when getActivity returns null
        // nothing below runs and presenter stays null.
        searchActivity = (SearchResultsActivity) getActivity();
        if(searchActivity !=null){
            mCourseListRecycleEmptTv.setText(R.string.no_content_found);
            presenter = new SearchCoursePresenter(searchActivity.presenter,searchActivity.dataManager);
            presenter.attachView(this);
            // The presenter is attached before setupList because setupList ends by starting a
            // reload, which reaches onRefresh and needs the presenter.
            presenter.loadCourseDirectory();
            setupList();
            if (embedded) {
                mCourseListTypeGroup.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        if(searchActivity !=null){
            int code = eventCenter.getEventCode();
            // Either of these two event codes only marks the list as stale; the reload itself
            // waits until the fragment resumes or becomes visible.
            if(code ==120401 ||20110501==code){
                this.needRefresh = true;
            }
        }
    }

    @Override
    public void showCourseDirectories(List<CourseDirectoryBean.DataBean> directories) {
        if(presenter !=null){
            PortalLoadingDialog.getInstance().dismissDialog();
            //课程全部分类目录
            this.directories.addAll(directories);
            if(typePopup ==null){
                typePopup = new CourseTypePopup(searchActivity, this.directories);
                typePopup.setItemSelectListener((s, key) -> onTypeSelected(s,key));
                typePopup.setOndismissListener(() -> resetTypeArrow());
            }
        }
    }

    @Override
    public void showDirectoryError(String msg) {
        if(presenter !=null){
            PortalLoadingDialog.getInstance().dismissDialog();
            com.maning.mndialoglibrary.b_2.d(searchActivity,msg);
        }
    }

    @Override
    public void showSelectDirectories(List<SelectDirectoryListBean.DataBean> directories) {

    }

    @Override
    public void onCoursesLoaded(boolean needClear,List<SelectPagerCenterListBean.DataBean.RecordsBean> records) {
        if(presenter !=null){
            // The result of J() decides whether this page replaces the list or is appended to it,
            // and also which completion calls are made below.
            boolean isRefresh =mCourseListRecycleSmartview.J();
            if(isRefresh){
                this.records.clear();
            }
            this.records.addAll(records);
            adapter.notifyDataSetChanged();
            if(isRefresh){
                // The refresh path and the append path report completion through different calls,
                // and both pass needClear from the presenter.
                mCourseListRecycleSmartview.A(0,true);
                mCourseListRecycleSmartview.T(needClear);
            }else{
                mCourseListRecycleSmartview.w(0,true,needClear);
            }
            updateEmptyState();
        }
    }

    @Override
    public void onCoursesError(String msg) {
        if(presenter !=null){
            // The same J() check picks the failing completion call, and updateEmptyState still
            // runs so the empty view and the loading flag stay in step.
            if(mCourseListRecycleSmartview.J()){
                mCourseListRecycleSmartview.B(false);
            }else{
                mCourseListRecycleSmartview.x(false);
            }
            updateEmptyState();
            Logger.log("getSelectPageCenterError =="+msg);
        }
    }

    @Override
    public void showSelectDirectoryError(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading so that a later setUserVisibleHint(true) does not
        // start a second reload for the same event.
        if (needRefresh && mCourseListRecycleSmartview != null) {
            needRefresh = false;
            // 刷新页面数据，在从其他界面返回时启动
            loading = true;
            mCourseListRecycleSmartview.s();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mKeyWord",keyword);
        outState.putBoolean("embedded",embedded);
    }

    @OnClick({R.id.course_list_rank, R.id.course_list_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 排序
            case R.id.course_list_rank:
                toggleRankPopup();
                break;
            // 显示类型
            case R.id.course_list_type:
                toggleTypePopup();
                break;
        }
    }

    private void toggleTypePopup() {
        // The popup exists only after showCourseDirectories has run; until then a tap passes the
        // course_catalog_empt string to b_2.d instead of opening a dropdown.
        if (this.typePopup == null) {
            com.maning.mndialoglibrary.b_2.d(context2, getString(R.string.course_catalog_empt));
        } else {
            if (typePopup.isShowing()) {
                typePopup.dismiss();
            } else {
                typePopup.showAsDropDown(mCourseListType, 0, 0);
                setArrowState(mCourseListType, true);
            }
        }
    }

    /**
     * 切换排序弹出框
     */
    private void toggleRankPopup() {
        if (this.rankPopup == null) {
            // Built lazily with the host activity; its dismiss listener restores the arrow, so
            // closing it from outside also resets the indicator.
            rankPopup = new CourseRankPopup(searchActivity,true);
            rankPopup.setOnItemClickListener((s, key) -> onRankSelected(s,key));
            rankPopup.setOndismissListener(() -> resetRankArrow());
        }
        if (rankPopup.isShowing()) {
            rankPopup.dismiss();
        } else {
            rankPopup.showAsDropDown(mCourseListRank, 0, 0);
            setArrowState(mCourseListRank, true);
        }
    }

    private void onRankSelected(String label,String key) {
        // Choosing the key that is already active changes neither the label nor the list.
        if (!TextUtils.equals(key,sortOrder)) {
            sortOrder = key;
            mCourseListRank.setText(label);
            if(mCourseListRecycleSmartview !=null){
                mCourseListRecycleSmartview.s();
            }
        }
    }

    private void onTypeSelected(String label, String id) {
        mCourseListType.setText(label);
        try{
            // A non-numeric id throws here and is only logged, so typeId stays the same and no
            // reload happens, although the label has already changed; picking id 12 while typeId
            // is 0 sets typeId to 12 and reloads.
            Integer t =Integer.valueOf(id);
            if(typeId != t.intValue()){
                typeId = t.intValue();
                mCourseListRecycleSmartview.s();
            }
        }catch (Exception e){
            Logger.log(e.getMessage());
        }

    }

    private void resetRankArrow() {
        setArrowState(mCourseListRank, false);
    }

    /**
     * 重置显示类型筛选按钮的排序符号状态
     */
    private void resetTypeArrow() {
        setArrowState(mCourseListType, false);
    }

    /**
     * 设置筛选 view 的向下或向上的三角形指示符的状态
     */
    private void setArrowState(TextView view, boolean up) {
        // Both states are skipped when the host activity was not found, since the colour lookups
        // use it as the context.
        if(searchActivity !=null){
            if (up) {
                Resources resources = getResources();
                // 点击之后显示 向上的状态
                view.setTextColor(ContextCompat.getColor(searchActivity, R.color.blue_3e));
                // Bounds are set because setCompoundDrawables draws using the drawable's existing
                // bounds; without them the arrow would have zero size.
                Drawable drawable = resources.getDrawable(R.mipmap.icon_arrow_type_nor);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                view.setCompoundDrawables(null, null, drawable, null);
            } else {
                Resources resources = getResources();
                // 未点击时显示向下的状态
                view.setTextColor(ContextCompat.getColor(searchActivity, R.color.gray_60));
                Drawable drawable = resources.getDrawable(R.mipmap.icon_arrow_type_gray);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                view.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }


    private void setupList(){
        // The adapter gets the current keyword for highlighting, and only item-child clicks are
        // handled, which route to onItemChildClick.
        adapter = new SearchCourseNewAdapter(searchActivity,keyword);
        adapter.setNewData(records);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        mCourseListRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCourseListRecycle.setAdapter(adapter);

        mCourseListRecycleSmartview.V(refreshlayout -> onRefresh(refreshlayout));
        mCourseListRecycleSmartview.U(refreshlayout -> onLoadMore(refreshlayout));
        // Called after both callbacks are registered; it is the same call that the event, popup
        // and resume paths use to reload.
        mCourseListRecycleSmartview.s();
    }

    private void onRefresh(RefreshLayout refreshlayout){
        if(presenter !=null){
            // true marks a first-page request and false a next-page request; the other arguments
            // carry the current filter state.
            presenter.searchBySpecialFlag(true,keyword,typeId,sortOrder,embedded);
        }
    }

    private void onLoadMore(RefreshLayout refreshlayout){
        if(presenter !=null){
            presenter.searchBySpecialFlag(false,keyword,typeId,sortOrder,embedded);
        }
    }
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position){
        // Taps are dropped while loading is set, so a position cannot be resolved against a list
        // that is about to be replaced.
        if(loading){
            // 正在请求列表数据时不允许
            return;
        }
        if(ClickFilter.isValidClick()){
            openCourse(position);
        }
    }

    private void openCourse(int position){
        SelectPagerCenterListBean.DataBean.RecordsBean bean = adapter.getItem(position);
        if(bean !=null && searchActivity !=null){
            // In embedded mode no detail screen opens; the host receives source type 1 with the
            // course name, id and type.
            if(embedded){
                //跳转到反馈信息提交界面
                searchActivity.selectFeedbackSource("1",bean.getName(),bean.getId(),bean.getType());
            }else{
                String id =bean.getId();
                try{
                    // A non-numeric id throws here and is only logged, so no screen opens for that
                    // course.
                    int courseId = Integer.parseInt(id);
                    // An addStatus of exactly 1 opens CourseDetailActivity with learnProgress 1;
                    // any other value, including null, opens CourseDetailNotJionActivity with
                    // false.
                    if(TextUtils.equals("1",bean.getAddStatus())){
                        //已加入的
                        String courseName = bean.getName();
                        int learnProgress = 1;
                        Intent intent = CourseDetailActivity.newIntent(searchActivity,courseName,learnProgress,bean.getType(),courseId);
                        startActivity(intent);
                    }else{
                        //未加入的
                        Intent intent = CourseDetailNotJionActivity.newIntent(searchActivity,bean.getName(),false,bean.getType(),courseId);
                        startActivity(intent);
                    }
                }catch (Exception e){
                    Logger.log(e.getMessage());
                }
            }
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if(savedInstanceState !=null){
            // The constructor value is used as the default, so a bundle without the key keeps the
            // current mode.
            embedded = savedInstanceState.getBoolean("embedded",embedded);
            String key = savedInstanceState.getString("mKeyWord","");
            // An empty saved keyword leaves the current one alone; a non-empty one is also pushed
            // into an existing adapter and redrawn so the highlights match.
            if(!TextUtils.isEmpty(key)){
                keyword = key;
                if(adapter !=null){
                    adapter.setKeyword(keyword);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void updateEmptyState() {
        // Both the result and the error paths end here, which is what makes item taps work again
        // after a reload.
        loading =false;
        if (records.size() > 0) {
            mCourseListRecycleEmpt.setVisibility(View.GONE);
            mCourseListRecycle.setVisibility(View.VISIBLE);
        } else {
            mCourseListRecycleEmpt.setVisibility(View.VISIBLE);
            mCourseListRecycle.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Consumes needRefresh the same way onResume does, so whichever of the two runs first
            // performs the reload.
            if (needRefresh && mCourseListRecycleSmartview != null) {
                needRefresh = false;
                // 刷新页面数据，在从其他界面返回时启动
                mCourseListRecycleSmartview.s();
            }
        }
    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> types) {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> types) {

    }

    @Override
    public void onDataLoadFailed() {

    }
}
