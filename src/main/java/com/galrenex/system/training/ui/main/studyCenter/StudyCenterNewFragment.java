/*
 * Runs a study-center screen. On its first data load it takes the hosting MainActivity and builds
 * a CourseListPresenter, then asks it for banners, the selected type directory and the full course
 * directory. The presenter answers through the show and error callbacks: selected directory
 * entries become tabs, and the first entry or a tapped tab sets currentTypeId and reloads both the
 * online-course list and the micro-lesson list. A banner tap either opens a course page at once or
 * goes through a CourseDetailPresenter that is built on first use. Its showCourseDetail callback
 * then opens either the joined or the not-joined detail screen. Event-bus messages only set
 * needRefresh; the reload itself waits for onResume or for the fragment to become visible.
 */
package com.galrenex.system.training.ui.main.studyCenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.BannerListBean;
import com.cysator.riverchief.framework.bean.CoureseDetailBean;
import com.cysator.riverchief.framework.bean.CourseDirectoryBean;
import com.cysator.riverchief.framework.bean.SelectDirectoryListBean;
import com.cysator.riverchief.framework.bean.SelectPagerCenterListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.popup.CourseTypePopup;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.course.courseList.CourseListActivity;
import com.galrenex.system.training.ui.coursedetail.CourseDetailNotJionActivity;
import com.galrenex.system.training.ui.editCourseType.EditCourseTypeActivity;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.main.studyCenter.adapter.MicroLessonAdapter;
import com.galrenex.system.training.ui.main.studyCenter.adapter.OnlineCoureAdapter;
import com.galrenex.system.training.ui.main.studyCenter.more.CoureListMoreActivity;
import com.galrenex.system.training.ui.main.studyCenter.banner.BannerImageAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for two presenters: CourseListView callbacks come from presenter, and
 * CourseDetailView callbacks (showCourseDetail, showError) come from bannerPresenter. Most
 * callbacks first check that their presenter is non-null, so they do nothing before initData has
 * created it.
 */
public class StudyCenterNewFragment extends LazyFragment implements CourseListView, CourseDetailView {


    @BindView(R.id.study_center_banner)
    Banner mStudyCenterBanner;
    @BindView(R.id.study_center_new_top_search)
    ImageView mStudyCenterNewTopSearch;
    @BindView(R.id.study_center_new_top_delect)
    ImageView mStudyCenterNewTopDelect;
    @BindView(R.id.study_center_new_top_group2)
    LinearLayout mStudyCenterNewTopGroup2;
    @BindView(R.id.study_center_new_top_parent)
    LinearLayout mStudyCenterTopParent;
    @BindView(R.id.study_center_top_guider)
    TextView mStudyCenterTopGuider;
    @BindView(R.id.study_center_new_search_group)
    LinearLayout mStudyCenterNewSearchGroup;
    @BindView(R.id.study_center_new_barlayout)
    AppBarLayout mStudyCenterNewBarlayout;
    @BindView(R.id.study_center_tablayout)
    TabLayout mStudyCenterTablayout;
    @BindView(R.id.study_center_new_online_course_list)
    RecyclerView mStudyCenterNewOnlineCourseList;
    @BindView(R.id.study_center_new_more_courses)
    TextView mStudyCenterNewMoreCourses;
    @BindView(R.id.study_center_new_micro_list)
    RecyclerView mStudyCenterNewMicroList;
    @BindView(R.id.study_center_new_more_micro)
    TextView mStudyCenterNewMoreMicro;
    @BindView(R.id.study_center_new_online_course_list_empt)
    TextView mStudyCenterNewCourseListEmpt;
    @BindView(R.id.study_center_new_more_micro_parent)
    LinearLayout mStudyCenterNewMoreMicroParent;
    @BindView(R.id.study_center_new_online_course_list_parent)
    LinearLayout mStudyCenterNewOnlineCourseListParent;

    private CourseListPresenter presenter;
    private MainActivity activity;
    private CourseTypePopup catalogPopup;
    private CourseDetailPresenter bannerPresenter;
    /**
     * Comma-joined tab names built in setupTypeTabs, for example "A,B". onActivityResult compares
     * the returned "ids" extra against it to decide whether the directory must be reloaded.
     */
    private String currentTypeIds;
    private List<BannerListBean.DataBean> bannerList = new ArrayList<>();
    private List<SelectDirectoryListBean.DataBean> directoryList = new ArrayList<>();
    /**
     * Stays -1 until the first tab type loads. It is then reused by refreshCourses and passed to
     * CoureListMoreActivity.
     */
    private int currentTypeId = -1;
    /**
     * Set by handleEvent and cleared by refreshCourses, so several events before the next resume
     * or visibility change cause a single reload.
     */
    private boolean needRefresh = false;
    /**
     * Written only by setUserVisibleHint and read by updateBannerState to start or stop the banner
     * autoplay.
     */
    private boolean isVisibleToUser = false;//当前fragment是否可见 // 是否显示在界面中
    /**
     * Together with hasMicroCourses this decides the shared empty view: the view shows only when
     * both lists came back empty.
     */
    private boolean hasOnlineCourses = false;
    private boolean hasMicroCourses = false;

    public StudyCenterNewFragment() {
        setFragmentIndex(1);
        setSelectIndex(1);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * The activity null check makes this body run once per fragment instance, so the presenter,
     * the three initial loads and the offset listener are not duplicated on later calls. The cast
     * means the host must be a MainActivity, because the presenters use its dataManager and
     * disposables.
     */
    @Override
    protected void initData() {
        super.initData();
        if (activity == null) {
            activity = (MainActivity) getActivity();
            StatusBarLayout.applyStatusBarHeight(mStudyCenterTopGuider, activity);
            presenter = new CourseListPresenter(activity.dataManager, activity.disposables);
            presenter.attachView(this);//初始化界面
            // These three requests answer through showBanners, showSelectDirectories and
            // showCourseDirectories. The course lists are not loaded here; they load once
            // showSelectDirectories builds the tabs.
            presenter.loadBanners();

            presenter.loadSelectDirectory();
            presenter.loadCourseDirectory();

            // Fires on each app bar scroll step and shows or hides the top search icon as the
            // search group scrolls out of sight.
            mStudyCenterNewBarlayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
                onAppBarOffsetChanged(appBarLayout, verticalOffset);
            });
        }
    }


    @Override
    protected void handleEvent(EventCenter message) {
        super.handleEvent(message);
        // Before initData has set activity, events are ignored and needRefresh stays false; the
        // first list load comes from the tabs.
        if (activity != null) {
            int code = message.getEventCode();
            // events after which the course lists are reloaded
            if (code == 20110501 || code == 120401) {
                needRefresh = true;
            }
        }
    }

    /**
     * Replaces the banner data in place. The visibility update runs even for an empty result, so
     * the banner hides, while the adapter is only built when there is at least one item.
     */
    @Override
    public void showBanners(List<BannerListBean.DataBean> list) {
        if (presenter != null) {
            bannerList.clear();
            bannerList.addAll(list);
            updateBannerVisibility();
            if (bannerList.size() > 0) {
                setupBanner();
            }
        }
    }

    @Override
    public void showCourseList(boolean hasNextPage, List<SelectPagerCenterListBean.DataBean.RecordsBean> list) {
        if (presenter != null && activity != null) {
            // A null list and an empty list are handled the same way.
            boolean isEmpty = list == null || list.size() <= 0;
            if (!isEmpty) {
                mStudyCenterNewOnlineCourseListParent.setVisibility(View.VISIBLE);
                mStudyCenterNewOnlineCourseList.setVisibility(View.VISIBLE);
                mStudyCenterNewCourseListEmpt.setVisibility(View.GONE);

                // Each call builds a fresh adapter and layout manager, replacing whatever was
                // shown before. The click lambda captures this adapter so that a position maps
                // into this call's data.
                OnlineCoureAdapter coureAdapter = new OnlineCoureAdapter(activity);
                coureAdapter.setNewData(list);
                coureAdapter.setOnItemChildClickListener((adapter, view, position) -> onOnlineItemClick(coureAdapter, adapter, view, position));
                mStudyCenterNewOnlineCourseList.setLayoutManager(new LinearLayoutManager(activity));
                mStudyCenterNewOnlineCourseList.setAdapter(coureAdapter);
                hasOnlineCourses = true;
            } else {
                hasOnlineCourses = false;
                mStudyCenterNewOnlineCourseListParent.setVisibility(View.GONE);
                mStudyCenterNewOnlineCourseList.setVisibility(View.GONE);
            }

            updateEmptyView();
            mStudyCenterNewMoreCourses.setVisibility(hasNextPage ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showMicroCourseList(boolean hasNextPage, List<SelectPagerCenterListBean.DataBean.RecordsBean> list) {
        if (presenter != null && activity != null) {
            boolean isEmpty = list == null || list.size() <= 0;
            if (!isEmpty) {
                mStudyCenterNewMoreMicroParent.setVisibility(View.VISIBLE);
                mStudyCenterNewMicroList.setVisibility(View.VISIBLE);
                mStudyCenterNewCourseListEmpt.setVisibility(View.GONE);

                MicroLessonAdapter coureAdapter = new MicroLessonAdapter(activity);
                coureAdapter.setNewData(list);
                coureAdapter.setOnItemChildClickListener((adapter, view, position) -> onMicroItemClick(coureAdapter, adapter, view, position));
                // Micro lessons scroll horizontally, unlike the vertical online-course list.
                mStudyCenterNewMicroList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                mStudyCenterNewMicroList.setAdapter(coureAdapter);
                hasMicroCourses = true;
            } else {
                mStudyCenterNewMoreMicroParent.setVisibility(View.GONE);
                mStudyCenterNewMicroList.setVisibility(View.GONE);
                hasMicroCourses = false;
            }
            updateEmptyView();
            mStudyCenterNewMoreMicro.setVisibility(hasNextPage ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The popup is created only on the first call; later calls only refill popupItems. Until this
     * runs, catalogPopup is null and showTypePopup shows a message instead of a popup.
     */
    @Override
    public void showCourseDirectories(List<CourseDirectoryBean.DataBean> list) {
        if (presenter != null && activity != null) {
            popupItems.clear();
            popupItems.addAll(list);
            if (catalogPopup == null) {
                catalogPopup = new CourseTypePopup(activity, popupItems);
                catalogPopup.setItemSelectListener((name, id) -> openCourseList(name, id));

                catalogPopup.setOndismissListener(() -> {
                    //消失
                    onPopupDismiss();
                });
            }
        }
    }

    /**
     * Rebuilding the tabs also loads courses for the first directory entry, so this is what starts
     * the course lists.
     */
    @Override
    public void showSelectDirectories(List<SelectDirectoryListBean.DataBean> list) {
        if (presenter != null) {
            directoryList.clear();
            directoryList.addAll(list);
            setupTypeTabs();
        }
    }


    @Override
    public void showSelectDirectoryError(String s) {
        if (presenter != null) {
            Logger.log(s);
        }
    }

    /**
     * Belongs to the banner-detail flow: it dismisses the loading dialog that onBannerClick showed
     * before calling bannerPresenter.
     */
    @Override
    public void showError(String errorMsg) {
        if (bannerPresenter != null && activity != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            Logger.log(errorMsg);
            b_2.d(activity, errorMsg);
        }

    }

    /**
     * bannerList is left as it was, so banners from an earlier success stay visible after a failed
     * reload.
     */
    @Override
    public void showBannerError(String errorMsg) {
        if (presenter != null) {
            Logger.log(errorMsg);
            updateBannerVisibility();
        }

    }

    @Override
    public void showMicroError(String errorMsg) {
        if (presenter != null) {
            Logger.log(errorMsg);
        }
    }

    @Override
    public void showCourseError(String errorMsg) {
        if (presenter != null) {
            Logger.log(errorMsg);
        }
    }

    @Override
    public void showDirectoryError(String errorMsg) {
        if (presenter != null) {
            Logger.log(errorMsg);
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_study_center_new_coordi;
    }


    /**
     * Request code 10 is used by all three startActivityForResult calls in onViewClicked. The
     * directory reloads only when the returned string differs from currentTypeIds;
     * TextUtils.equals counts two nulls as equal. For example, "A,B" against "A,B,C" triggers
     * loadSelectDirectory, which leads to showSelectDirectories and new tabs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == 11 && data != null) {
            String ids = data.getStringExtra("ids");
            if (!TextUtils.equals(ids, currentTypeIds)) {
                presenter.loadSelectDirectory();
            }
            Logger.log("commitEditResult onActivityResult==" + ids);
        }

    }


    /**
     * Detaches this fragment from both presenters and tears down the banner. bannerPresenter
     * exists only if a banner needing a detail request was tapped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }

        if (mStudyCenterBanner != null) {
            mStudyCenterBanner.destroy();
        }
        if (bannerPresenter != null) {
            bannerPresenter.detachView();
        }
    }

    /**
     * Stops the banner autoplay while the fragment is paused. onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mStudyCenterBanner != null) {
            mStudyCenterBanner.stop();
        }
    }

    /**
     * Besides restarting the banner, this applies any reload that handleEvent queued while the
     * screen was in the background.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mStudyCenterBanner != null) {
            mStudyCenterBanner.start();
        }
        if (needRefresh) {
            refreshCourses();
        }

        Logger.log("StudyCenterFramentsetUserVisibleHint   onResume  isVisibleToUser===" + isVisibleToUser);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mStudyCenterBanner != null) {
            mStudyCenterBanner.stop();
        }
    }


    /**
     * Most branches pass through ClickFilter.isValidClick so that rapid repeated taps start only
     * one screen; the type-popup toggle is not filtered. Search opens CourseListActivity with id
     * "0" and the all-types label.
     */
    @OnClick({R.id.study_center_new_top_search, R.id.study_center_new_top_type, R.id.study_center_add, R.id.study_center_new_more_courses, R.id.study_center_new_more_micro, R.id.study_center_new_top_back_portal, R.id.study_center_new_search_group})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.study_center_new_top_search || id == R.id.study_center_new_search_group) {
            //搜索，进入搜索界面
            if (ClickFilter.isValidClick()) {
                if (activity != null) {
                    startActivity(CourseListActivity.createIntent(activity, "0", getString(R.string.all_types)));
                }
            }
        } else if (id == R.id.study_center_new_top_type) {
            showTypePopup();

        } else if (id == R.id.study_center_add) {
            //增加课程
            if (ClickFilter.isValidClick()) {
                if (activity != null) {
                    Intent intent = new Intent(activity, EditCourseTypeActivity.class);
                    startActivityForResult(intent, 10);
                }
            }
        } else if (id == R.id.study_center_new_more_courses) {
            //在线课程
            if (ClickFilter.isValidClick()) {
                if (activity != null) {
                    boolean isOnlineCourse = true;
                    Intent intent = CoureListMoreActivity.createIntent(activity, isOnlineCourse, currentTypeId);
                    startActivityForResult(intent, 10);
                }
            }
        } else if (id == R.id.study_center_new_more_micro) {
            //微课
            if (ClickFilter.isValidClick()) {
                if (activity != null) {
                    boolean isOnlineCourse = false;
                    Intent intent = CoureListMoreActivity.createIntent(activity, isOnlineCourse, currentTypeId);
                    startActivityForResult(intent, 10);
                }
            }
        } else if (id == R.id.study_center_new_top_back_portal) {
            //返回主界面
            if (activity != null) {
                if (ClickFilter.isValidClick()) {
                    activity.finishOthers();
                }
            }
        }
    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded and grows negative as it collapses,
     * so its negation is the scrolled distance. With groupBottom 300, an offset of -120 gives 120
     * < 300 and the top icon hides; an offset of -320 gives 320 >= 300 and it shows.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // 获取mStudyCenterNewSearchGroup的底部坐标
        int groupBottom = mStudyCenterNewSearchGroup.getBottom();

        // 比较底部坐标和AppBarLayout的verticalOffset
        if (verticalOffset * -1 < groupBottom) {
            // mStudyCenterNewSearchGroup的底部在AppBarLayout的verticalOffset之上
            setTopSearchVisible(false);
        } else {
            // mStudyCenterNewSearchGroup的底部在AppBarLayout的verticalOffset之下

            setTopSearchVisible(true);
        }

    }

    /**
     * true is used while the type popup is open and shows mStudyCenterNewTopDelect in place of
     * mStudyCenterNewTopGroup2; false, from the dismiss listener, swaps them back.
     */
    private void setTopGroupVisible(boolean isGroupDelelh) {
        if (isGroupDelelh) {
            mStudyCenterNewTopGroup2.setVisibility(View.GONE);
            mStudyCenterNewTopDelect.setVisibility(View.VISIBLE);
        } else {
            mStudyCenterNewTopGroup2.setVisibility(View.VISIBLE);
            mStudyCenterNewTopDelect.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the current visibility first so that the frequent offset callbacks only call
     * setVisibility when the state actually changes.
     */
    private void setTopSearchVisible(boolean isSearchVisible) {
        int visibility = mStudyCenterNewTopSearch.getVisibility();
        if (isSearchVisible) {
            if (visibility != View.VISIBLE) {
                mStudyCenterNewTopSearch.setVisibility(View.VISIBLE);
            }
        } else {
            if (visibility != View.GONE) {
                mStudyCenterNewTopSearch.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 显示或隐藏课程类型列表。
     */
    private void showTypePopup() {
        if (activity == null) {
            return;
        }
        if (catalogPopup == null) {
            b_2.d(activity, getString(R.string.course_catalog_empt));
        } else {
            // Toggles the popup. Dismissing runs the listener set in showCourseDirectories, which
            // calls onPopupDismiss to restore the top group.
            if (catalogPopup.isShowing()) {
                catalogPopup.dismiss();

            } else {
                catalogPopup.showAsDropDown(mStudyCenterTopParent, 0, 0);
                setTopGroupVisible(true);
            }
        }
    }

    /**
     * 处理列表消失后的逻辑。
     */
    private void onPopupDismiss() {
        setTopGroupVisible(false);
    }


    /**
     * Called from setUserVisibleHint and from setupBanner, so autoplay follows the latest
     * visibility hint even for a banner built later.
     */
    private void updateBannerState() {
        if (isVisibleToUser) {
            if (null != mStudyCenterBanner) {
                mStudyCenterBanner.start();
            }
        } else {
            if (null != mStudyCenterBanner) {
                mStudyCenterBanner.stop();
            }
        }
    }

    /**
     * 课程类型
     */
    private final List<CourseDirectoryBean.DataBean> popupItems = new ArrayList<>();

    /**
     * 课程类型,添加tab名称
     */
    private void addTypeTab(String name) {
        // Each tab uses the custom view from createTabView, and tabs are added in directoryList
        // order, so a tab position equals the index of its entry.
        TabLayout.Tab tab = mStudyCenterTablayout.newTab();
        View tabView = createTabView(name);
        tab.setCustomView(tabView);
        // 添加 Tab 到 TabLayout
        mStudyCenterTablayout.addTab(tab);
    }

    /**
     * 课程类型跳转至已报名课程列表
     */
    private void openCourseList(String name, String id) {
        // Reached when an item is picked in the type popup, which passes that item's name and id.
        context2.startActivity(CourseListActivity.createIntent(activity, id, name));

    }


    /**
     * 绑定课程类型顶部的标签。
     */
    private void bindTabListener() {
        // Maps the selected tab's position back into directoryList. A non-numeric id is logged and
        // no load happens, and positions past the list size are ignored.
        mStudyCenterTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                if (directoryList.size() > index) {
                    SelectDirectoryListBean.DataBean item = directoryList.get(index);
                    if (item != null && presenter != null) {
                        try {
                            loadCoursesByType(Integer.parseInt(item.getId()));
                        } catch (Exception e) {
                            Logger.log(e.getMessage());
                        }

                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * addStatus "1" opens CourseDetailActivity with 1; any other value, including null, opens
     * CourseDetailNotJionActivity with false. Both screens get the id parsed from data.getId() and
     * the type string passed in here.
     */
    @Override
    public void showCourseDetail(CoureseDetailBean coureseDetailBean, String type) {

        if (bannerPresenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            CoureseDetailBean.DataBean data = coureseDetailBean.getData();
            if (data != null && activity != null) {
                String addStatus = data.getAddStatus();//0/未加入  1 已加入
                if (TextUtils.equals("1", addStatus)) {
                    startActivity(CourseDetailActivity.newIntent(activity, data.getCourseName(), 1, type, Integer.parseInt(data.getId())));
                } else {
                    startActivity(CourseDetailNotJionActivity.newIntent(activity, data.getCourseName(), false, type, Integer.parseInt(data.getId())));
                }
            }
        }

    }

    /**
     * This and the following three callbacks are required by the view interfaces and have no work
     * to do on this screen.
     */
    @Override
    public void onDataSaved(List<BusEvent.SaveType> types) {

    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updateTypes) {

    }

    @Override
    public void onDataLoadFailed() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * This can run before initData. The banner null checks and the presenter check inside
     * refreshCourses cover that case, and needRefresh stays set until a later call can act on it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        updateBannerState();
        if (this.isVisibleToUser) {
            if (needRefresh) {
                refreshCourses();
            }

        }
        Logger.log("StudyCenterFramentsetUserVisibleHint   isVisibleToUser==" + isVisibleToUser);
    }

    /**
     * Clears the flag before loading, so an event arriving during the load sets it again for the
     * next resume. If presenter is null the flag is kept.
     */
    private void refreshCourses() {
        if (presenter != null) {
            needRefresh = false;
            Logger.log("20110501 收到了 freshCoureList");

            presenter.loadFilteredCourses(true, true, currentTypeId, null, false, true);
            presenter.loadMicroCourses(true, true, currentTypeId);
        }
    }

    /**
     * 创建 Tab 视图
     */
    private View createTabView(String name) {
        // Inflates tab_course_type and puts the name in its text view. It returns null when
        // context2 is null.
        if (context2 != null) {

            View tabView = View.inflate(context2, R.layout.tab_course_type, null);
            TextView tabTextView = tabView.findViewById(R.id.tab_course_type_tv);
            tabTextView.setText(name);
            return tabView;
        }
        return null;

    }

    /**
     * 根据课程类型加载课程数据。
     */
    private void loadCoursesByType(int typeid) {
        // Stores the type before loading, so later refreshes and the "more" screens use the same
        // type as the tab the user last picked.
        if (presenter != null) {
            currentTypeId = typeid;
            presenter.loadFilteredCourses(true, true, currentTypeId, null, false, true);
            presenter.loadMicroCourses(true, true, currentTypeId);
        }

    }

    /**
     * 打开课程详情。
     */
    private void openCourseDetail(SelectPagerCenterListBean.DataBean.RecordsBean item) {
        // A null item or a non-numeric id opens nothing; a parse failure is logged. addStatus "1"
        // picks the joined detail screen, and any other value picks the not-joined one.
        if (item == null) {
            return;
        }
        String courseId = item.getId();
        try {
            int id = Integer.parseInt(courseId);
            if (TextUtils.equals("1", item.getAddStatus())) {
                startActivity(CourseDetailActivity.newIntent(activity, item.getName(), 1, item.getType(), id));
            } else {
                startActivity(CourseDetailNotJionActivity.newIntent(activity, item.getName(), false, item.getType(), id));
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }


    /**
     * 处理横幅点击事件。
     */
    private void onBannerClick(int index) {
        // activityId is parsed before the branch, so a non-numeric activityId aborts the click
        // even for banners that only need businessId. businessType "2" opens the course page
        // directly. Other types show a loading dialog and request details, which arrive in
        // showCourseDetail or showError.
        if (bannerList.size() > index) {

            try {
                BannerListBean.DataBean item = bannerList.get(index);
                String businessType = item.getBusinessType();
                int activityId = Integer.parseInt(item.getActivityId());
                if (activity != null) {
                    if ("2".equals(businessType)) {
                        startActivity(
                                CourseDetailActivity.newIntent(activity, item.getActivityInfo(), 0, null, activityId)
                        );
                    } else {
                        if (presenter != null) {
                            int businessId = Integer.parseInt(item.getBusinessId());
                            PortalLoadingDialog.getInstance().showLoading(activity);
                            // The detail presenter is created on first use and attached to this
                            // fragment, then kept for later banner taps until onDestroy detaches
                            // it.
                            if (bannerPresenter == null) {
                                bannerPresenter = new CourseDetailPresenter(activity.dataManager, activity.disposables);
                                bannerPresenter.attachView(this);//初始化界面
                            }
                            bannerPresenter.loadCourseDetail(businessId, businessType);
                        }
                    }
                }
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }
        }
    }

    private void setupBanner() {
        if (activity != null) {
            // Runs for each non-empty banner result and builds a new adapter over bannerList. It
            // loops every 2000 ms with indicators spaced 5 dp apart, then syncs autoplay with the
            // current visibility.
            BannerImageAdapter mBannerAdapter = new BannerImageAdapter(activity, bannerList);
            mStudyCenterBanner.setAdapter(mBannerAdapter, true)
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new RectangleIndicator(activity))
                    .setIndicatorSpace(DateUtils.dp2px(5))
                    .setLoopTime(2000)
                    .setIndicatorNormalColorRes(R.color.gray_color_9f)
                    .setIndicatorSelectedColorRes(R.color.white)
                    .setOnBannerListener((data, position) -> onBannerItemClick(data, position));
            updateBannerState();
        }
    }

    private void onBannerItemClick(Object data, int position) {
        // Filters repeated taps, then resolves the banner by position in bannerList.
        if (ClickFilter.isValidClick()) {
            onBannerClick(position);
        }
    }

    /**
     * 显示横幅，如果有横幅数据则显示，否则隐藏。
     */
    private void updateBannerVisibility() {
        // Keeps the banner hidden when no banner data is loaded, either after an empty result or
        // after a failure with nothing loaded before.
        mStudyCenterBanner.setVisibility(bannerList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 在线课程列表中的课程点击事件。
     */
    private void onOnlineItemClick(OnlineCoureAdapter coureAdapter, BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilter.isValidClick()) {
            if (activity != null) {
                // The item comes from the captured OnlineCoureAdapter and not from the generic
                // adapter parameter, so it is typed as a RecordsBean.
                SelectPagerCenterListBean.DataBean.RecordsBean item = coureAdapter.getItem(position);
                openCourseDetail(item);
            }
        }
    }

    /**
     * 微课列表中的课程点击事件。
     */
    private void onMicroItemClick(MicroLessonAdapter adapter1, BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilter.isValidClick()) {
            // Unlike the online-list handler this does not check activity before opening the
            // detail screen.
            SelectPagerCenterListBean.DataBean.RecordsBean item = adapter1.getItem(position);
            openCourseDetail(item);
        }
    }


    /**
     * 更新空视图，如果在线课程和微课均为空，则显示空视图。
     */
    private void updateEmptyView() {
        // For example, an empty online list with a non-empty micro list keeps the empty view
        // hidden; it shows only when both flags are false.
        if (hasMicroCourses || hasOnlineCourses) {
            mStudyCenterNewCourseListEmpt.setVisibility(View.GONE);
        } else {
            mStudyCenterNewCourseListEmpt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 清除课程类型顶部标签。
     */
    private void clearTabs() {
        try {
            // A failure while removing tabs is logged rather than thrown, so the rebuild in
            // setupTypeTabs still goes ahead.
            mStudyCenterTablayout.removeAllTabs();
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * Tabs are added before the tab listener is bound, so the first type is loaded directly inside
     * the loop. For entries {id "3", name "A"} and {id "x", name "B"}, it loads type 3, sets
     * currentTypeIds to "A,B" and never parses "x". An empty directory leaves no tabs, loads
     * nothing, sets currentTypeIds to "" and keeps currentTypeId as it was.
     */
    private void setupTypeTabs() {
        if (activity != null) {
            clearTabs();

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < directoryList.size(); i++) {
                SelectDirectoryListBean.DataBean item = directoryList.get(i);
                String typeId = item.getId();
                String typeName = item.getName();
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(typeName);

                if (i == 0) {
                    try {
                        loadCoursesByType(Integer.parseInt(typeId));
                    } catch (Exception e) {
                        Logger.log(e.getMessage());
                    }
                }
                addTypeTab(typeName);
            }
            currentTypeIds = sb.toString();
            bindTabListener();

        }

    }


}
