/*
 * Builds a bottom popup whose option rows are chosen by mode. It reports a tapped row's index to
 * the listener and leaves highlighting and closing to the caller, who calls setSelectedType with
 * that index and dismisses when it wants. The options array fixes both the click indexes and the
 * indexes that setSelectedType colours, so the two stay in step.
 */
package com.galrenex.system.training.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galrenex.portal.prd.R;

/**
 * Bottom list of filters. Mode 0 (reply rank): all replies / lecturer. Mode 1 (question filter):
 * all questions / lecturer questions / lecturer has replied. The tapped index goes to the
 * listener; the popup stays open until the caller dismisses it.
 */
public class FilterPopup extends PopupWindow {

    private final Activity activity;
    private final TextView[] options;

    public FilterPopup(Activity activity, OnFilterSelectListener listener) {
        this(activity, listener, 0);
    }

    public FilterPopup(Activity activity, OnFilterSelectListener listener, int mode) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.popu_filter, null);
        TextView first = view.findViewById(R.id.popu_filter_first);
        TextView second = view.findViewById(R.id.popu_filter_second);
        TextView third = view.findViewById(R.id.popu_filter_third);
        // Any mode other than 1 gets the two-row layout, with the third row hidden and left out of
        // options.
        if (mode == 1) {
            first.setText(R.string.all_question);
            second.setText(R.string.lecturer_question);
            third.setText(R.string.lecturer_has_replied);
            options = new TextView[]{first, second, third};
        } else {
            first.setText(R.string.all_reply);
            second.setText(R.string.all_leacture);
            third.setVisibility(View.GONE);
            options = new TextView[]{first, second};
        }
        for (int i = 0; i < options.length; i++) {
            // The lambda needs an effectively final copy of i. The index sent is the row's place
            // in options, so the third row in mode 1 sends 2.
            final int type = i;
            options[i].setOnClickListener(v -> {
                if (listener != null) {
                    listener.onFilterSelected(type);
                }
            });
        }
        view.findViewById(R.id.popu_filter_cancel).setOnClickListener(v -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // The first row starts highlighted.
        setSelectedType(0);
    }

    /**
     * Highlights the option at the given index.
     */
    public void setSelectedType(int type) {
        // An index outside options, such as -1, greys every row.
        for (int i = 0; i < options.length; i++) {
            options[i].setTextColor(ContextCompat.getColor(activity, i == type ? R.color.blue_3e7 : R.color.gray_999999));
        }
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public interface OnFilterSelectListener {
        void onFilterSelected(int type);
    }
}
