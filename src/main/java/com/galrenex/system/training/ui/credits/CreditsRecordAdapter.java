/*
 * Binds one credit record to each list row: the holder finds the row's four text views once, and
 * convert fills them with the record's type name, business name, creation time and a signed score
 * string.
 */
package com.galrenex.system.training.ui.credits;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.CreditsRecordBean;
import com.galrenex.portal.prd.R;

class CreditsRecordAdapter extends BaseQuickAdapter<CreditsRecordBean.DataBean.DetailPageBean.RecordsBean, CreditsRecordAdapter.CreditsRecordViewHolder> {
    CreditsRecordAdapter() {
        super(R.layout.item_credits_record_list);
    }

    @Override
    protected void convert(CreditsRecordViewHolder holder, CreditsRecordBean.DataBean.DetailPageBean.RecordsBean record) {
        holder.titleText.setText(record.getTypeName());
        holder.nameText.setText(record.getBusinessName());
        holder.timeText.setText(record.getCreateTime());
        // A null score shows "0"; zero or positive gets a leading "+" and loses a trailing ".0",
        // so 5.0 becomes "+5" and 2.5 becomes "+2.5"; negatives keep toString as is, so -3.0 stays
        // "-3.0".
        Double score = record.getScore();

        String formatScore = "0";
        if (score != null) {
            formatScore = score.toString();
            if (score >= 0) {
                formatScore = "+" + formatScore;
                if (formatScore.endsWith(".0")) {
                    formatScore = formatScore.replace(".0", "");
                }
            }
        }
        holder.scoreText.setText(formatScore);
    }

    static class CreditsRecordViewHolder extends BaseViewHolder {
        private final TextView titleText;
        private final TextView nameText;
        private final TextView timeText;
        private final TextView scoreText;

        /**
         * The views are looked up once per holder, so convert only sets text.
         */
        public CreditsRecordViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.item_credits_title);
            nameText = (TextView) itemView.findViewById(R.id.item_credits_custom_name);
            timeText = (TextView) itemView.findViewById(R.id.item_credits_time);
            scoreText = (TextView) itemView.findViewById(R.id.item_credits_number);
        }
    }
}
