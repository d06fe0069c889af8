package com.cysator.riverchief.framework.util.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysator.riverchief.framework.R;
import com.cysator.riverchief.framework.util.calendarView.CalendarAnimationHelper;
import com.cysator.riverchief.framework.util.calendarView.CalendarDayView;
import com.ldf.calendar.model.CalendarDate;

/**
 * A day cell of the training calendars (layout with date, selected_background, today_background
 * and maker): the day number, a filled circle when selected, a ring for today, grey numbers for
 * the months around, and a dot under days that have activities.
 */
public class CustomDayView extends CalendarDayView {
    private final TextView dateTv;
    protected final ImageView marker;
    private final GradientDrawable selectedCircle = new GradientDrawable();
    private final GradientDrawable todayRing = new GradientDrawable();
    private final GradientDrawable dot = new GradientDrawable();

    public CustomDayView(Context context, int layoutRes, CalendarAnimationHelper helper) {
        super(context, layoutRes, helper);
        dateTv = dayContent.findViewById(R.id.date);
        View selectedBackground = dayContent.findViewById(R.id.selected_background);
        View todayBackground = dayContent.findViewById(R.id.today_background);
        marker = dayContent.findViewById(R.id.maker);
        // The selection circle and today's ring are drawn behind the date itself, so the two
        // background views stay out of the cell's layout.
        if (selectedBackground != null) {
            selectedBackground.setVisibility(View.GONE);
        }
        if (todayBackground != null) {
            todayBackground.setVisibility(View.GONE);
        }
        if (dayContent instanceof LinearLayout) {
            ((LinearLayout) dayContent).setGravity(Gravity.CENTER_HORIZONTAL);
        }
        if (marker != null) {
            marker.setScaleType(ImageView.ScaleType.CENTER);
        }
        float density = context.getResources().getDisplayMetrics().density;
        dateTv.setGravity(Gravity.CENTER);
        dateTv.setMinWidth((int) (28 * density));
        dateTv.setMinHeight((int) (28 * density));
        selectedCircle.setShape(GradientDrawable.OVAL);
        selectedCircle.setColor(Color.parseColor("#1E6FFF"));
        todayRing.setShape(GradientDrawable.OVAL);
        todayRing.setStroke((int) density, Color.parseColor("#1E6FFF"));
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor("#FE4344"));
        dot.setSize((int) (5 * density), (int) (5 * density));
    }

    @Override
    protected void refreshContent(CalendarDate date, boolean selected, boolean today, boolean currentMonth, String key) {
        dateTv.setText(String.valueOf(date.getDay()));
        if (selected) {
            dateTv.setTextColor(Color.WHITE);
            dateTv.setBackground(selectedCircle);
        } else {
            dateTv.setTextColor(Color.parseColor(currentMonth ? "#1B1B1B" : "#C0C4CC"));
            dateTv.setBackground(today ? todayRing : null);
        }
        if (marker != null) {
            marker.setImageDrawable(dot);
            marker.setVisibility(helper.isMarked(key) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
