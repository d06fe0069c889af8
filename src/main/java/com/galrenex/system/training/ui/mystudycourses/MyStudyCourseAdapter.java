/*
 * Binds each course browse record into one row of the study list: cover image, title, and a
 * progress line that depends on whether the user studies the course. The adapter inflates
 * item_mystudy_course. ViewHolder looks up the four child views once and registers the row parent
 * as a child-click target, so the hosting screen gets taps through the adapter's item-child-click
 * listener. convert uses the activity given to the constructor for both strings and image loading,
 * so it binds nothing when that reference is null.
 */
package com.galrenex.system.training.ui.mystudycourses;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.CouseBrowseRecordsBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.galrenex.portal.prd.R;

/**
 * Holds the activity so convert can read localized strings and hand a context to the image loader.
 */
public class MyStudyCourseAdapter extends BaseQuickAdapter<CouseBrowseRecordsBean.DataBean.RecordsBean, MyStudyCourseAdapter.ViewHolder> {

    private Activity activity;

    MyStudyCourseAdapter(Activity activity) {
        super(R.layout.item_mystudy_course);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, CouseBrowseRecordsBean.DataBean.RecordsBean item) {

        // With no activity neither strings nor images can be loaded, so the recycled row keeps
        // whatever it showed before.
        if (activity == null) {
            return;
        }

        new GlideImageLoader().displayImage(activity,
                item.getCourseCoverUrl(),
                holder.coverImage,
                R.mipmap.course_detail_cover);

        holder.titleText.setText(item.getName());

        // Only the exact flag "Y" counts as studying; any other value, null included, takes the
        // not-enrolled branch and hides the bar.
        if (TextUtils.equals("Y", item.getIsStudy())) {

            String completeRate = item.getCompleteRate();

            // Only "100.0" and "100" show the completed label; "100.00" falls through to the
            // percentage text, and "42.5" becomes the learnin_progress string followed by ":
            // 42.5%".
            if (TextUtils.equals("100.0", completeRate) ||
                    TextUtils.equals("100", completeRate)) {

                holder.progressText.setText(activity.getString(R.string.completed));
            }
            else {
                StringBuilder sb = new StringBuilder();
                sb.append(activity.getString(R.string.learnin_progress))
                        .append(": ").append(completeRate != null ? completeRate : "0").append("%");

                holder.progressText.setText(sb.toString());
            }

            // The cast truncates, so "42.9" gives 42; a non-numeric rate is logged and leaves the
            // bar at 0.
            int progressValue = 0;
            try {
                progressValue = completeRate != null ? (int) Double.parseDouble(completeRate) : 0;
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }

            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(progressValue);
            holder.progressBar.setMax(100);
        } else {
            holder.progressText.setText(activity.getString(R.string.not_enrolled_in_study));
            holder.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the row's child views so convert never searches the layout again when a row is
     * recycled.
     */
    static class ViewHolder extends BaseViewHolder {

        private ImageView coverImage;
        private TextView titleText;
        private TextView progressText;
        private ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);

            coverImage = view.findViewById(R.id.item_mystudy_course_cover);
            titleText = view.findViewById(R.id.item_mystudy_course_title);
            progressText = view.findViewById(R.id.item_mystudy_course_learning_progres_tv);
            progressBar = view.findViewById(R.id.item_mystudy_course_learning_progress);

            // Registering the parent id routes a tap anywhere on the row to the activity's
            // item-child-click listener.
            addOnClickListener(R.id.item_mystudy_course_parent);
        }
    }
}
