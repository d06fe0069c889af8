/*
 * Hosts the attendance screen: a three-page pager (clock-in, statistics, settings) driven by a
 * radio group of tabs. The view binding is created in getLayoutView, read through getBinding while
 * initViews sets up the views, and cleared in onDestroy, so getLayoutView must run before
 * initViews. initViews also copies the base class's data manager and event bus into public fields.
 * It then builds the pager, its adapter and the tab linker from one shared fragment list.
 */
package com.galrenex.system.attendance.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.cache.WeakObjectCache
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.ActivityAttendenceMainBinding
import com.galrenex.system.attendance.main.clockin.ClockInFragment
import com.galrenex.system.attendance.main.setting.AttendanceSettingFragment
import com.galrenex.system.attendance.main.statistics.AttendanceAtatisticsFragment
import com.galrenex.system.training.adapter.TabPagerAdapter
import com.galrenex.system.training.utils.PageTabLinker

class AttendanceMainActivity : BaseActivity() {
    private var binding: ActivityAttendenceMainBinding? = null
    /**
     * Non-null view of binding; throws NullPointerException when binding is null, that is before
     * getLayoutView or after onDestroy.
     */
    private val getBinding get() = binding!!
    /**
     * Both lateinit fields are set in initViews; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataManager: TrainingRepository
    lateinit var exEventBus: RxBus

    override fun getLayoutId(): Int {
        return R.layout.activity_attendence_main
    }


    override fun useEventBus(): Boolean {
        return false
    }

    override fun getLayoutView(): View {
        binding = ActivityAttendenceMainBinding.inflate(layoutInflater)
        return  getBinding.root
    }

    /**
     * Page list shared by the adapter and the offscreen limit; list order is page order.
     */
    private val fragments: MutableList<LazyFragment> = ArrayList()

    private fun initViewPager() {
        PageTabLinker.addFragment(fragments,
            ClockInFragment(), 0)
        PageTabLinker.addFragment(fragments,
            AttendanceAtatisticsFragment(), 1)
        PageTabLinker.addFragment(fragments,
            AttendanceSettingFragment(), 2)
        // The adapter receives the same list, so pages appear in the order they were added above.
        getBinding.attendanceMainViewpager.adapter =
            TabPagerAdapter(
                supportFragmentManager, fragments
            )
        // The limit equals the page count (3), so every page stays alive and switching tabs does
        // not rebuild any page.
        getBinding.attendanceMainViewpager.offscreenPageLimit = fragments.size
        val listPageTabIds: MutableList<Int> =
            ArrayList()
        // Tab ids must be added in the same order as the pages: index 0 is clock-in, index 1
        // statistics and index 2 the settings.
        listPageTabIds.add(R.id.attendance_main_clock_in)
        listPageTabIds.add(R.id.attendance_main_statistices)
        listPageTabIds.add(R.id.attendance_main_setting)
        // Links the pager to the radio group through the id list; IgnoringPageListener adds no
        // action of its own when a page is selected.
        PageTabLinker(
            getBinding.attendanceMainViewpager,
            getBinding.radioGroup,
            listPageTabIds,
            IgnoringPageListener
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled, and it only logs; every other result goes
        // no further than super.
        when(requestCode){
            1 -> {
                if (resultCode == Activity.RESULT_OK)
                    Logger.log("onActivityResult AttendanceMainActivity")
            }
        }
    }

    companion object {
        /**
         * Starts this screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context, AttendanceMainActivity::class.java
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding releases the view tree; any getBinding call after this throws.
        binding = null
    }

    override fun initViews() {
        // 获取数据管理器
        dataManager = mDataManager
        exEventBus = mEventBus
        StatusBarLayout.applyStatusBarHeight(getBinding.titleBarGuider, this)
        WeakObjectCache.getInstance()
        initViewPager()
    }

}
