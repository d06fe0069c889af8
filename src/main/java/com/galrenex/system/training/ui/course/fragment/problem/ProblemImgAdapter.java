/*
 * Shows a question's attached images as a row of thumbnails, reusing the image-picker item layout
 * in a read-only form. Clicks on the item's child views are registered in the holder and reach
 * whatever child-click listener the owning list sets.
 */
package com.galrenex.system.training.ui.course.fragment.problem;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.CoureseProblemListBean;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.galrenex.portal.prd.R;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

public class ProblemImgAdapter extends BaseQuickAdapter<CoureseProblemListBean.DataBean.RecordsBean.FilesBean, ProblemImgAdapter.ImgViewHolder> {

    public ProblemImgAdapter() {
        super(R.layout.item_feedback_pick_img);
    }

    /**
     * Delete is GONE, but add is only INVISIBLE, so it keeps its layout space. Each file's URL is
     * loaded with a default picture as placeholder.
     */
    @Override
    protected void convert(ImgViewHolder helper, CoureseProblemListBean.DataBean.RecordsBean.FilesBean item) {
        helper.deleteButton.setVisibility(View.GONE);
        helper.addButton.setVisibility(View.INVISIBLE);
        helper.roundImage.setVisibility(View.VISIBLE);
        new GlideImageLoader().displayImage(mContext, item.getUrl(), helper.roundImage, R.mipmap.moren_pic);
    }

    /**
     * The holder registers all three child ids for clicks, so a tap on any of them reaches the
     * adapter's OnItemChildClickListener with the image's position.
     */
    static class ImgViewHolder extends BaseViewHolder {
        private final ImageView addButton;
        private final RoundImageView roundImage;
        private final ImageView deleteButton;

        public ImgViewHolder(View view) {
            super(view);
            addButton = view.findViewById(R.id.item_feedback_pick_add);
            roundImage = view.findViewById(R.id.item_feedback_round_img);
            deleteButton = view.findViewById(R.id.item_feedback_delect);
            addOnClickListener(R.id.item_feedback_pick_add);
            addOnClickListener(R.id.item_feedback_round_img);
            addOnClickListener(R.id.item_feedback_delect);
        }
    }

}
