/*
 * Binds each module config to a row showing its name, a divider and a receive switch that is on
 * only when the config's receive value is "Y"; null counts as off. The view holder registers the
 * switch as a child click view, so taps reach the listener set by the owning screen, which picks
 * the new value; the adapter itself never changes the data.
 */
package com.galrenex.system.portal.ui.message.setting

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.PortalMainMessagerTypeListBean
import com.kyleduo.switchbutton.SwitchButton
import com.galrenex.portal.prd.R

class PortalMessageSettingAdapter : BaseQuickAdapter<PortalMainMessagerTypeListBean.DataBean.ChildConfigsBean, PortalMessageSettingAdapter.PortalMessageSettingViewHolder>(R.layout.item_portal_message_setting) {
    override fun convert(helper: PortalMessageSettingViewHolder, item: PortalMainMessagerTypeListBean.DataBean.ChildConfigsBean) {
        // Hides the divider under the last row; with three items, only position 2 hides it.
        helper.lineView.visibility = if (helper.adapterPosition == itemCount - 1) View.GONE else View.VISIBLE
        helper.nameView.text = item.name ?: ""

        val receive = item.receive ?: ""

        helper.switchView.isChecked = TextUtils.equals("Y", receive)
    }

    inner class PortalMessageSettingViewHolder(view: View) : BaseViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.item_portal_message_setting_type_name)
        val lineView: TextView = view.findViewById(R.id.item_portal_message_setting_line)
        val switchView: SwitchButton = view.findViewById(R.id.item_portal_message_setting_switch)

        init {
            addOnClickListener(R.id.item_portal_message_setting_switch)
        }
    }
}
