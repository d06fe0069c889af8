/*
 * Shows every app category as a pager with linked tabs, and the user's common apps as a horizontal
 * strip, and lets pages add an app to the common set or open one. Loading is chained: initViews
 * fetches all apps, showAllApps then fetches the common apps, and showMyApps builds the pages and
 * the strip on the first pass. The changed flags make later passes update the existing fragments
 * and adapter instead of building them again. A successful add, or an incoming event 21090202
 * acted on in onResume, triggers both fetches again, and finish posts that same event once an add
 * succeeded or the event was seen.
 */
package com.galrenex.system.portal.ui.allApps

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.AppsAllList
import com.cysator.riverchief.framework.bean.AppsMyCommon
import com.cysator.riverchief.framework.bean.HealthCheckRecordBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.google.android.material.tabs.TabLayout
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.AllAppBinding
import com.galrenex.system.health.HealthMainActivity
import com.galrenex.system.health.pass.CheckRecordPresenter
import com.galrenex.system.health.pass.CheckRecordView
import com.galrenex.system.health.pass.GalrenexPassActivity
import com.galrenex.system.portal.ui.allApps.add.AddAppsPresenter
import com.galrenex.system.portal.ui.allApps.add.AddAppsView
import com.galrenex.system.portal.ui.allApps.commonApp.CommonApplicationActivity
import com.galrenex.system.portal.ui.allApps.commonApp.MyCommonAppsPresenter
import com.galrenex.system.portal.ui.allApps.commonApp.MyCommonAppsView
import com.galrenex.system.portal.ui.allApps.search.AppSearchListActivity
import com.galrenex.system.training.adapter.TabPagerAdapter
import java.lang.reflect.Field

class AllAppActivity : BaseActivity(), AllAppsView, MyCommonAppsView, AddAppsView, CheckRecordView {
    /**
     * These flags are set by fetchMyApps and fetchAllApps. False means the next callback builds
     * the views, and true means it refreshes the ones already built.
     */
    private var myAppsChanged = false
    private var allAppsChanged = false
    /**
     * Set when event 21090202 arrives, and cleared in onResume after both lists are fetched again.
     */
    private var needRefresh = false
    /**
     * When true, finish posts event 21090202 before closing.
     */
    private var needFinishEvent = false
    private var binding: AllAppBinding? = null

    /**
     * This throws once onDestroy has cleared binding, so the view callbacks check binding for null
     * before they reach it.
     */
    private val nonNullBinding: AllAppBinding
        get() = binding!!

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Each presenter is created on first use and attached to this activity just before its first
     * request.
     */
    private val presenter: AllAppsPresenter by lazy {
        AllAppsPresenter(
            this.mDataManager,
            this.mEventBus
        )
    }

    private val addAppPresenter: AddAppsPresenter by lazy {
        AddAppsPresenter(
            this.mDataManager,
            this.mEventBus
        )
    }

    private val commonAppPresenter: MyCommonAppsPresenter by lazy {
        MyCommonAppsPresenter(
            this.mDataManager,
            this.mEventBus
        )
    }
    private val healthPassPresenter: CheckRecordPresenter by lazy {
        CheckRecordPresenter(this.mDataManager, this.mEventBus)
    }

    private val myAppsAdapter: MyAppsAdapter by lazy {
        MyAppsAdapter()
    }


    private val allAppsData: MutableList<AppsAllList.DataBean> =
        mutableListOf()// 存放所有的子菜单列表数据
    /**
     * myAppsList holds the full common set, displayList holds what the strip shows, and
     * selectedIds holds the component ids that form the base of every add request.
     */
    private val myAppsList: MutableList<AppsMyCommon.DataBean> by lazy { mutableListOf() }
    private val displayList: MutableList<AppsMyCommon.DataBean> by lazy { mutableListOf() }
    private val selectedIds: MutableList<String> by lazy { mutableListOf() }
    private val categoryNames: MutableList<String> = mutableListOf()//一级目录
    private val fragments: MutableList<Fragment> by lazy { mutableListOf() }
    /**
     * The strip shows at most this many apps. Any more are cut and followed by one placeholder
     * entry.
     */
    private val maxDisplayCount = 7

    override fun getLayoutId(): Int =R.layout.activity_all_app

    override fun getLayoutView(): View {
        binding = AllAppBinding.inflate(layoutInflater)
        return nonNullBinding.root
    }

    override fun initViews() {
        StatusBarLayout.applyStatusBarHeight(nonNullBinding.allAppTitle.nativeTitleBarLayout, this)
        nonNullBinding.allAppTitle.nativeTitleBarText.text = getString(R.string.all_application)
        nonNullBinding.allAppTitle.nativeTitleBarBack.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                finish()
            }
        }
        nonNullBinding.allAppTitle.nativeTitleBarBack.visibility = View.VISIBLE
        nonNullBinding.allAppSearch.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                AppSearchListActivity.Launcher.start(this)
            }
        }
        nonNullBinding.allAppManage.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                CommonApplicationActivity.launch(this)
            }
        }
        fetchAllApps(false)
    }

    private fun fetchAllApps(isChanged: Boolean) {
        // The flag is stored before the request so showAllApps knows which path to take. Only the
        // first load shows the dialog, and showMyApps or showToast dismisses it.
        allAppsChanged = isChanged
        if (!isChanged) {
            PortalLoadingDialog.getInstance().showLoading(this)
        }
        if (!presenter.isViewAttached) {
            presenter.attachView(this)
        }
        presenter.loadAllApps()
    }

    private fun fetchMyApps(isChange: Boolean) {
        myAppsChanged = isChange
        if (!commonAppPresenter.isViewAttached) {
            commonAppPresenter.attachView(this)
        }
        commonAppPresenter.loadMyApps()
    }

    override fun showMyApps(myApps: List<AppsMyCommon.DataBean>) {
        // Ignored after onDestroy, because binding is null then.
        if (binding == null) return
        PortalLoadingDialog.getInstance().dismissDialog()
        myAppsList.clear()
        myAppsList.addAll(myApps)
        displayList.clear()

        // Example: 10 common apps give the first 7 plus an item whose logo is "...", so 8 entries
        // in all. 5 apps give just those 5.
        if (myAppsList.size > maxDisplayCount) {
            displayList.addAll(myAppsList.subList(0, maxDisplayCount))
            displayList.add(AppsMyCommon.DataBean().apply { logo = "..." })
        } else {
            displayList.addAll(myAppsList)
        }
        // Rebuilt from the full list, not the trimmed one, so addMyApp sends every current id.
        selectedIds.clear()
        for (i in myAppsList.indices) {
            selectedIds.add(myAppsList[i].componentId)
        }
        // Every "0" character in the resource text is replaced by the count. For example, a size
        // of 12 turns each "0" into "12".
        nonNullBinding.allAppAddcount.text =
            getString(R.string.app_add_count).replace("0", myAppsList.size.toString(), false)
        // On a refresh, only the adapter is notified about the refilled displayList. On the first
        // pass, the tabs, pages and strip are built.
        if (myAppsChanged) {
            myAppsAdapter.notifyDataSetChanged()
        } else {
            setupCategoryPages()
            initAddAppList()
        }
    }

    private fun initAddAppList() {
        myAppsAdapter.setNewData(displayList)
        // A child click on any strip item opens the management screen, the same as the manage
        // button.
        myAppsAdapter.setOnItemChildClickListener { _, _, _ ->
            if (ClickFilter.isValidClick()) {
                CommonApplicationActivity.launch(this)
            }
        }
        nonNullBinding.allAppAddAppList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        nonNullBinding.allAppAddAppList.adapter = myAppsAdapter
    }

    private fun showToast(msg: String) {
        if (binding == null) {
            return
        }
        PortalLoadingDialog.getInstance().dismissDialog()
        com.maning.mndialoglibrary.b_2.d(this, msg)
    }

    override fun showAllApps(allApps: List<AppsAllList.DataBean>) {
        allAppsData.clear()
        allAppsData.addAll(allApps)
        // On the first pass this chains into the common-apps fetch. On a refresh it only pushes
        // new children into the existing pages.
        if (allAppsChanged) {
            //更新childrenList接口
            updateFragmentChildren()
        } else {
            fetchMyApps(false)
        }

    }

    override fun showError(msg: String) {
        showToast(msg)
    }

    override fun onLoadError(msg: String) {
        showToast(msg)
    }

    /**
     * Each category must have a non-null name, or this throws. Page i is AllAppFragment(i) holding
     * category i's children, and titles follow the same order, so tab, title and page indices line
     * up.
     */
    private fun setupCategoryPages() {
        categoryNames.clear()
        for (it in allAppsData) {
            categoryNames.add(it.name!!)
            addCategoryTab(it.name!!)
        }
        fragments.clear()
        val titles = arrayOfNulls<String>(categoryNames.size)
        for (i in categoryNames.indices) {
            titles[i] = categoryNames[i]
            val fragment = AllAppFragment(i)
            val children = allAppsData[i].children
            if (children != null) {
                fragment.updateData(false, children)
            }
            fragments.add(fragment)
        }
        val adapter =
            TabPagerAdapter(
                this,
                supportFragmentManager,
                fragments,
                titles)
        nonNullBinding.allappsListViewpager.adapter = adapter
        nonNullBinding.allappsTabLayout.setupWithViewPager(nonNullBinding.allappsListViewpager)
        // Tabs present after linking to the pager get the single-line label applied.
        for (i in 0 until nonNullBinding.allappsTabLayout.tabCount) {
            nonNullBinding.allappsTabLayout.getTabAt(i)?.let { applySingleLineLabel(it) }
        }
        nonNullBinding.allappsListViewpager.currentItem = 0
    }

    /**
     * Reflection forces a single-line tab label. Any failure is swallowed, so the tab stays as it is.
     */
    private fun applySingleLineLabel(tab: TabLayout.Tab) {
        try {
            val field: Field = tab.view.javaClass.getDeclaredField("defaultMaxLines")
            field.isAccessible = true
            field.setInt(tab.view, 1)
        } catch (e: Exception) {
            // keep the default max lines when the field is not available
        }
    }

    private fun addCategoryTab(name: String) {
        val tab: TabLayout.Tab = nonNullBinding.allappsTabLayout.newTab()
        tab.text = name
        applySingleLineLabel(tab)
        nonNullBinding.allappsTabLayout.addTab(tab)
    }

    /**
     * Categories are matched to pages by index. A null children list clears the page, and
     * categories past the number of built pages are skipped.
     */
    private fun updateFragmentChildren() {
        for (i in allAppsData.indices) {
            var children = allAppsData[i].children
            if (children == null) {
                children = mutableListOf()
            }
            if (fragments.size > i) {
                val fragment = fragments[i]
                (fragment as AllAppFragment).updateData(true, children)
            }
        }
    }

    //添加到常用应用
    fun addMyApp(id: String) {
        // The dialog closes in showMyApps after the refetch, or in showToast on an error.
        PortalLoadingDialog.getInstance().showLoading(this)
        // The request carries the current ids plus the new one as the whole list. selectedIds
        // itself stays unchanged until showMyApps refills it, and an id already present is sent
        // twice.
        val requestIds = selectedIds.toMutableList()
        requestIds.add(id)
        if (!addAppPresenter.isViewAttached) {
            addAppPresenter.attachView(this)
        }
        addAppPresenter.addApps(requestIds)
    }

    /**
     * Both fetches run in refresh mode, so the tabs and the strip are updated in place.
     */
    override fun showSuccess() {
        if (binding == null) {
            return
        }
        //定义一个标志位，最后回传
        fetchMyApps(true)
        fetchAllApps(true)
        needFinishEvent = true
    }

    override fun showCheckRecord(record: HealthCheckRecordBean.DataBean) {
        PortalLoadingDialog.getInstance().dismissDialog()
        // A null areaId counts as empty, so the health main screen opens.
        if ((record.areaId ?: "").isNotEmpty()) {
            GalrenexPassActivity.start(this)
        } else {
            HealthMainActivity.launch(this, true)
        }
    }

    override fun showError4(msg: String) {
        showToast(msg)
    }

    override fun showCheckRecordError(error: String) {
        showToast(error)
    }

    fun openApp(appCode: String, useNativeHeader: Boolean, allowScreenshot: String) {
        // Attached first so that check-record results from this presenter reach showCheckRecord or
        // showCheckRecordError here.
        if (!healthPassPresenter.isViewAttached) {
            healthPassPresenter.attachView(this)
        }
        AppLauncher.openAppByCode(this, appCode, useNativeHeader, allowScreenshot, healthPassPresenter)
    }

    override fun handleEvent(eventCenter: EventCenter) {
        super.handleEvent(eventCenter)
        // Only this code is acted on. The fetch waits for onResume, and the event is posted again
        // on finish.
        if (eventCenter.eventCode == 21090202) {
                needRefresh = true
                needFinishEvent = true
        }
    }

    override fun onFinish() {
    }

    override fun onDataUpdated(updateTypes: MutableList<BusEvent.UpdateType>) {
    }

    override fun onDataSaved(saveTypes: MutableList<BusEvent.SaveType>) {
    }

    override fun onDataLoadFailed() {
    }

    override fun finish() {
        if (needFinishEvent) {
            // Posted to the default EventBus, with the same code that handleEvent reacts to.
            org.greenrobot.eventbus.EventBus.getDefault().post(EventCenter(21090202))
        }
        super.finish()
    }

    override fun onResume() {
        super.onResume()
        // Both lists are fetched once after the event, and then the flag is cleared so later
        // resumes do nothing.
        if (needRefresh) {
            fetchAllApps(true)
            fetchMyApps(true)
            needRefresh = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared before detaching so late callbacks return early. Detaching a presenter that was
        // never used creates it through its lazy delegate.
        binding = null
        presenter.detachView()
        addAppPresenter.detachView()
        commonAppPresenter.detachView()
        healthPassPresenter.detachView()
    }
}
