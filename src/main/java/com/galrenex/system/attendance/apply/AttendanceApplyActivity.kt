/*
 * Shows the attendance application screen: a grouped list of request forms plus six shortcuts to
 * approval-record tabs, each opened as a web page in CommonWebActivity. initViews wires the clicks
 * and the list, attaches the presenter, shows the loading dialog and asks for the function list.
 * The presenter answers through the AttendanceApplyView callbacks. showFunctions refills dataList,
 * which the adapter was given and which openFormItem indexes. Badge counts are requested again on
 * each onResume while the presenter has a view.
 */
package com.galrenex.system.attendance.apply

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.ApplyFunctionListBean
import com.cysator.riverchief.framework.bean.PortalFuntionsNumberBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.AppPreferences
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.AttendanceApplyMainBinding
import com.galrenex.system.training.ui.web.CommonWebActivity

class AttendanceApplyActivity : BaseActivity(), AttendanceApplyView {
    override fun getLayoutId(): Int = R.layout.activity_attendance_apply_main
    override fun useEventBus(): Boolean = false
    override fun onFinish() {}
    override fun onDataLoadFailed() {}
    override fun onDataUpdated(types: MutableList<BusEvent.UpdateType>?) {}
    override fun onDataSaved(types: MutableList<BusEvent.SaveType>?) {}
    /**
     * Assigned in getLayoutView; every later use of binding depends on that having run first, or
     * the lateinit access throws.
     */
    private lateinit var binding: AttendanceApplyMainBinding
    private val adapter: AttendanceApplyFunctionTypeAdapter by lazy { AttendanceApplyFunctionTypeAdapter() }
    /**
     * Mutated only in place by showFunctions, so the list given to the adapter in
     * setupFunctionList and the one openFormItem indexes stay the same object.
     */
    private val dataList = ArrayList<ApplyFunctionListBean.DataBean>()
    /**
     * model and rxBus are inherited from BaseActivity; lazy creation defers the presenter until
     * initViews first touches it.
     */
    private val presenter: ApplyFunctionPresenter by lazy { ApplyFunctionPresenter(model, rxBus) }

    override fun getLayoutView(): View {
        binding = AttendanceApplyMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        StatusBarLayout.applyStatusBarHeight(binding.titleBarGuider, this)
        binding.applyDelete.setOnClickListener { if (ClickFilter.isValidClick()) finish() }

        // The indexes 0 to 5 passed here select the title and taskType branches in
        // openApprovalRecords.
        binding.todoGroup.setOnClickListener { if (ClickFilter.isValidClick()) openApprovalRecords(0) }
        binding.applyDoneGroup.setOnClickListener { if (ClickFilter.isValidClick()) openApprovalRecords(1) }
        binding.repostedGroup.setOnClickListener { if (ClickFilter.isValidClick()) openApprovalRecords(2) }
        binding.notifiedGroup.setOnClickListener { if (ClickFilter.isValidClick()) openApprovalRecords(3) }
        binding.initiatedGroup.setOnClickListener { if (ClickFilter.isValidClick()) openApprovalRecords(4) }
        binding.applyDraftBox.setOnClickListener { if (ClickFilter.isValidClick()) openApprovalRecords(5) }

        setupLayoutManager()
        setupFunctionList()

        // The view is attached before loading starts so results have a target; showFunctions or
        // showError later dismisses the dialog, but showCounts does not.
        presenter.attachView(this)
        PortalLoadingDialog.getInstance().showLoading(this)
        presenter.loadApplyFunctionList()
    }

    private fun openApprovalRecords(index: Int) {
        // The tk value is tokenType and token joined with no separator; lang is "en" only when
        // saveLanguage is 1, else "cn". An index outside 0 to 5 leaves the title empty and adds no
        // taskType.
        var url = "https://portal.example" + "/bpm/mobile/approval-records?app_key=attendance&tk=" + AppPreferences.getInstance().tokenType + AppPreferences.getInstance().token + "&lang=" + (if (AppPreferences.getInstance().saveLanguage == 1) "en" else "cn")
        var title = ""
        when (index) {
            0 -> {
                title = getString(R.string.to_do)
                url += "&taskType=TODO"
            }

            1 -> {
                title = getString(R.string.done)
                url += "&taskType=DONE"
            }

            2 -> {
                title = getString(R.string.reposted)
                url += "&taskType=TRANSFER"
            }

            3 -> {
                title = getString(R.string.notified)
                url += "&taskType=CC"
            }

            4 -> {
                title = getString(R.string.initiated)
                url += "&taskType=START"
            }

            5 -> {
                title = getString(R.string.draft_box)
                url += "&taskType=DRAFT"
            }
        }
        startActivity(CommonWebActivity.createIntent(this, url, title, false, true))
    }

    private fun openFormItem(parent: Int, realPosition: Int) {
        // Positions come from the nested adapters at click time, so both are range-checked against
        // dataList and out-of-range taps are ignored.
        if (parent < 0 || dataList.size <= parent) return
        val functions = dataList[parent].approvals
        if (functions == null || realPosition < 0 || functions.size <= realPosition) return
        val function = functions[realPosition]
        // A null businessCode counts as empty, so the form is not opened and the
        // function_development text is passed to b_2.d instead.
        val taskCode = function.businessCode ?: ""
        if (taskCode.isNotEmpty()) {
            // Same token and lang as the record pages, plus fillType=start and the form's
            // businessCode; a null name gives an empty title.
            val url = "https://portal.example" + "/bpm/mobile/form?app_key=attendance&tk=" + AppPreferences.getInstance().tokenType + AppPreferences.getInstance().token + "&lang=" + (if (AppPreferences.getInstance().saveLanguage == 1) "en" else "cn") + "&fillType=start" + "&businessCode=" + taskCode
            startActivity(CommonWebActivity.createIntent(this, url, function.name ?: "", false, true))
        } else {
            b_2.d(this, getString(R.string.function_development))
        }
    }

    private fun setupFunctionList() {
        binding.functionList.layoutManager = LinearLayoutManager(this)
        adapter.setNewData(dataList)
        // The listener receives a group index and an index within that group, which openFormItem
        // resolves against dataList.
        adapter.setOnSonItemClickListener(object : AttendanceApplyFunctionTypeAdapter.OnSonItemClickListener {
            override fun onSonItemClick(parent: Int, realPosition: Int) {
                openFormItem(parent, realPosition)
            }
        })
        binding.functionList.adapter = adapter
    }

    private fun setupLayoutManager() {
        // Builds a horizontal layout manager that is not attached to any list
        LinearLayoutManager(this).orientation = LinearLayoutManager.HORIZONTAL
    }

    /**
     * Example: 0 or a negative count hides the badge, 5 shows "5" and 150 shows "99+".
     */
    private fun setBadgeCount(count: Int, pointTv: TextView) {
        if (count <= 0) {
            pointTv.visibility = View.GONE
        } else {
            pointTv.visibility = View.VISIBLE
            pointTv.text = if (count > 99) "99+" else "" + count
        }
    }

    override fun showFunctions(datas: MutableList<ApplyFunctionListBean.DataBean>) {
        PortalLoadingDialog.getInstance().dismissDialog()

        // An empty result clears every group, so stale forms are not left behind.
        dataList.clear()
        if (datas.isNotEmpty()) {
            dataList.addAll(datas)
        }
        adapter.notifyDataSetChanged()

    }

    override fun showCounts(number: PortalFuntionsNumberBean.DataBean) {
        val todoCount: Int = number.todoCount
        val todoCountView = binding.todoRedNumber
        setBadgeCount(todoCount, todoCountView)
        val notifiedCount: Int = number.ccUnReadCount
        val notifiedCountView = binding.notifiedNumber
        setBadgeCount(notifiedCount, notifiedCountView)
    }

    override fun onResume() {
        super.onResume()
        // Skips the count request while no view is attached.
        if (presenter.isViewAttached) presenter.loadApplyNumber()
    }

    override fun showError(msg: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, msg)
    }

    override fun showToast(msg: String) {
        b_2.d(this, msg)
    }

    companion object Launcher {
        /**
         * Starts the screen with a bare intent; no extras are needed.
         */
        fun launch(context: Context) {
            val intent = Intent(context, AttendanceApplyActivity::class.java)
            context.startActivity(intent)
        }
    }
}
