/*
 * Binds course search records to item_search_course rows, showing the cover image, title,
 * introduction, study count and score. A null count or score is written as zero text, so a missing
 * value still replaces whatever a recycled row showed before. Only taps on the row container are
 * registered, and they reach the host through the item-child click listener.
 */
package com.galrenex.system.training.ui.search.searchresult.course;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.SelectPagerCenterListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.galrenex.portal.prd.R;

public class SearchCourseAdapter extends BaseQuickAdapter<SelectPagerCenterListBean.DataBean.RecordsBean, SearchCourseAdapter.CourseViewHolder> {
    /**
     * Used for loading the cover and for the score suffix string; the cover is skipped when this
     * is null.
     */
    private Activity activity;

    public SearchCourseAdapter(Activity activity) {
        super(R.layout.item_search_course);
        this.activity = activity;
    }

    static class CourseViewHolder extends BaseViewHolder {

        private ImageView coverImage;

        private TextView titleText;

        private TextView detailText;

        private TextView studyCountText;

        private TextView scoreText;

        public CourseViewHolder(View view){
            super(view);
            this.coverImage = view.findViewById(R.id.item_search_course_img);
            this.titleText = view.findViewById(R.id.item_search_course_title);
            this.detailText = view.findViewById(R.id.item_search_course_detail);
            this.studyCountText = view.findViewById(R.id.item_search_course_study_count);
            this.scoreText = view.findViewById(R.id.item_search_course_score);
            // The parent container is the only child id registered, so a tap anywhere on the row
            // arrives as an item-child click for that id.
            addOnClickListener(R.id.item_search_course_parent);
        }
    }

    @Override
    protected void convert(CourseViewHolder helper, SelectPagerCenterListBean.DataBean.RecordsBean itemData) {
        // The course_detail_cover mipmap is passed to the loader as the fallback image for a
        // missing or failed cover URL.
        if (activity != null) {
            // 封面图片地址
            String coverImgUrl = itemData.getCoverUrl();
            //课程图标
            new GlideImageLoader().displayImage(activity,coverImgUrl ,helper.coverImage,R.mipmap.course_detail_cover);
        }
        //标题
        helper.titleText.setText(itemData.getName());
        //简介
        helper.detailText.setText(itemData.getIntroduction());
        //学习人数
        Integer studyCount = itemData.getStudyCount();
        // For a count of 12 the text is the haved string, then 12, then the count_study string; a
        // null count produces the same text with 0.
        if(studyCount !=null){
            String value = helper.itemView.getContext().getString(R.string.haved)+ studyCount+ helper.itemView.getContext().getString(R.string.count_study);
            helper.studyCountText.setText(value);
        }else{
            String value = helper.itemView.getContext().getString(R.string.haved)+ 0+ helper.itemView.getContext().getString(R.string.count_study);
            helper.studyCountText.setText(value);
        }
        // Any exception while formatting the score is only logged, which leaves the score text as
        // it was before this bind.
        try{
            //分数
            Float score = itemData.getScorce();
            if(score !=null){
                // The float is formatted through DateUtils.formatFloat before the score suffix is
                // appended; a null score is written as 0.0 instead.
                String s =DateUtils.formatFloat(score);
                String value = s + activity.getString(R.string.score);
                helper.scoreText.setText(value);
            }else{
                String value = "0.0" + activity.getString(R.string.score);
                helper.scoreText.setText(value);
            }
        }catch (Exception e){
            Logger.log(e.getMessage());
        }
    }
}
