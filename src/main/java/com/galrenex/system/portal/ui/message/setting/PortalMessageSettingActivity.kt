/*
 * Shows the message settings for one peer: a pin-to-top switch, a clear-history action, a master
 * receive switch and, under it, one receive switch per message module. initViews reads the
 * conversation and peer ids from the intent, attaches two presenters and starts two loads: the
 * pinned state and the module list. Their results come back through the view callbacks below. Each
 * user action shows the shared loading dialog and calls a presenter, and the matching success or
 * failure callback dismisses it. finish hands the pinned state and whether history was cleared
 * back to the caller.
 */
package com.galrenex.system.portal.ui.message.setting

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.PortalMainMessagerTypeListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.PortalMessageSettingBinding
import com.galrenex.system.portal.ui.message.PortalMainMessagePresenter
import com.galrenex.system.portal.ui.message.PortalMessageTypeView

class PortalMessageSettingActivity : BaseActivity(), PortalMessageSettingView, PortalMessageTypeView {
    companion object {
        /**
         * Opens the screen for a result with request code 10901; the result intent built in finish
         * carries "isTop" and "clearAllMessage".
         */
        fun start(context: Activity, conversationId: String, peerId: String, isTop: Boolean) {
            val intent = Intent(context, PortalMessageSettingActivity::class.java)
            intent.putExtra("conversationId", conversationId)
            intent.putExtra("peerId", peerId)
            intent.putExtra("isTop", isTop)
            context.startActivityForResult(intent, 10901)
        }
    }

    /**
     * Pinned state reported back to the caller; it is seeded from the intent, replaced by the
     * fetched value and flipped after each successful toggle.
     */
    private var isTop = false
    /**
     * Set only after a successful clear, so the caller can tell whether the history was emptied.
     */
    private var clearAllMessage = false

    private var confirmDialog: ConfirmDialog? = null
    private lateinit var binding: PortalMessageSettingBinding
    /**
     * Module rows shown by the adapter; the code changes this list in place and then calls
     * notifyDataSetChanged rather than handing the adapter a new list.
     */
    private val childConfigs = mutableListOf<PortalMainMessagerTypeListBean.DataBean.ChildConfigsBean>()
    private val adapter by lazy {
        PortalMessageSettingAdapter()
    }
    private val messagePresenter by lazy {
        PortalMainMessagePresenter(mDataManager, mEventBus)
    }
    private val settingPresenter by lazy {
        MessageSettingPresenter(mDataManager, mEventBus)
    }

    private var conversationId = ""
    private var peerId = ""
    /**
     * Id and "Y"/other flag of the master receive setting from the last loaded data; both stay
     * empty until a load succeeds.
     */
    private var dataId = ""
    private var allReceive = ""

    override fun getLayoutId() = R.layout.activity_portal_message_setting
    override fun useEventBus() = false
    override fun getLayoutView(): View? {
        binding = PortalMessageSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        conversationId = intent.getStringExtra("conversationId") ?: ""
        peerId = intent.getStringExtra("peerId") ?: ""
        isTop = intent.getBooleanExtra("isTop", false)

        StatusBarLayout.applyStatusBarHeight(binding.title.nativeTitleBarLayout, this)

        binding.title.nativeTitleBarText.text = getString(R.string.setting)
        binding.title.nativeTitleBarBack.visibility = View.VISIBLE
        binding.title.nativeTitleBarBack.setOnClickListener{
            if (ClickFilter.isValidClick()) {
                finish()
            }
        }
        binding.setTopSwitch.setOnClickListener{
            if (ClickFilter.isValidClick()) {
                toggleTop()
            }
        }
        binding.clearAll.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                showClearAllDialog()
            }
        }
        binding.receivedAllSwitch.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                toggleAllReceived()
            }
        }
        initRecyclerView()
        messagePresenter.attachView(this)
        settingPresenter.attachView(this)

        // 获取是否置顶
        settingPresenter.fetchMessageTopStatus(peerId)
        // The loading dialog is shown for this first load only; showMessageType or
        // showMessageTypeError dismisses it.
        loadSettings(true)
    }

    override fun onFinish() {
    }

    private fun initRecyclerView() {
        binding.receivedList.layoutManager = LinearLayoutManager(this)
        adapter.setNewData(childConfigs)
        // Taps on a row's switch arrive here because the view holder registers the switch as a
        // child click view.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickFilter.isValidClick() && childConfigs.size > position) {
                val bean = childConfigs[position]
                val receive = bean.receive
                val id = bean.id ?: ""
                // Requests the opposite of the stored flag: "Y" asks to close, and anything else,
                // including null, asks to open.
                updateModuleReceive(id, !TextUtils.equals("Y", receive))
            }
        }
        binding.receivedList.adapter = adapter
    }

    private fun showClearAllDialog() {
        // The dialog is built once and reused on later taps.
        if (confirmDialog == null) {
            confirmDialog = ConfirmDialog(this, true)
            confirmDialog?.setMessage(getString(R.string.sure_message_record_empt))
            confirmDialog?.setYesButton(getString(R.string.sure), object : ConfirmDialog.YesListener {
                override fun onClick() {
                    clearAllMessages()
                    confirmDialog?.dismiss()
                }
            })
            confirmDialog?.setNoButton(getString(R.string.cancel), object : ConfirmDialog.NoListener {
                override fun onClick() {
                    confirmDialog?.dismiss()
                }
            })
        }
        confirmDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        settingPresenter.detachView()
        messagePresenter.detachView()
    }

    override fun onDataUpdated(types: MutableList<BusEvent.UpdateType>?) {
    }

    override fun onDataLoadFailed() {
    }

    override fun onDataSaved(types: MutableList<BusEvent.SaveType>?) {
    }

    /**
     * Re-enables the switch that toggleTop disabled so the user can retry.
     */
    override fun onTopToggleFailed(msg: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        binding.setTopSwitch.isEnabled = true
        b_2.d(this, msg)
    }

    override fun onTopToggled() {
        PortalLoadingDialog.getInstance().dismissDialog()
        binding.setTopSwitch.isEnabled = true
        // Flips the stored value instead of reading the switch, so the value returned by finish
        // changes only on a confirmed toggle.
        isTop = !isTop
    }

    override fun setTopChecked(isTop: Boolean) {
        // Stores the fetched value in the field, then shows it.
        this.isTop = isTop
        binding.setTopSwitch.isChecked = this.isTop
    }

    override fun showMessageType(datas: PortalMainMessagerTypeListBean.DataBean) {
        PortalLoadingDialog.getInstance().dismissDialog()
        allReceive = datas.receive ?: ""
        val receive = TextUtils.equals("Y", allReceive)
        binding.receivedAllSwitch.isChecked = receive
        dataId = datas.id ?: ""

        // Module rows are listed only while the master setting is "Y". For example, with receive
        // "N" and three child configs the list ends up empty and updateListVisibility hides it.
        childConfigs.clear()
        if (receive) {
            datas.childConfigs?.let { childConfigs.addAll(it) }
        }
        adapter.notifyDataSetChanged()
        updateListVisibility()
    }

    override fun showMessageTypeError(msg: String?) {
        PortalLoadingDialog.getInstance().dismissDialog()
        // Keeps whatever rows were already in the list and only refreshes its visibility.
        updateListVisibility()
    }

    /**
     * Unlike the other callbacks, this one leaves the loading dialog open.
     */
    override fun showMessage(msg: String) {
        b_2.d(this, msg)
    }

    override fun showLoadFailed(msg: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, msg)
    }

    override fun onClearAllSucceeded() {
        PortalLoadingDialog.getInstance().dismissDialog()
        clearAllMessage = true
        b_2.d(this, getString(R.string.successful_operation))
    }

    override fun onOperationFailed(msg: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, msg)
    }

    /**
     * Reloads the module list without showing a new loading dialog.
     */
    override fun reloadSettings() {
        loadSettings(false)
    }

    private fun clearAllMessages() {
        PortalLoadingDialog.getInstance().showLoading(this)
        settingPresenter.clearPortalMessage(peerId)
    }

    private fun updateModuleReceive(msgModuleId: String, open: Boolean) {
        PortalLoadingDialog.getInstance().showLoading(this)
        settingPresenter.openCloseMessage(msgModuleId, open)
    }

    private fun toggleAllReceived() {
        // Does nothing until a load has supplied an id, so the master switch has no effect before
        // that.
        if (dataId.isNotEmpty()) {
            PortalLoadingDialog.getInstance().showLoading(this)
            // Uses the same flip rule as the rows: "Y" asks to close, and anything else asks to
            // open.
            settingPresenter.openCloseMessage(dataId, !TextUtils.equals("Y", allReceive))
        }
    }

    private fun loadSettings(showDialog: Boolean) {
        if (showDialog) {
            PortalLoadingDialog.getInstance().showLoading(this)
        }
        messagePresenter.loadMessageTypes(peerId)
    }

    private fun toggleTop() {
        PortalLoadingDialog.getInstance().showLoading(this)
        // The switch stays disabled until onTopToggled or onTopToggleFailed, which blocks a second
        // request while one is pending; the switch's current checked state is sent as the
        // requested value.
        binding.setTopSwitch.isEnabled = false
        settingPresenter.setTopMessage(conversationId, binding.setTopSwitch.isChecked)
    }

    private fun updateListVisibility() {
        if (childConfigs.size > 0) {
            binding.receivedList.visibility = View.VISIBLE
        } else {
            binding.receivedList.visibility = View.GONE
        }
    }

    /**
     * Sets the result on every finish, whether it comes from the title back button or elsewhere,
     * so the caller always gets both flags with RESULT_OK.
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra("isTop", isTop)
        intent.putExtra("clearAllMessage", clearAllMessage)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }
}
