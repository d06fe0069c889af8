/*
 * Shows a month calendar with dots on days where activities start, and below it the activities of
 * the selected day. initData sets up once: it computes the current month's time range, builds the
 * calendar pager and attaches an ActivityListPresenter that loads that month. Tapping a day
 * requests that day's activities. Paging or jumpToDate moves the month range and reloads the
 * month. Bus events and apply or sign-in results set needRefresh, and onResume or
 * setUserVisibleHint turn that flag into a reload of both month and day. The index from the parent
 * sends index == 1 as the own flag with every request.
 */
package com.galrenex.system.training.ui.main.home.plan.studyPlanSonFragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.ActivityPageListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.view.ToastUtils;
import com.cysator.riverchief.framework.util.calendarView.CalendarAnimationHelper;
import com.cysator.riverchief.framework.util.calendarView.CalendarDateFormatter;
import com.cysator.riverchief.framework.util.calendarView.CalendarPagerAdapter;
import com.cysator.riverchief.framework.util.calendarView.MyCalendar;
import com.cysator.riverchief.framework.util.calendarView.MyMonthPager;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.view.CustomDayView;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.model.CalendarDate;
import com.galrenex.portal.prd.R;
import app.calendar.listener.DateSelectListener;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.main.home.plan.HomeStudyPlanFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class HomePlanCanlenderFragment extends LazyFragment implements HomePlanCalendarView {


    @BindView(R.id.home_plan_canlender_calendar_view)
    MyMonthPager mCalendarView;

    @BindView(R.id.home_plan_canlender_list)
    RecyclerView mList;
    @BindView(R.id.home_plan_canlender_content)
    CoordinatorLayout mContent;
    /**
     * Holds the calendar pages, the selected date and the dot marks. It is created in
     * initCalendar, so jumpToDate and switchCalendarMode need initData to have run first.
     */
    private CalendarPagerAdapter calendarAdapter;
    private DateSelectListener calendarListener;
    /**
     * Always set together with selectedDay, which is this date passed through
     * CalendarDateFormatter.format.
     */
    private CalendarDate selectedDate;
    private HomeStudyPlanFragment parentPlanFragment;

    private MainActivity activity;
    /**
     * Copy of the adapter's page list, taken again on every page selection.
     */
    private ArrayList<MyCalendar> calendars = new ArrayList<>();
    private boolean isVisibleToUser = false;
    private HomePlanCanlenderAdapter adapter;
    /**
     * Every activity of the month last loaded, and the only source of the dots.
     */
    private List<ActivityPageListBean.DataBean.RecordsBean> activityList = new ArrayList<>();
    /**
     * Rows shown in the list. initList hands this list to the adapter once, so it is cleared and
     * refilled in place and never reassigned.
     */
    private List<ActivityPageListBean.DataBean.RecordsBean> selectedActivities = new ArrayList<>();
    /**
     * Month last loaded, in the form shown in the header. changeMonth sends a request only for a
     * label that differs from it.
     */
    private String monthLabel = "";
    /**
     * Set by bus events and by apply or sign-in results. refreshIfNeeded reads it and resets it.
     */
    private boolean needRefresh = false;
    /**
     * True before the first dot update and again after jumpToDate. In those cases updateRedPoints
     * calls notifyDataChanged; otherwise it calls refreshCurrentCalendar.
     */
    private boolean needRedPointRefresh = true;

    @BindView(R.id.home_plan_canlender_time)
    TextView homePlanCanlenderTime;
    private ActivityListPresenter presenter;
    private String selectedDay;
    /**
     * Lets onActivitiesLoaded build the day list from the month list for the first response only.
     * Later day lists come from onDayActivitiesLoaded.
     */
    private boolean firstLoad = true;
    /**
     * Bounds of the month being requested, built from patterns ending in 00:00:00 and 23:59:59.
     */
    private String startTime;
    private String endTime;


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_plan_canlender;
    }

    @Override
    protected void initListener() {


        // A tapped day triggers a day request. A position reported by the calendar scrolls the
        // month pager to that offset.
        calendarListener = new DateSelectListener() {
            @Override
            public void onDateSelected(CalendarDate calendarDate) {
                selectedDate = calendarDate;
                selectedDay = CalendarDateFormatter.format(calendarDate);

                // Only the day query runs here; the month list and its dots stay as they are.
                loadDayActivities();

                Logger.debug("月份切换 selectDay==" + selectedDay);
            }

            @Override
            public void onPageSelected(int position) {
                mCalendarView.scrollToOffset(position);
                Logger.debug("月份切换 onSelectOtherMonth  offset==" + position);
            }
        };
    }

    @Override
    protected void initData() {
        super.initData();

        // activity is null only until this block has found the host, so the calendar and presenter
        // are built once even if initData runs again.
        if (activity == null) {

            activity = (MainActivity) getActivity();

            mCalendarView.setViewHeight(DateUtils.dp2px(270.0F));
            // 初始化日历
            initDates();
            // initDates must run first: initCalendar passes selectedDate to the adapter, and the
            // request below uses startTime and endTime.
            initCalendar();
            if (activity != null) {
                // If the cast gave null, presenter stays unset and every view callback below
                // returns without doing anything.
                presenter = new ActivityListPresenter(activity.model, activity.rxBus);
                presenter.attachView(this);
                presenter.loadActivitiesByTime(startTime, endTime, index == 1, false);
            }
        }
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Events only mark the fragment for a reload. The reload itself happens in onResume, in
     * setUserVisibleHint, or right after an apply or sign-in success.
     */
    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        if (null != activity) {
            switch (eventCenter.getEventCode()) {
                case 20110901:
                    // Code 20110901 marks only the fragment with index 1. Codes 20110902 to
                    // 20110904 mark every index.
                    if (index == 1) {
                        if (null != presenter) {
                            needRefresh = true;
                        }
                    }
                    break;

                case 20110902:
                case 20110903:
                case 20110904:
                    if (presenter != null) {
                        needRefresh = true;
                    }

                    break;
            }


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Pairs with attachView in initData.
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.debug("hhahah    onResume==" + " mindex==" + index + " needFrsh==" + needRefresh);
        // A reload requested by an event while the fragment was paused happens here, on return.
        if (needRefresh && presenter != null) {
            refreshIfNeeded();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        isVisibleToUser = isVisible;

        Logger.debug("hhahah    setUserVisibleHint==" + isVisible + " mindex==" + index + " needFrsh==" + needRefresh);
        // On show, the calendar takes the month or week type the parent holds. The type is passed
        // as a localized string because switchCalendarMode compares strings.
        if (isVisible && selectedDate != null && parentPlanFragment != null) {
            boolean isMonthMode = parentPlanFragment.getCalendarType() == CalendarAttr.CalendarType.MONTH;
            switchCalendarMode(getString(isMonthMode ? R.string.month : R.string.week));
        }

        // Runs on hide as well as on show, so a pending reload does not wait for the fragment to
        // become visible.
        refreshIfNeeded();
    }

    /**
     * The flag is cleared before reloading, so repeated calls from onResume and setUserVisibleHint
     * cause only one reload. The month (dots) and the selected day (list) are both requested
     * again.
     */
    private void refreshIfNeeded() {
        if (needRefresh && presenter != null) {
            needRefresh = false;
            presenter.loadActivitiesByTime(startTime, endTime, index == 1, false);
            loadDayActivities();
        }
    }

    /**
     * The caller must already have set startTime and endTime for the new month. Returning to the
     * month that was last loaded sends no request.
     */
    private void changeMonth(String label) {


        if (!TextUtils.equals(monthLabel, label)) {

            monthLabel = label;
            presenter.loadActivitiesByTime(startTime, endTime, index == 1, false);
        }
    }

    /**
     * Asks for the whole of selectedDay, from 00:00:00 to 23:59:59. The result arrives in
     * onDayActivitiesLoaded.
     */
    private void loadDayActivities() {
        if (null != presenter) {

            presenter.loadDayActivities(index == 1, selectedDay + " 00:00:00", selectedDay + " 23:59:59");


        }
    }

    /**
     * Builds the day list on the device from the month list. It keeps each activity whose
     * start-to-end range contains selectedDay. No day request is made at start-up, so this is how
     * the list is first filled.
     */
    private void filterActivitiesByDay() {
        selectedActivities.clear();
        for (int i = 0; i < activityList.size(); i++) {
            ActivityPageListBean.DataBean.RecordsBean item = activityList.get(i);
            // These locals shadow the month-range fields, which stay unchanged.
            String startTime = item.getStartTime();
            String endTime = item.getEndTime();
            boolean inRange = CalendarDateFormatter.isDateInRange(selectedDay, startTime, endTime);
            if (inRange) {
                selectedActivities.add(item);
            }

        }

        // The list adapter is created on the first data, whichever path delivers it first.
        if (null == adapter) {
            initList();
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Each mark key is the yyyy-M-d of an activity's start time. Several activities starting on
     * the same day share one key, and days that an activity only spans get no mark.
     */
    private void updateRedPoints() {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < activityList.size(); i++) {
            ActivityPageListBean.DataBean.RecordsBean item = activityList.get(i);
            String startTime = item.getStartTime();
            //获取开始时间，控制年月日范围内的圆点
            try {
                String redPointDate = formatRedPointDate(startTime);
                map.put(redPointDate, "0");
            } catch (Exception e) {
                Logger.debug(e.getMessage());
            }

        }
        calendarAdapter.setMarkData(map);

        if (needRedPointRefresh) {
            Logger.debug("getActivityList  红点刷新了");
            needRedPointRefresh = false;
            calendarAdapter.notifyDataChanged();
        } else if (calendarAdapter != null) {
            calendarAdapter.refreshCurrentCalendar();
        }
    }

    /*
        yyyy-M-d
         */
    private String formatRedPointDate(String dateTime) {
        // Integer.valueOf drops leading zeros, so month 03 and day 05 become 3 and 5 in the key.
        // If a conversion throws, the exception is logged and whatever was built so far is
        // returned, for example just the year and a dash.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(DateUtils.convertFormat(dateTime, "yyyy-MM-dd HH:mm:ss", "yyyy"));
            sb.append("-");
            sb.append(Integer.valueOf(DateUtils.convertFormat(dateTime, "yyyy-MM-dd HH:mm:ss", "MM")));
            sb.append("-");

            sb.append(Integer.valueOf(DateUtils.convertFormat(dateTime, "yyyy-MM-dd HH:mm:ss", "dd")));
        } catch (Exception e) {
            Logger.debug(e.getMessage());

        }


        Logger.debug("getRedPoint  mIndex==" + index + "    打点  time==" + sb.toString());

        return sb.toString();
    }

    /**
     * Replaces the month list with the response. The own flag is not used here. The month list
     * feeds the dots every time, and feeds the day list only on the first response.
     */
    @Override
    public void onActivitiesLoaded(boolean isOwn, List<ActivityPageListBean.DataBean.RecordsBean> activities) {
        // presenter is non-null only after initData attached it. Each view callback checks it, so
        // results that arrive before setup are ignored.
        if (null != presenter) {
            activityList.clear();
            activityList.addAll(activities);
            com.ldf.calendar.component.b_2.x(selectedDate);

            if (!TextUtils.isEmpty(selectedDay)) {
                if (firstLoad) {
                    filterActivitiesByDay();
                    firstLoad = false;
                }

            }
            updateRedPoints();


        }
    }

    /**
     * The day list arrives ready from the presenter and replaces the list contents in place.
     */
    @Override
    public void onDayActivitiesLoaded(List<ActivityPageListBean.DataBean.RecordsBean> activities) {
        if (null != presenter) {
            selectedActivities.clear();
            selectedActivities.addAll(activities);
            if (null == adapter) {
                initList();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDataFailed(String message) {
        if (null != presenter) {
            com.maning.mndialoglibrary.b_2.d(activity, message);
        }
    }

    @Override
    public void onRequestFailed(String message) {
        if (null != presenter) {
            com.maning.mndialoglibrary.b_2.d(activity, message);
        }
    }

    /**
     * Required by the view interfaces; these callbacks do nothing on this screen.
     */
    @Override
    public void onAgendaUpdated(boolean isAccepted) {

    }

    @Override
    public void onAgendaFailed(String message) {

    }

    /**
     * Posts event 20110902, which handleEvent marks for reload on every index. The fragment with
     * index 0 also reloads at once instead of waiting.
     */
    @Override
    public void onApplySuccess() {
        if (null != presenter) {
            PortalLoadingDialog.getInstance().dismissDialog();
            ToastUtils.getInstance().showResultWithMessage(activity, true, getString(R.string.applied_succeed));
            EventBus.getDefault().post(new EventCenter(20110902));
            if (index == 0) {
                needRefresh = true;
                refreshIfNeeded();
            }

        }
    }

    @Override
    public void onApplyFailed(String message) {
        if (null != presenter) {
            PortalLoadingDialog.getInstance().dismissDialog();
            com.maning.mndialoglibrary.b_2.d(activity, message);
        }
    }

    /**
     * Needs the host activity for the toast. Posts event 20110901, and the fragment with index 1
     * reloads at once.
     */
    @Override
    public void onSignInSuccess() {
        if (null != presenter && activity != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            ToastUtils.getInstance().showResultWithMessage(activity, true, getString(R.string.signed_in_succeed));
            EventBus.getDefault().post(new EventCenter(20110901));
            if (index == 1) {
                needRefresh = true;
                refreshIfNeeded();
            }

        }

    }

    @Override
    public void onSignInFailed(String message) {
        if (null != presenter && activity != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            com.maning.mndialoglibrary.b_2.d(activity, message);
        }
    }

    @Override
    public void onDataLoadFailed() {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> savedEvents) {

    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updatedEvents) {

    }

    @Override
    public void onFinish() {
    }


    /**
     * monthLabel comes from selectedDate without zero padding. The request range is built from the
     * current clock through DateUtils.
     */
    private void initDates() {
        // 初始化日历选中日期
        selectedDate = new CalendarDate();
        selectedDay = CalendarDateFormatter.format(selectedDate);
        monthLabel = selectedDate.getYear() + "-" + selectedDate.getMonth();
        homePlanCanlenderTime.setText(monthLabel);

        String year = DateUtils.getCurrentTime("yyyy");
        String month = DateUtils.getCurrentTime("MM");
        // The two calls differ only in the boolean and the time suffix, giving the month's opening
        // and closing bounds.
        startTime = DateUtils.buildMonthDate(true, Integer.parseInt(year), Integer.parseInt(month), "yyyy-MM-dd 00:00:00");

        endTime = DateUtils.buildMonthDate(false, Integer.parseInt(year), Integer.parseInt(month), "yyyy-MM-dd 23:59:59");
    }

    /**
     * The listener has to exist before the adapter that receives it. The adapter starts in month
     * mode with weeks beginning on Sunday, and it shares one animation helper with the day view.
     */
    private void initCalendar() {
        initListener();

        // 初始化动画助手
        CalendarAnimationHelper animationHelper = new CalendarAnimationHelper();

        // 初始化自定义日期视图
        CustomDayView dayView = new CustomDayView(context, R.layout.custom_day, animationHelper);

        // 初始化日历适配器
        calendarAdapter = new CalendarPagerAdapter(context, calendarListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Sunday,
                dayView, animationHelper);

        // 设置日历类型改变监听器
        calendarAdapter.setOnCalendarTypeChangeListener(this::onCalendarTypeChanged);

        // 设置初始选中日期
        calendarAdapter.setSelectedDate(selectedDate);

        // 设置CalendarPager
        setupCalendarPager();
    }

    private void initList() {
        Logger.debug("getActivityList   initList    ");
        // index == 1 goes to the list adapter, just as it goes with every request.
        adapter = new HomePlanCanlenderAdapter(context2, index == 1);

        adapter.setNewData(selectedActivities);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        mList.setHasFixedSize(true);
        mList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList.setAdapter(adapter);
    }

    /**
     * Starts on CURRENT_DAY_INDEX and fades each page to alpha sqrt(max(0, 1 - |position|)). A
     * page 0.25 off centre gets sqrt(0.75), about 0.87; one 0.75 off gets 0.5; one a full width or
     * more away gets 0.
     */
    private void setupCalendarPager() {


        mCalendarView.setAdapter(calendarAdapter);
        mCalendarView.setCurrentItem(MyMonthPager.CURRENT_DAY_INDEX);
        mCalendarView.setPageTransformer(false, (page, position) -> page.setAlpha((float) Math.sqrt(Math.max(0, 1.0F - Math.abs(position)))));

        mCalendarView.addOnPageChangeListener(new MyMonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are wrapped onto the adapter's pages with position % size. With 3
                // pages, position 1000 maps to page 1.
                calendars = calendarAdapter.getCalendars();
                if (calendars.get(position % calendars.size()) != null) {
                    CalendarDate seedDate = calendars.get(position % calendars.size()).getSeedDate();
                    String time = seedDate.getYear() + "-" + seedDate.getMonth();
                    homePlanCanlenderTime.setText(time);
                    // The range is updated before changeMonth so the reload asks for the month now
                    // shown.
                    startTime = DateUtils.buildMonthDate(true, seedDate.year, seedDate.month, "yyyy-MM-dd 00:00:00");
                    endTime = DateUtils.buildMonthDate(false, seedDate.year, seedDate.month, "yyyy-MM-dd 23:59:59");
                    changeMonth(time);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Lets Android re-create the fragment. An instance built this way has no parent fragment and
     * skips setFragmentIndex.
     */
    public HomePlanCanlenderFragment() {
    }

    public HomePlanCanlenderFragment(int index, HomeStudyPlanFragment parentPlanFragment) {
        this.setFragmentIndex(index);
        this.setSelectIndex(index);
        this.parentPlanFragment = parentPlanFragment;
    }

    /**
     * Moves the calendar to the month of date and does nothing if its yyyy-MM equals monthLabel.
     * Only year and month go to the adapter, so the day of date is not selected. Setting
     * needRedPointRefresh makes the next dot update use notifyDataChanged. initCalendar must have
     * run first.
     */
    public void jumpToDate(Date date) {
        String time = DateUtils.formatDate(date, "yyyy-MM");
        if (!TextUtils.equals(time, monthLabel)) {


            homePlanCanlenderTime.setText(time);
            String year = DateUtils.formatDate(date, "yyyy");
            String month = DateUtils.formatDate(date, "MM");
            startTime = DateUtils.buildMonthDate(true, Integer.parseInt(year), Integer.parseInt(month), "yyyy-MM-dd 00:00:00");

            endTime = DateUtils.buildMonthDate(false, Integer.parseInt(year), Integer.parseInt(month), "yyyy-MM-dd 23:59:59");

            CalendarDate calendarDate = new CalendarDate();
            calendarDate.setYear(Integer.parseInt(year));
            calendarDate.setMonth(Integer.parseInt(month));

            calendarAdapter.setCurrentDate(calendarDate);
            needRedPointRefresh = true;
            changeMonth(time);
        }

    }

    private void onCalendarTypeChanged(CalendarAttr.CalendarType newType) {
        // Only a visible fragment writes the type to the parent, so a hidden one cannot overwrite
        // it.
        if (parentPlanFragment != null && isVisibleToUser) {
            parentPlanFragment.setCalendarType(newType);
        }

        mList.scrollToPosition(0);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // clickedId is stored before the view check. Only a tap on the item's parent view opens
        // the course detail, and an id that does not parse as an int is logged with nothing
        // opened.
        ActivityPageListBean.DataBean.RecordsBean item = this.adapter.getItem(position);


        if (null != item) {
            String id = item.getId();
            try {
                clickedId = Integer.parseInt(id);

                if (view.getId() == R.id.item_home_plan_canlendar_parent) {
                    startActivity(CourseDetailActivity.newIntent(getActivity(), item.getName(), 0, "", clickedId));
                }
            } catch (Exception e) {
                Logger.debug(e.getMessage());
            }
        }


    }

    private int clickedId;

    /**
     * 切换日历月份和周
     */
    public void switchCalendarMode(String timeType) {
        // timeType is compared with the localized month and week strings. Each switch runs only
        // from the other mode. Going to month animates the content to the full view height; going
        // to week animates it to one cell height and keeps the pager's current row. Any other
        // string is only logged.
        if (TextUtils.equals(timeType, getString(R.string.month))) {
            // 切换为 月份
            if (calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.WEEK) {
                calendarAdapter.getAnimationHelper().animateHeight(mContent, mList,mCalendarView.getViewHeight(),200);
                calendarAdapter.switchToMonth();
            }
        } else if (TextUtils.equals(timeType, getString(R.string.week))) {
            // 切换为 周
            if (calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.MONTH) {
                calendarAdapter.getAnimationHelper().animateHeight(mContent, mList,mCalendarView.getCellHeight(),200);
                calendarAdapter.switchToWeek(mCalendarView.getRowIndex());
            }
        }else {
            Logger.debug("HomePlanCanlenderFragment timeType="+timeType);
        }
    }
}
