/*
 * Binds activity records into rows of item_fragment_myactivity_new, showing the name, a formatted
 * time range, the locations, a status label and one action button. MyActivityFragment builds it
 * with its MainActivity and listens for child clicks. The cancel and evaluate actions share the
 * button's id, and updateActionButton decides which one a row shows. Every branch of convert sets
 * visibility and text explicitly, because holders are reused across records.
 */
package com.galrenex.system.training.ui.main.myStudy.myActivity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.ActivityPageListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.galrenex.portal.prd.R;

public class MyActivityNewAdapter extends BaseQuickAdapter<ActivityPageListBean.DataBean.RecordsBean, MyActivityNewAdapter.MyActivityNewViewHolder> {

    /**
     * Used for strings and colors in every bind, so it must be non-null; MyActivityFragment passes
     * the MainActivity it has already checked.
     */
    private Activity activity;

    /**
     * Package-private, so only classes in this package, such as MyActivityFragment, can build it.
     */
    MyActivityNewAdapter(Activity activity){
        super(R.layout.item_fragment_myactivity_new);
        this.activity = activity;
    }

    /**
     * Starts from the raw values joined by a dash, then tries to shorten them: the start keeps its
     * date, two spaces and hours:minutes, while the end keeps only hours:minutes, dropping its
     * date and seconds. An end whose time part is 18:30:00 shows as 18:30, so a range across days
     * shows only the end's time. If either conversion throws, the raw range is returned.
     */
    private String formatTimeRange(ActivityPageListBean.DataBean.RecordsBean bean){
        String startTime = bean.getStartTime();
        String endTime = bean.getEndTime();
        String range = startTime+"-" + endTime;
        try {
            String date = DateUtils.convertFormat(bean.getStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd  HH:mm");
            String time = DateUtils.convertFormat(bean.getEndTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
            range = date+"-"+ time;
        } catch (Exception e) {
            Logger.log(e.getMessage());

        }
        return range;
    }

    private void updateActionButton(MyActivityNewViewHolder holder, ActivityPageListBean.DataBean.RecordsBean data) {
        // Cancel wins over evaluate, so a record with both flags true shows the gray cancel
        // button; MyActivityFragment makes the same choice on click using isCancelApplyStatus
        // alone.
        boolean showCancel = data.isCancelApplyStatus();
        boolean showEvaluate =  data.isEvaluate();
        if (showCancel) {
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setText(R.string.cancel_application);
            holder.actionButton.setTextColor(ContextCompat.getColor(activity, R.color.gray_606));
            holder.actionButton.setBackgroundResource(R.drawable.ractange_gray_cancel_apply);
        } else if (showEvaluate) {
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setText(R.string.to_evaluate);
            holder.actionButton.setTextColor(ContextCompat.getColor(activity, R.color.blue_3e7));
            holder.actionButton.setBackgroundResource(R.drawable.ractange_blue_to_evaluate);
        } else {
            // With neither flag set the button is GONE, so no tap on it can reach the fragment.
            holder.actionButton.setVisibility(View.GONE);
        }
    }




    @Override
    protected void convert(MyActivityNewViewHolder subscribeViewHolder, ActivityPageListBean.DataBean.RecordsBean recordsBean) {
        subscribeViewHolder.title.setText(recordsBean.getName());
        subscribeViewHolder.time.setText(formatTimeRange(recordsBean));
        subscribeViewHolder.location.setText(recordsBean.getLocationNames());
        // A null or unknown status hides the label, since TextUtils.equals returns false for null
        // against these constants; PUBLISHED and END share the gray color, and ONGOING uses the
        // yellow one.
        String status = recordsBean.getStatus();
        if (TextUtils.equals("PUBLISHED", status)) {
            subscribeViewHolder.status.setVisibility(View.VISIBLE);
            subscribeViewHolder.status.setText(activity.getString(R.string.notstarted));
            subscribeViewHolder.status.setTextColor(ContextCompat.getColor(activity, R.color.gray_999999));
        } else if (TextUtils.equals("ONGOING", status)) {
            subscribeViewHolder.status.setVisibility(View.VISIBLE);
            subscribeViewHolder.status.setText(activity.getString(R.string.begun));
            subscribeViewHolder.status.setTextColor(ContextCompat.getColor(activity, R.color.yellow_begun));
        } else if (TextUtils.equals("END", status)) {
            subscribeViewHolder.status.setVisibility(View.VISIBLE);
            subscribeViewHolder.status.setText(activity.getString(R.string.finished));
            subscribeViewHolder.status.setTextColor(ContextCompat.getColor(activity, R.color.gray_999999));
        } else {
            subscribeViewHolder.status.setVisibility(View.GONE);
        }

        updateActionButton(subscribeViewHolder,recordsBean);

    }




    static class MyActivityNewViewHolder extends BaseViewHolder {

        private TextView title;
        private TextView status;
        private TextView time;
        private TextView location;
        private TextView actionButton;


        public MyActivityNewViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_myactivity_new_title);
            status = view.findViewById(R.id.item_myactivity_new_status);
            time = view.findViewById(R.id.item_myactivity_new_time);
            location = view.findViewById(R.id.item_myactivity_new_location);
            // The field is looked up by the cancel id, but the same view also serves as the
            // evaluate button.
            actionButton = view.findViewById(R.id.item_myactivity_new_cancel);

            // These two ids are the cases that MyActivityFragment.onItemChildClick switches on.
            addOnClickListener(R.id.item_myactivity_new_parent);
            addOnClickListener(R.id.item_myactivity_new_cancel);
        }
    }
}
