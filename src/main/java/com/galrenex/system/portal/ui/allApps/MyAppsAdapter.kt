/*
 * Shows each common app as an icon only. A logo of exactly "..." marks the "more" entry, which
 * gets a local image instead of a network load. The icon is registered for child clicks, so the
 * host's item-child listener handles taps on it.
 */
package com.galrenex.system.portal.ui.allApps

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.AppsMyCommon
import com.cysator.riverchief.framework.util.download.GlideImageLoader
import com.galrenex.portal.prd.R

class MyAppsAdapter(
) : BaseQuickAdapter<AppsMyCommon.DataBean, MyAppsAdapter.MyAppsViewHolder>(R.layout.item_my_apps) {
    override fun convert(helper: MyAppsViewHolder, item: AppsMyCommon.DataBean) {
        // A null logo is compared as "", so it goes to the image loader with the fallback icon.
        if (TextUtils.equals("...", item.logo ?: "")) {
            helper.icon.setImageResource(R.mipmap.my_app_more)
        } else {
            GlideImageLoader().displayImage(mContext, item.logo, helper.icon, R.mipmap.funtion_ciron)
        }
    }

    inner class MyAppsViewHolder(view: View) : BaseViewHolder(view) {
        val icon: ImageView

        init {
            addOnClickListener(R.id.item_my_apps_icorn)

            icon = view.findViewById(R.id.item_my_apps_icorn)
        }

    }

}
