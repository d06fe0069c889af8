/*
 * Renders app groups as cards, each with a title and a nested vertical list of the group's
 * children drawn by AllAppFragAdapter. Each bind creates a fresh child adapter. The child
 * adapter's item-child clicks are turned into one onChildClick call, carrying whether the add
 * button or the row was hit, the group's adapter position and the child's position. A host
 * registers its listener through setItemClickListener.
 */
package com.galrenex.system.portal.ui.allApps.manager

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.AppsAllList
import com.cysator.riverchief.framework.util.Logger
import com.galrenex.portal.prd.R
import com.galrenex.system.portal.ui.allApps.AllAppFragAdapter

class AppManagerAppGroupAdapter:BaseQuickAdapter<AppsAllList.DataBean,AppManagerAppGroupAdapter.AppManagerAppGrouViewHolder>(R.layout.item_appmanager_group) {

    private var itemClickListener :AppGroupItemClickListener? = null
    override fun convert(helper: AppManagerAppGrouViewHolder, item: AppsAllList.DataBean) {
        helper.titleView.text = item.name?:""
        try {
            val data = item.children
            if(data != null && data.size > 0){
                helper.listView.visibility = View.VISIBLE
                // The layout manager and child adapter are replaced on every bind, so a recycled
                // holder never keeps another group's children.
                helper.listView.layoutManager = LinearLayoutManager(mContext)
                val childAdapter = AllAppFragAdapter()
                childAdapter.setOnItemChildClickListener(object :BaseQuickAdapter.OnItemChildClickListener{
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        when(view.id){
                            R.id.item_all_app_frag_add ->{
                                // absoluteAdapterPosition is read at click time, not at bind time,
                                // so it stays correct after groups shift. It can be
                                // RecyclerView.NO_POSITION if the holder is being removed.
                                itemClickListener?.onChildClick(true,helper.absoluteAdapterPosition,position)
                            }
                            // A tap on the row body reports isAdd as false. Any other child view
                            // id is ignored.
                            R.id.item_all_app_frag_parent ->{
                                itemClickListener?.onChildClick(false,helper.absoluteAdapterPosition,position)
                            }
                        }
                    }

                })
                childAdapter.setNewData(data)
                helper.listView.adapter = childAdapter
            }else{
                // Hiding the list covers both a null children list and an empty one.
                helper.listView.visibility = View.GONE
            }
        }catch (e:Exception){
            Logger.log(e.message)
        }

    }

    fun setItemClickListener(appManagerAppGroupItemClickListener: AppGroupItemClickListener) {
        itemClickListener = appManagerAppGroupItemClickListener
    }

    inner class AppManagerAppGrouViewHolder(view :View):BaseViewHolder(view){
        val titleView: TextView = view.findViewById(R.id.item_appmanager_group_title)
        val listView: RecyclerView = view.findViewById(R.id.item_appmanager_group_list)
    }

    interface AppGroupItemClickListener{
        /**
         * isAdd is true for the add button and false for a tap on the row itself.
         */
        fun onChildClick(isAdd:Boolean,groupPostion:Int,chlild:Int)

    }

}
