package com.cysator.riverchief.framework.util.calendarView;

import android.text.TextUtils;

import com.cysator.riverchief.framework.util.files.DateUtils;
import com.ldf.calendar.model.CalendarDate;

import java.util.Calendar;
import java.util.Locale;

/**
 * Calendar days as text and the day arithmetic the calendar pages use.
 */
public class CalendarDateFormatter {

    /**
     * "yyyy-MM-dd", e.g. 2024-03-05.
     */
    public static String format(CalendarDate date) {
        return String.format(Locale.ROOT, "%04d-%02d-%02d", date.getYear(), date.getMonth(), date.getDay());
    }

    /**
     * Whether the day ("yyyy-MM-dd") lies within the days of start and end ("yyyy-MM-dd HH:mm:ss"),
     * both days included. False when any of them is empty or does not parse.
     */
    public static boolean isDateInRange(String day, String start, String end) {
        if (TextUtils.isEmpty(day) || TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return false;
        }
        long dayMillis = DateUtils.dateToMillis(day, "yyyy-MM-dd");
        long startDay = DateUtils.dateToMillis(DateUtils.convertFormat(start, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"), "yyyy-MM-dd");
        long endDay = DateUtils.dateToMillis(DateUtils.convertFormat(end, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"), "yyyy-MM-dd");
        if (dayMillis == 0 || startDay == 0 || endDay == 0) {
            return false;
        }
        return dayMillis >= startDay && dayMillis <= endDay;
    }

    /**
     * The mark key of a day, "yyyy-M-d" without leading zeros, as the screens build theirs.
     */
    static String key(CalendarDate date) {
        return date.getYear() + "-" + date.getMonth() + "-" + date.getDay();
    }

    static boolean sameDay(CalendarDate a, CalendarDate b) {
        return a != null && b != null && a.getYear() == b.getYear() && a.getMonth() == b.getMonth() && a.getDay() == b.getDay();
    }

    static boolean sameMonth(CalendarDate a, CalendarDate b) {
        return a != null && b != null && a.getYear() == b.getYear() && a.getMonth() == b.getMonth();
    }

    static Calendar toCalendar(CalendarDate date) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(date.getYear(), date.getMonth() - 1, date.getDay());
        return calendar;
    }

    static CalendarDate fromCalendar(Calendar calendar) {
        return new CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The first day of the month months after the date's month (negative for before).
     */
    static CalendarDate addMonths(CalendarDate date, int months) {
        Calendar calendar = toCalendar(new CalendarDate(date.getYear(), date.getMonth(), 1));
        calendar.add(Calendar.MONTH, months);
        return fromCalendar(calendar);
    }

    static CalendarDate addDays(CalendarDate date, int days) {
        Calendar calendar = toCalendar(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return fromCalendar(calendar);
    }

    /**
     * The first day of the week holding the date; weeks start on Sunday or on Monday.
     */
    static CalendarDate weekStart(CalendarDate date, boolean mondayFirst) {
        int dayOfWeek = toCalendar(date).get(Calendar.DAY_OF_WEEK);
        int back = mondayFirst ? (dayOfWeek + 5) % 7 : dayOfWeek - 1;
        return addDays(date, -back);
    }
}
