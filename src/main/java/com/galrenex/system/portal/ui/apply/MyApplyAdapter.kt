/*
 * Binds each application record to a list row showing the tenant name, a localized status label
 * and the tenant logo. The rows come from a view holder that looks up its three views once.
 */
package com.galrenex.system.portal.ui.apply

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.MyApplyCompanyListBean
import com.cysator.riverchief.framework.util.download.GlideImageLoader
import com.galrenex.portal.prd.R

class MyApplyAdapter : BaseQuickAdapter<MyApplyCompanyListBean.DataBean.RecordsBean, MyApplyAdapter.MyApplyViewHolder>(R.layout.item_my_apply){
    override fun convert(helper: MyApplyViewHolder, item: MyApplyCompanyListBean.DataBean.RecordsBean) {
        helper.company.text = item.tenantName
        // Any status other than the three known values, including null, leaves the label empty.
        helper.status.text = when (item.status) {
            "PENDING" -> mContext.getString(R.string.pending_review)
            "REJECTED" -> mContext.getString(R.string.rejected)
            "AGREED" -> mContext.getString(R.string.approved)
            else -> ""
        }

        // The moren_company_listbg mipmap is passed as the image loader's default image for this
        // row.
        GlideImageLoader().displayImage(mContext, item.tenantLogo, helper.icon, R.mipmap.moren_company_listbg)
    }
    inner class MyApplyViewHolder(view: View) : BaseViewHolder(view) {

        val icon: ImageView
        val company: TextView
        val status: TextView

        init {
            icon = view.findViewById(R.id.item_my_apply_icorn)
            company = view.findViewById(R.id.item_my_apply_company)
            status = view.findViewById(R.id.item_my_apply_status)
            // Registers the row's parent view as a child-click target, so clicks reach the
            // adapter's child-click listener rather than the item-click one.
            addOnClickListener(R.id.item_my_apply_parent)
        }
    }
}
