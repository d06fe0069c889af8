/*
 * Renders a list of text options. Selected items are coloured blue_08a and the rest gray_3, and
 * the divider is hidden under the last row.
 */
package com.galrenex.system.training.ui.mycalender;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.portal.prd.R;

public class TimeTypeAdapter extends BaseQuickAdapter<TimeTypeAdapter.TimeTypeItem, TimeTypeAdapter.TimeTypeViewHolder> {
    private Context context;

    protected TimeTypeAdapter() {
        super(0);
    }

    @Override
    protected void convert(TimeTypeViewHolder helper, TimeTypeItem item) {
        helper.textView.setText(item.getText());
        // The divider is hidden only on the final position. For example, with 3 items, position 2
        // hides it because 3 - 1 == 2.
        helper.lineView.setVisibility(getItemCount() - 1 == helper.getAdapterPosition() ? View.GONE : View.VISIBLE);
        helper.textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), item.isSelected() ? R.color.blue_08a : R.color.gray_3));
    }

    static class TimeTypeViewHolder extends BaseViewHolder {
        TextView textView;
        TextView lineView;

        public TimeTypeViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.item_time_type_tv);
            lineView = view.findViewById(R.id.item_time_type_line);
            // Taps on the text reach the adapter's item-child click listener.
            addOnClickListener(R.id.item_time_type_tv);
        }
    }


    /**
     * Row data read by convert: the label and whether it is drawn as selected.
     */
    public static class TimeTypeItem {
        private String text;
        private boolean selected;

        String getText() {
            return text;
        }

        boolean isSelected() {
            return selected;
        }

    }


}
