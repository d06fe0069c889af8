/*
 * Binds each child app entry to one list row: the icon is loaded from the entry's logo with a
 * fallback image, the name is shown, and an add button is styled by whether the entry is already
 * in common use. The view holder registers the row and the add button for child clicks, so the
 * hosting fragment's item-child listener decides what each tap does.
 */
package com.galrenex.system.portal.ui.allApps

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.AppsAllList
import com.cysator.riverchief.framework.util.download.GlideImageLoader
import com.galrenex.portal.prd.R

class AllAppFragAdapter : BaseQuickAdapter<AppsAllList.DataBean.ChildrenBean, AllAppFragAdapter.AllAppFragViewHolder>
    (R.layout.item_all_app_fragment) {

    /**
     * Rows are recycled, so both branches set background, text and text colour; leaving any one
     * out would let a row keep the other state's look.
     */
    override fun convert(helper: AllAppFragViewHolder, item: AppsAllList.DataBean.ChildrenBean) {
        GlideImageLoader().displayImage(mContext, item.logo, helper.icon, R.mipmap.funtion_ciron)
        // A null name shows as an empty label.
        helper.nameView.text = item.name ?: ""
        if (item.commonlyUsed) {
            helper.addView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            helper.addView.text = mContext.getString(R.string.added)
            helper.addView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_color_9b))
        } else {
            helper.addView.setBackgroundResource(R.drawable.ractange_blue1e_14dp)
            helper.addView.text = mContext.getString(R.string.add_app)
            helper.addView.setTextColor(ContextCompat.getColor(mContext, R.color.blue_1e6))
        }
    }

    inner class AllAppFragViewHolder(view: View) : BaseViewHolder(view) {
        val icon: ImageView
        val nameView: TextView
        val addView: TextView

        init {
            // Both ids are registered so the fragment's child-click listener gets the tapped
            // view's id and can tell a row tap from an add tap.
            addOnClickListener(R.id.item_all_app_frag_parent)
            addOnClickListener(R.id.item_all_app_frag_add)

            icon = view.findViewById(R.id.item_all_app_frag_icorn)
            nameView = view.findViewById(R.id.item_all_app_frag_name)
            addView = view.findViewById(R.id.item_all_app_frag_add)
        }

    }

}
