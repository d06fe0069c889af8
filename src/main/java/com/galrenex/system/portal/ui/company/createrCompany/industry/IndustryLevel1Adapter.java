/*
 * Binds the first-level industry list, styling each row by its selected flag. A selected row gets
 * dark bold 16sp text, a visible blue line and a white background. Other rows get gray 13sp text,
 * no line, and a background picked by getBackgroudType. Level1ViewHolder finds the three views
 * once per row, and the Activity is used only to resolve colors.
 */
package com.galrenex.system.portal.ui.company.createrCompany.industry;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.data.IndustryData;

public class IndustryLevel1Adapter extends BaseQuickAdapter<IndustryData, IndustryLevel1Adapter.Level1ViewHolder> {

    private Activity activity;

    public IndustryLevel1Adapter(Activity activity) {
        super(R.layout.item_industry_level1);
        this.activity = activity;
    }

    @Override
    protected void convert(IndustryLevel1Adapter.Level1ViewHolder helper, IndustryData item) {
        helper.titleView.setText(item.getName());
        if (item.getSelected()) {
            // Each branch sets text color, typeface, size, line visibility and background, because
            // a recycled row keeps the previous row's styling and any property left out would
            // carry over.
            helper.titleView.setTextColor(ContextCompat.getColor(activity, R.color.dark));
            helper.titleView.setTypeface(Typeface.DEFAULT_BOLD);
            // TextView.setTextSize reads a plain number as sp.
            helper.titleView.setTextSize(16);
            helper.blueLine.setVisibility(View.VISIBLE);
            helper.container.setBackgroundResource(R.drawable.ractange_white_0dp);
        } else {
            helper.titleView.setTextColor(ContextCompat.getColor(activity, R.color.gray_59));
            helper.titleView.setTypeface(Typeface.DEFAULT);
            helper.titleView.setTextSize(13);
            helper.blueLine.setVisibility(View.GONE);
            // Types 0 to 3 each pick one of four gray drawables; any other value falls back to the
            // white drawable the selected state uses.
            switch (item.getBackgroudType()) {
                case 0:
                    helper.container.setBackgroundResource(R.drawable.ractange_grayf9_0dp);
                    break;
                case 1:
                    helper.container.setBackgroundResource(R.drawable.ractange_grayf9_righttop10dp);
                    break;
                case 2:
                    helper.container.setBackgroundResource(R.drawable.ractange_grayf9_rightbottom10dp);
                    break;
                case 3:
                    helper.container.setBackgroundResource(R.drawable.ractange_grayf9_right10dp);
                    break;
                default:
                    helper.container.setBackgroundResource(R.drawable.ractange_white_0dp);
                    break;
            }
        }
    }

    class Level1ViewHolder extends BaseViewHolder {

        private RelativeLayout container;
        private TextView titleView;
        private ImageView blueLine;

        public Level1ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.item_industry_level1);
            titleView = (TextView) itemView.findViewById(R.id.item_industry_title_tv);
            blueLine = itemView.findViewById(R.id.item_industry_blue_line);
        }
    }
}
