/*
 * Shows a tree of departments as nested lists, with each row rebuilding its own child list from
 * the item's children every time it binds. The search key is passed down to every nested adapter
 * so that matching text is highlighted at every depth. Clicks in any nested list bubble upward
 * through SonItemClickListener. Each level puts its own row position at the front of the list, so
 * the outermost listener receives a full position path from the top level down. Expanded state and
 * checkbox state are read from each item's open and selected flags; this code only reads them and
 * never changes them.
 */
package com.galrenex.system.portal.ui.org.department

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.common.UiHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.AddressOrgListBean
import com.galrenex.portal.prd.R

/**
 * Each bind creates a fresh child adapter for the row's nested RecyclerView, so the tree is as
 * deep as the children data goes.
 */
class ChooseDepartmentAdapter(key: String) : BaseQuickAdapter<AddressOrgListBean.DataBean, ChooseDepartmentAdapter.ChoseDepartmentViewHolder>(R.layout.item_chose_department) {

    /**
     * Keyword to highlight in department names; nested adapters copy it when they are created, so
     * a later setKey call reaches them only on the next bind.
     */
    private var key:String = ""
    private var sonItemClickListener: SonItemClickListener? = null

    init {
        this.key = key
    }

    /**
     * mindexs is the position path from the outermost list to the clicked row; b is true when the
     * checkbox was tapped rather than the row.
     */
    fun interface SonItemClickListener{
        fun onSonItemClick(mindexs:MutableList<Int>, b:Boolean)
    }

    inner class ChoseDepartmentViewHolder(view: View) : BaseViewHolder(view) {

        private val arrowView: CheckBox = view.findViewById<View>(R.id.item_chose_department_check) as CheckBox
        private val nameView: TextView = view.findViewById<View>(R.id.item_chose_department_name) as TextView
        private val arrowIcon: ImageView = view.findViewById<View>(R.id.item_chose_department_arrow) as ImageView
        private val line: TextView = view.findViewById<View>(R.id.item_chose_department_line) as TextView
        private val listView: RecyclerView = view.findViewById<View>(R.id.item_chose_department_list) as RecyclerView


        init {
            // Registering these ids routes taps on the row and on its checkbox to the adapter's
            // item child click listener, which the parent level relies on.
            addOnClickListener(R.id.item_chose_department_parent)
            addOnClickListener(R.id.item_chose_department_check)
        }

        fun getArrowView(): ImageView = arrowIcon

        fun getCheckBox(): CheckBox = arrowView

        fun getListView(): RecyclerView = listView

        fun getNameView(): TextView = nameView
    }

    override fun convert(helper: ChoseDepartmentViewHolder, item: AddressOrgListBean.DataBean) {
        UiHelper.highlightKeywordWithColor(key, item.name ?: "", helper.getNameView(), "#1E6EFA")
        val children = item.children
        helper.getCheckBox().isChecked = item.selected
        if (children != null && children.size > 0) {
            helper.getArrowView().visibility = View.VISIBLE
            helper.getListView().layoutManager = LinearLayoutManager(mContext)
            val adapter = ChooseDepartmentAdapter(key)
            // Report the clicked child as a path: this item's position followed by the child's position
            adapter.setOnItemChildClickListener { quickAdapter, view, position ->
                sonItemClickListener?.let {
                    mutableListOf<Int>().apply {
                        // The position is read when the click happens, not when the row is bound,
                        // so it stays correct after rows shift.
                        this.add(helper.absoluteAdapterPosition)
                        this.add(position)
                    }.also {
                        sonItemClickListener?.onSonItemClick(it, view.id == R.id.item_chose_department_check)
                    }

                }
            }
            // Deeper clicks arrive with a path that is already built; this level adds its own
            // position in front, so a click two levels down becomes [top, middle, leaf].
            adapter.setOnSonItemClickListener(object : SonItemClickListener{
                override fun onSonItemClick(mindexs: MutableList<Int>, b: Boolean) {
                    sonItemClickListener?.let {
                        mutableListOf<Int>().apply {
                            this.add(helper.absoluteAdapterPosition)
                            this.addAll(mindexs)
                        }.also { mindexs ->
                            sonItemClickListener?.onSonItemClick(mindexs, b)
                        }

                    }
                }
            })
            adapter.setNewData(children)
            helper.getListView().adapter = adapter
            // An open row shows its child list, and the arrow is turned 90 degrees to mark it as
            // expanded.
            if (item.open) {
                helper.getListView().visibility = View.VISIBLE
                helper.getArrowView().rotation = 90f

            } else {
                helper.getListView().visibility = View.GONE
                helper.getArrowView().rotation = 0f
            }
        } else {
            helper.getArrowView().visibility = View.GONE
            helper.getListView().layoutManager = LinearLayoutManager(mContext)
            // A leaf row still gets an empty adapter, so a recycled holder does not keep showing
            // the children of the item it held before.
            val adapter = ChooseDepartmentAdapter(key)
            helper.getListView().adapter = adapter
            helper.getListView().visibility = View.GONE
        }

    }

    fun setKey(key: String){
        this.key = key
    }

    fun setOnSonItemClickListener(sonItemClickListener: SonItemClickListener){
        this.sonItemClickListener = sonItemClickListener
    }

}
