/*
 * Full-width pop-up confirming a successful clock-in. It dims the host activity's whole window
 * while it is shown. showWithText centres it over a parent view, lowers the window alpha to 0.4
 * and fills in the date text. The overridden dismiss restores alpha 1.0 however the pop-up is
 * closed. The confirm button closes it only when ClickFilter accepts the click.
 */
package com.galrenex.softweb.android.portal.view.utils.view.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cysator.riverchief.framework.util.ClickFilter;
import com.galrenex.softweb.android.galrenex.portal.R;

public class ClockInSucceedPopup extends PopupWindow {
    private Activity activity;
    private TextView dateTextView;

    public ClockInSucceedPopup(Activity activity) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If no inflater is returned, the pop-up has no content and dateTextView stays null, which
        // showWithText checks.
        if (inflater != null) {
            View mMenuView = inflater.inflate(R.layout.popu_clock_in_succeed, null);
            mMenuView.setFocusable(true);
            mMenuView.setFocusableInTouchMode(true);
            setContentView(mMenuView);
            setOutsideTouchable(true);
            setFocusable(true);
            setTouchable(true);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            bindViews(mMenuView);
            // Outside touches are passed to the pop-up, which together with focusable lets a tap
            // outside dismiss it.
            setOutsideTouchable(true);
        }
    }

    /**
     * Changes the alpha of the activity's own window, not the pop-up's, which makes the screen
     * behind it fade.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        this.activity.getWindow().setAttributes(lp);

    }

    private void bindViews(View mMenuView) {
        dateTextView = mMenuView.findViewById(R.id.popu_clock_in_ymd_hm);
        mMenuView.findViewById(R.id.popu_clock_in_understood).setOnClickListener(v -> onConfirmClick(v));
    }

    private void onConfirmClick(View view) {
        // Taps that ClickFilter rejects are ignored and the pop-up stays open.
        if (!ClickFilter.isValidClick()) {
            return;
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after every dismiss call, so the activity is never left dimmed after the pop-up
        // closes.
        setBackgroundAlpha(1.0f);
    }

    public void showWithText(View parent, String dateText) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
        // The text is set after showing; the TextView still updates while the pop-up is visible.
        setBackgroundAlpha(0.4f);
        if (dateTextView != null) {
            dateTextView.setText(dateText);
        }
    }
}
