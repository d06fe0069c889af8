package com.cysator.riverchief.framework.util.calendarView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.b_2;
import com.ldf.calendar.model.CalendarDate;

/**
 * One page of the calendar: the month of its seed date as six week rows, or in the week view the
 * one week row holding the seed date. Tapping a day selects it; in the month view a day of the
 * month before or after also asks the pager to turn to that month.
 */
@SuppressLint("ViewConstructor")
public class MyCalendar extends View {
    private static final int MONTH_ROWS = 6;
    private final CalendarPagerAdapter adapter;
    private final int touchSlop;
    private CalendarDate seedDate = new CalendarDate();
    private float downX;
    private float downY;

    MyCalendar(Context context, CalendarPagerAdapter adapter) {
        super(context);
        this.adapter = adapter;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    void setSeedDate(CalendarDate seedDate) {
        this.seedDate = seedDate;
        invalidate();
    }

    /**
     * Marks the day as selected (the selection is shared by every page) and redraws.
     */
    public void selectDate(CalendarDate date) {
        b_2.x(date);
        invalidate();
    }

    private boolean isWeek() {
        return adapter.getCalendarType() == CalendarAttr.CalendarType.WEEK;
    }

    private int rows() {
        return isWeek() ? 1 : MONTH_ROWS;
    }

    /**
     * The first day drawn on the page: the start of the week holding the 1st of the month, or of
     * the seed's week in the week view.
     */
    private CalendarDate firstCell() {
        CalendarDate anchor = isWeek() ? seedDate : new CalendarDate(seedDate.getYear(), seedDate.getMonth(), 1);
        return CalendarDateFormatter.weekStart(anchor, adapter.isMondayFirst());
    }

    CalendarDate dateAt(int row, int column) {
        return CalendarDateFormatter.addDays(firstCell(), row * 7 + column);
    }

    /**
     * The row (0..5) of the selected day on this month page, or 0 when it is not on the page.
     */
    int getSelectedRowIndex() {
        CalendarDate selected = adapter.getSelectedDate();
        for (int row = 0; row < MONTH_ROWS; row++) {
            for (int column = 0; column < 7; column++) {
                if (CalendarDateFormatter.sameDay(dateAt(row, column), selected)
                        && CalendarDateFormatter.sameMonth(selected, seedDate)) {
                    return row;
                }
            }
        }
        return 0;
    }

    private int cellHeight() {
        ViewParent parent = getParent();
        if (parent instanceof MyMonthPager && ((MyMonthPager) parent).getCellHeight() > 0) {
            return ((MyMonthPager) parent).getCellHeight();
        }
        return getHeight() / rows();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cellWidth = getWidth() / 7;
        int cellHeight = cellHeight();
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        CalendarDate selected = adapter.getSelectedDate();
        CalendarDate today = new CalendarDate();
        for (int row = 0; row < rows(); row++) {
            for (int column = 0; column < 7; column++) {
                CalendarDate date = dateAt(row, column);
                boolean currentMonth = isWeek() || CalendarDateFormatter.sameMonth(date, seedDate);
                adapter.getRenderer().drawDay(canvas, date, CalendarDateFormatter.sameDay(date, selected),
                        CalendarDateFormatter.sameDay(date, today), currentMonth,
                        column * cellWidth, row * cellHeight, cellWidth, cellHeight);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void onTap(float x, float y) {
        int cellWidth = getWidth() / 7;
        int cellHeight = cellHeight();
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        int column = Math.min(6, (int) (x / cellWidth));
        int row = (int) (y / cellHeight);
        if (row >= rows()) {
            return;
        }
        CalendarDate date = dateAt(row, column);
        adapter.onDayTapped(this, date);
    }
}
