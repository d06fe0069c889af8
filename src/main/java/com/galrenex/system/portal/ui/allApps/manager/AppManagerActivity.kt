/*
 * Lets the user pick up to 15 "my apps" from a grouped catalogue, reorder or remove them in a
 * 4-column grid, and save the ordered component ids through a presenter. Two loads (my apps and
 * all groups) start together in initViews, and a shared counter hides the loading dialog once both
 * report back. The group list sits under an inline TabLayout and a sticky copy that appears once
 * scrolled past it; tab index, group index and the cached tabPositions offsets all line up. Any
 * edit sets pendingSave, which shows a save action and makes finish() ask before leaving.
 */
package com.galrenex.system.portal.ui.allApps.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.AppsAllList
import com.cysator.riverchief.framework.bean.AppsMyCommon
import com.cysator.riverchief.framework.bean.HealthCheckRecordBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.cysator.riverchief.framework.util.view.DragGridView.DragForScrollView
import com.cysator.riverchief.framework.util.view.DragGridView.DragItemTouchCallback
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.tabs.TabLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.databinding.ActivityAppManagerBinding
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.system.health.HealthMainActivity
import com.galrenex.system.health.pass.CheckRecordPresenter
import com.galrenex.system.health.pass.CheckRecordView
import com.galrenex.system.health.pass.GalrenexPassActivity
import com.galrenex.system.portal.ui.allApps.AllAppsPresenter
import com.galrenex.system.portal.ui.allApps.AllAppsView
import com.galrenex.system.portal.ui.allApps.AppLauncher
import com.galrenex.system.portal.ui.allApps.add.AddAppsPresenter
import com.galrenex.system.portal.ui.allApps.add.AddAppsView
import com.galrenex.system.portal.ui.allApps.commonApp.MyCommonAppsPresenter
import com.galrenex.system.portal.ui.allApps.commonApp.MyCommonAppsView
import com.galrenex.system.portal.ui.allApps.search.AppSearchListActivity
import org.greenrobot.eventbus.EventBus

class AppManagerActivity : BaseActivity(), AllAppsView, MyCommonAppsView, AddAppsView,
    CheckRecordView {
    /**
     * Loads the grouped catalogue; AddAppsPresenter below is the one that saves.
     */
    private val appManagerPresenter by lazy { AllAppsPresenter(mDataManager, mEventBus) }
    /**
     * Attached only on first save, in syncMyAppIds.
     */
    private val allAppsPresenter by lazy { AddAppsPresenter(mDataManager, mEventBus) }
    private val commonAppPresenter by lazy { MyCommonAppsPresenter(mDataManager, mEventBus) }
    private val healthPassPresenter by lazy { CheckRecordPresenter(mDataManager, mEventBus) }
    /**
     * Both lists are filled in place by showMyApps/showAllApps, never reassigned, so the adapters
     * keep seeing the same instances.
     */
    private val myAppDatas by lazy { ArrayList<AppsMyCommon.DataBean>() }
    private val allAppDatas by lazy { ArrayList<AppsAllList.DataBean>() }
    private val appGroupAdapter by lazy { AppManagerAppGroupAdapter() }
    private val myAppAdapter = AppManagerMyAppAdapter()
    /**
     * Kept as a field because recomputeTabPositions reads the group rows' child views from this
     * manager.
     */
    private val layoutManager by lazy { LinearLayoutManager(this) }
    /**
     * Counts load callbacks; onLoadCompleted acts on the second and resets it.
     */
    private var refreshCount = 0
    /**
     * Last scroll offset seen, read by addApp to adjust the sticky tabs after a row is added.
     */
    private var lastScrollY = 0
    /**
     * One scroll offset per group in allAppDatas order, plus a final entry for the end of the
     * list; rebuilt only when needsTabRecalc is set.
     */
    private val tabPositions = ArrayList<Int>()
    private var pendingSave = false
    private var needsTabRecalc = false
    private var currentTabIndex = 0
    /**
     * False while a smooth scroll started by a tab tap is running, so scroll callbacks don't
     * re-select tabs mid-animation; any touch down or move sets it back.
     */
    private var tabSyncEnabled = true
    /**
     * Set just before a programmatic selectTab so the next onTabSelected returns without
     * scrolling; that listener clears it.
     */
    private var tabSelectingProgrammatically = false
    /**
     * Used by addApp and onActivityResult, and in the limit message.
     */
    private val maxMyApps = 15

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AppManagerActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityAppManagerBinding

    override fun getLayoutView(): View {
        binding = ActivityAppManagerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_portal_appmanager
    }

    override fun initViews() {
        StatusBarLayout.applyStatusBarHeight(binding.portalAppmanagerTitle.nativeTitleBarLayout, this)
        binding.portalAppmanagerTitle.nativeTitleBarText.text =
            getString(R.string.all_application)
        binding.portalAppmanagerTitle.nativeTitleBarBack.visibility = View.VISIBLE
        binding.portalAppmanagerTitle.nativeTitleBarBack.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                finish()
            }
        }
        binding.searchView.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                AppSearchListActivity.start(this, getMyAppIdsString())
            }
        }
        // Adapters and listeners are set up before the loading dialog and the two loads, so
        // results always arrive into wired lists.
        setupMyAppsList()
        setupAllAppsList()
        setupListeners()
        PortalLoadingDialog.getInstance().showLoading(this)
        commonAppPresenter.attachView(this)
        commonAppPresenter.loadMyApps()
        appManagerPresenter.attachView(this)
        appManagerPresenter.loadAllApps()
    }

    private fun setupMyAppsList() {
        // Scrolling comes from the outer scrollView; the grid only lays out its rows.
        binding.portalAppmanagerMyappList.isNestedScrollingEnabled = false
        val layoutManager = GridLayoutManager(this, 4)
        binding.portalAppmanagerMyappList.layoutManager = layoutManager
        myAppAdapter.setNewData(myAppDatas)
        // Only taps on the common_app_parent child remove an app; other child views are ignored.
        myAppAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.common_app_parent) {
                removeMyApp(position)
            }
        }
        // Reordering by drag only marks the list unsaved; the new order is read from myAppDatas at
        // save time.
        myAppAdapter.setOnItemMoveListener(object :
            AppManagerMyAppAdapter.AppOrderChangeListener {
            override fun onOrderChanged() {
                pendingSave = true
                showSaveButton()
            }
        })
        binding.portalAppmanagerMyappList.adapter = myAppAdapter
        binding.portalAppmanagerMyappList.addItemDecoration(SpacingItemDecoration(4, -10))
        // Drag-to-reorder comes from an ItemTouchHelper using DragItemTouchCallback over the same
        // adapter.
        val dragItemTouchCallback = DragItemTouchCallback(myAppAdapter)
        val dragItemTouchHelper = ItemTouchHelper(dragItemTouchCallback)
        dragItemTouchHelper.attachToRecyclerView(binding.portalAppmanagerMyappList)
    }

    private fun setupAllAppsList() {
        binding.portalAppmanagerAllpappList.layoutManager = layoutManager
        appGroupAdapter.setNewData(allAppDatas)
        // Each child row reports whether its add control or the app itself was tapped, with group
        // and child index into allAppDatas.
        appGroupAdapter.setItemClickListener(object :
            AppManagerAppGroupAdapter.AppGroupItemClickListener {
            override fun onChildClick(
                isAdd: Boolean,
                parentPosition: Int,
                childPosition: Int
            ) {
                if (isAdd) {
                    addApp(parentPosition, childPosition)
                } else {
                    openApp(parentPosition, childPosition)
                }
            }
        })
        binding.portalAppmanagerAllpappList.adapter = appGroupAdapter
    }

    private fun setupListeners() {
        binding.scrollView.setOnScrollChanged(object : DragForScrollView.OnScrollChangedListener {
            // Only the vertical offset matters for tab syncing.
            override fun onScrollChanged3(x: Int, y: Int, oldX: Int, oldY: Int) {
                onScrollChanged(y)
            }
        })
        // A failure to install the touch listener is logged; the screen works without it, but
        // tabSyncEnabled then stays false after the first tab tap.
        try {
            setScrollTouchListener()
        } catch (e: Exception) {
            Logger.error(e.message)
        }
        binding.portalAppmanagerTablayoutCopy.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Tapping the sticky copy scrolls the page to that group's offset.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tabSelectingProgrammatically) {
                    tabSelectingProgrammatically = false
                    return
                }
                val position = tab.position
                recomputeTabPositions()
                // Guards against a tap before offsets exist or an index past the cached list.
                if (position >= 0 && position < tabPositions.size) {
                    // Stops onScrollChanged from reselecting tabs while the smooth scroll passes
                    // other groups.
                    tabSyncEnabled = false
                    binding.scrollView.smoothScrollTo(0, tabPositions[position])
                    currentTabIndex = position
                    Logger.info("currrentItemIndex==" + currentTabIndex);
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.portalAppmanagerTablayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Tapping the inline tabs only mirrors the choice onto the sticky copy; the copy's
            // listener then does the scroll.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tabSelectingProgrammatically) {
                    tabSelectingProgrammatically = false
                    return
                }
                val position = tab.position
                recomputeTabPositions()
                if (position >= 0) {
                    try {
                        binding.portalAppmanagerTablayoutCopy.selectTab(
                            binding.portalAppmanagerTablayoutCopy.getTabAt(
                                position
                            )
                        )
                    } catch (e: Exception) {
                        Logger.error(e.message)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun setScrollTouchListener() {
        binding.scrollView.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Returns false in every case so the scroll view still handles the touch itself.
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    //按下
                    tabSyncEnabled = true
                } else if (event.action == MotionEvent.ACTION_MOVE) {
                    tabSyncEnabled = true
                }
                return false
            }
        })
    }

    /**
     * Splits the offset into three zones around the inline TabLayout: above its top, between its
     * top and bottom, and at or past its bottom.
     */
    private fun onScrollChanged(scrollY: Int) {
        Logger.error("实时滚动纵坐标：   scrollY==$scrollY");
        val tabLocationY = binding.portalAppmanagerTablayout.top
        val tabPlusScale2 = binding.portalAppmanagerTablayout.bottom

        // Above the inline tabs the sticky copy is hidden and the inline layout is reset to the
        // first group.
        if (scrollY < tabLocationY) {
            if (binding.portalAppmanagerTablayoutCopyParent.visibility == View.VISIBLE) {
                binding.portalAppmanagerTablayoutCopyParent.visibility = View.GONE
                binding.portalAppmanagerTablayout.selectTab(binding.portalAppmanagerTablayout.getTabAt(0))
            }
        } else if (scrollY >= tabPlusScale2) {
            if (binding.portalAppmanagerTablayoutCopyParent.visibility == View.GONE) {
                binding.portalAppmanagerTablayoutCopyParent.visibility = View.VISIBLE
            }
            recomputeTabPositions()
            // Finds the first stored offset past scrollY and selects the group before it. With
            // offsets [500, 800, 1000] and scrollY 850, index 2 is the first hit, so tab 1 is
            // chosen; past 1000 nothing matches and the tab stays as it is.
            for ((index, tabPosition) in tabPositions.withIndex()) {
                if (scrollY < tabPosition) {
                    // index > 0 means a scroll above the first group's offset leaves the tab
                    // alone.
                    if (tabSyncEnabled && currentTabIndex != (index - 1) && index > 0) {
                        currentTabIndex = index - 1

                        selectTab2(currentTabIndex)
                    }
                    break
                }
            }
        } else {
            // Inside the inline tabs' own height the first group is shown as current.
            if (binding.portalAppmanagerTablayoutCopyParent.visibility == View.GONE) {
                binding.portalAppmanagerTablayoutCopyParent.visibility = View.VISIBLE
            }
            if (tabSyncEnabled && currentTabIndex != 0) {
                currentTabIndex = 0
                selectTab2(0)
            }
        }

        lastScrollY = scrollY
    }

    /**
     * Moves only the sticky copy; setting the flag first keeps its listener from smooth-scrolling
     * back to the group.
     */
    private fun selectTab2(position: Int) {
        if (tabSyncEnabled) {
            try {
                tabSelectingProgrammatically = true

                binding.portalAppmanagerTablayoutCopy.selectTab(
                    binding.portalAppmanagerTablayoutCopy.getTabAt(
                        position
                    )
                )
            } catch (e: Exception) {
                tabSelectingProgrammatically = false
                Logger.error(e.message)
            }
        }
    }

    /**
     * Group offsets come from measured child heights, so this is deferred until layout has
     * happened and a flag says the content changed.
     */
    private fun recomputeTabPositions() {
        if (needsTabRecalc) {
            tabPositions.clear()
            val top: Int = binding.portalAppmanagerAllpappList.top
            // Height of the inline TabLayout, subtracted so a group lines up just below the sticky
            // copy.
            val tabPlusScale3 =
                binding.portalAppmanagerTablayout.bottom - binding.portalAppmanagerTablayout.top
            var totalHeight = 0 //总高度
            // Example: list top 600, tab height 100, groups 300 and 200 tall gives 500, 800 and a
            // final 1000. Rows with no child view add no entry and no height.
            for (i in 0 until allAppDatas.size) {
                try {
                    val itemView = layoutManager.getChildAt(i)
                    if (itemView != null) {
                        val scaleY = totalHeight + top - tabPlusScale3
                        totalHeight += itemView.measuredHeight
                        Logger.error("滚动   第" + i.toString() + " 个坐标     scaleY为" + scaleY)
                        tabPositions.add(scaleY)
                    }
                } catch (e: Exception) {
                    Logger.error(e.message)
                }
            }
            // Closing offset marks the end of the last group and is the upper bound for
            // onScrollChanged.
            tabPositions.add(totalHeight + top - tabPlusScale3)
            needsTabRecalc = false
        }
    }

    /**
     * Copies a catalogue entry into the my-apps model, turning null text fields into empty strings
     * and placing it at the end via sort.
     */
    private fun addToMyApps(app: AppsAllList.DataBean.ChildrenBean) {
        val bean = AppsMyCommon.DataBean()
        bean.id = app.id ?: ""
        bean.componentId = app.componentId ?: ""
        bean.name = app.name ?: ""
        bean.code = app.code ?: ""
        bean.logo = app.logo ?: ""
        // sort equals the new item's index, since it is appended next.
        bean.sort = myAppDatas.size
        bean.useNativeHeader = app.useNativeHeader
        myAppDatas.add(bean)
    }

    /**
     * Out-of-range positions do nothing.
     */
    private fun removeMyApp(position: Int) {
        if (myAppDatas.size > position) {
            val app = myAppDatas[position]
            val componentId = app.componentId ?: ""
            // The inner break stops at the first match in each group, but every group is still
            // scanned, so the same componentId is unmarked in all groups. The save action is
            // raised only when some group holds a match.
            for (mainApp in allAppDatas) {
                val sons = mainApp.children
                if (sons != null && sons.size > 0) {
                    for (sonApp in sons) {
                        if (TextUtils.equals(componentId, sonApp.componentId)) {
                            sonApp.commonlyUsed = false
                            appGroupAdapter.notifyDataSetChanged()
                            pendingSave = true
                            showSaveButton()
                            break
                        }
                    }
                }
            }
            myAppDatas.remove(app)
            // Renumbers sort to 0..n-1 so saved order matches the grid with no gaps.
            for ((index, appItem) in myAppDatas.withIndex()) {
                appItem.sort = index
            }
            myAppAdapter.notifyDataSetChanged()
            // Removing can drop a grid row, which moves the group list up.
            needsTabRecalc = true
        }
    }

    private fun addApp(parentPosition: Int, childPosition: Int) {
        try {
            // At 15 apps nothing is added; the limit message has its "number" placeholder replaced
            // by the limit.
            if (myAppDatas.size >= maxMyApps) {
                b_2.d(
                    this,
                    getString(R.string.add_app_max_number)
                        .replace("number", maxMyApps.toString())
                )
            } else {
                val app = allAppDatas[parentPosition].children[childPosition]
                // Already-added apps are ignored, so a tap on one can't add it twice.
                if (!app.commonlyUsed) {
                    // The same component may sit in several groups; all its copies are marked,
                    // matching removeMyApp.
                    for (mainApp in allAppDatas) {
                        mainApp.children?.forEach {
                            if (TextUtils.equals(it.componentId, app.componentId)) it.commonlyUsed = true
                        }
                    }
                    appGroupAdapter.notifyDataSetChanged()
                    addToMyApps(app)
                    myAppAdapter.notifyDataSetChanged()
                    // A new row in "my apps" pushes the group list down; keep the sticky tabs in step
                    if (myAppDatas.size % 4 == 1) {
                        if (binding.portalAppmanagerTablayoutCopyParent.visibility == View.VISIBLE) {
                            val tabTopDiff = binding.portalAppmanagerTablayout.top
                            val tabPlusScale1 =
                                DateUtils.dp2px(69) + DateUtils.sp2px(12f)
                            val scaleDiff = lastScrollY - tabTopDiff
                            // If the inline tabs will now sit lower than the current scroll, the
                            // sticky copy is hidden and the first group becomes current.
                            if (scaleDiff < tabPlusScale1) {
                                currentTabIndex = 0
                                binding.portalAppmanagerTablayoutCopyParent.visibility = View.GONE
                            } else if (tabPositions.size > currentTabIndex && lastScrollY < (tabPositions[currentTabIndex] + tabPlusScale1) && currentTabIndex > 0) {
                                currentTabIndex -= 1
                                tabSelectingProgrammatically = true

                                binding.portalAppmanagerTablayoutCopy.selectTab(
                                    binding.portalAppmanagerTablayoutCopy.getTabAt(
                                        currentTabIndex
                                    )
                                )
                                for ((index) in tabPositions.withIndex()) {
                                    tabPositions[index] = (tabPositions[index] + tabPlusScale1)
                                }
                            }
                        }
                    }
                    pendingSave = true
                    showSaveButton()
                    // Offsets are rebuilt from layout on the next tab tap or scroll.
                    needsTabRecalc = true
                }
            }
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    /**
     * Sets up the save action only on its first call; the click listener posts the current list,
     * so later edits need no re-binding.
     */
    private fun showSaveButton() {
        if (pendingSave) {
            if (binding.portalAppmanagerTitle.nativeTitleRigthTv.visibility != View.VISIBLE) {
                binding.portalAppmanagerTitle.nativeTitleRigthTv.text = getString(R.string.save)
                binding.portalAppmanagerTitle.nativeTitleRigthTv.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.blue_1e6
                    )
                )
                binding.portalAppmanagerTitle.nativeTitleRigthTv.visibility = View.VISIBLE
                binding.portalAppmanagerTitle.nativeTitleRigthTv.setOnClickListener {
                    if (ClickFilter.isValidClick()) {
                        syncMyAppIds()
                    }
                }
            }
        }
    }

    private val confirmDialog by lazy { ConfirmDialog(this, false) }
    /**
     * Confirming clears pendingSave before finish, so the override goes straight to super.finish.
     */
    private fun showDiscardDialog() {
        confirmDialog.setMessage(getString(R.string.change_myapp_hint))
        confirmDialog.setYesButton(getString(R.string.sure)) {
            confirmDialog.dismiss()
            pendingSave = false
            finish()
        }
        confirmDialog.setNoButton(getString(R.string.cancel)) {
            confirmDialog.dismiss()
        }
        confirmDialog.show()
    }

    /**
     * Every close path, including the title back button, goes through here, so unsaved edits
     * always prompt first.
     */
    override fun finish() {
        if (pendingSave) {
            showDiscardDialog()
        } else {
            super.finish()
        }
    }

    /**
     * One tab per group in list order, added to both layouts so their indices match allAppDatas
     * and tabPositions.
     */
    private fun addTabsForGroups() {
        for (group in allAppDatas) {
            val name = group.name ?: ""
            addTab(name)
        }
    }

    private fun addTab(title: String) {
        var tab = binding.portalAppmanagerTablayout.newTab()
        tab.customView = createTabView(title)
        binding.portalAppmanagerTablayout.addTab(tab)

        tab = binding.portalAppmanagerTablayoutCopy.newTab()
        tab.customView = createTabView(title)
        binding.portalAppmanagerTablayoutCopy.addTab(tab)
    }

    /**
     * Returns null when mContext is null, leaving the tab without a custom view.
     */
    private fun createTabView(title: String): View? {
        var view: View? = null
        val context = mContext
        if (context != null) {
            val tabView = View.inflate(context, R.layout.tab_app_type, null)
            val type = tabView.findViewById<TextView>(R.id.tab_app_type_tv)
            type.text = title
            view = tabView
        }
        return view
    }

    /**
     * Sends the full ordered list of componentIds, not a diff, so removals and reorders are saved
     * too.
     */
    private fun syncMyAppIds() {
        PortalLoadingDialog.getInstance().showLoading(this)
        if (!allAppsPresenter.isViewAttached) {
            allAppsPresenter.attachView(this)
        }
        var componentIds = ArrayList<String>()
        for (index in 0 until myAppDatas.size) {
            val componentId = myAppDatas[index].componentId
            componentIds.add(componentId);
        }
        allAppsPresenter.requestAddApps(false, componentIds);
    }

    /**
     * Clears pendingSave before finish so the discard prompt is skipped. Event 21090202 goes
     * through the default EventBus, not mEventBus.
     */
    override fun showSuccess() {
        EventBus.getDefault().post(EventCenter(21090202))
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, getString(R.string.save_successfully))
        pendingSave = false
        finish()
    }

    /**
     * Load failures still count toward the two load callbacks so the dialog is eventually
     * dismissed.
     */
    override fun showError4(msg: String) {
        onLoadCompleted()
        b_2.d(this, msg)
    }

    /**
     * Save failure only hides the dialog; pendingSave stays true, so the save action remains and
     * leaving still prompts.
     */
    override fun showError(msg: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, msg)
    }

    override fun onLoadError(msg: String) {
        onLoadCompleted()
        b_2.d(this, msg)
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun onFinish() {
    }

    /**
     * Replaces the contents rather than the list, keeping the adapter's reference current.
     */
    override fun showMyApps(myApps: List<AppsMyCommon.DataBean>) {
        myAppDatas.clear()
        myAppDatas.addAll(myApps)
        myAppAdapter.notifyDataSetChanged()
        onLoadCompleted()
    }

    /**
     * Tabs are added from the groups on each call, alongside the list refresh.
     */
    override fun showAllApps(allApps: List<AppsAllList.DataBean>) {
        allAppDatas.clear()
        allAppDatas.addAll(allApps)
        addTabsForGroups()
        appGroupAdapter.notifyDataSetChanged()
        onLoadCompleted()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only request code 102601 with RESULT_OK and a non-null intent.
        if (requestCode == 102601 && resultCode == RESULT_OK && data != null) {
            val addIds = data.getStringExtra("addIds") ?: ""
            if (addIds.isNotEmpty()) {
                // The extra holds comma-separated componentIds; each app with an exact match in
                // any group is appended once while under the limit, and marked if it is in my apps.
                var addIdsList = addIds.split(",")
                for (mainApp in allAppDatas) {
                    val sons = mainApp.children
                    if (sons != null && sons.size > 0) {
                        for (sonApp in sons) {
                            if (addIdsList.contains(sonApp.componentId)) {
                                if (myAppDatas.size < maxMyApps && myAppDatas.none { TextUtils.equals(it.componentId, sonApp.componentId) }) {
                                    addToMyApps(sonApp)
                                }
                                // An app rejected by the limit stays unmarked, because the flag
                                // follows actual membership in myAppDatas.
                                sonApp.commonlyUsed = myAppDatas.any { TextUtils.equals(it.componentId, sonApp.componentId) }
                            }
                        }
                    }
                }
                // Set whenever the extra is non-empty, even when no id matched.
                pendingSave = true
                showSaveButton()
                myAppAdapter.notifyDataSetChanged()
                appGroupAdapter.notifyDataSetChanged()
                needsTabRecalc = true
            }
        }
    }

    // Both lists (my apps and all apps) report here; hide the loading dialog once both have
    private fun onLoadCompleted() {
        // After the second callback the counter resets and offsets are flagged stale, since both
        // lists are now laid out with data.
        refreshCount += 1
        if (refreshCount >= 2) {
            PortalLoadingDialog.getInstance().dismissDialog()
            refreshCount = 0
            needsTabRecalc = true
        }
    }

    override fun onDataUpdated(updateTypes: MutableList<BusEvent.UpdateType>?) {
    }

    override fun onDataSaved(saveTypes: MutableList<BusEvent.SaveType>?) {
    }

    override fun onDataLoadFailed() {
    }

    /**
     * Comma-joined componentIds in grid order, empty when there are none; handed to the search
     * screen so it knows what is already added.
     */
    private fun getMyAppIdsString(): String {
        val sb = StringBuilder()
        for (index in 0 until myAppDatas.size) {
            if (index != 0) {
                sb.append(",")
            }
            sb.append(myAppDatas[index].componentId)
        }
        return sb.toString()
    }

    /**
     * All four presenters are detached; the lazy ones are created here if they were never used.
     */
    override fun onDestroy() {
        super.onDestroy()
        appManagerPresenter.detachView()
        commonAppPresenter.detachView()
        healthPassPresenter.detachView()
        allAppsPresenter.detachView()
    }

    /**
     * A non-empty areaId opens GalrenexPassActivity; missing or empty opens HealthMainActivity.
     */
    override fun showCheckRecord(record: HealthCheckRecordBean.DataBean) {
        PortalLoadingDialog.getInstance().dismissDialog()
        val areaId = record.areaId ?: ""
        if (areaId.isNotEmpty()) {
            GalrenexPassActivity.start(this)
        } else {
            HealthMainActivity.launch(this, true)
        }
    }

    override fun showCheckRecordError(msg: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, msg)
    }

    /**
     * Indexes come straight from the group adapter's callback.
     */
    private fun openApp(parentPosition: Int, childPosition: Int) {
        val app = allAppDatas[parentPosition].children[childPosition]
        val code = app.code
        // Attached first so check-record results from the launch reach showCheckRecord and
        // showCheckRecordError.
        if (!healthPassPresenter.isViewAttached) {
            healthPassPresenter.attachView(this)
        }
        // Only an exact "Y" in useNativeHeader gives true; a null allowScreenshot is passed as
        // "Y".
        AppLauncher.openAppByCode(
            mContext, code, TextUtils.equals("Y", app.useNativeHeader),
            app.allowScreenshot ?: "Y", healthPassPresenter
        )
    }

}
