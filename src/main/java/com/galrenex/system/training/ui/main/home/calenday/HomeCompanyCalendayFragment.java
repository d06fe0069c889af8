/*
 * Shows a swipeable calendar, in week or month form, above a list of activities for the selected
 * day. Month-wide results mark days on the calendar, and day results fill the list. The
 * isShareMode flag picks one of two paths: ShareActivityPresenter with the share beans and
 * adapter, or ActivityListPresenter with the search beans and adapter. initData builds the dates,
 * the calendar and the presenters, then asks for the first month and day loads. The presenter
 * callbacks fill the lists. Row clicks open confirm dialogs whose success callbacks post EventBus
 * events and set needRefresh, which refreshIfNeeded acts on after resume, on becoming visible or
 * right away.
 */
package com.galrenex.system.training.ui.main.home.calenday;

import android.text.TextUtils;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.calendar.listener.DateSelectListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.ActivityPageListBean;
import com.cysator.riverchief.framework.bean.ShareAcitityListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.view.ToastUtils;
import com.cysator.riverchief.framework.util.calendarView.CalendarAnimationHelper;
import com.cysator.riverchief.framework.util.calendarView.CalendarPagerAdapter;
import com.cysator.riverchief.framework.util.calendarView.CalendarDateFormatter;
import com.cysator.riverchief.framework.util.calendarView.MyCalendar;
import com.cysator.riverchief.framework.util.calendarView.MyMonthPager;
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.view.CustomDayView;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.model.CalendarDate;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.main.home.plan.studyPlanSonFragment.ActivityListPresenter;
import com.galrenex.system.training.ui.main.home.plan.studyPlanSonFragment.HomePlanCalendarView;
import com.galrenex.system.training.ui.search.searchresult.activity.SearchActivityNewAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for both presenters, so every load, apply, sign-in and agenda result arrives
 * through the callbacks below. It also holds the shared range and selection fields those callbacks
 * read.
 */
public class HomeCompanyCalendayFragment extends LazyFragment implements HomePlanCalendarView, ShareActivityView {


    /**
     * The calendar pager. Its view height is the expanded month height and its cell height is the
     * collapsed week height used by switchCalendarMode.
     */
    @BindView(R.id.home_canlender_pager_view)
    MyMonthPager mHomeCanlenderPagerView;
    /**
     * The day list. It is scrolled to the top on every mode change, and the adapter for the
     * current mode is set on it.
     */
    @BindView(R.id.home_canlender_pager_list)
    RecyclerView mHomeCanlenderPagerList;
    /**
     * Container whose height is animated together with the list when the calendar switches between
     * week and month.
     */
    @BindView(R.id.home_canlender_pager_content)
    CoordinatorLayout mHomeCanlenderPagerContent;

    /**
     * Created in initListener. It must exist before initCalendarView builds the adapter, because
     * it is passed to the adapter's constructor.
     */
    private DateSelectListener calendarListener;
    private CalendarPagerAdapter calendarAdapter;
    private MainActivity mainActivity;
    /**
     * Decides which presenter, month list, day list and adapter the load, refresh and mark paths
     * use.
     */
    protected boolean isShareMode;

    //日历页集合
    private ArrayList<MyCalendar> myCalendars = new ArrayList<>();
    //活动列表
    private List<ActivityPageListBean.DataBean.RecordsBean> activityRecords = new ArrayList<>();
    /**
     * Backing list of the search adapter. It is cleared and refilled in place, so the adapter
     * keeps the same list object across loads.
     */
    private List<ActivityPageListBean.DataBean.RecordsBean> searchRecords = new ArrayList<>();
    /**
     * Month-wide share results. They are read only to build the calendar marks, never shown in the
     * list.
     */
    private List<ShareAcitityListBean.DataBean> shareActivities = new ArrayList<>();
    /**
     * Backing list of the share adapter. When a day load returns nothing, it holds one placeholder
     * bean with the empt flag set.
     */
    private List<ShareAcitityListBean.DataBean> shareRecords = new ArrayList<>();
    private SearchActivityNewAdapter searchAdapter;
    //列表适配器
    private ShareActivityNewAdapter shareAdapter;
    //选中的日期
    private CalendarDate selectedDate;
    /**
     * Set once in initDates. gotoToday returns early while it is still empty, before setup has
     * run.
     */
    private String todayDay = "";
    /**
     * Year and month joined by a dash with no zero padding; a month of 3 gives "...-3".
     * selectYearMonth is compared against it in the same form.
     */
    private String currentYearMonth;
    //选中的日期
    private String selectedDay;
    //选中的年月
    private String selectYearMonth = "";

    //查询区间的开始和结束日期
    private String startDate;
    /**
     * Together with startDate, the bounds of the month being shown, from
     * DateUtils.getMonthBoundary. They are reused by refreshIfNeeded, so a refresh reloads the
     * month last paged to.
     */
    private String endDate;
    private CalendarAttr.CalendarType calendarType = CalendarAttr.CalendarType.MONTH;
    /**
     * Parsed from the clicked row before any dialog opens. The apply, sign-in and agenda confirm
     * actions send it, so it always refers to the last clicked row.
     */
    private int activityId;
    private ActivityListPresenter studyPlanPresenter;
    private ShareActivityPresenter calendayPresenter;
    private ConfirmDialog agendaDialog;
    private ConfirmDialog applyDialog;
    private ConfirmDialog signInDialog;
    /**
     * Copied from the clicked row. It picks the add or remove wording of the agenda dialog and is
     * passed unchanged to addRemoveAgenda.
     */
    private boolean joinType;
    /**
     * Set by events and by successful actions. It is cleared only by refreshIfNeeded when that
     * method actually reloads.
     */
    private boolean needRefresh;//是否需要刷新
    /**
     * The first mark update redraws the whole adapter; later updates redraw only the current
     * calendar page.
     */
    private boolean firstRefresh = true;

    public HomeCompanyCalendayFragment() {
        setFragmentIndex(0);
        setSelectIndex(0);
    }

    /**
     * A visible fragment reapplies the adapter's current mode. It also runs any refresh that was
     * deferred while it was hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && selectedDate != null && calendarAdapter != null) {
            switchCalendarMode(getString(calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.MONTH ? R.string.month : R.string.week));
        }
        if (isVisibleToUser) {
            refreshIfNeeded();
        }
    }


    /**
     * True between onResume and onPause. onCalendarTypeChanged posts its mode events only while
     * this is set.
     */
    private boolean resumed = false;

    //初始化自定义日历
    private void initCalendarView() {
        // Must run first: the adapter constructed below takes calendarListener, which is null
        // until initListener assigns it.
        initListener();
        // One helper is shared by the day view and the adapter. switchCalendarMode later reaches
        // it through getAnimationHelper to animate the height change.
        CalendarAnimationHelper animationHelper = new CalendarAnimationHelper();
        CustomDayView dayView = new CustomDayView(context, R.layout.custom_day, animationHelper);
        calendarAdapter = new CalendarPagerAdapter(context, calendarListener, calendarType, CalendarAttr.WeekArrayType.Sunday,
                dayView, animationHelper);
        calendarAdapter.setOnCalendarTypeChangeListener(this::onCalendarTypeChanged);

        //设置当前选中日期
        calendarAdapter.setSelectedDate(selectedDate);
        // Needs calendarAdapter already built, because the pager is given that adapter and reads
        // its calendars on each page change.
        initPagerListeners();
        com.ldf.calendar.component.b_2.x(selectedDate);
        calendarAdapter.notifyDataChanged();

        //默认只显示周
        switchCalendarMode(getString(R.string.week));
    }

    /**
     * A single new CalendarDate becomes selectedDate, todayDay, selectedDay, currentYearMonth and
     * selectYearMonth at once, so these fields start out in agreement.
     */
    private void initDates() {
        selectedDate = new CalendarDate();
        todayDay = CalendarDateFormatter.format(selectedDate);
        selectedDay = CalendarDateFormatter.format(selectedDate);
        currentYearMonth = selectYearMonth = selectedDate.getYear() + "-" + selectedDate.getMonth();
        // If parsing the current year or month fails, the error is only logged and startDate and
        // endDate stay null for the first loads.
        try {
            //按当前年月计算查询区间的起止日期
            int currentYear = Integer.parseInt(DateUtils.getCurrentTime("yyyy"));
            int currentMonth = Integer.parseInt(DateUtils.getCurrentTime("MM"));
            startDate = DateUtils.getMonthBoundary(true, currentYear, currentMonth);
            endDate = DateUtils.getMonthBoundary(false, currentYear, currentMonth);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * Builds only the adapter for the current mode. It is called lazily from the day-load
     * callbacks the first time day data arrives, so the list has no adapter until then.
     */
    private void initListAdapter() {
        if (isShareMode) {
            shareAdapter = new ShareActivityNewAdapter(mainActivity);
            // The adapter is handed the field list itself. Later clear and addAll calls followed
            // by notifyDataSetChanged update it without another setNewData.
            shareAdapter.setNewData(shareRecords);
            shareAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ShareAcitityListBean.DataBean recordsBean = shareAdapter.getItem(position);
                    if (recordsBean != null) {
                        String id = recordsBean.getId();
                        // joinType and activityId are stored before the switch so the dialogs
                        // opened below act on this row.
                        joinType = recordsBean.getJoinType();
                        try {
                            // A non-numeric id throws here. The catch logs it and the click does
                            // nothing.
                            activityId = Integer.parseInt(id);
                            switch (view.getId()) {
                                case R.id.item_search_activity_parent:
                                    // This listener exists only in share mode, so the detail
                                    // screen receives 2 here.
                                    startActivity(CourseDetailActivity.newIntent(getActivity(), recordsBean.getName(), isShareMode ? 2 : 0, "", activityId));
                                    break;
                                case R.id.item_search_activity_apply:
                                    // In share mode the apply button only opens the sign-in
                                    // dialog, and only when the row's sign-in type reads as true.
                                    // Otherwise the tap has no effect.
                                    if (Boolean.valueOf(recordsBean.getSignInType())) {
                                        showSignInDialog();
                                    }
                                    break;
                                case R.id.item_search_activit_add_agenda:
                                    showAgendaDialog();
                                    break;
                            }
                        } catch (Exception e) {
                            Logger.log(e.getMessage());
                        }
                    }
                }

            });
        } else {
            searchAdapter = new SearchActivityNewAdapter(mainActivity);
            searchAdapter.setNewData(searchRecords);
            searchAdapter.setOnItemChildClickListener(this::onSearchItemChildClick);
        }
        // The list's size does not depend on its content, so item changes do not force a relayout
        // of the list itself.
        mHomeCanlenderPagerList.setHasFixedSize(true);
        mHomeCanlenderPagerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHomeCanlenderPagerList.setAdapter(isShareMode ? shareAdapter : searchAdapter);
    }

    /**
     * Computed on each apply click and read later by showApplyDialog for the message and by
     * applyForActivity for the request, so it must be set before the dialog opens.
     */
    private boolean needStandby;

    /**
     * Handles taps inside rows of the non-share list. A row tap opens the detail screen; the apply
     * button leads to apply or sign-in; the agenda button leads to the agenda dialog.
     */
    private void onSearchItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityPageListBean.DataBean.RecordsBean recordsBean = searchAdapter.getItem(position);
        if (recordsBean != null) {
            String id = recordsBean.getId();
            joinType = recordsBean.isJoinType();
            try {
                activityId = Integer.parseInt(id);
                switch (view.getId()) {
                    case R.id.item_search_activity_parent:
                        startActivity(CourseDetailActivity.newIntent(getActivity(), recordsBean.getName(), isShareMode ? 2 : 0, "", activityId));
                        break;
                    case R.id.item_search_activity_apply:
                        // Only the status "need_apply" leads to the apply dialog. Any other
                        // status, including null, leads to sign-in.
                        if (TextUtils.equals("need_apply", recordsBean.getApplyStatus())) {
                            Integer applyCount = recordsBean.getApplyCount();
                            Integer applyNumber = recordsBean.getApplyNumber();
                            needStandby = true;
                            // Standby is needed only when a positive limit exists and is already
                            // reached or unknown. For example, a limit of 20 with 19 applied
                            // clears it. A limit of 20 with 20 applied, or with a null count,
                            // keeps it set. A null or zero limit always clears it.
                            if (applyNumber == null || applyNumber == 0 || (applyCount != null && applyNumber != null && applyCount.intValue() < applyNumber.intValue())) {
                                needStandby = false;
                            }
                            showApplyDialog();
                        } else {
                            showSignInDialog();
                        }
                        break;
                    case R.id.item_search_activit_add_agenda:
                        showAgendaDialog();
                        break;
                }
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragemnt_home_calenday_pager;
    }

    /**
     * Binds the adapter to the pager, opens it on the current-day page, and wires page changes to
     * range updates and month loads.
     */
    private void initPagerListeners() {
        mHomeCanlenderPagerView.setAdapter(calendarAdapter);
        mHomeCanlenderPagerView.setCurrentItem(MyMonthPager.CURRENT_DAY_INDEX);
        // Pages fade with distance from the centre: alpha is the square root of 1 minus the
        // absolute offset, floored at 0. An offset of 0.75 gives 0.5, and offsets of 1 or more
        // give 0.
        mHomeCanlenderPagerView.setPageTransformer(false, (view, position) -> view.setAlpha((float) Math.sqrt(Math.max(0, 1 - Math.abs(position)))));

        mHomeCanlenderPagerView.addOnPageChangeListener(new MyMonthPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The pager position is reduced modulo the number of reused calendar pages. With 3
                // pages, position 1000 maps to index 1.
                myCalendars = calendarAdapter.getCalendars();
                if (myCalendars.get(position % myCalendars.size()) != null) {
                    CalendarDate date = myCalendars.get(position % myCalendars.size()).getSeedDate();
                    String currYearMonth = date.getYear() + "-" + date.getMonth();

                    //判断是否是选中日期所在的月份
                    if (selectedDate != null && date.getYear() == selectedDate.getYear() && date.getMonth() == selectedDate.getMonth()) {
                        //月模式下重新选中该日期
                        if (calendarAdapter != null && calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.MONTH) {
                            myCalendars.get(position % myCalendars.size()).selectDate(selectedDate);
                        }
                    }
                    // The range is recomputed on every page change. loadMonth still skips the
                    // request when the page's year-month equals selectYearMonth, so week swipes
                    // within one month do not reload.
                    startDate = DateUtils.getMonthBoundary(true, date.year, date.month);
                    endDate = DateUtils.getMonthBoundary(false, date.year, date.month);
                    loadMonth(currYearMonth);
                }
            }

            @Override
            public void onPageScrollStateChanged(int scrollState) {

            }

            @Override
            public void onPageScrolled(
                    int arg0, float arg1, int arg2) {

            }
        });
    }

    /**
     * Called by the adapter after its type changes. It keeps calendarType in step for
     * getCalendarType and resets the list to its first row.
     */
    private void onCalendarTypeChanged(CalendarAttr.CalendarType calendarType) {
        mHomeCanlenderPagerList.scrollToPosition(0);
        this.calendarType = calendarType;
        // Mode events are posted only while the fragment is resumed, so the type switch made
        // during setup posts nothing.
        if (resumed) {
            if (calendarType == CalendarAttr.CalendarType.MONTH) {
                EventBus.getDefault().post(new EventCenter(22090601));
            } else {
                EventBus.getDefault().post(new EventCenter(22090602));
            }

        }

    }

    /**
     * Requests the month range only when the year-month differs from the one last requested, then
     * records it. It relies on startDate and endDate being set beforehand by the caller.
     */
    private void loadMonth(String currYearMonth) {
        if (!TextUtils.equals(selectYearMonth, currYearMonth)) {
            selectYearMonth = currYearMonth;
            if (isShareMode) {
                calendayPresenter.loadActivities(startDate, endDate);
            } else {
                // The third argument is whether the inherited index equals 1, the same expression
                // used by every month load in this class.
                studyPlanPresenter.loadMyActivities(startDate, endDate, index == 1, false);
            }
        }
    }

    /**
     * The null check on mainActivity makes the whole setup run once. The order matters: dates
     * before the calendar, because the adapter takes selectedDate, and presenters before the first
     * loads. The 270 dp height is the expanded size switchCalendarMode animates to for month mode.
     */
    @Override
    protected void initData() {
        super.initData();
        if (mainActivity == null) {
            mainActivity = (MainActivity) getActivity();
            //设置展开总高度
            mHomeCanlenderPagerView.setViewHeight(DateUtils.dp2px((float) 270));
            //初始化日期
            initDates();

            //初始化视图
            initCalendarView();
            // Without a hosting MainActivity no presenters are made and nothing loads.
            // mainActivity stays null, so the next initData repeats the setup.
            if (mainActivity != null) {
                // Both presenters are created in either mode. studyPlanPresenter also carries the
                // apply, sign-in and agenda requests for share mode.
                calendayPresenter = new ShareActivityPresenter<>(mainActivity.dataManager, mainActivity.compositeDisposable);
                calendayPresenter.attachView(this);
                studyPlanPresenter = new ActivityListPresenter<>(mainActivity.dataManager, mainActivity.compositeDisposable);
                studyPlanPresenter.attachView(this);

                if (isShareMode) {
                    calendayPresenter.loadActivities(startDate, endDate);
                } else {
                    studyPlanPresenter.loadMyActivities(startDate, endDate, index == 1, false);
                }
                // The day list is requested along with the month, for the same selected day.
                loadDayActivities();
            }
        }
    }

    /**
     * Share mode sends the day string as is. The other mode sends that day's bounds from 00:00:00
     * to 23:59:59. Before initData has built the presenters, nothing is requested.
     */
    private void loadDayActivities() {
        if (isShareMode) {
            if (calendayPresenter != null) {
                calendayPresenter.loadDayActivities(selectedDay);
            }
        } else {
            if (studyPlanPresenter != null) {
                studyPlanPresenter.loadDayActivities(false, selectedDay + " 00:00:00", selectedDay + " 23:59:59");
            }
        }
    }

    /**
     * A date tap stores the date, reformats selectedDay and reloads the day list. A page request
     * from the calendar scrolls the pager by the given month offset.
     */
    @Override
    protected void initListener() {
        //日历回调接口
        calendarListener = new DateSelectListener() {
            @Override
            public void onDateSelected(CalendarDate date) {
                selectedDate = date;
                selectedDay = CalendarDateFormatter.format(date);
                loadDayActivities();
                Logger.log("月份切换 selectDay==" + selectedDay);
            }

            @Override
            public void onPageSelected(int monthCount) {
                mHomeCanlenderPagerView.scrollToOffset(monthCount);
                Logger.log("月份切换 onSelectOtherMonth  offset==" + monthCount);
            }

        };
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * The listed event codes only mark the data as stale, and only after a presenter exists. The
     * reload itself waits for refreshIfNeeded. Events before setup, when mainActivity is null, are
     * dropped.
     */
    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        if (mainActivity == null) {
            return;
        }
        switch (eventCenter.getEventCode()) {
            case 20110901:
            case 20110902:
            case 20110903:
            case 20110904:
                if (studyPlanPresenter != null || calendayPresenter != null) {
                    needRefresh = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> updateType) {

    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updateType) {

    }

    @Override
    public void onDataLoadFailed() {

    }


    /**
     * The dialog is created once, but its message and buttons are set on every show, because
     * joinType changes from row to row.
     */
    private void showAgendaDialog() {
        if (agendaDialog == null) {
            agendaDialog = new ConfirmDialog(mainActivity, false);
        }
        agendaDialog.setMessage(getString(joinType ? R.string.sure_to_add_agenda : R.string.sure_to_remove_agenda));
        agendaDialog.setYesButton(getString(R.string.sure), () -> onAgendaConfirm());
        agendaDialog.setNoButton(getString(R.string.cancel), () -> onAgendaCancel());
        agendaDialog.show();
    }

    private void onAgendaCancel() {
        agendaDialog.dismiss();
    }

    /**
     * The agenda request is sent before the dialog is dismissed. fetchActivityDetail shows the
     * loading dialog first.
     */
    private void onAgendaConfirm() {
        fetchActivityDetail();
        agendaDialog.dismiss();
    }

    /**
     * The loading dialog is closed and an event posted. Then the month and day lists reload at
     * once, because needRefresh is set just before refreshIfNeeded runs.
     */
    @Override
    public void onAgendaUpdated(boolean added) {
        if (mainActivity != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            com.maning.mndialoglibrary.b_2.d(mainActivity, getString(added ? R.string.add_an_agenda_succeed : R.string.remove_schedule_succeed));
            EventBus.getDefault().post(new EventCenter(20110901));
            needRefresh = true;
            refreshIfNeeded();
        }
    }

    @Override
    public void onAgendaFailed(String msg) {
        if (mainActivity != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            com.maning.mndialoglibrary.b_2.d(mainActivity, msg);
        }
    }

    @Override
    public void onApplyFailed(String msg) {
        if (mainActivity != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            com.maning.mndialoglibrary.b_2.d(mainActivity, msg);
        }
    }

    @Override
    public void onSignInFailed(String msg) {
        if (mainActivity != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            com.maning.mndialoglibrary.b_2.d(mainActivity, msg);
        }
    }

    /**
     * After a successful apply, the lists reload here only when the inherited index is 0.
     * Otherwise only the event is posted.
     */
    @Override
    public void onApplySuccess() {
        if (mainActivity != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            ToastUtils.getInstance().showResultWithMessage(mainActivity, true, getString(R.string.applied_succeed));
            EventBus.getDefault().post(new EventCenter(20110902));

            if (index == 0) {
                needRefresh = true;
                refreshIfNeeded();
            }
        }
    }

    /**
     * Built once with fixed buttons. Only the message is refreshed on each show, picking standby
     * or plain apply wording from needStandby.
     */
    private void showApplyDialog() {
        if (applyDialog == null && mainActivity != null) {
            applyDialog = new ConfirmDialog(mainActivity, false);
            applyDialog.setMessage(getString(R.string.sure_apply));
            applyDialog.setYesButton(getString(R.string.sure), () -> onApplyConfirm());
            applyDialog.setNoButton(getString(R.string.cancel), () -> onApplyCancel());
        }
        if (applyDialog != null) {
            applyDialog.setMessage(getString(needStandby ? R.string.sure_to_standby : R.string.sure_apply));
            applyDialog.show();
        }
    }


    private void onApplyConfirm() {
        applyForActivity();
        applyDialog.dismiss();
    }

    private void onApplyCancel() {
        applyDialog.dismiss();
    }

    /**
     * Built once and reused, with a fixed message. Nothing opens before a MainActivity is
     * attached.
     */
    private void showSignInDialog() {
        if (signInDialog == null && mainActivity != null) {
            signInDialog = new ConfirmDialog(mainActivity, false);
            signInDialog.setMessage(getString(R.string.sure_sign_in));
            signInDialog.setYesButton(getString(R.string.sure), () -> onSignInConfirm());
            signInDialog.setNoButton(getString(R.string.cancel), () -> onSignInCancel());
        }
        if (signInDialog != null) {
            signInDialog.show();
        }
    }

    private void onSignInConfirm() {
        signIn();
        signInDialog.dismiss();
    }

    private void onSignInCancel() {
        signInDialog.dismiss();
    }

    /**
     * With no presenter or no activity, confirming sends nothing and no loading dialog appears.
     */
    private void signIn() {
        if (studyPlanPresenter != null && mainActivity != null) {
            PortalLoadingDialog.getInstance().showLoading(mainActivity);
            studyPlanPresenter.signInActivity(isShareMode, activityId);
        }
    }

    @Override
    public void onSignInSuccess() {
        if (mainActivity != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            ToastUtils.getInstance().showResultWithMessage(mainActivity, true, getString(R.string.signed_in_succeed));
            EventBus.getDefault().post(new EventCenter(20110901));
            needRefresh = true;
            refreshIfNeeded();
        }
    }

    //转换为 年-月-日 格式，月和日去掉前导零
    private String formatStartDate(String originDate) {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(DateUtils.convertFormat(originDate, "yyyy-MM-dd HH:mm:ss", "yyyy"));
            sb.append("-");
            sb.append(Integer.valueOf(DateUtils.convertFormat(originDate, "yyyy-MM-dd HH:mm:ss", "MM")));
            sb.append("-");
            sb.append(Integer.valueOf(DateUtils.convertFormat(originDate, "yyyy-MM-dd HH:mm:ss", "dd")));
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
        Logger.log("getRedPoint  mIndex==" + index + "    打点  time==" + sb.toString());
        return sb.toString();
    }

    /**
     * Creates the list presenter on demand if setup never made it. The loading dialog shown here
     * is closed by onAgendaUpdated or onAgendaFailed.
     */
    private void fetchActivityDetail() {
        PortalLoadingDialog.getInstance().showLoading(mainActivity);
        if (studyPlanPresenter == null) {
            studyPlanPresenter = new ActivityListPresenter<>(mainActivity.dataManager, mainActivity.compositeDisposable);
            studyPlanPresenter.attachView(this);
        }
        studyPlanPresenter.addRemoveAgenda(isShareMode, activityId, joinType);
    }

    /**
     * needStandby is sent with the request, so the server call matches the wording the user just
     * confirmed.
     */
    private void applyForActivity() {
        if (studyPlanPresenter != null && mainActivity != null) {
            PortalLoadingDialog.getInstance().showLoading(mainActivity);
            studyPlanPresenter.applyActivity(activityId, needStandby);
        }
    }

    @Override
    public void showLoadError(String errorMessage) {
        if (mainActivity != null) {
            com.maning.mndialoglibrary.b_2.d(mainActivity, errorMessage);
        }
    }

    @Override
    public void onRequestFailed(String infoMessage) {
        if (mainActivity != null) {
            com.maning.mndialoglibrary.b_2.d(mainActivity, infoMessage);
        }
    }

    @Override
    public void onDataFailed(String warningMessage) {
        if (mainActivity != null) {
            com.maning.mndialoglibrary.b_2.d(mainActivity, warningMessage);
        }
    }

    /**
     * Clearing the flag stops mode-change events from being posted while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Any refresh deferred while paused runs when the fragment comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        refreshIfNeeded();
    }

    /**
     * The flag is cleared before the requests, so a second trigger before the results arrive does
     * not load again. Only the current mode's presenter is used. If that presenter is still null,
     * the flag stays set for a later attempt.
     */
    private void refreshIfNeeded() {
        if (isShareMode) {
            if (calendayPresenter != null && needRefresh) {
                needRefresh = false;
                calendayPresenter.loadActivities(startDate, endDate);
                loadDayActivities();
            }
        } else {
            if (studyPlanPresenter != null && needRefresh) {
                needRefresh = false;
                studyPlanPresenter.loadMyActivities(startDate, endDate, index == 1, false);
                loadDayActivities();
            }
        }
    }

    /**
     * Replaces the month-wide share list and rebuilds the calendar marks from it.
     */
    @Override
    public void showActivities(List<ShareAcitityListBean.DataBean> dataBeans) {
        if (mainActivity != null) {
            shareActivities.clear();
            shareActivities.addAll(dataBeans);
            com.ldf.calendar.component.b_2.x(selectedDate);
            refreshCalendarMarks();
        }
    }

    /**
     * An empty result becomes one placeholder bean with empt set, so the list shows a single
     * empty-state row. The adapter is created on the first result.
     */
    @Override
    public void showDayActivities(List<ShareAcitityListBean.DataBean> dataBeans) {
        if (mainActivity != null) {
            shareRecords.clear();
            shareRecords.addAll(dataBeans);
            if (shareRecords.size() == 0) {
                ShareAcitityListBean.DataBean dataBean = new ShareAcitityListBean.DataBean();
                dataBean.setEmpt(true);
                shareRecords.add(dataBean);
            }
            if (shareAdapter == null && mainActivity != null) {
                initListAdapter();
            }
            if (shareAdapter != null) {
                shareAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showDayError(String errorMessage) {
        if (mainActivity != null) {
            com.maning.mndialoglibrary.b_2.d(mainActivity, errorMessage);
        }
    }

    /**
     * Replaces the month-wide list for the non-share mode and rebuilds the marks. The flag
     * argument is not read here.
     */
    @Override
    public void onActivitiesLoaded(boolean canSigiIn, List<ActivityPageListBean.DataBean.RecordsBean> dataBeans) {
        if (mainActivity != null) {
            activityRecords.clear();
            activityRecords.addAll(dataBeans);
            com.ldf.calendar.component.b_2.x(selectedDate);
            refreshCalendarMarks();
        }
    }

    /**
     * Mirrors showDayActivities for the search list, including the placeholder row and the lazy
     * adapter creation.
     */
    @Override
    public void onDayActivitiesLoaded(List<ActivityPageListBean.DataBean.RecordsBean> dataBeans) {
        if (mainActivity != null) {
            searchRecords.clear();
            searchRecords.addAll(dataBeans);
            if (searchRecords.size() == 0) {
                ActivityPageListBean.DataBean.RecordsBean recordsBean = new ActivityPageListBean.DataBean.RecordsBean();
                recordsBean.setEmpt(true);
                searchRecords.add(recordsBean);
            }
            if (searchAdapter == null && mainActivity != null) {
                initListAdapter();
            }
            if (searchAdapter != null) {
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    //刷新日历上的红点
    private void refreshCalendarMarks() {
        HashMap<String, String> markData = new HashMap<>();
        if (isShareMode) {
            for (int i = 0; i < shareActivities.size(); i++) {
                String startTime = shareActivities.get(i).getStartTime();
                try {
                    markData.put(formatStartDate(startTime), "0");
                } catch (Exception e) {
                    Logger.log(e.getMessage());
                }
            }
        } else {
            for (int i = 0; i < activityRecords.size(); i++) {
                String startTime = activityRecords.get(i).getStartTime();
                try {
                    markData.put(formatStartDate(startTime), "0");
                } catch (Exception e) {
                    Logger.log(e.getMessage());
                }
            }
        }
        calendarAdapter.setMarkData(markData);
        // The first call redraws every calendar page. Later calls redraw only the current page,
        // which holds the month just loaded.
        if (firstRefresh) {
            Logger.log("getActivityListCount  红点刷新了");
            firstRefresh = false;
            calendarAdapter.notifyDataChanged();
        } else {
            if (calendarAdapter != null) {
                calendarAdapter.refreshCurrentCalendar();
            }
        }
    }

    /**
     * The argument is matched against the localized month and week strings, and a switch happens
     * only when the type really differs. Month animates to the full view height; week animates to
     * one cell height and keeps the pager's current row. Any other string is only logged.
     */
    public void switchCalendarMode(String timeType) {
        if (TextUtils.equals(timeType, getString(R.string.month))) {
            if (calendarAdapter != null && calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.WEEK) {
                calendarAdapter.getAnimationHelper().animateHeight(mHomeCanlenderPagerContent, mHomeCanlenderPagerList, mHomeCanlenderPagerView.getViewHeight(), 200);
                calendarAdapter.switchToMonth();
            }
        } else if (TextUtils.equals(timeType, getString(R.string.week))) {
            if (calendarAdapter != null && calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.MONTH) {
                calendarAdapter.getAnimationHelper().animateHeight(mHomeCanlenderPagerContent, mHomeCanlenderPagerList, mHomeCanlenderPagerView.getCellHeight(), 200);
                calendarAdapter.switchToWeek(mHomeCanlenderPagerView.getRowIndex());
            }
        } else {
            Logger.log("HomePlanCanlenderFragment timeType=" + timeType);
        }
    }

    /**
     * Does nothing until initDates has filled todayDay and currentYearMonth. When another month is
     * shown, the range is rebuilt from currentYearMonth and that month reloads. The day list
     * reloads only when the selected day is not already today.
     */
    public void gotoToday() {
        Logger.log("gotoToday  selectYearMonth==" + selectYearMonth + "  currentYm==" + currentYearMonth + "  currentDay==" + todayDay + "  selectDay==" + selectedDay);
        if (TextUtils.isEmpty(todayDay)) {
            return;
        }
        if (TextUtils.isEmpty(currentYearMonth)) {
            return;
        }
        if (!TextUtils.equals(selectYearMonth, currentYearMonth)) {
            //更新最新区间
            String[] ymArray = currentYearMonth.split("-");
            if (ymArray.length == 2) {
                try {
                    String yearText = ymArray[0];
                    String monthText = ymArray[1];
                    int currentYear = Integer.parseInt(yearText);
                    int currentMonth = Integer.parseInt(monthText);
                    startDate = DateUtils.getMonthBoundary(true, currentYear, currentMonth);
                    endDate = DateUtils.getMonthBoundary(false, currentYear, currentMonth);
                    loadMonth(currentYearMonth);
                } catch (Exception e) {
                    Logger.log("gotoToday  " + e.getMessage());
                }
            }
            //跳转到今天
            selectedDate = new CalendarDate();
            if (calendarAdapter != null) {
                calendarAdapter.setSelectedDate(selectedDate);
            }
        } else {
            //跳转到今天
            if (calendarAdapter != null) {
                selectedDate = new CalendarDate();
                calendarAdapter.setSelectedDate(selectedDate);
            }
        }
        if (!TextUtils.equals(todayDay, selectedDay)) {
            selectedDay = todayDay;
            loadDayActivities();
        }
    }

    public CalendarAttr.CalendarType getCalendarType() {
        return calendarType;
    }

    /**
     * Detaching stops late presenter results from reaching this fragment. Each confirm dialog is
     * dismissed and dropped so none outlives the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (studyPlanPresenter != null) {
            studyPlanPresenter.detachView();
        }
        if (calendayPresenter != null) {
            calendayPresenter.detachView();
        }
        if (applyDialog != null) {
            applyDialog.dismiss();
            applyDialog = null;
        }
        if (signInDialog != null) {
            signInDialog.dismiss();
            signInDialog = null;
        }
        if (agendaDialog != null) {
            agendaDialog.dismiss();
            agendaDialog = null;
        }

    }


}
