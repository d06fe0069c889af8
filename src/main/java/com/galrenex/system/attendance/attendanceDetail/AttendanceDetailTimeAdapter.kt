/*
 * Binds the entries of one day group, one DetailBean per row, to the item_attendance_detail_times
 * layout. Each view holder looks up its three TextViews once. It also registers the row container
 * and the to-deal label as click targets for BaseQuickAdapter's item-child click listener. convert
 * fills the title and the optional content and decides whether the to-deal label is visible. The
 * fromMy flag set through setFromMy takes part in that decision.
 */
package com.galrenex.system.attendance.attendanceDetail

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.ClockInStaffReportBean
import com.galrenex.portal.prd.R

class AttendanceDetailTimeAdapter : BaseQuickAdapter<ClockInStaffReportBean.DataBean.DetailBean, AttendanceDetailTimeAdapter.AttendanceDetailTimeViewHolder>(R.layout.item_attendance_detail_times) {
    private var fromMy = false
    inner class AttendanceDetailTimeViewHolder : BaseViewHolder {
        constructor(view: View) : super(view) {
            addOnClickListener(R.id.item_attendance_detail_times_parent)
            addOnClickListener(R.id.item_attendance_detail_times_todeal)
            val parentView: LinearLayout = view.findViewById(R.id.item_attendance_detail_times_parent)
            dateView = view.findViewById(R.id.item_attendance_detail_time_date)
            latarTimeView = view.findViewById(R.id.item_attendance_detail_latartime)
            todealView = view.findViewById(R.id.item_attendance_detail_times_todeal)
        }

        private var dateView: TextView
        private var latarTimeView: TextView
        private var todealView:TextView

        fun getDateView(): TextView {
            return dateView
        }

        fun getLatarTimeView(): TextView {
            return latarTimeView
        }
        fun getTodealView():TextView{
            return todealView
        }
    }

    override fun convert(helper: AttendanceDetailTimeViewHolder, item: ClockInStaffReportBean.DataBean.DetailBean) {
        // A null title is shown as "-".
        helper.getDateView().text = item.title?:"-"
        var latarTime = item.content?:""
        // Null or empty content hides the view with GONE, so the row leaves no blank gap.
        if(latarTime.isNotEmpty()){
            helper.getLatarTimeView().visibility = View.VISIBLE
            helper.getLatarTimeView().text = latarTime
        }else{
            helper.getLatarTimeView().visibility = View.GONE
        }

        // A null handle counts as false.
        var handle = item.handle?:false
        // The label shows only when both are true. For example, fromMy true with handle null gives
        // GONE, and fromMy false with handle true also gives GONE.
        if(fromMy&&handle){
            helper.getTodealView().visibility = View.VISIBLE
        }else{
            helper.getTodealView().visibility = View.GONE
        }
    }

    /**
     * Does not refresh rows already bound; the new value applies the next time convert runs.
     */
    fun setFromMy(fromMy:Boolean){
        this.fromMy = fromMy
    }

}
