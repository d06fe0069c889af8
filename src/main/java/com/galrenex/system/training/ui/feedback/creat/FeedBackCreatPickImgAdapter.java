/*
 * Renders the feedback form's picture grid from PickImgItem entries. Each entry is either an add
 * cell or a picked media with an optional delete mark. convert decides which child views are
 * visible and loads the picture with Glide. PickImgViewHolder registers the add, image and delete
 * views for child clicks, and the activity handles those clicks through
 * setOnItemChildClickListener.
 */
package com.galrenex.system.training.ui.feedback.creat;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.galrenex.portal.prd.R;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

public class FeedBackCreatPickImgAdapter extends BaseQuickAdapter<FeedBackCreatPickImgAdapter.PickImgItem, FeedBackCreatPickImgAdapter.PickImgViewHolder> {

    public FeedBackCreatPickImgAdapter() {
        super(R.layout.item_feedback_pick_img);
    }

    @Override
    protected void convert(PickImgViewHolder helper, PickImgItem item) {
        if (item.addButton) {
            helper.deleteView.setVisibility(View.GONE);
            helper.addView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the image's layout space, so an add cell stays the
            // same size as a picture cell.
            helper.imageView.setVisibility(View.INVISIBLE);
        } else {
            if (item.deletable) {
                helper.deleteView.setVisibility(View.VISIBLE);
            } else {
                helper.deleteView.setVisibility(View.GONE);
            }
            helper.addView.setVisibility(View.INVISIBLE);
            helper.imageView.setVisibility(View.VISIBLE);
            LocalMedia localMedia = item.getMedia();
            if (localMedia != null) {
                // The path comes from the same three-way choice as in the activity's commit code,
                // so the picture shown and the file uploaded come from the same getter.
                String path;
                if (localMedia.w() && !localMedia.v()) {
                    path = localMedia.i();
                } else if (localMedia.v() || (localMedia.w() && localMedia.v())) {
                    path = localMedia.c();
                } else {
                    path = localMedia.p();
                }
                Object source;
                // The path is parsed as a Uri only when config.a_2.h accepts it and both media
                // flags are false. Otherwise Glide gets the plain string.
                if (com.luck.picture.lib.config.a_2.h(path) && !localMedia.w() && !localMedia.v()) {
                    source = Uri.parse(path);
                } else {
                    source = path;
                }
                // A grey color fills the cell while the picture loads, and DiskCacheStrategy.ALL
                // keeps both the original data and the decoded result on disk.
                com.bumptech.glide.Glide.with(mContext)
                        .load(source)
                        .fitCenter()
                        .placeholder(R.color.gray_ebedf5)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(helper.imageView);
            }
        }
    }

    /**
     * The defaults describe a deletable picture cell without media. The activity uses the
     * two-argument constructor to build add cells, with deletable set to false.
     */
    public static class PickImgItem {
        private boolean addButton = false;
        private boolean deletable = true;
        private LocalMedia media;

        public PickImgItem(boolean addButton, boolean deletable) {
            this.addButton = addButton;
            this.deletable = deletable;
        }

        public PickImgItem(boolean addButton, boolean deletable, LocalMedia media) {
            this.addButton = addButton;
            this.deletable = deletable;
            this.media = media;
        }

        public LocalMedia getMedia() {
            return media;
        }

        public boolean isAddButton() {
            return addButton;
        }
    }

    static class PickImgViewHolder extends BaseViewHolder {

        private final ImageView addView;
        private final RoundImageView imageView;
        private final ImageView deleteView;

        public PickImgViewHolder(View itemView) {
            super(itemView);
            addView = itemView.findViewById(R.id.item_feedback_pick_add);
            imageView = itemView.findViewById(R.id.item_feedback_round_img);
            deleteView = itemView.findViewById(R.id.item_feedback_delect);
            // All three ids are registered for child clicks. The activity handles the delete id on
            // its own and sends the other two to its add-or-preview branch, which checks
            // isAddButton.
            addOnClickListener(R.id.item_feedback_pick_add);
            addOnClickListener(R.id.item_feedback_round_img);
            addOnClickListener(R.id.item_feedback_delect);
        }
    }

}
