/*
 * Fills each recycled row of the message list from one record. The view holder finds the row's
 * views once, and convert writes the row's fields on each bind, turning null fields into empty
 * text, a count of zero or not pinned. Taps on the row, its pin action and its delete action go to
 * the adapter's child-click listener.
 */
package com.galrenex.system.portal.ui.main.message

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.PortalMainMessagerListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.download.GlideImageLoader
import com.galrenex.portal.prd.R
import com.galrenex.system.training.ui.message.MessageTimeFormatter
import de.hdodenhof.circleimageview.CircleImageView

/**
 * One conversation per row: avatar, name, latest message, time, unread count and the pin and
 * delete actions.
 */
class PortalMessageDetailListAdapter : BaseQuickAdapter<PortalMainMessagerListBean.DataBean.RecordsBean, PortalMessageDetailListAdapter.PortalMessageDetailListViewHolder>(R.layout.item_portal_message) {

    override fun convert(helper: PortalMessageDetailListViewHolder, item: PortalMainMessagerListBean.DataBean.RecordsBean) {
        GlideImageLoader().displayImage(mContext, item.avatar ?: "", helper.imageView, R.mipmap.gray_fafafa)
        helper.titleView.text = item.name ?: ""
        helper.introduceView.text = item.latestMsg ?: ""
        try {
            // A time the formatter rejects is only logged, so the unread badge and pin state below
            // are still filled for that row.
            MessageTimeFormatter.getInstance().setTimeText(item.appMsg?.sendTime ?: "", helper.timeView)
        } catch (e: Exception) {
            Logger.error(e.message)
        }
        // A null count is treated as 0. For example, 3 shows the badge with "3", while 0 or less
        // hides the badge.
        val unread = item.unread ?: 0
        if (unread > 0) {
            helper.pointView.visibility = View.VISIBLE
            helper.pointView.text = unread.toString()
        } else {
            helper.pointView.visibility = View.GONE
        }
        // Only the exact text "Y" means pinned. Null, empty or "y" show the row as not pinned and
        // offer set_top.
        val isTop = TextUtils.equals("Y", item.top ?: "")
        helper.topView.visibility = if (isTop) View.VISIBLE else View.GONE
        helper.setTopView.text = mContext.getString(if (isTop) R.string.cancel_top else R.string.set_top)
    }

    inner class PortalMessageDetailListViewHolder(view: View) : BaseViewHolder(view) {
        val imageView: CircleImageView = view.findViewById(R.id.item_portal_message_img)
        val titleView: TextView = view.findViewById(R.id.item_portal_message_title)
        val introduceView: TextView = view.findViewById(R.id.item_portal_message_intruduct)
        val timeView: TextView = view.findViewById(R.id.item_portal_message_time)
        val pointView: TextView = view.findViewById(R.id.item_portal_message_point)
        val topView: TextView = view.findViewById(R.id.item_portal_message_top)
        val setTopView: TextView = view.findViewById(R.id.item_portal_message_set_top)

        /**
         * These ids are registered once per holder. Taps on them go to the listener set with
         * setOnItemChildClickListener, together with the row position.
         */
        init {
            addOnClickListener(R.id.item_portal_message_parent)
            addOnClickListener(R.id.item_portal_message_set_top)
            addOnClickListener(R.id.item_portal_message_delect)
        }
    }
}
