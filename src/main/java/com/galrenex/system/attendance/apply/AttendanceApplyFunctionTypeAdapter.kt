/*
 * Renders one row per group with its title and a nested four-column grid of its forms built by
 * AttendanceApplyFunctionAdapter. Grid taps come back as child clicks. They are passed to the
 * single OnSonItemClickListener as the row's adapter position and the item's position in the grid,
 * which the activity uses to index its group list.
 */
package com.galrenex.system.attendance.apply

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.ApplyFunctionListBean
import com.galrenex.portal.prd.R

class AttendanceApplyFunctionTypeAdapter : BaseQuickAdapter<ApplyFunctionListBean.DataBean, AttendanceApplyFunctionTypeAdapter.AttendanceApplyFunctionTypeViewHolder>(R.layout.item_apply_function_list) {

    /**
     * Stays null until set, and taps made before then are dropped.
     */
    private var listener: OnSonItemClickListener? = null

    //将集合数据设置给Adapter
    override fun convert(helper: AttendanceApplyFunctionTypeViewHolder, item: ApplyFunctionListBean.DataBean) {
        helper.title.text = item.name
        val functions = item.approvals
        // A null or empty approvals list hides the grid, but the group title is still shown.
        if (functions == null || functions.size <= 0) {
            helper.list.visibility = View.GONE
        } else {
            helper.list.visibility = View.VISIBLE
            // A new adapter and GridLayoutManager are made on each bind, replacing those left on a
            // recycled holder.
            val adapter = AttendanceApplyFunctionAdapter()
            adapter.setNewData(functions)
            helper.list.layoutManager = GridLayoutManager(mContext, 4)

            adapter.setOnItemChildClickListener { _, _, position ->
                listener?.onSonItemClick(helper.absoluteAdapterPosition, position)
            }

            helper.list.adapter = adapter
        }
    }

    inner class AttendanceApplyFunctionTypeViewHolder(view: View) : BaseViewHolder(view) {
        val title: TextView
        val list: RecyclerView

        init {
            title = view.findViewById(R.id.item_apply_function_type)
            list = view.findViewById(R.id.item_apply_function_list)
        }
    }

    /**
     * parent is the group's row position and realPosition is the index within that group's
     * approvals.
     */
    interface OnSonItemClickListener {
        fun onSonItemClick(parent: Int, realPosition: Int)
    }

    fun setOnSonItemClickListener(onSonItemClickListenter: OnSonItemClickListener) {
        listener = onSonItemClickListenter
    }
}
