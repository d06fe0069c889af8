/*
 * Shows a small drop-down list of three time-range labels and reports the tapped label's text to a
 * registered listener. The constructor inflates the layout and makes this class the click handler
 * for the three text views. showWithType then anchors the window below a view, dims the host
 * activity's window and colors the current choice. Any click ends in dismiss, which restores the
 * window's full opacity, so dimming and undimming stay paired when the popup is shown through
 * showWithType.
 */
package com.galrenex.system.training.popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galrenex.portal.prd.R;

public class TimeTypePopup extends PopupWindow implements View.OnClickListener {

    private TextView yearView;
    private TextView monthView;
    private TextView weekView;
    private TimeTypeListener listener;
    /**
     * Host whose window is dimmed and undimmed, and whose context resolves the label colors.
     */
    private Activity activity;

    public TimeTypePopup(Activity activity) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // When no inflater is returned, the popup gets no content and the three label views are
        // never bound.
        if (inflater != null) {
            View view = inflater.inflate(R.layout.popu_time_type, null);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            this.setContentView(view);
            this.setOutsideTouchable(true);//设置点击外部
            this.setFocusable(true);
            this.setTouchable(true);
            this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            bindViews(view);
            setOutsideTouchable(true);

        }
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow()
                .getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }



    /**
     * Indexes 0, 1 and 2 map to year, month and week; the matching label turns blue and the other
     * two gray. For example, mode 1 colors month blue and year and week gray, while any value
     * outside 0 to 2 leaves all three gray.
     */
    private void highlightType(int mode) {
        TextView[] views = new TextView[]{yearView, monthView, weekView};
        for (int i = 0; i < views.length; i++) {
            if (mode == i) {
                views[i].setTextColor(ContextCompat.getColor(activity, R.color.blue_08a));
            }else{
                views[i].setTextColor(ContextCompat.getColor(activity, R.color.gray_3));
            }
        }
    }


    private void bindViews(View view) {
        yearView = (TextView) view.findViewById(R.id.popup_time_type_year);

        yearView.setOnClickListener(this);

        monthView = (TextView) view.findViewById(R.id.popup_time_type_month);

        monthView.setOnClickListener(this);

        weekView = (TextView) view.findViewById(R.id.popup_time_type_week);

        weekView.setOnClickListener(this);
    }

    /**
     * Clicks are only reported if setOnItemClickListener has been called; type is the index handed
     * to highlightType.
     */
    public void showWithType(View parent, int type) {
        showAsDropDown(parent, 0, 0);
        setWindowAlpha(0.4F);
        highlightType(type);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Undoes the 0.4 dimming applied by showWithType, after the window itself is gone.
        setWindowAlpha(1F);
    }


    @Override
    public void onClick(View v) {
        // Only the month and week branches recolor before reporting. Every branch goes on to the
        // dismiss call below, so even an unmatched id closes the popup.
        switch (v.getId()) {
            case R.id.popup_time_type_year: {
                if (listener != null && yearView != null) {
                    listener.onTypeSelected(yearView.getText().toString());
                }
                break;
            }
            case R.id.popup_time_type_month:
                if (listener != null && yearView != null) {
                    highlightType(1);
                    listener.onTypeSelected(monthView.getText().toString());
                }
                break;
            case R.id.popup_time_type_week:
                if (listener != null && yearView != null) {
                    highlightType(2);
                    listener.onTypeSelected(weekView.getText().toString());
                }
                break;
            default:
                break;
        }
        this.dismiss();
    }


    public void setOnItemClickListener(TimeTypeListener listener) {
        this.listener = listener;
    }

    public interface TimeTypeListener {
        void onTypeSelected(String type);
    }
}
