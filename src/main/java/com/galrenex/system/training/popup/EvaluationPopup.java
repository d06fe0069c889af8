/*
 * Collects a one-to-five star rating, a comment and an anonymous flag, and passes them to a commit
 * listener. bindViews wires the stars, close icon, anonymous row and commit button to onClick,
 * which dispatches on the view id. A text watcher keeps commentText and the length counter
 * current. setRating and the watcher both call updateCommitState, which enables the commit button
 * only when the rating is nonzero and the text is non-empty. show dims the host activity and opens
 * the popup at the bottom; dismiss hides the keyboard and restores full opacity, so the two are
 * meant to be used as a pair.
 */
package com.galrenex.system.training.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;

public class EvaluationPopup extends PopupWindow implements View.OnClickListener {
    private CommitListener commitListener;
    private Activity activity;
    private ImageView star1, star2, star3, star4, star5, anonymousCheckBox;
    private TextView courseOrTrainingText, titleText, maxLengthText, commitButton;
    private ClearEditText commentInput;
    /**
     * This starts at 5 although no star images are set here. A value of 0 means no rating and
     * blocks submitting.
     */
    private int rating = 5;
    /**
     * This chooses the texts in getRateTitle and getCountTitle. Any value other than the two
     * training keys falls back to the course texts.
     */
    private String sourceType = "";
    private boolean anonymous = false;
    private String commentText = "";

    public EvaluationPopup(Activity activity, String sourceType) {
        this.activity = activity;
        this.sourceType = sourceType;

        //初始化View
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            @SuppressLint("InflateParams") View popView = inflater.inflate(R.layout.popu_eatimate_add, null);
            popView.setFocusable(true);
            popView.setFocusableInTouchMode(false);
            setContentView(popView);
            // Outside touches do not close this popup; only the close icon or a direct dismiss
            // call does.
            setOutsideTouchable(false);
            setFocusable(true);
            setTouchable(true);
            setAnimationStyle(R.style.ActionSheetDialogAnimation);

            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            bindViews(popView);
        }
    }

    /**
     * 提交评分和评论
     */
    private void submitComment() {
        try {
            // The trimmed text is what gets validated and sent, so a comment of only spaces is
            // refused here. updateCommitState reads the untrimmed commentText, so the button may
            // still be enabled for such a comment.
            String trim = commentInput.getText().toString().trim();
            // Without a listener nothing is validated or sent. A zero rating is checked before
            // empty text, so only one message appears.
            if (commitListener != null) {
                if (rating == 0) {
                    b_2.d(activity, activity.getString(R.string.evaluation_cannot_no_score));
                } else if (TextUtils.isEmpty(trim)) {
                    b_2.d(activity, activity.getString(R.string.evaluation_cannot_be_empt));
                } else {
                    commitListener.onCommit(trim, rating, anonymous);
                }
            }
        } catch (Exception ex) {
            Logger.log(ex.getMessage());
        }
    }

    /**
     * 设置背后 Activity 的透明度
     * <p>
     * 1.0 不透明，0.0为完全透明
     */
    private void setWindowAlpha(float alpha) {
        // This changes the alpha of the host activity's whole window, not of the popup; show sets
        // it to 0.4 and dismiss sets it to 1.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * 关闭软键盘
     */
    private void hideSoftKeyboard() {
        try {
            InputMethodManager manager = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // This uses the edit field's window token. Any failure is only logged.
            if (manager != null) manager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
        } catch (Exception ex) {
            Logger.log("closeSoftKeyboard  Exception=" + ex.getMessage());
        }
    }

    /*
星级评分标题 */
    private String getRateTitle() {
        switch (sourceType) {
            case "TRAINING_SHARE":
                return activity.getString(R.string.rate_for_share_activity);
            case "TRAINING_ACTIVITY":
                return activity.getString(R.string.rate_for_training);
            default:
                return activity.getString(R.string.rate_for_course);
        }
    }

    private String getCountTitle() {
        switch (sourceType) {
            case "TRAINING_SHARE":
                return activity.getString(R.string.shareactivity_evaluation_quan);
            case "TRAINING_ACTIVITY":
                return activity.getString(R.string.traning_evaluation_quan);
            default:
                return activity.getString(R.string.course_evaluation_quan);
        }
    }

    /**
     * 输入字数监听
     */
    private void addTextWatcher() {
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
                // commentText holds the full untrimmed field, and updateCommitState reads it.
                commentText = charSequence.toString();
                // Text longer than 200 characters is only logged, not cut. At exactly 200
                // characters a limit message is shown.
                if (commentText.length() > 200) {
                    Logger.log("onTextChanged  trim.length() > 200");
                } else if (commentText.length() == 200) {
                    if (activity != null)
                        b_2.d(activity, activity.getString(R.string.word_limit_reached));
                }
                // For example, 12 characters are displayed as 12/200.
                String str = commentText.length() + "/200";
                maxLengthText.setText(str);
                updateCommitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void bindViews(View contentView) {
        //评分星级
        ImageView popEatimateClose = contentView.findViewById(R.id.popu_eatimate_close);
        popEatimateClose.setOnClickListener(this);
        star1 = contentView.findViewById(R.id.popu_eatimate_star1);
        star1.setOnClickListener(this);
        star2 = contentView.findViewById(R.id.popu_eatimate_star2);
        star2.setOnClickListener(this);
        star3 = contentView.findViewById(R.id.popu_eatimate_star3);
        star3.setOnClickListener(this);
        star4 = contentView.findViewById(R.id.popu_eatimate_star4);
        star4.setOnClickListener(this);
        star5 = contentView.findViewById(R.id.popu_eatimate_star5);
        star5.setOnClickListener(this);
        courseOrTrainingText = contentView.findViewById(R.id.popu_eatimate_course_or_training);
        titleText = contentView.findViewById(R.id.popu_eatimate_title);
        titleText.setText(getCountTitle());
        commentInput = contentView.findViewById(R.id.popu_eatimate_edit);
        maxLengthText = contentView.findViewById(R.id.popu_eatimate_edit_max);

        LinearLayout anonymousGroup = contentView.findViewById(R.id.popu_eatimate_anonymous_group);
        anonymousGroup.setOnClickListener(this);
        anonymousCheckBox = contentView.findViewById(R.id.popu_eatimate_anonymous_img);
        commitButton = contentView.findViewById(R.id.popu_eatimate_commit);
        commitButton.setOnClickListener(this);
        addTextWatcher();
    }

    private void setRating(int rate) {
        // Index i holds star i+1. setRating(3) fills stars one to three and empties four and five;
        // setRating(0) empties all of them.
        ImageView[] imageViews = new ImageView[]{star1, star2, star3, star4, star5};
        rating = rate;
        for (int i = 0; i < imageViews.length; i++) {
            ImageView imageView = imageViews[i];
            if (i < rate) {
                imageView.setImageResource(R.mipmap.star_have);
            } else {
                imageView.setImageResource(R.mipmap.star_empt);
            }
        }
        updateCommitState();
    }

    /**
     * 更新提交按钮状态：必须有评分且评论不能为空
     */
    private void updateCommitState() {
        if (commitButton == null) return;
        if (rating == 0 || TextUtils.isEmpty(commentText)) {
            commitButton.setEnabled(false);
            commitButton.setClickable(false);
        } else {
            commitButton.setEnabled(true);
            commitButton.setClickable(true);
        }
    }

    @Override
    public void dismiss() {
        hideSoftKeyboard();
        super.dismiss();
        // The alpha is restored after the window closes, undoing the 0.4 set in show.
        setWindowAlpha(1f);
    }

    /**
     * Clearing the text fires the watcher, which resets the counter to 0/200; setRating(0) then
     * empties the stars and disables the button. The anonymous flag and the status text are left
     * as they are.
     */
    public void reset(){
        if(commentInput!=null) {
            commentInput.setText("");
            setRating(0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //分数
            case R.id.popu_eatimate_star1:
                // Only the first star toggles. Tapping it again while the rating is 1 clears the
                // rating and restores the prompt title.
                if (rating == 1) {
                    setRating(0);
                    courseOrTrainingText.setText(getRateTitle());
                } else {
                    setRating(1);
                    courseOrTrainingText.setText(activity.getString(R.string.very_bad));
                }
                break;
            case R.id.popu_eatimate_star2:
                setRating(2);
                courseOrTrainingText.setText(activity.getString(R.string.bad));
                break;
            case R.id.popu_eatimate_star3:
                setRating(3);
                courseOrTrainingText.setText(activity.getString(R.string.ordinary));
                break;
            case R.id.popu_eatimate_star4:
                setRating(4);
                courseOrTrainingText.setText(activity.getString(R.string.good));
                break;
            case R.id.popu_eatimate_star5:
                setRating(5);
                courseOrTrainingText.setText(activity.getString(R.string.great));
                break;
            case R.id.popu_eatimate_anonymous_group:
                // Each tap anywhere on the anonymous row flips the flag and swaps the checkbox
                // image.
                if (anonymous) {
                    anonymousCheckBox.setImageResource(R.mipmap.icon_checkbox_gray);
                    anonymous = false;
                } else {
                    anonymousCheckBox.setImageResource(R.mipmap.icon_checkbox_green);
                    anonymous = true;
                }
                break;
            //关闭按钮
            case R.id.popu_eatimate_close:
                dismiss();
                break;
            //提交按钮
            case R.id.popu_eatimate_commit:
                submitComment();
                break;
            default:
                break;
        }
    }

    public void show(View parent) {
        // This asks for the keyboard to be shown and the window to resize, so the comment field
        // stays above the keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.4f);
    }

    public void setOnCommitClickListener(CommitListener listener) {
        commitListener = listener;
    }

    public interface CommitListener {
        void onCommit(String rateContent, int rate, boolean anonymous);
    }
}
