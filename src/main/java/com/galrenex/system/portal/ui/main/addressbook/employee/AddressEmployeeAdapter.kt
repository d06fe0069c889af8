/*
 * Binds one employee row for the address book: department text, the name with the search key
 * highlighted, and an avatar built from the employee's bgIndex, avatar and name. The nested view
 * holder looks up the row's views once and registers the row container for child clicks, which
 * AddressEmployeeGroupAdapter listens to.
 */
package com.galrenex.system.portal.ui.main.addressbook.employee

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.OrgEmployeeListBean
import com.galrenex.portal.prd.R
import app.ui.common.UiHelper
import de.hdodenhof.circleimageview.CircleImageView

class AddressEmployeeAdapter(private var key: String) : BaseQuickAdapter<OrgEmployeeListBean.DataBean.ListBean, AddressEmployeeAdapter.AddressEmployeeViewHolder>(R.layout.item_address_employee_list){

    override fun convert(helper: AddressEmployeeViewHolder, item: OrgEmployeeListBean.DataBean.ListBean) {
        // A null deptName shows "-" and a null name is passed as an empty string, so a missing
        // field never leaves the text unset.
        helper.departView.text = item.deptName ?: "-"
        UiHelper.highlightKeywordWithColor(key, item.name ?: "", helper.nameView, "#1E6EFA")
        UiHelper.setAvatar(mContext, item.bgIndex, item.avatar, item.name, helper.headTextView, helper.headImage)
    }
    inner class AddressEmployeeViewHolder(view: View):BaseViewHolder(view){
        lateinit var headTextView:TextView
        lateinit var headImage: CircleImageView
        lateinit var nameView:TextView
        lateinit var departView:TextView
        init {
            // Clicks on the row container arrive through onItemChildClickListener, not through the
            // plain item click listener.
            addOnClickListener(R.id.item_address_employee_parent)
            headTextView = itemView.findViewById(R.id.item_address_employee_head_tv)
            headImage = itemView.findViewById(R.id.item_address_employee_head)
            nameView = itemView.findViewById(R.id.item_address_employee_name)
            departView = itemView.findViewById(R.id.item_address_employee_depart_job)
        }
    }
}
