/*
 * Shows a paged list of attendance confirmations with pull-to-refresh and load-more, and opens a
 * detail screen for a tapped row. The refresh layout's listeners ask the presenter for the first
 * or the next page. The presenter answers through showRecords or showError, which end the matching
 * animation, update the records list and switch between the list and an empty page. records backs
 * the adapter, the empty check and openDetail, so an adapter position is used directly as an index
 * into it. The presenter must be attached before the first refresh, and it is detached in
 * onDestroy.
 */
package com.galrenex.system.attendance.attendanceConfirmation

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.AttendanceConfirmationListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.files.NetworkUtil
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.ActivityAttendanceConfirmListBinding
import com.galrenex.system.attendance.attendanceConfirmation.detail.AttendanceConfirmDetailActivity

class AttendanceConfirmListActivity : BaseActivity(), AttendanceConfirmView {

    /////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    //                              public static                                          //
    /////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    companion object {
        /**
         * Launches this screen with no extras; the list is fetched once the screen opens.
         */
        fun start(context: Context) {
            val intent = Intent(context, AttendanceConfirmListActivity::class.java)
            context.startActivity(intent)
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    //                              field                                                  //
    /////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    private var _binding: ActivityAttendanceConfirmListBinding? = null

    /**
     * Built on first use from the repository and bus of the base activity; initViews is the first
     * to touch it.
     */
    private val presenter by lazy {
        AttendanceConfirmPresenter(
            model,
            rxBus
        )
    }

    private val adapter by lazy {
        AttendanceConfirmListAdapter()
    }

    /**
     * Rows shown by the adapter; a refresh clears them and a load-more appends to them.
     */
    private val records = arrayListOf<AttendanceConfirmationListBean.DataBean.RecordsBean>()

    /**
     * Throws if read before getLayoutView has set _binding.
     */
    private val binding: ActivityAttendanceConfirmListBinding get() = _binding!!

    /////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    //                              implements                                             //
    /////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    override fun getLayoutId(): Int {
            return R.layout.activity_attendance_confirm_list
        }

    override fun getLayoutView(): View {
        _binding = ActivityAttendanceConfirmListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun useEventBus(): Boolean {
            return true
        }

    override fun initViews() {
        StatusBarLayout.applyStatusBarHeight(binding.titleBar.nativeTitleBarLayout, this)
        binding.titleBar.nativeTitleBarText.text = getString(R.string.attendance_confirmation)
        binding.titleBar.nativeTitleBarBack.visibility = View.VISIBLE
        binding.titleBar.nativeTitleBarBack.setOnClickListener {
            if (ClickFilter.isValidClick()) finish()
        }
        // Attached before autoRefresh below, because loadAttendanceConfirmList returns without
        // loading while no view is attached.
        presenter.attachView(this)
        adapter.setNewData(records)
        // Fires for taps on the row parent, which the view holder registers as a clickable child;
        // the tap goes on only when ClickFilter.isValidClick returns true.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickFilter.isValidClick()) openDetail(position)
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { presenter.loadAttendanceConfirmList(true) }
        binding.refreshLayout.setOnLoadMoreListener { presenter.loadAttendanceConfirmList(false) }
        // Starts the first load through the refresh listener, so the first page arrives as a
        // refresh.
        binding.refreshLayout.autoRefresh()
    }

    override fun handleEvent(eventCenter: EventCenter) {
        super.handleEvent(eventCenter)
        // An event with code 21111602 reloads the list from page one.
        if (eventCenter.eventCode == 21111602) {
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun onDataUpdated(types: MutableList<BusEvent.UpdateType>?) {
    }

    override fun onDataSaved(types: MutableList<BusEvent.SaveType>?) {
    }

    override fun onDataLoadFailed() {

    }

    override fun onFinish() {
    }

    override fun showRecords(
        isEnd: Boolean,
        datas: MutableList<AttendanceConfirmationListBean.DataBean.RecordsBean>
    ) {
        // Whether a refresh is running decides how the page is merged: a refresh replaces all
        // rows, otherwise the page is appended. For example, with 15 rows shown, a load-more that
        // returns 15 more leaves 30 in records.
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.finishRefresh(true)
            records.clear()
        } else binding.refreshLayout.finishLoadMore(true)
        // Load-more stays enabled until the presenter reports the last page.
        binding.refreshLayout.setEnableLoadMore(!isEnd)
        records.addAll(datas)
        adapter.notifyDataSetChanged()
        updateEmptyState()
    }

    override fun showError(msg: String) {
        // Ends whichever animation is running with a failure state; rows already shown are kept.
        if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh(false)
        else binding.refreshLayout.finishLoadMore(false)
        updateEmptyState()
        b_2.d(this, msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching also cancels any list request still pending in the presenter.
        presenter.detachView()
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    //                              private                                                //
    /////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 更新空页面的状态
     */
    private fun updateEmptyState() {
        // With no rows, the empty page shows the no-data image and text when the network is
        // connected, and the no-network pair otherwise. Connectivity is checked separately for the
        // image and for the text.
        if (records.size > 0) {
            binding.emptyView.universalDefaultPagerParent.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        } else {
            binding.emptyView.universalDefaultPagerParent.visibility = View.VISIBLE
            binding.emptyView.universalDefaultPagerImage.setImageResource(if (NetworkUtil.isNetworkConnected(this@AttendanceConfirmListActivity)) R.mipmap.portal_no_data else R.mipmap.no_net)
            binding.emptyView.universalDefaultPagerText.text =
                getString(if (NetworkUtil.isNetworkConnected(this@AttendanceConfirmListActivity)) R.string.no_data else R.string.network_wrong_empt)
            binding.list.visibility = View.GONE
        }
    }

    /**
     * 打开详情
     */
    private fun openDetail(position: Int) {
        // Positions outside records are ignored. A missing name or id is passed to the detail
        // screen as an empty string.
        if (records.size > position) {
            val bean = records[position]

            AttendanceConfirmDetailActivity.start(
                this,
                bean.confirmationName ?: "",
                bean.detailId ?: ""
            )
        }
    }
}
