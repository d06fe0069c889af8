/*
 * Shows a paged list of message conversations that PortalMessagePresenter loads and returns
 * through the PortalMessageView callbacks, which write into the `datas` list the adapter displays.
 * Tapping parts of a list item opens the conversation, flips its pinned ("top") state through
 * MessageSettingPresenter, or deletes it. Pinning and deleting show a loading dialog that the
 * matching success or failure callback closes. initData runs onSelected, which attaches the
 * presenter and wires up the list; presenter calls made before that attach do nothing.
 */
package com.galrenex.system.portal.ui.main.message

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.bean.PortalMainMessagerListBean
import com.cysator.riverchief.framework.data.BusEvent.SaveType
import com.cysator.riverchief.framework.data.BusEvent.UpdateType
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import app.ui.common.UiHelper
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.FragmentPortalMessageBinding
import com.galrenex.system.portal.ui.main.PortalMainActivity
import com.galrenex.system.portal.ui.message.PortalMessageTypeListActivity
import com.galrenex.system.portal.ui.message.setting.MessageSettingPresenter
import com.galrenex.system.portal.ui.message.setting.PortalMessageSettingView
import com.galrenex.system.training.ui.search.SearchActivity
import com.maning.mndialoglibrary.b_2

class PortalMessageFragment(indexSelf: Int = 0) : LazyFragment(), PortalMessageView,
    PortalMessageSettingView {

    /**
     * Cast on first use: this must not be read before the fragment is attached, or when the host
     * is not a PortalMainActivity, because the cast then throws.
     */
    private val mainActivity: PortalMainActivity by lazy { activity as PortalMainActivity }
    private var _binding: FragmentPortalMessageBinding? = null
    /**
     * Valid only from createCustomView until onDestroy, which sets _binding back to null; reading
     * it outside that window throws.
     */
    private val binding get() = _binding!!

    private val presenter: PortalMessagePresenter by lazy {
        PortalMessagePresenter(mainActivity.dataManager, mainActivity.eventBus)
    }
    /**
     * Attached to this view the first time applyTop runs, not in onSelected.
     */
    private val settingPresenter: MessageSettingPresenter by lazy {
        MessageSettingPresenter(mainActivity.dataManager, mainActivity.eventBus)
    }

    private val mAdapter: PortalMessageDetailListAdapter by lazy { PortalMessageDetailListAdapter() }
    /**
     * Backing list for the adapter, which receives it through setNewData in setupList; showRecords
     * either replaces or appends to its contents.
     */
    private val datas: MutableList<PortalMainMessagerListBean.DataBean.RecordsBean> =
        mutableListOf()
    /**
     * True between onResume and onPause; onLoadError only passes its message to b_2.d while this
     * is true.
     */
    private var hasResumed = false
    /**
     * Set when an unread item is opened; onResume consumes it once.
     */
    private var pendingRefresh = false

    init {
        // The constructor argument, 0 by default, sets both inherited index fields.
        fragmentIndex = indexSelf
        selectIndex = indexSelf
    }

    /**
     * From here to onDataSaved, only onTopToggled and onTopToggleFailed have bodies; the other
     * callbacks do nothing on this screen.
     */
    override fun reloadSettings() {
    }

    override fun onDataUpdated(types: List<UpdateType>?) {
    }

    override fun setTopChecked(isTop: Boolean) {
    }

    override fun onTopToggled() {
        // Closes the dialog opened by applyTop.
        PortalLoadingDialog.getInstance().dismissDialog()
        binding.mainMessageSmart.s()
    }

    override fun onTopToggleFailed(msg: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(mainActivity, msg)
    }

    override fun onFinish() {
    }

    override fun showMessage(msg: String) {
    }


    override fun onDataSaved(types: List<SaveType>?) {
    }

    /**
     * The parameter `datas` shadows the field, so `this.datas` is the fragment's list. When J() is
     * true, the old items are cleared and replaced by the new ones; otherwise the new ones are
     * appended. Q receives !isEnd, so Q(true) is passed for page 2 of 3 and Q(false) for the last
     * page.
     */
    override fun showRecords(isEnd: Boolean, datas: List<PortalMainMessagerListBean.DataBean.RecordsBean>) {
        if (binding.mainMessageSmart.J()) {
            this.datas.clear()
            binding.mainMessageSmart.B(true)
        } else {
            binding.mainMessageSmart.x(true)
        }
        this.datas.addAll(datas)
        mAdapter.notifyDataSetChanged()
        binding.mainMessageSmart.Q(!isEnd)
        updateEmptyState()
    }

    override fun onDeleteSuccess() {
        // Closes the dialog opened by applyDelete.
        PortalLoadingDialog.getInstance().dismissDialog()
        binding.mainMessageSmart.s()
    }

    override fun onDataLoadFailed() {
    }

    override fun onClearAllSucceeded() {
    }

    /**
     * The list is left as it was, so items that are already loaded stay on screen after a failed
     * page. The message is always logged.
     */
    override fun onLoadError(msg: String) {
        if (binding.mainMessageSmart.J()) {
            binding.mainMessageSmart.B(false)
        } else {
            binding.mainMessageSmart.x(false)
        }
        updateEmptyState()
        if (hasResumed) {
            b_2.d(mainActivity, msg)
        }
        Logger.error(msg)
    }

    override fun showLoadFailed(msg: String) {
    }

    override fun onOperationFailed(msg: String) {
    }

    override fun onDeleteError(msg: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(mainActivity, msg)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_portal_message
    }

    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup): View {
        // Passing false means the inflater does not attach the root to `container`; the layout
        // returns it from here instead.
        _binding = FragmentPortalMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSelected() {
        super.onSelected()
        // The scan button becomes visible only when the config list contains this key; otherwise
        // it stays as the layout defines it.
        if (UiHelper.isInConfigList("GALRENEX_APP_MESSAGE_SCAN_IT")) {
            binding.mainMessageScan.visibility =  View.VISIBLE
            binding.root.findViewById<View>(R.id.main_message_scan_text).visibility = View.VISIBLE
        }
        binding.mainMessageScan.setOnClickListener {
            val activity = mainActivity
            // Each click has to pass ClickFilter.isValidClick and checkNetworkConnected before it
            // does anything.
            if (!ClickFilter.isValidClick()) return@setOnClickListener
            if (!checkNetworkConnected()) return@setOnClickListener
            activity.openCaptureTraining()
        }
        binding.mainMessageSearch.setOnClickListener {
            if (!ClickFilter.isValidClick()) return@setOnClickListener
            if (!checkNetworkConnected()) return@setOnClickListener
            val intent = Intent(mainActivity, SearchActivity::class.java).apply {
                putExtra("isFromMessage", true)
            }
            mainActivity.startActivity(intent)
        }
        // This must run before setupList, because loadMessages returns early while no view is
        // attached.
        presenter.attachView(this)
        setupList()
    }

    private fun setupList() {
        binding.mainMessageRecycle.layoutManager = LinearLayoutManager(context)
        mAdapter.setNewData(datas)
        // Item child clicks are routed by view id. Any click does nothing while
        // checkNetworkConnected returns false.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (!checkNetworkConnected()) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.item_portal_message_parent -> openMessageType(position)
                R.id.item_portal_message_set_top -> applyTop(position)
                R.id.item_portal_message_delect -> applyDelete(position)
            }
        }
        binding.mainMessageRecycle.adapter = mAdapter

        // The V callback requests the first page and resets paging; the U callback requests the
        // next page.
        binding.mainMessageSmart.V {
            presenter.loadMessages(true)
        }
        binding.mainMessageSmart.U {
            presenter.loadMessages(false)
        }
        binding.mainMessageSmart.s()
    }

    private fun updateEmptyState() {
        // Exactly one of the list and the empty pager is visible, chosen by whether `datas` has
        // any items.
        if (datas.size > 0) {
            binding.mainMessageRecycle.visibility = View.VISIBLE
            binding.mainMessageEmpt.universalDefaultPagerParent.visibility = View.GONE
        } else {
            binding.mainMessageRecycle.visibility = View.GONE
            binding.mainMessageEmpt.universalDefaultPagerParent.visibility = View.VISIBLE
        }
    }

    private fun openMessageType(position: Int) {
        // Rejects negative positions and positions past the end.
        if (position < 0 || datas.size <= position) return
        val messageItem = datas[position]
        // Unread items refresh the list when the user comes back
        if ((messageItem.unread ?: 0) > 0) {
            pendingRefresh = true
        }
        // Null fields are passed as empty strings, and pinned is true only when top equals "Y".
        PortalMessageTypeListActivity.launcher.launch(
            mContext,
            messageItem.id ?: "",
            messageItem.peerId ?: "",
            messageItem.name ?: "",
            TextUtils.equals("Y", messageItem.top ?: ""),
            fromMain = true
        )
    }

    private fun applyTop(position: Int) {
        // Only the upper bound is checked here.
        if (datas.size <= position) return
        val item = datas[position]
        if (!settingPresenter.isViewAttached()) {
            settingPresenter.attachView(this)
        }
        PortalLoadingDialog.getInstance().showLoading(mainActivity)
        settingPresenter.setTopMessage(
            item.id ?: "",
            !TextUtils.equals("Y", item.top ?: "")
        )
    }

    private fun applyDelete(position: Int) {
        if (datas.size <= position) return
        val item = datas[position]
        PortalLoadingDialog.getInstance().showLoading(mainActivity)
        // A null id is sent as an empty string.
        presenter.deleteMessage(item.id ?: "")
    }

    override fun handleEvent(eventCenter: EventCenter?) {
        super.handleEvent(eventCenter)
        // A null eventCenter does not match, so it is ignored.
        if (eventCenter?.eventCode == 22010901) {
            binding.mainMessageSmart.s()
        }
    }

    override fun useEventBus(): Boolean = true
    override fun initData() {
        super.initData()
        onSelected()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        presenter.detachView()
        // settingPresenter is detached only if applyTop ever attached it.
        if (settingPresenter.isViewAttached()) {
            settingPresenter.detachView()
        }
    }

    override fun onPause() {
        super.onPause()
        hasResumed = false
    }

    override fun onResume() {
        super.onResume()
        hasResumed = true
        // Cleared before s() is called, so a reload happens once per opened unread item.
        if (pendingRefresh) {
            pendingRefresh = false
            binding.mainMessageSmart.s()
        }
    }
}
