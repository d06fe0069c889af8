/*
 * Binds the calendar's activity items into item_my_calender rows. Only the first row shows the
 * title line and title text. Rows flagged empty show the empty layout instead of the content.
 * Other rows get a name, locations, a status label and colour mapped from the status string, and a
 * start time cut down to HH:mm. Every row, empty or not, gets a training-type badge chosen by item
 * type. The view holder caches the row's views and registers the row root for child clicks.
 */
package com.galrenex.system.training.ui.mycalender;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.MyCalendaerActivityListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.galrenex.portal.prd.R;

public class MyCalenderAdapter extends BaseQuickAdapter<MyCalendaerActivityListBean.DataBean, MyCalenderAdapter.MyCalenderViewHolder> {
    /**
     * Used to resolve the status strings and colours.
     */
    private Activity activity;

    MyCalenderAdapter(Activity activity) {
        super(R.layout.item_my_calender);
        this.activity = activity;

    }

    @Override
    protected void convert(MyCalenderViewHolder helper, MyCalendaerActivityListBean.DataBean item) {
        // Rows are recycled, so both branches set visibility explicitly; otherwise a reused first
        // row would keep its header.
        if (helper.getAdapterPosition() == 0) {
            helper.titleLine.setVisibility(View.VISIBLE);
            helper.titleText.setVisibility(View.VISIBLE);
        } else {
            helper.titleLine.setVisibility(View.GONE);
            helper.titleText.setVisibility(View.GONE);
        }


        // Placeholder items show only the empty layout; the training-type badge further down is
        // still applied to them.
        if (item.isEmpt()) {
            helper.contentLayout.setVisibility(View.GONE);
            helper.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            helper.contentLayout.setVisibility(View.VISIBLE);
            helper.emptyLayout.setVisibility(View.GONE);
            helper.nameText.setText(item.getName());
            helper.locationText.setText(item.getLocationNames());

            // PUBLISHED maps to "not started" in gray, ONGOING to "begun" in yellow, END to
            // "finished" in gray; any other value, including null, hides the label.
            String status = item.getStatus();
            if (TextUtils.equals("PUBLISHED", status)) {
                helper.statusText.setVisibility(View.VISIBLE);
                helper.statusText.setText(activity.getString(R.string.notstarted));
                helper.statusText.setTextColor(ContextCompat.getColor(activity, R.color.gray_999999));
            } else if (TextUtils.equals("ONGOING", status)) {
                helper.statusText.setVisibility(View.VISIBLE);
                helper.statusText.setText(activity.getString(R.string.begun));
                helper.statusText.setTextColor(ContextCompat.getColor(activity, R.color.yellow_begun));
            } else if (TextUtils.equals("END", status)) {
                helper.statusText.setVisibility(View.VISIBLE);
                helper.statusText.setText(activity.getString(R.string.finished));
                helper.statusText.setTextColor(ContextCompat.getColor(activity, R.color.gray_999999));
            } else {
                helper.statusText.setVisibility(View.GONE);
            }

            // A start time that does not match yyyy-MM-dd HH:mm:ss throws here; the error is
            // logged and timeText is not set for this row.
            try {
                String hourMinite = DateUtils.convertFormat(item.getStartTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                helper.timeText.setText(hourMinite);
            } catch (Exception e) {
                Logger.logError();
            }

        }

        //training_type 培训类型 share共享线；其它为企业培训线
        if (TextUtils.equals("share", item.getType())) {
            helper.trainingTypeText.setText(mContext.getString(R.string.department_sharing_line));
            helper.trainingTypeText.setTextColor(ContextCompat.getColor(activity, R.color.green_67c23a));
            helper.trainingTypeText.setBackgroundResource(R.drawable.ractange_greene8_bl10dp_tr10dp);
        } else {
            helper.trainingTypeText.setText(mContext.getString(R.string.corporate_training_line));
            helper.trainingTypeText.setTextColor(ContextCompat.getColor(activity, R.color.blue_3e7));
            helper.trainingTypeText.setBackgroundResource(R.drawable.ractange_bluee2_bl10dp_tr10dp);
        }

    }

    static class MyCalenderViewHolder extends BaseViewHolder {
        private final TextView titleLine;
        private final TextView titleText;
        private final LinearLayout contentLayout;
        private final TextView timeText;
        private final TextView statusText;
        private final TextView nameText;
        private final TextView locationText;
        private final LinearLayout emptyLayout;
        private final TextView trainingTypeText;

        public MyCalenderViewHolder(View view) {
            super(view);
            titleLine = view.findViewById(R.id.item_mycalender_title_line);
            titleText = view.findViewById(R.id.item_mycalender_title_tv);
            contentLayout = view.findViewById(R.id.item_mycalender_content_parent);
            timeText = view.findViewById(R.id.item_mycalender_time);
            statusText = view.findViewById(R.id.item_mycalender_status);
            nameText = view.findViewById(R.id.item_mycalender_name);
            locationText = view.findViewById(R.id.item_mycalender_location);
            emptyLayout = view.findViewById(R.id.item_mycalender_empt_parent);
            trainingTypeText = view.findViewById(R.id.item_mycalender_traning_type);

            // Clicks on the row root reach the adapter's item-child click listener rather than the
            // plain item click.
            addOnClickListener(R.id.item_mycalender_parent);

        }
    }
}
