/*
 * Shows one user's attendance report for a date range as a list of day groups that can be expanded
 * to show their entries. The constructor arguments are stored in init. initData then wires the
 * adapter to the shared dataList, attaches itself to the presenter, shows the loading dialog and
 * requests the report. The presenter answers through showReport or showError, which dismiss the
 * dialog and refill dataList in place. updateDateRange repeats the request with a new range. The
 * host must be an AttendanceDetailActivity, because both the presenter and the list's layout
 * manager are built from it.
 */
package com.galrenex.system.attendance.attendanceDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.bean.ClockInStaffReportBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.files.DateUtils
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.AttendanceDetailListBinding
import com.galrenex.system.attendance.personCanlender.PersonAttendanceCanlenderActivity

class AttendanceDetailFragment(setIndex: Int = 0, fromMy: Boolean = false, useid: String = "", username: String = "", startDate: String = "", endDate: String = "") : LazyFragment(), AttendanceDetailView {

    /**
     * Evaluated on first use, so the host activity must already be attached; any other activity
     * type makes the cast throw ClassCastException.
     */
    private val activityLazy by lazy {
        activity as AttendanceDetailActivity
    }
    private val adapterLazy by lazy {
        AttendanceDetailAdapter()
    }
    /**
     * The adapter receives this same instance through setNewData, and every update clears and
     * refills it in place, so it must never be reassigned.
     */
    private val dataList = ArrayList<ClockInStaffReportBean.DataBean>()
    /**
     * The activity's dataManager and exEventBus are read on first use, so the presenter is not
     * created before initData runs.
     */
    private val presenterLazy by lazy {
        AttendanceDetailPresenter(activityLazy.dataManager, activityLazy.exEventBus)
    }
    private var binding: AttendanceDetailListBinding? = null

    private var userId = ""
    private var username = ""
    private var startDate = ""
    private var endDate = ""
    private var fromMy = false

    /**
     * setIndex is passed to both setFragmentIndex and setSelectIndex, and the other arguments are
     * copied into the mutable fields that later requests read.
     */
    init {
        this.setFragmentIndex(setIndex)
        this.setSelectIndex(setIndex)
        this.fromMy = fromMy
        this.startDate = startDate
        this.endDate = endDate
        this.userId = useid
        this.username = username
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_attendance_detail_list
    }

    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = AttendanceDetailListBinding.inflate(inflater,container,false)
        return binding!!.root
    }

    override fun initData() {
        super.initData()
        // Relies on createCustomView having set binding first; otherwise the !! throws.
        binding!!.fragmentAttendanceDetailList.layoutManager = LinearLayoutManager(getDetailActivity())

        getAdapter().setFromMy(fromMy)

        getAdapter().setOnItemChildClickListener { adapter, view, position ->
            dealParentItemClick(position)
        }
        // Only taps that ClickFilter.isValidClick accepts reach dealSonItemClick. Parent taps are
        // not filtered.
        getAdapter().setOnSonItemChildClickListener { isTodeal, parentPosition, sonItemPosition ->
            if(ClickFilter.isValidClick()){
                dealSonItemClick(isTodeal,parentPosition,sonItemPosition)
            }
        }
        getAdapter().setNewData(dataList)
        binding!!.fragmentAttendanceDetailList.adapter = getAdapter()
        // Must come before loadAttendanceReport, because the presenter returns without loading
        // when no view is attached.
        getPresenter().attachView(this)

        // Dismissed by showReport or showError, whichever the presenter calls.
        PortalLoadingDialog.getInstance().showLoading(getDetailActivity())
        getPresenter().loadAttendanceReport(userId, startDate, endDate)
    }

    // The to-deal action only shows a notice; a day entry opens the person's attendance calendar at that date.
    private fun dealSonItemClick(isTodeal: Boolean, parentPosition: Int, sonItemPosition: Int) {
        try {
            if(isTodeal){
                b_2.d(mContext, mContext.getString(R.string.function_development))
            } else if(dataList.size > parentPosition){
                var details = dataList.get(parentPosition).details
                if(details != null && details.size> sonItemPosition){
                    var bean = details.get(sonItemPosition)

                    // date is converted with toLong and multiplied by 1000, so it is treated as
                    // epoch seconds. A null or non-numeric value throws, and the catch below only
                    // logs it.
                    var time =  DateUtils.formatDate(bean.date!!.toLong()*1000, "yyyy.MM.dd")
                    PersonAttendanceCanlenderActivity.start(getDetailActivity(),username,userId,time!!)
                }
            }
        } catch (e: Exception) {
            Logger.error(e!!.message)
        }
    }

    // Expands or collapses the tapped day group.
    private fun dealParentItemClick(position: Int) {
        // open must be non-null. The !! throws otherwise, and this method has no catch.
        dataList.get(position).open = !dataList.get(position).open!!
        getAdapter().notifyDataSetChanged()
    }

    override fun showReport(datas: MutableList<ClockInStaffReportBean.DataBean>) {
        PortalLoadingDialog.getInstance().dismissDialog()
        // Clearing first means an empty result leaves the list empty instead of showing the
        // previous range.
        dataList.clear()
        if(datas.size>0){
            dataList.addAll(datas)
        }
        getAdapter().notifyDataSetChanged()
    }

    /**
     * The user stays the same. The presenter cancels any request still running, so only this
     * range's result is delivered.
     */
    fun updateDateRange(startDate:String,endDate:String){
        this.startDate = startDate
        this.endDate = endDate
        PortalLoadingDialog.getInstance().showLoading(getDetailActivity())
        getPresenter().loadAttendanceReport(userId, this.startDate, this.endDate)
    }

    override fun showError(msg: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        // msg is not displayed. The list is emptied so rows from an earlier range don't stay on
        // screen after a failure.
        dataList.clear()
        getAdapter().notifyDataSetChanged()
    }

    override fun onDataLoadFailed() {
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun onFinish() {
    }

    override fun onDataUpdated(types: MutableList<BusEvent.UpdateType>?) {
    }

    override fun onDataSaved(types: MutableList<BusEvent.SaveType>?) {
    }

    private fun getPresenter() : AttendanceDetailPresenter{
        return presenterLazy
    }

    private fun getDetailActivity():AttendanceDetailActivity{
        return activityLazy
    }
    private fun getAdapter():AttendanceDetailAdapter{
        return adapterLazy
    }
}
