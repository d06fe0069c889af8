/*
 * Shows the user's own attendance as a week/month calendar pager, three monthly counters and a
 * list with the clock records of one selected day. initData sets selectDate to today and wires the
 * list, then initDate derives the month range and seedDate, which initCalendar needs. It then
 * attaches the presenters and sends the first requests. Presenter callbacks feed the pager's day
 * map (showCanlender), the counters (showStatistics) and the list (showDayDetail, showError6).
 * Paging, arrow clicks and date taps all rewrite the shared fields selectDate, currentMonth,
 * startTime, endTime and seedDate before reloading. handleEvent only sets flags, and onResume acts
 * on them.
 */
package com.galrenex.system.attendance.main.statistics.myAttendance

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.bean.ClockCanlenderBean
import com.cysator.riverchief.framework.bean.ClockDayDetailBean
import com.cysator.riverchief.framework.bean.ClockMyMonthStatistic
import com.cysator.riverchief.framework.bean.ClockRecordBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.calendarView.CalendarAnimationHelper
import com.cysator.riverchief.framework.util.calendarView.CalendarDateFormatter
import com.cysator.riverchief.framework.util.calendarView.CalendarPagerAdapter
import com.cysator.riverchief.framework.util.calendarView.MyCalendar
import com.cysator.riverchief.framework.util.calendarView.MyMonthPager
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.view.AttendanceCustomDayView
import com.ldf.calendar.component.CalendarAttr
import com.ldf.calendar.model.CalendarDate
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.AttendanceMyCalendarBinding
import com.galrenex.system.attendance.attendanceConfirmation.AttendanceConfirmListActivity
import com.galrenex.system.attendance.attendanceDetail.AttendanceDetailActivity
import com.galrenex.system.attendance.main.AttendanceMainActivity
import com.galrenex.system.attendance.personCanlender.AttendanceCanlenderPresenter
import com.galrenex.system.attendance.personCanlender.AttendanceCanlenderView
import com.galrenex.system.attendance.personCanlender.AttendanceDayDetailPresenter
import com.galrenex.system.attendance.personCanlender.AttendanceDayDetailView
import com.galrenex.system.attendance.personCanlender.PersonAttendanceCanlenderBean
import com.galrenex.system.attendance.personCanlender.PersonAttendanceCanlenderListAdapter
import com.galrenex.system.attendance.record.ClockInRecordActivity
import app.calendar.listener.DateSelectListener
import kotlin.math.abs

/**
 * indexSelf is passed both to setFragmentIndex and to setSelectIndex, so the fragment's index and
 * its selected index start out equal.
 */
class MyAttendanceFragment(indexSelf: Int = 0) : LazyFragment(), MyAttendanceView,
    AttendanceCanlenderView, AttendanceDayDetailView {
    init {
        this.setFragmentIndex(indexSelf)
        this.setSelectIndex(indexSelf)
    }

    /**
     * Set by handleEvent only while lastMonthTimes is 0. onResume clears it and reloads the work
     * calendar for the stored startTime..endTime range.
     */
    private var lastWorkUpdateState = false
    /**
     * Set by handleEvent only when selectDate is today. onResume clears it and calls
     * requestMonthStatistics, which reloads the day detail.
     */
    private var lastStatisticUpdateState = false
    /**
     * Assigned in createCustomView. Every view access uses !!, so no method that touches views may
     * run before createCustomView.
     */
    private var binding: AttendanceMyCalendarBinding? = null

    /**
     * The three presenters are built on first access from the host activity's dataManager and
     * exEventBus, so they must not be touched before the fragment has an AttendanceMainActivity
     * host.
     */
    private val statisticPresenter: MyAttendancePresenter by lazy {
        MyAttendancePresenter(mActivity.dataManager, mActivity.exEventBus)
    }
    /**
     * Attached lazily in requestMonthStatistics and used only for loadDayDetail.
     */
    private val canlenderPresenter: AttendanceDayDetailPresenter by lazy {
        AttendanceDayDetailPresenter(mActivity.dataManager, mActivity.exEventBus)
    }
    /**
     * Attached in requestWorkCalendar or onResume. It loads the work calendar for a start..end
     * range given in seconds.
     */
    private val workPresenter: AttendanceCanlenderPresenter by lazy {
        AttendanceCanlenderPresenter(mActivity.dataManager, mActivity.exEventBus)
    }

    /**
     * Created with true. showDayDetail and showError6 rebuild datas and then call
     * notifyDataSetChanged on this adapter.
     */
    private val listAdapter: PersonAttendanceCanlenderListAdapter by lazy {
        PersonAttendanceCanlenderListAdapter(true)
    }

    /**
     * Receives taps and month jumps from CalendarPagerAdapter, which gets this listener in
     * initCalendar.
     */
    private val calendarListener: DateSelectListener = object : DateSelectListener {

        override fun onDateSelected(date: CalendarDate) {

            // Keeps the tapped date so that onPageSelected can reselect it when the pager returns
            // to this month in month mode.
            this@MyAttendanceFragment.seedDate = date
            val selectDay = CalendarDateFormatter.format(date)
            // The formatter's dashed yyyy-MM-dd text is turned into the dotted yyyy.MM.dd form
            // that all the other date fields use.
            selectDate = DateUtils.convertFormat(selectDay, "yyyy-MM-dd", "yyyy.MM.dd")
            requestMonthStatistics()

            Logger.debug("月份切换 onPageSelected selectDay==" + selectDay)
        }

        // The parameter shadows the field of the same name. Only the monthPager scroll uses it,
        // and the field is left unchanged here.
        override fun onPageSelected(lastMonthTimes: Int) {
            binding!!.monthPager.scrollToOffset(lastMonthTimes)
            Logger.debug("月份切换 onPageSelected onSelectOtherMonth  offset==" + lastMonthTimes)
        }

    }

    /**
     * The `as` cast throws ClassCastException if the host activity is of any other type.
     */
    private val mActivity: AttendanceMainActivity by lazy {
        activity as AttendanceMainActivity
    }
    private var seedDate: CalendarDate = CalendarDate()
    /**
     * Always in yyyy.MM.dd form once initData has run. It is empty before that.
     */
    private var selectDate: String = ""
    /**
     * Set once in initDate. onMonthChanged and freshAllData compare currentMonth with it to choose
     * between today and the first of the month.
     */
    private var todayMonth = ""
    /**
     * startTime and endTime come from getMonthBoundary and are parsed back with the pattern
     * yyyy-MM-dd HH:mm:ss before being sent as seconds.
     */
    private var startTime = ""
    private var endTime = ""
    /**
     * Starts empty, so the first onMonthChanged call always counts as a change.
     */
    private var currentMonth = ""
    private var currentCalendars = ArrayList<MyCalendar>()
    /**
     * lateinit, so initCalendar must run before handleCalendarData, changeMonth,
     * changeCalendarType or freshAllData. Otherwise UninitializedPropertyAccessException is
     * thrown.
     */
    private lateinit var calendarAdapter: CalendarPagerAdapter
    private val datas = ArrayList<PersonAttendanceCanlenderBean>()

    /**
     * Mirrors the adapter's mode. It decides whether list groups are built expanded and which
     * label the toggle item sends.
     */
    private var calendarType = CalendarAttr.CalendarType.WEEK
    /**
     * A month offset produced by parseMonthIndex or moved by changeMonth. handleEvent treats 0 as
     * the month that needs its work calendar refreshed.
     */
    private var lastMonthTimes = 0
    /**
     * 第一次请求考勤信息
     */
    private var firstLoad = true

    /**
     * Despite the name, this loads the day detail for selectDate. The presenter is attached first,
     * so repeated calls stay cheap.
     */
    private fun requestMonthStatistics() {
        if (!canlenderPresenter.isViewAttached) {
            canlenderPresenter.attachView(this)
        }
        // The second argument is the selected day in seconds: millis from yyyy.MM.dd divided by
        // 1000, so 5000 ms becomes "5".
        canlenderPresenter.loadDayDetail(
            "",
            (DateUtils.dateToMillis(selectDate, "yyyy.MM.dd") / 1000).toString()
        )
    }

    /**
     * The day-detail request goes out before the try. If startTime or endTime fails to parse, only
     * the work-calendar request is skipped, and the failure is logged.
     */
    private fun requestWorkCalendar() {
        if (!workPresenter.isViewAttached) {
            workPresenter.attachView(this)
        }
        requestMonthStatistics()
        try {
            val start = DateUtils.dateToMillis(startTime, "yyyy-MM-dd HH:mm:ss") / 1000
            val end = DateUtils.dateToMillis(endTime, "yyyy-MM-dd HH:mm:ss") / 1000
            workPresenter.loadWorkCanlender("", start.toString(), end.toString())
        } catch (e: Exception) {
            Logger.debug("getWorkCanlender " + e.message)
        }
    }

    private fun openConfirmList() {
        AttendanceConfirmListActivity.start(mActivity)
    }

    private fun openDetail() {
        // Every argument is fixed except the last one, which passes the currently selected day.
        AttendanceDetailActivity.start(
            mActivity,
            true,
            0,
            "0",
            "",
            "",
            0,
            "",
            "",
            selectDate
        )
    }

    private fun openClockInRecord() {
        ClockInRecordActivity.start(mActivity, selectDate)
    }

    /**
     * 初始化日历主容器（月/周两种视图 Pager）。
     */
    private fun initCalendar() {
        // The pager's full height is 348 dp converted to pixels. changeCalendarType later reads it
        // back through getViewHeight.
        binding!!.monthPager.setViewHeight(DateUtils.dp2px(348F))
        // The same animator goes to the day view and to the adapter, and changeCalendarType
        // fetches it again with getAnimationHelper.
        val animator = CalendarAnimationHelper()
        val customDay = AttendanceCustomDayView(context2, R.layout.attendance_custom_day, animator)
        calendarAdapter = CalendarPagerAdapter(
            context2,
            calendarListener,
            calendarType,
            CalendarAttr.WeekArrayType.Sunday, customDay, animator
        )
        // When the adapter switches mode, the list scrolls back to the top and the groups expand
        // only in month mode.
        calendarAdapter.setOnCalendarTypeChangeListener { type ->
            binding!!.clockList.scrollToPosition(0)// 默认滑回顶部
            calendarType = type
            listAdapter.setExpanded(calendarType == CalendarAttr.CalendarType.MONTH)
            listAdapter.notifyDataSetChanged()

        }
        // seedDate must already come from initDate here. Otherwise the pager would open on a
        // default CalendarDate.
        calendarAdapter.setCurrentDate(seedDate)
        initPager()
        calendarAdapter.notifyDataChanged()
    }

    /**
     * Needs selectDate in yyyy.MM.dd form. The toInt calls throw NumberFormatException if a
     * conversion does not give digits.
     */
    private fun initDate() {
        val sdf = "yyyy.MM"
        todayMonth = DateUtils.convertFormat(selectDate, "yyyy.MM.dd", sdf)

        binding!!.time.text = todayMonth
        // The left arrow calls changeMonth(true), which adds one to lastMonthTimes. The right
        // arrow subtracts one.
        binding!!.timeLeft.setOnClickListener {
            changeMonth(true)
        }
        binding!!.timeRight.setOnClickListener {
            changeMonth(false)
        }
        val year = DateUtils.convertFormat(selectDate, "yyyy.MM.dd", "yyyy")
        val month = DateUtils.convertFormat(selectDate, "yyyy.MM.dd", "MM")
        startTime = DateUtils.getMonthBoundary(true, year.toInt(), month.toInt())
        endTime = DateUtils.getMonthBoundary(false, year.toInt(), month.toInt())
        val day = DateUtils.convertFormat(selectDate, "yyyy.MM.dd", "dd")
        // seedDate copies the selected day so that initCalendar can point the adapter at it.
        seedDate = CalendarDate(year.toInt(), month.toInt(), day.toInt())
    }

    private fun initList() {
        // Three child views react, each behind ClickFilter.isValidClick so that rapid repeated
        // taps are dropped: the record link, the type toggle and the confirm link.
        listAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.person_attendance_canlender_clock_record) {
                if (ClickFilter.isValidClick()) {
                    openClockInRecord()
                }
            } else if (view.id == R.id.item_clocck_in_type_arrow_group || view.id == R.id.item_clocck_in_work_type) {
                if (ClickFilter.isValidClick()) {
                    // The toggle asks for the opposite mode: week mode sends the "month" string
                    // and month mode sends "week". changeCalendarType matches on the same string
                    // resources.
                    val clickText =
                        if (calendarType == CalendarAttr.CalendarType.WEEK) getString(R.string.month) else getString(
                            R.string.week
                        )
                    changeCalendarType(clickText)
                }
            } else if (view.id == R.id.person_attendance_canlender_clock_sure) {
                if (ClickFilter.isValidClick()) {
                    openConfirmList()
                }
            }
        }
        listAdapter.setOnSonItemClickListener(object :
            PersonAttendanceCanlenderListAdapter.OnSonItemClickListener {
            // Only child items flagged as exceptions respond. Taps on normal items do nothing.
            override fun onSonItemClick(groupPosition: Int, sonPosition: Int, isException: Boolean) {
                if (isException) {
                    if (ClickFilter.isValidClick()) {
                        com.maning.mndialoglibrary.b_2.d(
                            context2,
                            context2.getString(R.string.function_development)
                        )
                    }
                }
            }
        })
        // The adapter starts with datas, which is still empty until the first showDayDetail or
        // showError6 call.
        listAdapter.setNewData(datas)
        binding!!.clockList.layoutManager = LinearLayoutManager(mActivity)
        binding!!.clockList.adapter = listAdapter
    }

    private fun initPager() {
        binding!!.monthPager.adapter = calendarAdapter
        // The pager opens on MyMonthPager.CURRENT_DAY_INDEX, and onPageSelected maps later
        // positions onto the adapter's calendars.
        binding!!.monthPager.currentItem = MyMonthPager.CURRENT_DAY_INDEX
        binding!!.monthPager.setPageTransformer(false, AlphaPageTransformer)
        binding!!.monthPager.addOnPageChangeListener(object :
            MyMonthPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Runs on every page change, whether it comes from a swipe or from the listener's
            // scrollToOffset.
            override fun onPageSelected(position: Int) {

                currentCalendars = calendarAdapter.getCalendars()
                // Pager positions are larger than the calendar list and reuse it cyclically. With
                // 3 calendars, position 1000 maps to index 1.
                val seedDate = currentCalendars[position % currentCalendars.size].seedDate
                val month = seedDate.month
                // The month is zero-padded to two digits: 9 becomes "09" and 10 stays "10". This
                // keeps time comparable to todayMonth.
                val time = seedDate.year.toString() + "." + (if (month > 9) "" else "0") + month
                // The remembered tap is reselected only when the page shows the seed date's own
                // month and the adapter is in month mode.
                if (seedDate.year == this@MyAttendanceFragment.seedDate.year && seedDate.month == this@MyAttendanceFragment.seedDate.month && calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.MONTH) {
                    currentCalendars[position % currentCalendars.size].selectDate(this@MyAttendanceFragment.seedDate)
                }
                // The range is refreshed on every page change, even when onMonthChanged then finds
                // the month unchanged.
                startTime = DateUtils.getMonthBoundary(true, seedDate.year, seedDate.month)
                endTime = DateUtils.getMonthBoundary(false, seedDate.year, seedDate.month)
                onMonthChanged(time)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Reloads only when the month string really changes. A repeated month just refreshes
     * lastMonthTimes.
     */
    private fun onMonthChanged(time: String) {
        if (!TextUtils.equals(currentMonth, time)) {
            currentMonth = time
            lastMonthTimes = DateUtils.parseMonthIndex(time, "yyyy.MM")
            binding!!.time.text = currentMonth
            Logger.debug("onPageSelected   lastMonthTimes==" + lastMonthTimes + "   time==" + time)
            var year = 0
            var month = 0
            var day = 0
            // In the current month the selection returns to today. Any other month selects its
            // first day, for example yyyy.07.01.
            if (TextUtils.equals(currentMonth, todayMonth)) {
                selectDate = DateUtils.getCurrentTime("yyyy.MM.dd")
                seedDate = CalendarDate()
            } else {
                year = DateUtils.convertFormat(currentMonth, "yyyy.MM", "yyyy").toInt()
                month = DateUtils.convertFormat(currentMonth, "yyyy.MM", "MM").toInt()
                day = 1
                selectDate = DateUtils.convertFormat(currentMonth, "yyyy.MM", "yyyy.MM.01")
                seedDate = CalendarDate(year, month, day)
            }
            calendarAdapter.setCurrentDate(seedDate)
            // Three requests go out: the day detail, the month counters and the work calendar for
            // the range set in onPageSelected.
            requestMonthStatistics()
            statisticPresenter.loadMonthStatistics(toMonthUnixSeconds(currentMonth))
            val start = DateUtils.dateToMillis(startTime, "yyyy-MM-dd HH:mm:ss") / 1000
            val end = DateUtils.dateToMillis(endTime, "yyyy-MM-dd HH:mm:ss") / 1000
            workPresenter.loadWorkCanlender("", start.toString(), end.toString())
        } else {
            lastMonthTimes = DateUtils.parseMonthIndex(time, "yyyy.MM")
        }
    }

    /**
     * Parses a yyyy.MM month and returns its millis divided by 1000 as text. On any exception it
     * logs and returns "", and callers still pass that on to loadMonthStatistics.
     */
    private fun toMonthUnixSeconds(monthTime: String): String {
        return try {
            (DateUtils.dateToMillis(monthTime, "yyyy.MM") / 1000).toString()
        } catch (e: Exception) {
            Logger.error(e.message)
            ""
        }
    }

    /**
     * 将 [ClockCanlenderBean.DataBean] 转换为 CalendarAnimationHelper.CalendarDayInfo，并存入 Pager Adapter 中。
     */
    private fun handleCalendarData(datas: List<ClockCanlenderBean.DataBean>) {
        // Keys use formatShiftDay's unpadded form. A later entry with the same shift day replaces
        // the earlier one.
        val dayMap = HashMap<String, CalendarAnimationHelper.CalendarDayInfo>()
        for (data in datas) {
            val shiftDay = formatShiftDay(data.shiftDay)
            dayMap[shiftDay] = CalendarAnimationHelper.CalendarDayInfo(
                shiftDay,
                data.unixTime,
                data.shiftName,
                data.shift,
                data.status.toString()
            )
        }

        calendarAdapter.setDayInfoMap(dayMap)
        // The first data set triggers a full redraw and a request for week mode. That request has
        // an effect only if the adapter is in month mode at that moment. Later loads only refresh
        // the current calendar.
        if (firstLoad) {
            firstLoad = false
            calendarAdapter.notifyDataChanged()
            changeCalendarType(getString(R.string.week))
        } else {
            calendarAdapter.refreshCurrentCalendar()
        }
    }

    /**
     * Rebuilds the date without leading zeros: month 03 and day 09 become yyyy-3-9. If parsing
     * fails partway, the text built so far is returned, for example just the year and a dash.
     */
    private fun formatShiftDay(startTime: String): String {
        val str = StringBuilder()
        try {
            var year = DateUtils.convertFormat(startTime, "yyyy-MM-dd HH:mm:ss", "yyyy")
            str.append(year)
            str.append("-")
            var mouth = DateUtils.convertFormat(startTime, "yyyy-MM-dd HH:mm:ss", "MM")
            str.append(mouth.toInt())
            str.append("-")
            var day = DateUtils.convertFormat(startTime, "yyyy-MM-dd HH:mm:ss", "dd")
            str.append(day.toInt())
        } catch (e: Exception) {
            Logger.debug(e.message)
        }
        return str.toString()
    }

    /**
     * 月份翻页时的透明度渐变。
     */
    private object AlphaPageTransformer : ViewPager.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            // Alpha is sqrt(1 - |position|), and 0 beyond one page. The centred page is 1, and a
            // page 0.75 away is 0.5.
            page.alpha = Math.sqrt((1 - abs(position)).coerceAtLeast(0f).toDouble()).toFloat()
        }
    }

    /**
     * 更改日期和月份。
     */
    private fun changeMonth(isLeft: Boolean) {
        // The offset is moved first. currentMonth is then derived from it, and freshAllData does
        // all the reloading.
        lastMonthTimes = if (isLeft) lastMonthTimes.plus(1) else lastMonthTimes.minus(1)
        currentMonth = DateUtils.formatMonthOffset(lastMonthTimes, "yyyy.MM")
        freshAllData()
    }

    /**
     * 更改日历类型。
     */
    private fun changeCalendarType(timeType: String?) {
        // Only the strings for "month" and "week" are acted on, and each works only when the
        // adapter is in the other mode. Any other value is just logged.
        if (TextUtils.equals(timeType, getString(R.string.month))) {
            if (calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.WEEK) {
                val animationHelper = calendarAdapter.getAnimationHelper()
                // Expanding animates the calendar container and list toward the pager's full view
                // height.
                animationHelper.animateHeight(
                    binding!!.calendarContent, binding!!.clockList,
                    binding!!.monthPager.getViewHeight(), 200
                )
                //animator做高度改变
                calendarAdapter.switchToMonth()
                calendarType = CalendarAttr.CalendarType.MONTH
            }
        } else if (TextUtils.equals(timeType, getString(R.string.week))) {
            if (calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.MONTH) {
                val animationHelper = calendarAdapter.getAnimationHelper()
                // Collapsing animates to a single cell height, and switchToWeek keeps the pager's
                // current row visible.
                animationHelper.animateHeight(
                    binding!!.calendarContent, binding!!.clockList,
                    binding!!.monthPager.getCellHeight(), 200
                )
                calendarAdapter.switchToWeek(
                    binding!!.monthPager.getRowIndex()
                )
                calendarType = CalendarAttr.CalendarType.WEEK
            }
        } else {
            Logger.debug("HomePlanCanlenderFragment timeType=$timeType")
        }


    }

    /**
     * Resets the selection to today or the first of currentMonth and recomputes the month range
     * from that selection. It then resyncs the adapter and reloads everything. A failure anywhere
     * in the try skips all the later steps.
     */
    private fun freshAllData() {
        try {
            Logger.debug("onPageSelected  freshAllData  lastMonthTimes==" + lastMonthTimes)

            var year: String
            var month: String
            if (TextUtils.equals(currentMonth, todayMonth)) {
                selectDate = DateUtils.getCurrentTime("yyyy.MM.dd")
                seedDate = CalendarDate()
            } else {
                year = DateUtils.convertFormat(currentMonth, "yyyy.MM", "yyyy")
                month = DateUtils.convertFormat(currentMonth, "yyyy.MM", "MM")
                selectDate = DateUtils.convertFormat(currentMonth, "yyyy.MM", "yyyy.MM.01")
                seedDate = CalendarDate(year.toInt(), month.toInt(), 1)
            }
            year = DateUtils.convertFormat(selectDate, "yyyy.MM.dd", "yyyy")
            month = DateUtils.convertFormat(selectDate, "yyyy.MM.dd", "MM")
            startTime = DateUtils.getMonthBoundary(true, year.toInt(), month.toInt())
            endTime = DateUtils.getMonthBoundary(false, year.toInt(), month.toInt())
            calendarAdapter.setCurrentDate(seedDate)
            // Unlike onMonthChanged, this also marks seedDate as selected in the adapter, because
            // no page change happens here to do it.
            calendarAdapter.setSelectedDate(seedDate)
            binding!!.time.text = currentMonth
            statisticPresenter.loadMonthStatistics(toMonthUnixSeconds(currentMonth))
            val start = DateUtils.dateToMillis(startTime, "yyyy-MM-dd HH:mm:ss") / 1000
            val end = DateUtils.dateToMillis(endTime, "yyyy-MM-dd HH:mm:ss") / 1000
            workPresenter.loadWorkCanlender("", start.toString(), end.toString())

            // The day detail is requested last, after the counters and the work calendar.
            requestMonthStatistics()
        } catch (e: Exception) {
            Logger.debug(e.message)
        }

    }

    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup): View {
        // Inflated without attaching to container. binding stays non-null from here on.
        binding = AttendanceMyCalendarBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The order matters: selectDate must exist before initDate, and initDate must fill seedDate
     * before initCalendar. requestWorkCalendar attaches the other two presenters by itself.
     */
    override fun initData() {
        super.initData()
        selectDate = DateUtils.getCurrentTime("yyyy.MM.dd")

        binding!!.detailLayout.setOnClickListener {
            // 考勤详情
            if (ClickFilter.isValidClick()) {
                openDetail()
            }
        }
        initList()
        initDate()
        initCalendar()
        statisticPresenter.attachView(this)
        // The statistics presenter is attached explicitly here because, unlike the other two, no
        // request method attaches it.
        statisticPresenter.loadMonthStatistics(toMonthUnixSeconds(todayMonth))
        requestWorkCalendar()
    }

    /**
     * Any exception while filling the day map is logged and swallowed, which leaves the previous
     * calendar data in place.
     */
    override fun showCanlender(datas: List<ClockCanlenderBean.DataBean>) {
        try {
            handleCalendarData(datas)
        } catch (e: Exception) {
            Logger.debug("getRedPoint   " + e.message)
        }
    }

    /**
     * A missing count is shown as 0.
     */
    override fun showStatistics(data: ClockMyMonthStatistic.DataBean) {
        binding!!.lateTimes.text = (data.lateCount ?: 0).toString()
        binding!!.leaveTimes.text = (data.leaveEarlyCount ?: 0).toString()
        binding!!.miscardTimes.text = (data.missingCardCount ?: 0).toString()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_attendance_my_canlender
    }

    override fun onFinish() {


    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onDataUpdated(updateTypes: MutableList<BusEvent.UpdateType>) {
    }

    override fun onDataSaved(savedTypes: MutableList<BusEvent.SaveType>) {
    }

    override fun onDataLoadFailed() {
    }
    /**
     * For eventCode 21111601 nothing is reloaded at once. Flags are set, and onResume sends the
     * requests later.
     */
    override fun handleEvent(eventCenter: EventCenter) {
        super.handleEvent(eventCenter)
        if (eventCenter.eventCode == 21111601) {
            try {
                val curDate = DateUtils.getCurrentTime("yyyy.MM.dd")
                if (TextUtils.equals(selectDate, curDate)) {
                    lastStatisticUpdateState = true
                }
                if (lastMonthTimes == 0) {
                    lastWorkUpdateState = true
                }
            } catch (e: Exception) {
                Logger.debug(e.toString())
            }
        }
    }

    /**
     * Rebuilds the list as exactly one group for the selected day, holding up to two records:
     * clock-in and then clock-off.
     */
    override fun showDayDetail(data: ClockDayDetailBean.DataBean) {
        val realWorkTime = data.realWorkTime?:""
        val realOffWorkTime = data.realOffWorkTime?:""
        datas.clear()
        val clockList: ArrayList<ClockRecordBean.DataBean> = ArrayList()
        val shift = data.shift
        val significant =
            PersonAttendanceCanlenderBean(shift,  calendarType == CalendarAttr.CalendarType.MONTH,clockList)
        val realWorkStatus = data.realWorkStatus?:""
        val realOffWorkStatus = data.realOffWorkStatus?:""
        // A record is added when its status is "6" or when a real time is present. Otherwise that
        // half of the day stays absent.
        if (TextUtils.equals("6", realWorkStatus) || realWorkTime.isNotEmpty()) {
            val bean = ClockRecordBean.DataBean()
            bean.signTime = realWorkTime
            bean.content = data.realWorkContent?:""
            // A missing source defaults to "0" and missing texts default to empty.
            bean.source = data.realWorkSource?:"0"
            bean.haveDeal = true
            bean.work = true
            bean.status = realWorkStatus
            bean.statusFormat = data.realWorkStatusFormat?:""
            clockList.add(bean)
        }
        if (TextUtils.equals("6", realOffWorkStatus) || realOffWorkTime.isNotEmpty()) {
            val bean = ClockRecordBean.DataBean()
            bean.signTime = realOffWorkTime
            bean.content = data.realOffWorkContent?:""
            bean.source = data.realOffWorkSource?:"0"
            bean.haveDeal = true
            bean.work = false
            bean.status = realOffWorkStatus
            bean.statusFormat = data.realOffWorkStatusFormat?:""
            clockList.add(bean)
        }


        datas.add(significant)

        listAdapter.notifyDataSetChanged()
    }

    override fun showError2(msg: String) {
        Logger.debug(msg)
    }

    /**
     * Replaces the list with one empty group with a blank shift, so records from the previous day
     * are not left on screen.
     */
    override fun showError6(msg: String) {

        datas.clear()
        val clockList: ArrayList<ClockRecordBean.DataBean> = ArrayList()
        val significant =
            PersonAttendanceCanlenderBean("", calendarType == CalendarAttr.CalendarType.MONTH,clockList)
        datas.add(significant)
        listAdapter.notifyDataSetChanged()
    }

    override fun showStatisticsError(msg: String) {
        Logger.debug(msg)

    }

    /**
     * Each presenter is detached. Reading a lazy presenter here builds it if it was never used.
     */
    override fun onDestroy() {
        super.onDestroy()
        canlenderPresenter.detachView()
        workPresenter.detachView()
        statisticPresenter.detachView()
    }

    /**
     * Each flag is consumed once. The work reload reuses the stored startTime..endTime, so it
     * covers the month last computed, not necessarily the current one.
     */
    override fun onResume() {
        super.onResume()
        if (lastStatisticUpdateState) {
            lastStatisticUpdateState = false
            requestMonthStatistics()
        }
        if (lastWorkUpdateState){
            lastWorkUpdateState = false
            if (!workPresenter.isViewAttached) {
                workPresenter.attachView(this)
            }
            val start = DateUtils.dateToMillis(startTime, "yyyy-MM-dd HH:mm:ss") / 1000
            val end = DateUtils.dateToMillis(endTime, "yyyy-MM-dd HH:mm:ss") / 1000
            workPresenter.loadWorkCanlender("", start.toString(), end.toString())
        }
    }
}
