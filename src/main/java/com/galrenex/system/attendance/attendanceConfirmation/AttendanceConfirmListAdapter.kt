/*
 * Binds each attendance confirmation record to a row showing its name, date and status text, and
 * colors the status by its numeric code. The custom view holder looks up the three text views
 * once. It also registers the row parent as a clickable child, which is how row taps reach the
 * activity's item-child click listener.
 */
package com.galrenex.system.attendance.attendanceConfirmation

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.AttendanceConfirmationListBean
import com.galrenex.portal.prd.R

class AttendanceConfirmListAdapter :
    BaseQuickAdapter<AttendanceConfirmationListBean.DataBean.RecordsBean, AttendanceConfirmListAdapter.AttendanceConfirmListViewHolder>(
        R.layout.item_attendance_confirm_list
    ) {

    override fun convert(helper: AttendanceConfirmListViewHolder, item: AttendanceConfirmationListBean.DataBean.RecordsBean) {
        helper.titleView.text = item.confirmationName ?: ""
        helper.timeView.text = item.date ?: ""
        helper.statusView.text = item.statusFormat ?: ""
        // Null texts are shown as empty strings. Status 1 is drawn in yellow_begun, and every
        // other value, including an unknown one, uses gray_color_9b.
        if (item.status == 1) helper.statusView.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.yellow_begun
            )
        ) else helper.statusView.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.gray_color_9b
            )
        )
    }

    inner class AttendanceConfirmListViewHolder(view: View) : BaseViewHolder(view) {
        val titleView: TextView
        val timeView: TextView
        val statusView: TextView

        init {
            // Without this registration, the activity's item-child click listener receives no
            // taps.
            addOnClickListener(R.id.item_attendance_confirm_list_parent)
            titleView = view.findViewById(R.id.item_attendance_confirm_list_title)
            timeView = view.findViewById(R.id.item_attendance_confirm_list_time)
            statusView = view.findViewById(R.id.item_attendance_confirm_list_status)
        }
    }
}
