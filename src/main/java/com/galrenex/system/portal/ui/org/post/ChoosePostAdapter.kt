/*
 * Binds each post record to a row that shows its name and, when the record's select flag is set, a
 * selection icon. Taps on the row group are registered as child clicks, which the activity's
 * child-click listener turns into a result.
 */
package com.galrenex.system.portal.ui.org.post

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.PostListBean
import com.galrenex.portal.prd.R

/**
 * 选择岗位除了可以选择岗位，暂无其它操作，因此只需要设置点击事件
 */
class ChoosePostAdapter : BaseQuickAdapter<PostListBean.DataBean.RecordsBean, ChoosePostAdapter.ChoosePostViewHolder>(R.layout.item_chose_post) {
    inner class ChoosePostViewHolder(view: View) : BaseViewHolder(view) {
        init {
            // Registering this id sends taps to setOnItemChildClickListener rather than to an item
            // click listener.
            addOnClickListener(R.id.item_choose_post_group)
        }

        val nameView: TextView
        val selectIcon: ImageView

        init {
            nameView = view.findViewById(R.id.item_choose_post_name)
            selectIcon = view.findViewById(R.id.item_choose_post_select)
            var line = view.findViewById<TextView>(R.id.item_choose_post_line)
        }
    }

    override fun convert(helper: ChoosePostViewHolder, item: PostListBean.DataBean.RecordsBean) {
        helper.nameView.text = item.name

        // Both branches set visibility because rows are recycled; setting only VISIBLE would leave
        // the icon showing on reused rows.
        if (item.select) {
            helper.selectIcon.visibility = View.VISIBLE
        } else {
            helper.selectIcon.visibility = View.GONE
        }
    }

}
