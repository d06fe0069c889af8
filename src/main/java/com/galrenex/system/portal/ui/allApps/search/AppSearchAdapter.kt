/*
 * Binds app search results to list rows: each row shows the app logo (with a fallback icon), its
 * name, and an add button whose text and colours depend on the item's commonlyUsed flag. Clicks
 * are not handled here; the view holder registers the add button and the row container as
 * child-click targets, so the adapter's item-child click listener receives them.
 */
package com.galrenex.system.portal.ui.allApps.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.AppsSearchResult
import com.cysator.riverchief.framework.util.download.GlideImageLoader
import com.galrenex.portal.prd.R

class AppSearchAdapter : BaseQuickAdapter<AppsSearchResult.DataBean, AppSearchAdapter.AppSearchViewHolder>(R.layout.item_all_app_fragment) {

    override fun convert(helper: AppSearchViewHolder, item: AppsSearchResult.DataBean) {
        GlideImageLoader().displayImage(mContext, item.logo, helper.icon, R.mipmap.funtion_ciron)
        helper.name.text = item.name ?: ""
        // An item flagged commonlyUsed gets the white "added" style; any other item gets the blue
        // "add" style. Both branches set background, text and colour, so a recycled row never
        // keeps the previous item's look.
        if (item.commonlyUsed) {
            helper.addButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            helper.addButton.text = mContext.getString(R.string.added)
            helper.addButton.setTextColor(ContextCompat.getColor(mContext, R.color.gray_color_9b))
        } else {
            helper.addButton.setBackgroundResource(R.drawable.ractange_blue1e_14dp)
            helper.addButton.text = mContext.getString(R.string.add_app)
            helper.addButton.setTextColor(ContextCompat.getColor(mContext, R.color.blue_1e6))
        }
    }

    /**
     * Looks up the three row views once per holder, and registers the add button and the parent
     * container for item-child clicks.
     */
    @Suppress("DEPRECATION")
    inner class AppSearchViewHolder(view: View) : BaseViewHolder(view) {

        val icon: ImageView = view.findViewById(R.id.item_all_app_frag_icorn)
        val name: TextView = view.findViewById(R.id.item_all_app_frag_name)
        val addButton: TextView = view.findViewById(R.id.item_all_app_frag_add)

        init {
            addOnClickListener(R.id.item_all_app_frag_add)
            addOnClickListener(R.id.item_all_app_frag_parent)
        }

    }
}
