/*
 * Binds each course record in the search results to a row showing the cover image, name,
 * introduction, study count and score. The name goes to UiHelper.highlightKeyword together with
 * the current keyword. The activity sets that keyword through setKeyword before notifying.
 * ItemViewHolder registers the row's parent view for child clicks, which the activity handles to
 * open the course.
 */
package com.galrenex.system.training.ui.mystudycourses.search;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.common.UiHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.CouseBrowseRecordsBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.galrenex.portal.prd.R;

public class SearchMyStudyCourseAdapter extends BaseQuickAdapter<CouseBrowseRecordsBean.DataBean.RecordsBean, SearchMyStudyCourseAdapter.ItemViewHolder> {

    private Activity activity;
    /**
     * Null until setKeyword is first called. The activity then sets it on each load result and
     * resets it to an empty string when the search box is cleared.
     */
    private String keyword;

    SearchMyStudyCourseAdapter(Activity activity) {
        super(R.layout.item_search_mystudy_courses);
        this.activity = activity;
    }

    @Override
    protected void convert(ItemViewHolder holder, CouseBrowseRecordsBean.DataBean.RecordsBean item) {
        // The image loader is given the activity as its context, so the cover is requested only
        // when an activity was supplied.
        if (activity != null) {
            GlideImageLoader imageLoader = new GlideImageLoader();
            String coverUrl = item.getCourseCoverUrl();
            imageLoader.displayImage(activity, coverUrl, holder.coverView, R.mipmap.course_detail_cover);
        }
        String name = item.getName();
        UiHelper.highlightKeyword(keyword, name, holder.nameView);

        String desc = item.getCourseIntroduction();
        holder.descView.setText(desc);

        Integer studyCount = item.getStudyUserCount();
        // A missing study count shows as "0" rather than leaving the view empty.
        if (studyCount != null) {
            holder.studyCountView.setText(String.valueOf(studyCount));
        } else {
            holder.studyCountView.setText("0");
        }

        try {
            // A null score shows as "0.0" followed by the score label; otherwise
            // DateUtils.formatFloat formats it. Any exception while building the text is logged
            // and leaves the score view unchanged.
            Float scoreFloat = item.getScore();
            if (scoreFloat != null) {
                String scoreStr = DateUtils.formatFloat(scoreFloat) + activity.getString(R.string.score);
                holder.scoreView.setText(scoreStr);
            } else {
                String score = "0.0" + activity.getString(R.string.score);
                holder.scoreView.setText(score);
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    static class ItemViewHolder extends BaseViewHolder {
        private TextView nameView;
        private TextView descView;
        private TextView scoreView;
        private TextView studyCountView;
        private ImageView coverView;

        public ItemViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.item_search_mystudy_course_name);
            descView = view.findViewById(R.id.item_search_mystudy_course_desc);
            scoreView = view.findViewById(R.id.item_search_mystudy_course_score);
            studyCountView = view.findViewById(R.id.item_search_mystudy_course_study_count);
            coverView = view.findViewById(R.id.item_search_mystudy_course_study_cover);
            // Registering the parent view's id routes its taps to the child-click listener that
            // the activity sets in setupList.
            addOnClickListener(R.id.item_search_mystudy_course_parent);
        }
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
