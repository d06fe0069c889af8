package com.galrenex.system.training.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galrenex.portal.prd.R;

/**
 * Centred tip over the page. With a button text it shows a message and a close button; the
 * (Activity, int) form is a tip without a button, closed by the caller: type 1 tells that a
 * submission succeeded.
 */
public class ConditionDialog extends PopupWindow {

    private TextView contentView;
    private TextView sureView;
    private String word = "";

    public ConditionDialog(Activity activity, String content, String sure) {
        init(activity);
        setContent(content, sure);
    }

    public ConditionDialog(Activity activity, int type) {
        init(activity);
        if (type == 1) {
            word = activity.getString(R.string.submitted_successfully);
        }
        contentView.setText(word);
        sureView.setVisibility(View.GONE);
    }

    private void init(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popu_condition, null);
        contentView = view.findViewById(R.id.popu_condition_content);
        sureView = view.findViewById(R.id.popu_condition_sure);
        sureView.setOnClickListener(v -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setContent(String content, String sure) {
        contentView.setText(content);
        sureView.setText(sure);
        sureView.setVisibility(TextUtils.isEmpty(sure) ? View.GONE : View.VISIBLE);
    }

    public void showAt(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the tip with the given text; an empty text shows the type's word.
     */
    public void showWithMessage(View parent, String message) {
        String text = TextUtils.isEmpty(message) ? word : message;
        contentView.setText(text);
        contentView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        showAt(parent);
    }
}
