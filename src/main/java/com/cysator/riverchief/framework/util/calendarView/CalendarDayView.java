package com.cysator.riverchief.framework.util.calendarView;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;

import com.ldf.calendar.model.CalendarDate;

/**
 * Draws one day cell of a calendar page from a layout: refreshContent fills the layout for the
 * day, and drawDay measures it to the cell and draws it at the cell's place. One renderer serves
 * every page, one cell at a time.
 */
public abstract class CalendarDayView {
    protected final Context context;
    protected final View dayContent;
    protected final CalendarAnimationHelper helper;

    public CalendarDayView(Context context, int layoutRes, CalendarAnimationHelper helper) {
        this.context = context;
        this.helper = helper;
        this.dayContent = LayoutInflater.from(context).inflate(layoutRes, null);
    }

    /**
     * Fills the layout for the day.
     *
     * @param date         the day
     * @param selected     it is the selected day
     * @param today        it is today
     * @param currentMonth it belongs to the month the page shows (always true in the week view)
     * @param key          the day's "yyyy-M-d" key for marks and day info
     */
    protected abstract void refreshContent(CalendarDate date, boolean selected, boolean today, boolean currentMonth, String key);

    void drawDay(Canvas canvas, CalendarDate date, boolean selected, boolean today, boolean currentMonth,
                 int left, int top, int width, int height) {
        refreshContent(date, selected, today, currentMonth, CalendarDateFormatter.key(date));
        dayContent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        dayContent.layout(0, 0, width, height);
        canvas.save();
        canvas.translate(left, top);
        dayContent.draw(canvas);
        canvas.restore();
    }
}
