/*
 * Shows a home screen that pairs a paged calendar with a list of activities for the chosen day.
 * initData sets it up once: initDate fills today's date strings and the month bounds, initCalendar
 * builds the pager adapter and asks for week view, and then two presenters are attached and asked
 * for the month's activities and the selected day's activities. Presenter callbacks fill
 * activityList, whose start times become calendar marks, and searchList, which backs the
 * RecyclerView. Page swipes and the today button update startDate, endDate and selectedYearMonth
 * before reloading the month, and date taps update selectedDay before reloading the day. Sign-in,
 * apply and bus events set needRefresh, which onResume and becoming visible act on.
 */
package com.galrenex.system.training.ui.main.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.calendar.listener.DateSelectListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.ActivityPageListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.view.ToastUtils;
import com.cysator.riverchief.framework.util.calendarView.CalendarAnimationHelper;
import com.cysator.riverchief.framework.util.calendarView.CalendarDateFormatter;
import com.cysator.riverchief.framework.util.calendarView.CalendarPagerAdapter;
import com.cysator.riverchief.framework.util.calendarView.MyCalendar;
import com.cysator.riverchief.framework.util.calendarView.MyMonthPager;
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.cysator.riverchief.framework.util.permission.PermissionHelper;
import com.cysator.riverchief.framework.util.view.CustomDayView;
import com.cysator.riverchief.framework.util.view.DragFloatActionButton;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.model.CalendarDate;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.ui.capture.CaptureTrainingActivity;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.main.home.plan.studyPlanSonFragment.ActivityListPresenter;
import com.galrenex.system.training.ui.main.home.plan.studyPlanSonFragment.HomePlanCalendarView;
import com.galrenex.system.training.ui.main.home.plan.studyPlanSonFragment.StudyPlanSonPresenter;
import com.galrenex.system.training.ui.main.home.plan.studyPlanSonFragment.StudyPlanSonView;
import com.galrenex.system.training.ui.message.MessageCenterActivity;
import com.galrenex.system.training.ui.mycalender.MyCalenderActivity;
import com.galrenex.system.training.ui.search.SearchActivity;
import com.galrenex.system.training.ui.search.searchresult.activity.SearchActivityNewAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements both presenter view interfaces, so StudyPlanSonPresenter and ActivityListPresenter
 * report their results back through the callbacks below; several of those callbacks have empty
 * bodies.
 */
public class HomeNewFragment extends LazyFragment implements StudyPlanSonView, HomePlanCalendarView {

    /**
     * Shown or hidden by onActivityOwnLoaded according to the flag the presenter returns.
     */
    @BindView(R.id.home_new_canlender_mycanlender_point)
    TextView mHomeNewCanlenderMycanlenderPoint;
    @BindView(R.id.home_new_canlender_content)
    CoordinatorLayout mContent;
    @BindView(R.id.home_new_canlender_calendar_view)
    MyMonthPager mCalendarView;
    @BindView(R.id.home_new_chose_day)
    TextView mHomeNewChoseDay;
    @BindView(R.id.home_new_chose_week)
    TextView mHomeNewChoseWeek;
    @BindView(R.id.home_new_chose_ym)
    TextView mHomeNewChoseYm;
    /**
     * Mode toggle label; changeCalendarType writes the name of the mode a tap would switch to, not
     * the current one.
     */
    @BindView(R.id.home_new_calenday_sort)
    TextView mHomeNewCalendaySort;

    @BindView(R.id.home_new_canlender_list)
    RecyclerView mList;
    @BindView(R.id.home_new_top_guider)
    TextView mHomeNewTopGuider;
    /**
     * Made visible by onContentCountLoaded only when the count is above zero.
     */
    @BindView(R.id.home_new_message_redpoint)
    ImageView mHomeNewMessageRedpoint;
    @BindView(R.id.home_new_canlender_mycanlender_parent)
    DragFloatActionButton mHomeNewCanlenderMycanlenderParent;
    /**
     * Pager adapter for the calendar; it is null until initCalendar runs, which is why the
     * calendar methods test it before use.
     */
    private CalendarPagerAdapter calendarView;
    /**
     * Re-read from the adapter on every page selection; pager positions are mapped onto it modulo
     * its size.
     */
    private ArrayList<MyCalendar> calendarList = new ArrayList<>();
    private MainActivity mainActivity;

    private StudyPlanSonPresenter signPresenter;
    private ActivityListPresenter activityPresenter;
    private SearchActivityNewAdapter listAdapter;
    /**
     * Records for the whole loaded month; they are used only to build the calendar marks in
     * refreshRedPoints.
     */
    private List<ActivityPageListBean.DataBean.RecordsBean> activityList = new ArrayList<>();
    /**
     * Records for the selected day; after a load that returns none, it holds one placeholder
     * record flagged as empty.
     */
    private List<ActivityPageListBean.DataBean.RecordsBean> searchList = new ArrayList<>();
    /**
     * First and last bounds of the loaded month from DateUtils.getMonthBoundary; they must be set
     * before setSelectedYearMonth or reloadIfPending sends them to loadMyActivities.
     */
    private String startDate, endDate;
    /**
     * Formatted the same way as selectedDay, so gotoToday can compare the two as strings; it stays
     * empty until initDate runs.
     */
    private String today = "";

    //日历数据变量
    private CalendarDate selectedDate;
    /**
     * Today's year and month joined by a dash, the form that gotoToday splits back into two parts.
     */
    private String currentYearMonth;
    /**
     * Year-month whose activities were last requested; comparing against it keeps the same month
     * from being loaded twice.
     */
    private String selectedYearMonth = "";
    /**
     * Tracked view mode; changeCalendarType and setCalendarMode keep it in step with the adapter,
     * and the sort button switches to the other mode.
     */
    private CalendarAttr.CalendarType calendarType = CalendarAttr.CalendarType.MONTH;
    /**
     * Selected day string; loadActivitiesForDay appends start and end times to it.
     */
    private String selectedDay;
    /**
     * Id of the tapped record, parsed in onItemChildClick and read later by submitApply or
     * submitSignIn once a dialog is confirmed.
     */
    private int activityId;
    /**
     * Result of the quota check in onItemChildClick; it picks the apply dialog text and is passed
     * unchanged to applyActivity.
     */
    private boolean canApply;

    private DateSelectListener calendarListener;
    /**
     * 是否需要外部调用刷新
     */
    private boolean needRefresh = false;
    /**
     * True until the first mark refresh, which does a full notifyDataChanged; later refreshes
     * redraw only the current calendar.
     */
    private boolean firstLoad = true;
    /**
     * Both dialogs are built on first use and released in onDestroy.
     */
    private ConfirmDialog applyDialog;
    private ConfirmDialog signInDialog;


    public HomeNewFragment() {
        // Required empty public constructor
        setFragmentIndex(0);
        setSelectIndex(0);
    }


    /**
     * Registered in initCalendar as the adapter's type-change listener. In month view the label
     * offers week, and in week view it offers month; the list also jumps back to its first row.
     */
    private void changeCalendarType(CalendarAttr.CalendarType calendarType) {
        mList.scrollToPosition(0);
        if (calendarType == CalendarAttr.CalendarType.MONTH) {
            mHomeNewCalendaySort.setText(getString(R.string.calender_query_mode_week));
        } else {
            mHomeNewCalendaySort.setText(getString(R.string.calender_query_mode_month));
        }
        this.calendarType = calendarType;
    }

    /**
     * Looks up the tapped record by position and parses its id. A non-numeric or null id throws,
     * the exception is logged, and nothing opens; activityId is set before either dialog can show.
     */
    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        ActivityPageListBean.DataBean.RecordsBean recordsBean = listAdapter.getItem(i);
        if (recordsBean != null) {
            String activityIdString = recordsBean.getId();
            try {
                activityId = Integer.parseInt(activityIdString);
                switch (view.getId()) {
                    case R.id.item_search_activity_parent:
                        startActivity(CourseDetailActivity.newIntent(getActivity(), recordsBean.getName(), 0, "", activityId));
                        break;
                    case R.id.item_search_activity_apply:
                        // Only the status "need_apply" leads to the apply flow; any other status,
                        // null included, gets the sign-in dialog.
                        if (TextUtils.equals("need_apply", recordsBean.getApplyStatus())) {
                            Integer applyCount = recordsBean.getApplyCount();
                            Integer applyNumber = recordsBean.getApplyNumber();
                            //有名额限制且报名人数未低于名额时为候补报名
                            canApply = true;
                            if (applyNumber == null || applyNumber == 0) {
                                canApply = false;
                            } else if (applyCount != null && applyNumber != null) {
                                if (applyCount < applyNumber) {
                                    canApply = false;
                                }
                            }
                            showApplyDialog();
                        } else {
                            showSignInDialog();
                        }
                        break;
                    default:
                }
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }
        }
    }

    /**
     * 跳转到我的日历
     */
    private void gotoMyCalendar() {
        // ClickFilter drops rapid repeat taps before the calendar screen opens.
        if (ClickFilter.isValidClick()) {
            openActivity(MyCalenderActivity.class);

        }
    }

    //确定报名
    private void confirmApply() {
        // Submits first, which puts up the loading dialog, and then closes the confirm dialog.
        submitApply();
        applyDialog.dismiss();
    }

    //取消申请
    private void cancelApply() {
        applyDialog.dismiss();
    }

    //确定签到
    private void confirmSignIn() {
        submitSignIn();
        signInDialog.dismiss();
    }

    //取消签到
    private void cancelSignIn() {
        signInDialog.dismiss();
    }

    /**
     * The reload below reads startDate and endDate, so callers assign those before calling this.
     * An unchanged year-month skips the request entirely.
     */
    private void setSelectedYearMonth(String selectedYearMonth) {
        if (!TextUtils.equals(this.selectedYearMonth, selectedYearMonth)) {
            this.selectedYearMonth = selectedYearMonth;

            activityPresenter.loadMyActivities(startDate, endDate, index == 1, false);
        }
    }

    //活动报名确认弹出
    private void showApplyDialog() {
        // The dialog can only be built once mainActivity is known; before that, taps show nothing.
        if (applyDialog == null && mainActivity != null) {
            applyDialog = new ConfirmDialog(mainActivity, false);
            applyDialog.setYesButton(getString(R.string.sure), () -> confirmApply());
            applyDialog.setNoButton(getString(R.string.cancel), () -> cancelApply());
        }
        if (applyDialog != null) {
            // The message is set again on every show because canApply changes with each tapped
            // record.
            String tips = canApply ? getString(R.string.sure_to_standby) : getString(R.string.sure_apply);
            applyDialog.setMessage(tips);
            applyDialog.show();
        }
    }

    //活动签到确认弹窗
    private void showSignInDialog() {
        if (signInDialog == null && mainActivity != null) {
            signInDialog = new ConfirmDialog(mainActivity, false);
            // The sign-in message has no variants, so it is set only once, when the dialog is
            // built.
            signInDialog.setMessage(getString(R.string.sure_sign_in));
            signInDialog.setYesButton(getString(R.string.sure), () -> confirmSignIn());
            signInDialog.setNoButton(getString(R.string.cancel), () -> cancelSignIn());
        }
        if (signInDialog != null) {
            signInDialog.show();
        }
    }


    /**
     * 执行签到
     */
    private void submitSignIn() {
        if (activityPresenter != null && mainActivity != null) {
            // The loading dialog stays up until onSignInSuccess or onSignInFailed dismisses it.
            PortalLoadingDialog.getInstance().showLoadingWithMessage(mainActivity, getString(R.string.loading));
            activityPresenter.signInActivity(false, activityId);
        }
    }


    /**
     * Builds a calendar mark key from a "yyyy-MM-dd HH:mm:ss" string. The year is kept as is,
     * while the month and day go through Integer.valueOf, which drops the padding: a month field
     * of 03 becomes 3 and a day of 09 becomes 9. If parsing fails partway, whatever was appended
     * so far, possibly nothing, is returned.
     */
    private String toDateKey(String createTime) {
        StringBuilder time = new StringBuilder();
        try {
            time.append(DateUtils.convertFormat(createTime, "yyyy-MM-dd HH:mm:ss", "yyyy")).append("-").append(Integer.valueOf(DateUtils.convertFormat(createTime, "yyyy-MM-dd HH:mm:ss", "MM"))).append("-"). append(Integer.valueOf( DateUtils.convertFormat(createTime, "yyyy-MM-dd HH:mm:ss", "dd")));
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
        Logger.log("getRedPoint  mIndex==" + index+"    打点  time=="+time.toString());
        return time.toString();
    }


    /**
     * 提交报名
     */
    private void submitApply() {
        if (activityPresenter != null && mainActivity != null) {
            // Cleared by onApplySuccess or onApplyFailed, which are the presenter's replies to
            // applyActivity.
            PortalLoadingDialog.getInstance().showLoadingWithMessage(mainActivity, getString(R.string.loading));
            activityPresenter.applyActivity(activityId, canApply);
        }
    }




    /*设置日历显示方式*/
    private void setCalendarMode(String timeMode) {
        // Compares against the localized month and week strings, so callers pass getString
        // results; any other text is only logged. A switch happens only when the adapter is in the
        // other mode, so asking for the current mode does nothing.
        if (TextUtils.equals(timeMode, getString(R.string.month))) {
            //切换到月
            if (calendarView != null && calendarView.getCalendarType() == CalendarAttr.CalendarType.WEEK) {
                // Animates the container over 200 ms up to the full view height, set to 270dp in
                // initData, before switching to month.
                calendarView.getAnimationHelper().animateHeight(mContent, mList, mCalendarView.getViewHeight(), 200);
                calendarView.switchToMonth();
                calendarType = CalendarAttr.CalendarType.MONTH;
            }

        } else if (TextUtils.equals(timeMode, getString(R.string.week))) {
            //切换到周
            if (calendarView != null && calendarView.getCalendarType() == CalendarAttr.CalendarType.MONTH) {
                // Shrinks the container to one cell height and keeps the row that getRowIndex
                // reports as the visible week.
                calendarView.getAnimationHelper().animateHeight(mContent, mList, mCalendarView.getCellHeight(), 200);
                calendarView.switchToWeek(mCalendarView.getRowIndex());
                calendarType = CalendarAttr.CalendarType.WEEK;
            }

        } else {
            Logger.log("HomePlanCanlenderFragment timeType=" + timeMode);
        }
    }

    private void onScanClick() {
        if (mainActivity != null) {
            // startCapture receives the permission result as its granted flag.
            PermissionHelper.requestCameraPermissions(mainActivity, false, this::startCapture);
        }
    }

    /**
     * Clears the flag before reloading, so when onResume and setUserVisibleHint both call this,
     * only the first one reloads. Both the month marks and the day list are refreshed.
     */
    private void reloadIfPending() {
        if (activityPresenter != null && needRefresh) {
            needRefresh = false;
            activityPresenter.loadMyActivities(startDate, endDate, index == 1, false);
            loadActivitiesForDay();
        }
    }


    /**
     * Turns selectedDay into a start of 00:00:00 and an end of 23:59:59 on the same day, so the
     * request covers the whole day.
     */
    private void loadActivitiesForDay() {
        if (activityPresenter != null) {
            String startTime = selectedDay + " 00:00:00";
            String endTime = selectedDay + " 23:59:59";
            activityPresenter.loadDayActivities(false, startTime, endTime);
        }
    }



    /**
     * 刷新红点状态
     */
    private void refreshSignState() {
        // Two separate requests: the unread count comes back through onContentCountLoaded, and the
        // own-activity flag through onActivityOwnLoaded.
        if (signPresenter != null) {
            signPresenter.loadContentCount();
            signPresenter.loadActivityOwn();
        }
    }

    /**
     * 按活动开始时间刷新日历红点
     */
    private void refreshRedPoints() {
        // Only the keys carry meaning, and each value is "0"; several activities on one day share
        // a key and give a single mark.
        HashMap<String, String> map = new HashMap<>();
        for (int index = 0; index < activityList.size(); index++) {
            String startTime = activityList.get(index).getStartTime();
            try {
                String time = toDateKey(startTime);
                map.put(time, "0");
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }

        }
        calendarView.setMarkData(map);
        // The first pass rebuilds every calendar page; later passes only redraw the page on
        // screen.
        if (firstLoad) {
            Logger.log("getActivityListCount  红点刷新了");
            firstLoad = false;
            calendarView.notifyDataChanged();
        } else {
            if (calendarView == null) {
                return;
            }
            calendarView.refreshCurrentCalendar();
        }
    }


    /**
     * 定位到今天
     */
    private void gotoToday() {
        Logger.log("gotoToday  selectYearMonth==" + selectedYearMonth + "  currentYm==" + currentYearMonth + "  currentDay==" + today + "  selectDay==" + selectedDay);
        // Before initDate runs, both strings are empty, so the button does nothing.
        if (TextUtils.isEmpty(today) || TextUtils.isEmpty(currentYearMonth)) {
            return;
        }
        // The displayed month is not today's, so today's month bounds are computed and that month
        // is reloaded.
        if (!TextUtils.equals(selectedYearMonth, currentYearMonth)) {
            String[] split = currentYearMonth.split("-");
            // Expects exactly a year and a month. With any other shape the bounds and the loaded
            // month stay as they were, but the selection below still moves to today.
            if (split.length == 2) {
                try {
                    String year = split[0];
                    String month = split[1];
                    startDate = DateUtils.getMonthBoundary(true, Integer.parseInt(year), Integer.parseInt(month));
                    endDate = DateUtils.getMonthBoundary(false, Integer.parseInt(year), Integer.parseInt(month));
                    // Runs after both bounds are assigned, so the reload requests today's month.
                    setSelectedYearMonth(currentYearMonth);
                } catch (Exception e) {
                    Logger.log("gotoToday  " + e.getMessage());
                }

            }
            // A new CalendarDate is taken as today, the same way initDate does it.
            selectedDate = new CalendarDate();
            if (calendarView != null) {
                calendarView.setSelectedDate(selectedDate);
            }
        } else {
            if (calendarView != null) {
                selectedDate = new CalendarDate();
                calendarView.setSelectedDate(selectedDate);
            }
        }

        // The day list is reloaded only when the selected day actually changes.
        if (!TextUtils.equals(today, selectedDay)) {
            selectedDay = today;
            loadActivitiesForDay();
        }
    }

    /**
     * The listener must exist before the adapter, which takes calendarListener. The adapter is
     * created with calendarType, still MONTH at this point, and the final setCalendarMode call
     * asks for week.
     */
    private void initCalendar() {
        initListener();
        CalendarAnimationHelper calendarAnimationHelper = new CalendarAnimationHelper();
        CustomDayView customDayView = new CustomDayView(context, R.layout.custom_day, calendarAnimationHelper);
        calendarView = new CalendarPagerAdapter(context, calendarListener, calendarType, CalendarAttr.WeekArrayType.Sunday, customDayView, calendarAnimationHelper);
        calendarView.setOnCalendarTypeChangeListener(this::changeCalendarType);
        calendarView.setCurrentDate(selectedDate);
        initCalendarPager();
        com.ldf.calendar.component.b_2.x(selectedDate);
        calendarView.notifyDataChanged();
        String mode = getString(R.string.week);
        setCalendarMode(mode);
    }


    /**
     * 初始化日期
     */
    private void initDate() {
        // Today's date; today and selectedDay start out equal, and the loaded month is set to
        // today's month.
        selectedDate = new CalendarDate();
        today = CalendarDateFormatter.format(selectedDate);
        selectedDay = CalendarDateFormatter.format(selectedDate);
        currentYearMonth = selectedDate.getYear() + "-" + selectedDate.getMonth();
        selectedYearMonth = currentYearMonth;
        try {
            String year = DateUtils.getCurrentTime("yyyy");
            String month = DateUtils.getCurrentTime("MM");
            String day = DateUtils.getCurrentTime("dd");
            String week = DateUtils.getCurrentTime("E");
            startDate = DateUtils.getMonthBoundary(true, Integer.parseInt(year), Integer.parseInt(month));
            endDate = DateUtils.getMonthBoundary(false, Integer.parseInt(year), Integer.parseInt(month));
            // Removes the leading zero, so "07" shows as 7. A two-digit day starting with 0 has
            // only that one zero, and days such as "10" are left untouched.
            String dayText = day.startsWith("0") ? day.replaceAll("0", "") : day;
            mHomeNewChoseDay.setText(dayText);
            mHomeNewChoseWeek.setText(week);
            // The title keeps the padded month, for example "03".
            String title = year + "." + month;
            mHomeNewChoseYm.setText(title);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    private void initRecyclerView() {
        // Built only when the first day result arrives, from onDayActivitiesLoaded.
        listAdapter = new SearchActivityNewAdapter(mainActivity);
        listAdapter.setNewData(searchList);
        // Child-view taps on a row go to onItemChildClick with the row position.
        listAdapter.setOnItemChildClickListener((adapter, view, i) -> onItemChildClick(adapter, view, i));
        mList.setHasFixedSize(true);
        mList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList.setAdapter(listAdapter);
    }

    private void initCalendarPager() {
        mCalendarView.setAdapter(calendarView);
        mCalendarView.setCurrentItem(MyMonthPager.CURRENT_DAY_INDEX);
        // Pages fade with their offset: alpha is sqrt(max(0, 1 - |rate|)), so rate 0 gives 1, rate
        // 0.75 gives 0.5, and |rate| of 1 or more gives 0.
        mCalendarView.setPageTransformer(false, (view, rate) -> view.setAlpha((float) Math.sqrt(Math.max(0, 1 - Math.abs(rate)))));
        mCalendarView.addOnPageChangeListener(new MyMonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position wraps onto the adapter's calendars; with 3 calendars, position 7
                // picks index 1.
                calendarList = calendarView.getCalendars();
                if (calendarList.get(position % calendarList.size()) != null) {
                    CalendarDate seedDate = calendarList.get(position % calendarList.size()).getSeedDate();
                    String yearMonth = seedDate.getYear() + "-" + seedDate.getMonth();
                    if (selectedDate != null) {
                        // The stored selection is restored only in month view and only when the
                        // page shows the selected date's year and month.
                        if (seedDate.getYear() == selectedDate.getYear() && seedDate.getMonth() == selectedDate.getMonth()) {
                            if (calendarView != null) {
                                if (calendarView.getCalendarType() == CalendarAttr.CalendarType.MONTH) {
                                    calendarList.get(position % calendarList.size()).selectDate(selectedDate);
                                }
                            }
                        }



                    }

                    // The page's seed date gives the month bounds, and the month is reloaded only
                    // if its year-month differs from the loaded one.
                    startDate = DateUtils.getMonthBoundary(true, seedDate.year, seedDate.month);
                    endDate = DateUtils.getMonthBoundary(false, seedDate.year, seedDate.month);
                    setSelectedYearMonth(yearMonth);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });
    }


    /**
     * If permission is denied, nothing happens.
     */
    private void startCapture(boolean granted) {
        if (granted) {
            Intent intent = new Intent(mainActivity, CaptureTrainingActivity.class);
            startActivityForResult(intent, 1);
        }
    }


    @Override
    public void onSignInFailed(String msg) {
        if (activityPresenter != null) {
            if (mainActivity != null) {
                PortalLoadingDialog.getInstance().dismissDialog();
                com.maning.mndialoglibrary.b_2.d(mainActivity, msg);
            }
        }
    }

    @Override
    public void onContentCountLoaded(int count) {
        if (signPresenter != null) {
            mHomeNewMessageRedpoint.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onApplySuccess() {
        if (activityPresenter != null) {
            if (mainActivity != null) {
                PortalLoadingDialog.getInstance().dismissDialog();
                ToastUtils.getInstance().showResultWithMessage(mainActivity, true, getString(R.string.applied_succeed));
                EventBus.getDefault().post(new EventCenter(20110902));
                if (index == 0) {
                    needRefresh = true;
                    reloadIfPending();
                }
            }
        }
    }

    @Override
    public void onContentCountFailed(String msg) {
        if (signPresenter != null) {
            Logger.log(msg);
        }
    }

    @Override
    public void onRequestFailed(String msg) {
        if (activityPresenter != null) {
            if (mainActivity != null) {
                com.maning.mndialoglibrary.b_2.d(mainActivity, msg);
            }
        }
    }

    @Override
    protected void initListener() {
        calendarListener = new DateSelectListener(){
            @Override
            public void onDateSelected(CalendarDate date) {
                selectedDate = date;
                selectedDay = CalendarDateFormatter.format(date);
                loadActivitiesForDay();
                Logger.log("月份切换 selectDay==" + selectedDay);
            }

            @Override
            public void onPageSelected(int offset) {
                mCalendarView.scrollToOffset(offset);
                Logger.log("月份切换 onSelectOtherMonth  offset==" + offset);
            }
        };
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected void initData() {
        // Runs its body only while mainActivity is still null, so setup happens once per instance.
        // initDate must run before initCalendar, and the presenters come last, because the first
        // loads use the bounds that initDate computed.
        super.initData();
            if(mainActivity == null){
                mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    StatusBarLayout.applyStatusBarHeight(mHomeNewTopGuider, mainActivity);
                    mHomeNewCanlenderMycanlenderParent.setOnClickListener(this::gotoMyCalendar);
                    // This height is the month-view target used in setCalendarMode.
                    mCalendarView.setViewHeight(DateUtils.dp2px(270.0F));
                    initDate();
                    initCalendar();
                    if (mainActivity != null) {
                        signPresenter = new StudyPlanSonPresenter(mainActivity.dataManager, mainActivity.compositeDisposable);
                        signPresenter.attachView(this);
                        activityPresenter = new ActivityListPresenter(mainActivity.dataManager, mainActivity.compositeDisposable);
                        activityPresenter.attachView(this);
                        activityPresenter.loadMyActivities(startDate, endDate, index == 1, false);
                        loadActivitiesForDay();
                    }

                }
            }


    }






    @Override
    protected boolean useEventBus() {
        return true;
    }



    @Override
    protected void handleEvent(EventCenter event) {
        super.handleEvent(event);
        if (mainActivity != null) {
            switch (event.getEventCode()) {
                //签到
                case 20110901:
                    if (signPresenter != null) {
                        needRefresh = true;
                    }

                    break;
                //报名
                case 20110902:
                case 20110903:
                case 20110904:
                    // These codes also refresh the own-activity point right away, while the
                    // sign-in code above only sets the flag.
                    if (signPresenter != null) {
                        needRefresh = true;
                        signPresenter.loadActivityOwn();
                    }

                    break;
                default:
            }
        }


    }

    @Override
    public void onActivityOwnLoaded(boolean visible) {
        if (signPresenter != null) {
            mHomeNewCanlenderMycanlenderPoint.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onAgendaFailed(String msg) {

    }

    @Override
    public void onAgendaUpdated(boolean has) {

    }

    @Override
    public void onDataFailed(String msg) {
        if (activityPresenter != null) {
            com.maning.mndialoglibrary.b_2.d(mainActivity, msg);
        }
    }

    @Override
    public void onSignInSuccess() {
        if (activityPresenter != null) {
            if (mainActivity != null) {
                PortalLoadingDialog.getInstance().dismissDialog();
                ToastUtils.getInstance().showResultWithMessage(mainActivity, true, getString(R.string.signed_in_succeed));
                EventBus.getDefault().post(new EventCenter(20110901));
                needRefresh = true;
                reloadIfPending();
            }
        }
    }

    /*
    一整月的活动列表
     */
    @Override
    public void onActivitiesLoaded(boolean show, List<ActivityPageListBean.DataBean.RecordsBean> records) {
        if (activityPresenter != null) {
            activityList.clear();
            activityList.addAll(records);
            com.ldf.calendar.component.b_2.x(selectedDate);
            refreshRedPoints();
        }
    }

    @Override
    public void onDayActivitiesLoaded(List<ActivityPageListBean.DataBean.RecordsBean> records) {
        if (activityPresenter != null) {
            searchList.clear();
            searchList.addAll(records);
            // An empty result gets one record flagged as empty, so the list shows a single
            // placeholder row.
            if (searchList.size() == 0) {
                ActivityPageListBean.DataBean.RecordsBean recordsBean = new ActivityPageListBean.DataBean.RecordsBean();
                recordsBean.setEmpt(true);
                searchList.add(recordsBean);
            }
            // The first result builds the adapter; later results only notify it.
            if (listAdapter == null && mainActivity != null) {
                initRecyclerView();
            }
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }


        }
    }

    @Override
    public void onApplyFailed(String msg) {
        if (activityPresenter != null) {
            if (mainActivity != null) {
                PortalLoadingDialog.getInstance().dismissDialog();
                com.maning.mndialoglibrary.b_2.d(mainActivity, msg);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (selectedDate != null && calendarView != null) {
                String mode = getString(calendarView.getCalendarType() == CalendarAttr.CalendarType.MONTH ? R.string.month : R.string.week);
                setCalendarMode(mode);
            }
        }
        if (isVisibleToUser) {
            reloadIfPending();
            refreshSignState();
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

    @Override
    public void onActivityOwnFailed(String msg) {

    }


    @Override
    public void onFinish() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(signPresenter != null) {
            signPresenter.detachView();
        }
        if(activityPresenter != null){
            activityPresenter.detachView();
        }
        if(applyDialog != null){
            applyDialog.dismiss();
            applyDialog = null;
        }
        if(signInDialog != null){
            signInDialog.dismiss();
            signInDialog = null;
        }
    }

    @Override
    public void onResume() {
        // Applies the same refresh as becoming visible: the pending reload and the red point
        // requests.
        super.onResume();
        reloadIfPending();
        refreshSignState();
    }

    @OnClick({R.id.home_new_top_scan, R.id.home_new_search_group, R.id.home_new_message_group, R.id.home_new_today, R.id.home_new_calenday_sort,R.id.home_new_top_back_partal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_new_top_scan:
                if (ClickFilter.isValidClick()) {
                    onScanClick();
                }
                break;
            case R.id.home_new_search_group:
                if (ClickFilter.isValidClick()) {
                    openActivity(SearchActivity.class);
                }
                break;
            case R.id.home_new_message_group:
                if (ClickFilter.isValidClick()) {
                    openActivity(MessageCenterActivity.class);
                }
                break;

            case R.id.home_new_today:
                if (ClickFilter.isValidClick()) {
                    gotoToday();
                }
                break;
            case R.id.home_new_calenday_sort:
                if (ClickFilter.isValidClick()) {
                    // Asks for the mode opposite to the tracked calendarType.
                    String mode = getString(calendarType == CalendarAttr.CalendarType.WEEK ? R.string.month : R.string.week);
                    setCalendarMode(mode);
                }
                break;
            case R.id.home_new_top_back_partal:
                if(mainActivity != null && ClickFilter.isValidClick()){
                    mainActivity.finishOthers();
                }
                break;

            default:
                break;
        }
    }
}
