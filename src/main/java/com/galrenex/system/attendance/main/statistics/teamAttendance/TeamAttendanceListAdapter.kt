/*
 * Binds each ReportDataBean of the team report to one list row, showing its title and a headcount.
 * The headcount is visible, and the row enabled, only when the value is positive. The inner view
 * holder looks up its three views once and registers the parent layout for BaseQuickAdapter
 * child-click callbacks.
 */
package com.galrenex.system.attendance.main.statistics.teamAttendance

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.ClockInTeamReportListBean.DataBean.ReportDataBean
import com.galrenex.portal.prd.R

class TeamAttendanceListAdapter : BaseQuickAdapter<ReportDataBean, TeamAttendanceListAdapter.TeamAttendanceListViewHolder>(R.layout.item_team_attendance_statics) {
    override fun convert(helper: TeamAttendanceListViewHolder, item: ReportDataBean) {
        helper.getTypeNameView().text = item.title

        // A value of 3 shows "3" followed by the people string on an enabled row. A value of 0 or
        // less hides the count and disables the row, which in Android stops its click listener
        // from firing.
        val num = item.value.toInt()
        if (num > 0) {
            helper.getParentLayout().isEnabled = true
            helper.getPeopleNumberView().text = num.toString() + mContext.getString(R.string.people)
            helper.getPeopleNumberView().visibility = View.VISIBLE
        } else {
            helper.getParentLayout().isEnabled = false
            helper.getPeopleNumberView().visibility = View.GONE
        }
    }


    inner class TeamAttendanceListViewHolder(view: View) : BaseViewHolder(view) {
        private val typeNameView: TextView = view.findViewById(R.id.item_team_attendance_type_name)
        private val peopleNumberView: TextView = view.findViewById(R.id.item_team_attendance_people_number)
        private val parentLayout: LinearLayout = view.findViewById(R.id.item_team_attendance_parent)

        init {
            // Registering the parent layout's ID routes taps on it to the adapter's item child
            // click listener.
            addOnClickListener(R.id.item_team_attendance_parent)
        }

        fun getPeopleNumberView(): TextView {
            return peopleNumberView
        }

        fun getParentLayout(): LinearLayout {
            return parentLayout
        }

        fun getTypeNameView(): TextView {
            return typeNameView
        }
    }
}
