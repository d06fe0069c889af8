/*
 * Shows one employee's attendance report for a week or a month and lets the user step between
 * periods. readIntentExtras fills the profile fields and, through parseSelectDay, the week and
 * month offsets. computeTimeValue turns those offsets into second-based range strings and labels.
 * setupViewPager builds two AttendanceDetailFragment pages, index 0 for the week and index 1 for
 * the month. The arrow buttons call shiftPeriod, which changes the offset of the active period,
 * recomputes its strings, then pushes the new range to that period's fragment; because of this,
 * initViews must read the extras before the header and pages are built.
 */
package com.galrenex.system.attendance.attendanceDetail

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.common.UiHelper
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.files.AppPreferences
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.ActivityAttendanceDetailBinding
import com.galrenex.system.training.adapter.TabPagerAdapter
import com.galrenex.system.training.utils.PageTabLinker

class AttendanceDetailActivity : BaseActivity() {

    companion object Starter {
        /**
         * The extra keys must match the ones readIntentExtras reads, including the spelling
         * "reporType"; when fromMy is true the user fields are still sent but are not read.
         */
        fun start(
            context: Context,
            fromMy: Boolean,
            reportType: Int,
            userId: String,
            userName: String,
            headUrl: String,
            indexBg: Int,
            departName: String,
            postName: String,
            selectDay: String
        ) {
            val intent = Intent(context, AttendanceDetailActivity::class.java)
            intent.putExtra("fromMy", fromMy)
            intent.putExtra("reporType", reportType)
            intent.putExtra("userId", userId)
            intent.putExtra("userName", userName)
            intent.putExtra("headUrl", headUrl)
            intent.putExtra("indexBg", indexBg)
            intent.putExtra("departName", departName)
            intent.putExtra("postName", postName)
            intent.putExtra("selectDay", selectDay)
            context.startActivity(intent)
        }
    }

    lateinit var dataManager: TrainingRepository
    lateinit var exEventBus: RxBus
    private var _binding: ActivityAttendanceDetailBinding? = null
    private val binding: ActivityAttendanceDetailBinding
        get() = _binding!!

    /**
     * Day and month offsets passed to DateUtils; each arrow tap changes the offset of the active
     * period by one.
     */
    private var selectedDay = 0
    private var selectedMonth = 0

    private var fromMy = false
    private var reportType = 0
    private var userId = "0"
    private var userName = ""
    private var headUrl = ""
    private var indexBg = 0
    private var departName = ""
    private var postName = ""

    /**
     * 1 means week and 2 means month, which is the ViewPager position plus one.
     */
    private var periodType = 1
    private var weekRangeText = ""
    /**
     * The start and end times are whole seconds kept as decimal strings, or empty when
     * computeTimeValue failed.
     */
    private var weekStartTime = ""
    private var weekEndTime = ""
    private var monthText = ""
    private var monthStartTime = ""
    private var monthEndTime = ""

    /**
     * Index 0 holds the week fragment and index 1 the month fragment; updateFragmentData relies on
     * this order.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    private fun shiftPeriod(isLeft: Boolean) {
        // The left arrow adds one to the offset and the right arrow subtracts one; only the offset
        // of the active period moves, so the other tab keeps its range.
        when (periodType) {
            1 -> {
                selectedDay = if (isLeft) selectedDay + 1 else selectedDay - 1
                weekStartTime = computeTimeValue(0)
                weekEndTime = computeTimeValue(1)
                weekRangeText = computeTimeValue(2)
            }
            2 -> {
                selectedMonth = if (isLeft) selectedMonth + 1 else selectedMonth - 1
                monthStartTime = computeTimeValue(3)
                monthEndTime = computeTimeValue(4)
                Logger.info("endTimeMonth  ==$monthEndTime")
                monthText = computeTimeValue(5)
            }
        }
        // For a periodType other than 1 or 2 no offset changes, but the label and fragment are
        // still refreshed.
        refreshTimeLabel()
        updateFragmentData()
    }

    private fun refreshTimeLabel() {
        when (periodType) {
            1 -> binding.attendanceDetailTime.text = weekRangeText
            2 -> binding.attendanceDetailTime.text = monthText
            else -> binding.attendanceDetailTime.text = DateUtils.getCurrentTime("MM.dd")
        }
    }

    /**
     * Needs binding to exist already, because it writes the time label; if a DateUtils call
     * throws, the steps after it are skipped and the error is only logged.
     */
    private fun parseSelectDay(selectDay: String) {
        try {
            selectedDay = DateUtils.parseDayIndex(selectDay, "yyyy.MM.dd")
            weekStartTime = computeTimeValue(0)
            weekEndTime = computeTimeValue(1)
            weekRangeText = computeTimeValue(2)
            // The label starts on the week range because periodType starts at 1.
            binding.attendanceDetailTime.text = weekRangeText
            // Both offsets come from the same selectDay string, so the week and month tabs open on
            // the period that contains that day.
            selectedMonth = DateUtils.parseMonthIndex(selectDay, "yyyy.MM.dd")
            monthStartTime = computeTimeValue(3)
            monthEndTime = computeTimeValue(4)
            monthText = computeTimeValue(5)
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    /**
     * Updates only the fragment for the active period; the size checks skip the update before
     * setupViewPager has added the pages.
     */
    private fun updateFragmentData() {
        if (periodType == 1) {
            if (fragments.isNotEmpty()) {
                (fragments[0] as AttendanceDetailFragment)
                    .updateDateRange(weekStartTime, weekEndTime)
            }
        } else {
            if (fragments.size > 1) {
                (fragments[1] as AttendanceDetailFragment)
                    .updateDateRange(monthStartTime, monthEndTime)
            }
        }
    }

    // 0/1: week start/end in seconds, 2: week label, 3/4: month start/end in seconds, 5: month label
    private fun computeTimeValue(type: Int): String {
        return try {
            when (type) {
                // The dateToMillis result is divided by 1000, so 1700000000000 ms becomes
                // "1700000000".
                0 -> (DateUtils.dateToMillis(
                    DateUtils.formatDayOffset(selectedDay, "yyyy-MM-dd 00:00:00"),
                    "yyyy-MM-dd HH:mm:ss"
                ) / 1000).toString()

                1 -> (DateUtils.dateToMillis(
                    DateUtils.formatDayOffsetEnd(selectedDay, "yyyy-MM-dd 23:59:59"),
                    "yyyy-MM-dd HH:mm:ss"
                ) / 1000).toString()

                // Two MM.dd strings joined by a dash, for example "05.06-05.12".
                2 -> DateUtils.formatDayOffset(selectedDay, "MM.dd") +
                        "-" + DateUtils.formatDayOffsetEnd(selectedDay, "MM.dd")

                3 -> {
                    // The offset month is formatted twice and parsed, so "2024" and "07" give year
                    // 2024 and month 7; true asks buildMonthDate for the first day and false for
                    // the last.
                    val year: Int = DateUtils.formatMonthOffset(selectedMonth, "yyyy").toInt()
                    val month: Int = DateUtils.formatMonthOffset(selectedMonth, "MM").toInt()
                    (DateUtils.dateToMillis(
                        DateUtils.buildMonthDate(true, year, month, "yyyy-MM-dd 00:00:00"),
                        "yyyy-MM-dd HH:mm:ss"
                    ) / 1000).toString()
                }

                4 -> {
                    val year: Int = DateUtils.formatMonthOffset(selectedMonth, "yyyy").toInt()
                    val month: Int = DateUtils.formatMonthOffset(selectedMonth, "MM").toInt()
                    (DateUtils.dateToMillis(
                        DateUtils.buildMonthDate(false, year, month, "yyyy-MM-dd 23:59:59"),
                        "yyyy-MM-dd HH:mm:ss"
                    ) / 1000).toString()
                }

                5 -> {
                    DateUtils.formatMonthOffset(selectedMonth, "yyyy.MM")
                }

                else -> ""
            }
        } catch (e: Exception) {
            // Any failure gives an empty string, and that empty string is stored in the field and
            // shown as the label.
            Logger.error(e.message)
            ""
        }
    }

    /**
     * With fromMy the profile comes from AppPreferences and userId keeps its default "0";
     * otherwise each missing string extra becomes an empty string.
     */
    private fun readIntentExtras() {
        fromMy = intent.getBooleanExtra("fromMy", false)
        reportType = intent.getIntExtra("reporType", 0)
        val selectDay: String = intent.getStringExtra("selectDay") ?: ""
        if (fromMy) {
            userName = AppPreferences.getInstance().name
            headUrl = AppPreferences.getInstance().headUrl
            indexBg = 0
            departName = AppPreferences.getInstance().deptName
            // A saveLanguage of 1 picks the English post name; any other value picks the Chinese
            // one.
            postName = if (AppPreferences.getInstance().saveLanguage == 1) {
                AppPreferences.getInstance().enPostName
            } else {
                AppPreferences.getInstance().cnPostName
            }
        } else {
            userId = intent.getStringExtra("userId") ?: ""
            userName = intent.getStringExtra("userName") ?: ""
            headUrl = intent.getStringExtra("headUrl") ?: ""
            indexBg = intent.getIntExtra("indexBg", 0)
            departName = intent.getStringExtra("departName") ?: ""
            postName = intent.getStringExtra("postName") ?: ""
        }
        parseSelectDay(selectDay)
    }

    /**
     * The fragments are built with the ranges computed at this point, so readIntentExtras has to
     * run first.
     */
    private fun setupViewPager() {
        PageTabLinker.addFragment(
            fragments,
            AttendanceDetailFragment(0, fromMy, userId, userName, weekStartTime, weekEndTime),
            0
        )
        PageTabLinker.addFragment(
            fragments,
            AttendanceDetailFragment(1, fromMy, userId, userName, monthStartTime, monthEndTime),
            1
        )
        binding.attendanceDetailViewpager.adapter = TabPagerAdapter(supportFragmentManager, fragments)
        // Setting the limit to the page count keeps both pages retained, so updateFragmentData can
        // reach the page that is not on screen.
        binding.attendanceDetailViewpager.offscreenPageLimit = fragments.size
        // The tab ids are listed in the same order as the fragments, so tab position equals page
        // position.
        PageTabLinker(
            binding.attendanceDetailViewpager,
            binding.typeGroup,
            arrayListOf(
                R.id.attendance_detail_week,
                R.id.attendance_detail_month
            ),
            object : PageTabLinker.PageSelectListener {
                override fun onPageSelected(position: Int) {
                    // On a page switch only the label changes; each fragment already holds its own
                    // range.
                    periodType = position + 1
                    refreshTimeLabel()
                }
            }
        )
        // A reportType of 2 opens the month page; any other value opens the week page.
        binding.attendanceDetailViewpager.currentItem = if (reportType == 2) 1 else 0
    }

    private fun bindHeader() {
        binding.employeeName.text = userName
        // The space is added only when there is a department, so "Sales" and "Manager" give "Sales
        // Manager", and an empty department gives "Manager".
        binding.department.text =
            departName + (if (departName.length > 0) " " else "") + postName
        // An avatar failure is logged and leaves the rest of the screen usable.
        try {
            UiHelper.setAvatar(
                context, indexBg, headUrl, userName,
                binding.headText, binding.avatar
            )
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    override fun getLayoutView(): View {
        // This sets _binding; reading binding before this runs throws, because its getter uses !!.
        _binding = ActivityAttendanceDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_attendance_detail
    }

    override fun initViews() {
        dataManager = mDataManager
        exEventBus = mEventBus
        StatusBarLayout.applyStatusBarHeight(binding.attendanceDetailTitle.nativeTitleBarLayout, this)
        binding.attendanceDetailTitle.nativeTitleBarBack.visibility = View.VISIBLE
        binding.attendanceDetailTitle.nativeTitleBarBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The back tap finishes the screen only when ClickFilter.isValidClick accepts it;
                // the arrow taps are not filtered.
                if (ClickFilter.isValidClick()) {
                    finish()
                }
            }
        })
        binding.leftArrow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                shiftPeriod(true)
            }
        })
        binding.rightArrow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                shiftPeriod(false);
            }
        })
        // Must come before the title, header and pages are built, because all three read fields
        // that this call sets.
        readIntentExtras()
        // The resource text holds a sample name that is swapped for the viewed user's name
        binding.attendanceDetailTitle.nativeTitleBarText.text = if (fromMy) {
            getString(R.string.attendance_atatistics)
        } else {
            getString(R.string.attendance_atatistics_of_his).replace("Zhang San", userName)
        }
        bindHeader()
        setupViewPager()
    }

    override fun useEventBus(): Boolean {
        return false
    }
}
