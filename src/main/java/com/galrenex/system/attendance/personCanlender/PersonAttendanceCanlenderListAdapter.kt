/*
 * Binds each PersonAttendanceCanlenderBean to a row that holds its own nested list of clock-in
 * records. Only the row at adapter position 0 acts as a header, showing the shift text, the arrow
 * state and, when haveRecord is true, the bottom button group. Clicks inside a nested list are
 * forwarded through OnSonItemClickListener with both the outer and the inner position. setExpanded
 * and setSonExpanded only store flags that later convert calls read, so the caller must refresh
 * rows before a change becomes visible.
 */
package com.galrenex.system.attendance.personCanlender

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galrenex.portal.prd.R
import com.galrenex.system.attendance.record.ClockInRecordAdapter

/**
 * haveRecord is fixed at construction and decides whether the first row's bottom group is visible.
 */
class PersonAttendanceCanlenderListAdapter(private var haveRecord: Boolean = false) : BaseQuickAdapter<PersonAttendanceCanlenderBean, PersonAttendanceCanlenderListAdapter.PersonAttendanceCanlenderViewHolder>(R.layout.item_person_attendance_canlender_list) {

    interface OnSonItemClickListener {
        fun onSonItemClick(position: Int, childPosition: Int, todeal: Boolean)
    }

    /**
     * Passed to every nested ClockInRecordAdapter through enableStatusFormat on each bind.
     */
    private var sonExpanded = false

    //true展开 flase收缩
    private var expanded = true

    /**
     * Optional; nested clicks are dropped while it is null.
     */
    private var onSonItemClickListener: OnSonItemClickListener? = null

    override fun convert(helper: PersonAttendanceCanlenderViewHolder, item: PersonAttendanceCanlenderBean) {
        // For example, position 0 shows the shift text with the arrow at 0° when expanded and 180°
        // when collapsed, while positions 1 and up only hide the bottom group.
        when (helper.absoluteAdapterPosition) {
            0 -> {
                helper.workType.text = item.shift
                when (expanded) {
                    true -> {
                        helper.arrow.rotation = 0f
                    }
                    false -> {
                        helper.arrow.rotation = 180f
                    }
                }
                when (haveRecord) {
                    true -> {
                        helper.bottomGroup.visibility = View.VISIBLE
                    }
                    false -> {
                        helper.bottomGroup.visibility = View.GONE
                    }
                }
            }
            else -> {
                helper.bottomGroup.visibility = View.GONE
            }
        }
        // Every bind creates a fresh layout manager and a fresh nested adapter, so no state
        // carries over between recycled rows.
        helper.recyclerView.layoutManager = LinearLayoutManager(mContext)
        val clockInRecordAdapter = ClockInRecordAdapter()
        clockInRecordAdapter.enableStatusFormat(sonExpanded)
        clockInRecordAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
                onSonItemClickListener?.let {
                    // The outer position is read when the click happens, not at bind time, and the
                    // flag is true only when the clicked child is the item_clocck_in_todeal view.
                    it.onSonItemClick(helper.absoluteAdapterPosition, position,if(view.id == R.id.item_clocck_in_todeal)true else false)
                }
            }
        })
        // The row's recordList becomes the nested adapter's data directly.
        clockInRecordAdapter.setNewData(item.recordList)
        helper.recyclerView.adapter = clockInRecordAdapter
        // Turning off nested scrolling lets the inner list move with the outer list instead of
        // scrolling on its own.
        helper.recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Takes effect only on the next convert call.
     */
    fun setSonExpanded(sonExpanded: Boolean) {
     this.sonExpanded=sonExpanded
    }

    /**
     * Changes only the arrow rotation of row 0, and only after that row is bound again.
     */
    fun setExpanded(expanded: Boolean) {
      this.expanded=expanded
    }

    fun setOnSonItemClickListener(onSonItemClickListener: OnSonItemClickListener) {
        this.onSonItemClickListener=onSonItemClickListener
    }

    /**
     * Registers four child views for clicks so that the base adapter's item-child click listener
     * receives them, then caches the views that convert updates.
     */
    inner class PersonAttendanceCanlenderViewHolder(view: View) : BaseViewHolder(view) {
        val bottomGroup: LinearLayout
        val arrow: ImageView
        val workType: TextView
        val recyclerView: RecyclerView
        init {
            addOnClickListener(R.id.person_attendance_canlender_clock_record)
            addOnClickListener(R.id.person_attendance_canlender_clock_sure)
            addOnClickListener(R.id.item_clocck_in_type_arrow_group)
            addOnClickListener(R.id.item_clocck_in_work_type)
            bottomGroup = view.findViewById(R.id.person_attendance_canlender_bottom_group) as LinearLayout
            arrow = view.findViewById(R.id.item_clocck_in_type_arrow) as ImageView
            workType = view.findViewById(R.id.item_clocck_in_work_type) as TextView
            recyclerView = view.findViewById(R.id.person_attendance_canlender_list) as RecyclerView
        }
    }

}
