/*
 * Binds one evaluation record to a list row: avatar, name, time, five star icons for the score,
 * content text and an optional divider. BaseQuickAdapter inflates item_estimate_list for each row
 * and calls convert with an EstimateViewHolder whose view fields were looked up once in its
 * constructor.
 */
package com.galrenex.system.training.ui.course.fragment.estimate;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.EvaluationListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.galrenex.portal.prd.R;

public class EstimateAdapter extends BaseQuickAdapter<EvaluationListBean.DataBean.RecordsBean, EstimateAdapter.EstimateViewHolder> {
    /**
     * Used for image loading; when it is null, convert leaves the avatar untouched and fills the
     * rest of the row.
     */
    private Activity activity;
    /**
     * When false, convert never changes the divider's visibility.
     */
    private boolean showLine;

    public EstimateAdapter(Activity activity, boolean showLine) {
        super(R.layout.item_estimate_list);
        this.activity = activity;
        this.showLine = showLine;
    }

    @Override
    protected void convert(EstimateViewHolder helper, EvaluationListBean.DataBean.RecordsBean item) {
        if (activity != null) {
            boolean isAnonymous = item.isAnonymousUrl();
            String userSex = item.getGender();
            // An anonymous record always shows the fixed anonymous drawable, whatever its gender.
            if (isAnonymous) {
                helper.headImage.setImageResource(R.mipmap.evaluate_male_ani);
            } else {
                //加载头像
                GlideImageLoader glideImageLoader = new GlideImageLoader();
                // The resource passed is the female drawable only when gender equals FEMALE
                // exactly; any other value, null included, gives the male one.
                glideImageLoader.displayImage(activity, item.getCreatePictureUrl(), helper.headImage,
                        TextUtils.equals("FEMALE", userSex) ? R.mipmap.evaluate_female : R.mipmap.evaluate_male);

            }
        }

        helper.nameText.setText(item.getCreateFullName());

        String evaluateTime = item.getCreateTime();
        try {
            // Turns a seconds-precision timestamp into minutes, with two spaces between date and
            // time. If the conversion throws, evaluateTime was never reassigned, so the catch
            // shows the raw createTime string.
            evaluateTime = DateUtils.convertFormat(evaluateTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd  HH:mm");
            helper.timeText.setText(evaluateTime);
        } catch (Exception e) {
            Logger.log(e.getMessage());
            helper.timeText.setText(evaluateTime);
        }


        int evaluateValue = item.getScore();
        ImageView[] imageViews = new ImageView[]{helper.starImage1, helper.starImage2,
                helper.starImage3, helper.starImage4, helper.starImage5};

        // Fills the first score stars and empties the rest: score 3 lights indexes 0 to 2 and
        // leaves 3 and 4 empty. Zero or below leaves all five empty, and anything above 5 fills
        // all five because the loop stops at 5.
        for (int i = 0; i < 5; i++) {
            if (i < evaluateValue) {
                imageViews[i].setImageResource(R.mipmap.star_have);
            } else {
                imageViews[i].setImageResource(R.mipmap.star_empt);
            }
        }

        if (showLine) {
            // Only the last row (adapter position + 1 equals item count) hides the divider, so the
            // list does not end with a line.
            if (helper.getAdapterPosition() + 1 == getItemCount()) {
                helper.lineView.setVisibility(View.GONE);
            } else {
                helper.lineView.setVisibility(View.VISIBLE);
            }
        }

        helper.contentText.setText(item.getContent());

    }

    static class EstimateViewHolder extends BaseViewHolder {
        private ImageView headImage;
        private TextView nameText;
        private ImageView starImage1;
        private ImageView starImage2;
        private ImageView starImage3;
        private ImageView starImage4;
        private ImageView starImage5;
        private TextView contentText;
        private TextView timeText;
        private TextView lineView;

        public EstimateViewHolder(View view) {
            super(view);
            headImage = view.findViewById(R.id.item_estimate_list_head);
            nameText = view.findViewById(R.id.item_estimate_list_name);
            starImage1 = view.findViewById(R.id.item_estimate_star1);
            starImage2 = view.findViewById(R.id.item_estimate_star2);
            starImage3 = view.findViewById(R.id.item_estimate_star3);
            starImage4 = view.findViewById(R.id.item_estimate_star4);
            starImage5 = view.findViewById(R.id.item_estimate_star5);
            contentText = view.findViewById(R.id.item_estimate_list_content);
            timeText = view.findViewById(R.id.item_estimate_list_time);
            lineView = view.findViewById(R.id.item_estimate_list_line);

        }
    }

}
