/*
 * Binds each feedback record to a row of item_feedback_list. With isMineList set, the avatar and
 * author name are hidden. Otherwise the creator's name and picture are shown, with a gender-based
 * default head as fallback. Every row shows title, description, time and a status label coloured
 * by whether the record is answered, and ItemViewHolder registers the row's parent view as a
 * child-click target that the fragment handles.
 */
package com.galrenex.system.training.ui.feedback;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.FeedBackListBean;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.ui.message.MessageTimeFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

class FeedBackListAdapter extends BaseQuickAdapter<FeedBackListBean.DataBean.RecordsBean, FeedBackListAdapter.ItemViewHolder> {

    /**
     * Fixed per adapter by the constructor; the fragment passes index == 0.
     */
    private boolean isMineList = true;

    public FeedBackListAdapter(boolean isMineList) {
        super(R.layout.item_feedback_list);
        this.isMineList = isMineList;
    }

    @Override
    protected void convert(ItemViewHolder helper, FeedBackListBean.DataBean.RecordsBean item) {
        if (isMineList) {
            helper.avatarView.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the name's space in the row while the avatar is
            // removed entirely.
            helper.nameView.setVisibility(View.INVISIBLE);
        } else {
            helper.avatarView.setVisibility(View.VISIBLE);
            helper.nameView.setVisibility(View.VISIBLE);
            helper.nameView.setText(item.getCreateByName());
            //默认头像
            int headId = TextUtils.equals("FEMALE", item.getFbByGender()) ? R.mipmap.teacher_head_female : R.mipmap.teacher_head_male;

            new GlideImageLoader()
                    .displayImage(mContext, item.getFbByPicture(), helper.avatarView, headId);
        }
        helper.titleView.setText(item.getTitle());
        helper.contentView.setText(item.getDesc());

        MessageTimeFormatter.getInstance().setTimeText(item.getCreateTime(), helper.timeView);
        //状态
        //Y  已回复，否则待回复
        if (TextUtils.equals("Y", item.getStatus())) {
            helper.statusView.setText(mContext.getString(R.string.replied));
            helper.statusView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_b6b7b8));
        } else {
            helper.statusView.setText(mContext.getString(R.string.pending_reply));
            helper.statusView.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_begun));
        }

    }


    static class ItemViewHolder extends BaseViewHolder {
        private final TextView titleView;
        private final TextView statusView;
        private final TextView contentView;
        private final TextView timeView;
        private final CircleImageView avatarView;
        private final TextView nameView;

        public ItemViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.item_feedback_title);
            statusView = (TextView) view.findViewById(R.id.item_feedback_status);
            contentView = (TextView) view.findViewById(R.id.item_feedback_content);
            timeView = (TextView) view.findViewById(R.id.item_feedback_time);
            //图片
            avatarView = (CircleImageView) view.findViewById(R.id.item_feedback_img);
            nameView = (TextView) view.findViewById(R.id.item_feedback_name);

            // Routes taps on item_feedback_parent to the adapter's item-child-click listener,
            // which the fragment sets to open the detail screen.
            addOnClickListener(R.id.item_feedback_parent);
        }
    }

}
