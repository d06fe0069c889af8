/*
 * Renders each tenant as a row showing its name and a checkbox. The checkbox is ticked only when
 * the row's id equals the selected tenant id. Taps on a row's parent view are reported as child
 * clicks to the listener the adapter is given.
 */
package com.galrenex.system.portal.ui.switchcompany

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.TenantListBean
import com.galrenex.portal.prd.R

class SwitchCompanyAdapter
    : BaseQuickAdapter<TenantListBean.DataBean, SwitchCompanyAdapter.SwitchCompanyViewholder>(R.layout.item_switch_company) {
  private var selectedTenantId = 0

  // Only stores the id; rows change at their next bind, such as after setNewData or
  // notifyDataSetChanged.
  fun setSelectedTenantId(tenantId: Int) {
    selectedTenantId = tenantId
  }

  inner class SwitchCompanyViewholder(view: View) : BaseViewHolder(view) {
    val nameView: TextView
    val checkBox: CheckBox

    init {
      nameView = view.findViewById(R.id.item_switch_company_name)
      checkBox = view.findViewById(R.id.item_switch_company_check)
      addOnClickListener(R.id.item_switch_company_parent)
    }
  }

  override fun convert(
      helper: SwitchCompanyViewholder,
      item: TenantListBean.DataBean
  ) {
    helper.nameView.text = item.name
    helper.checkBox.isChecked = selectedTenantId == item.id
  }
}
