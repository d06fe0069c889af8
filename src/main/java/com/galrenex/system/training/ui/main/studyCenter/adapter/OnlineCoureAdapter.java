/*
 * Binds one course record to a row of the item_online_courese layout, showing its cover, its name
 * with the current search keyword highlighted, its introduction, study count and score. The
 * keyword is held on the adapter and read in each convert call. setKeyword does not redraw
 * anything, so rows already on screen change only when they are bound again. Each holder looks its
 * views up once, and taps on the row's parent view reach the owner as child clicks.
 */
package com.galrenex.system.training.ui.main.studyCenter.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.common.UiHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.SelectPagerCenterListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.galrenex.portal.prd.R;

public class OnlineCoureAdapter extends BaseQuickAdapter<SelectPagerCenterListBean.DataBean.RecordsBean, OnlineCoureAdapter.OnlineCourseViewHolder> {


    private Activity activity;

    /**
     * Null until setKeyword is called; it is shared by every row bound after that call.
     */
    private String keyword;

    public OnlineCoureAdapter(Activity activity) {
        super(R.layout.item_online_courese);

        this.activity = activity;

    }

    @Override
    protected void convert(OnlineCourseViewHolder helper, SelectPagerCenterListBean.DataBean.RecordsBean item) {

        if (activity != null) {

            new GlideImageLoader().displayImage(activity, item.getCoverUrl(), helper.cover, R.mipmap.course_detail_cover);
        }


        // The name goes through UiHelper.highlightKeyword instead of a plain setText, so the
        // keyword can be marked in it.
        String name = item.getName();
        UiHelper.highlightKeyword(keyword, name, helper.name);

        helper.desc.setText(item.getIntroduction());

        // A null count shows "0", so a recycled row never keeps an earlier count.
        Integer studyCount1 = item.getStudyCount();
        if (studyCount1 != null) {
            helper.studyCount.setText(String.valueOf(studyCount1));
        } else {
            helper.studyCount.setText("0");
        }

        // Exceptions here are only logged and leave the score view's earlier text in place. A null
        // score shows "0.0" plus the score suffix string.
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

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    static class OnlineCourseViewHolder extends BaseViewHolder {

        private ImageView cover;
        private TextView name;
        private TextView score;
        private TextView studyCount;
        private TextView desc;


        public OnlineCourseViewHolder(View itemView) {
            super(itemView);

            cover = itemView.findViewById(R.id.item_online_courese_cover);
            name = itemView.findViewById(R.id.item_online_courese_name);
            desc = itemView.findViewById(R.id.item_online_courese_desc);
            score = itemView.findViewById(R.id.item_online_courese_score);
            studyCount = itemView.findViewById(R.id.item_online_courese_count_study);

            addOnClickListener(R.id.item_online_courese_parent);
        }
    }

}
