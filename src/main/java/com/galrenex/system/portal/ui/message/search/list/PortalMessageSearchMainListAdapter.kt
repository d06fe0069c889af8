/*
 * Binds each search result record to a row with avatar, sender name, formatted send time and a
 * title with the search keyword highlighted, and hides the separator on the last row. The view
 * holder looks up the row views once and registers the row's parent view for child clicks, which
 * the activity handles through setOnItemChildClickListener.
 */
package com.galrenex.system.portal.ui.message.search.list

import android.view.View
import android.widget.TextView
import app.ui.common.UiHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.PortalMainMessageListDetailBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.download.GlideImageLoader
import com.galrenex.portal.prd.R
import com.galrenex.system.training.ui.message.MessageTimeFormatter
import de.hdodenhof.circleimageview.CircleImageView

/**
 * keyWord is fixed at construction and used only for highlighting titles.
 */
class PortalMessageSearchMainListAdapter(private var keyWord:String = ""): BaseQuickAdapter<PortalMainMessageListDetailBean.DataBean.RecordsBean,PortalMessageSearchMainListAdapter.PortalMessageSearchMainListViewHolder>(R.layout.item_portal_message_search_list) {

    override fun convert(helper: PortalMessageSearchMainListViewHolder, item: PortalMainMessageListDetailBean.DataBean.RecordsBean) {
        GlideImageLoader().displayImage(mContext, item.avatar.orEmpty(),helper.avatarView,R.mipmap.gray_fafafa)
        helper.titleView.text = item.fatherName.orEmpty()
        // A failure while formatting sendTime is logged, and binding of the rest of the row
        // carries on.
        try {
            MessageTimeFormatter.getInstance().setTimeText(item.sendTime.orEmpty(),helper.timeView)
        }catch (e:Exception){
            Logger.error(e.message)
        }
        val content = item.title.orEmpty()
        UiHelper.highlightKeywordWithColor(keyWord, content, helper.contentView, "#1E6EFA")
        // Both branches set visibility because holders are recycled; with 5 items, only position 4
        // hides its line, and INVISIBLE keeps its space.
        if (helper.absoluteAdapterPosition == itemCount-1) {
            helper.lineView.visibility = View.INVISIBLE
        } else {
            helper.lineView.visibility = View.VISIBLE

        }
    }

    inner class PortalMessageSearchMainListViewHolder(view: View): BaseViewHolder(view) {
        init {
            // Registers the parent view so its clicks reach the adapter's item child click
            // listener.
            addOnClickListener(R.id.item_portal_message_list_parent)
        }
        val avatarView: CircleImageView = view.findViewById(R.id.item_portal_message_list_img)
        val titleView: TextView = view.findViewById(R.id.item_portal_message_list_title)
        val timeView: TextView = view.findViewById(R.id.item_portal_message_list_time)
        val contentView: TextView = view.findViewById(R.id.item_portal_message_list_content)
        val lineView: TextView = view.findViewById(R.id.item_portal_message_list_line)
    }
}
