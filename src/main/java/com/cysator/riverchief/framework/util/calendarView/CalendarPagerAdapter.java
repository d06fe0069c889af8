package com.cysator.riverchief.framework.util.calendarView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.b_2;
import com.ldf.calendar.model.CalendarDate;

import java.util.ArrayList;
import java.util.HashMap;

import app.calendar.listener.DateSelectListener;

/**
 * Endless calendar pages for MyMonthPager. Three MyCalendar pages are reused by position modulo
 * 3; the page at MyMonthPager.CURRENT_DAY_INDEX shows the base month (or week) and every other
 * position is that many months (or weeks) away from it. The selected day is shared by all pages
 * (SuperCalendar's saved selected date).
 */
public class CalendarPagerAdapter extends PagerAdapter {
    private final ArrayList<MyCalendar> calendars = new ArrayList<>();
    private final DateSelectListener listener;
    private final CalendarAttr.WeekArrayType weekArrayType;
    private final CalendarDayView renderer;
    private final CalendarAnimationHelper animationHelper;
    private CalendarAttr.CalendarType calendarType;
    private OnCalendarTypeChangeListener typeChangeListener;
    private CalendarDate baseDate = new CalendarDate();
    private int currentPosition = MyMonthPager.CURRENT_DAY_INDEX;

    public CalendarPagerAdapter(Context context, DateSelectListener listener, CalendarAttr.CalendarType calendarType,
                                CalendarAttr.WeekArrayType weekArrayType, CalendarDayView renderer,
                                CalendarAnimationHelper animationHelper) {
        this.listener = listener;
        this.calendarType = calendarType;
        this.weekArrayType = weekArrayType;
        this.renderer = renderer;
        this.animationHelper = animationHelper;
        for (int i = 0; i < 3; i++) {
            calendars.add(new MyCalendar(context, this));
        }
        updateSeeds(currentPosition);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        MyCalendar calendar = calendars.get(index(position));
        calendar.setSeedDate(seedFor(position));
        if (calendar.getParent() instanceof ViewGroup) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view may already serve another position (three views for all positions).
        if (calendars.get(index(currentPosition - 1)) != object && calendars.get(index(currentPosition)) != object
                && calendars.get(index(currentPosition + 1)) != object) {
            container.removeView((View) object);
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (position != currentPosition) {
            updateSeeds(position);
        }
    }

    private static int index(int position) {
        return ((position % 3) + 3) % 3;
    }

    private CalendarDate seedFor(int position) {
        int offset = position - MyMonthPager.CURRENT_DAY_INDEX;
        if (calendarType == CalendarAttr.CalendarType.WEEK) {
            return CalendarDateFormatter.addDays(CalendarDateFormatter.weekStart(baseDate, isMondayFirst()), 7 * offset);
        }
        return CalendarDateFormatter.addMonths(baseDate, offset);
    }

    /**
     * Gives the page at position and its two neighbours their months (or weeks).
     */
    void updateSeeds(int position) {
        currentPosition = position;
        for (int p = position - 1; p <= position + 1; p++) {
            calendars.get(index(p)).setSeedDate(seedFor(p));
        }
    }

    public ArrayList<MyCalendar> getCalendars() {
        return calendars;
    }

    public CalendarAttr.CalendarType getCalendarType() {
        return calendarType;
    }

    public void setOnCalendarTypeChangeListener(OnCalendarTypeChangeListener listener) {
        this.typeChangeListener = listener;
    }

    /**
     * Selects the day and turns the page on screen to its month (or week).
     */
    public void setSelectedDate(CalendarDate date) {
        b_2.x(date);
        setCurrentDate(date);
    }

    /**
     * Turns the page on screen to the date's month (or week) without changing the selection.
     */
    public void setCurrentDate(CalendarDate date) {
        int offset = currentPosition - MyMonthPager.CURRENT_DAY_INDEX;
        if (calendarType == CalendarAttr.CalendarType.WEEK) {
            baseDate = CalendarDateFormatter.addDays(date, -7 * offset);
        } else {
            baseDate = CalendarDateFormatter.addMonths(date, -offset);
        }
        notifyDataChanged();
    }

    public CalendarDate getSelectedDate() {
        return b_2.loadSelectedDate();
    }

    /**
     * Recomputes every page's month (or week) and redraws them all.
     */
    public void notifyDataChanged() {
        updateSeeds(currentPosition);
        for (MyCalendar calendar : calendars) {
            calendar.invalidate();
        }
    }

    /**
     * Redraws the page on screen, e.g. after new marks.
     */
    public void refreshCurrentCalendar() {
        calendars.get(index(currentPosition)).invalidate();
    }

    /**
     * From the week view to the month view of the selected day if the shown week holds it,
     * otherwise of the shown week.
     */
    public void switchToMonth() {
        if (calendarType == CalendarAttr.CalendarType.MONTH) {
            return;
        }
        CalendarDate weekStart = seedFor(currentPosition);
        CalendarDate selected = getSelectedDate();
        CalendarDate target = weekStart;
        for (int i = 0; i < 7; i++) {
            if (CalendarDateFormatter.sameDay(CalendarDateFormatter.addDays(weekStart, i), selected)) {
                target = selected;
            }
        }
        changeType(CalendarAttr.CalendarType.MONTH, target);
    }

    /**
     * From the month view to the week in the given row (0..5) of the month on screen.
     */
    public void switchToWeek(int rowIndex) {
        if (calendarType == CalendarAttr.CalendarType.WEEK) {
            return;
        }
        CalendarDate target = calendars.get(index(currentPosition)).dateAt(rowIndex, 0);
        changeType(CalendarAttr.CalendarType.WEEK, target);
    }

    private void changeType(CalendarAttr.CalendarType type, CalendarDate target) {
        calendarType = type;
        setCurrentDate(target);
        for (MyCalendar calendar : calendars) {
            ViewParent parent = calendar.getParent();
            if (parent instanceof View) {
                ((View) parent).requestLayout();
                break;
            }
        }
        if (typeChangeListener != null) {
            typeChangeListener.onCalendarTypeChanged(type);
        }
    }

    public CalendarAnimationHelper getAnimationHelper() {
        return animationHelper;
    }

    /**
     * Days to mark with a dot, keyed "yyyy-M-d".
     */
    public void setMarkData(HashMap<String, String> markData) {
        animationHelper.setMarkData(markData);
    }

    /**
     * Attendance shown under the days, keyed "yyyy-M-d".
     */
    public void setDayInfoMap(HashMap<String, CalendarAnimationHelper.CalendarDayInfo> dayInfoMap) {
        animationHelper.setDayInfoMap(dayInfoMap);
    }

    boolean isMondayFirst() {
        return weekArrayType == CalendarAttr.WeekArrayType.Monday;
    }

    CalendarDayView getRenderer() {
        return renderer;
    }

    /**
     * A tap selects the day. In the month view a day of the month before or after also turns the
     * pager one page that way.
     */
    void onDayTapped(MyCalendar calendar, CalendarDate date) {
        b_2.x(date);
        for (MyCalendar page : calendars) {
            page.invalidate();
        }
        if (listener == null) {
            return;
        }
        listener.onDateSelected(date);
        CalendarDate seed = calendar.getSeedDate();
        if (calendarType == CalendarAttr.CalendarType.MONTH && !CalendarDateFormatter.sameMonth(date, seed)) {
            boolean before = date.getYear() < seed.getYear()
                    || (date.getYear() == seed.getYear() && date.getMonth() < seed.getMonth());
            listener.onPageSelected(before ? -1 : 1);
        }
    }

    public interface OnCalendarTypeChangeListener {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }
}
