/*
 * Builds the portal's "My" page, which shows the user's name, avatar and post, company status,
 * language, app version, cache size and a list of functions. initData first calls onSelected to
 * fill the user and company views, then initSearch asks searchPresenter for apps, whose results
 * arrive in showAppResults and fill the adapter. Tapping an item goes through openFunction to
 * AppLauncher with functionPresenter, whose callbacks showCheckRecord and showCheckRecordError
 * pick the health screen. onResume requests storage permission once and then refreshCacheSize
 * stores the size string that clearCache compares. All view access goes through binding, which
 * exists from createCustomView until onDestroy.
 */
package com.galrenex.system.portal.ui.main.portalmy

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.bean.AppsSearchResult
import com.cysator.riverchief.framework.bean.HealthCheckRecordBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.language.MultiLanguageUtil
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.StoragePaths
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog
import com.cysator.riverchief.framework.util.download.GlideImageLoader
import com.cysator.riverchief.framework.util.files.AppPreferences
import com.cysator.riverchief.framework.util.files.CacheManager
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.permission.PermissionHelper
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.PortalMyBinding
import com.galrenex.system.health.HealthMainActivity
import com.galrenex.system.health.pass.CheckRecordPresenter
import com.galrenex.system.health.pass.CheckRecordView
import com.galrenex.system.health.pass.GalrenexPassActivity
import com.galrenex.system.portal.ui.aboutus.AboutUsActivity
import com.galrenex.system.portal.ui.allApps.AppLauncher
import com.galrenex.system.portal.ui.allApps.search.AllAppsSearchPresenter
import com.galrenex.system.portal.ui.allApps.search.AppSearchListView
import com.galrenex.system.portal.ui.helpfeedback.HelpFeedBackActivity
import com.galrenex.system.portal.ui.main.PortalMainActivity
import com.galrenex.system.portal.ui.setting.PortalSettingActivity
import com.galrenex.system.portal.ui.switchcompany.SwitchOrNoCompanyActivity
import com.galrenex.system.training.popup.select.SelectSheetPopup
import app.ui.common.UiHelper

/**
 * indexSelf, 3 by default, is copied into both fragmentIndex and selectIndex in init, so one value
 * sets both.
 */
class PortalMyFragment(indexSelf: Int = 3) : LazyFragment(), View.OnClickListener, AppSearchListView, CheckRecordView {
    private var binding: PortalMyBinding? = null
    /**
     * Uses !!, so any read before createCustomView or after onDestroy throws NullPointerException.
     */
    private val requireBinding: PortalMyBinding get() = binding!!

    /**
     * Resolved on first use; the host must be a PortalMainActivity or the cast throws
     * ClassCastException.
     */
    private val mainActivity: PortalMainActivity by lazy { activity as PortalMainActivity }
    /**
     * Shares the host activity's dataManager and eventBus, so the host must already provide both
     * when the first search starts.
     */
    private val searchPresenter: AllAppsSearchPresenter by lazy { AllAppsSearchPresenter(mainActivity.dataManager, mainActivity.eventBus) }
    private val adapter: PortalMyAdapter by lazy { PortalMyAdapter() }

    /**
     * Holds the tenantId read in onSelected; a value above zero counts as having joined a company,
     * and that flag is passed to SwitchOrNoCompanyActivity.
     */
    private var companyCount: Int = 0


    /**
     * Starts true and is cleared on the first onResume, so this fragment instance asks for the
     * permission at most once.
     */
    private var needsRefresh: Boolean = true

    init {
        fragmentIndex = indexSelf
        selectIndex = indexSelf
    }

    /**
     * With true the views show the stored tenant name and the switch prompt; with false they show
     * the no-company text and the join or create prompt.
     */
    private fun updateCompanyInfo(joined: Boolean) {
        if (joined) {
            requireBinding.companyStatus.text = AppPreferences.getInstance().tenantName
            requireBinding.companyCreator.text = getString(R.string.swith_portal)
        } else {
            requireBinding.companyStatus.text = getString(R.string.now_no_company)
            requireBinding.companyCreator.text = getString(R.string.jion_creat_company)
        }
    }

    override fun getContentLayoutId(): Int =
        R.layout.fragment_portal_my

    /**
     * Built on the first showLanguagePopup call and kept for reuse, so its items reflect the
     * language saved at that moment.
     */
    private var languagePopup: SelectSheetPopup? = null
        private set

    private fun showLanguagePopup() {
        if (languagePopup == null) {
            val appPrefs = AppPreferences.getInstance()
            val saveLanguage = appPrefs.saveLanguage
            // Exactly one item is marked, because the flags are saveLanguage == 2 and its
            // negation: a saved value of 2 marks Chinese, and any other value, such as 1 or 0,
            // marks English.
            val sheetItems = ArrayList<SelectSheetPopup.SheetItem>().apply {
                add(SelectSheetPopup.SheetItem(getString(R.string.setting_simplified_chinese), 0, saveLanguage == 2))
                add(SelectSheetPopup.SheetItem(getString(R.string.setting_language_english), 1, saveLanguage != 2))
            }
            languagePopup = SelectSheetPopup(activity, sheetItems, getString(R.string.app_language))
            languagePopup?.setOnSelectListener(object : SelectSheetPopup.OnSelectListener {
                override fun onItemSelected(position: Int, label: String) {
                    requireBinding.language.text = label
                    // Maps the row to a stored language: position 1 gives 1, and any other
                    // position, such as 0 for the Chinese row, gives 2.
                    val newLang = if (position == 1) 1 else 2
                    MultiLanguageUtil.getInstance().changeLanguage(newLang)
                    val activity: Activity? = activity
                    if (activity != null) {
                        val intent = Intent(activity, PortalMainActivity::class.java)
                        intent.putExtra("fromMyPager", true)
                        // Clears the task and starts a fresh PortalMainActivity, then finishes the
                        // current one, so every screen is rebuilt after changeLanguage.
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                        startActivity(intent)
                        activity.finish()
                    }
                }
            })
        }

        // The second tap on the language row hides the popup if it is still open.
        val popup = languagePopup ?: return
        if (popup.isShowing) {
            popup.dismiss()
        } else {
            popup.showAtBottom(requireBinding.portalMyRoot)
        }
    }

    /**
     * 清除缓存
     */
    private var cacheSize: String? = null
    private var cacheDialog: ConfirmDialog? = null
    /**
     * Only the exact string "0B" counts as empty. A null cacheSize, as before the first
     * refreshCacheSize, therefore still opens the confirm dialog.
     */
    private fun clearCache() {
        if (!TextUtils.equals("0B", cacheSize)) {
            showClearCacheDialog()
        } else {
            val activity: Activity? = activity
            if (activity != null)
                b_2.d(activity, getString(R.string.no_cache_to_clean))
        }
    }

    /**
     * The presenter is attached only if it is not attached already, so repeated calls do not
     * attach it twice. It then searches with an empty query and true.
     */
    private fun initSearch() {
        if (!searchPresenter.isViewAttached) {
            searchPresenter.attachView(this)
        }

        searchPresenter.searchApps("", true)
    }

    /**
     * An empty list hides the function list. A non-empty one sets the layout manager, data and
     * click listener again on each call.
     */
    override fun showAppResults(apps: List<AppsSearchResult.DataBean>) {
        if (apps.isNotEmpty()) {
            requireBinding.functionList.layoutManager = LinearLayoutManager(mainActivity)
            adapter.setNewData(apps)
            adapter.setOnItemChildClickListener { _, view, position ->
                val item = adapter.getItem(position)
                if (item != null) {
                    // An item opens when it is marked commonlyUsed; otherwise only a tap on its
                    // item_portal_my_text child opens it.
                    if (item.commonlyUsed || view.id == R.id.item_portal_my_text) {
                        openFunction(item)
                    }
                }
            }
            requireBinding.functionList.adapter = adapter

            requireBinding.functionList.visibility = View.VISIBLE
        } else {
            requireBinding.functionList.visibility = View.GONE
        }
    }

    /**
     * A null code becomes an empty string, and only the exact value "Y" for useNativeHeader turns
     * the native header on; null or any other value turns it off.
     */
    private fun openFunction(functionBean: AppsSearchResult.DataBean) {
        val appCode = functionBean.code.orEmpty()

        // The presenter is attached before it is handed to AppLauncher, so its showCheckRecord or
        // showCheckRecordError callbacks reach this fragment.
        if (!functionPresenter.isViewAttached) {
            functionPresenter.attachView(this)
        }

        AppLauncher.instance.openAppByCode(
            mContext,
            appCode,
            TextUtils.equals("Y", functionBean.useNativeHeader),
            functionBean.allowScreenshot,
            functionPresenter,
        )
    }

    private val functionPresenter: CheckRecordPresenter by lazy {
        CheckRecordPresenter(mainActivity.dataManager, mainActivity.eventBus)
    }

    override fun showCheckRecordError(error: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(mainActivity, error)
    }

    /**
     * A null or empty areaId opens HealthMainActivity with true; any other area opens
     * GalrenexPassActivity.
     */
    override fun showCheckRecord(record: HealthCheckRecordBean.DataBean) {
        PortalLoadingDialog.getInstance().dismissDialog()
        if (record.areaId.isNullOrEmpty()) {
            HealthMainActivity.launch(mainActivity, true)
        } else {
            GalrenexPassActivity.start(mainActivity)
        }
    }

    private fun showClearCacheDialog() {
        val activity: Activity? = activity
        if (activity != null) {
            if (cacheDialog == null)
                // Created on first use and reused, so the listeners are bound once.
                cacheDialog = ConfirmDialog(activity, false).apply {

                    setMessage(getString(R.string.sure_clear_cache))
                    setYesButton(getString(R.string.sure), object : ConfirmDialog.YesListener {
                        override fun onClick() {
                            cacheDialog?.dismiss()
                            // Clears StoragePaths.ROOT_DIR and then reads the size again, so the
                            // next clearCache call compares the new value instead of the old one.
                            CacheManager.getInstance().clearCache(StoragePaths.ROOT_DIR)
                            refreshCacheSize()
                            b_2.d(mainActivity, getString(R.string.successful_operation))
                        }
                    })

                    setNoButton(getString(R.string.cancel), object : ConfirmDialog.NoListener {
                        override fun onClick() {
                            cacheDialog?.dismiss()
                        }
                    })
                }
            cacheDialog?.show()
        }
    }

    /**
     * Shows the stored name and, when the fragment has an activity, the avatar. The post name
     * comes from enPostName when saveLanguage is 1 and from cnPostName otherwise.
     */
    private fun refreshUserInfo() {
        val name = AppPreferences.getInstance().name

        requireBinding.portalMyName.text = name
        val activity: Activity? = activity
        if (activity != null) {

            val headUrl = AppPreferences.getInstance().headUrl
            // Initials replace the image only when there is no head URL and the name is not empty.
            // In all other cases the image is loaded, with a female default only for the exact
            // gender "FEMALE" and a male default for any other value.
            if (headUrl.isNullOrEmpty() && name.isNotEmpty()) {
                requireBinding.head.visibility = View.INVISIBLE
                requireBinding.headName.visibility = View.VISIBLE
                UiHelper.setInitialsText(name, requireBinding.headName)
            } else {
                requireBinding.head.visibility = View.VISIBLE
                requireBinding.headName.visibility = View.INVISIBLE
                val imageLoader = GlideImageLoader()
                imageLoader.displayImage(
                    activity,
                    headUrl,
                    requireBinding.head,
                    if (TextUtils.equals("FEMALE", AppPreferences.getInstance().gender))
                        R.mipmap.my_head_female
                    else
                        R.mipmap.my_head_male
                )
            }
        }

        val appPrefs = AppPreferences.getInstance()
        val postName = if (appPrefs.saveLanguage == 1) appPrefs.enPostName else appPrefs.cnPostName
        val stringBuffer = StringBuffer()
        if (!TextUtils.isEmpty(postName)) {
            if (stringBuffer.isNotEmpty()) {
                stringBuffer.append(" | ")
            }
            stringBuffer.append(postName)
        }

        requireBinding.portalMyDepartmentJob.text = stringBuffer.toString()
    }

    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated without attaching to container; the caller adds the returned root view.
        binding = PortalMyBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    /**
     * Re-reads preferences each time it runs, so a company or name change is shown when it is
     * called. For example, tenantId 0 shows the no-company texts, while 5 shows the tenant name.
     */
    override fun onSelected() {
        refreshUserInfo()
        companyCount = AppPreferences.getInstance().tenantId
        if (companyCount > 0) {
            updateCompanyInfo(true)
        } else {
            updateCompanyInfo(false)
        }
    }

    /**
     * The view must already be inflated, because onSelected and the label updates go through
     * requireBinding.
     */
    override fun initData() {
        super.initData()
        onSelected()

        initSearch()

        val lang = AppPreferences.getInstance()
        // Only a saved value of 1 shows English; any other value shows the Chinese label.
        requireBinding.language.text = if (lang.saveLanguage == 1) getString(R.string.setting_language_english) else getString(R.string.setting_simplified_chinese)
        val version = DateUtils.getAppVersionName()
        requireBinding.portalMyVersion.text = version

        requireBinding.portalMyAboutus.setOnClickListener(this)
        requireBinding.portalMyHelp.setOnClickListener(this)
        requireBinding.portalMyClearChachGroup.setOnClickListener(this)
        requireBinding.portalMyLanguageGroup.setOnClickListener(this)
        requireBinding.portalMySetting.setOnClickListener(this)
        requireBinding.portalMyCompanyGroup.setOnClickListener(this)

    }


    /**
     * Every branch first passes ClickFilter.isValidClick. All of them except clearing the cache
     * also require a network connection.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.portal_my_aboutus -> {
                if (!ClickFilter.isValidClick() || !this@PortalMyFragment.checkNetworkConnected()) return

                activity?.let{
                    AboutUsActivity.start(it)
                }

            }
            R.id.portal_my_help -> {
                if (!ClickFilter.isValidClick() || !this@PortalMyFragment.checkNetworkConnected()) return

                activity?.let{
                    HelpFeedBackActivity.start(it)
                }

            }
            R.id.portal_my_clear_chach_group -> {
                if (!ClickFilter.isValidClick()) return
                clearCache()

            }
            R.id.portal_my_language_group -> {
                if (!ClickFilter.isValidClick() || !this@PortalMyFragment.checkNetworkConnected()) return

                showLanguagePopup()
            }
            R.id.portal_my_setting -> {
                if (!ClickFilter.isValidClick() || !this@PortalMyFragment.checkNetworkConnected()) return

                activity?.let{
                    PortalSettingActivity.LAUNCHER.launch(it)
                }

            }
            R.id.portal_my_company_group -> {
                if (!ClickFilter.isValidClick() || !this@PortalMyFragment.checkNetworkConnected()) return
                activity?.let {
                    // Started from the activity, so the result with request code 8281 goes to the
                    // host activity and not to this fragment.
                    it.startActivityForResult(
                        SwitchOrNoCompanyActivity.createIntent(it, companyCount > 0),
                        8281
                    )
                }
            }
        }
    }

    /**
     * Returns false, and the data callbacks below do nothing.
     */
    override fun useEventBus(): Boolean = false

    override fun onDataUpdated(types: List<BusEvent.UpdateType>) {

    }

    override fun onDataSaved(types: List<BusEvent.SaveType>) {

    }

    override fun onDataLoadFailed() {

    }

    override fun showMessage(msg: String) {

    }

    override fun onFinish() {

    }


    /**
     * Reading isViewAttached creates a presenter that was never used, which also casts activity to
     * PortalMainActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        if (searchPresenter.isViewAttached) {
            searchPresenter.detachView()
        }
        if (functionPresenter.isViewAttached) {
            functionPresenter.detachView()
        }
    }

    override fun onResume() {
        super.onResume()

        // 请求存储权限，授权后刷新缓存大小
        if (needsRefresh) {
            needsRefresh = false
            // Only a granted result (true) refreshes the size. Later resumes skip this step, so
            // the shown size changes only through refreshCacheSize, for example after clearing the
            // cache.
            PermissionHelper.requestStoragePermissionsFromFragment(this, false) { if (it) refreshCacheSize() }
        }
        Logger.log("PortalMyFragment  onResume")
    }

    /**
     * 缓存
     */
    fun refreshCacheSize() {
        try {
            cacheSize = CacheManager.getInstance().getCacheSize(StoragePaths.ROOT_DIR)
            requireBinding.portalMyChach.text = cacheSize
        } catch (e: Exception) {
            Logger.log(e.message)
        }

    }
}
