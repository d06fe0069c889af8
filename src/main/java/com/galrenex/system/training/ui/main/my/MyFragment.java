/*
 * Builds the "me" tab, which shows the user profile from AppPreferences, a horizontal list of
 * recently browsed courses, the teacher, and a horizontal certificate list, with links to other
 * screens. Once initData has the host MainActivity, it creates three presenters that share the
 * activity's repository and bus, and attaches this fragment as their view. Each presenter calls
 * back into the matching view method, which fills a list and toggles between the list and its
 * empty label. Certain bus events set needsRefresh, and the next onResume reloads the course list
 * with course clicks suppressed until the reload answers; onDestroy detaches the presenters.
 */
package com.galrenex.system.training.ui.main.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.CouseBrowseRecordsBean;
import com.cysator.riverchief.framework.bean.MyCertificateDetailBean;
import com.cysator.riverchief.framework.bean.MyCertificateListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.ui.certificate.CertificateListView;
import com.galrenex.system.training.ui.certificate.CertificatePresenter;
import com.galrenex.system.training.ui.certificate.MyCertificateActivity;
import com.galrenex.system.training.ui.certificate.PreviwCertificateActivity;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.coursedetail.CourseDetailNotJionActivity;
import com.galrenex.system.training.ui.feedback.FeedBackListActivity;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.mystudycourses.MyStudyCoursesActivity;
import com.galrenex.system.training.ui.settings.SettingActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我
 */

public class MyFragment extends LazyFragment implements MyProfessorView, CertificateListView
        , CourseBrowseView {
    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.myfragment_my_head)
    CircleImageView mMyfragmentMyHead;
    @BindView(R.id.myfragment_my_name)
    TextView mMyfragmentMyName;
    @BindView(R.id.myfragment_my_department)
    TextView mMyfragmentMyDepartment;
    @BindView(R.id.myfragment_my_recently_list)
    RecyclerView mMyfragmentMyRecentlyList;
    @BindView(R.id.myfragment_my_recently_list_empt)
    TextView mMyfragmentMyRecentlyListEmpt;
    @BindView(R.id.myfragment_my_teacher)
    TextView mMyfragmentMyTeacher;
    @BindView(R.id.myfragment_my_certificate)
    TextView mMyfragmentMyCertificate;
    @BindView(R.id.myfragment_my_certificate_more)
    TextView mMyfragmentMyCertificateMore;
    @BindView(R.id.myfragment_my_certificate_list)
    RecyclerView mMyfragmentMyCertificateList;
    @BindView(R.id.myfragment_my_certificate_list_empt)
    TextView mMyfragmentMyCertificateListEmpt;

    private MyProfessorPresenter myPresenter;
    private CertificatePresenter certificatePresenter;
    private CourseBrowsePresenter courseRecordsPresenter;
    /**
     * Host activity, set in initData; several callbacks return early while it is null.
     */
    private MainActivity mainActivity;
    private List<MyCertificateListBean.DataBean.RecordsBean> certificates;
    private MyCertificateAdapter certificateAdapter;
    private MyCourseAdapter courseAdapter;
    /**
     * Backing list handed to courseAdapter by setNewData; it is cleared and refilled in place, so
     * the adapter shows new data after notifyDataSetChanged.
     */
    private List<CouseBrowseRecordsBean.DataBean.RecordsBean> recentCourses = new ArrayList<>();
    /**
     * True while a reload started from onResume is pending; course taps are ignored until
     * updateRecentCourseState clears it.
     */
    private boolean suppressClick = false;
    /**
     * Set by handleEvent for the listed event codes and consumed by onResume.
     */
    private boolean needsRefresh = false;

    public MyFragment() {
        // Both index values kept by the base class are set to 4.
        setFragmentIndex(4);
        setSelectIndex(4);
    }

    /**
     * 获取课程浏览记录
     */
    private void loadCourseRecords() {
        // The presenter is created once and reattached when needed, so a reload from onResume
        // reuses the same instance and its page counter.
        if (courseRecordsPresenter == null) {
            courseRecordsPresenter = new CourseBrowsePresenter(mainActivity.repository, mainActivity.rxBus);
        }
        if (!courseRecordsPresenter.isViewAttached()) {
            courseRecordsPresenter.attachView(this);
        }
        // Loads as a refresh with an empty keyword and the recent-course page size of 6, so only
        // the first page of up to six records is shown.
        courseRecordsPresenter.loadRecords("", true, true);
    }

    /**
     * 打开对应的课程
     */
    private void openCourse(int position) {

        CouseBrowseRecordsBean.DataBean.RecordsBean courseDetailBean = courseAdapter.getItem(position);
        if (courseDetailBean != null) {
            String type = courseDetailBean.getType();
            String courseId = courseDetailBean.getCourseId();
            try {
                // courseId arrives as a string; parseInt throws on a non-numeric value, and the
                // catch then logs it and opens nothing.
                String isStudy = courseDetailBean.getIsStudy();
                int courseIdInt = Integer.parseInt(courseId);
                // isStudy "Y" opens CourseDetailActivity; any other value, including null, opens
                // CourseDetailNotJionActivity.
                if (TextUtils.equals("Y", isStudy)) {
                    startActivity(CourseDetailActivity.newIntent(mainActivity, courseDetailBean.getName(), 1, type, courseIdInt));
                } else {
                    startActivity(CourseDetailNotJionActivity.newIntent(mainActivity, courseDetailBean.getName(), false, type, courseIdInt));
                }
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }
        }
    }

    private void setupRecentCourseList() {
        courseAdapter = new MyCourseAdapter(mainActivity);
        // Child clicks are used because MyCourseAdapter's view holder registers the row parent as
        // a child click target.
        courseAdapter.setOnItemChildClickListener((adapter, view, position) -> onRecentCourseClick(adapter, view, position));
        courseAdapter.setNewData(recentCourses);
        mMyfragmentMyRecentlyList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mMyfragmentMyRecentlyList.setAdapter(courseAdapter);
    }

    private void updateRecentCourseState() {
        // Clears the click suppression set by onResume once the reload has answered, whether with
        // data or with an error.
        suppressClick = false;
        if (recentCourses.size() > 0) {
            mMyfragmentMyRecentlyListEmpt.setVisibility(View.GONE);
            mMyfragmentMyRecentlyList.setVisibility(View.VISIBLE);
        } else {
            mMyfragmentMyRecentlyList.setVisibility(View.GONE);
            mMyfragmentMyRecentlyListEmpt.setVisibility(View.VISIBLE);
        }
    }

    private void showCertificates(int number, List<MyCertificateListBean.DataBean.RecordsBean> records) {
        if (number > 0) {
            // Example: with number 3 the title reads the my_certificate string followed by "（3）";
            // with 0 or less only the string is shown.
            String myCertificate = getString(R.string.my_certificate) + "（" + number + "）";
            mMyfragmentMyCertificate.setText(myCertificate);
        } else {
            mMyfragmentMyCertificate.setText(getString(R.string.my_certificate));
        }

        if (certificates == null) {
            certificates = new ArrayList<>();
        }
        // The list is cleared before the records check, so a null or empty records argument leaves
        // the section showing its empty label.
        certificates.clear();

        if (records != null && records.size() > 0) {
            certificates.addAll(records);

            if (certificateAdapter == null) {
                certificateAdapter = new MyCertificateAdapter(mainActivity);
            }
            // The listener, data and layout manager are set again on every non-empty load, while
            // the same certificates list stays the adapter's data.
            certificateAdapter.setOnItemClickListener((adapter, view, position) -> onCertificateClick(adapter, view, position));
            certificateAdapter.setNewData(certificates);
            mMyfragmentMyCertificateList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            mMyfragmentMyCertificateList.setAdapter(certificateAdapter);

        }
        updateCertificateState();
    }

    private void updateCertificateState() {
        if (certificates == null || certificates.size() <= 0) {
            mMyfragmentMyCertificateList.setVisibility(View.GONE);
            mMyfragmentMyCertificateListEmpt.setVisibility(View.VISIBLE);
        } else {
            mMyfragmentMyCertificateList.setVisibility(View.VISIBLE);
            mMyfragmentMyCertificateListEmpt.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDetail(MyCertificateDetailBean.DataBean dataBean) {

    }

    private void showUserInfo() {
        mMyfragmentMyName.setText(AppPreferences.getInstance().getName());
        if (mainActivity != null) {
            GlideImageLoader glideImageLoader = new GlideImageLoader();
            glideImageLoader.displayImage(mainActivity, AppPreferences.getInstance().getHeadUrl(), mMyfragmentMyHead, TextUtils.equals("FEMALE", AppPreferences.getInstance().getGender()) ? R.mipmap.my_head_female : R.mipmap.my_head_male);
            String deptName = AppPreferences.getInstance().getDeptName();
            String postName = AppPreferences.getInstance().getPostName();
            // The separator is added only when both department and post are non-empty. Example:
            // department "Sales" with an empty post gives "Sales".
            String line = TextUtils.isEmpty(deptName) || TextUtils.isEmpty(postName) ? "" : "  |  ";
            String deptPost = deptName + line + postName;
            mMyfragmentMyDepartment.setText(deptPost);
        }

    }

    /**
     * 点击我的课程
     */
    private void onRecentCourseClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are ignored while a resume-triggered reload is pending; otherwise the tap must pass
        // ClickFilter.isValidClick.
        if (suppressClick) {
            return;
        }
        if (ClickFilter.isValidClick()) {
            if (mainActivity != null) {
                openCourse(position);
            }
        }
    }

    /**
     * 预览点击的证书
     */
    private void onCertificateClick(BaseQuickAdapter adapter, View view, int position) {
        if (mainActivity == null) {
            return;
        }
        if (ClickFilter.isValidClick()) {
            // certificateAdapter is only created when certificates are shown, and this listener is
            // only set on it then.
            MyCertificateListBean.DataBean.RecordsBean recordsBean = certificateAdapter.getItem(position);
            if (recordsBean != null) {
                mainActivity.startActivity(PreviwCertificateActivity.newIntent(mainActivity, recordsBean.getId()));
            }
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onRecordsError(String msg) {
        // Returns if the presenter was never created; otherwise it only logs and restores the
        // section state, leaving the previous items in the list.
        if (courseRecordsPresenter == null) {
            return;
        }
        Logger.log("getCoureBrowseRecords  error==" + msg);
        updateRecentCourseState();
    }

    @Override
    public void showError9(String msg) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showToast(String msg) {
        if (mainActivity == null) {
            return;
        }
        // A toast request from a presenter only re-syncs the certificate section's visibility; no
        // text is shown.
        updateCertificateState();
    }

    @Override
    public void showList(int pages, boolean isFirstPage, List<MyCertificateListBean.DataBean.RecordsBean> records) {
        if (mainActivity != null) {
            // pages is passed through as the number shown in the certificate title.
            showCertificates(pages, records);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, getActivity());
        // The fragment needs MainActivity's repository and rxBus fields to build its presenters,
        // so nothing is set up if there is no activity.
        mainActivity = (MainActivity) getActivity();
        if (mainActivity == null) {
            return;
        }
        //我的课程
        setupRecentCourseList();
        //用户信息
        showUserInfo();
        //我的课程数据
        loadCourseRecords();
        //我的老师
        myPresenter = new MyProfessorPresenter(mainActivity.repository, mainActivity.rxBus);
        myPresenter.attachView(this);
        myPresenter.loadMyProfessor();
        //证书
        certificatePresenter = new CertificatePresenter(mainActivity.repository, mainActivity.rxBus);
        certificatePresenter.attachView(this);
        certificatePresenter.getCertificateList(true, 6, "");
    }

    @Override
    public void onRecordsLoaded(boolean isLastPage, List<CouseBrowseRecordsBean.DataBean.RecordsBean> items) {
        if (courseRecordsPresenter == null) {
            return;
        }
        recentCourses.clear();
        // items is copied into recentCourses, so the adapter keeps the same list object.
        recentCourses.addAll(items);
        courseAdapter.notifyDataSetChanged();
        if (recentCourses.size() > 0) {
            mMyfragmentMyRecentlyListEmpt.setVisibility(View.GONE);
            mMyfragmentMyRecentlyList.setVisibility(View.VISIBLE);
        } else {
            mMyfragmentMyRecentlyList.setVisibility(View.GONE);
            mMyfragmentMyRecentlyListEmpt.setVisibility(View.VISIBLE);
        }
        // Also clears suppressClick; the visibility toggles above repeat the ones this call sets.
        updateRecentCourseState();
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
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(EventCenter event) {
        super.handleEvent(event);
        if (mainActivity == null) {
            return;
        }
        int eventCode = event.getEventCode();
        // Any of these three codes marks the course list for reload on the next resume; other
        // events are ignored here.
        if (eventCode == 22070501 ||
                eventCode == 22041201 ||
                eventCode == 20110501) {
            needsRefresh = true;
        }
    }


    @Override
    public void showProfessor(String professor) {
        setTeacherName(professor);
    }

    public void setTeacherName(String professor) {
        // A null or empty teacher name hides the teacher line.
        if (TextUtils.isEmpty(professor)) {
            mMyfragmentMyTeacher.setVisibility(View.GONE);
        } else {
            mMyfragmentMyTeacher.setVisibility(View.VISIBLE);
            String teacherStr = getString(R.string.my_teacher) + professor;
            mMyfragmentMyTeacher.setText(teacherStr);
        }

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myPresenter != null) {
            myPresenter.detachView();
        }
        if (certificatePresenter != null) {
            certificatePresenter.detachView();
        }
        if (courseRecordsPresenter != null) {
            // CourseBrowsePresenter's detachView also unsubscribes its pending request, so no
            // records callback reaches the destroyed fragment.
            courseRecordsPresenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            // Suppression is set before the load starts and is cleared in the load's callbacks
            // through updateRecentCourseState.
            suppressClick = true;
            loadCourseRecords();
            needsRefresh = false;
        }
    }

    @OnClick({R.id.myfragment_my_more, R.id.myfragment_my_certificate_more, R.id.myfragment_my_setting_group, R.id.myfragment_my_feedback_group})
    public void onViewClicked(View view) {
        // Each target must pass ClickFilter.isValidClick before its screen opens; the certificate
        // "more" link passes false to MyCertificateActivity.newIntent.
        switch (view.getId()) {
            case R.id.myfragment_my_more:
                if (ClickFilter.isValidClick()) {
                    openActivity(MyStudyCoursesActivity.class);
                }
                break;
            case R.id.myfragment_my_certificate_more:
                if (ClickFilter.isValidClick()) {
                    startActivity(MyCertificateActivity.newIntent(mainActivity, false));
                }
                break;
            case R.id.myfragment_my_setting_group:
                if (ClickFilter.isValidClick()) {
                    openActivity(SettingActivity.class);
                }
                break;
            case R.id.myfragment_my_feedback_group:
                if (ClickFilter.isValidClick()) {
                    openActivity(FeedBackListActivity.class);
                }
                break;
            default:
                break;
        }
    }
}
