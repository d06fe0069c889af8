/*
 * Runs the portal's main screen: a ViewPager of up to four tabs (message, workbench, address book,
 * My) linked to a radio group, with each optional tab included only if its config code is enabled.
 * When opened for a company switch, it first asks two presenters for the resource tree and the
 * tenant info, counts their callbacks in onLoadStepDone, and builds the tabs only after both have
 * reported back, whether they succeeded or failed. It also shows an ad image taken from the
 * application, and a workbench pop-up ad that comes either from the launching intent (parsed once
 * the window gains focus) or from the workbench presenter. Leaving with the back key takes two
 * presses within 2000 ms, tracked by exitPending and cleared by a delayed Handler message.
 */
package com.galrenex.system.portal.ui.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.cysator.riverchief.framework.FrameApplication
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.base.TrainingRepository
import com.cysator.riverchief.framework.bean.AdWorkBeanchBean
import com.cysator.riverchief.framework.data.BusEvent.SaveType
import com.cysator.riverchief.framework.data.BusEvent.UpdateType
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.download.GlideImageLoader
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.permission.PermissionHelper
import com.cysator.riverchief.framework.util.view.ToastUtils
import com.google.gson.Gson
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.ActivityPortalMainBinding
import com.galrenex.system.portal.ui.main.addressbook.AddressBookPresenter
import com.galrenex.system.portal.ui.main.addressbook.AddressBookView
import com.galrenex.system.portal.ui.main.addressbook.PortalAddressFragment
import com.galrenex.system.portal.ui.main.message.PortalMessageFragment
import com.galrenex.system.portal.ui.main.portalmy.PortalMyFragment
import com.galrenex.system.portal.ui.main.workBench.PortalWorkBenchFragment
import com.galrenex.system.training.MyApplication
import com.galrenex.system.training.adapter.TabPagerAdapter
import com.galrenex.system.training.utils.PageTabLinker
import com.galrenex.system.training.ui.capture.CaptureTrainingActivity
import com.galrenex.system.training.ui.login.LoginPresenter2
import com.galrenex.system.training.ui.login.LoginView
import app.ui.common.AdPopupWindow
import app.ui.common.UiHelper
import java.lang.ref.WeakReference

class PortalMainActivity : BaseActivity(), LoginView, AddressBookView, PortalMainView {
    /**
     * Filled in initViews from the base class's mDataManager and mEventBus; reading either before
     * that throws, because both are lateinit.
     */
    lateinit var dataManager: TrainingRepository
    lateinit var eventBus: RxBus

    private var _binding: ActivityPortalMainBinding? = null
    /**
     * Valid from getLayoutView until onDestroy sets _binding to null; any access after that
     * throws.
     */
    private val binding get() = _binding!!
    /**
     * When true, initFragments opens the last tab (My) instead of the default tab.
     */
    private var fromMyPager = false
    /**
     * ViewPager position applied at the end of initFragments: the workbench tab's index when that
     * tab exists, the last index when fromMyPager is set, otherwise 0.
     */
    private var pageIndex = 0
    private var isSwitchCompany = false


    /**
     * True between the first back press and the handler message sent 2000 ms later; a second press
     * while it is true exits.
     */
    private var exitPending = false
    private val applicationLazy = lazy { application as MyApplication }
    private val fragments: MutableList<LazyFragment> = mutableListOf()
    /**
     * The presenters share the base class's data manager and event bus, and each is built on first
     * access.
     */
    private val loginPresenterLazy =
        lazy { LoginPresenter2<LoginView>(mDataManager, mEventBus) }
    private val workBenchPresenterLazy =
        lazy { WorkBenchPresenter(mDataManager, mEventBus) }
    private val popUpHelperLazy = lazy { AdPopupWindow(this) }
    private val addressBookPresenterLazy =
        lazy { AddressBookPresenter(mDataManager, mEventBus) }

    private val mApplication: MyApplication
        get() = applicationLazy.value

    private val popUpHelper: AdPopupWindow
        get() = popUpHelperLazy.value
    private val workBenchPresenter: WorkBenchPresenter
        get() = workBenchPresenterLazy.value

    private val addressBookPresenter: AddressBookPresenter
        get() = addressBookPresenterLazy.value

    private val loginPresenter: LoginPresenter2<LoginView>
        get() = loginPresenterLazy.value

    override fun useEventBus(): Boolean = true

    override fun getLayoutView(): View {
        // The two extras read here are used later by initViews (isSwitchCompany) and initFragments
        // (fromMyPager).
        fromMyPager = intent.getBooleanExtra("fromMyPager", false)
        isSwitchCompany = intent.getBooleanExtra("isSwitchCompany", false)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        _binding = ActivityPortalMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getLayoutId(): Int {
        setSecureFlag()
        return R.layout.activity_portal_main
    }

    override fun initViews() {
        Logger.debug("Times", "PortalMainActivity initViewsAndEvents")
        showAdIfNeeded()
        dataManager = mDataManager
        eventBus = mEventBus
        // Marked true here and set back to false in finish.
        mApplication.setActivityForeground(true, this)
        mApplication.registerActivity(this)
        // A company switch delays building the tabs until both loads report back; otherwise the
        // tabs are built at once from the current config list.
        if (isSwitchCompany) {
            initLoginFlow()
        } else {
            initFragments()
        }
    }

    /**
     * Number of finished load requests; success and failure callbacks both raise it.
     */
    private var loadStepCount = 0
    /**
     * Shows the loading dialog, resets the counter and attaches each view only if it is not yet
     * attached, so a repeated call attaches nothing twice. Both requests run together, and the
     * order in which they finish does not matter, because onLoadStepDone only counts.
     */
    private fun initLoginFlow() {
        PortalLoadingDialog.getInstance ().showLoading(this)
        loadStepCount = 0
        if (!addressBookPresenter.isViewAttached) addressBookPresenter.attachView(this)
        addressBookPresenter.loadResourceTree()

        if (!loginPresenter.isViewAttached) loginPresenter.attachView(this)
        loginPresenter.fetchTenantInfo("")
    }

    // The tabs are built once both the resource tree and the tenant info requests have finished.
    private fun onLoadStepDone() {
        // Tabs are built on reaching the second completion. Entering a created company opens a
        // new portal (event 218311) rather than loading again here.
        loadStepCount++
        if (loadStepCount >= 2 && fragments.isEmpty()) {
            // The loading dialog from initLoginFlow is dismissed only here, so it stays up until
            // two callbacks have arrived. The fragments.isEmpty() check stops later callbacks,
            // such as tenant info fetched again from onActivityResult, from adding a second set of
            // tabs.
            PortalLoadingDialog.getInstance ().dismissDialog()
            initFragments()
        }
    }

    /**
     * Set when the launching intent carried a workbench ad; onWindowFocusChanged consumes it once.
     */
    private var hasPendingWorkBenchAd = false
    private fun initWorkBenchAd() {
        if (!workBenchPresenter.isViewAttached) workBenchPresenter.attachView(this)
        workBenchPresenter.loadWorkBench()
    }

    /**
     * Goes through the three optional tabs in a fixed order and always adds My last. Each enabled
     * tab's fragment gets its own position (pageIdList.size before its id is added), and its
     * button id is appended, so entry i of pageIdList is the button of page i. A disabled tab's
     * button is removed from the radio group, which keeps buttons and pages aligned.
     */
    private fun initFragments() {
        Logger.log("TAG==PortalMyFragment   initFragment  ")
        // The workbench overrides the message tab as the default, and contacts becomes the default
        // only when there is no workbench; if no optional tab is enabled, defaultBt stays -1 and
        // falls back to My.
        var defaultBt = -1
        var index = 0
        val pageIdList: MutableList<Int> = mutableListOf()

        if (UiHelper.isInConfigList("GALRENEX_APP_MESSAGE")) {
            PageTabLinker.addFragment(fragments, PortalMessageFragment(pageIdList.size), index++)
            pageIdList.add(R.id.portal_main_message_bt)
            defaultBt = R.id.portal_main_message_bt
        } else {
            binding.portalMainRadiogroup.removeView(binding.messageButton)
        }

        var hasWorkBench = false
        if (UiHelper.isInConfigList("GALRENEX_APP_WORKBENCH")) {
            hasWorkBench = true
            pageIndex = index
            PageTabLinker.addFragment(fragments, PortalWorkBenchFragment(pageIdList.size), index++)
            pageIdList.add(R.id.portal_main_workbench_bt)
            defaultBt = R.id.portal_main_workbench_bt
        } else {
            binding.portalMainRadiogroup.removeView(binding.workbenchButton)
        }

        if (UiHelper.isInConfigList("GALRENEX_APP_ADDRESS_BOOK")) {
            PageTabLinker.addFragment(fragments, PortalAddressFragment(pageIdList.size), index++)
            pageIdList.add(R.id.portal_main_contacts_bt)
            if (!hasWorkBench) {
                defaultBt = R.id.portal_main_contacts_bt
            }
        } else {
            binding.portalMainRadiogroup.removeView(binding.contactsButton)
        }

        PageTabLinker.addFragment(fragments, PortalMyFragment(pageIdList.size), index++)
        var checkedId = R.id.portal_main_my_bt
        pageIdList.add(R.id.portal_main_my_bt)


        if (defaultBt <= 0) {
            defaultBt = R.id.portal_main_my_bt

        }
        // Example: message and workbench enabled, address book off gives message at 0, workbench
        // at 1 (pageIndex 1) and My at 2, so index ends at 3. Normally the workbench is checked;
        // with fromMyPager, pageIndex becomes 2 and My stays checked.
        if (fromMyPager) {
            pageIndex = index - 1
        } else {
            checkedId = defaultBt
        }


        // The weight sum equals the number of tabs left after unused buttons were removed.
        binding.portalMainRadiogroup.weightSum = fragments.size.toFloat()
        binding.portalMainViewpager.adapter = TabPagerAdapter(supportFragmentManager, fragments)
        // A limit equal to the tab count keeps every page alive when switching tabs.
        binding.portalMainViewpager.offscreenPageLimit = fragments.size
        PageTabLinker(binding.portalMainViewpager, binding.portalMainRadiogroup, pageIdList)
        binding.portalMainViewpager.currentItem = pageIndex
        if (checkedId > 0) {
            binding.portalMainRadiogroup.check(checkedId)
        }
        binding.radioGroupCard.visibility = View.VISIBLE

        // An ad passed in the intent is only shown after the window has focus; otherwise the
        // workbench presenter is asked to load it.
        if (hasWorkBench) {
            workBenchAdJson = intent.getStringExtra("workBenchAd") ?: ""
            if (workBenchAdJson.isNotEmpty()) {
                hasPendingWorkBenchAd = true
            } else {
                initWorkBenchAd()
            }
        }
    }

    override fun handleEvent(eventCenter: EventCenter) {
        super.handleEvent(eventCenter)
        when (eventCenter.eventCode) {
            218311 -> {
                // A created company was entered: the portal opens anew for it, as after a switch,
                // and builds its tabs once for that company's permission codes and tenant info.
                val intent = Intent(this, PortalMainActivity::class.java)
                intent.putExtra("isSwitchCompany", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Success, login error and showError each count as a finished step, so a failed request still
     * lets the tabs be built.
     */
    override fun onLoginSuccess(needInitPWD: Boolean) {
        onLoadStepDone()
    }

    override fun onLoginError(msg: String) {
        onLoadStepDone()
    }

    override fun showError(error: String) {
        onLoadStepDone()
    }

    /**
     * Joins the codes with commas, e.g. ["A","B","C"] becomes "A,B,C", and an empty list stores
     * "". They are saved before onLoadStepDone so that tabs built there can read the new
     * permissions.
     */
    override fun showResourceTree(permissionCodeList: List<String>) {
        val size = permissionCodeList.size
        if (size > 0) {
            val permissionCode = StringBuffer()
            for (i in 0 until size) {
                val o = permissionCodeList[i]
                if (i != 0) {
                    permissionCode.append(",")
                }
                permissionCode.append(o)
            }
            SharePreferenceUtil.getInstance().setPermissionResource(permissionCode.toString())
        } else {
            SharePreferenceUtil.getInstance().setPermissionResource("")
        }
        onLoadStepDone()
    }

    fun openCaptureTraining() {
        // The capture training screen opens only when camera permission is granted; a denial does
        // nothing.
        PermissionHelper.requestCameraPermissions(
            this, false,
            object : PermissionHelper.PermissionCallback {
                override fun onResult(granted: Boolean) {
                    if (granted) startActivity(Intent(this@PortalMainActivity, CaptureTrainingActivity::class.java))
                }
            }
        )
    }

    private var workBenchAdJson = ""
    private val handler = MyHandler(this)
    private fun showAdIfNeeded() {
        // Nothing is loaded unless the application reports an ad image URL.
        if (mApplication.hasAdImageUrl()) {
            val adImageUrl: String = mApplication.adImaeUrl
            displayAdImage(adImageUrl)
        }
    }

    private var adImageListener: GlideImageLoader.OnImageLoadListener? = null
    /**
     * The listener is created once and reused, and reads the adImageUrl field when the load
     * finishes, which is why the field is set first. A successful load saves the URL and tells the
     * application the ad was shown.
     */
    private fun displayAdImage(adImgeUrl: String) {
        adImageUrl = adImgeUrl
        if (adImageListener == null) {
            adImageListener = object : GlideImageLoader.OnImageLoadListener {
                override fun onResult(result: Boolean) {
                    if (result) {
                        SharePreferenceUtil.getInstance().setAdImgUrl(adImageUrl)
                        mApplication.markAdImageShown()
                    }
                }
            }
        }
        val imageLoader = GlideImageLoader()
        imageLoader.displayImage(
            this, adImageUrl, binding.empty, R.drawable.ractange_lucency,
            adImageListener
        )
    }

    private var adImageUrl = ""
    /**
     * Example: one press shows the exit toast; a second press within 2000 ms calls
     * finishActivitiesExcept(null); after 2000 ms MyHandler resets the flag, and the next press
     * only shows the toast again.
     */
    private fun handleBackPress() {
        if (!exitPending) {
            exitPending = true
            ToastUtils.getInstance().showMessage(getString(R.string.exit))
            handler.sendEmptyMessageDelayed(0, 2000)
        } else {
            (application as FrameApplication).finishActivitiesExcept(null)
        }
    }

    /**
     * The pop-up needs a start time, an end time and an image URL; if any is missing, or the end
     * time has passed, nothing happens.
     */
    override fun showAdPopUp(data: AdWorkBeanchBean.DataBean) {
        data.popUpsConfig?.apply {
            val startTime = startTime ?: ""
            val endTime = endTime ?: ""
            popUpImageUrl = imgUrl ?: ""
            if (startTime.isNotEmpty() && endTime.isNotEmpty() && popUpImageUrl.isNotEmpty()) {
                try {
                    val now = System.currentTimeMillis()
                    val tstart = DateUtils.dateToMillis(startTime, "yyyy-MM-dd HH:mm:ss")
                    val tEnd = DateUtils.dateToMillis(endTime, "yyyy-MM-dd HH:mm:ss")
                    if (tEnd > now) {
                        val adPath = SharePreferenceUtil.getInstance().workBenchAdUrl
                        // The pop-up shows at once only when the start time has been reached and
                        // this URL was already stored by an earlier successful load.
                        if (now >= tstart && TextUtils.equals(popUpImageUrl, adPath)) {
                            popUpHelper.showAd(binding.container, popUpImageUrl)
                            return
                        }
                        // Otherwise the image is preloaded into the hidden view, and its URL is
                        // stored only on success. Example: the first call with a new URL just
                        // preloads, and a later call within the time window shows the pop-up.
                        val imageLoader = GlideImageLoader()
                        imageLoader.displayImage(
                            this@PortalMainActivity, popUpImageUrl, binding.empty2,
                            R.drawable.ractange_lucency,
                            object : GlideImageLoader.OnImageLoadListener {
                                override fun onResult(result: Boolean) {
                                    if (result) {
                                        SharePreferenceUtil.getInstance().setWorkBenchAdUrl(popUpImageUrl)
                                    } else {
                                        Logger.log("广告加载  失败")
                                    }
                                }
                            }
                        )
                    }
                } catch (e: Exception) {
                    Logger.log(e.message)
                }
            }
        }
    }

    private var popUpImageUrl = ""
    /**
     * These callbacks are required by the implemented interfaces and do nothing here.
     */
    override fun onFinish() {}
    override fun onDataUpdated(types: MutableList<UpdateType>?) {}
    override fun onDataSaved(types: MutableList<SaveType>?) {}
    override fun onDataLoadFailed() {}
    override fun onAdError(msg: String) {}


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 8281) {
            // On an OK result the tenant info is fetched again; its callback goes through
            // onLoadStepDone, which no longer builds tabs once they exist.
            if (resultCode == Activity.RESULT_OK) {
                loginPresenter.attachView(this)
                loginPresenter.fetchTenantInfo("")
            }
        }
    }

    /**
     * Touching a lazy presenter here creates it if it was never used, so that it can be detached.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        addressBookPresenter.detachView()
        workBenchPresenter.detachView()
        loginPresenter.detachView()
    }

    override fun finish() {
        // The foreground flag set in initViews is cleared before the activity finishes.
        mApplication.setActivityForeground(false, this)
        super.finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed here; all other keys go to the default handling.
        return if (KeyEvent.KEYCODE_BACK == keyCode) {
            handleBackPress()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && hasPendingWorkBenchAd) {
            // The flag is cleared before parsing, so the intent's ad is tried only once, even if
            // parsing fails or focus returns.
            hasPendingWorkBenchAd = false
            try {
                val dataBean = Gson().fromJson(workBenchAdJson, AdWorkBeanchBean.DataBean::class.java)
                showAdPopUp(dataBean)
            } catch (e: Exception) {
                Logger.log(e.message)
            }
        }
    }

    @SuppressLint("HandlerLeak")
    inner class MyHandler(activity: PortalMainActivity) : Handler() {
        private var activityWeakReference: WeakReference<PortalMainActivity>? = null

        init {
            activityWeakReference = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (activityWeakReference!!.get() != null) {
                exitPending = false
            }
        }
    }
}
