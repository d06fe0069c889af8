/*
 * Shows the user's recently learned courses in a pull-to-refresh list with a keyword filter,
 * loading pages through CourseBrowsePresenter and drawing them with MyStudyCourseAdapter.
 * initViews creates and attaches the presenter before setupSearch and setupList, and the s() call
 * at the end of setupList starts the first load through onRefresh. The presenter answers through
 * onRecordsLoaded or onRecordsError. Both update the shared records list and finish in
 * updateEmptyState, which switches between the list and the empty view. Two bus event codes mark
 * the data stale so onResume reloads it, and finish posts an event of its own before closing.
 */
package com.galrenex.system.training.ui.mystudycourses;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.CouseBrowseRecordsBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.coursedetail.CourseDetailNotJionActivity;
import com.galrenex.system.training.ui.main.my.CourseBrowsePresenter;
import com.galrenex.system.training.ui.main.my.CourseBrowseView;
import com.galrenex.system.training.ui.mystudycourses.search.SearchMyStudyCourseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyStudyCoursesActivity extends BaseActivity implements CourseBrowseView {

    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.native_title_rigth_img)
    ImageView mNativeTitleRigthImg;
    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;

    @BindView(R.id.my_study_course_search_edit)
    ClearEditText mMyStudyCourseSearchEdit;
    @BindView(R.id.my_study_course_search_group)
    LinearLayout mMyStudyCourseSearchGroup;
    @BindView(R.id.my_study_course_list_empt)
    LinearLayout mMyStudyCourseListEmpt;
    @BindView(R.id.my_study_course_list_news_list)
    RecyclerView mMyStudyCourseListNewsList;
    @BindView(R.id.my_study_course_list_smartview)
    SmartRefreshLayout mMyStudyCourseListSmartview;

    private CourseBrowsePresenter presenter;
    private MyStudyCourseAdapter courseAdapter;
    /**
     * The adapter receives this same list instance in setupList, so onRecordsLoaded changes it in
     * place and only needs notifyDataSetChanged.
     */
    private List<CouseBrowseRecordsBean.DataBean.RecordsBean> records = new ArrayList();
    /**
     * Trimmed search text. Refresh and load-more both send it, so the current filter applies to
     * every page.
     */
    private String keyword = "";

    /**
     * Set from bus events, possibly while another screen is on top; onResume consumes it once.
     */
    private boolean needsReload = false;
    /**
     * Set only by the reload in onResume and cleared in updateEmptyState; while it is true, row
     * taps are ignored so a position is not resolved against a list being replaced.
     */
    private boolean refreshing = false;

    @Override
    public void onFinish() {
    }

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        mNativeTitleBarText.setText(getString(R.string.recently_learned));
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        mNativeTitleRigthImg.setVisibility(View.VISIBLE);
        mNativeTitleRigthImg.setImageResource(R.mipmap.icon_bar_search);

        // The guards keep a repeated initViews from replacing the presenter or attaching twice.
        // The presenter must exist before setupList, whose first load calls it.
        if (presenter == null) {
            presenter = new CourseBrowsePresenter(model, rxBus);
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }

        setupSearch();
        setupList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_study_courses;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(EventCenter event) {
        super.handleEvent(event);
        // Either code only raises a flag. The reload waits for onResume, so several events
        // received in the background cause one reload on return.
        if (event.getEventCode() == 20110501 ||
                event.getEventCode() == 22070501) {

            needsReload = true;
        }
    }

    @Override
    public void onRecordsLoaded(boolean requestNextPage, List<CouseBrowseRecordsBean.DataBean.RecordsBean> records) {

        if (presenter != null) {
            if (mMyStudyCourseListSmartview.J()) {
                this.records.clear();
            }

            this.records.addAll(records);
            courseAdapter.notifyDataSetChanged();

            if (mMyStudyCourseListSmartview.J()) {
                mMyStudyCourseListSmartview.A(0, true);

                mMyStudyCourseListSmartview.T(requestNextPage);

            } else {

                mMyStudyCourseListSmartview.w(0, true, requestNextPage);
            }

            updateEmptyState();
        }
    }

    @Override
    public void onRecordsError(String errorMsg) {

        // An error keeps the rows already shown, passes false to the finishing call that matches
        // the J() branch, and still runs updateEmptyState so refreshing is cleared.
        if (presenter != null) {
            if (mMyStudyCourseListSmartview.J()) {
                mMyStudyCourseListSmartview.B(false);
            } else {
                mMyStudyCourseListSmartview.x(false);
            }

            updateEmptyState();
        }
    }

    @Override
    public void onDataLoadFailed() {
    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> classificationList) {

    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updaeTypeList) {

    }

    @OnClick({R.id.native_title_bar_back, R.id.native_title_rigth_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.native_title_bar_back:
                finish();
                break;
            case R.id.native_title_rigth_img:
                // Only the search icon is throttled by ClickFilter; the back icon closes the
                // screen at once.
                if (ClickFilter.isValidClick()) {
                    openActivity(SearchMyStudyCourseActivity.class);
                }
                break;
        }
    }

    @Override
    public void finish() {

        // Posted before super.finish on every path that calls finish(), including the title bar
        // back icon.
        EventBus.getDefault().post(new EventCenter(22041201));

        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Pairs with the attachView in initViews.
            presenter.detachView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (needsReload && mMyStudyCourseListSmartview != null) {

            // The flag is cleared before the reload starts, so one batch of events gives one
            // reload, and row taps stay blocked until the response reaches updateEmptyState.
            needsReload = false;
            refreshing = true;
            mMyStudyCourseListSmartview.s();
        }
    }

    private void setupSearch() {

        mMyStudyCourseSearchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newText = s.toString().trim();

                // Comparing trimmed text means that adding or removing outer spaces does not
                // reload: "math" and "math " match. Every other keystroke reloads at once, with no
                // delay.
                if (!TextUtils.equals(keyword, newText)) {
                    keyword = newText;

                    mMyStudyCourseListSmartview.s();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setupList() {

        courseAdapter = new MyStudyCourseAdapter(this);
        courseAdapter.setNewData(records);
        // Row taps arrive here because ViewHolder registered the row parent as a child-click
        // target.
        courseAdapter.setOnItemChildClickListener((adt, child, position) -> onItemChildClick(adt, child, position));

        mMyStudyCourseListNewsList.setLayoutManager(new LinearLayoutManager(this));
        mMyStudyCourseListNewsList.setAdapter(courseAdapter);

        // The two lambdas send the layout's refresh and load-more callbacks to onRefresh and
        // onLoadMore.
        mMyStudyCourseListSmartview.V(refreshLayout -> onRefresh(refreshLayout));
        mMyStudyCourseListSmartview.U(refreshLayout -> onLoadMore(refreshLayout));

        mMyStudyCourseListSmartview.s();
    }

    private void updateEmptyState() {

        // Every presenter response ends here, which is why the refreshing flag is reset in this
        // method.
        refreshing = false;

        // The empty view appears whenever no rows remain, for example after a keyword that matches
        // nothing.
        if (records.size() > 0) {
            mMyStudyCourseListNewsList.setVisibility(View.VISIBLE);
            mMyStudyCourseListEmpt.setVisibility(View.GONE);
        } else {
            mMyStudyCourseListNewsList.setVisibility(View.GONE);
            mMyStudyCourseListEmpt.setVisibility(View.VISIBLE);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adt, View child, int position) {

        if (!refreshing && ClickFilter.isValidClick()) {

            openCourse(position);
        }
    }

    private void openCourse(int position) {

        // getItem can return null for a position that no longer exists, and in that case nothing
        // opens.
        CouseBrowseRecordsBean.DataBean.RecordsBean item = courseAdapter.getItem(position);

        if (item == null) {
            return;
        }

        String courseId = item.getCourseId();
        String resourceType = item.getType();
        int courseInt;

        try {
            String isStudy = item.getIsStudy();
            // A null or non-numeric course id throws here. The catch below logs it and no screen
            // opens.
            courseInt = Integer.parseInt(courseId);

            if (TextUtils.equals("Y", isStudy)) {

                // 已参与课程
                startActivity(CourseDetailActivity.newIntent(
                        this,
                        item.getName(),
                        1,
                        resourceType,
                        courseInt));

            } else {

                // 没参与课程
                startActivity(CourseDetailNotJionActivity.newIntent(
                        this,
                        item.getName(),
                        false,
                        resourceType,
                        courseInt));
            }

        } catch (Exception e) {
            // Catches both parse failures and any exception thrown while building or starting the
            // intent.
            Logger.error(e.getMessage());
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {

        if (presenter != null) {
            // The third argument is false for load-more and true for refresh; both calls pass the
            // current keyword.
            presenter.loadRecords(keyword, false, false);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {

        if (presenter != null) {
            presenter.loadRecords(keyword, false, true);
        }
    }
}
