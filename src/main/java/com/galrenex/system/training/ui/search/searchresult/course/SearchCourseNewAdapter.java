/*
 * Binds course search results to list rows: each row shows a cover image, the course name with the
 * search keyword highlighted, an introduction, a study count and a score. The holder looks up the
 * row views once and registers the row's parent view for child-click callbacks, and convert fills
 * them for each record using the stored activity and keyword.
 */
package com.galrenex.system.training.ui.search.searchresult.course;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.common.UiHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.SelectPagerCenterListBean.DataBean.RecordsBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.galrenex.portal.prd.R;

public class SearchCourseNewAdapter extends BaseQuickAdapter<RecordsBean, SearchCourseNewAdapter.ItemViewHolder> {

    private String keyword;
    private Activity activity;

    SearchCourseNewAdapter(Activity activity, String keyword) {
        super(R.layout.item_search_course_new);
        this.activity = activity;
        this.keyword = keyword;
    }

    static class ItemViewHolder extends BaseViewHolder {
        private TextView titleView;
        private TextView descView;
        private TextView studyView;
        private TextView scoreView;
        private ImageView coverView;
        public ItemViewHolder(View root) {
            super(root);
            titleView = (TextView) root.findViewById(R.id.item_search_course_new_title);
            descView = (TextView) root.findViewById(R.id.item_search_course_new_desc);
            scoreView = (TextView) root.findViewById(R.id.item_search_course_new_score);
            studyView = (TextView) root.findViewById(R.id.item_search_course_new_study);
            coverView = (ImageView) root.findViewById(R.id.item_search_course_new_cover);
            // Registering the parent here means taps on the row arrive through the adapter's
            // item-child click listener, not its item click listener.
            addOnClickListener(R.id.item_search_course_new_parent);
        }
    }

    @Override
    protected void convert(ItemViewHolder holder, RecordsBean bean) {
        // With no activity the cover is not loaded, and a recycled row keeps its previous image.
        if (activity != null) new GlideImageLoader().displayImage(activity, bean.getCoverUrl(), holder.coverView, R.mipmap.course_detail_cover);
        String title = bean.getName();
        UiHelper.highlightKeyword(keyword, title, holder.titleView);
        holder.descView.setText(bean.getIntroduction());
        Integer study = bean.getStudyCount();
        // A missing study count shows as 0 rather than leaving the recycled row's old value.
        if (study != null) {
            holder.studyView.setText(String.valueOf(study));
        } else {
            holder.studyView.setText("0");
        }
        // Any exception while building the score, including a null activity for getString, is
        // logged and the score view keeps whatever text it had.
        try {
            Float scorce = bean.getScorce();
            if (scorce != null){
                String score = DateUtils.formatFloat(scorce) + activity.getString(R.string.score);
                holder.scoreView.setText(score);
            }else{
                String score = "0.0" + activity.getString(R.string.score);
                holder.scoreView.setText(score);
            }
        }catch (Exception e){
            Logger.log(e.getMessage());
        }
    }

    /**
     * Rows already bound keep the old highlight until they are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
