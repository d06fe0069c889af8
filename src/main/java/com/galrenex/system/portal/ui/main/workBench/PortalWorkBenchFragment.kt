/*
 * Runs the workbench tab inside PortalMainActivity. A positive stored tenant id selects the full
 * workbench: a rotating banner, a paged grid of common apps, optional news and announcements, and
 * today's attendance card. Any other id selects a panel whose join, create and apply-record
 * actions are each switched on by config. Presenters are built lazily from the host's data manager
 * and event bus, attached with this fragment as their view, and answer through the show and error
 * overrides, which fill shared lists and notify adapters. Banner and app data appear first from
 * JSON cached in SharePreferenceUtil and are then replaced by server results. A pull-to-refresh
 * round counts two responses before it ends, and the lifecycle callbacks start and stop banner
 * autoplay.
 */
package com.galrenex.system.portal.ui.main.workBench

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.bean.AppsMyCommon
import com.cysator.riverchief.framework.bean.BannerListBean
import com.cysator.riverchief.framework.bean.ClockDayDetailBean
import com.cysator.riverchief.framework.bean.HealthCheckRecordBean
import com.cysator.riverchief.framework.bean.NoticeListBean
import com.cysator.riverchief.framework.bean.PortalBannerListBean
import com.cysator.riverchief.framework.bean.PortalInformationListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import app.ui.common.UiHelper
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.WorktableBinding
import com.galrenex.system.attendance.personCanlender.AttendanceDayDetailPresenter
import com.galrenex.system.attendance.personCanlender.AttendanceDayDetailView
import com.galrenex.system.health.HealthMainActivity
import com.galrenex.system.health.pass.CheckRecordPresenter
import com.galrenex.system.health.pass.CheckRecordView
import com.galrenex.system.health.pass.GalrenexPassActivity
import com.galrenex.system.portal.ui.allApps.AppLauncher
import com.galrenex.system.portal.ui.allApps.commonApp.MyCommonAppsPresenter
import com.galrenex.system.portal.ui.allApps.commonApp.MyCommonAppsView
import com.galrenex.system.portal.ui.allApps.manager.AppManagerActivity
import com.galrenex.system.portal.ui.apply.MyApplyListActivity
import com.galrenex.system.portal.ui.company.companyManager.CompanyMangerActivity
import com.galrenex.system.portal.ui.company.createrCompany.CreaterCompanyActivity
import com.galrenex.system.portal.ui.main.PortalMainActivity
import com.galrenex.system.portal.ui.notice.NoticeListActivity
import com.galrenex.system.portal.ui.notice.NoticeListPresenter
import com.galrenex.system.portal.ui.notice.NoticeListView
import com.galrenex.system.training.ui.main.studyCenter.banner.BannerImageAdapter
import com.galrenex.system.training.ui.web.CommonWebActivity
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

/**
 * The constructor argument is copied into both fragmentIndex and selectIndex by the init block,
 * and defaults to 1; the fragment is the view for five presenter contracts, so each presenter can
 * call back into it directly.
 */
class PortalWorkBenchFragment(indexSelf: Int = 1) : LazyFragment(), View.OnClickListener, NoticeListView, MyCommonAppsView, AttendanceDayDetailView, PortalWorkBenchView, CheckRecordView {

    /**
     * Casts the host on first use and caches the result, so the fragment works only under
     * PortalMainActivity; any other host, or no host yet, makes the first access throw.
     */
    private val activityLazy by lazy {
        activity as PortalMainActivity
    }

    /**
     * Reads the link that updateBanners stored in businessId. Only a trimmed value starting with
     * "http" opens a page: without a "?" it goes through AppLauncher.appendToken, otherwise it is
     * used as trimmed; blank or non-http values open nothing.
     */
    private fun openBanner(position: Int) {
        var url = bannerList[position].businessId ?: ""
        val trimmedUrl = url.trim()
        if (trimmedUrl.isNotEmpty()) {

            if (trimmedUrl.startsWith("http")) {
                if (!trimmedUrl.contains("?")) {
                    url = AppLauncher.appendToken(
                        activityLazy,
                        trimmedUrl,
                        true
                    )
                } else {
                    url = trimmedUrl
                }
                val intent = CommonWebActivity.createIntent(
                    activityLazy,
                    url,
                    getString(R.string.detail),
                    false,
                    true
                )
                activityLazy.startActivity(intent)

            }
        }
        // Runs for every tap, whether or not a page opened, so the banner list is requested again
        // each time.
        informationPresenter.loadBanners()
    }
    /**
     * Each presenter below is created on first access and stays unattached until some method calls
     * attachView(this).
     */
    private val noticePresenter:NoticeListPresenter by lazy {
        NoticeListPresenter(activityLazy.dataManager, activityLazy.eventBus)
    }
    private val calendarPresenter:AttendanceDayDetailPresenter by lazy {
        AttendanceDayDetailPresenter(activityLazy.dataManager, activityLazy.eventBus)
    }
    private val functionPresenter:MyCommonAppsPresenter by lazy {
        MyCommonAppsPresenter(activityLazy.dataManager, activityLazy.eventBus)
    }
     private val informationPresenter:WorkBenchPresenter by lazy {
         WorkBenchPresenter(activityLazy.dataManager, activityLazy.eventBus)
    }
    /**
     * The same list instance is handed to bannerAdapter, so the code mutates it in place and then
     * calls notifyDataSetChanged rather than replacing it.
     */
    private val bannerList = ArrayList<BannerListBean.DataBean>()

    private val bannerAdapter: BannerImageAdapter by lazy {
        BannerImageAdapter(activityLazy, bannerList)
    }
    private val passPresenter: CheckRecordPresenter by lazy {
        CheckRecordPresenter(activityLazy.dataManager, activityLazy.eventBus)
    }
    /**
     * Handed to noticeAdapter by setupAnnouncements; showNotices refills this same instance.
     */
    private val noticeList = mutableListOf<NoticeListBean.DataBean.RecordsBean>()
    private val noticeAdapter: PortalWorkBenchNoticeAdapter by lazy {
        PortalWorkBenchNoticeAdapter()
    }
    private val informationAdapter:PortalInformationAdapter by lazy { PortalInformationAdapter() }
    /**
     * Handed to informationAdapter by setupInformation and refilled in place by
     * showInformationList.
     */
    private val informationData = ArrayList<PortalInformationListBean.DataBean.RecordsBean>()
    /**
     * Set in createCustomView and cleared in onDestroy; the binding getter throws a
     * NullPointerException outside that window.
     */
    private var _binding: WorktableBinding? = null
    private val binding get() = _binding!!
    /**
     * True between onResume and onPause; updateBanner reads it to decide whether the banner plays
     * or stops.
     */
    private var resumed = false
    /**
     * Counts responses in the current refresh round; finishLoadAttempt compares it with
     * LOAD_COUNTS.
     */
    private var loadCount = 0
    /**
     * Set only by refreshData, so responses outside a pull-to-refresh leave loadCount alone.
     */
    private var refreshing = false
    /**
     * Set by one event code in handleEvent and cleared in onResume after the apps reload.
     */
    private var needRequest: Boolean =false
    private val LOAD_COUNTS = 2
    /**
     * Copy of the tenant id from the last onSelected; onResume loads attendance only when it is
     * above zero.
     */
    private var haveCompany = 0
    /**
     * Mirrors the ATTENDANCE_APP config check in setupViews and gates the attendance requests in
     * onResume and refreshData.
     */
    private var isAttendanceGroup = false
    /**
     * Becomes true once setupInformation has run, so refreshData reloads news only when that
     * section exists.
     */
    private var informationFlag = false
    /**
     * Becomes true once setupAnnouncements has run, so refreshData reloads notices only when that
     * section exists.
     */
    private var announcement = false


    override fun getContentLayoutId() = R.layout.fragment_portal_worktable

    /**
     * Opts into the event bus so that handleEvent receives EventCenter events.
     */
    override fun useEventBus() = true

    init {
        fragmentIndex = indexSelf
        selectIndex = indexSelf
    }

    /**
     * Inflates the view binding without attaching it and keeps it in _binding for the rest of the
     * view's life.
     */
    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup): View {
        _binding = WorktableBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Picks one of two layouts from the stored tenant id. Each call with a positive id runs
     * setupViews again, which re-registers listeners and sends fresh requests.
     */
    override fun onSelected() {
        val tenantId = SharePreferenceUtil.getInstance().tenantId
        haveCompany = tenantId
        if (tenantId > 0) {
            // The company-manager entry and its label are shown only when this config key is
            // present; otherwise their visibility is left as it was.
            val value = UiHelper.isInConfigList("GALRENEX_APP_WORKBENCH_TENANT_MANAGEMENT")
            if (value) {
                binding.portalWorkbenchCompanyManager.visibility =
                    View.VISIBLE
                binding.root.findViewById<View>(R.id.portal_workbench_company_manager_text).visibility =
                    View.VISIBLE
            }
            binding.portalWorkbenchNodataParent.visibility = View.GONE
            binding.portalWorkbenchHavedataParent.visibility = View.VISIBLE
            // The block passed on the next line is the only caller of refreshData in this class.
            binding.portalWorkbenchHavedataParent.Q(false)
            binding.portalWorkbenchHavedataParent.V {
                refreshData()
            }
            // The tenant workbench uses a grey background and the tenant-less panel uses white.
            binding.root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_f5f6fa))
            setupViews()
        } else {
            binding.portalWorkbenchNodataParent.visibility = View.VISIBLE
            binding.portalWorkbenchHavedataParent.visibility = View.GONE
            binding.portalWorkbenchCompanyManager.visibility =
                View.GONE
            binding.root.findViewById<View>(R.id.portal_workbench_company_manager_text).visibility =
                View.GONE
            binding.root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))

            // Each action in the tenant-less panel becomes visible and clickable only when its own
            // config key is present.
            val scanFlag = UiHelper.isInConfigList("GALRENEX_APP_WORKBENCH_SCAN_TO_JOIN_TENANT")
            if (scanFlag) {
                binding.portalWorkbenchNodata.portalNocompanyScan.visibility = View.VISIBLE
                binding.portalWorkbenchNodata.portalNocompanyScan.setOnClickListener(this)
            }
            val createCompanyFlag = UiHelper.isInConfigList("GALRENEX_APP_WORKBENCH_CREATE_TENANT")
            if (createCompanyFlag) {
                binding.portalWorkbenchNodata.portalNocompanyCreater.setOnClickListener(this)
                binding.portalWorkbenchNodata.portalNocompanyCreater.visibility = View.VISIBLE
            }
            val applyRecordFlag = UiHelper.isInConfigList("GALRENEX_APP_WORKBENCH_MY_APPLICATION_RECORD")
            if (applyRecordFlag) {
                binding.portalWorkbenchNodata.portalNocompanyMyapplylist.setOnClickListener(this)
                binding.portalWorkbenchNodata.portalNocompanyMyapplylist.visibility = View.VISIBLE
            }
            // The apply-list listener is attached even when its config key is absent, while its
            // visibility is changed only inside the flag branch.
            binding.portalWorkbenchNodata.portalNocompanyMyapplylist.setOnClickListener(this)
        }
    }
    /**
     * Fills the date header from the current time, with "dd" giving a two-digit day such as 07,
     * "E" the short weekday name and "yyyy.MM" the year and month. The notice presenter is
     * attached before onSelected so that setupAnnouncements already has a view to answer.
     */
    override fun initData() {
        super.initData()
        val day =  DateUtils.getCurrentTime("dd")
        binding.day.text=day
        val week =  DateUtils.getCurrentTime("E")
        binding.week.text=week
        val date =  DateUtils.getCurrentTime("yyyy.MM")
        binding.month.text=date
        noticePresenter.attachView(this)
        onSelected()

    }

    /**
     * Attaches the calendar presenter only if needed and asks for today's detail with an empty
     * first argument. The time is in epoch seconds: 1234567 ms divided by 1000 becomes "1234".
     */
    private fun loadCalendar() {
        if (!calendarPresenter.isViewAttached){
            calendarPresenter.attachView(this)
        }
        calendarPresenter.loadDayDetail("", (System.currentTimeMillis() / 1000).toString())
    }

    /**
     * On an attendance error, only logs and recomputes the card widths, so the card keeps whatever
     * it showed before.
     */
    override fun showError6(msg: String) {
        Logger.warn("getAttendanceDayDetailError $msg")
        adjustCardWidths()
    }

    /**
     * The first event code only marks that the common apps must be reloaded at the next onResume;
     * the second reloads the notice list at once.
     */
    override fun handleEvent(eventCenter: EventCenter) {
        super.handleEvent(eventCenter)
        when (eventCenter.eventCode) {
            21090202 ->{
                needRequest=true
            }
            2109101 ->{
                noticePresenter.loadNotices(true,"",true,true)

            }
        }
    }

    /**
     * Counts toward the refresh round before replacing the banner items.
     */
    override fun showBanners(datas: MutableList<PortalBannerListBean.DataBean>) {
        finishLoadAttempt()
        updateBanners(datas)
    }

    /**
     * Posts to the UI thread, then shows the news group and replaces the items. Either the list or
     * its empty view is shown, never both; if the view was already destroyed, the resulting
     * exception is caught and logged.
     */
    override fun showInformationList(isEnd: Boolean, datas: MutableList<PortalInformationListBean.DataBean.RecordsBean>) {
        activityLazy.runOnUiThread {
            try {
                binding!!.portalWorkbenchInformationGroup.visibility=View.VISIBLE
                informationData.clear()
                if (datas.size > 0) {
                    informationData.addAll(datas)
                }
                informationAdapter.notifyDataSetChanged()
                if (informationData!!.size > 0) {
                    binding!!.portalWorkbenchInformationList.visibility=View.VISIBLE
                    binding!!.portalWorkbenchInformationListEmpt.visibility=View.GONE
                } else {
                    binding!!.portalWorkbenchInformationList.visibility=View.GONE
                    binding!!.portalWorkbenchInformationListEmpt.visibility=View.VISIBLE
                }

            } catch (e: java.lang.Exception) {
                Logger.warn(e.message)
            }
        }
    }

    /**
     * On a news error, keeps the group visible only if earlier items are still held, so a failed
     * reload leaves old news on screen.
     */
    override fun showError(msg: String) {
        activityLazy.runOnUiThread {
            if (informationData!!.size > 0) {
                binding!!.portalWorkbenchInformationGroup.visibility=View.VISIBLE
            } else {
                binding!!.portalWorkbenchInformationGroup.visibility=View.GONE
            }
        }
    }

    /**
     * Counts toward the refresh round and adds the placeholder banner only when nothing else is
     * shown; any exception is logged.
     */
    override fun showMessage(msg: String) {
        try {
            finishLoadAttempt()
            if (bannerList.size == 0) {
                addPlaceholderBanner()
                bannerAdapter.notifyDataSetChanged()
            }
        } catch (e: java.lang.Exception) {
            Logger.warn(e.message)
        }
    }

    /**
     * Closes the loading dialog, then opens the pass screen when the record has an areaId and the
     * health main screen otherwise.
     */
    override fun showCheckRecord(record: HealthCheckRecordBean.DataBean) {
        PortalLoadingDialog.getInstance().dismissDialog()
        if (!TextUtils.isEmpty(record.areaId)) {
            GalrenexPassActivity.start(activityLazy)
        } else {
            HealthMainActivity.launch(activityLazy, true)
        }

    }

    override fun showCheckRecordError(error: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        com.maning.mndialoglibrary.b_2.d(activityLazy,error)
    }

    /**
     * Dispatches on the clicked view's id, so a view registered with setOnClickListener(this)
     * reacts only if its id has a branch here. Every action first needs ClickFilter.isValidClick
     * and a live network; the attendance-group branch does nothing.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.portal_nocompany_scan) {
            if (ClickFilter.isValidClick() && checkNetworkConnected()) {
                activityLazy.openCaptureTraining()
            }

        } else if (id == R.id.portal_workbench_allapps) {
            if (ClickFilter.isValidClick() && checkNetworkConnected()) {
                AppManagerActivity.start(activityLazy)
            }
        } else if (id == R.id.portal_nocompany_myapplylist) {
            if (ClickFilter.isValidClick() && checkNetworkConnected()) {
                MyApplyListActivity.start(activityLazy)
            }
        } else if (id == R.id.portal_nocompany_creater) {
            if (ClickFilter.isValidClick() && checkNetworkConnected()) {
                CreaterCompanyActivity.start(activityLazy)
            }
        }else if (id == R.id.portal_workbench_company_manager) {
            if (ClickFilter.isValidClick() && checkNetworkConnected()) {
                CompanyMangerActivity.start(activityLazy,"",0)
            }
        }else if (id == R.id.portal_workbench_announcement_more) {
            if (ClickFilter.isValidClick() && checkNetworkConnected()) {
                // Requests fresh notices for this screen's list before opening the full notice
                // list.
                noticePresenter.loadNotices(true,null,true)
                NoticeListActivity.start(activityLazy)
            }
        }else if (id == R.id.portal_workbench_attendance_group) {

        }
    }

    /**
     * Converts server banners into the adapter's bean type, with href stored as businessId for
     * openBanner and a null image URL stored as "". Three server items give three beans, while an
     * empty list gives a single "tempBanner" placeholder.
     */
    private fun updateBanners(datas: List<PortalBannerListBean.DataBean>) {
        bannerList.clear()
        if (datas.size > 0) {
            for (i in datas.indices) {
                val result = datas[i]
                val bean = BannerListBean.DataBean()
                bean.bannerUrl = result.bannerUrl ?: ""
                bean.businessId = result.href ?: ""
                bannerList.add(bean)
            }
        } else {
            addPlaceholderBanner()
        }
        bannerAdapter.notifyDataSetChanged()
    }

    /**
     * Clears the binding and detaches every presenter. Reading a lazy presenter here creates it
     * first if it was never used, only so it can be detached.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        noticePresenter.detachView()
        calendarPresenter.detachView()
        functionPresenter.detachView()
        informationPresenter.detachView()
        passPresenter.detachView()
    }

    /**
     * Marks the fragment paused before updateBanner so that the banner stops rather than starts.
     */
    override fun onPause() {
        super.onPause()
        resumed=false
        updateBanner()
    }

    /**
     * The target width is the scroll area's width minus 15 dp, halved with integer division. At
     * 1080 px width and 45 px for 15 dp, the target is (1080 − 45) / 2 = 517, and only cards
     * narrower than that get it as a minimum width. Before layout every width is 0, the target
     * becomes -22 and nothing changes; exceptions are logged.
     */
    private fun adjustCardWidths() {
        try {
            val defaultCardMinWidth = DateUtils.dp2px(15)
            val scrollViewWidth = binding!!.portalWorkbenchAttendanceCard.horizontalCard.width
            val cardWidth = (scrollViewWidth - defaultCardMinWidth) / 2
            val card1Width = binding.portalWorkbenchAttendanceCard.portalWorkbenchCard1.width;
            if (card1Width < cardWidth) {
                binding.portalWorkbenchAttendanceCard.portalWorkbenchCard1.minimumWidth = cardWidth
            }
            val card2Width = binding.portalWorkbenchAttendanceCard.portalWorkbenchCard2.width;
            if (card2Width < cardWidth) {
                binding.portalWorkbenchAttendanceCard.portalWorkbenchCard2.minimumWidth = cardWidth
            }
        } catch (e: java.lang.Exception) {
            Logger.error(e.message)
        }

    }

    /**
     * Attendance is refreshed on every resume, but only for a user with a tenant and with
     * attendance switched on.
     */
    override fun onResume() {
        super.onResume()
        if (haveCompany > 0 && isAttendanceGroup) {
            loadCalendar()
        }
        resumed=true
        updateBanner()
        // Consumes the flag set in handleEvent, so one event causes one apps reload.
        if (needRequest){
            needRequest=false
            loadFunctions()
        }
    }

    /**
     * Starts a refresh round with the banners and the common apps, the two responses that
     * finishLoadAttempt counts. News, notices and attendance reload only if their sections were
     * set up and their presenters are attached, and they never end the round.
     */
    private fun refreshData() {
        refreshing = true
        loadCount = 0
        if (!informationPresenter.isViewAttached){
            informationPresenter.attachView(this)
        }
        informationPresenter.loadBanners()
        loadFunctions()
        if (informationFlag){
            if (informationPresenter.isViewAttached){
                informationPresenter.loadInformationList(true,true)
            }
        }
        if (announcement){
            if (noticePresenter.isViewAttached){
                noticePresenter.loadNotices(true,null,true)
            }
        }
        if (isAttendanceGroup) {
            if (calendarPresenter.isViewAttached){
                calendarPresenter!!.loadDayDetail(
                    "",
                    (System.currentTimeMillis() / 1000).toString()
                )
            }
        }
    }

    override fun onFinish() {
    }

    /**
     * Attaches the apps presenter before every load, with no check of whether it is already
     * attached.
     */
    private fun loadFunctions() {
        //加载常用功能
        functionPresenter.attachView(this)
        functionPresenter.loadMyApps()
    }

    /**
     * Wires the workbench. Banners and the cached apps show before any network result, and each
     * optional section depends on its config key.
     */
    private fun setupViews() {
        binding.allAppsButton.setOnClickListener(this)
        binding.announcementMore.setOnClickListener(this)
        binding.portalWorkbenchCompanyManager.setOnClickListener(this)
        binding.portalWorkbenchAttendanceCard.portalWorkbenchAttendanceGroup.setOnClickListener(this)
        setupBanner()
        val value =UiHelper.isInConfigList("GALRENEX_APP_WORKBENCH_NEWS")
            // News appears only when its config key is present and the stored overseas flag is
            // false.
            val isOverSea: Boolean = SharePreferenceUtil.getInstance().isOverSea
            if (value && !isOverSea) {
                //信息 国内版本
                setupInformation()
            }
            // Shows the cached apps first so that the grid is filled before the network answer.
            loadMyFunctions()
           //加载常用功能
            loadFunctions()
            val announceFlag = UiHelper.isInConfigList("GALRENEX_APP_WORKBENCH_ANNOCEMENT")
            if (announceFlag) {
                //公告
                setupAnnouncements()
            }
            // Sets isAttendanceGroup, which later decides whether onResume and refreshData request
            // the attendance detail.
            val workAttendance = UiHelper.isInConfigList("ATTENDANCE_APP")
            if (workAttendance) {
                isAttendanceGroup = true
                binding.portalWorkbenchAttendanceCard.portalWorkbenchAttendanceGroup.setVisibility(View.VISIBLE)
            } else {
                isAttendanceGroup = false
                binding.portalWorkbenchAttendanceCard.portalWorkbenchAttendanceGroup.setVisibility(View.GONE)
            }

    }

    override fun showNoticeError(msg: String) {

    }

    /**
     * Replaces the whole notice list with the new page and hides the announcement group when the
     * list comes back empty.
     */
    override fun showNotices(
        notices: MutableList<NoticeListBean.DataBean.RecordsBean>,
        isEnd: Boolean,
        isSilentRefresh: Boolean
    ) {
        noticeList.clear()
        noticeList.addAll(notices)
        noticeAdapter.notifyDataSetChanged()
        if (noticeList.size > 0) {
            binding.portalWorkbenchAnnouncementGroup.setVisibility(View.VISIBLE)


        } else {
            binding.portalWorkbenchAnnouncementGroup.setVisibility(View.GONE)
        }
    }

    /**
     * Gives the adapter the noticeList instance itself, so later refills in showNotices appear
     * once notified. It sends the first request and sets the flag that lets refreshData reload
     * notices.
     */
    private fun setupAnnouncements() {
        binding.portalWorkbenchAnnouncementList!!.layoutManager = LinearLayoutManager(activityLazy)
        noticeAdapter!!.setNewData(noticeList)
        noticeAdapter!!.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                openNotice(
                    position
                )
            }
        binding.portalWorkbenchAnnouncementList.adapter = noticeAdapter
        noticePresenter.loadNotices(true,null,true)
        announcement = true
    }

    /**
     * The position indexes noticeList directly; a null or empty h5Url opens nothing.
     */
    private fun openNotice(position: Int) {
        if (ClickFilter.isValidClick() && checkNetworkConnected()) {
            val h5Url = noticeList[position].h5Url ?: ""
            if (h5Url != "") {
                startActivity(
                    CommonWebActivity.createIntent(
                        activityLazy,
                        h5Url,
                        getString(R.string.notice_detail),
                        false,
                        true
                    )
                )
            }
        }
    }

    /**
     * Configures the banner to rotate every 4000 ms and tie its playback to this fragment's
     * lifecycle. Taps pass the item position to openBanner after the click and network checks.
     */
    private fun setupBanner() {
        binding.banner.setAdapter(
            bannerAdapter,
            true
        ).addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(activityLazy))
            .setLoopTime(4000)
            .setIndicatorNormalColorRes(R.color.gray_color_9f)
            .setIndicatorSelectedColorRes(R.color.white)
            .setOnBannerListener (
                OnBannerListener<Any?> { data, position ->
                    if (ClickFilter.isValidClick() && checkNetworkConnected()) {
                        openBanner(position)
                    }
                })
        // Applies the current resumed state, shows cached banners, and then requests live ones.
        updateBanner()
        loadBannerCache()

        if (!informationPresenter.isViewAttached){
            informationPresenter.attachView(this)
        }

        informationPresenter.loadBanners()
    }

    /**
     * Parses the cached JSON as PortalBannerListBean and shows it; with no cache it appends one
     * bean with a blank URL, not the "tempBanner" marker.
     */
    private fun loadBannerCache() {
        val bannerJson = SharePreferenceUtil.getInstance().bannerList
        if (bannerJson.isNotEmpty()) {
            val bean = Gson().fromJson(bannerJson, PortalBannerListBean::class.java)
            updateBanners(bean.data)
        } else {
            val bean = BannerListBean.DataBean()
            bean.bannerUrl = ""
            bannerList.add(bean)
           bannerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Appends without notifying the adapter, so every caller must call notifyDataSetChanged
     * itself.
     */
    private fun addPlaceholderBanner() {
        val bean = BannerListBean.DataBean()
        bean.bannerUrl = "tempBanner"
        bannerList.add(bean)
    }

    /**
     * Counts toward the refresh round, then rebuilds the app pages.
     */
    override fun showMyApps(myApps: List<AppsMyCommon.DataBean>) {
        finishLoadAttempt()
        showFunctions(myApps)
    }

    /**
     * A failed apps request still counts toward the round, so the refresh can still end after an
     * error.
     */
    override fun onLoadError(msg: String) {
         finishLoadAttempt()
        Logger.warn("getMyCommonAppsError $msg")
    }
    /**
     * Shows cached apps when the preference holds JSON; an empty cache leaves the grid as it was.
     */
    private fun loadMyFunctions() {
        val cachedList = SharePreferenceUtil.getInstance().functionList
        if (cachedList.isNotEmpty()) {
            val bean = Gson().fromJson(cachedList, AppsMyCommon::class.java)
            showFunctions(bean.data)
        }
    }

    /**
     * Splits the apps into at most two pages and appends an add-app entry to the last page. Five
     * apps give one page of 6, and twelve give pages of 8 and 5. With twenty apps, maxIndex is 15,
     * so only indices 0 to 14 appear and the second page holds 8. Exactly eight apps leave the
     * second page holding only the add entry.
     */
    private fun showFunctions(data: List<AppsMyCommon.DataBean>) {
        // More than seven apps picks the taller layout variant; the all-apps entry is shown in
        // both cases.
        if (data.size > 7) {
            binding.portalWorkbenchFunctionBannerHeight.setVisibility(View.VISIBLE)
            binding.portalWorkbenchFunctionBannerBootom.setVisibility(View.GONE)
            binding.portalWorkbenchAllappsParent.setVisibility(View.VISIBLE)
        } else {
            binding.portalWorkbenchFunctionBannerHeight.setVisibility(View.GONE)
            binding.portalWorkbenchFunctionBannerBootom.setVisibility(View.VISIBLE)
            binding.portalWorkbenchAllappsParent.setVisibility(View.VISIBLE)
        }
        val pages: MutableList<MutableList<FunctionBean>> = ArrayList()
        val addApp = getString(R.string.add_common_app)
        val addBtn = FunctionBean(
            addApp,
            "",
            "AddApp"
        )
        if (data.size < 8) {
            val functions: MutableList<FunctionBean> = ArrayList()
            for (i in data.indices) {
                val result = data[i]
                val bean = FunctionBean(
                    result.name,
                    result.id,
                    result.code,
                    result.logo,
                    useNativeHeader = TextUtils.equals("Y", result.useNativeHeader),
                    allowScreenshot = result.allowScreenshot ?: "Y"
                )
                functions.add(bean)
            }
            functions.add(addBtn)
            pages.add(functions)
        } else {
            val firstPageFunctions: MutableList<FunctionBean> = ArrayList()
            for (i in 0..7) {
                val result = data[i]
                val bean = FunctionBean(
                    result.name,
                    result.id,
                    result.code,
                    result.logo,
                    useNativeHeader = TextUtils.equals("Y", result.useNativeHeader),
                    allowScreenshot = result.allowScreenshot ?: "Y"
                )
                firstPageFunctions.add(bean)
            }
            pages.add(firstPageFunctions)
            val secondPageFunctions: MutableList<FunctionBean> = ArrayList()
            val maxIndex = if (data.size > 15) 15 else data.size
            for (i in 8 until maxIndex) {
                val result = data[i]
                val bean = FunctionBean(
                    result.name,
                    result.id,
                    result.code,
                    result.logo,
                    useNativeHeader = TextUtils.equals("Y", result.useNativeHeader),
                    allowScreenshot = result.allowScreenshot ?: "Y"
                )
                secondPageFunctions.add(bean)
            }
            secondPageFunctions.add(addBtn)
            pages.add(secondPageFunctions)
        }
        // The pass presenter must be attached before the adapter gets it, so its results reach
        // showCheckRecord.
        if (!passPresenter.isViewAttached){
            passPresenter.attachView(this)
        }
        // Builds a new adapter on every call instead of updating the old one.
        val adapter = WorkBenchBannerAdapter(activityLazy, pages, passPresenter)
        binding.functionBanner.setAdapter(adapter)!!
            .setIndicator(CircleIndicator(activityLazy))
    }

    /**
     * Starts or stops banner playback from the resumed flag; an exception, for example after the
     * binding was cleared, is logged.
     */
    private fun updateBanner() {
        try {
            if (resumed) {
                binding!!.banner.start()
            } else {
                binding!!.banner.stop()
            }
        } catch (e: java.lang.Exception) {
            Logger.warn(e.message)
        }
    }

    /**
     * Tapping a news child view opens its h5Url when one is present and then reloads the list. The
     * "more" link reloads too and opens NoticeListActivity with false. The flag set at the end
     * lets refreshData reload the news.
     */
    private fun setupInformation() {
        informationAdapter.setNewData(informationData)
        informationAdapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                if (ClickFilter.isValidClick() && checkNetworkConnected()) {
                    val h5Url = informationData[position].h5Url ?: ""
                    if (h5Url.isNotEmpty()) {
                        activityLazy.startActivity(
                            CommonWebActivity.createIntent(
                                activityLazy,
                                h5Url!!,
                                getString(R.string.information_detail),
                                false,
                                true
                            )
                        )

                        informationPresenter.loadInformationList(true,true)
                    }
                }
            }
        binding.portalWorkbenchInformationList!!.layoutManager = LinearLayoutManager(activityLazy)
        binding.portalWorkbenchInformationList.adapter = informationAdapter
        binding.informationMore.setOnClickListener {
            if (ClickFilter.isValidClick() && checkNetworkConnected()) {
                informationPresenter.loadInformationList(true,true)
                NoticeListActivity.start(activityLazy, false)
            }
        }

        if (!informationPresenter!!.isViewAttached) {
            informationPresenter!!.attachView(this)
        }
        informationPresenter!!.loadInformationList(true,true)
        informationFlag = true
    }
    /**
     * Chooses the attendance card state from data.type. Types 0 and -1 show the rest state only
     * when both real clock times are empty, and otherwise the full card. Type 1 shows the
     * highlighted admin hint, type 2 the no-attendance state, and type 3 the full card. Any other
     * type only adjusts the card widths.
     */
    override fun showDayDetail(data: ClockDayDetailBean.DataBean) {
        when (data.type) {
            0, -1 -> {
               val workTime1: String =   data.realWorkTime ?:""
                val offWorkTime1: String =   data.realOffWorkTime?:""
                if (TextUtils.isEmpty(offWorkTime1) && TextUtils.isEmpty(workTime1)) {
                    binding!!.portalWorkbenchAttendanceCard.portalWorkbenchNoSetgroupTv.setVisibility(View.GONE)
                    binding!!.portalWorkbenchAttendanceCard.portalWorkbenchAttendanceClockGroup.setVisibility(View.GONE)
                    binding!!.portalWorkbenchAttendanceCard.portalWorkbenchNoattendanceGroup.setVisibility(View.VISIBLE)
                     binding!!.portalWorkbenchAttendanceCard.portalWorkbenchNoattendanceImg.setImageResource(R.mipmap.attendance_status_xiuxi)
                     binding!!.portalWorkbenchAttendanceCard.portalWorkbenchNoattendanceTv.setText(getString(R.string.today_no_work_rest))
                } else {
                    showAttendance(data)
                }
            }
            1 -> {
                //未设置考勤组
                binding!!.portalWorkbenchAttendanceCard.portalWorkbenchNoSetgroupTv.setVisibility(View.VISIBLE)
                showNotSetGroupHint()
                binding!!.portalWorkbenchAttendanceCard.portalWorkbenchNoattendanceGroup.setVisibility(View.GONE)
                binding!!.portalWorkbenchAttendanceCard.portalWorkbenchAttendanceClockGroup.setVisibility(View.GONE)
            }
            2 -> {
                //不需要考勤
                binding!!.portalWorkbenchAttendanceCard.portalWorkbenchNoSetgroupTv.setVisibility(View.GONE)
                binding!!.portalWorkbenchAttendanceCard.portalWorkbenchAttendanceClockGroup.setVisibility(View.GONE)
                binding!!.portalWorkbenchAttendanceCard.portalWorkbenchNoattendanceGroup.setVisibility(View.VISIBLE)
                binding!!.portalWorkbenchAttendanceCard.portalWorkbenchNoattendanceImg.setImageResource(R.mipmap.attendance_status_not_need)
                binding!!.portalWorkbenchAttendanceCard.portalWorkbenchNoattendanceTv.setText(getString(R.string.not_need_attendance))
            }
            3 ->                                 //有考勤
                showAttendance(data)
            else -> {
                adjustCardWidths()
            }
        }
    }

    /**
     * Each non-empty time field is parsed with toLong as epoch seconds, multiplied by 1000 and
     * formatted; an empty field shows its label with nothing after it.
     */
    private fun showAttendance(detailBean: ClockDayDetailBean.DataBean) {
        binding!!.portalWorkbenchAttendanceCard.portalWorkbenchNoSetgroupTv.setVisibility(View.GONE)
        binding!!.portalWorkbenchAttendanceCard.portalWorkbenchNoattendanceGroup.setVisibility(View.GONE)
        binding!!.portalWorkbenchAttendanceCard.portalWorkbenchAttendanceClockGroup.setVisibility(View.VISIBLE)
        val shift: String =   detailBean.shift ?:""

         binding!!.portalWorkbenchAttendanceCard.shiftText.text = shift
        val workTime = detailBean.workTime ?: ""
         binding!!.portalWorkbenchAttendanceCard.workingTime.text = getString(R.string.working_time) + if (workTime.isNotEmpty()) {
            DateUtils.formatDate(workTime.toLong() * 1000,"HH:mm")
        } else {
            ""
        }
        val offWorkTime = detailBean.offWorkTime ?: ""
        var nextDay1 = ""
        // The next-day suffix is added when the off-work stamp formats to a yyyy.MM.dd different
        // from today's.
        if (offWorkTime.isNotEmpty()) {
            val offWorkDate =
                DateUtils.formatDate(offWorkTime.toLong() * 1000,"yyyy.MM.dd") ?: ""

            val formatDate1 = DateUtils.getCurrentTime("yyyy.MM.dd") ?: ""
            if (!TextUtils.equals(offWorkDate, formatDate1)) {
                nextDay1 = getString(R.string.next_day)
            }
        }
         binding!!.portalWorkbenchAttendanceCard.workingOffTime.text =
            getString(R.string.off_work_time) + if (offWorkTime.isNotEmpty()) {
                DateUtils.formatDate(offWorkTime.toLong() * 1000,"HH:mm") + nextDay1
            } else {
                ""
            }
         var realWorkTime =  detailBean.realWorkTime ?:""
        if (realWorkTime.isNotEmpty()) {
             realWorkTime = DateUtils.formatDate(realWorkTime.toLong() * 1000,"HH:mm")
            binding!!.portalWorkbenchAttendanceCard.portalWorkbenchWorkingTimeImg.setVisibility(View.VISIBLE)
            binding!!.portalWorkbenchAttendanceCard.portalWorkbenchWorkingClockTime.setText(
                realWorkTime + getString(R.string.clocked_in)
            )
            var realWorkStatus =  detailBean.realWorkStatus ?:""

            // A status text appears only when the status code is one of "3" to "6"; any other
            // code, or an empty one, hides it.
            if (listOf("3", "4", "5", "6").contains(realWorkStatus)) {
                binding!!.portalWorkbenchAttendanceCard.portalWorkbenchWorkingClockStatus.setVisibility(View.VISIBLE)
                binding!!.portalWorkbenchAttendanceCard.portalWorkbenchWorkingClockStatus.setText(
                    detailBean.realWorkStatusFormat ?: ""
                )
            } else {
                binding!!.portalWorkbenchAttendanceCard.portalWorkbenchWorkingClockStatus.setVisibility(View.GONE)
            }
        } else {
            binding!!.portalWorkbenchAttendanceCard.portalWorkbenchWorkingTimeImg.setVisibility(View.GONE)
            binding!!.portalWorkbenchAttendanceCard.portalWorkbenchWorkingClockStatus.setVisibility(View.GONE)
            binding!!.portalWorkbenchAttendanceCard.portalWorkbenchWorkingClockTime.setText(
                getString(R.string.no_check_work)
            )
        }
        // Same rule as clock-in: an empty value shows the not-checked text and hides the icon and
        // the status.
        var realOffWorkTime =  detailBean.realOffWorkTime ?:""
        if (realOffWorkTime.isNotEmpty()) {
            realOffWorkTime = DateUtils.formatDate(realOffWorkTime.toLong() * 1000,"HH:mm")
            binding!!.portalWorkbenchAttendanceCard.portalWorkbenchWorkingOffTimeImg.setVisibility(View.VISIBLE)
            binding!!.portalWorkbenchAttendanceCard.portalWorkbenchWorkingOffClockTime.text =
                realOffWorkTime + getString(R.string.clocked_in)
            val realOffWorkStatus =   detailBean.realOffWorkStatus ?:""
            if (listOf("3", "4", "5", "6").contains(realOffWorkStatus)) {
                binding.portalWorkbenchAttendanceCard.portalWorkbenchWorkingOffClockStatus.setVisibility(View.VISIBLE)
                binding.portalWorkbenchAttendanceCard.portalWorkbenchWorkingOffClockStatus.text =
                    detailBean.realOffWorkStatusFormat ?:""
            } else {
                binding.portalWorkbenchAttendanceCard.portalWorkbenchWorkingOffClockStatus.setVisibility(View.GONE)
            }
        } else {
            binding.portalWorkbenchAttendanceCard.portalWorkbenchWorkingOffTimeImg.setVisibility(View.GONE)
            binding.portalWorkbenchAttendanceCard.portalWorkbenchWorkingOffClockStatus.setVisibility(View.GONE)
            binding.portalWorkbenchAttendanceCard.portalWorkbenchWorkingOffClockTime.setText(getString(R.string.no_check_work))
        }
        adjustCardWidths()
    }

    /**
     * Colors the admin-contact phrase inside the full hint. If the phrase starts at index 12 and
     * is 6 characters long, the span covers 12 to 18.
     */
    private fun showNotSetGroupHint() {
        val sourceString =  getString(R.string.not_set_group_please_contact_admin)
        val highlightString = getString(R.string.please_contact_admin)
        val startIndex =sourceString.indexOf(highlightString)
        val spannable = SpannableString(sourceString)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(activityLazy, R.color.blue_1e6)),
            startIndex,
            startIndex + highlightString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding!!.portalWorkbenchAttendanceCard.portalWorkbenchNoSetgroupTv.text = spannable
    }

    /**
     * Only in a refresh round does the pre-increment run, since && skips it otherwise. From 0, the
     * banner reply makes it 1 and the apps reply makes it 2, which equals LOAD_COUNTS, so the
     * refresh container is handled and both counters reset.
     */
    private fun finishLoadAttempt() {
        if (refreshing && ++loadCount == LOAD_COUNTS) {
            if (binding.portalWorkbenchHavedataParent.J()) {
                binding.portalWorkbenchHavedataParent.y()
            }
            refreshing = false
            loadCount = 0
        }
    }


    override fun onDataSaved(messageType: List<BusEvent.SaveType>) {

    }

    override fun onDataLoadFailed() {

    }

    override fun onDataUpdated(messageType: List<BusEvent.UpdateType>) {

    }

}
