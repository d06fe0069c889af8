/*
 * Renders the address book page inside PortalMainActivity, choosing a layout each time onSelected
 * runs. When the stored tenantId is positive, it shows the company layout, wires the search box
 * and rebuilds the employee, department and area tabs that the config list enables. Otherwise it
 * shows the no-company panel with whichever scan, create and my-applications entries are enabled,
 * and onClick routes those entries. Every view access goes through binding with !!, so
 * createCustomView must run before onSelected.
 */
package com.galrenex.system.portal.ui.main.addressbook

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
import com.cysator.riverchief.framework.util.files.AppPreferences
import com.google.android.material.tabs.TabLayout
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.PortalAddressBinding
import com.galrenex.system.portal.ui.apply.MyApplyListActivity
import com.galrenex.system.portal.ui.company.createrCompany.CreaterCompanyActivity
import com.galrenex.system.portal.ui.main.PortalMainActivity
import com.galrenex.system.portal.ui.main.addressbook.depart.AddressOrgFragment
import com.galrenex.system.portal.ui.main.addressbook.employee.AddressEmployeeFragment
import com.galrenex.system.portal.ui.org.OrgSearchKeyActivity
import com.galrenex.system.training.adapter.TabPagerAdapter

/**
 * indexSelf defaults to 2 and is handed to the LazyFragment state in init, before any lifecycle
 * callback.
 */
class PortalAddressFragment(indexSelf: Int = 2) : LazyFragment(), View.OnClickListener {

    private var binding: PortalAddressBinding? = null
    /**
     * The cast throws ClassCastException if any other activity hosts the fragment, and the lazy
     * delegate keeps the first activity it sees.
     */
    private val mainActivity by lazy {
        activity as PortalMainActivity
    }
    /**
     * Holds the child tab fragments in pager order, and setupTabs clears and refills it on every
     * call.
     */
    private val fragments by lazy {
        ArrayList<Fragment>()
    }
    /**
     * Receives the raw tenantId, of which only the sign matters: any value above zero means a
     * company exists.
     */
    private var companyCount = 0
    init {
        fragmentIndex = indexSelf
        setSelectIndex(indexSelf)
    }

    private fun refreshContent() {
        onSelected()
    }

    private fun setupTabs(haveDepart: Boolean, haveEmployee: Boolean, haveOrganization: Boolean) {
        fragments.clear()
        // Listeners from a previous call are dropped here, because otherwise each rebuild would
        // stack one more bold/unbold listener on the same TabLayout.
        binding!!.tabLayout.clearOnTabSelectedListeners()
        val tabTitle = ArrayList<String>()
        if (haveEmployee) {//员工
            // Each child gets fragments.size as its index, which equals its pager position. For
            // example, with only department and area enabled, the department fragment gets 0 and
            // the area fragment gets 1.
            val addressEmployeeFragment = AddressEmployeeFragment(fragments.size)
            fragments.add(addressEmployeeFragment)
            tabTitle.add(getString(R.string.staff))
        }
        if (haveDepart) {//部门
            val addressOrgFragment = AddressOrgFragment(fragments.size)
            fragments.add(addressOrgFragment)
            tabTitle.add(getString(R.string.organization))
        }
        if (haveOrganization) {//区域
            val addressOrgAreaFragment = AddressOrgFragment(fragments.size, true)
            fragments.add(addressOrgAreaFragment)
            tabTitle.add(getString(R.string.territory))
        }
        if (fragments.size > 0) {
            binding!!.tabLayout.visibility = View.VISIBLE
            // The adapter takes an array, so the titles are copied over in order. They line up
            // with fragments because both are appended in the same branches.
            val title = Array(tabTitle.size) { "" }
            for (i in tabTitle.indices) {
                title[i] = tabTitle[i]
            }
            val tabPagerAdapter = TabPagerAdapter(mainActivity, childFragmentManager, fragments, title)
            binding!!.viewPager.adapter = tabPagerAdapter
            binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)
            binding!!.viewPager.currentItem = 0
            // The listener is only added after this point, so the first tab's bold style is
            // applied directly instead of through onTabSelected.
            binding!!.tabLayout.getTabAt(0)?.apply {
                setTabBold(this, true)
            }
            binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    setTabBold(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    setTabBold(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }
            })
        } else {
            // With no tab enabled, the search box and the tabs are hidden, and INVISIBLE keeps the
            // tab strip's space. Errors from clearing the pager are only logged.
            binding!!.searchLayout.visibility = View.GONE
            binding!!.tabLayout.visibility = View.INVISIBLE
            try {
                binding!!.viewPager.adapter?.notifyDataSetChanged()
                binding!!.viewPager.removeAllViews()
            } catch (e: Exception) {
                Logger.error(e.message)
            }
        }
    }

    /**
     * Bolding swaps in a new TextView that copies the tab's text with a fixed colour and bold
     * style. Unbolding clears the custom view so the tab draws its default label. Any exception is
     * logged and ignored.
     */
    private fun setTabBold(tab: TabLayout.Tab, bold: Boolean) {
        try {
            if (bold) {
                val view = TextView(mainActivity).apply {
                    setTextColor(ContextCompat.getColor(mainActivity, R.color.drak_1b))
                    setTextAppearance(mainActivity, R.style.TabLayoutTextStyle21Bold)
                    text = tab.text
                }
                tab.customView = view
            } else {
                tab.customView = null
            }
        } catch (e: Exception) {
            Logger.log(e.message)
        }
    }

    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = PortalAddressBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onSelected() {
        // The value is read again on every call, so a tenant change alters the layout the next
        // time onSelected runs.
        companyCount = AppPreferences.getInstance().tenantId
        if (companyCount > 0) {
            UiHelper.setTextAvatarBackground(mainActivity, binding!!.waterBackground)
            binding!!.noCompanyGroup.visibility = View.GONE
            binding!!.hasCompanyLayout.visibility = View.VISIBLE
            binding!!.searchLayout.setOnClickListener {
                // The network check runs only after ClickFilter accepts the click, and the pager's
                // current position is passed to the search screen.
                if (ClickFilter.isValidClick() && checkNetworkConnected()) {
                    OrgSearchKeyActivity.LAUNCHER.start(mainActivity,binding!!.viewPager.currentItem)
                }
            }
            //根据配置界面判断是否显示部门、员工
            val isDepartment = UiHelper.isInConfigList("GALRENEX_APP_ADDRESS_BOOK_ORGANIZATION")
            val isEmployee = UiHelper.isInConfigList("GALRENEX_APP_ADDRESS_BOOK_EMPLOYEE")
            val isOrganization = UiHelper.isInConfigList("GALRENEX_APP_AREA_ADDRESS_BOOK_ORGANIZATION")
            // The arguments follow setupTabs' parameter order, while the tabs themselves appear
            // with employee first.
            setupTabs(isDepartment, isEmployee, isOrganization)
        } else {
            binding!!.noCompanyGroup.visibility = View.VISIBLE
            binding!!.hasCompanyLayout.visibility = View.GONE
            // Each no-company entry becomes visible only when its config key is present, and none
            // is hidden again here, so visibility set by an earlier call remains.
            if (UiHelper.isInConfigList("GALRENEX_APP_WORKBENCH_SCAN_TO_JOIN_TENANT")) binding!!.noCompanyView.portalNocompanyScan.apply {
                visibility = View.VISIBLE
                setOnClickListener(this@PortalAddressFragment)
            }
            if (UiHelper.isInConfigList("GALRENEX_APP_WORKBENCH_CREATE_TENANT")) binding!!.noCompanyView.portalNocompanyCreater.apply {
                setOnClickListener(this@PortalAddressFragment)
                visibility = View.VISIBLE
            }
            if (UiHelper.isInConfigList("GALRENEX_APP_WORKBENCH_MY_APPLICATION_RECORD")) binding!!.noCompanyView.portalNocompanyMyapplylist.apply {
                setOnClickListener(this@PortalAddressFragment)
                visibility = View.VISIBLE
            }
            binding!!.noCompanyView.portalNocompanyMyapplylist.setOnClickListener(this@PortalAddressFragment)
        }
    }

    override fun initData() {
        super.initData()
        refreshContent()
    }

    override fun useEventBus() = false

    override fun getContentLayoutId() = R.layout.fragment_portal_address

    override fun onClick(v: View?) {
        // Every branch needs a filtered click and a network connection before it launches
        // anything, and ids other than these three are ignored.
        when (v?.id) {
            R.id.portal_nocompany_scan -> {
                val activity = mainActivity
                if (ClickFilter.isValidClick() && checkNetworkConnected()) {
                    activity.openCaptureTraining()
                }
            }
            R.id.portal_nocompany_creater -> {
                val activity = mainActivity
                if (ClickFilter.isValidClick() && checkNetworkConnected()) {
                    CreaterCompanyActivity.start(activity)
                }
            }
            R.id.portal_nocompany_myapplylist -> {
                val activity = mainActivity
                if (ClickFilter.isValidClick() && checkNetworkConnected()) {
                    MyApplyListActivity.start(activity)
                }
            }
        }
    }
}
