/*
 * Shows the sources linked to a feedback entry, one row per source bean, each with a type label, a
 * name and a delete icon. convert picks the label's text, background and colour from the source
 * type and hides the label for any other value. The delete icon appears only when isCreat() is
 * true. The holder registers the delete icon and the row container for the adapter's child-click
 * callbacks.
 */
package com.galrenex.system.training.ui.feedback.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.FeedBackDetailBean;
import com.galrenex.portal.prd.R;

public class FeedBackDetailSourceAdapter extends BaseQuickAdapter<FeedBackDetailBean.DataBean.FeedbackSourcesBean, FeedBackDetailSourceAdapter.FeedBackDetailSourceViewHolder> {

    public FeedBackDetailSourceAdapter() {
        super(R.layout.item_feedback_source);
    }

    @Override
    protected void convert(FeedBackDetailSourceViewHolder helper, FeedBackDetailBean.DataBean.FeedbackSourcesBean item) {

        // Set on every bind because holders are recycled, so a previous row's visibility must not
        // carry over.
        helper.deleteView.setVisibility(item.isCreat() ? View.VISIBLE : View.GONE);
        // A switch on a String throws NullPointerException if getSourceType() returns null.
        switch (item.getSourceType()) {
            // Each known type sets visibility, text, background and colour together; for example
            // "2" makes the label visible with R.string.offline_training and its own drawable and
            // colour.
            case "1":
                helper.typeView.setVisibility(View.VISIBLE);
                helper.typeView.setText(mContext.getString(R.string.course));
                helper.typeView.setBackgroundResource(R.drawable.ractange_blued8e5ff_2dp);
                helper.typeView.setTextColor(ContextCompat.getColor(mContext, R.color.blue_3e7));
                break;
            case "2":
                helper.typeView.setVisibility(View.VISIBLE);
                helper.typeView.setText(mContext.getString(R.string.offline_training));
                helper.typeView.setBackgroundResource(R.drawable.ractange_orangeffe8d4_2dp);
                helper.typeView.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_begun));
                break;
            case "3":
                helper.typeView.setVisibility(View.VISIBLE);
                helper.typeView.setText(mContext.getString(R.string.sharing));
                helper.typeView.setBackgroundResource(R.drawable.ractange_greene8f6e2_2dp);
                helper.typeView.setTextColor(ContextCompat.getColor(mContext, R.color.green_67c23a));
                break;
            // Any other type string hides the label, while the name is still shown.
            default:
                helper.typeView.setVisibility(View.GONE);
                break;
        }
        helper.nameView.setText(item.getSourceName());
    }

    public class FeedBackDetailSourceViewHolder extends BaseViewHolder {
        private final TextView typeView;
        private final TextView nameView;
        private final ImageView deleteView;

        public FeedBackDetailSourceViewHolder(View view) {
            super(view);
            LinearLayout parentView = (LinearLayout) view.findViewById(R.id.item_feedback_source_parent);
            typeView = (TextView) view.findViewById(R.id.item_feedback_source_type);
            nameView = (TextView) view.findViewById(R.id.item_feedback_source_name);
            deleteView = (ImageView) view.findViewById(R.id.item_feedback_source_delect);

            // Taps on the delete icon and on the whole row both reach the adapter's child-click
            // listener, which tells them apart by view id.
            addOnClickListener(R.id.item_feedback_source_delect);
            addOnClickListener(R.id.item_feedback_source_parent);
        }
    }

}
