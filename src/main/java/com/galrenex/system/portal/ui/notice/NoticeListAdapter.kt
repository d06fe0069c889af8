/*
 * Binds each notice record to a list row: title, summary, publish time, a pinned tag, an unread
 * mark and an optional cover image. The pinned tag shows only when topStatus is exactly "Y". The
 * unread mark shows only when read is exactly "N"; null or any other value hides each of them. The
 * view holder finds its views once and registers the row's parent as a child-click target, which
 * NoticeListActivity uses to open the detail page.
 */
package com.galrenex.system.portal.ui.notice

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.android.library.YLCircleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.NoticeListBean
import com.cysator.riverchief.framework.util.download.GlideImageLoader
import com.galrenex.portal.prd.R

/**
 * 通知设配器
 */
class NoticeListAdapter : BaseQuickAdapter<NoticeListBean.DataBean.RecordsBean, NoticeListAdapter.NoticeListViewHolder>(R.layout.item_notice_list) {

    override fun convert(helper: NoticeListViewHolder, item: NoticeListBean.DataBean.RecordsBean) {

        //标题
        helper.titleView.text = item.title

        //置顶
        if (TextUtils.equals(item.topStatus, "Y")) {
            // Both branches set visibility because a recycled row keeps the state of the record it
            // showed before. TextUtils.equals handles null, which hides the tag.
            helper.setTopView.visibility = View.VISIBLE
        } else {
            helper.setTopView.visibility = View.GONE
        }

        //未读
        helper.unreadView.visibility = View.VISIBLE

        //简介
        helper.introView.text = item.content

        //发布时间
        helper.timeView.text = item.publishTime

        //已读
        if (TextUtils.equals("N", item.read)) {
            //未读，显示未读标记
            helper.unreadView.visibility = View.VISIBLE
        } else {
            //已读，不显示未读标记
            helper.unreadView.visibility = View.GONE
        }

        //封面图
        val coverUrl = item.coverUrl ?: ""
        // A null coverUrl becomes an empty string, so a null or empty URL hides the cover view; a
        // non-empty one shows it and loads the image.
        if (TextUtils.isEmpty(coverUrl)) {
            helper.coverImageView.visibility = View.GONE
        } else {
            helper.coverImageView.visibility = View.VISIBLE
            GlideImageLoader().displayImage(mContext, coverUrl, helper.coverImageView, R.mipmap.inormation_moren)
        }
    }

    /**
     * Item
     */
    inner class NoticeListViewHolder(view: View) : BaseViewHolder(view) {

        val setTopView: TextView                //置顶
        val titleView: TextView                 //标题
        val introView: TextView                 //简介
        val timeView: TextView                  //时间
        val coverImageView: YLCircleImageView   //封面
        val unreadView: TextView                //已读未读

        /**
         * Each view is found once when the holder is created, so convert only sets values on the
         * stored references.
         */
        init {
            // Registers the row's parent as a child-click target, which is why the activity uses
            // setOnItemChildClickListener rather than an item click listener.
            addOnClickListener(R.id.item_nitice_list_parent)
            setTopView = view.findViewById(R.id.item_nitice_list_settop)
            titleView = view.findViewById(R.id.item_nitice_list_title)
            introView = view.findViewById(R.id.item_nitice_list_intruduce)
            timeView = view.findViewById(R.id.item_nitice_list_time)
            coverImageView = view.findViewById(R.id.item_nitice_list_img)
            unreadView = view.findViewById(R.id.item_nitice_list_unread)
        }
    }
}
