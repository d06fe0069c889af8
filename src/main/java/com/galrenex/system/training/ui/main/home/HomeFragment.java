/*
 * Drives the home screen: a header with search, scan, message and back actions, today's date
 * labels, and a two-page ViewPager of calendar fragments tied to a TabLayout. initData runs its
 * setup once, when the host MainActivity is first available: it fills the date labels and builds
 * the tabs, then creates a StudyPlanSonPresenter from the activity's repository and bus and
 * attaches this fragment as its view. The presenter answers through the StudyPlanSonView
 * callbacks, which show or hide the message red point and the my-calendar badge. onResume asks it
 * to reload both, and EventBus events either reload the count or refresh the week/month label. The
 * sort and today controls act on whichever calendar page the selected tab points at.
 */
package com.galrenex.system.training.ui.main.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.cysator.riverchief.framework.util.permission.PermissionHelper;
import com.cysator.riverchief.framework.util.view.DragFloatActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ldf.calendar.component.CalendarAttr;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.adapter.TabPagerAdapter;
import com.galrenex.system.training.ui.capture.CaptureTrainingActivity;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.main.home.calenday.HomeCompanyCalendayFragment;
import com.galrenex.system.training.ui.main.home.calenday.HomeDepartCalendayFragment;
import com.galrenex.system.training.ui.main.home.plan.studyPlanSonFragment.StudyPlanSonPresenter;
import com.galrenex.system.training.ui.main.home.plan.studyPlanSonFragment.StudyPlanSonView;
import com.galrenex.system.training.ui.message.MessageCenterActivity;
import com.galrenex.system.training.ui.mycalender.MyCalenderActivity;
import com.galrenex.system.training.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends LazyFragment implements StudyPlanSonView {
    @BindView(R.id.home_top_guider)
    TextView mHomeTopGuider;
    @BindView(R.id.common_search_group)
    LinearLayout mCommonSearchGroup;
    @BindView(R.id.home_top_scan)
    ImageView mHomeTopScan;
    @BindView(R.id.home_top_parent)
    LinearLayout mHomeTopParent;
    @BindView(R.id.home_top_tablayout)
    TabLayout mHomeTopTablayout;
    @BindView(R.id.home_viewpager)
    ViewPager mHomeViewpager;
    @BindView(R.id.home_message_group)
    RelativeLayout mHomeMessageGrup;
    @BindView(R.id.home_message)
    ImageView mHomeMessage;
    @BindView(R.id.home_message_redpoint)
    ImageView mHomeMessageRedpoint;
    @BindView(R.id.home_chose_day)
    TextView mHomeChoseDay;
    @BindView(R.id.home_chose_week)
    TextView mHomeChoseWeek;
    @BindView(R.id.home_chose_ym)
    TextView mHomeChoseYm;
    @BindView(R.id.home_today)
    TextView mHomeToday;
    @BindView(R.id.home_calenday_sort)
    TextView mHomeCalendaySort;
    /**
     * Its click is wired in initData with its own listener, not through onViewClicked.
     */
    @BindView(R.id.home_canlender_pager_mycanlender_parent)
    DragFloatActionButton mHomeCanlendarPagerMycanlenderParent;
    /**
     * Shown or hidden only by onActivityOwnLoaded.
     */
    @BindView(R.id.home_canlender_mycanlender_point)
    TextView mHomeCanlenderMycanlenderPoint;
    private TabPagerAdapter tabAdapter;
    private StudyPlanSonPresenter presenter;
    /**
     * Set once in initData. While it is null the fragment counts as not initialised, and
     * handleEvent, updateTabStyle, requestScanPermission and the back action do nothing.
     */
    private MainActivity activity;
    /**
     * Pages in tab order: index 0 is the company calendar and index 1 the department calendar.
     * getCurrentCalendarFragment and setUserVisibleHint rely on the index matching the tab
     * position.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public HomeFragment() {
        setFragmentIndex(0);
        setSelectIndex(0);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onFinish() {

    }

    /**
     * setting, whether to use EventBus
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * event handling method
     */
    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        // Events that arrive before initData are dropped, since neither presenter nor tabs exist
        // yet. The first group of codes reloads the unread count, whose result arrives in
        // onContentCountLoaded. The second group only re-reads the current page's calendar type to
        // refresh the sort label.
        if (activity == null) return;
        int what = eventCenter.getEventCode();
        switch (what) {
            case 20110901:
            case 20110902:
            case 20110903:
            case 20110904:
                if (presenter != null) {
                    presenter.loadContentCount();
                }
                break;
            case 22090601:
            case 22090602:
                updateCalendarSortLabel();
                break;
            default:
                break;
        }
    }

    @Override
    public void onContentCountFailed(String message) {
        // The presenter check filters callbacks that arrive before initData created it. Failures
        // are only logged, so the red point and badge keep their last state.
        if (presenter == null) return;
        Logger.log(message);
    }

    @Override
    public void onActivityOwnFailed(String string) {
        if (presenter == null) return;
        Logger.log(string);
    }

    /**
     * Required by StudyPlanSonView. This screen ignores update, save and load-failure notices.
     */
    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> types) {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> types) {

    }

    @Override
    public void onDataLoadFailed() {

    }

    /**
     * Rebuilds the page list so it always holds exactly two pages, in the same order as the titles
     * passed to the adapter.
     */
    private void setupTabs() {
        fragments.clear();
        fragments.add(new HomeCompanyCalendayFragment());
        fragments.add(new HomeDepartCalendayFragment());
        String[] tabTitles = new String[]{
                getString(R.string.corporate_training),
                getString(R.string.department_sharing)
        };
        tabAdapter = new TabPagerAdapter(getActivity(), getChildFragmentManager(), fragments, tabTitles);
        mHomeViewpager.setAdapter(tabAdapter);
        // setupWithViewPager recreates the tabs from the adapter's titles, so custom views must be
        // set after this call or they would be replaced.
        mHomeTopTablayout.setupWithViewPager(mHomeViewpager);
        mHomeViewpager.setCurrentItem(0);
        // The selection listener is added only after this loop, so the tab that is already
        // selected gets its bold style here rather than through onTabSelected.
        for (int i = 0; i < mHomeTopTablayout.getTabCount(); i++) {
            TabLayout.Tab tab = mHomeTopTablayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(tabAdapter.createTabView(i, false));
                if (tab.isSelected()) {
                    updateTabStyle(true, tab);
                }
            }
        }
        mHomeTopTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(true, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(false, tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * A selected title turns dark and bold, an unselected one gray and normal. The colours need
     * activity as context, so styling is skipped before initData. The sort label is refreshed in
     * every case, because a selection change means a different calendar page.
     */
    private void updateTabStyle(boolean selected, TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        if (tabView != null && activity != null) {
            TextView tvTitle = tabView.findViewById(R.id.tab_home_tv);
            if (selected) {
                tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.training_dark_tv));
                tvTitle.setTextAppearance(activity, R.style.TabLayoutTextStyleBold);
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.gray_60));
                tvTitle.setTextAppearance(activity, R.style.TabLayoutTextStyle);
            }
        }
        updateCalendarSortLabel();
    }

    /**
     * The label names the mode a click would switch to. A page in MONTH mode shows the week
     * option, and any other type shows the month option, mirroring the toggle in onViewClicked. If
     * there is no current page, or any exception occurs, the label is left unchanged and the
     * exception is logged.
     */
    private void updateCalendarSortLabel() {
        try {
            HomeCompanyCalendayFragment current = getCurrentCalendarFragment();
            if (current != null) {
                CalendarAttr.CalendarType type = current.getCalendarType();
                if (type == CalendarAttr.CalendarType.MONTH) {
                    mHomeCalendaySort.setText(getString(R.string.calender_query_mode_week));
                } else {
                    mHomeCalendaySort.setText(getString(R.string.calender_query_mode_month));
                }
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    @Override
    public void onActivityOwnLoaded(boolean visible) {
        if (presenter == null) return;
        // The badge is visible only when the presenter reports true, and gone otherwise.
        mHomeCanlenderMycanlenderPoint.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onContentCountLoaded(int count) {
        if (presenter == null) return;
        // Any count above zero shows the red point, for example 3. A count of 0 or below hides it.
        mHomeMessageRedpoint.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        // Once activity is set, later calls return here, so tabs, tab listener and presenter are
        // never built twice.
        if (activity != null) return;
        activity = (MainActivity) getActivity();
        // getActivity() is null while detached. activity then stays null, so a later initData can
        // retry the whole setup.
        if (activity == null) return;
        StatusBarLayout.applyStatusBarHeight(mHomeTopGuider, activity);
        mHomeCanlendarPagerMycanlenderParent.setOnClickListener(() -> {
            openMyCalendar();
        });
        updateDateLabels();
        setupTabs();
        // The presenter is created last. Until this point the callbacks, refreshPresenter and the
        // count-reload events all find it null and do nothing.
        presenter = new StudyPlanSonPresenter(activity.mRepository, activity.mRxBus);
        presenter.attachView(this);
    }

    private void openMyCalendar() {
        if (ClickFilter.isValidClick()) {
            openActivity(MyCalenderActivity.class);
        }
    }

    /**
     * type is the localized name from R.string.week or R.string.month and is passed unchanged to
     * the current page.
     */
    private void switchCalendarMode(String type) {
        HomeCompanyCalendayFragment current = getCurrentCalendarFragment();
        if (current != null) {
            current.switchCalendarMode(type);
        }
    }

    /**
     * Camera permission is requested before the scan screen opens, and the boolean result goes to
     * onScanPermissionResult.
     */
    private void requestScanPermission() {
        if (activity == null) return;
        PermissionHelper.requestCameraPermissions(activity, false, result -> {
            onScanPermissionResult(result);
        });
    }

    /**
     * Uses the TabLayout's selection rather than the ViewPager item. It returns null for -1
     * (nothing selected) or a position past the page list, so every caller skips its action.
     */
    private HomeCompanyCalendayFragment getCurrentCalendarFragment() {
        int current = mHomeTopTablayout.getSelectedTabPosition();
        if (current < 0 || current >= fragments.size()) {
            return null;
        }
        return (HomeCompanyCalendayFragment) fragments.get(current);
    }

    /**
     * Runs from onResume, so both badges are reloaded each time the screen returns. Results come
     * back through onActivityOwnLoaded and onContentCountLoaded.
     */
    private void refreshPresenter() {
        if (presenter != null) {
            presenter.loadActivityOwn();
            presenter.loadContentCount();
        }
    }


    /**
     * when quit, detachView
     */
    @Override
    public void onDestroy() {
        // Detaches the presenter so this fragment is no longer its attached view once destroyed.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPresenter();
    }

    private void onScanPermissionResult(boolean result) {
        // A denied permission does nothing. When granted, the capture screen starts for a result
        // with request code 1.
        if (!result) return;
        Intent intent = new Intent(activity, CaptureTrainingActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Every action first passes ClickFilter.isValidClick, so rapid repeat taps are dropped.
     * home_top_guider is bound here but has no case, so it falls to default and does nothing.
     */
    @OnClick({R.id.home_top_guider, R.id.common_search_group, R.id.home_top_scan, R.id.home_new_top_back_partal, R.id.home_message_group, R.id.home_today, R.id.home_calenday_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_search_group:
                if (ClickFilter.isValidClick()) {
                    openActivity(SearchActivity.class);
                }
                break;
            case R.id.home_top_scan:
                if (ClickFilter.isValidClick()) {
                    requestScanPermission();
                }
                break;
            // The back action needs the host MainActivity and asks it to finishOthers.
            case R.id.home_new_top_back_partal:
                if (activity != null) {
                    if (ClickFilter.isValidClick()) {
                        activity.finishOthers();
                    }
                }
                break;
            case R.id.home_message_group:
                if (ClickFilter.isValidClick()) {
                    openActivity(MessageCenterActivity.class);
                }
                break;
            case R.id.home_today:
                if (ClickFilter.isValidClick()) {
                    backToToday();
                }
                break;
            // Toggles the current page: MONTH switches to week, and any other type switches to
            // month. This branch does not update the sort label itself.
            case R.id.home_calenday_sort:
                if (ClickFilter.isValidClick()) {
                    HomeCompanyCalendayFragment current = getCurrentCalendarFragment();
                    if (current != null) {
                        CalendarAttr.CalendarType type = current.getCalendarType();
                        if (type == CalendarAttr.CalendarType.MONTH) {
                            switchCalendarMode(getString(R.string.week));
                        } else {
                            switchCalendarMode(getString(R.string.month));
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void backToToday() {
        HomeCompanyCalendayFragment current = getCurrentCalendarFragment();
        if (current != null) {
            current.gotoToday();
        }
    }

    /**
     * Reads the date piece by piece from the current time. A day with a leading zero loses it, so
     * "07" becomes "7", while "17" is kept because it does not start with 0. Year and month are
     * joined with a dot in the form yyyy.MM, and the month keeps its leading zero. Any exception
     * is logged and leaves the labels as they were.
     */
    private void updateDateLabels() {
        try {
            String year = DateUtils.getCurrentTime("yyyy");
            String month = DateUtils.getCurrentTime("MM");
            String day = DateUtils.getCurrentTime("dd");
            String week = DateUtils.getCurrentTime("E");
            if (day.startsWith("0")) {
                day = day.replaceAll("0", "");
            }
            mHomeChoseDay.setText(day);
            mHomeChoseWeek.setText(week);
            String ym = year + "." + month;
            mHomeChoseYm.setText(ym);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the views are bound, while mHomeViewpager is still null, so it
        // returns early then.
        if (fragments == null || mHomeViewpager == null) return;
        int currentFragmentIndex = mHomeViewpager.getCurrentItem();
        // Only the page at the ViewPager's current item receives the parent's visibility; every
        // other page is told it is hidden. With the parent shown and item 1 current, page 1 gets
        // true and page 0 gets false.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == currentFragmentIndex) {
                fragment.setUserVisibleHint(isVisibleToUser);
            } else {
                fragment.setUserVisibleHint(false);
            }
        }
    }
}
