/*
 * Binds each search result row: the avatar, the conversation name and a count line whose quoted
 * keyword is colored. The keyword is wrapped in double quotes once at construction and reused for
 * both text substitution and highlighting. The last row hides its divider.
 */
package com.galrenex.system.portal.ui.message.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.common.UiHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.PortalMessagerSearchMainListBean
import com.cysator.riverchief.framework.util.download.GlideImageLoader
import com.galrenex.portal.prd.R

class PortalMessageSearchMainAdapter(KeyWord: String = "") :
    BaseQuickAdapter<PortalMessagerSearchMainListBean.DataBean.AppMsgSearchResultsBean, PortalMessageSearchMainAdapter.PortalMessageSearchMainViewHolder>(
        R.layout.item_portal_message_search_main
    ) {
    /**
     * Built once; the activity passes the keyword when its lazy adapter is first created.
     */
    private val quotedKeyWord: String = "\"" + KeyWord + "\""
    override fun convert(
        helper: PortalMessageSearchMainViewHolder,
        item: PortalMessagerSearchMainListBean.DataBean.AppMsgSearchResultsBean
    ) {
        val imageLoader = GlideImageLoader()
        imageLoader.displayImage(
            mContext,
            item.avatar ?: "",
            helper.imageView,
            R.mipmap.gray_fafafa
        )
        helper.titleView.text = item.name ?: ""
        // Quotes are stripped from the resource first, and only then are count and keyword
        // replaced, so only the quotes added around the keyword remain; a keyword containing count
        // is inserted after that replacement and left intact.
        val countStr: String = mContext.getString(R.string.search_message_count)
            .replace("\"", "")
            .replace("count", item.total.toInt().toString())
            .replace("keyword", quotedKeyWord)

        UiHelper.highlightKeywordWithColor(quotedKeyWord, countStr, helper.countView, "#1E6EFA")
        // INVISIBLE hides the last row's divider but keeps its space.
        if (helper.absoluteAdapterPosition == itemCount - 1) {
            helper.lineView.visibility = View.INVISIBLE
        } else {
            helper.lineView.visibility = View.VISIBLE
        }
    }

    inner class PortalMessageSearchMainViewHolder(view: View) : BaseViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.item_portal_message_search_main_img)
        val titleView: TextView = view.findViewById(R.id.item_portal_message_search_main_title)
        val countView: TextView = view.findViewById(R.id.item_portal_message_search_main_count)
        val lineView: TextView = view.findViewById(R.id.item_portal_message_search_main_line)

        init {
            // Registers the whole row as a child click target, which the activity's item child
            // click listener handles.
            addOnClickListener(R.id.item_portal_message_search_main_parent)
        }
    }
}
