/*
 * Binds each DataSonBean to one row of item_attendance_confirm_detail. BaseQuickAdapter calls
 * convert for every row, which writes the item's name and value into the two TextViews that the
 * view holder looks up once when the holder is created.
 */
package com.galrenex.system.attendance.attendanceConfirmation.detail

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.AttendanceDetailBean.DataBean.DataSonBean
import com.galrenex.portal.prd.R

class AttendanceConfirmDetailAdapter :
    BaseQuickAdapter<DataSonBean, AttendanceConfirmDetailAdapter.AttendanceConfirmDetailViewHolder>(R.layout.item_attendance_confirm_detail) {


    override fun convert(
        helper: AttendanceConfirmDetailViewHolder,
        item: DataSonBean
    ) {
        // A null name or value becomes an empty string, so a recycled row never keeps text from an
        // earlier item.
        helper.nameView.text = item.name ?: ""
        helper.contextView.text = item.value ?: ""
    }

    inner class AttendanceConfirmDetailViewHolder(view: View) : BaseViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.item_attendance_confirm_detail_name)
        val contextView: TextView = view.findViewById(R.id.item_attendance_confirm_detail_context)
    }

}
