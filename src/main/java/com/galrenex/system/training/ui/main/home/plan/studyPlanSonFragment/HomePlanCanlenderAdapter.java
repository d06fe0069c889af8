/*
 * Turns each training record into a timeline row for a list adapter. A record's status picks a
 * blue or gray style for the ring, line and texts, plus a state label. Its start and end are shown
 * as a clock-time range, and name, place and lecturer are set as text. Its sign-in and apply
 * statuses decide whether those two labels show, what they say and whether they respond. Clicks on
 * the row, arrow and both labels are forwarded through the base adapter's child-click mechanism.
 */
package com.galrenex.system.training.ui.main.home.plan.studyPlanSonFragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.ActivityPageListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.galrenex.portal.prd.R;

public class HomePlanCanlenderAdapter extends BaseQuickAdapter<ActivityPageListBean.DataBean.RecordsBean, HomePlanCanlenderAdapter.ItemViewHolder> {

    private Context context;
    /**
     * Set once per adapter; when false, the sign-in label is hidden on every row whatever the
     * record says.
     */
    private boolean showSignIn;//是否显示签到状态

    HomePlanCanlenderAdapter(Context context ,boolean showSignIn) {
        super(R.layout.item_home_plan_canlendar);
        this.context = context;
        this.showSignIn = showSignIn;
    }

    @Override
    protected void convert(ItemViewHolder helper, ActivityPageListBean.DataBean.RecordsBean item) {
        //设置状态
        String status = item.getStatus();
        // Status is compared as exact text, so any value other than ONGOING, null included, falls
        // to the gray style.
        if (TextUtils.equals("ONGOING", status)) {//已开始
            helper.ringImage.setImageResource(R.drawable.ring_item_blue);
            helper.lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_08a));
            helper.startTimeView.setTextColor(ContextCompat.getColor(context, R.color.blue_08a));
            helper.trainingNameView.setTextColor(ContextCompat.getColor(context, R.color.blue_08a));
            helper.meetingView.setTextColor(ContextCompat.getColor(context, R.color.blue_08a));
            helper.stateView.setTextColor(ContextCompat.getColor(context, R.color.blue_08a));
            helper.teacherView.setTextColor(ContextCompat.getColor(context, R.color.blue_08a));
            helper.signInView.setTextColor(ContextCompat.getColor(context, R.color.blue_08a));
            helper.applyView.setTextColor(ContextCompat.getColor(context, R.color.blue_08a));
            // Every branch writes the state text, so a recycled row never shows the previous
            // record's label.
            helper.stateView.setText(context.getString(R.string.begun));
        } else {//未开始或已结束
            helper.ringImage.setImageResource(R.drawable.ring_item_gray);
            helper.lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_b6));
            helper.startTimeView.setTextColor(ContextCompat.getColor(context, R.color.gray_b6));
            helper.trainingNameView.setTextColor(ContextCompat.getColor(context, R.color.gray_b6));
            helper.meetingView.setTextColor(ContextCompat.getColor(context, R.color.gray_b6));
            helper.stateView.setTextColor(ContextCompat.getColor(context, R.color.gray_b6));
            helper.teacherView.setTextColor(ContextCompat.getColor(context, R.color.gray_b6));
            helper.signInView.setTextColor(ContextCompat.getColor(context, R.color.gray_b6));
            helper.applyView.setTextColor(ContextCompat.getColor(context, R.color.gray_b6));
            // Within the gray branch, only PUBLISHED and END set the state text, and any other
            // status clears it.
            if (TextUtils.equals("PUBLISHED", status)) {//未开始
                helper.stateView.setText(context.getString(R.string.notstarted));
            } else if (TextUtils.equals("END", status)) {//已结束
                helper.stateView.setText(context.getString(R.string.finished));
            } else {
                helper.stateView.setText("");
            }
        }
        //设置开始结束时间
        String startTime = item.getStartTime();
        String endTime = item.getEndTime();
        try {
            // Only the time of day is kept: a start at 09:30:00 and an end at 11:00:00 give "09:30
            // ~ 11:00".
            startTime = DateUtils.convertFormat(startTime, "yyyy-MM-dd HH:mm:ss", "HH:mm") + " ~ "
                    + DateUtils.convertFormat(endTime, "yyyy-MM-dd HH:mm:ss", "HH:mm");
        } catch (Exception e) {
            // If either conversion throws, startTime keeps the raw start value and the row shows
            // it unchanged, with no end time.
            Logger.log(e.getMessage());
        }
        helper.startTimeView.setText(startTime);

        //设置标题
        helper.trainingNameView.setText(item.getName());

        //设置地点
        String address = context.getString(R.string.address) + ": " + item.getLocationNames();
        helper.meetingView.setText(address);
        //设置讲师
        String teacher = context.getString(R.string.tecturer) + ": " + item.getLecturerNames();
        helper.teacherView.setText(teacher);
        //设置签到状态
        String applyStatus = item.getApplyStatus();
        // Every path sets the label's visibility, so a shown or hidden state cannot carry over
        // from a recycled row.
        if (showSignIn) {
            helper.signInView.setVisibility(View.VISIBLE);
            String signInStatus = item.getSignInStatus();
            if (TextUtils.equals("need_signIn",signInStatus)) {
                helper.signInView.setVisibility(View.VISIBLE);
                // Clickability is set again on each visible state, so a row reused after an
                // already-signed record responds when the next record needs sign-in.
                helper.signInView.setClickable(true);
                helper.signInView.setText(context.getString(R.string.sign_in));
                helper.signInView.setTextColor(ContextCompat.getColor(context, R.color.red_color_warn));
            }else if (TextUtils.equals("already_signIn",signInStatus)) {
                helper.signInView.setVisibility(View.VISIBLE);
                helper.signInView.setClickable(false);
                // No color is set here, so the label keeps the blue or gray chosen by the status
                // branch above.
                helper.signInView.setText(context.getString(R.string.signed_in));
            }else {
                helper.signInView.setVisibility(View.GONE);
            }
        }else {
            helper.signInView.setVisibility(View.GONE);
        }

        //设置报名状态
        if (TextUtils.equals("need_apply", applyStatus)) {
            helper.applyView.setVisibility(View.VISIBLE);
            helper.applyView.setText(context.getString(R.string.click_apply));
            helper.applyView.setClickable(true);
            helper.applyView.setTextColor(ContextCompat.getColor(context, R.color.red_color_warn));
        } else if (TextUtils.equals("already_apply", applyStatus)) {
            helper.applyView.setVisibility(View.VISIBLE);
            helper.applyView.setClickable(false);
            // As with sign-in, the applied text keeps the status color.
            helper.applyView.setText(context.getString(R.string.applied));
        } else {
            helper.applyView.setVisibility(View.GONE);
        }
    }

    static class ItemViewHolder extends BaseViewHolder {
        private ImageView ringImage;
        private TextView lineView;
        private TextView startTimeView;
        private TextView trainingNameView;
        private TextView meetingView;
        private TextView stateView;
        private TextView teacherView;
        private TextView signInView;
        private TextView applyView;

        /**
         * Views are looked up once per holder, so convert only sets their contents.
         */
        public ItemViewHolder(View view) {
            super(view);
            ringImage = view.findViewById(R.id.item_home_plan_ring);
            lineView = view.findViewById(R.id.item_home_plan_line);
            startTimeView = view.findViewById(R.id.item_home_plan_starttime);
            trainingNameView = view.findViewById(R.id.item_home_plan_training_name);
            meetingView = view.findViewById(R.id.item_home_plan_metting);
            stateView = view.findViewById(R.id.item_home_plan_state);
            teacherView = view.findViewById(R.id.item_home_plan_teacher);
            signInView = view.findViewById(R.id.item_home_plan_sign);
            applyView = view.findViewById(R.id.item_home_plan_apply);
            // These ids are registered with the base adapter, which reports their clicks through
            // its item child click listener instead of the row's own click.
            addOnClickListener(R.id.item_home_plan_canlendar_parent);
            addOnClickListener(R.id.item_home_plan_arrow);
            addOnClickListener(R.id.item_home_plan_sign);
            addOnClickListener(R.id.item_home_plan_apply);
        }
    }
}
