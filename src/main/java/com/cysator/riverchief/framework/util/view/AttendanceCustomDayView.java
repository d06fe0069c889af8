package com.cysator.riverchief.framework.util.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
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
 * A day cell of the attendance calendars (layout with date, selected_background, today_background,
 * maker and status): the day number as in CustomDayView, the day's shift under it, and a dot whose
 * colour tells the clock-in status (1 normal: green; any other status: orange).
 */
public class AttendanceCustomDayView extends CalendarDayView {
    private final TextView dateTv;
    private final TextView statusTv;
    private final ImageView marker;
    private final GradientDrawable selectedCircle = new GradientDrawable();
    private final GradientDrawable todayRing = new GradientDrawable();
    private final GradientDrawable normalDot = new GradientDrawable();
    private final GradientDrawable abnormalDot = new GradientDrawable();

    public AttendanceCustomDayView(Context context, int layoutRes, CalendarAnimationHelper helper) {
        super(context, layoutRes, helper);
        dateTv = dayContent.findViewById(R.id.date);
        statusTv = dayContent.findViewById(R.id.status);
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
        for (GradientDrawable dot : new GradientDrawable[]{normalDot, abnormalDot}) {
            dot.setShape(GradientDrawable.OVAL);
            dot.setSize((int) (5 * density), (int) (5 * density));
        }
        normalDot.setColor(Color.parseColor("#19BE6B"));
        abnormalDot.setColor(Color.parseColor("#FF9900"));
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
        CalendarAnimationHelper.CalendarDayInfo info = helper.getDayInfo(key);
        if (statusTv != null) {
            String shift = info == null ? "" : (!TextUtils.isEmpty(info.getShiftName()) ? info.getShiftName() : info.getShift());
            statusTv.setText(shift);
        }
        if (marker != null) {
            if (info != null && currentMonth) {
                marker.setImageDrawable("1".equals(info.getStatus()) ? normalDot : abnormalDot);
                marker.setVisibility(View.VISIBLE);
            } else {
                marker.setVisibility(View.INVISIBLE);
            }
        }
    }
}
