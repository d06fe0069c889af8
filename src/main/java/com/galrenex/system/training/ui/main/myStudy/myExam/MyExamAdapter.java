/*
 * Binds each exam record from a paged exam list into one row of a list, showing the title, the
 * start and end times, a coloured status label, an optional score with a pass or fail badge, and
 * an action button. convert() runs once for every row it shows, recycled rows included, so each
 * branch that changes a view's text, colour or visibility has a matching branch that sets it back.
 * MyExamViewHolder looks up the row's views once and keeps the score's original text colours so
 * they can be restored later. Taps on the row and on the action button are registered as child
 * clicks, and the list's owner tells them apart by view id.
 */
package com.galrenex.system.training.ui.main.myStudy.myExam;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.MyExamListBean;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;

/**
 * 我的考试 适配器
 */
class MyExamAdapter extends BaseQuickAdapter<MyExamListBean.DataBean.RecordsBean, MyExamAdapter.MyExamViewHolder> {

    /**
     * Read once, in the constructor, so a later change to the saved language preference is not
     * seen by an adapter that already exists; the value 1 picks the badge images with the _en
     * suffix, and any other value picks the images without it.
     */
    int language;

    public MyExamAdapter() {
        super(R.layout.itme_my_exam);
        language = AppPreferences.getInstance().getSaveLanguage();
    }

    /**
     * Every time-text, status, score and button view is written on each call, so data left over
     * from a recycled row does not show through; the one exception is noted at the default status
     * branch.
     */
    @Override
    protected void convert(MyExamViewHolder helper, MyExamListBean.DataBean.RecordsBean item) {
        //标题
        helper.title.setText(item.getName());
        //开始时间
        String startTime = item.getExamStartTime();
        //结束时间
        String endTime = item.getExamEndTime();
        //开始时间
        String startTimeText = mContext.getString(R.string.start_time) + "：" + (TextUtils.isEmpty(startTime) ? mContext.getString(R.string.not_limited) : startTime);
        // An empty or null time is shown as the not-limited text, so a record with no end time
        // reads as the end-time label, a full-width colon, then the not-limited string.
        helper.startTime.setText(startTimeText);
        //结束时间
        String endTimeText = mContext.getString(R.string.end_time) + "：" + (TextUtils.isEmpty(endTime) ? mContext.getString(R.string.not_limited) : endTime);
        helper.endTime.setText(endTimeText);

        //根据状态获取文本 状态（0=未开始，1=进行中，2=已交卷，3=评测完成  4=重考  5=已过期）
        int status = item.getStatus();
        // Grey marks states that need no action from the user (0 not started, 3 evaluated, 5
        // expired), and yellow marks 1 in progress, 2 submitted and 4 retake.
        switch (status) {
            //未开始
            case 0:
                helper.status.setText(mContext.getString(R.string.notstarted));
                helper.status.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999999));
                break;
            //进行中
            case 1:
                helper.status.setText(mContext.getString(R.string.begun));
                helper.status.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_begun));
                break;
            //2=已交卷
            case 2:
                helper.status.setText(mContext.getString(R.string.pending_approval));
                helper.status.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_begun));
                break;
            //3=评测完成
            case 3:
                helper.status.setText(mContext.getString(R.string.completed));
                helper.status.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999999));
                break;
            //4=重考
            case 4:
                helper.status.setText(mContext.getString(R.string.re_examination));
                helper.status.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_begun));
                break;
            //5=已过期
            case 5:
                helper.status.setText(mContext.getString(R.string.already_expired));
                helper.status.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999999));
                break;
            // An unknown status clears the text but does not set a colour, so the label keeps
            // whatever colour the recycled row last had.
            default:
                helper.status.setText("");
                break;
        }
        //成绩
        Integer score = item.getScore();
        //判空是否显示成绩
        if (score != null) {
            //显示
            helper.scoreGroup.setVisibility(View.VISIBLE);
            Integer total_score = item.getTotalScore();
            //总分数
            helper.totalScore.setText(String.valueOf(total_score));
            //分数
            helper.score.setText(String.valueOf(score));
            //考试结果（0=未结束，1=通过，2=未通过）
            int result = item.getResult();
            // default shares case 0's body, so any result other than 1 or 2 hides the badge and
            // puts back the layout's score colour; the order of the labels does not matter because
            // each case ends with break.
            switch (result) {
                //0=未结束
                case 0:
                default:
                    helper.passImage.setVisibility(View.GONE);
                    // scoreColors holds the colours taken from the layout before any binding,
                    // which undoes the blue or red that a pass or fail row may have left behind.
                    helper.score.setTextColor(helper.scoreColors);
                    break;
                //1=通过
                case 1:
                    helper.passImage.setVisibility(View.VISIBLE);
                    helper.passImage.setImageResource(language == 1 ? R.mipmap.passed_en : R.mipmap.passed);
                    helper.score.setTextColor(ContextCompat.getColor(mContext, R.color.blue_3e7));
                    break;
                //2=未通过
                case 2:
                    helper.passImage.setVisibility(View.VISIBLE);
                    helper.passImage.setImageResource(language == 1 ? R.mipmap.notpass_en : R.mipmap.notpass);
                    helper.score.setTextColor(Color.parseColor("#FE4344"));
                    break;
            }
        } else {
            //不显示
            helper.scoreGroup.setVisibility(View.GONE);
            // The badge is hidden here as well because a recycled row could still be showing one
            // from a scored record.
            helper.passImage.setVisibility(View.GONE);
        }

        //是否显示去考试按钮 startExam  显示
        String startExam = item.getStartExam();
        //重考按钮 retry 显示
        String retry = item.getRetry();
        //是否显示去考试或重考按钮
        if (TextUtils.equals("Y", startExam)) {
            // startExam is checked before retry, so a record with both set to "Y" shows the
            // go-to-exam text; TextUtils.equals treats null as no match, and only an exact "Y"
            // counts.
            helper.dealButton.setVisibility(View.VISIBLE);
            helper.dealButton.setText(mContext.getString(R.string.goto_exam));
        } else if (TextUtils.equals("Y", retry)) {
            helper.dealButton.setVisibility(View.VISIBLE);
            helper.dealButton.setText(mContext.getString(R.string.re_examine));
        } else {
            helper.dealButton.setVisibility(View.GONE);
        }
    }

    /**
     * Caches each child view of one row so convert() does not look them up on every bind.
     */
    class MyExamViewHolder extends BaseViewHolder {
        //标题
        private TextView title;
        //状态  状态（0=未开始，1=进行中，2=已交卷，3=评测完成  4=重考  5=已过期）
        private TextView status;
        //成绩组
        private LinearLayout scoreGroup;
        //总分数
        private TextView totalScore;
        //分数
        private TextView score;
        //分数默认颜色
        private ColorStateList scoreColors;
        //开始时间
        private TextView startTime;
        //结束时间
        private TextView endTime;
        //是否通过图片
        private ImageView passImage;
        //处理按钮
        private TextView dealButton;

        public MyExamViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_myexam_title);
            status = itemView.findViewById(R.id.item_myexam_status);
            scoreGroup = itemView.findViewById(R.id.item_myexam_score_group);
            totalScore = itemView.findViewById(R.id.item_myexam_total_score);
            score = itemView.findViewById(R.id.item_myexam_score);
            // Captured here, before convert() can change the colour, so the layout's own colour
            // state stays available for rows that show no pass or fail result.
            scoreColors = score.getTextColors();
            startTime = itemView.findViewById(R.id.item_myexam_start_time);
            endTime = itemView.findViewById(R.id.item_myexam_end_time);
            passImage = itemView.findViewById(R.id.item_myexam_pass_img);
            dealButton = itemView.findViewById(R.id.item_myexam_dealbt);
            // The row container and the action button both report to the adapter's child click
            // listener, and the handler tells the two taps apart by their view ids.
            addOnClickListener(R.id.item_myexam_parent);
            addOnClickListener(R.id.item_myexam_dealbt);
        }
    }
}
