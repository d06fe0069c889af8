/*
 * Hosts the study centre screen: two child pages, courses and MOOC, in a ViewPager tied to a
 * TabLayout, plus a top bar with a category filter and a back button. initData() does its setup
 * once, the first time it runs, and builds the tabs only while the fragment list is empty. Course
 * categories are fetched through CourseListPresenter on the first tap of the filter and then kept,
 * so later taps only open or close the category popup. Choosing a category opens the course list,
 * flagged by whether the course tab is the one showing; of the CourseListView callbacks, only the
 * category success and error callbacks do anything.
 */
package com.galrenex.system.training.ui.main.studyCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.BannerListBean;
import com.cysator.riverchief.framework.bean.CourseDirectoryBean;
import com.cysator.riverchief.framework.bean.SelectDirectoryListBean;
import com.cysator.riverchief.framework.bean.SelectPagerCenterListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.adapter.TabPagerAdapter;
import com.galrenex.system.training.popup.CourseTypePopup;
import com.galrenex.system.training.ui.course.courseList.CourseListActivity;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.main.studyCenter.son.StudyCencerCourseFragment;
import com.galrenex.system.training.ui.main.studyCenter.son.StudyCencerMoocFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 学习中心
 */
public class StudyCenterFrament extends LazyFragment implements CourseListView {

    @BindView(R.id.study_center_main_top_delect)
    ImageView mStudyCenterMainTopDelect;
    @BindView(R.id.study_center_main_top_guider)
    TextView mStudyCenterMainTopGuider;
    @BindView(R.id.study_center_top_back_portal)
    ImageView mStudyCenterTopBackPortal;
    @BindView(R.id.study_center_main_top_search)
    ImageView mStudyCenterMainTopSearch;
    @BindView(R.id.study_center_main_top_type)
    ImageView mStudyCenterMainTopType;
    @BindView(R.id.study_center_main_tablayout)
    TabLayout mStudyCenterMainTablayout;
    @BindView(R.id.study_center_main_viewpager)
    ViewPager mStudyCenterMainViewpager;
    @BindView(R.id.study_center_main_top_parent)
    LinearLayout mStudyCenterMainTopParent;
    @BindView(R.id.study_center_main_top_group2)
    LinearLayout mStudyCenterMainTopGroup2;

    /**
     * Set on the first initData() together with presenter, so a non-null mainActivity also means
     * presenter has been created and attached.
     */
    private MainActivity mainActivity;

    // 课程分类 presenter
    private CourseListPresenter presenter;

    // 筛选弹出
    private CourseTypePopup directoryPopup;

    /**
     * The child pages in tab order: index 0 is the course page and index 1 is the MOOC page.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Categories kept after the first successful fetch; while the list is empty, the next filter
     * tap fetches them again.
     */
    private final List<CourseDirectoryBean.DataBean> courseDirectories = new ArrayList<>();

    public StudyCenterFrament() {
        setFragmentIndex(1);
        setSelectIndex(1);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_study_center;
    }


    /********************************************  重写父类方法 ***********************************************************************************/
    @Override
    protected boolean useEventBus() {
        return false;
    }

    /********************************************  初始化 ****************************************************************************/
    @Override
    protected void initData() {
        super.initData();
        // The null check keeps the presenter and the click listeners from being created again when
        // initData() runs more than once.
        if (mainActivity == null) {
            mainActivity = (MainActivity) getActivity();
            //沉浸式布局
            StatusBarLayout.applyStatusBarHeight(mStudyCenterMainTopGuider, mainActivity);
            presenter = new CourseListPresenter(mainActivity.repository, mainActivity.rxBus);
            presenter.attachView(this);
            //筛选 课程分类点击
            mStudyCenterMainTopType.setOnClickListener(this::onTypeClick);
            //返回 门户首页
            mStudyCenterTopBackPortal.setOnClickListener(this::onBackClick);
        }

        // Tabs are built only while the page list is empty, so running this again does not add
        // duplicate pages.
        if (fragments != null && fragments.size() == 0) {
            // Titles follow the order of fragments, so the course title labels page 0.
            String[] titles = new String[]{getString(R.string.course), getString(R.string.mooc)};
            //创建子fragment
            fragments.add(new StudyCencerCourseFragment());
            fragments.add(new StudyCencerMoocFragment());
            //创建ViewPager适配器
            TabPagerAdapter adapter = new TabPagerAdapter(getActivity(), getChildFragmentManager(), fragments, titles);
            mStudyCenterMainViewpager.setAdapter(adapter);

            //ViewPager与TabLayout绑定
            mStudyCenterMainTablayout.setupWithViewPager(mStudyCenterMainViewpager);
            //默认停留在第一页
            mStudyCenterMainViewpager.setCurrentItem(0);
            // setupWithViewPager does not fire the selection listener for the first tab, and that
            // listener is only added below, so the first tab is made bold by hand.
            TabLayout.Tab tabAt = mStudyCenterMainTablayout.getTabAt(0);
            if (tabAt != null) {
                setTabTextStyle(tabAt, true);
            }
            mStudyCenterMainTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    setTabTextStyle(tab, true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    setTabTextStyle(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }


    /********************************************  其他方法 ****************************************************************************/

    @Override
    public void showBanners(List<BannerListBean.DataBean> banners) {

    }

    @Override
    public void showBannerError(String message) {

    }

    @Override
    public void showMicroError(String message) {

    }

    @Override
    public void showSelectDirectoryError(String message) {
    }

    @Override
    public void showMicroCourseList(boolean isRefresh, List<SelectPagerCenterListBean.DataBean.RecordsBean> datas) {

    }

    @Override
    public void onFinish() {

    }

    // 课程分类获取成功
    @Override
    public void showCourseDirectories(List<CourseDirectoryBean.DataBean> directories) {
        // The check skips updates that arrive before setup has run, and at that point the loading
        // dialog from onDirectoryButtonClick is still showing.
        if (presenter != null && mainActivity != null) {
            // 关闭 loading 框
            PortalLoadingDialog.getInstance().dismissDialog();
            // Clears and refills the list in place rather than assigning a new one, so the list
            // object that was handed to the popup when it was built stays the same.
            courseDirectories.clear();
            courseDirectories.addAll(directories);
            // 显示
            if (courseDirectories.size() > 0) {
                showDirectoryPopup();
            } else {
                // An empty category result does not open the popup; the list stays empty, so the
                // next tap asks for the categories again.
                b_2.d(mainActivity, getString(R.string.course_catalog_empt));
            }
        }
    }

    @Override
    public void showSelectDirectories(List<SelectDirectoryListBean.DataBean> directories) {

    }

    @Override
    public void showCourseList(boolean isRefresh, List<SelectPagerCenterListBean.DataBean.RecordsBean> courses) {

    }

    @Override
    public void showCourseError(String message) {

    }

    @Override
    public void showDirectoryError(String message) {
        // Closes the loading dialog opened for the category request before passing the error
        // message on.
        if (presenter != null) {
            // 关闭 loading 框
            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(mainActivity, message);
        }
    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> eventUpdateTypes) {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> saveTypes) {

    }

    @Override
    public void onDataLoadFailed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaches the presenter so that a category response arriving late is not delivered to
            // a destroyed fragment.
            presenter.detachView();
        }
    }

    /**
     * 1. 筛选按钮点击
     */
    private void onTypeClick(View view) {
        onDirectoryButtonClick();
    }

    /**
     * 2. 跳回门户点击
     */
    private void onBackClick(View view) {
        if (mainActivity != null) {
            // ClickFilter.isValidClick gates the action, so a tap it rejects does nothing.
            if (ClickFilter.isValidClick()) {
                mainActivity.finishOthers();
            }
        }
    }

    /**
     * 3. 分类请求
     */
    private void onDirectoryButtonClick() {
        if (mainActivity != null) {
            // Categories that were already fetched are reused; only an empty list triggers a
            // network request, with a loading dialog that the presenter callbacks close.
            if (courseDirectories.size() > 0) {
                showDirectoryPopup();
            } else {
                // 请求课程分类
                PortalLoadingDialog.getInstance().showLoading(mainActivity);
                presenter.loadCourseDirectory();
            }
        }
    }

    /**
     * 4. 显示或关闭课程分类弹窗
     */
    private void showDirectoryPopup() {
        // The popup is built once from courseDirectories, and later calls only toggle whether it
        // is shown.
        if (directoryPopup == null) {
            directoryPopup = new CourseTypePopup(mainActivity, courseDirectories);
            directoryPopup.setItemSelectListener(this::onDirectorySelected);
            directoryPopup.setOndismissListener(this::onPopupDismissed);
        }
        if (directoryPopup.isShowing()) {
            directoryPopup.dismiss();
        } else {
            // Opening the popup hides the normal top buttons and shows the close icon, and the
            // dismiss listener switches them back.
            directoryPopup.showAsDropDown(mStudyCenterMainTopParent, 0, 0);
            setTopGroupVisible(true);
        }
    }

    /**
     * 5. 课程选择跳转列表
     */
    private void onDirectorySelected(String name, String id) {
        int currentItem = mStudyCenterMainViewpager.getCurrentItem();
        // Passes true as the course flag only when page 0, the course tab, is the one showing, and
        // false on the MOOC tab.
        context2.startActivity(CourseListActivity.createIntentWithCourseFlag(mainActivity, id, name, currentItem == 0));
    }

    /**
     * 6. 弹窗关闭后恢复顶部按钮
     */
    private void onPopupDismissed() {
        setTopGroupVisible(false);
    }

    /*******************************************  其他 *******************************************************************************/

    /**
     * 给tabLayout字体设置样式
     *
     * @param tab
     * @param select
     */
    private void setTabTextStyle(TabLayout.Tab tab, boolean select) {
        if (mainActivity != null) {
            try {
                // Relies on the TabLayout's inner child layout: its first child holds one view per
                // tab, and the text sits at index 1 within each tab view; any cast or index
                // failure is caught and only logged.
                LinearLayout mTabStrip = (LinearLayout) mStudyCenterMainTablayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout) mTabStrip.getChildAt(tab.getPosition());
                TextView tabTextView = (TextView) tabView.getChildAt(1);
                tabTextView.setTextAppearance(mainActivity, select ? R.style.TabLayoutTextStyleBold22Bold : R.style.TabLayoutTextStyle22Normal);
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }
        }
    }

    /**
     * true shows only the close icon for the open popup, and false puts back the normal top button
     * group.
     */
    private void setTopGroupVisible(boolean isDelect) {
        if (isDelect) {
            mStudyCenterMainTopGroup2.setVisibility(View.GONE);
            mStudyCenterMainTopDelect.setVisibility(View.VISIBLE);
        } else {
            mStudyCenterMainTopGroup2.setVisibility(View.VISIBLE);
            mStudyCenterMainTopDelect.setVisibility(View.GONE);
        }
    }

}
