/*
 * Shows the images attached to a feedback entry in a list, one row per file bean. The layout also
 * holds add and delete controls. The holder finds all three views once, and convert hides the
 * controls, shows the image and loads the item's URL into it. All three child ids are registered
 * for the adapter's child-click callbacks.
 */
package com.galrenex.system.training.ui.feedback.detail;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.FeedBackDetailBean;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.galrenex.portal.prd.R;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

public class FeedBackDetailImgAdapter extends BaseQuickAdapter<FeedBackDetailBean.DataBean.FeedbackFilesBean, FeedBackDetailImgAdapter.ImageViewHolder> {
    public FeedBackDetailImgAdapter() {
        super(R.layout.item_feedback_pick_img);
    }

    @Override
    protected void convert(ImageViewHolder helper, FeedBackDetailBean.DataBean.FeedbackFilesBean item) {

        // The delete icon is removed from layout, while the add tile is made invisible and so
        // still takes up its space; the image is shown every time because rows are recycled.
        helper.deleteView.setVisibility(View.GONE);
        helper.pickAddView.setVisibility(View.INVISIBLE);
        helper.roundImageView.setVisibility(View.VISIBLE);
        // A new loader is created on each bind; it loads item.getUrl() into the image, with
        // R.mipmap.moren_pic passed as the fallback resource.
        GlideImageLoader imageLoader = new GlideImageLoader();
        imageLoader.displayImage(mContext, item.getUrl(), helper.roundImageView, R.mipmap.moren_pic);

    }

    static class ImageViewHolder extends BaseViewHolder {

        private final ImageView pickAddView;
        private final RoundImageView roundImageView;
        private final ImageView deleteView;

        public ImageViewHolder(View view) {
            super(view);
            pickAddView = (ImageView) view.findViewById(R.id.item_feedback_pick_add);
            roundImageView = (RoundImageView) view.findViewById(R.id.item_feedback_round_img);
            deleteView = (ImageView) view.findViewById(R.id.item_feedback_delect);

            // Clicks on these ids go to the adapter's child-click listener, but only the visible
            // image can receive a tap in this adapter.
            addOnClickListener(R.id.item_feedback_pick_add);
            addOnClickListener(R.id.item_feedback_round_img);
            addOnClickListener(R.id.item_feedback_delect);
        }
    }


}
