/*
 * Renders each department group as a header with its own nested list of employees, built by a new
 * AddressEmployeeAdapter on every bind. Clicks on an employee's row container are reported through
 * GroupChildClickListener as the group's adapter position and the employee's position inside that
 * group.
 */
package com.galrenex.system.portal.ui.main.addressbook.employee

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.OrgEmployeeListBean
import com.galrenex.portal.prd.R

class AddressEmployeeGroupAdapter : BaseQuickAdapter<OrgEmployeeListBean.DataBean,
        AddressEmployeeGroupAdapter.AddressEmployeeGroupViewHolder> {
    private lateinit var key:String
    protected constructor():super(0)
    override fun convert(helper: AddressEmployeeGroupViewHolder, item: OrgEmployeeListBean.DataBean) {
        helper.groupNameView.text = item.group
        // A null or empty list still gets an empty adapter and is hidden, so a recycled holder
        // does not keep showing the previous group's employees.
        if (item.list != null && item.list.size > 0) {
            helper.childList.visibility = View.VISIBLE
            val adapter = AddressEmployeeAdapter(key)
            adapter.setNewData(item.list)
            adapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener{
                override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
                    // The group position is read when the click happens, not when the row was
                    // bound, so it reflects where the group sits at click time.
                    listener?.onChildClick(helper.absoluteAdapterPosition, position)
                }
            }
            helper.childList.layoutManager = LinearLayoutManager(mContext)
            helper.childList.adapter = adapter
        } else {
            helper.childList.adapter = AddressEmployeeAdapter(key)
            helper.childList.visibility = View.GONE
        }
    }
    inner class AddressEmployeeGroupViewHolder(view:View):BaseViewHolder(view){
        lateinit var groupNameView:TextView
        lateinit var childList:RecyclerView
        init {
            groupNameView = view.findViewById(R.id.item_address_employee_group_name)
            childList = view.findViewById(R.id.item_address_employee_group_list)
        }
    }
    private var listener:GroupChildClickListener? = null
    /**
     * Receives the group's position first, then the employee's position within that group's list.
     */
    interface GroupChildClickListener{
        fun onChildClick(groupPos:Int, childPos:Int)
    }
}
