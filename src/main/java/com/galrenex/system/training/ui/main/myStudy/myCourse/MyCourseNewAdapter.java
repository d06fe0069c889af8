/*
 * Binds each course record into a row showing its name, a progress line, the last lesson studied
 * and one action button. convert picks the button state from the record: the evaluation flag is
 * checked first, then an unfinished course with a last lesson gets a continue button, and
 * otherwise the button is hidden. The view holder caches the row's text views and registers child
 * clicks for the button, the row parent and a remove control, so a listener set on the adapter
 * decides what each click does.
 */
package com.galrenex.system.training.ui.main.myStudy.myCourse;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.SelectPageByOwnerListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.galrenex.portal.prd.R;

public class MyCourseNewAdapter extends BaseQuickAdapter<SelectPageByOwnerListBean.DataBean.RecordsBean, MyCourseNewAdapter.CourseViewHolder> {

    /**
     * Host activity used for strings, colours and drawables; when it is null, convert leaves rows
     * unbound.
     */
    private final Activity activity;

    MyCourseNewAdapter(Activity activity) {
        super(R.layout.item_center_my_course_new);
        this.activity = activity;
    }

    @Override
    protected void convert(CourseViewHolder helper, SelectPageByOwnerListBean.DataBean.RecordsBean item) {
        // Without the activity no resources can be resolved, so a recycled row keeps whatever it
        // showed before.
        if (activity == null) {
            return;
        }
        helper.title.setText(item.getName());
        //学习进度
        String completeRate = item.getCompleteRate();
        // Only the exact strings "100.0" and "100" count as completed here; a value such as
        // "100.00" falls through to the percentage text, and a null rate shows as 0%.
        if (TextUtils.equals("100.0", completeRate) || TextUtils.equals("100", completeRate)) {
            helper.progress.setText(activity.getString(R.string.completed));
        } else {
            String progress = activity.getString(R.string.learnin_progress) + ": " + (completeRate != null ? completeRate : "0") + "%";
            helper.progress.setText(progress);
        }
        String lastLessonName = item.getLastLessonName();
        StringBuilder lastTime = new StringBuilder();
        lastTime.append(activity.getString(R.string.last_time_to_learn)).append(": ");
        // A null last lesson shows a dash; an empty string is appended as is, leaving nothing
        // after the colon.
        if (lastLessonName != null) {
            lastTime.append(lastLessonName);
        } else {
            lastTime.append("-");
        }
        helper.lastTime.setText(lastTime.toString());
        // The button states are exclusive and ordered, so a course that still needs evaluation
        // shows the evaluate button even when it is unfinished.
        if (item.isEvaluationFlag()) {
            //去评价
            helper.evaluateButton.setVisibility(View.VISIBLE);
            helper.evaluateButton.setText(R.string.to_evaluate);
            helper.evaluateButton.setTextColor(ContextCompat.getColor(activity, R.color.blue_3e7));
            helper.evaluateButton.setBackgroundResource(R.drawable.ractange_blue_to_evaluate);
        } else if (!isFinished(completeRate) && !TextUtils.isEmpty(lastLessonName)) {
            //继续学习
            helper.evaluateButton.setVisibility(View.VISIBLE);
            // Reached when isFinished is false and a last lesson exists: rate "50" shows continue
            // studying, while rate "100.00" parses to 100 and leaves the button hidden.
            helper.evaluateButton.setText(R.string.continue_studying);
            helper.evaluateButton.setTextColor(ContextCompat.getColor(activity, R.color.yellow_begun));
            helper.evaluateButton.setBackgroundResource(R.drawable.ractange_yellow_begun);
        } else {
            // GONE lets the row collapse the button's space; it is set explicitly because a
            // recycled row may still carry an earlier visible state.
            helper.evaluateButton.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the rate as a number and treats 100 or more as finished; a null or unparseable rate
     * is logged and counts as unfinished.
     */
    private boolean isFinished(String rate) {
        boolean isFinished = false;
        try {
            double progressDouble = Double.parseDouble(rate);
            isFinished = progressDouble >= 100;
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
        return isFinished;
    }

    static class CourseViewHolder extends BaseViewHolder {
        private TextView title;
        private TextView progress, lastTime;
        private TextView evaluateButton;

        public CourseViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_mycourse_new_title);
            progress = view.findViewById(R.id.item_mycourse_new_learning_progress);
            lastTime = view.findViewById(R.id.item_center_mycourse_new_last_time);
            evaluateButton = view.findViewById(R.id.item_mycourse_new_toevaluate);
            TextView removeButton = view.findViewById(R.id.item_mycourse_new_remove);
            // These registrations send clicks on the button, the whole row and the remove control
            // to the adapter's child-click listener, which receives the view so it can tell them
            // apart.
            addOnClickListener(R.id.item_mycourse_new_toevaluate);
            addOnClickListener(R.id.item_center_mycourse_parent);
            addOnClickListener(R.id.item_mycourse_new_remove);
        }
    }


}
