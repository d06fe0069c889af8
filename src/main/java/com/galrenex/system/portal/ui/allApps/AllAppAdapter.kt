/*
 * Lists app categories, with each row showing its type name over a 4-column grid of that
 * category's apps. Every bind creates a fresh inner adapter, whose item clicks become one callback
 * carrying the row position and the tapped item position.
 */
package com.galrenex.system.portal.ui.allApps

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galrenex.portal.prd.R
import com.galrenex.system.portal.ui.main.workBench.FuctionListAdapter

class AllAppAdapter : BaseQuickAdapter<AppListBean, AllAppAdapter.AllAppViewHolder>(R.layout.item_all_app) {
    private var childItemClickListener: OnChildItemClickListener? = null
    override fun convert(helper: AllAppViewHolder, item: AppListBean) {
        helper.typeNameView.text = item.typeName
        helper.listView.layoutManager = GridLayoutManager(mContext, 4)
        // A new inner adapter for each bind means a recycled row never keeps the previous
        // category's list.
        val adapter = FuctionListAdapter()
        adapter.onItemClickListener =
            OnItemClickListener { _, _, position ->
                if (childItemClickListener != null) {
                    // The row position is read when the click happens, not at bind time, so it
                    // follows rows that moved after binding.
                    childItemClickListener!!.onChildClick(
                        helper.getAdapterPosition(),
                        position
                    )
                }
            }
        adapter.setNewData(item.mutableList)
        helper.listView.adapter = adapter
    }

    interface OnChildItemClickListener {
        fun onChildClick(parentPosition: Int, childPosition: Int)
    }

    fun setOnChildItemClickListener(onChildItemClickListener: OnChildItemClickListener) {
        this.childItemClickListener = onChildItemClickListener
    }

    inner class AllAppViewHolder(view: View) : BaseViewHolder(view) {
        val typeNameView: TextView = view.findViewById(R.id.item_all_app_type_name)
        val listView: RecyclerView = view.findViewById(R.id.item_all_app_list)
    }
}
