/*
 * Shows every application grouped by category, with a tab strip kept in step with a vertical list,
 * and in edit mode lets the user tick apps and save them as their common apps. initViews reads the
 * mode and then loadData asks mainPresenter for all apps. In edit mode showAllApps chains a second
 * request for the user's own apps, and showMyApps seeds the selection before building the list; in
 * browse mode the list is built at once. buildAppList creates one tab and one list section per
 * category, in the same order, so a tab index and a list position are interchangeable. Two flags
 * stop tab-driven scrolling and scroll-driven tab selection from triggering each other.
 */
package com.galrenex.system.portal.ui.allApps

import android.app.Activity
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.AppsAllList
import com.cysator.riverchief.framework.bean.AppsMyCommon
import com.cysator.riverchief.framework.bean.HealthCheckRecordBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.google.android.material.tabs.TabLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.PortalAllAppsBinding
import com.galrenex.system.health.HealthMainActivity
import com.galrenex.system.health.pass.CheckRecordPresenter
import com.galrenex.system.health.pass.CheckRecordView
import com.galrenex.system.health.pass.GalrenexPassActivity
import com.galrenex.system.portal.ui.allApps.add.AddAppsPresenter
import com.galrenex.system.portal.ui.allApps.add.AddAppsView
import com.galrenex.system.portal.ui.allApps.commonApp.MyCommonAppsPresenter
import com.galrenex.system.portal.ui.allApps.commonApp.MyCommonAppsView
import com.galrenex.system.portal.ui.allApps.search.AppSearchListActivity
import com.galrenex.system.portal.ui.company.createrCompany.industry.TopSmoothScroller
import com.galrenex.system.portal.ui.main.workBench.FunctionBean

class AllApplicationsActivity : BaseActivity(),
    AllAppsView, MyCommonAppsView, AddAppsView,
    CheckRecordView {


    /**
     * Filled by showAllApps; its order fixes the order of tabs, section names and list sections.
     */
    private val allApps = mutableListOf<AppsAllList.DataBean>() //所有应用
    /**
     * Filled only in edit mode. It is the baseline hasSelectionChanged compares against and
     * decides which items start ticked.
     */
    private val myAppsList by lazy { mutableListOf<AppsMyCommon.DataBean>() } //我的应用
    /**
     * Set from the "isEdit" extra; changes the title bar, what an item click does, and how back is
     * handled.
     */
    private var isEditMode = false

    /**
     * Entry n is list position n and also tab n, which lets the tab index be passed straight to
     * the scroller.
     */
    private val appListBeans = mutableListOf<AppListBean>() //应用列表
    /**
     * Read by smoothScrollTabTo to estimate how far the tab strip must scroll from the lengths of
     * earlier names.
     */
    private val list = mutableListOf<String>() //分类列表名称

    /**
     * Edit-mode selection: starts as a copy of the user's app componentIds, is toggled by item
     * clicks, and is sent to addApps on confirm.
     */
    private val mSelectAppIds by lazy { mutableListOf<String>() }

    /**
     * Attached in loadData and delivers showAllApps or onLoadError.
     */
    private val mainPresenter by lazy { AllAppsPresenter(mDataManager, mEventBus) }
    /**
     * Attached only when a changed selection is submitted; reports back through showSuccess or
     * showError.
     */
    private val allAppsPresenter by lazy { AddAppsPresenter(mDataManager, mEventBus) }
    /**
     * Attached only in edit mode, after all apps arrive, to fetch the user's current apps.
     */
    private val commonAppPresenter by lazy { MyCommonAppsPresenter(mDataManager, mEventBus) }
    private val appAdapter by lazy { AllAppAdapter() }

    /**
     * Null until setupRecyclerView runs, so the scroll helpers use safe calls and do nothing
     * before the list exists.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Built on first use and reused on later back presses.
     */
    private var exitDialog: ConfirmDialog? = null
    // 手指抬起后列表开始滑动
    private var isScrollFromTouch = false
    // tab 由列表滑动联动选中
    private var isTabSelectedByScroll = false
    /**
     * Section index that tabs and list last agreed on; it stops scroll sync from reselecting the
     * tab already shown.
     */
    private var currentTab = 0

    /**
     * Cleared in onDestroy. Presenter callbacks check it before touching views, because
     * viewBinding throws once it is null.
     */
    private var binding: PortalAllAppsBinding? = null
    private val viewBinding get() = binding!!

    private val healthPassPresenter by lazy {
        CheckRecordPresenter(mDataManager, mEventBus)
    }

    override fun getLayoutId(): Int = R.layout.activity_portal_all_apps
    override fun getLayoutView(): View {
        // Must run before anything reads viewBinding.
        binding = PortalAllAppsBinding.inflate(layoutInflater)
        return viewBinding.root
    }
    override fun useEventBus(): Boolean = false

    override fun initViews() {
        // Read before initTitle because the title bar layout depends on it.
        isEditMode = intent.getBooleanExtra("isEdit", false)

        initTitle()
        loadData()
    }

    override fun onFinish() {}


    private fun initTitle() {

        StatusBarLayout.applyStatusBarHeight(viewBinding.portalAllappsTitle.nativeTitleBarLayout, this)
        viewBinding.portalAllappsTitle.nativeTitleBarBack.apply {
            visibility = View.VISIBLE
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // ClickFilter drops rapid repeat taps so back is not handled twice.
                    if (ClickFilter.isValidClick()) {
                        handleBack()
                    }
                }
            })
        }

        // 设置标题栏
        if (isEditMode) {
            viewBinding.portalAllappsTitle.nativeTitleBarText.text =
                getString(R.string.add_common_app)

            // The right-hand button appears only in edit mode and submits the current selection.
            viewBinding.portalAllappsTitle.nativeTitleRigthTv.visibility = View.VISIBLE
            viewBinding.portalAllappsTitle.nativeTitleRigthTv.text = getString(R.string.sure)
            viewBinding.portalAllappsTitle.nativeTitleRigthTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    submitSelection()
                }
            })

            viewBinding.onlyVisibleGroup.visibility = View.GONE
        } else {
            viewBinding.portalAllappsTitle.nativeTitleBarText.text =
                getString(R.string.all_application)

            //点击搜索按钮
            viewBinding.searchGroup.setOnClickListener { view ->
                if (ClickFilter.isValidClick()) {
                    // Search is wired only in browse mode.
                    AppSearchListActivity.start(this)
                }
            }
        }
    }

    /**
     * Finishes at once unless an edit-mode selection differs from the saved apps, in which case
     * the user confirms first.
     */
    private fun handleBack() {
        if (isEditMode && hasSelectionChanged()) {
            showExitDialog()
        } else {
            finish()
        }
    }

    /**
     * Order does not matter. A size difference means changed; with equal sizes, any saved id
     * missing from the selection means changed. Example: saved [A,B] and selected [A,C] give true,
     * while selected [B,A] gives false.
     */
    private fun hasSelectionChanged(): Boolean {
        return if (mSelectAppIds.size != myAppsList.size) {
            true
        } else {
            myAppsList.size.let { size ->
                for (i in 0 until size) {
                    val componentId = myAppsList[i].componentId
                    if (!mSelectAppIds.contains(componentId)) {
                        return true
                    }
                }
            }
            false
        }
    }

    private fun loadData() {
        mainPresenter.attachView(this)
        // Dismissed by showAllApps in browse mode, by showMyApps, or by any error callback.
        PortalLoadingDialog.getInstance().showLoading(this)
        //加载所有应用
        mainPresenter.loadAllApps()
    }

    override fun showAllApps(allApps: List<AppsAllList.DataBean>) {
        this.allApps.clear()
        this.allApps.addAll(allApps)

        // Edit mode needs the saved apps before building, so the loading dialog stays up through
        // the second request.
        if (isEditMode) {
            //加载我的应用
            commonAppPresenter.attachView(this)
            commonAppPresenter.loadMyApps()

        } else {
            PortalLoadingDialog.getInstance().dismissDialog()
            buildAppList()
        }
    }

    override fun showMyApps(myApps: List<AppsMyCommon.DataBean>) {
        // The response can arrive after onDestroy; returning early avoids touching a cleared
        // binding.
        binding ?: return
        PortalLoadingDialog.getInstance().dismissDialog()
        myAppsList.clear()
        myAppsList.addAll(myApps)

        // The selection starts equal to the saved apps, so hasSelectionChanged is false until the
        // user toggles something.
        mSelectAppIds.clear()
        myAppsList.size.let {
            for (i in 0 until it) {
                mSelectAppIds.add(myAppsList[i].componentId)
            }
        }
        buildAppList()
    }

    /**
     * 展示检查结果
     */
    override fun showCheckRecord(record: HealthCheckRecordBean.DataBean) {
        PortalLoadingDialog.getInstance().dismissDialog()
        // A null areaId counts as empty: a non-empty one opens the pass screen, otherwise the
        // health main screen opens with true.
        if (((record.areaId) ?: "").isNotEmpty()) {
            GalrenexPassActivity.start(this)
        } else {
            HealthMainActivity.launch(this, true)
        }
    }

    override fun showCheckRecordError(error: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, error)
    }

    override fun showError4(msg: String) {
        showErrorMessage(msg)
    }

    override fun onLoadError(msg: String) {
        showErrorMessage(msg)
    }

    /**
     * Shared by the error callbacks of every presenter. It also ends the loading dialog so the
     * screen is not left blocked.
     */
    private fun showErrorMessage(msg: String) {
        binding ?: return
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, msg)
    }

    /**
     * Rebuilds names and sections from allApps. A category with null children still gets a tab and
     * an empty section.
     */
    private fun buildAppList() {
        list.clear()
        appListBeans.clear()
        for (allApp in allApps) {
            list.add(allApp.name)

            //加入tab数据
            addCategoryTab(allApp.name)

            val functionBeans = mutableListOf<FunctionBean>()
            if (null != allApp.children) {
                for (j in allApp.children.indices) {
                    val homeComponent = allApp.children[j]
                    // Each item carries the edit flag and starts ticked when it is one of the
                    // user's apps. useNativeHeader is true only for exactly "Y", and a null
                    // allowScreenshot becomes "Y".
                    functionBeans.add(
                        FunctionBean(
                            homeComponent.name,
                            homeComponent.id,
                            homeComponent.code,
                            homeComponent.logo,
                            homeComponent.componentId,
                            false,
                            isEditMode,
                            isMyAppComponent(homeComponent.componentId),
                            TextUtils.equals("Y", homeComponent.useNativeHeader),
                            homeComponent.allowScreenshot ?: "Y"
                        )
                    )
                }
            }
            appListBeans.add(AppListBean(allApp.name, functionBeans))
        }
        setupRecyclerView()
    }

    private fun addCategoryTab(name: String) {
        // createTabView returns null when mContext is null, and the tab is then added without a
        // custom view.
        val newTab = viewBinding.portalAllappsTabLayout.newTab()
        newTab.customView = createTabView(name)
        viewBinding.portalAllappsTabLayout.addTab(newTab)
    }

    private fun createTabView(title: String): View? {
        val context = mContext
        if (context != null) {
            val view = View.inflate(context, R.layout.tab_app_type, null)
            val tabTypeText: TextView = view.findViewById(R.id.tab_app_type_tv)
            tabTypeText.text = title
            return view
        }
        return null
    }

    private fun setupRecyclerView() {
        // A new layout manager is made on every build, and the scroll helpers always use the
        // latest one.
        layoutManager = LinearLayoutManager(this)
        viewBinding.portalAllappsList.layoutManager = layoutManager

        appAdapter.setOnChildItemClickListener(object :
            AllAppAdapter.OnChildItemClickListener {
            override fun onChildClick(parentPosition: Int, sonPosition: Int) {
                // The cast assumes every section item is a FunctionBean, as buildAppList creates
                // them.
                if (isEditMode) {
                    val functionBean =
                        appListBeans[parentPosition].mutableList[sonPosition] as FunctionBean
                    functionBean.isChecked = !(functionBean.isChecked)

                    val componentId = functionBean.componentId
                    if (functionBean.isChecked) {
                        // The contains check keeps ids unique so the size comparison in
                        // hasSelectionChanged stays meaningful.
                        if (!mSelectAppIds.contains(componentId)) {
                            mSelectAppIds.add(componentId)
                        }
                    } else {
                        mSelectAppIds.remove(componentId)
                    }
                    // A full refresh redraws the tick state of the toggled item.
                    appAdapter.notifyDataSetChanged()

                    Logger.log("setOnChildItemClickListener  parentPosition==" + parentPosition + "   sonPosition==" + sonPosition + "  mSelectAppIds.size()=" + mSelectAppIds.size)
                } else {
                    openApp(parentPosition, sonPosition)
                }
            }
        })

        appAdapter.setNewData(appListBeans)
        viewBinding.portalAllappsList.adapter = appAdapter

        setupListeners()
    }

    private fun openApp(
        parentPosition: Int,
        sonPosition: Int
    ) {
        val functionBean =
            appListBeans[parentPosition].mutableList[sonPosition] as FunctionBean

        val code = functionBean.appCode
        // Attached once; its results return through showCheckRecord or showCheckRecordError.
        if (!healthPassPresenter.isViewAttached) healthPassPresenter.attachView(this)
        AppLauncher.instance.openAppByCode(
            mContext, code, functionBean.useNativeHeader, functionBean.allowScreenshot,
            healthPassPresenter
        )
    }

    /**
     * Linear scan over myAppsList; an empty id never matches. In browse mode myAppsList stays
     * empty, so the result is false.
     */
    private fun isMyAppComponent(componentId: String): Boolean {
        myAppsList.size.let {
            for (i in 0 until it) {
                val data = myAppsList[i]
                if (!TextUtils.isEmpty(componentId) && TextUtils.equals(componentId, data.componentId)) return true
            }
        }
        return false
    }

    private fun setupListeners() {
        viewBinding.portalAllappsList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ): Boolean {
                // Marks the coming fling as user-driven. Returning false never consumes the touch,
                // so scrolling and item clicks still work.
                if (e.action == MotionEvent.ACTION_UP) {
                    isScrollFromTouch = true
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        })

        viewBinding.portalAllappsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Only a user-driven scroll that has settled updates the tab. A scroll started by
                // tapping a tab has no ACTION_UP behind it, so it does not reselect tabs. The flag
                // is reset on every idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isScrollFromTouch) {
                        //选中改变
                        synchronizedOnScroll()
                    }

                    isScrollFromTouch = false
                }
            }

        })

        //tab改变
        viewBinding.portalAllappsTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { localTab ->
                    if (isTabSelectedByScroll) {
                        isTabSelectedByScroll = false
                        return
                    }

                    currentTab = localTab.position
                    scrollToPosition(currentTab)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * TopSmoothScroller is aimed at the section whose index equals the tab position; nothing
     * happens before the layout manager exists.
     */
    private fun scrollToPosition(currentTab: Int) {
        //滑动右边联动
        val topSmoothScroller = TopSmoothScroller(this)
        topSmoothScroller.targetPosition = currentTab
        layoutManager?.startSmoothScroll(topSmoothScroller)
    }

    private fun synchronizedOnScroll() {
        // The first visible position is a section index; it is skipped when already current.
        layoutManager?.findFirstVisibleItemPosition()?.let { tag ->
            if (currentTab != tag) {
                smoothScrollTabTo(tag)
                currentTab = tag
            }
        }
    }

    private fun smoothScrollTabTo(i: Int) {
        // Range check keeps NO_POSITION or an index past the last tab from selecting anything.
        if (i > -1 && viewBinding.portalAllappsTabLayout.tabCount > i) {
            viewBinding.portalAllappsTabLayout.getTabAt(i)?.let {
                isTabSelectedByScroll = true
                it.select()
            }
        }

        //计算当前应该滑动的像素距离
        val textWidth = 12

        val temp = StringBuilder()
        for (n in 0 until i) {
            temp.append(list[n])
        }
        var leftOffset = temp.length * 14
        val scrollX = ((leftOffset + textWidth * i) * resources.displayMetrics.density).toInt()

        //滑动
        viewBinding.portalAllappsTabLayout.post(object : Runnable {
            override fun run() {
                viewBinding.portalAllappsTabLayout.smoothScrollTo(
                    scrollX,
                    0
                )
            }
        })
    }

    private fun submitSelection() {
        // An unchanged selection just closes the screen without a request.
        if (hasSelectionChanged()) {
            allAppsPresenter.attachView(this)
            PortalLoadingDialog.getInstance().showLoading(this)
            allAppsPresenter.addApps(mSelectAppIds)
        } else {
            finish()
        }
    }

    override fun showSuccess() {
        binding ?: return
        PortalLoadingDialog.getInstance().dismissDialog()
        // Tells the caller the common apps were saved so it can refresh.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showError(msg: String) {
        showErrorMessage(msg)
    }

    private fun showExitDialog() {
        // Built once with its listeners; later calls only show it again.
        if (exitDialog == null) {
            exitDialog = ConfirmDialog(this, false)
            exitDialog?.setMessage(getString(R.string.change_myapp_hint))
            exitDialog?.setYesButton(getString(R.string.sure),
                object : ConfirmDialog.YesListener {
                    override fun onClick() {
                        finish() // 直接退出
                    }
                })

            exitDialog?.setNoButton(
                getString(R.string.cancel),
                object : ConfirmDialog.NoListener {
                    override fun onClick() {
                        exitDialog?.dismiss()
                    }
                })
        }
        exitDialog?.show()
    }

    override fun onDataUpdated(events: List<BusEvent.UpdateType>?) {

    }

    override fun onDataSaved(events: List<BusEvent.SaveType>?) {
    }

    override fun onDataLoadFailed() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // In edit mode the hardware back key goes through the same change check as the title back
        // button, and returning true consumes it.
        if (isEditMode && KeyEvent.KEYCODE_BACK == keyCode) {
            handleBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理 ViewBinding
        binding = null
        mainPresenter.detachView()
        allAppsPresenter.detachView()
        commonAppPresenter.detachView()
        healthPassPresenter.detachView()
    }

}
