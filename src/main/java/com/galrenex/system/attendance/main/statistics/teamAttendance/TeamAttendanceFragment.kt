/*
 * Shows team attendance statistics for one department in three tabs (day, week and month). Each
 * tab is a TeamAttendanceListFragment that is given a start timestamp, an end timestamp, a display
 * label and a department ID. initData wires the click handlers. It then runs initPageTab, which
 * loads the saved department and computes all three periods, and then initAdapter, which builds
 * the pages from those values. Each tab keeps its own offset counter: the arrows shift the visible
 * tab's offset, recompute its strings through formartTime and refresh only that child. Picking a
 * new department in ChooseDepartmentActivity refreshes all three children, and a bus event flags
 * the children still at offset zero.
 */
package com.galrenex.system.attendance.main.statistics.teamAttendance

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.FragmentAttendanceTeamAttenBinding
import com.galrenex.system.attendance.main.AttendanceMainActivity
import com.galrenex.system.portal.ui.org.department.ChooseDepartmentActivity
import com.galrenex.system.training.adapter.TabPagerAdapter
import com.galrenex.system.training.utils.PageTabLinker

class TeamAttendanceFragment(indexSelf: Int = 1) :
    LazyFragment() {
    /**
     * Index of the visible tab: 0 is day, 1 is week and 2 is month. This is the same order as
     * checkIds and the fragments list, and only the PageSelectListener changes it; dateTimeChange,
     * updateDateType and refreshFragment(false) branch on it.
     */
    private var selectDateType = 0
    private var binding: FragmentAttendanceTeamAttenBinding? = null

    /**
     * Offsets start at 0 and are passed straight to DateUtils. Each counter is independent, so a
     * tab keeps its shifted period when the user switches away and back. handleEvent treats 0 as
     * the starting period.
     */
    private var selectDay = 0
    private var selectWeek = 0
    private var selectMonth = 0

    init {
        setFragmentIndex(indexSelf)
        selectIndex = indexSelf
    }

    private val mainActivity by lazy { getActivity() as AttendanceMainActivity }

    /**
     * Returning true lets the base class deliver bus events to handleEvent.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_attendance_team_atten
    }

    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = FragmentAttendanceTeamAttenBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun initData() {
        super.initData()
        // The left control passes true, which increments the visible tab's offset; the right
        // control passes false and decrements it.
        binding!!.timeLeft.setOnClickListener {
            dateTimeChange(true)
        }

        binding!!.right.setOnClickListener {
            dateTimeChange(false)
        }

        // The department label and its arrow both open the chooser, each only when
        // ClickFilter.isValidClick accepts the tap.
        binding!!.teamAttendanceStatisticesDepart.setOnClickListener {
            if (ClickFilter.isValidClick())
                openDepartmentChoice()
        }

        binding!!.departArrow.setOnClickListener {
            if (ClickFilter.isValidClick())
                openDepartmentChoice()
        }

        // The order is required: initPageTab fills departmentId and the time strings that
        // initAdapter hands to the children, so swapping the two calls would build the pages with
        // empty strings.
        initPageTab()
        initAdapter()
    }

    private val fragments = mutableListOf<Fragment>()

    private fun initPageTab() {
        departmentId = SharePreferenceUtil.getInstance().deptId
        departmentName = SharePreferenceUtil.getInstance().deptName

        binding!!.teamAttendanceStatisticesDepart.setText(departmentName)

        updateTimeDay()
        updateTimeWeek()
        updateTimeMonth()

        // The label starts with the day period because selectDateType starts at 0.
        binding!!.teamAttendanceStatisticesTime.text = timeDay
    }

    private fun initAdapter() {
        fragments.clear()
        // The day page receives startTimeDay as both its start and end argument. Positions 0, 1
        // and 2 must match the checkIds order and the index branches in refreshFragment.
        PageTabLinker.addFragment(
            fragments,
            TeamAttendanceListFragment(startTimeDay, startTimeDay, timeDay, departmentId),
            0
        )
        PageTabLinker.addFragment(
            fragments,
            TeamAttendanceListFragment(startTimeWeek, endTimeWeek, timeWeek, departmentId),
            1
        )
        PageTabLinker.addFragment(
            fragments,
            TeamAttendanceListFragment(startTimeMonth, endTimeMonth, timeMonth, departmentId),
            2
        )

        binding!!.teamAttendanceStatisticesViewpager.adapter =
            TabPagerAdapter(childFragmentManager, fragments)
        // Setting the limit to the page count (3) keeps every page retained, so
        // refreshFragment(true) can reach all three children.
        binding!!.teamAttendanceStatisticesViewpager.offscreenPageLimit = fragments.size

        val checkIds = mutableListOf<Int>()
        checkIds.add(R.id.team_attendance_statistices_day)
        checkIds.add(R.id.team_attendance_statistices_week)
        checkIds.add(R.id.team_attendance_statistices_month)

        // 日/周/月 标签与 ViewPager 联动
        PageTabLinker(
            binding!!.teamAttendanceStatisticesViewpager,
            binding!!.typeRadioGroup,
            checkIds,
            object : PageTabLinker.PageSelectListener {
                // Switching tabs only updates the label and does not refresh a child, since each
                // child already holds its own period.
                override fun onPageSelected(index: Int) {
                    selectDateType = index
                    updateDateType()
                }
            })
    }

    //field
    private var departmentId = "" //选中的部门id
    private var departmentName = "" //选中的部门name

    private var startTimeDay = ""
    private var timeDay = ""

    private var startTimeWeek = ""
    private var endTimeWeek = ""
    private var timeWeek = ""

    private var startTimeMonth = ""
    private var endTimeMonth = ""
    private var timeMonth = ""

    /**
     * The type selects one of eight strings: 0 and 1 are the week start and end, 2 is the week
     * label, 3 and 4 are the month start and end, 5 is the month label, 6 is the day start and 7
     * is the day label. Timestamps are epoch seconds, the dateToMillis result divided by 1000, so
     * 1700000000123 ms becomes "1700000000". Any exception is logged and "" is returned, and an
     * unknown type also yields "".
     */
    private fun formartTime(type: Int): String {
        var result = ""
        try {
            when (type) {
                0 -> {
                    //本周开始时间（时间戳）
                    result = (DateUtils.dateToMillis(
                        DateUtils.formatDayOffset(
                            selectWeek,
                            "yyyy-MM-dd 00:00:00"
                        ), "yyyy-MM-dd HH:mm:ss"
                    ) / 1000).toString()
                }
                1 -> {
                    //本周结束时间（时间戳）
                    result = (DateUtils.dateToMillis(
                        DateUtils.formatDayOffsetEnd(
                            selectWeek,
                            "yyyy-MM-dd 23:59:59"
                        ), "yyyy-MM-dd HH:mm:ss"
                    ) / 1000).toString()
                }
                2 -> {
                    //本周日期范围（ 逗点 分割）
                    val dateStartTime =
                        DateUtils.formatDayOffset(selectWeek,"MM.dd")
                    val dateEndTime =
                        DateUtils.formatDayOffsetEnd(selectWeek, "MM.dd")

                    result = dateStartTime + "-" + dateEndTime
                }
                3 -> {
                    //本月开始时间（时间戳）
                    val year  = DateUtils.formatMonthOffset(selectMonth, "yyyy")
                    val month  = DateUtils.formatMonthOffset(selectMonth, "MM")
                    result= (DateUtils.dateToMillis(
                        DateUtils.buildMonthDate(true,year.toInt(),month.toInt(),"yyyy-MM-dd 00:00:00"), "yyyy-MM-dd HH:mm:ss") / 1000).toString()
                }
                4 -> {
                    //本月结束时间（时间戳）
                    val year  = DateUtils.formatMonthOffset(selectMonth, "yyyy")
                    val month  = DateUtils.formatMonthOffset(selectMonth, "MM")
                    result= (DateUtils.dateToMillis(
                        DateUtils.buildMonthDate(false,year.toInt(),month.toInt(),"yyyy-MM-dd 23:59:59"), "yyyy-MM-dd HH:mm:ss") / 1000).toString()
                }
                5 -> {
                    //本月日期范围（ 逗点 分割）
                    val dateStartTime = DateUtils.formatMonthOffset(selectMonth, "yyyy.MM")
                    result = dateStartTime
                }
                6 -> {
                    //今日开始时间（时间戳）
                    result = (DateUtils.dateToMillis(
                        DateUtils.getLastDays(selectDay,"yyyy.MM.dd"), "yyyy.MM.dd") / 1000).toString()
                }
                7 -> {
                    //本日日期范围（ 逗点 分割）
                    val dateStartTime = DateUtils.getLastDays(
                        selectDay,
                        "yyyy.MM.dd"
                    )
                    result = dateStartTime
                }
            }
        } catch (e: Exception) {
            Logger.error(e.message)
        }

        return result
    }

    private fun updateTimeMonth() {
        startTimeMonth = formartTime(3)
        endTimeMonth = formartTime(4)
        timeMonth = formartTime(5)
    }

    private fun updateTimeWeek() {
        startTimeWeek = formartTime(0)
        endTimeWeek = formartTime(1)
        timeWeek = formartTime(2)
    }


    private fun updateTimeDay() {
        startTimeDay = formartTime(6)
        timeDay = formartTime(7)
    }

    /**
     * Only the visible tab's offset moves. Its strings are recomputed, the label is updated, and
     * then refreshFragment(false) reloads just that child; the other tabs keep their periods.
     */
    private fun dateTimeChange(pre: Boolean) {
        when (selectDateType) {
            0 -> {
                if (pre) {
                    selectDay++
                } else {
                    selectDay--
                }
                updateTimeDay()
            }
            1 -> {
                if (pre) {
                    selectWeek++
                } else {
                    selectWeek--
                }
                updateTimeWeek()
            }
            2 -> {
                if (pre) {
                    selectMonth++
                } else {
                    selectMonth--
                }
                updateTimeMonth()
            }
        }

        updateDateType()
        refreshFragment(false)
    }

    private fun updateDateType() {
        when (selectDateType) {
            0 -> {
                binding!!.teamAttendanceStatisticesTime.text = timeDay
            }
            1 -> {
                binding!!.teamAttendanceStatisticesTime.text = timeWeek
            }
            2 -> {
                binding!!.teamAttendanceStatisticesTime.text = timeMonth
            }
        }
    }

    private fun openDepartmentChoice() {
        ChooseDepartmentActivity.launch(
            this,
            departmentId,
            departmentName
        )
    }

    /**
     * With true, all three children receive the current department and their own periods with the
     * flag set to true. With false, only the visible child is refreshed, with the flag set to
     * false. The casts require every entry to be a TeamAttendanceListFragment. The size checks
     * skip pages that do not exist yet, and index 2 is handled by the else branch.
     */
    private fun refreshFragment(isNeedRefreshChild: Boolean) {
        if (isNeedRefreshChild) {
            if (fragments.size > 0) {
                fragments.forEachIndexed { index, fragment ->
                    val tempFragment = fragment as TeamAttendanceListFragment
                    when (index) {
                        0 -> {
                            tempFragment.refresh(
                                true, startTimeDay, startTimeDay, timeDay,departmentId
                            )
                        }
                        1 -> {
                            tempFragment.refresh(
                                true, startTimeWeek, endTimeWeek, timeWeek,departmentId
                            )
                        }
                        else -> {
                            tempFragment.refresh(
                                true, startTimeMonth, endTimeMonth, timeMonth,departmentId
                            )
                        }
                    }
                }
            }
        } else {
            when (selectDateType) {
                0 -> {
                    if (fragments.size > 0) {
                        val tempFragment1 = fragments[0] as TeamAttendanceListFragment
                        tempFragment1.refresh(
                            false, startTimeDay, startTimeDay, timeDay,departmentId
                        )
                    }
                }
                1 -> {
                    if (fragments.size > 1) {
                        val tempFragment2 = fragments[1] as TeamAttendanceListFragment
                        tempFragment2.refresh(
                            false, startTimeWeek, endTimeWeek, timeWeek,departmentId
                        )
                    }
                }
                2 -> {
                    if (fragments.size > 2) {
                        val tempFragment3 = fragments[2] as TeamAttendanceListFragment
                        tempFragment3.refresh(
                            false, startTimeMonth, endTimeMonth, timeMonth,departmentId
                        )
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with this request code, RESULT_OK, non-null data and a live binding is
        // handled. Missing extras become "".
        if (requestCode==101901 && resultCode== Activity.RESULT_OK&&binding!=null&&data!=null){
            val tempID = data.getStringExtra("departmentId") ?: ""
            val tempName = data.getStringExtra("departmentName") ?: ""
            // An empty ID, or the department that is already selected, is ignored, so choosing the
            // current department again does not reload all three tabs.
            if (tempID.isNotEmpty() && !TextUtils.equals(tempID, departmentId)) {
                departmentId = tempID
                departmentName = tempName
                binding!!.teamAttendanceStatisticesDepart.text = departmentName
                refreshFragment(true)
            }
        }
    }

    override fun handleEvent(eventCenter: EventCenter) {
        super.handleEvent(eventCenter)
        // For this event code, only tabs whose offset is still 0 are flagged. Tabs the user has
        // moved away from are left alone, and any exception is logged instead of thrown.
        if (eventCenter.eventCode == 21111601) {
            try {
                if (selectDay == 0) {
                    refreshChildFragment(0)
                }

                if (selectWeek == 0) {
                    refreshChildFragment(1)
                }

                if (selectMonth == 0) {
                    refreshChildFragment(2)
                }
            } catch (e: Exception) {
                Logger.log(e.toString())
            }
        }
    }

    /**
     * The size check guards against the event arriving before initAdapter has filled the list.
     * setNeedRefresh only marks the child and does not reload it here.
     */
    private fun refreshChildFragment(i: Int) {
        if (fragments.size > i) {
            val tempFragment = fragments[i] as TeamAttendanceListFragment
            tempFragment.setNeedRefresh(true)
        }
    }

}
