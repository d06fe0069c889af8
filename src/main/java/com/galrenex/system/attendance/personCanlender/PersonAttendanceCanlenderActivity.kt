/*
 * Shows one employee's attendance as a swipeable month/week calendar, with a list below it that
 * holds the selected day's clock-in and clock-out records. initViews reads the launch extras,
 * builds the list, derives the initial day and month bounds, sets up the calendar pager and
 * requests both the month data and the day data. The two presenters answer through showCanlender,
 * showDayDetail and showError6. A month change can come from the arrow buttons (changeMonth, then
 * freshAllData) or from swiping (onPageSelected, then selectMonth). Both paths rewrite selectTime,
 * selectedDate, monthStart, monthEnd and currentMonth before reloading, and the first calendar
 * result collapses the view to week mode.
 */
package com.galrenex.system.attendance.personCanlender

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.calendar.listener.DateSelectListener
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.ClockCanlenderBean
import com.cysator.riverchief.framework.bean.ClockDayDetailBean
import com.cysator.riverchief.framework.bean.ClockRecordBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.calendarView.CalendarAnimationHelper
import com.cysator.riverchief.framework.util.calendarView.CalendarDateFormatter
import com.cysator.riverchief.framework.util.calendarView.CalendarPagerAdapter
import com.cysator.riverchief.framework.util.calendarView.MyCalendar
import com.cysator.riverchief.framework.util.calendarView.MyMonthPager
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.cysator.riverchief.framework.util.view.AttendanceCustomDayView
import com.ldf.calendar.component.CalendarAttr
import com.ldf.calendar.model.CalendarDate
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.PersonAttendanceCalenderBinding
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Acts as the view for both presenters and owns the list entries shown by clockAdapter, so day
 * results reach the screen by changing items and calling notifyDataSetChanged.
 */
class PersonAttendanceCanlenderActivity : BaseActivity(), AttendanceCanlenderView,
    AttendanceDayDetailView {
    private lateinit var calendarAdapter: CalendarPagerAdapter
    /**
     * Set in getLayoutView; requireBinding throws if this is read while still null.
     */
    private var binding: PersonAttendanceCalenderBinding? = null
    /**
     * Built lazily from the base class model and rxBus. It is attached in loadWorkCalendar, which
     * initViews runs before any month change can request data again.
     */
    private val calendarPresenter: AttendanceCanlenderPresenter by lazy {
        AttendanceCanlenderPresenter(model, rxBus)
    }

    private val dayDetailPresenter: AttendanceDayDetailPresenter by lazy {
        AttendanceDayDetailPresenter(model, rxBus)
    }
    private var employeeName = ""
    private var employeeId = ""
    /**
     * The selected day as yyyy.MM.dd; freshDayData converts it to epoch seconds for the day
     * request.
     */
    private var selectTime = ""
    /**
     * initialMonth and initialDate keep the launch day, so that returning to its month restores
     * that day instead of the 1st.
     */
    private var initialMonth = ""
    private var initialDate = ""
    /**
     * monthStart and monthEnd bound the displayed month as yyyy-MM-dd HH:mm:ss text from
     * DateUtils.getMonthBoundary, and every month request sends them as epoch seconds.
     */
    private var monthStart = ""
    private var monthEnd = ""
    /**
     * Month index from DateUtils.parseMonthIndex; changeMonth shifts it by one and turns it back
     * into a yyyy.MM month.
     */
    private var monthOffset = 0
    /**
     * Header month as yyyy.MM; it starts empty, so the first month selectMonth receives always
     * differs and triggers a load.
     */
    private var currentMonth = ""
    /**
     * Replaced with the adapter's calendars on each page selection.
     */
    private var pagers: ArrayList<MyCalendar> = ArrayList()
    /**
     * Backing list handed to clockAdapter in initClockList; showDayDetail and showError6 clear it
     * and add exactly one entry.
     */
    private val items = mutableListOf<PersonAttendanceCanlenderBean>()

    /**
     * Local copy of the adapter's mode, kept in step by the type-change listener and by
     * switchCalendarType; it sets the expanded flag of new list entries and decides which way the
     * toggle goes.
     */
    private var calendarType = CalendarAttr.CalendarType.MONTH

    /**
     * Day highlighted in the calendar; every path that sets it also sets selectTime except a tap
     * on a day, where onDateSelected derives selectTime from it.
     */
    private var selectedDate = CalendarDate()

    private val clockAdapter: PersonAttendanceCanlenderListAdapter by lazy {
        PersonAttendanceCanlenderListAdapter()
    }

    /**
     * Receives day taps and page changes from the calendar adapter.
     */
    private val calendarListener: DateSelectListener by lazy {
        object : DateSelectListener {
            override fun onDateSelected(date: CalendarDate) {
                selectedDate = date
                val selectDay = CalendarDateFormatter.format(date)
                // The formatter's yyyy-MM-dd output is rewritten as yyyy.MM.dd, the form
                // selectTime uses everywhere else; e.g. 2024-03-05 becomes 2024.03.05.
                selectTime = DateUtils.convertFormat(selectDay, "yyyy-MM-dd", "yyyy.MM.dd")
                freshDayData()
                Logger.log("月份切换 selectDay==$selectDay")
            }

            override fun onPageSelected(offset: Int) {
                // 当月份滑动时，更新 CalendarView
                requireBinding().calendarView.scrollToOffset(offset)
                Logger.log("月份切换 onSelectOtherMonth  offset==$offset")
            }
        }
    }

    companion object AttendanceCalendarLauncher {

        /**
         * Keys must match those read in initViews; selectTime is expected as yyyy.MM.dd.
         */
        fun start(context: Context, employeeName: String, employeeId: String, selectTime: String) {
            val intent = Intent(context, PersonAttendanceCanlenderActivity::class.java)
            intent.putExtra("employeeName", employeeName)
            intent.putExtra("employeeId", employeeId)
            intent.putExtra("selectTime", selectTime)
            context.startActivity(intent)
        }
    }


    /**
     * Called by the calendar presenter. If an entry makes showCalendarData throw, the exception is
     * only logged and the calendar keeps its previous markers.
     */
    override fun showCanlender(datas: List<ClockCanlenderBean.DataBean>) {
        try {
            showCalendarData(datas)
        } catch (e: Exception) {
            Logger.log("getRedPoint   " + e.message)
        }

    }

    /**
     * Replaces the list with one entry for the day: the shift plus up to two records, clock-in
     * first and clock-out second. A record is added when its time is non-empty or its status is
     * "6", so a status-6 record can appear with an empty time.
     */
    override fun showDayDetail(data: ClockDayDetailBean.DataBean) {
        items.clear()
        val realWorkTime = data.realWorkTime ?: ""
        val realOffWorkTime = data.realOffWorkTime ?: ""
        // This local list shadows the field. The entry built next holds this same list, so records
        // added below still reach it; this.items below means the field.
        val items = mutableListOf<ClockRecordBean.DataBean>()
        val item = PersonAttendanceCanlenderBean(
            data.shift, calendarType == CalendarAttr.CalendarType.MONTH, items
        )
        val realWorkStatus = data.realWorkStatus ?: ""
        val realOffWorkStatus = data.realOffWorkStatus ?: ""

        if (TextUtils.equals("6", realWorkStatus) || realWorkTime.isNotEmpty()) {
            val clockRecord = ClockRecordBean.DataBean()
            clockRecord.signTime = realWorkTime
            clockRecord.content = data.realWorkContent ?: ""
            // A missing source becomes "0".
            clockRecord.source = data.realWorkSource ?: "0"
            clockRecord.isWork = true
            clockRecord.status = realWorkStatus
            clockRecord.statusFormat = data.realWorkStatusFormat ?: ""
            items.add(clockRecord)
        }
        if (TextUtils.equals("6", realOffWorkStatus) || realOffWorkTime.isNotEmpty()) {
            val clockRecord = ClockRecordBean.DataBean()
            clockRecord.signTime = realOffWorkTime
            clockRecord.content = data.realOffWorkContent ?: ""
            clockRecord.source = data.realOffWorkSource ?: "0"
            clockRecord.isWork = false
            clockRecord.status = realOffWorkStatus
            clockRecord.statusFormat = data.realOffWorkStatusFormat ?: ""
            items.add(clockRecord)
        }
        this.items.add(item)
        clockAdapter.notifyDataSetChanged()
    }

    override fun showError2(msg: String) {
        Logger.log(msg)
    }

    /**
     * When the day request fails, the list still shows a single entry, with an empty shift and no
     * records.
     */
    override fun showError6(msg: String) {
        items.clear()
        val items = mutableListOf<ClockRecordBean.DataBean>()
        val item: PersonAttendanceCanlenderBean = PersonAttendanceCanlenderBean(
            "", calendarType == CalendarAttr.CalendarType.MONTH, items
        )
        this.items.add(item)
        clockAdapter.notifyDataSetChanged()
    }

    /**
     * Detaches both presenters after super.onDestroy; reading a lazy property here creates that
     * presenter if it was never used.
     */
    override fun onDestroy() {
        super.onDestroy()
        dayDetailPresenter.detachView()
        calendarPresenter.detachView()

    }

    override fun getLayoutView(): View {
        // Every later requireBinding call depends on the binding stored here.
        binding = PersonAttendanceCalenderBinding.inflate(layoutInflater)
        return requireBinding().root
    }

    override fun initViews() {
        // A missing extra falls back to today in yyyy.MM.dd, the form all later parsing expects.
        selectTime =
            intent.getStringExtra("selectTime") ?: DateUtils.getCurrentTime("yyyy.MM.dd")
        employeeName = intent.getStringExtra("employeeName") ?: ""
        employeeId = intent.getStringExtra("employeeId") ?: ""
        Logger.log("initViewsAndEvents  selectTime==$selectTime  ")
        StatusBarLayout.applyStatusBarHeight(requireBinding().title.nativeTitleBarLayout, this)
        requireBinding().title.nativeTitleBarBack.visibility = View.VISIBLE
        requireBinding().title.nativeTitleBarBack.setOnClickListener {
            // ClickFilter drops rapid repeat taps.
            if (ClickFilter.isValidClick()) {
                finish()
            }
        }
        // The placeholder name inside the string resource is replaced with the employee's name.
        requireBinding().title.nativeTitleBarText.text =
            getString(R.string.attendance_atatistics_of_his).replace("Zhang San", employeeName)

        // Order matters. The list adapter must exist before results arrive, and initDate must set
        // selectedDate and the month bounds before initCalendar and loadWorkCalendar read them.
        initClockList()
        initDate()
        initCalendar()
        loadWorkCalendar()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_person_attendance_calender
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun onFinish() {

    }

    override fun onDataUpdated(types: List<BusEvent.UpdateType>) {
    }

    override fun onDataSaved(types: List<BusEvent.SaveType>) {
    }

    override fun onDataLoadFailed() {

    }

    /**
     * The left arrow increments the offset and the right arrow decrements it, so going from offset
     * 0 to 1 moves one month earlier. The new month is formatted as yyyy.MM and freshAllData
     * reloads everything.
     */
    private fun changeMonth(isLeft: Boolean) {
        if (isLeft) {
            monthOffset++
        } else {
            monthOffset--
        }
        currentMonth = DateUtils.formatMonthOffset(monthOffset, "yyyy.MM")
        freshAllData()
    }

    /**
     * Acts only when the adapter is in the other mode. The height animation targets the full view
     * height for month mode and one cell height for week mode, and week mode keeps the row given
     * by rowIndex. Any other string is only logged.
     */
    private fun switchCalendarType(timeType: String) {
        if (TextUtils.equals(timeType, getString(R.string.month))) {
            if (calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.WEEK) {
                calendarAdapter.getAnimationHelper().animateHeight(
                    requireBinding().content, requireBinding().clockList,
                    requireBinding().calendarView.viewHeight, 200
                )
                calendarAdapter.switchToMonth()
                calendarType = CalendarAttr.CalendarType.MONTH
            }
        } else if (TextUtils.equals(timeType, getString(R.string.week))) {
            if (calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.MONTH) {
                calendarAdapter.getAnimationHelper().animateHeight(
                    requireBinding().content, requireBinding().clockList,
                    requireBinding().calendarView.cellHeight, 200
                )
                calendarAdapter.switchToWeek(requireBinding().calendarView.rowIndex)
                calendarType = CalendarAttr.CalendarType.WEEK
            }
        } else {
            Logger.log("HomePlanCanlenderFragment timeType=$timeType")
        }

    }

    /**
     * Reloads after an arrow press. In the launch month it restores the launch day; otherwise it
     * selects the 1st, e.g. 2024.02 gives selectTime 2024.02.01. It then recomputes the bounds
     * from selectTime, moves the calendar, updates the header and requests the month and the day.
     * Any exception is logged and skips the remaining steps.
     */
    private fun freshAllData() {
        try {
            Logger.log("onPageSelected  freshAllData  lastMonthTimes==$monthOffset")
            if (TextUtils.equals(currentMonth, initialMonth)) {
                selectTime = initialDate
                val calendar = DateUtils.convertFormat(selectTime, "yyyy.MM.dd", "yyyy")
                val month = DateUtils.convertFormat(selectTime, "yyyy.MM.dd", "MM")
                val day = DateUtils.convertFormat(selectTime, "yyyy.MM.dd", "dd")
                selectedDate = CalendarDate(
                    calendar.toInt(), month.toInt(), day.toInt()
                )
            } else {
                val calendar = DateUtils.convertFormat(currentMonth, "yyyy.MM", "yyyy").toInt()
                val month = DateUtils.convertFormat(currentMonth, "yyyy.MM", "MM").toInt()
                selectTime = DateUtils.convertFormat(currentMonth, "yyyy.MM", "yyyy.MM.01")
                selectedDate = CalendarDate(calendar, month, 1)
            }
            val calendar = DateUtils.convertFormat(selectTime, "yyyy.MM.dd", "yyyy")
            val month = DateUtils.convertFormat(selectTime, "yyyy.MM.dd", "MM")
            this@PersonAttendanceCanlenderActivity.monthStart =
                DateUtils.getMonthBoundary(true, calendar.toInt(), month.toInt())
            this@PersonAttendanceCanlenderActivity.monthEnd =
                DateUtils.getMonthBoundary(false, calendar.toInt(), month.toInt())

            calendarAdapter.setCurrentDate(selectedDate)
            calendarAdapter.setSelectedDate(selectedDate)
            requireBinding().time.text = currentMonth
            // Bounds go out as whole seconds, e.g. 1700000000123 ms becomes "1700000000".
            calendarPresenter.loadWorkCanlender(
                employeeId,
                (DateUtils.dateToMillis(
                    monthStart, "yyyy-MM-dd HH:mm:ss"
                ) / 1000).toString(),
                (DateUtils.dateToMillis(
                    monthEnd, "yyyy-MM-dd HH:mm:ss"
                ) / 1000).toString()
            )
            freshDayData()
        } catch (e: Exception) {
            Logger.log(e.message)
        }
    }

    /**
     * Attaches the presenter on first use, then requests the day in selectTime, converted from
     * yyyy.MM.dd to epoch seconds.
     */
    private fun freshDayData() {
        if (!dayDetailPresenter.isViewAttached()) {
            dayDetailPresenter.attachView(this)
        }
        Logger.log("freshDayData  selectTime==$selectTime  ")
        dayDetailPresenter.loadDayDetail(
            employeeId, (DateUtils.dateToMillis(selectTime, "yyyy.MM.dd") / 1000).toString()
        )
    }

    /**
     * Throws NullPointerException if binding was never set.
     */
    private fun requireBinding(): PersonAttendanceCalenderBinding {
        return binding!!
    }

    /**
     * Initial load: attaches the calendar presenter, requests the day first and then the month
     * bounded by the values from initDate. An exception while building the month request is
     * logged.
     */
    private fun loadWorkCalendar() {
        if (!calendarPresenter.isViewAttached()) {
            calendarPresenter.attachView(this)
        }
        freshDayData()
        try {
            calendarPresenter.loadWorkCanlender(
                employeeId,
                (DateUtils.dateToMillis(
                    monthStart, "yyyy-MM-dd HH:mm:ss"
                ) / 1000).toString(),
                (DateUtils.dateToMillis(
                    monthEnd, "yyyy-MM-dd HH:mm:ss"
                ) / 1000).toString()
            )
        } catch (e: Exception) {
            Logger.log("getWorkCanlender " + e.message)
        }
    }

    private fun initCalendar() {
        // The month-mode height is 348dp in pixels; switchCalendarType animates back to this
        // value.
        requireBinding().calendarView.viewHeight = DateUtils.dp2px(348f)
        val animationHelper = CalendarAnimationHelper()
        // The same animation helper instance is given to both the day view and the adapter.
        val customDayView = AttendanceCustomDayView(this, R.layout.attendance_custom_day, animationHelper)
        calendarAdapter = CalendarPagerAdapter(
            this, calendarListener,
            calendarType, CalendarAttr.WeekArrayType.Sunday,
            customDayView, animationHelper
        )
        // Whenever the adapter changes mode, the list scrolls to the top and its rows follow:
        // expanded in month mode, collapsed in week mode.
        calendarAdapter.setOnCalendarTypeChangeListener(object : CalendarPagerAdapter.OnCalendarTypeChangeListener {
            override fun onCalendarTypeChanged(type: CalendarAttr.CalendarType) {
                requireBinding().clockList.scrollToPosition(0)
                calendarType = type
                clockAdapter.setExpanded(calendarType == CalendarAttr.CalendarType.MONTH)
                clockAdapter.notifyDataSetChanged()
            }
        })
        // The calendar opens on the launch day that initDate stored in selectedDate.
        calendarAdapter.setCurrentDate(selectedDate)
        initCalendarPager()
        calendarAdapter.notifyDataChanged()
    }

    private fun initDate() {
        // Keeps the launch day and month for later restoration; monthOffset starts at the launch
        // month's index, so the arrows step from there.
        initialDate = selectTime
        initialMonth = DateUtils.convertFormat(initialDate, "yyyy.MM.dd", "yyyy.MM")
        monthOffset = DateUtils.parseMonthIndex(initialMonth, "yyyy.MM")
        requireBinding().time.text = initialMonth
        // The left arrow goes to the earlier month and the right arrow to the later one, both
        // through changeMonth.
        requireBinding().timeLeft.setOnClickListener { changeMonth(true) }
        requireBinding().timeRight.setOnClickListener { changeMonth(false) }

        // Splits yyyy.MM.dd into parts; e.g. 2024.03.05 yields year 2024, month 3 and day 5 once
        // parsed, used for the bounds and for selectedDate.
        val calendar = DateUtils.convertFormat(selectTime, "yyyy.MM.dd", "yyyy")
        val month = DateUtils.convertFormat(selectTime, "yyyy.MM.dd", "MM")
        this.monthStart = DateUtils.getMonthBoundary(true, calendar.toInt(), month.toInt())
        this.monthEnd = DateUtils.getMonthBoundary(false, calendar.toInt(), month.toInt())


        val day = DateUtils.convertFormat(selectTime, "yyyy.MM.dd", "dd")
        selectedDate = CalendarDate(
            calendar.toInt(), month.toInt(), day.toInt()
        )

    }

    private fun initClockList() {
        clockAdapter.setSonExpanded(true)
        // A tap on the arrow group or on the work-type view toggles the calendar: week goes to
        // month and month goes to week.
        clockAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.item_clocck_in_type_arrow_group || view.id == R.id.item_clocck_in_work_type) {
                if (ClickFilter.isValidClick()) {
                    val timeType = if (calendarType == CalendarAttr.CalendarType.WEEK) {
                        getString(R.string.month)
                    } else {
                        getString(R.string.week)
                    }
                    switchCalendarType(timeType)
                }
            }
        }
        // The field list is passed here; showDayDetail and showError6 change it and then call
        // notifyDataSetChanged.
        clockAdapter.setNewData(items)
        requireBinding().clockList.layoutManager = LinearLayoutManager(this)
        requireBinding().clockList.adapter = clockAdapter
    }

    private fun initCalendarPager() {
        requireBinding().calendarView.adapter = calendarAdapter
        // The pager starts at its current-day index.
        requireBinding().calendarView.setCurrentItem(MyMonthPager.CURRENT_DAY_INDEX)
        // Pages fade as they move off centre: alpha is the square root of 1 − |position|, clamped
        // at 0. E.g. position 0.75 gives sqrt(0.25) = 0.5, and a page a full width or more away is
        // fully transparent.
        requireBinding().calendarView.setPageTransformer(false, ViewPager.PageTransformer { page, position ->
            page.alpha = sqrt(maxOf(0f, 1 - abs(position)))
        })

        requireBinding().calendarView.addOnPageChangeListener(object : MyMonthPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Position modulo the number of calendar views picks the reused MyCalendar, and its
            // seed date names the month shown.
            override fun onPageSelected(position: Int) {
                this@PersonAttendanceCanlenderActivity.pagers = calendarAdapter.getCalendars()
                val calendarView: MyCalendar = pagers.get(position % pagers.size)
                val seedDate: CalendarDate = calendarView.getSeedDate()
                var month: String = seedDate.getMonth().toString()
                val year: String = seedDate.getYear().toString()
                // Pads single-digit months; e.g. month 3 of 2024 yields "2024.03", matching the
                // yyyy.MM form of currentMonth.
                month = (if ((seedDate.getMonth() > 9)) "" else "0") + month
                val currentMonth: String = year + "." + month
                // In month mode, coming back to the month of selectedDate highlights that day
                // again on the reused view.
                if ((seedDate.getYear() == selectedDate.getYear() && seedDate.getMonth() == selectedDate.getMonth()
                        && (calendarAdapter.getCalendarType() === CalendarAttr.CalendarType.MONTH))
                ) {
                    pagers.get(position % pagers.size).selectDate(selectedDate)
                }
                // The bounds come from the seed date before selectMonth runs, so its month request
                // covers the month swiped to.
                this@PersonAttendanceCanlenderActivity.monthStart = DateUtils.getMonthBoundary(
                    true, seedDate.getYear(), seedDate.getMonth()
                )
                this@PersonAttendanceCanlenderActivity.monthEnd = DateUtils.getMonthBoundary(
                    false, seedDate.getYear(), seedDate.getMonth()
                )
                selectMonth(currentMonth)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }


    /**
     * Reacts only when the month really changes. It then updates the header, picks the launch day
     * or the 1st as freshAllData does, moves the calendar and requests the day and the month. When
     * the month is unchanged, only monthOffset is recomputed.
     */
    private fun selectMonth(time: String) {
        if (!TextUtils.equals(currentMonth, time)) {
            currentMonth = time
            // The offset counts months back from the current month, as changeMonth reads it.
            monthOffset = DateUtils.parseMonthIndex(time, "yyyy.MM")
            requireBinding().time.text = currentMonth
            Logger.log("onPageSelected   lastMonthTimes==$monthOffset   time==$time")
            if (TextUtils.equals(currentMonth, initialMonth)) {
                selectTime = initialDate
                val calendar = DateUtils.convertFormat(selectTime, "yyyy.MM.dd", "yyyy")
                val month = DateUtils.convertFormat(selectTime, "yyyy.MM.dd", "MM")
                val day = DateUtils.convertFormat(selectTime, "yyyy.MM.dd", "dd")
                selectedDate = CalendarDate(
                    calendar.toInt(), month.toInt(), day.toInt()
                )
            } else {
                val calendar = DateUtils.convertFormat(currentMonth, "yyyy.MM", "yyyy").toInt()
                val month = DateUtils.convertFormat(currentMonth, "yyyy.MM", "MM").toInt()

                selectTime = DateUtils.convertFormat(currentMonth, "yyyy.MM", "yyyy.MM.01")
                selectedDate = CalendarDate(calendar, month, 1)
            }
            calendarAdapter.setCurrentDate(selectedDate)
            freshDayData()
            calendarPresenter.loadWorkCanlender(
                employeeId,
                (DateUtils.dateToMillis(
                    monthStart, "yyyy-MM-dd HH:mm:ss"
                ) / 1000).toString(),
                (DateUtils.dateToMillis(
                    monthEnd, "yyyy-MM-dd HH:mm:ss"
                ) / 1000).toString()
            )

        } else {
            monthOffset = DateUtils.parseMonthIndex(time, "yyyy.MM")
        }
    }

    /**
     * True until the first calendar result arrives.
     */
    private var firstLoad = true

    /**
     * 显示日历数据，首次加载后切换为周视图
     */
    private fun showCalendarData(datas: List<ClockCanlenderBean.DataBean>) {
        // Keys use yyyy-M-d without zero padding, built by formatDateKey; a later entry for the
        // same day replaces an earlier one.
        val dateDataMap = HashMap<String, CalendarAnimationHelper.CalendarDayInfo>()

        for (data in datas) {
            val startTime = data.shiftDay
            val dateKey = formatDateKey(startTime)
            // Status goes in as the string of its toInt value.
            dateDataMap[dateKey] = CalendarAnimationHelper.CalendarDayInfo(
                dateKey,
                data.unixTime,
                data.shiftName,
                data.shift,
                data.status.toInt().toString()
            )
        }

        calendarAdapter.setDayInfoMap(dateDataMap)

        // The first result sets the selected date again and collapses the calendar to week view;
        // later results only redraw the current calendar with the new map.
        if (firstLoad) {
            firstLoad = false
            calendarAdapter.setCurrentDate(selectedDate)
            calendarAdapter.setSelectedDate(selectedDate)
            switchCalendarType(getString(R.string.week))
        } else {
            calendarAdapter.refreshCurrentCalendar()
        }
    }

    /**
     * 格式化日期key (yyyy-M-d格式)
     */
    private fun formatDateKey(startTime: String): String {
        // Leading zeros are dropped by parsing month and day as Int; e.g. "2024-03-05 08:30:00"
        // becomes "2024-3-5". On a parse failure the text built so far is returned, possibly
        // empty, and the entry is stored under that partial key.
        val sb = StringBuilder()
        try {
            val calendar = DateUtils.convertFormat(startTime, "yyyy-MM-dd HH:mm:ss", "yyyy")
            sb.append(calendar)
            sb.append("-")
            val month = DateUtils.convertFormat(startTime, "yyyy-MM-dd HH:mm:ss", "MM").toInt()
            sb.append(month)
            sb.append("-")
            val day = DateUtils.convertFormat(startTime, "yyyy-MM-dd HH:mm:ss", "dd").toInt()
            sb.append(day)
        } catch (e: Exception) {
            Logger.log(e.message)
        }
        return sb.toString()
    }

}
