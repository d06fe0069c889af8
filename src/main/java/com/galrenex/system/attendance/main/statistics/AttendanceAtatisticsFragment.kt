/*
 * Shows attendance statistics as tabbed pages of a view pager, with a close button that finishes
 * the host activity. `initData` reads two config flags and `setupPages` builds one or two child
 * pages ("my" and "team") with matching titles. It hands them to a `TabPagerAdapter` and links the
 * tab layout to the pager. The selected tab is styled by giving it a bold `TextView` as its custom
 * view, which is removed again when the tab is unselected. `createCustomView` must run before
 * `initData`, because `initData` force-unwraps the binding it stores.
 */
package com.galrenex.system.attendance.main.statistics

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui.common.UiHelper
import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.google.android.material.tabs.TabLayout
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.FragmentAttendanceStatisticsBinding
import com.galrenex.system.attendance.main.AttendanceMainActivity
import com.galrenex.system.attendance.main.statistics.myAttendance.MyAttendanceFragment
import com.galrenex.system.attendance.main.statistics.teamAttendance.TeamAttendanceFragment
import com.galrenex.system.training.adapter.TabPagerAdapter

class AttendanceAtatisticsFragment : LazyFragment() {
    private var binding: FragmentAttendanceStatisticsBinding? = null
    /**
     * The cast runs once, on first use, so a host that is not an `AttendanceMainActivity` fails
     * with a `ClassCastException` only when `activity()` is first called.
     */
    private val activityLazy: Lazy<AttendanceMainActivity> = lazy {
        activity as AttendanceMainActivity
    }
    /**
     * `setupPages` only appends to this list and never clears it; the order of entries must match
     * the order of the titles array passed with it.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    private fun activity(): AttendanceMainActivity = activityLazy.value

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_attendance_statistics
    }

    /**
     * The binding stored here is what every later `binding!!` relies on, so it is non-null only
     * after this method has run.
     */
    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = FragmentAttendanceStatisticsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        // The close button finishes the host activity only when `ClickFilter.isValidClick()`
        // returns true.
        binding!!.delect.setOnClickListener {
            if (ClickFilter.isValidClick()){
               activity().finish()
            }
        }
        // These two config flags alone decide which pages appear; if both are false, no adapter is
        // set and the pager stays empty.
        val my: Boolean = UiHelper.isInConfigList("MY_ATTENDANCE")
        val team: Boolean = UiHelper.isInConfigList("TEAM_ATTENDANCE")
        setupPages(my,team)
    }

    private fun setupPages(haveMyAttendance: Boolean, teamAttendance: Boolean) {
        // The three branches differ only in which pages and titles they add. With both flags true,
        // index 0 is "my attendance" and index 1 is "team attendance".
        if (haveMyAttendance&&teamAttendance){
            val titles = arrayOf(getString(R.string.my_attendance), getString(R.string.team_sttemdamce))
            fragments.add(MyAttendanceFragment())
            fragments.add(TeamAttendanceFragment())
            // `childFragmentManager` makes the pages children of this fragment rather than of the
            // activity.
            val adapter = TabPagerAdapter(activity(), childFragmentManager, fragments, titles)
            binding!!.attendanceStatisticesViewpager.adapter = adapter
            binding!!.tabLayout.setupWithViewPager(binding!!.attendanceStatisticesViewpager)
            binding!!.attendanceStatisticesViewpager.currentItem = 0
            // Tab 0 is styled by hand because the selection listener is added afterwards and does
            // not fire for a tab that is already selected.
            binding!!.tabLayout.getTabAt(0)?.let { styleTab(it, true) }
            binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    styleTab(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    styleTab(tab, false)
                }

                // Reselecting a tab keeps its current custom view, so its styling does not change.
                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        }else if (haveMyAttendance){
            val titles = arrayOf(getString(R.string.my_attendance))
            fragments.add(MyAttendanceFragment())
            val adapter = TabPagerAdapter(activity(), childFragmentManager, fragments, titles)
            binding!!.attendanceStatisticesViewpager.adapter = adapter
            binding!!.tabLayout.setupWithViewPager(binding!!.attendanceStatisticesViewpager)
            binding!!.attendanceStatisticesViewpager.currentItem = 0
            binding!!.tabLayout.getTabAt(0)?.let { styleTab(it, true) }
            binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    styleTab(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    styleTab(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        }else if (teamAttendance){
            // A team-only user gets a single page, and the "team attendance" title sits at index
            // 0.
            val titles = arrayOf(getString(R.string.team_sttemdamce))
            fragments.add(TeamAttendanceFragment())
            val adapter = TabPagerAdapter(activity(), childFragmentManager, fragments, titles)
            binding!!.attendanceStatisticesViewpager.adapter = adapter
            binding!!.tabLayout.setupWithViewPager(binding!!.attendanceStatisticesViewpager)
            binding!!.attendanceStatisticesViewpager.currentItem = 0
            binding!!.tabLayout.getTabAt(0)?.let { styleTab(it, true) }
            binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    styleTab(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    styleTab(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        }
    }

    private fun styleTab(tab: TabLayout.Tab, selected: Boolean) {
        try {
            if (selected) {
                val view = TextView(activity)
                // Applying `COMPLEX_UNIT_PX` returns the value unchanged, so 19 stays 19 and the
                // text size ends up as 19sp.
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 19f, resources.displayMetrics))
                view.setTextColor(ContextCompat.getColor(activity(), R.color.drak_1b))
                view.setTypeface(Typeface.DEFAULT_BOLD)
                // The tab's own title is copied into the custom view, because a custom view
                // replaces the default text display.
                view.text = tab.text
                tab.customView = view
            } else {
                // Clearing the custom view brings back the tab's default, non-bold appearance.
                tab.setCustomView(null)
            }
        } catch (e: Exception) {
            // Any exception is logged and swallowed, so a styling failure never stops tab
            // switching.
            Logger.log(e.message)
        }
    }
}
