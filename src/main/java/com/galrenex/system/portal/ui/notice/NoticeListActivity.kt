/*
 * Shows a searchable, paged list of either notices or information items, picked by the boolean
 * "isNotice" extra at launch. initViews reads that mode, attaches the matching presenter and calls
 * setupList, which installs the adapter and the two smart-layout callbacks; each callback sends
 * the current keyword to the presenter. The presenter answers through showNotices,
 * showInformationList, showNoticeError or showError. Those methods replace or extend the
 * activity's record lists, notify the adapter and switch between the list and the empty-state
 * view. The view binding exists only from getLayoutView until onDestroy, and every presenter
 * callback returns early once it is gone.
 */
package com.galrenex.system.portal.ui.notice

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.NoticeListBean
import com.cysator.riverchief.framework.bean.PortalBannerListBean
import com.cysator.riverchief.framework.bean.PortalInformationListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.NetworkUtil
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.NoticeListBinding
import com.galrenex.system.portal.ui.main.workBench.PortalInformationAdapter
import com.galrenex.system.portal.ui.main.workBench.PortalWorkBenchView
import com.galrenex.system.portal.ui.main.workBench.WorkBenchPresenter
import com.galrenex.system.training.ui.web.CommonWebActivity

/**
 * 通知列表页面
 */
class NoticeListActivity : BaseActivity(), NoticeListView, PortalWorkBenchView {
    companion object {

        /**
         * 启动通知列表或资讯列表
         */
        fun start(context: Context, isNotice: Boolean = true) {
            val intent = Intent(context, NoticeListActivity::class.java)
            // The "isNotice" key must match the one initViews reads; a missing extra reads as
            // true, so callers that omit the argument get the notice list.
            intent.putExtra("isNotice", isNotice)
            context.startActivity(intent)
        }
    }

    /**
     * Set in getLayoutView and cleared in onDestroy; presenter callbacks check it for null because
     * they can arrive after the screen is gone.
     */
    private var viewBinding: NoticeListBinding? = null

    /**
     * Throws if read while viewBinding is null, so use it only between getLayoutView and
     * onDestroy.
     */
    private val binding get() = viewBinding!!

    /**
     * Holds the notice rows for the current keyword: a refreshed page replaces its contents and a
     * further page is appended. openNoticeDetail indexes it by row position.
     */
    private val notices = ArrayList<NoticeListBean.DataBean.RecordsBean>()    //通知列表

    /**
     * 通知列表presenter
     */
    private val noticePresenter by lazy {
        // Created on first use; initViews attaches it only in notice mode.
        NoticeListPresenter(mDataManager, mEventBus)
    }

    /**
     * 工作台presenter
     */
    private val workBenchPresenter by lazy {
        // Attached only in information mode, where its results arrive through showInformationList
        // or showError.
        WorkBenchPresenter(mDataManager, mEventBus)
    }

    /**
     * 关键字
     */
    private var keyword = ""

    /**
     * 普通通知列表设配器
     */
    private val noticeAdapter by lazy {
        // The row position from the child-click listener is used directly as an index into
        // notices, so that list must hold exactly the rows the adapter shows.
        NoticeListAdapter().apply {
            setNewData(notices)
            setOnItemChildClickListener { _, _, position ->
                openNoticeDetail(position)
            }
        }
    }

    /**
     * 列表模式。true:通知 | false:资讯
     */
    private var isNoticeMode = true

    /**
     * 信息设配器
     */
    private val informationAdapter by lazy {
        PortalInformationAdapter(true).apply {
            setNewData(informationRecords)
            setOnItemChildClickListener { _, _, position ->
                if (ClickFilter.isValidClick()) {
                    // A missing h5Url becomes an empty string and the tap is ignored instead of
                    // opening an empty page.
                    val h5Url = informationRecords[position].h5Url ?: ""
                    if (h5Url.isNotEmpty()) {
                        startActivity(CommonWebActivity.createIntent(this@NoticeListActivity, h5Url, getString(R.string.information_detail), false, true))
                    }
                }
            }
        }
    }

    /**
     * 信息列表
     */
    private val informationRecords by lazy {
        // Filled only in information mode; the click handler above indexes it by row position, and
        // showError uses its size to decide the empty state.
        ArrayList<PortalInformationListBean.DataBean.RecordsBean>()
    }

    /**
     * 查看通知详情
     */
    private fun openNoticeDetail(position: Int) {
        if (ClickFilter.isValidClick()) {
            startActivity(CommonWebActivity.createIntent(this, notices[position].h5Url, getString(R.string.notice_detail), false, true))
        }
    }

    /**
     * 更新空状态
     * @param datasSize 数据源大小
     */
    private fun updateEmptyState(datasSize: Int) {
        // Example: with 0 rows, a connected network and keyword "abc", the list hides and shows
        // the no-search-result image with no_content_found text. With keyword "" it shows
        // portal_no_data with no_data. Offline it shows the no-network pair whatever the keyword.
        if (datasSize > 0) {
            binding.portalNoticeList.visibility = View.VISIBLE
            binding.emptyState.universalDefaultPagerParent.visibility = View.GONE
        } else {
            binding.portalNoticeList.visibility = View.GONE
            binding.emptyState.universalDefaultPagerParent.visibility = View.VISIBLE
            if (NetworkUtil.isNetworkConnected(this)) {
                binding.emptyState.universalDefaultPagerImage.setImageResource(if (keyword.isNotEmpty()) R.mipmap.no_search_result else R.mipmap.portal_no_data)
                binding.emptyState.universalDefaultPagerText.text = getString(if (keyword.isNotEmpty()) R.string.no_content_found else R.string.no_data)
            } else {
                binding.emptyState.universalDefaultPagerImage.setImageResource(R.mipmap.no_net)
                binding.emptyState.universalDefaultPagerText.text = getString(R.string.network_wrong_empt)
            }
        }
    }

    /**
     * 初始化列表
     */
    private fun setupList() {
        //列表
        binding.portalNoticeList.layoutManager = LinearLayoutManager(this)
        // The adapter is chosen once from isNoticeMode, so initViews must read the extra before
        // calling setupList.
        if (isNoticeMode) {
            binding.portalNoticeList.adapter = noticeAdapter
        } else {
            binding.portalNoticeList.adapter = informationAdapter
        }

        //下拉、上拉
        binding.portalNoticeListSmartlayout.V {
            // keyword is read when the callback runs, so a reload uses the current trimmed input
            // even if no search was submitted.
            if (isNoticeMode) {
                noticePresenter.loadNotices(isRefresh = true, title = keyword)
            } else {
                workBenchPresenter.loadInformationList(isAdapter = false, isRefresh = true, title = keyword)
            }
        }
        binding.portalNoticeListSmartlayout.U {
            if (isNoticeMode) {
                noticePresenter.loadNotices(isRefresh = false, title = keyword)
            } else {
                workBenchPresenter.loadInformationList(isAdapter = false, isRefresh = false, title = keyword)
            }
        }
        binding.portalNoticeListSmartlayout.s()
    }

    /**
     * 搜索
     */
    private fun submitSearch() {
        // Makes the same layout call that ends setupList. No keyword is passed because the text
        // watcher has already stored it; the keyboard is then hidden.
        binding.portalNoticeListSmartlayout.s()
        DateUtils.hideInput(this)
    }

    /**
     * 出错
     * @param msg 提示信息
     */
    override fun showError(msg: String) {
        // Returns early if the binding is gone. On failure the rows already in informationRecords
        // are kept, so the empty view appears only if none were loaded before.
        if (viewBinding == null) return

        //刷新
        if (binding.portalNoticeListSmartlayout.J()) {
            binding.portalNoticeListSmartlayout.B(false)
        } else {
            binding.portalNoticeListSmartlayout.x(false)
        }

        //更新空状态
        updateEmptyState(informationRecords.size)
    }

    /**
     * 展示信息列表
     * @param datas 列表
     */
    override fun showInformationList(isEnd: Boolean, datas: MutableList<PortalInformationListBean.DataBean.RecordsBean>) {
        if (viewBinding == null) return

        //刷新
        if (binding.portalNoticeListSmartlayout.J()) {
            // When J() is true the old rows are dropped before the new page is added, so the page
            // replaces the list; otherwise the page is appended.
            informationRecords.clear()
            binding.portalNoticeListSmartlayout.A(0, true)
            binding.portalNoticeListSmartlayout.T(isEnd)
        } else {
            binding.portalNoticeListSmartlayout.w(0, true, isEnd)
        }

        //数据
        informationRecords.addAll(datas)
        // Example: 10 rows shown and a 10-row page on the append branch gives 20 rows; the same
        // page on the clearing branch gives 10.
        informationAdapter.notifyDataSetChanged()

        //更新空状态
        updateEmptyState(informationRecords.size)
    }

    /**
     * 获取通知出错
     * @param msg 提示信息
     */
    override fun showNoticeError(msg: String) {
        // Same guard and layout handling as showError. The empty state counts notices, so rows
        // from earlier pages stay visible after a failed load.
        if (viewBinding == null) return

        //刷新
        if (binding.portalNoticeListSmartlayout.J()) {
            binding.portalNoticeListSmartlayout.B(false)
        } else {
            binding.portalNoticeListSmartlayout.x(false)
        }

        //更新空状态
        updateEmptyState(notices.size)

        b_2.d(this, msg)
    }

    /**
     * 获取通知成功
     * @param notices 通知数据
     * @param isSilentRefresh 是否静默刷新
     */
    override fun showNotices(notices: MutableList<NoticeListBean.DataBean.RecordsBean>, isEnd: Boolean, isSilentRefresh: Boolean) {
        if (viewBinding == null) return

        //刷新
        if (binding.portalNoticeListSmartlayout.J()) {
            // Clears the old rows so this page replaces them when J() is true; the other branch
            // keeps them and appends.
            this.notices.clear()
            binding.portalNoticeListSmartlayout.A(0, true)
            binding.portalNoticeListSmartlayout.T(isEnd)
        } else {
            binding.portalNoticeListSmartlayout.w(0, true, isEnd)
        }

        //静默刷新
        if (isSilentRefresh) this.notices.clear()

        //数据
        this.notices.addAll(notices)
        // A silent refresh clears the list once more after the branch above. Example: 15 rows
        // shown and a 10-row silent page on the append branch leaves 10, not 25.
        noticeAdapter.notifyDataSetChanged()

        //更新空状态
        updateEmptyState(this.notices.size)
    }

    override fun showMessage(msg: String) {
    }

    /**
     * Nulling the binding after super.onDestroy makes any later presenter callback return at its
     * null check.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
        noticePresenter.detachView()
    }

    /**
     * This callback and the data callbacks below do nothing on this screen.
     */
    override fun onFinish() {
    }

    override fun onDataUpdated(types: MutableList<BusEvent.UpdateType>?) {
    }

    override fun onDataSaved(types: MutableList<BusEvent.SaveType>?) {
    }

    override fun onDataLoadFailed() {
    }

    override fun getLayoutView(): View {
        // The binding is inflated here, so every binding access in initViews depends on this
        // having run first.
        viewBinding = NoticeListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        // ADJUST_NOTHING stops the layout from resizing when the keyboard opens.
        // STATE_ALWAYS_HIDDEN keeps the keyboard closed when the window gains focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        return R.layout.activity_portal_notice_list
    }

    override fun initViews() {
        //展示模式
        isNoticeMode = intent.getBooleanExtra("isNotice", true)

        //顶部
        StatusBarLayout.applyStatusBarHeight(binding.portalNoticeListTitleBarGuider, this)
        binding.portalNoticeListTitleBarBack.setOnClickListener {
            finish()
        }
        // The title follows the same mode flag that chose the adapter and presenter.
        binding.portalNoticeListTitleBarText.text = getString(if (isNoticeMode) R.string.notice_list else R.string.galrenex_information)

        //初始化数据
        if (isNoticeMode) {
            // Only the presenter for the current mode is attached, so only one group of view
            // callbacks receives results.
            noticePresenter.attachView(this)
        } else {
            workBenchPresenter.attachView(this)
        }

        //初始化列表
        setupList()

        //输入框
        binding.input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A search is submitted only for the IME search action; typing alone just updates
                // keyword.
                submitSearch()
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs after the search.
            false
        }
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimmed, so input "  abc " is stored as "abc" and whitespace-only input counts
                // as no keyword.
                val value = s.toString().trim()
                // Only the stored keyword changes here. The list reloads only when a search is
                // submitted or the layout callbacks run.
                if (!TextUtils.equals(keyword, value)) {
                    keyword = value
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun handleEvent(eventCenter: EventCenter) {
        super.handleEvent(eventCenter)
        when (eventCenter.eventCode) {
            // For this event code the notice list is reloaded with the current keyword and
            // isAfterCollect set. It calls noticePresenter whichever mode is active.
            2109101 -> {
                //刷新列表
                noticePresenter.loadNotices(isRefresh = true, title = keyword, isAfterCollect = true)
            }
        }
    }

    /**
     * Banner results are ignored on this screen.
     */
    override fun showBanners(datas: MutableList<PortalBannerListBean.DataBean>) {
    }
}
