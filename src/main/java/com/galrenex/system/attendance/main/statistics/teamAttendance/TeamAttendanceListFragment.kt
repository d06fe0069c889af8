/*
 * Shows a team attendance summary for a department and date range: an attended count, a list of
 * report groups and a tappable no-attendance entry. initData wires up the click handlers and the
 * list, then loadReport attaches this fragment to a TeamAttendancePresenter and asks it for the
 * report. The presenter answers through showReportData or showError, which clear and refill
 * reportDataList and then notify the adapter. Tapping a group or the no-attendance entry joins its
 * staff into a comma string, stores it in WeakObjectCache under "staffs" and opens
 * PersonListActivity with the current filters. refresh swaps the filters and reloads, while
 * setNeedRefresh defers one reload to the next onResume.
 */
package com.galrenex.system.attendance.main.statistics.teamAttendance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.bean.ClockInTeamReportListBean
import com.cysator.riverchief.framework.data.BusEvent.SaveType
import com.cysator.riverchief.framework.data.BusEvent.UpdateType
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.cache.WeakObjectCache
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.TeamAttendanceListBinding
import com.galrenex.system.attendance.main.AttendanceMainActivity
import com.galrenex.system.attendance.personList.PersonListActivity

/**
 * The filters start as empty strings and are replaced through refresh; the report request and
 * PersonListActivity both receive them.
 */
class TeamAttendanceListFragment(private var startDate: String = "", private var endDate: String = "", private var showtime: String = "", private var departid: String = ""):LazyFragment(), TeamAttendanceView {
    /**
     * The cast runs on first use, so by then the fragment must be attached to an
     * AttendanceMainActivity, whose dataManager and exEventBus also build the presenter.
     */
    private val activityLazy = lazy { activity as AttendanceMainActivity }
    private val mainActivity: AttendanceMainActivity by activityLazy
    /**
     * Set in createCustomView; every binding!! below relies on that having run first.
     */
    private var binding:TeamAttendanceListBinding?=null
    private val presenterLazy =
        lazy { TeamAttendancePresenter(mainActivity.dataManager,mainActivity.exEventBus) }
    /**
     * Set through setNeedRefresh and consumed once in onResume.
     */
    private var needRefresh = false

    /**
     * Handed to the adapter in initData; each later result clears and refills this same list and
     * then calls notifyDataSetChanged.
     */
    private val reportDataList = mutableListOf<ClockInTeamReportListBean.DataBean.ReportDataBean>()
    private val adapterLazy = lazy { TeamAttendanceListAdapter() }
    private val adapter: TeamAttendanceListAdapter by adapterLazy
    private val presenter:TeamAttendancePresenter by presenterLazy
    /**
     * Replaced on each showReportData and read when the no-attendance entry is tapped.
     */
    private val noAttendanceStaffs = mutableListOf<String>()
    // The cache below holds the staff ids weakly: this keeps them until the list screen reads them.
    private var staffs = ""

    override fun useEventBus(): Boolean {
        return false
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_team_attendance_list
    }

    override fun onFinish() {
    }

    override fun onDataUpdated(updateTypes: MutableList<UpdateType>?) {
    }

    override fun onDataSaved(saveTypes: MutableList<SaveType>?) {
    }

    override fun onDataLoadFailed() {
    }

    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = TeamAttendanceListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initData() {
        super.initData()

        binding!!.unattendanceNumber.setOnClickListener {
            if (ClickFilter.isValidClick()) {
                val weakObjectCache = WeakObjectCache.getInstance()
                val sb = StringBuffer()
                // Joins with commas, so ["a", "b"] gives "a,b", and an empty list gives an empty
                // string.
                for (name in noAttendanceStaffs){
                    if (sb.toString().isNotEmpty()) {
                        sb.append(",")
                    }
                    sb.append(name)
                }
                staffs = sb.toString()
                weakObjectCache.append("staffs",staffs )
                // Passes "-1" as the code in the place where a row tap passes that row's own code.
                PersonListActivity.start(mainActivity,index,startDate,endDate,showtime,departid,"-1",getString(R.string.no_attendance_people))
            }
        }

        binding!!.teamAttendanceSonList.layoutManager= LinearLayoutManager(mainActivity)
        adapter.setNewData(reportDataList)
        adapter.setOnItemChildClickListener { _, _, position ->
            if (ClickFilter.isValidClick()) {
                // Skips any position past the end of reportDataList, which is cleared and refilled
                // on every load.
                if (reportDataList.size > position) {
                    val data = reportDataList[position]
                    val weakObjectCache = WeakObjectCache.getInstance()
                    val sb = StringBuffer()
                    for (name in data.staffs) {
                        if (sb.toString().isNotEmpty()) {
                            sb.append(",")
                        }
                        sb.append(name)
                    }
                    staffs = sb.toString()
                    weakObjectCache.append("staffs", staffs)
                    PersonListActivity.start(
                        mainActivity,
                        index,
                        startDate,
                        endDate,
                        showtime,
                        departid,
                        data.code,
                        data.title
                    )
                }
            }
        }

        binding!!.teamAttendanceSonList.adapter = adapter

        // The first load starts only after the adapter and both click handlers are in place.
        loadReport()
    }

    override fun showError(errorMessage: String) {
        PortalLoadingDialog.getInstance().dismissDialog()
        // A failure empties the group list instead of leaving the old report on screen, but the
        // attendance number and noAttendanceStaffs keep their previous values.
        reportDataList.clear()
        adapter.notifyDataSetChanged()
    }

    override fun showReportData(dataBean: ClockInTeamReportListBean.DataBean) {
        PortalLoadingDialog.getInstance().dismissDialog()

        val groupData = dataBean.reportData
        // This local shadows the staffs field; a null or empty value leaves noAttendanceStaffs
        // empty.
        val staffs = dataBean.noAttendanceStaffs
        noAttendanceStaffs.clear()
        if (null != staffs && staffs.isNotEmpty()) {
            noAttendanceStaffs.addAll(staffs)
        }
        // The resource text uses "0" as the placeholder for the attendance count
        binding!!.attendanceNumber.text = getString(R.string.number_of_attendance).replace("0", "${dataBean.staffs.toInt()}")
        reportDataList.clear()
        reportDataList.addAll(groupData)
        adapter.notifyDataSetChanged()
    }

    private fun loadReport() {
        // The view must be attached before loading, because loadTeamReport returns without doing
        // anything when no view is attached.
        if (!presenter.isViewAttached) {
            presenter.attachView(this)
        }
        presenter.loadTeamReport(departid, startDate, endDate)
    }

    fun refresh(
        isAllFresh: Boolean,
        startDate: String,
        endDate: String,
        showtime: String,
        deparid: String
    ) {
        // Equivalent to !isAllFresh || index == 0, so a single refresh always shows the loading
        // dialog and a full refresh shows it only when index is 0; showReportData or showError
        // dismisses it.
        if (!isAllFresh || (isAllFresh && index == 0)) {
            PortalLoadingDialog.getInstance().showLoading(mainActivity)
        }
        this.departid = deparid
        this.startDate = startDate
        this.endDate = endDate
        this.showtime = showtime
        loadReport()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching also unsubscribes the presenter's pending request.
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset before loading, so one setNeedRefresh(true) causes exactly one reload.
        if (needRefresh) {
            needRefresh = false
            loadReport()
        }
    }

    fun setNeedRefresh(needFresh: Boolean) {
        this.needRefresh = needFresh
    }
}
