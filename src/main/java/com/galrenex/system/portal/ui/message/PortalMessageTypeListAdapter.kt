/*
 * Binds message records to rows of the ite_portal_message_type_list layout. The view holder looks
 * up each row's views once and registers the row's parent layout as a child click target, so taps
 * reach the adapter's child-click listener. convert fills every text field with "-" when it is
 * missing and loads the avatar through GlideImageLoader. It also colours the row background
 * according to whether the record is selected.
 */
package com.galrenex.system.portal.ui.message

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.PortalMainMessageListDetailBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.download.GlideImageLoader
import com.galrenex.portal.prd.R
import com.galrenex.system.training.ui.message.MessageTimeFormatter
import de.hdodenhof.circleimageview.CircleImageView

class PortalMessageTypeListAdapter : BaseQuickAdapter<PortalMainMessageListDetailBean.DataBean.RecordsBean, PortalMessageTypeListAdapter.PortalMessageTypeListViewHolder>(R.layout.ite_portal_message_type_list) {
    override fun convert(helper: PortalMessageTypeListViewHolder, item: PortalMainMessageListDetailBean.DataBean.RecordsBean) {
        // Formatting is wrapped so that a time it cannot handle is only logged, and the rest of
        // the row is still bound.
        try {
            MessageTimeFormatter.getInstance().setTimeText(item.sendTime ?: "-", helper.timeView)
        } catch (e: Exception) {
            Logger.error(e.message)
        }
        helper.titleView.text = item.fatherName ?: "-"
        helper.nameView.text = item.name ?: "-"
        helper.contentView.text = item.title ?: "-"
        helper.dataView.text = item.data ?: "-"
        val glideImageLoader = GlideImageLoader()
        // A null avatar is passed as an empty string, with R.mipmap.gray_fafafa given as the image
        // resource.
        glideImageLoader.displayImage(mContext, item.avatar ?: "", helper.imageView, R.mipmap.gray_fafafa)
        // The background is set on every bind, so a recycled row never keeps the colour of its
        // previous record.
        helper.parentLayout.setBackgroundColor(ContextCompat.getColor(mContext, if (item.showSelect) R.color.gray_EBEFFA else R.color.gray_f5f6fa))
    }

    inner class PortalMessageTypeListViewHolder(view: View) : BaseViewHolder(view) {
        var parentLayout: LinearLayout
        var timeView: TextView
        var imageView: CircleImageView
        var titleView: TextView
        var nameView: TextView
        var contentView: TextView
        var dataView: TextView

        init {
            // In BaseQuickAdapter, this sends taps on the parent layout to the adapter's
            // OnItemChildClickListener.
            addOnClickListener(R.id.item_portal_message_detail_parent)
            parentLayout = view.findViewById(R.id.item_portal_message_detail_parent)
            timeView = view.findViewById(R.id.item_portal_message_detail_time)
            imageView = view.findViewById(R.id.item_portal_message_detail_img)
            titleView = view.findViewById(R.id.item_portal_message_detail_title)
            nameView = view.findViewById(R.id.item_portal_message_detail_name)
            contentView = view.findViewById(R.id.item_portal_message_detail_content)
            dataView = view.findViewById(R.id.item_portal_message_detail_data)
        }
    }
}
