/*
 * Binds one activity search record into a list row: a cover image, the name, the description, a
 * joined-count line and a score line. ItemViewHolder looks up the row's views once and registers
 * the row parent for item-child clicks. convert then fills those views for each record the
 * BaseQuickAdapter hands it. The image loads only while the activity field is set, and a missing
 * count or score is shown as zero instead of being left blank.
 */
package com.galrenex.system.training.ui.search.searchresult.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.ActivityPageListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.galrenex.portal.prd.R;

/**
 * Describe：活动adapter
 */
public class SearchActivityAdapter extends BaseQuickAdapter<ActivityPageListBean.DataBean.RecordsBean, SearchActivityAdapter.ItemViewHolder> {
    /**
     * Host used as the Glide context and for the score suffix string; convert skips the cover
     * image while it is null.
     */
    private Activity activity;

    protected SearchActivityAdapter() {
        super(0);
    }

    @Override
    protected void convert(ItemViewHolder holder, ActivityPageListBean.DataBean.RecordsBean item) {
        if (activity != null) {
            new GlideImageLoader().displayImage(activity, item.getCoverUrl(), holder.courseImage, R.mipmap.course_detail_cover);
        }
        holder.titleView.setText(item.getName());
        holder.detailView.setText(item.getDescription());

        // A null count still renders: null gives "0" followed by the joined-people suffix, while
        // 15 gives "15" with the same suffix.
        Integer applyCount = item.getApplyCount();
        if(applyCount != null){
            holder.studyCountView.setText(applyCount+holder.itemView.getContext().getString(R.string.people_have_jionin));
        }else{
            holder.studyCountView.setText("0"+holder.itemView.getContext().getString(R.string.people_have_jionin));
        }
        // Any exception while building the score line is logged and swallowed, so convert returns
        // normally with the score text left as it was.
        try {
            Float evaluateCount = item.getEvaluateCount();
            if(evaluateCount != null){
                holder.scoreView.setText(DateUtils.formatFloat(evaluateCount)+activity.getString(R.string.score));
            }else{
                holder.scoreView.setText("0.0"+activity.getString(R.string.score));
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }


    /**
     * Holds the five row views found at construction, so convert does no lookups;
     * addOnClickListener makes taps on the row parent reach the adapter's item-child click
     * listener.
     */
    class ItemViewHolder extends BaseViewHolder {
        private ImageView courseImage;
        private TextView titleView;
        private TextView detailView;
        private TextView studyCountView;
        private TextView scoreView;

        public ItemViewHolder(View view) {
            super(view);
            courseImage = view.findViewById(R.id.item_search_course_img);
            titleView = view.findViewById(R.id.item_search_course_title);
            detailView = view.findViewById(R.id.item_search_course_detail);
            studyCountView = view.findViewById(R.id.item_search_course_study_count);
            scoreView = view.findViewById(R.id.item_search_course_score);
            //点击事件查看
            addOnClickListener(R.id.item_search_course_parent);
        }
    }

}
