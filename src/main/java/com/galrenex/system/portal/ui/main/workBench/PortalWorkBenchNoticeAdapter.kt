/*
 * Binds notice records to rows that show a title, a top label and a read-state dot. The top label
 * is shown only when topStatus equals "Y". The dot is blue only when read equals "N" and gray
 * otherwise. Taps on the row's parent view go to the adapter's child-click listener.
 */
package com.galrenex.system.portal.ui.main.workBench

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.NoticeListBean
import com.galrenex.portal.prd.R

/**
 * 公告
 */
class PortalWorkBenchNoticeAdapter : BaseQuickAdapter<NoticeListBean.DataBean.RecordsBean, PortalWorkBenchNoticeAdapter.PortalWorkBenchNoticeViewHolder>(R.layout.item_workbench_notice) {

    override fun convert(helper: PortalWorkBenchNoticeViewHolder, item: NoticeListBean.DataBean.RecordsBean) {

        helper.title.text = item.title
        //是否有置顶标签
        if (TextUtils.equals(item.topStatus, "Y")) {
            //是否置顶 Y:置顶（显示），N:不置顶（不显示）
            helper.setTop.visibility = View.VISIBLE
        } else {
            helper.setTop.visibility = View.GONE
        }
        // Any read value other than "N", null included, gives the gray dot. For example, read =
        // "Y" or null shows gray.
        if (TextUtils.equals("N", item.read)) {
            helper.redPoint.setImageResource(R.drawable.point_blue_5dp)
        } else {
            helper.redPoint.setImageResource(R.drawable.point_gray_5dp)
        }
    }

    inner class PortalWorkBenchNoticeViewHolder(view: View) : BaseViewHolder(view) {

        val title: TextView = view.findViewById(R.id.item_workbench_notice_title)
        val redPoint: ImageView = view.findViewById(R.id.item_workbench_notice_redpoint)
        val setTop: TextView = view.findViewById(R.id.item_workbench_notice_settop)

        init {
            addOnClickListener(R.id.item_workbench_notice_parent)
        }
    }
}
