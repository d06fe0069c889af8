/*
 * Shows portal information records in one of two row layouts, chosen once per adapter by the
 * isListPager constructor flag. Every item view contains both layouts, and convert shows one and
 * hides the other. It fills in the title and publish time and shows a cover image only when a
 * cover URL exists. Taps on the row's parent view go to the adapter's child-click listener.
 */
package com.galrenex.system.portal.ui.main.workBench

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.android.library.YLCircleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.PortalInformationListBean
import com.cysator.riverchief.framework.util.download.GlideImageLoader
import com.galrenex.portal.prd.R

/**
 * 门户信息
 */
class PortalInformationAdapter(private val isListPager: Boolean = false) :
    BaseQuickAdapter<PortalInformationListBean.DataBean.RecordsBean, PortalInformationAdapter.PortalInformationViewHolder>(R.layout.item_portal_information) {

    override fun convert(
        helper: PortalInformationViewHolder,
        item: PortalInformationListBean.DataBean.RecordsBean
    ) {
        // Both layouts are set on every bind so that a recycled row always shows only the layout
        // this adapter uses.
        if (isListPager) {
            helper.listPagerLayout.visibility = View.VISIBLE
            helper.workbenchLayout.visibility = View.GONE

            // A null title or publish time is shown as "-" instead of blank text.
            helper.listPagerName.text = item.title ?: "-"
            helper.listPagerTime.text = item.publishTime ?: "-"
            // Mapping null to "" makes null and empty URLs act alike. For example, coverUrl = null
            // gives "", isNotEmpty() is false, and the image is hidden with no load attempted.
            if ((item.coverUrl ?: "").isNotEmpty()) {
                helper.listPagerImage.visibility = View.VISIBLE
                GlideImageLoader().displayImage(
                    mContext,
                    item.coverUrl,
                    helper.listPagerImage,
                    R.mipmap.inormation_moren
                )
            } else {
                // The image is hidden explicitly because a recycled row may have made it visible
                // for an earlier item with a cover.
                helper.listPagerImage.visibility = View.GONE
            }

        } else {
            helper.listPagerLayout.visibility = View.GONE
            helper.workbenchLayout.visibility = View.VISIBLE

            helper.name.text = item.title ?: "-"
            helper.time.text = item.publishTime ?: "-"

            if ((item.coverUrl ?: "").isNotEmpty()) {
                helper.image.visibility = View.VISIBLE
                GlideImageLoader().displayImage(
                    mContext,
                    item.coverUrl,
                    helper.image,
                    R.mipmap.inormation_moren
                )
            } else {
                helper.image.visibility = View.GONE
            }
        }

    }

    /**
     * Looks up the views of both layouts once per holder, so convert can switch between them
     * without further lookups.
     */
    inner class PortalInformationViewHolder(view: View) : BaseViewHolder(view) {
        val workbenchLayout: LinearLayout = view.findViewById(R.id.item_portal_information_workbench)
        val listPagerLayout: LinearLayout =
            view.findViewById(R.id.item_portal_information_listpager)

        val image: YLCircleImageView = view.findViewById(R.id.item_portal_information_img)
        val name: TextView = view.findViewById(R.id.item_portal_information_name)
        val time: TextView = view.findViewById(R.id.item_portal_information_time)

        val listPagerImage: YLCircleImageView =
            view.findViewById(R.id.item_portal_information_img_listpager)
        val listPagerName: TextView = view.findViewById(R.id.item_portal_information_name_listpager)
        val listPagerTime: TextView = view.findViewById(R.id.item_portal_information_time_listpager)

        init {
            addOnClickListener(R.id.item_portal_information_parent)
        }
    }
}
