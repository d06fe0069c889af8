package com.galrenex.system.training.common.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galrenex.portal.prd.R;

/**
 * A centred tip with one text and one button; the button closes it.
 */
public class TipsPopupWindow extends PopupWindow {

    public TipsPopupWindow(Activity activity, String content, String sure) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popu_tips, null);
        TextView contentView = view.findViewById(R.id.popu_tips_content);
        TextView sureView = view.findViewById(R.id.popu_tips_sure);
        contentView.setText(content);
        sureView.setText(sure);
        sureView.setOnClickListener(v -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void showPopup(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
