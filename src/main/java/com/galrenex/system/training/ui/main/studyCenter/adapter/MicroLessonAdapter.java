/*
 * Binds one course record to a row of the item_micro_lesson layout, showing its cover image, name,
 * study count and score. convert runs for each row the list shows, and MicroLessonViewHolder looks
 * its views up once so convert only sets their content. Taps on the row's parent view are reported
 * as child clicks, so the owner listens with an item-child-click listener.
 */
package com.galrenex.system.training.ui.main.studyCenter.adapter;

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

public class MicroLessonAdapter extends BaseQuickAdapter<SelectPagerCenterListBean.DataBean.RecordsBean, MicroLessonAdapter.MicroLessonViewHolder> {


    /**
     * Used to load the cover and to read the score suffix string; when it is null, no cover is
     * requested for the row.
     */
    private Activity activity;

    public MicroLessonAdapter(Activity activity) {
        super(R.layout.item_micro_lesson);

        this.activity = activity;

    }

    @Override
    protected void convert(MicroLessonViewHolder helper, SelectPagerCenterListBean.DataBean.RecordsBean item) {

        if (activity != null) {

            new GlideImageLoader().displayImage(activity, item.getCoverUrl(), helper.cover, R.mipmap.course_detail_cover);
        }
        helper.name.setText(item.getName());

        // A missing study count shows as "0", so a recycled row never keeps the number it showed
        // before.
        Integer studyCount1 = item.getStudyCount();
        if (studyCount1 != null) {
            helper.studyCount.setText(String.valueOf(studyCount1));
        } else {
            helper.studyCount.setText("0");
        }

        // Any exception in this block is only logged, and the score view then keeps whatever text
        // it had before. A null score shows as "0.0" followed by the score string.
        try {
            Float scorce = item.getScorce();
            if (scorce != null) {

                String orceStrng = DateUtils.formatFloat(scorce) + activity.getString(R.string.score);
                helper.score.setText(orceStrng);
            } else {
                String orceStrng = "0.0" + activity.getString(R.string.score);
                helper.score.setText(orceStrng);
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }


    }


    static class MicroLessonViewHolder extends BaseViewHolder {

        private ImageView cover;
        private TextView name;
        private TextView score;
        private TextView studyCount;


        public MicroLessonViewHolder(View itemView) {
            super(itemView);

            cover = itemView.findViewById(R.id.item_micro_lesson_cover);
            name = itemView.findViewById(R.id.item_micro_lesson_name);
            score = itemView.findViewById(R.id.item_micro_lesson_score);
            studyCount = itemView.findViewById(R.id.item_micro_lesson_count_study);

            addOnClickListener(R.id.item_micro_lesson_parent);
        }
    }

}
