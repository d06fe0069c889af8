/*
 * Shows the feedback pictures as a row of items built from SelectPicBean. Each view holder
 * registers clicks on its three child views, which BaseQuickAdapter passes to the item child click
 * listener that the activity sets. A placeholder bean shows only the plain image view. A real bean
 * shows a delete icon and loads a thumbnail into the round image with Glide.
 */
package com.galrenex.system.portal.ui.helpfeedback

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.Keep
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.galrenex.portal.prd.R
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView

class HelpImageFeedAdapter : BaseQuickAdapter<HelpImageFeedAdapter.SelectPicBean, HelpImageFeedAdapter.HelpFeedViewHolder>(
    R.layout.item_help_feedback_img
) {

    inner class HelpFeedViewHolder(view: View) : BaseViewHolder(view) {
        private val imgView: ImageView
        private val delectImg: ImageView
        private val roundImg: RoundImageView

        init {
            // The click listeners carry each child view's id, which the activity uses to tell a
            // delete from other taps.
            addOnClickListener(R.id.item_help_feedback_img)
            addOnClickListener(R.id.item_help_feedback_delect)
            addOnClickListener(R.id.item_help_feedback_round_img)
            imgView = view.findViewById(R.id.item_help_feedback_img)
            delectImg = view.findViewById(R.id.item_help_feedback_delect)
            roundImg = view.findViewById(R.id.item_help_feedback_round_img)
        }

        fun getDelectImg(): ImageView = delectImg

        fun getImgView(): ImageView = imgView

        fun getRoundImg(): RoundImageView = roundImg
    }

    override fun convert(helper: HelpFeedViewHolder, item: SelectPicBean) {
        // Placeholder rows hide the delete icon, so a delete click can only come from a real
        // picture.
        if (item.isEmpt) {
            helper.getDelectImg().visibility = View.GONE
            helper.getImgView().visibility = View.VISIBLE
            helper.getRoundImg().visibility = View.INVISIBLE
        } else {
            helper.getDelectImg().visibility = View.VISIBLE
            val media = item.localMedia
            // Cropped path first, then compressed path, otherwise the original path
            val imagePath = when {
                media.w() && !media.v() -> media.i()
                media.v() || (media.w() && media.v()) -> media.c()
                else -> media.p()
            }
            // imgView and roundImg swap visibility between the two kinds of row, and INVISIBLE
            // keeps the space each one takes.
            helper.getImgView().visibility = View.INVISIBLE
            helper.getRoundImg().visibility = View.VISIBLE
            with(Glide.with(mContext)) {
                // The path is wrapped as a Uri only when a_2.h returns true for it and both w()
                // and v() of the media are false; otherwise the string is loaded as it is.
                val request: Any = if (com.luck.picture.lib.config.a_2.h(imagePath) && !media.w() && !media.v()) {
                    Uri.parse(imagePath)
                } else {
                    imagePath
                }
                load(request)
                    .fitCenter()
                    .placeholder(R.color.gray_f5f6fa)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(helper.getRoundImg())
            }
        }
    }

    @Keep
    data class SelectPicBean(
        var isEmpt: Boolean = false,
        var isEdit: Boolean = true,
        var localMedia: LocalMedia
    )
}
