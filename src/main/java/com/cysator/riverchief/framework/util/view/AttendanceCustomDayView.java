/*
 * Builds on the training day cell. The superclass sets the number, the selection circle, the today
 * ring and a red activity dot. This refresh then replaces the shift text and the marker using the
 * helper's info for the cell's key. Both status dots are made once here and only swapped on
 * refresh, so redraws create no drawables.
 */
package com.cysator.riverchief.framework.util.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cysator.riverchief.framework.R;
import com.cysator.riverchief.framework.util.calendarView.CalendarAnimationHelper;
import com.ldf.calendar.model.CalendarDate;

/**
 * A day cell of the attendance calendars (layout with date, selected_background, today_background,
 * maker and status): the day number as in CustomDayView, the day's shift under it, and a dot whose
 * colour tells the clock-in status (1 normal: green; any other status: orange).
 */
public class AttendanceCustomDayView extends CustomDayView {
    /**
     * Null when the layout has no status view; the refresh then leaves the shift text alone.
     */
    private final TextView statusTv;
    private final GradientDrawable normalDot = new GradientDrawable();
    private final GradientDrawable abnormalDot = new GradientDrawable();

    public AttendanceCustomDayView(Context context, int layoutRes, CalendarAnimationHelper helper) {
        super(context, layoutRes, helper);
        statusTv = dayContent.findViewById(R.id.status);
        float density = context.getResources().getDisplayMetrics().density;
        for (GradientDrawable dot : new GradientDrawable[]{normalDot, abnormalDot}) {
            dot.setShape(GradientDrawable.OVAL);
            // The size is 5 dp scaled by density, for example 15 by 15 px at density 3. The marker
            // shows drawables at their own size, so the oval needs one.
            dot.setSize((int) (5 * density), (int) (5 * density));
        }
        normalDot.setColor(Color.parseColor("#19BE6B"));
        abnormalDot.setColor(Color.parseColor("#FF9900"));
    }

    @Override
    protected void refreshContent(CalendarDate date, boolean selected, boolean today, boolean currentMonth, String key) {
        // Must run first, because it sets the activity dot on the marker and the lines below
        // replace it.
        super.refreshContent(date, selected, today, currentMonth, key);
        CalendarAnimationHelper.CalendarDayInfo info = helper.getDayInfo(key);
        if (statusTv != null) {
            // A non-empty shift name wins over the shift code. Without info the text is emptied,
            // so no earlier text stays in the cell.
            String shift = info == null ? "" : (!TextUtils.isEmpty(info.getShiftName()) ? info.getShiftName() : info.getShift());
            statusTv.setText(shift);
        }
        if (marker != null) {
            // Days of the months around get no dot even when they have info. INVISIBLE keeps the
            // marker's space, so the cell keeps its height.
            if (info != null && currentMonth) {
                marker.setImageDrawable("1".equals(info.getStatus()) ? normalDot : abnormalDot);
                marker.setVisibility(View.VISIBLE);
            } else {
                marker.setVisibility(View.INVISIBLE);
            }
        }
    }
}
