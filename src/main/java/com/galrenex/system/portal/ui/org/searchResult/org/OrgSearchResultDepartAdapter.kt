/*
 * Renders a department tree from search results, drawing each node's name with the search key
 * highlighted and nesting a fresh adapter of the same class for its children. Each node's open
 * flag decides whether its child list shows and which arrow image it gets, so the owner changes
 * open and calls notifyDataSetChanged to redraw. Clicks below the top level travel upward: every
 * level prepends its own row position to an index path, so the top listener receives the full path
 * from the root.
 */
package com.galrenex.system.portal.ui.org.searchResult.org

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.common.UiHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.AddressOrgListBean
import com.galrenex.portal.prd.R

/**
 * The key is fixed at construction and is passed on to every nested adapter.
 */
class OrgSearchResultDepartAdapter(private var key: String) : BaseQuickAdapter<AddressOrgListBean.DataBean, OrgSearchResultDepartAdapter.OrgSearchResultDepartViewHolder>(R.layout.item_org_search_result_department) {

    // 用于处理子项点击的回调
    private var sonItemClickListener: OnSonItemClickListener? = null

    override fun convert(holder: OrgSearchResultDepartViewHolder, item: AddressOrgListBean.DataBean) {
        UiHelper.highlightKeywordWithColor(key,  item.name ?: "", holder.departNameView, "#1E6EFA")
        // 处理嵌套的子列表
        val children = item.children
        if (children != null && children.size > 0) {
            // 有子项，显示展开箭头
            holder.arrowView.visibility = View.VISIBLE
            // 设置子列表的LayoutManager
            holder.subordinateList.layoutManager = LinearLayoutManager(mContext)
            // 创建嵌套的Adapter来显示子项
            val childAdapter = OrgSearchResultDepartAdapter(key)
            childAdapter.setNewData(children)
            // 设置子项点击回调，确保传递到顶级
            childAdapter.setOnItemChildClickListener { adapter, view, position ->
                // 这里递归处理，将子项的点击事件传递到顶级
                if (sonItemClickListener != null) {
                    val indexs = ArrayList<Int>()
                    // The row position is read when the click happens, not when the row was bound.
                    indexs.add(holder.absoluteAdapterPosition)
                    indexs.add(position)
                    sonItemClickListener?.let {
                        it.onSonItemClick(indexs, view.id == R.id.item_org_search_result_fragment_org_employees)
                    }
                }
            }
            
            // 设置回调，用于处理任意层级的点击
            childAdapter.setOnSonItemClickListener(object : OnSonItemClickListener {
                override fun onSonItemClick(mindexs: List<Int>, istoEmployees: Boolean) {
                    if (sonItemClickListener != null) {
                        val indexs = ArrayList<Int>()
                        indexs.add(holder.absoluteAdapterPosition)
                        indexs.addAll(mindexs)
                        sonItemClickListener?.let {
                            it.onSonItemClick(indexs, istoEmployees)
                        }
                    }
                }
            })
            
            holder.subordinateList.adapter = childAdapter
            holder.subordinateList.isVisible = item.open
            if(item.open){
                holder.arrowView.setImageResource(R.mipmap.address_arrow_down)
            }else{
                holder.arrowView.setImageResource(R.mipmap.address_arrow_right)
            }
        } else {
            // 没有子项，隐藏展开箭头，但保留一部分空间以保持文本对齐
            holder.arrowView.visibility = View.INVISIBLE
            // 设置LayoutManager和空的Adapter
            holder.subordinateList.layoutManager = LinearLayoutManager(mContext)
            holder.subordinateList.adapter = OrgSearchResultDepartAdapter(key)
            holder.subordinateList.isVisible = false
        }
    }

    inner class OrgSearchResultDepartViewHolder(view: View) : BaseViewHolder(view) {
        val subordinateList: RecyclerView = view.findViewById(R.id.item_org_search_result_fragment_subordinate_list)
        val arrowView: ImageView = view.findViewById(R.id.item_org_search_result_fragment_org_arrow)
        val departNameView: TextView = view.findViewById(R.id.item_org_search_result_fragment_org_depart_name)

        init {
            addOnClickListener(R.id.item_org_search_result_fragment_org_group)
            addOnClickListener(R.id.item_org_search_result_fragment_org_employees)
            val lineView: TextView = view.findViewById(R.id.item_org_search_result_fragment_line)
        }
    }

    // 用于传递子项点击事件的接口
    interface OnSonItemClickListener {
        /**
         * mindexs starts with a top-level row position and has at least two entries; istoEmployees
         * tells whether the employees button was pressed rather than the row.
         */
        fun onSonItemClick(mindexs: List<Int>, istoEmployees: Boolean)
    }

    // 设置子项点击监听器的方法
    fun setOnSonItemClickListener(sonItemClickListener: OnSonItemClickListener) {
        this.sonItemClickListener = sonItemClickListener
    }
}
