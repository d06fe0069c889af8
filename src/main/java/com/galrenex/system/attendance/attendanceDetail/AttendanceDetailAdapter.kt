/*
 * Binds each ClockInStaffReportBean.DataBean as a row showing its name and formatted value, with
 * the value coloured by the item's colour. When an item has details, the row holds a nested
 * RecyclerView with its own AttendanceDetailTimeAdapter. The item's open flag decides whether that
 * nested list is shown and which way the arrow points. Clicks in a nested list are passed to
 * OnSonItemChildClickListener with the parent and child positions. The fromMy value is copied into
 * each child adapter at bind time, so setFromMy should be called before rows are bound.
 */
package com.galrenex.system.attendance.attendanceDetail

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.ClockInStaffReportBean
import com.galrenex.portal.prd.R

class AttendanceDetailAdapter :
    BaseQuickAdapter<ClockInStaffReportBean.DataBean, AttendanceDetailAdapter.AttendanceDetailViewHolder>(
        R.layout.item_attendance_detail
    ) {
    private var fromMy = false
    private var sonItemClickListener: OnSonItemChildClickListener? = null

    override fun convert(
        helper: AttendanceDetailViewHolder,
        item: ClockInStaffReportBean.DataBean
    ) {
        // A null name is shown as "-".
        helper.typeNameView.text = item.getName() ?: "-"
        helper.timesView.text = item.getValueFormat()
        try {
            // If the item's colour string cannot be parsed, the value falls back to a fixed grey.
            helper.timesView.setTextColor(Color.parseColor(item.getColor()))
        } catch (e: Exception) {
            helper.timesView.setTextColor(Color.parseColor("#9B9B9B"))
        }
        val details = item.getDetails()
        // Only rows with details get an arrow, an enabled parent and a nested list; this keeps the
        // parent from being tapped when there is nothing to expand.
        if (details != null && details.size > 0) {
            helper.arrowView.visibility = View.VISIBLE
            helper.parentLayout.isEnabled = true
            helper.listView.layoutManager = LinearLayoutManager(mContext)
            // A new child adapter is made on every bind, so it picks up the current fromMy and
            // this row's details.
            val sonAdapter = AttendanceDetailTimeAdapter()
            sonAdapter.setFromMy(fromMy)
            sonAdapter.onItemChildClickListener = object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // isToDeal is true only when the clicked view is the to-deal view; the parent
                    // position is read when the click happens, not when the row is bound.
                    sonItemClickListener?.onSonItemChildClick(
                        view.id == R.id.item_attendance_detail_times_todeal,
                        helper.getAbsoluteAdapterPosition(),
                        position
                    )
                }
            }
            val times: MutableList<String?> = ArrayList()
            val limit = helper.getAbsoluteAdapterPosition()
            for (i in 0..<limit) {
                times.add(i.toString())
            }
            sonAdapter.setNewData(details)
            helper.listView.adapter = sonAdapter
            val open = item.getOpen()
            // An open item rotates the arrow 180 degrees and shows the list; a closed item resets
            // both, because recycled holders may still hold the other state.
            if (open) {
                helper.arrowView.rotation = 180f
                helper.listView.visibility = View.VISIBLE
            } else {
                helper.arrowView.rotation = 0f
                helper.listView.visibility = View.GONE
            }
        } else {
            helper.arrowView.visibility = View.GONE
            helper.listView.visibility = View.GONE
            helper.parentLayout.isEnabled = false
        }
    }

    /**
     * This is only read during convert, so rows already bound keep the old value until they are
     * bound again.
     */
    fun setFromMy(fromMy: Boolean) {
        this.fromMy = fromMy
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    fun setOnSonItemChildClickListener(onSonItemChildClickListener: OnSonItemChildClickListener) {
        sonItemClickListener = onSonItemChildClickListener
    }

    inner class AttendanceDetailViewHolder(view: View) : BaseViewHolder(view) {
        val parentLayout: LinearLayout
        val typeNameView: TextView
        val timesView: TextView
        val arrowView: ImageView
        val listView: RecyclerView


        init {
            // Registers the parent layout as a child-click view, so its taps reach the adapter's
            // onItemChildClickListener.
            addOnClickListener(R.id.item_attendance_detail_parent)
            parentLayout = itemView.findViewById(R.id.item_attendance_detail_parent)
            typeNameView = itemView.findViewById(R.id.item_attendance_detail_type_name)
            timesView = itemView.findViewById(R.id.item_attendance_detail_times)
            arrowView = itemView.findViewById(R.id.item_attendance_detail_arrow)
            val line = itemView.findViewById<TextView>(R.id.item_attendance_detail_line)
            listView = itemView.findViewById(R.id.item_attendance_detail_list)
        }
    }

    /**
     * As a fun interface it can be set with a lambda.
     */
    fun interface OnSonItemChildClickListener {
        fun onSonItemChildClick(isToDeal: Boolean, parentPosition: Int, childPosition: Int)
    }
}
