/*
 * Drives a study-center page made of a banner carousel, a row of directory tabs, a horizontal
 * micro-lesson list and a vertical online-course list. initData creates a CourseListPresenter once
 * and asks it for directories and banners. showSelectDirectories rebuilds the tabs and loads the
 * first directory, and selecting a tab reloads both lists for that directory. The list callbacks
 * fill the views and set hasMicroLessons and hasOnlineCourses, which together decide the empty
 * text. Banner clicks either open a course screen directly or fetch details through a lazily made
 * CourseDetailPresenter that answers in showCourseDetail. Bus events only set needRefresh, which
 * is consumed the next time the fragment resumes or becomes visible.
 */
package com.galrenex.system.training.ui.main.studyCenter.son;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.course.courseList.CourseListActivity;
import com.galrenex.system.training.ui.coursedetail.CourseDetailNotJionActivity;
import com.galrenex.system.training.ui.editCourseType.EditCourseTypeActivity;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.main.studyCenter.adapter.MicroLessonAdapter;
import com.galrenex.system.training.ui.main.studyCenter.adapter.OnlineCoureAdapter;
import com.galrenex.system.training.ui.main.studyCenter.CourseDetailPresenter;
import com.galrenex.system.training.ui.main.studyCenter.CourseListView;
import com.galrenex.system.training.ui.main.studyCenter.more.CoureListMoreActivity;
import com.galrenex.system.training.ui.main.studyCenter.CourseListPresenter;
import com.galrenex.system.training.ui.main.studyCenter.banner.BannerImageAdapter;
import com.galrenex.system.training.ui.main.studyCenter.CourseDetailView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

public class StudyCencerCourseFragment extends LazyFragment
    implements CourseListView, CourseDetailView {

  /**
   * Assigned once in initData; while it is null, initData does its one-time setup and handleEvent
   * and most callbacks return early.
   */
  private MainActivity mainActivity;

  /**
   * Each presenter callback returns without touching views while this is null.
   */
  private CourseListPresenter studyCenterPresenter;

  /**
   * Stays null until a banner click needs a detail lookup; showError acts only after it exists.
   */
  private CourseDetailPresenter bannerPresenter;

  /**
   * The same list object is handed to BannerImageAdapter in setupBanner, and onBannerClick indexes
   * it by carousel position, so it is refilled in place rather than replaced.
   */
  private List<BannerListBean.DataBean> bannerList = new ArrayList<>();

  /**
   * Set by handleEvent and cleared by refreshCourseList, so any number of events collapse into one
   * reload.
   */
  private boolean needRefresh = false;

  /**
   * Stays -1 until loadCourseList runs; refreshCourseList and the "more" screens send whatever
   * value is here.
   */
  private int selectedDirectoryId = -1;

  @BindView(R.id.course_study_center_add)
  ImageView mCourseStudyCenterAdd;

  @BindView(R.id.course_study_center_banner)
  Banner mCourseStudyCenterBanner;

  @BindView(R.id.course_study_center_coordi)
  CoordinatorLayout mCourseStudyCenterCoordi;

  @BindView(R.id.course_study_center_micro_list)
  RecyclerView mCourseStudyCenterMicroList;

  @BindView(R.id.course_study_center_more_micro_parent)
  LinearLayout mCourseStudyCenterMoreMicroParent;

  @BindView(R.id.course_study_center_more_micro)
  TextView mCourseStudyCenterMoreMicro;

  @BindView(R.id.course_study_center_search_group)
  LinearLayout mCourseStudyCenterSearchGroup;

  @BindView(R.id.course_study_center_online_course_list)
  RecyclerView mCourseStudyCenterOnlineCourseList;

  @BindView(R.id.course_study_center_online_course_list_empt)
  TextView mCourseStudyCenterOnlineCourseListEmpt;

  @BindView(R.id.course_study_center_more_courses)
  TextView mCourseStudyCenterMoreCourses;

  @BindView(R.id.course_study_center_online_course_list_parent)
  LinearLayout mCourseStudyCenterOnlineCourseListParent;

  @BindView(R.id.course_study_center_barlayout)
  AppBarLayout mCourseStudyCenterBarlayout;

  @BindView(R.id.course_study_center_tablayout)
  TabLayout mCourseStudyCenterTablayout;

  @BindView(R.id.course_study_center_viewpager)
  NestedScrollView mCourseStudyCenterViewpager;

  /**
   * Holds the directory names joined with commas by setupTabs; onActivityResult compares the "ids"
   * extra against it.
   */
  private String selectedIds;

  /**
   * Mirrors the last value given to setUserVisibleHint and decides whether updateBannerState
   * starts or stops autoplay.
   */
  private boolean isVisibleToUser = false;

  /**
   * Together with hasMicroLessons, read by updateEmptyView; the empty text shows only while both
   * are false.
   */
  private boolean hasOnlineCourses = false;

  private boolean hasMicroLessons = false;

  public StudyCencerCourseFragment() {
    setFragmentIndex(0);
    setSelectIndex(0);
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_study_center_course;
  }

  /**
   * Tab i corresponds to directoryList.get(i); setupTabs and the tab listener both rely on that
   * order.
   */
  private List<SelectDirectoryListBean.DataBean> directoryList = new ArrayList<>();

  /**
   * The null checks cover calls made before the banner view is bound.
   */
  private void updateBannerState() {
    if (isVisibleToUser) {
      if (mCourseStudyCenterBanner != null) {
        mCourseStudyCenterBanner.start();
      }
    } else {
      if (mCourseStudyCenterBanner != null) {
        mCourseStudyCenterBanner.stop();
      }
    }
  }

  /**
   * createTabView returns null when context2 is null, and in that case the tab is added with a
   * null custom view.
   */
  private void addTab(String name) {
    TabLayout.Tab newTab = mCourseStudyCenterTablayout.newTab();
    View tabView = createTabView(name);
    newTab.setCustomView(tabView);
    mCourseStudyCenterTablayout.addTab(newTab);
  }

  private void setupTabListener() {
    mCourseStudyCenterTablayout.addOnTabSelectedListener(
        new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            // The position is matched to directoryList by index, and the string id is parsed to
            // int; a non-numeric id is logged and the lists stay as they were.
            int position = tab.getPosition();
            if (directoryList.size() > position) {
              SelectDirectoryListBean.DataBean directoryBean = directoryList.get(position);
              if (directoryBean != null && studyCenterPresenter != null) {
                try {
                  loadCourseList(Integer.parseInt(directoryBean.getId()));
                } catch (Exception e) {
                  Logger.log(e.getMessage());
                }
              }
            }
          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {}

          @Override
          public void onTabReselected(TabLayout.Tab tab) {}
        });
  }

  /**
   * Example: micro lessons arrive with three items and courses arrive empty, so hasMicroLessons is
   * true and the text stays hidden.
   */
  private void updateEmptyView() {
    if (hasMicroLessons || hasOnlineCourses) {
      mCourseStudyCenterOnlineCourseListEmpt.setVisibility(View.GONE);
    } else {
      mCourseStudyCenterOnlineCourseListEmpt.setVisibility(View.VISIBLE);
    }
  }

  private void clearTabs() {
    try {
      // Any exception from removing the tabs is logged rather than thrown, so setupTabs still goes
      // on to rebuild them.
      mCourseStudyCenterTablayout.removeAllTabs();
    } catch (Exception e) {
      Logger.log(e.getMessage());
    }
  }

  /**
   * Reloads both lists for the last chosen directory, passing -1 if none has been chosen. It
   * returns before clearing needRefresh when there is no presenter, so the refresh stays pending.
   */
  private void refreshCourseList() {
    if (studyCenterPresenter == null) {
      return;
    }
    needRefresh = false;
    Logger.log("20110501 收到了 freshCoureList");
    // Uses the same arguments as loadCourseList, so a refresh requests exactly what a tab
    // selection would.
    studyCenterPresenter.loadFilteredCourses(
        true, true, selectedDirectoryId, null, false, Boolean.TRUE);
    studyCenterPresenter.loadMicroCourses(true, true, selectedDirectoryId);
  }

  /**
   * context2 is not declared in this class, so it comes from LazyFragment.
   */
  private View createTabView(String name) {
    if (context2 != null) {
      View convertView = View.inflate(context2, R.layout.tab_course_type, null);
      TextView tabTextView = convertView.findViewById(R.id.tab_course_type_tv);
      tabTextView.setText(name);
      return convertView;
    } else {
      return null;
    }
  }

  private void loadCourseList(int directoryId) {
    if (studyCenterPresenter == null) {
      return;
    }
    // Recorded before the requests go out, so refreshCourseList and the "more" buttons use this
    // directory even if the loads fail.
    selectedDirectoryId = directoryId;
    studyCenterPresenter.loadFilteredCourses(
        true, true, directoryId, null, false, Boolean.TRUE);
    studyCenterPresenter.loadMicroCourses(true, true, directoryId);
  }

  /**
   * A null item is ignored. A non-numeric id throws NumberFormatException, which is logged, and no
   * screen opens.
   */
  private void openCourseDetail(SelectPagerCenterListBean.DataBean.RecordsBean item) {
    if (item == null) {
      return;
    }
    String courseId = item.getId();
    try {
      int id = Integer.parseInt(courseId);
      // addStatus "1" opens CourseDetailActivity with the int 1; any other value opens
      // CourseDetailNotJionActivity with false.
      if (TextUtils.equals("1", item.getAddStatus())) {
        startActivity(
            CourseDetailActivity.newIntent(mainActivity, item.getName(), 1, item.getType(), id));
      } else {
        startActivity(
            CourseDetailNotJionActivity.newIntent(
                mainActivity, item.getName(), false, item.getType(), id));
      }
    } catch (Exception e) {
      Logger.log(e.getMessage());
    }
  }

  /**
   * Positions outside bannerList are ignored, and any exception inside is logged.
   */
  private void onBannerClick(int position) {
    if (bannerList.size() > position) {
      try {
        BannerListBean.DataBean bannerBean = bannerList.get(position);
        String type = bannerBean.getBusinessType();
        // activityId is parsed before the type is checked, so a non-numeric value ends the click
        // in the catch for every business type.
        int id = Integer.parseInt(bannerBean.getActivityId());
        if (mainActivity != null) {
          // Type "2" opens CourseDetailActivity directly, using activityInfo as the name and
          // passing the int 0 and a null type. Every other type goes through a detail request.
          if ("2".equals(type)) {
            startActivity(CourseDetailActivity.newIntent(mainActivity, bannerBean.getActivityInfo(), 0, null, id));
            return;
          }
          // 请求课程打开详情页
          if (studyCenterPresenter != null) {
            // Parsed before the loading dialog is shown, so a bad businessId does not leave the
            // dialog on screen.
            int businessId = Integer.parseInt(bannerBean.getBusinessId());
            PortalLoadingDialog.getInstance().showLoading(mainActivity);
            // Created and attached on first use and then reused; its answers arrive in
            // showCourseDetail or showError, which dismiss the dialog.
            if (bannerPresenter == null) {
              bannerPresenter =
                      new CourseDetailPresenter(mainActivity.dataManager, mainActivity.compositeDisposable);
              bannerPresenter.attachView(this);
            }
            bannerPresenter.loadCourseDetail(businessId, type);
            return;
          }
        }
      } catch (Exception e) {
        Logger.log(e.getMessage());
      }
    }
  }

  private void setSearchBarVisible(boolean b) {}

  /**
   * Builds a new adapter around the shared bannerList on each call and ties the banner to this
   * fragment's lifecycle. Pages advance every 2000 ms, with indicators 5 dp apart. It ends with
   * updateBannerState so that autoplay matches the current visibility.
   */
  private void setupBanner() {
    if (mainActivity != null) {
      BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(mainActivity, bannerList);
      mCourseStudyCenterBanner
          .setAdapter(bannerImageAdapter, true)
          .addBannerLifecycleObserver(StudyCencerCourseFragment.this)
          .setIndicator(new RectangleIndicator(mainActivity))
          .setIndicatorSpace(DateUtils.dp2px(5))
          .setLoopTime(2000L)
          .setIndicatorNormalColorRes(R.color.gray_color_9f)
          .setIndicatorSelectedColorRes(R.color.white)
          .setOnBannerListener(
              (data, position) -> {
                onBannerItemClick(data, position);
              });
      updateBannerState();
    }
  }

  /**
   * Detaching the listener before the tabs are removed and re-added stops the tab selected on
   * rebuild from loading a second time. Only the first directory is loaded here, explicitly, and
   * the listener is attached again at the end.
   */
  private void setupTabs() {
    if (mainActivity == null) {
      return;
    }
    mCourseStudyCenterTablayout.clearOnTabSelectedListeners();
    clearTabs();
    // Example: directories named A and B give "A,B".
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < directoryList.size(); i++) {
      SelectDirectoryListBean.DataBean type = directoryList.get(i);
      String id = type.getId();
      String name = type.getName();
      if (builder.length() > 0) {
        builder.append(",");
      }
      builder.append(name);
      if (i == 0) {
        try {
          loadCourseList(Integer.parseInt(id));
        } catch (Exception e) {
          Logger.log(e.getMessage());
        }
      }
      addTab(name);
    }
    selectedIds = builder.toString();
    setupTabListener();
  }

  /**
   * An empty bannerList hides the carousel, for example after showBannerError.
   */
  private void updateBannerVisibility() {
    mCourseStudyCenterBanner.setVisibility(bannerList.size() > 0 ? View.VISIBLE : View.GONE);
  }

  /**
   * The item comes from the adapter the listener was built with, not from the callback's adapter
   * parameter, and opens only when ClickFilter.isValidClick() returns true.
   */
  private void onMicroLessonClick(
      MicroLessonAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
    if (ClickFilter.isValidClick()) {
      SelectPagerCenterListBean.DataBean.RecordsBean item = adapter.getItem(position);
      openCourseDetail(item);
    }
  }

  /**
   * Same as onMicroLessonClick, but it also requires mainActivity before looking up the item.
   */
  private void onOnlineCourseClick(
      OnlineCoureAdapter adapter, BaseQuickAdapter basequickAdapter, View view, int position) {
    if (ClickFilter.isValidClick() && mainActivity != null) {

      SelectPagerCenterListBean.DataBean.RecordsBean item = adapter.getItem(position);
      openCourseDetail(item);
    }
  }

  /**
   * The data argument is ignored; only the position is used, as an index into bannerList.
   */
  private void onBannerItemClick(Object data, int position) {
    if (ClickFilter.isValidClick()) {
      onBannerClick(position);
    }
  }

  private void onAppBarOffset(AppBarLayout appBarLayout, int i) {
    // The offset is zero or negative while the bar collapses, so negating it gives the distance
    // scrolled. Example: offset -120 with the search group's bottom at 150 gives 120 < 150, so
    // false is passed.
    if (i * -1 < mCourseStudyCenterSearchGroup.getBottom()) {
      setSearchBarVisible(false);
    } else {
      setSearchBarVisible(true);
    }
  }

  @Override
  public void showBanners(List<BannerListBean.DataBean> banners) {
    if (studyCenterPresenter == null) {
      return;
    }
    // Cleared and refilled in place so the adapter's reference to the same list keeps seeing the
    // current entries.
    bannerList.clear();
    bannerList.addAll(banners);
    updateBannerVisibility();
    if (bannerList.size() > 0) {
      setupBanner();
    }
  }

  /**
   * An empty or null list hides the micro section. The finished flag decides whether the "more"
   * link shows: true hides it.
   */
  @Override
  public void showMicroCourseList(boolean finished, List<SelectPagerCenterListBean.DataBean.RecordsBean> courses) {
    if (studyCenterPresenter == null || mainActivity == null) {
      return;
    }
    if (null != courses && courses.size() > 0) {
      mCourseStudyCenterMoreMicroParent.setVisibility(View.VISIBLE);
      mCourseStudyCenterMicroList.setVisibility(View.VISIBLE);
      mCourseStudyCenterOnlineCourseListEmpt.setVisibility(View.GONE);

      // A new adapter and layout manager are made on each call, so every result replaces the
      // previous list completely.
      MicroLessonAdapter microLessonAdapter = new MicroLessonAdapter(mainActivity);
      microLessonAdapter.setNewData(courses);

      microLessonAdapter.setOnItemChildClickListener(
          (adapter, view, position) ->
              onMicroLessonClick(microLessonAdapter, adapter, view, position));

      mCourseStudyCenterMicroList.setLayoutManager(new LinearLayoutManager(mainActivity , LinearLayoutManager.HORIZONTAL, false));
      mCourseStudyCenterMicroList.setAdapter(microLessonAdapter);
      hasMicroLessons = true;
    } else {
      mCourseStudyCenterMoreMicroParent.setVisibility(View.GONE);
      mCourseStudyCenterMicroList.setVisibility(View.GONE);
      hasMicroLessons = false;
    }
    updateEmptyView();
    mCourseStudyCenterMoreMicro.setVisibility(finished ? View.GONE : View.VISIBLE);
  }

  /**
   * The cast requires the host activity to be a MainActivity. The presenter shares that activity's
   * dataManager and compositeDisposable. Directories and banners are requested only on this first
   * pass.
   */
  @Override
  protected void initData() {
    super.initData();
    if (mainActivity == null) {
      mainActivity = (MainActivity) getActivity();

      studyCenterPresenter =
          new CourseListPresenter(mainActivity.dataManager, mainActivity.compositeDisposable);
      studyCenterPresenter.attachView(this);
      studyCenterPresenter.loadSelectDirectory();
      studyCenterPresenter.loadBanners();

      mCourseStudyCenterBarlayout.addOnOffsetChangedListener(
          (AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> onAppBarOffset(appBarLayout, i));
    }
  }

  /**
   * Returning true is what lets handleEvent receive bus events.
   */
  @Override
  protected boolean useEventBus() {
    return true;
  }

  @Override
  protected void handleEvent(EventCenter eventCenter) {
    super.handleEvent(eventCenter);
    if (mainActivity == null) {
      return;
    }
    final int code = eventCenter.getEventCode();
    // 收到这些事件后, 下次可见时刷新列表
    if (20110501 == code
        || 120401 == code) {
      // No request starts here; the reload waits for onResume or for setUserVisibleHint(true).
      needRefresh = true;
    }
  }

  @Override
  public void showError(String message) {
    // Errors reported before any banner click has created bannerPresenter are ignored.
    if (bannerPresenter == null || mainActivity == null) {
      return;
    }
    // Closes the loading dialog opened in onBannerClick before the message is passed on.
    PortalLoadingDialog.getInstance().dismissDialog();
    Logger.log(message);
    b_2.d(mainActivity, message);
  }

  @Override
  public void showBannerError(String message) {
    // Recomputing visibility after a failure hides the carousel when bannerList is still empty.
    if (studyCenterPresenter == null) {
      return;
    }
    Logger.log(message);
    updateBannerVisibility();
  }

  @Override
  public void showMicroError(String message) {
    if (studyCenterPresenter == null) {
      return;
    }
    Logger.log(message);
  }

  /**
   * Replaces the directories in place and rebuilds the tabs, which also loads the first
   * directory's courses.
   */
  @Override
  public void showSelectDirectories(List<SelectDirectoryListBean.DataBean> directories) {
    if (studyCenterPresenter == null) {
      return;
    }
    directoryList.clear();
    directoryList.addAll(directories);
    setupTabs();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 10 is used by every startActivityForResult call in onViewClicked, and only
    // result code 11 with non-null data is handled.
    if (requestCode == 10 && resultCode == 11) {
      if (null != data) {
        String ids = data.getStringExtra("ids");

        // The directories are reloaded only when the returned "ids" differ from selectedIds; an
        // equal value changes nothing.
        if (!TextUtils.equals(ids, selectedIds)) {

          studyCenterPresenter.loadSelectDirectory();
        }
        Logger.log("commitEditResult onActivityResult==" + ids);
      }
    }
  }

  @Override
  public void showDirectoryError(String message) {}

  /**
   * Detaches both presenters and destroys the banner, each only if it was created.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (studyCenterPresenter != null) {
      studyCenterPresenter.detachView();
    }
    if (mCourseStudyCenterBanner != null) {
      mCourseStudyCenterBanner.destroy();
    }
    if (bannerPresenter != null) {
      bannerPresenter.detachView();
    }
  }

  @Override
  public void onFinish() {}

  /**
   * Stops autoplay while paused; onResume starts it again.
   */
  @Override
  public void onPause() {
    super.onPause();
    if (mCourseStudyCenterBanner != null) {
      mCourseStudyCenterBanner.stop();
    }
  }

  @Override
  public void onResume() {
    // Autoplay restarts here without consulting isVisibleToUser.
    super.onResume();
    if (mCourseStudyCenterBanner != null) {
      mCourseStudyCenterBanner.start();
    }
    // Runs any refresh that handleEvent deferred.
    if (needRefresh) {
      refreshCourseList();
    }
    Logger.log("StudyCenterFramentsetUserVisibleHint   onResume  isVisibleToUser===" + isVisibleToUser);
  }

  /**
   * Stops autoplay as well when the fragment is no longer visible on screen.
   */
  @Override
  public void onStop() {
    super.onStop();
    if (mCourseStudyCenterBanner != null) {
      mCourseStudyCenterBanner.stop();
    }
  }

  @Override
  public void onDataUpdated(List<BusEvent.UpdateType> updateTypes) {}

  @Override
  public void onDataSaved(List<BusEvent.SaveType> saveTypes) {}

  @Override
  public void onDataLoadFailed() {}

  @OnClick({
    R.id.course_study_center_more_micro,
    R.id.course_study_center_more_courses,
    R.id.course_study_center_add,
    R.id.course_study_center_search_group
  })
  public void onViewClicked(View view) {
    // The "more" buttons open CoureListMoreActivity with false for micro lessons and true for
    // courses, both for selectedDirectoryId. Add opens EditCourseTypeActivity, and the search
    // group opens CourseListActivity with "0" and the all-types label. Every branch requires
    // ClickFilter.isValidClick(), and each one that opens a screen also requires mainActivity.
    switch (view.getId()) {
      case R.id.course_study_center_more_micro:
        if (ClickFilter.isValidClick()) {
          // 更多微课
          if (mainActivity != null) {
            startActivityForResult(
                CoureListMoreActivity.createIntent(mainActivity, false, selectedDirectoryId), 10);
          }
        }
        break;
      case R.id.course_study_center_more_courses:
        if (ClickFilter.isValidClick()) {
          // 更多课程
          if (mainActivity != null) {
            startActivityForResult(
                CoureListMoreActivity.createIntent(mainActivity, true, selectedDirectoryId), 10);
          }
        }
        break;
      case R.id.course_study_center_add:
        // 编辑课程分类
        if (ClickFilter.isValidClick() && mainActivity != null) {
          startActivityForResult(
              new Intent(mainActivity, EditCourseTypeActivity.class), 10);
        }
        break;
      case R.id.course_study_center_search_group:
        if (ClickFilter.isValidClick() && mainActivity != null) {
          startActivity(
              CourseListActivity.createIntent(
                  mainActivity, "0", getString(R.string.all_types)));
        }
        break;
      default:
        break;
    }
  }

  /**
   * Mirrors showMicroCourseList for the vertical online-course list: an empty or null list hides
   * the section, and finished hides the "more" link.
   */
  @Override
  public void showCourseList(
          boolean finished, List<SelectPagerCenterListBean.DataBean.RecordsBean> courses) {
    if (studyCenterPresenter == null || mainActivity == null) {
      return;
    }
    if (courses != null && courses.size() > 0) {
      mCourseStudyCenterOnlineCourseListParent.setVisibility(View.VISIBLE);
      mCourseStudyCenterOnlineCourseList.setVisibility(View.VISIBLE);
      mCourseStudyCenterOnlineCourseListEmpt.setVisibility(View.GONE);

      OnlineCoureAdapter onlineCoureAdpater = new OnlineCoureAdapter(mainActivity);
      onlineCoureAdpater.setNewData(courses);
      onlineCoureAdpater.setOnItemChildClickListener(
          (adpater, child, position) ->
              onOnlineCourseClick(onlineCoureAdpater, adpater, child, position));

      mCourseStudyCenterOnlineCourseList.setLayoutManager(new LinearLayoutManager(mainActivity));
      mCourseStudyCenterOnlineCourseList.setAdapter(onlineCoureAdpater);
      hasOnlineCourses = true;
    } else {
      mCourseStudyCenterOnlineCourseListParent.setVisibility(View.GONE);
      mCourseStudyCenterOnlineCourseList.setVisibility(View.GONE);
      hasOnlineCourses = false;
    }
    updateEmptyView();

    mCourseStudyCenterMoreCourses.setVisibility(finished ? View.GONE : View.VISIBLE);
  }

  @Override
  public void showCourseDirectories(List<CourseDirectoryBean.DataBean> directories) {}

  @Override
  public void showCourseError(String message) {
    if (studyCenterPresenter == null) {
      return;
    }
    Logger.log(message);
  }

  /**
   * Keeps the flag, starts or stops autoplay to match it, and runs a pending refresh only when the
   * fragment becomes visible.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    this.isVisibleToUser = isVisibleToUser;
    updateBannerState();
    if (this.isVisibleToUser && needRefresh) {
      refreshCourseList();
    }
    Logger.log("StudyCenterFramentsetUserVisibleHint   isVisibleToUser==" + isVisibleToUser);
  }

  /**
   * This answers the detail request made from onBannerClick; the type given there is passed on
   * unchanged to the opened screen.
   */
  @Override
  public void showCourseDetail(CoureseDetailBean coureseDetailBean, String type) {
    if (studyCenterPresenter == null) {
      return;
    }
    // Dismissed before the data checks, so the dialog closes even when the response carries no
    // data.
    PortalLoadingDialog.getInstance().dismissDialog();

    CoureseDetailBean.DataBean data = coureseDetailBean.getData();
    if (data == null || mainActivity == null) {
      return;
    }
    // addStatus "1" opens CourseDetailActivity with the int 1; any other value opens
    // CourseDetailNotJionActivity with false. Both use the parsed course id.
    if (TextUtils.equals("1", data.getAddStatus())) {

      startActivity(
          CourseDetailActivity.newIntent(
              mainActivity, data.getCourseName(), 1, type, Integer.parseInt(data.getId())));
    } else {

      startActivity(CourseDetailNotJionActivity.newIntent(mainActivity, data.getCourseName(), false, type,
                      Integer.parseInt(data.getId())));
    }
  }

  @Override
  public void showSelectDirectoryError(String message) {
    // A failed directory request only logs the message, so the tabs keep their previous contents.
    if (studyCenterPresenter == null) {
      return;
    }
    Logger.log(message);
  }
}
