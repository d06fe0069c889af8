package com.cysator.riverchief.framework.util.files;

import android.content.Context;

import java.util.Date;

/**
 * 日期与设备工具 used by the attendance screens; the work is done by DateUtils.
 * Offsets count back from today: 1 is the day, week or month before the current one.
 */
public class DeviceUtils {

    public static String getCurrentDate(String pattern) {
        return DateUtils.getCurrentTime(pattern);
    }

    public static String getSystemCurrentTime(String pattern) {
        return DateUtils.getCurrentTime(pattern);
    }

    public static String dateToString(Date date, String pattern) {
        return DateUtils.formatDate(date, pattern);
    }

    public static String longTimeToString(long millis, String pattern) {
        return DateUtils.formatDate(millis, pattern);
    }

    public static String convertFormat(String date, String fromPattern, String toPattern) {
        return DateUtils.convertFormat(date, fromPattern, toPattern);
    }

    public static String convertDateFormat(String date, String fromPattern, String toPattern) {
        return DateUtils.convertFormat(date, fromPattern, toPattern);
    }

    public static long parseToMillis(String date, String pattern) {
        return DateUtils.dateToMillis(date, pattern);
    }

    public static long parseTimeMillis(String date, String pattern) {
        return DateUtils.dateToMillis(date, pattern);
    }

    public static long dateToTimestamp(String date, String pattern) {
        return DateUtils.dateToMillis(date, pattern);
    }

    public static String getLastDays(int dayOffset, String pattern) {
        return DateUtils.getLastDays(dayOffset, pattern);
    }

    public static String getWeekStartDate(int weekOffset, String pattern) {
        return DateUtils.formatDayOffset(weekOffset, pattern);
    }

    public static String getWeekEndDate(int weekOffset, String pattern) {
        return DateUtils.formatDayOffsetEnd(weekOffset, pattern);
    }

    public static String getLast12Months(int monthOffset, String pattern) {
        return DateUtils.formatMonthOffset(monthOffset, pattern);
    }

    public static int monthToIndex(String month, String pattern) {
        return DateUtils.parseMonthIndex(month, pattern);
    }

    /**
     * First day "yyyy-MM-dd 00:00:00" (start true) or last day "yyyy-MM-dd 23:59:59" of the month.
     */
    public static String getCalendarBoundary(boolean start, int year, int month) {
        return DateUtils.getMonthBoundary(start, year, month);
    }

    public static String getMonthBoundaryDate(boolean start, int year, int month, String pattern) {
        return DateUtils.buildMonthDate(start, year, month, pattern);
    }

    public static int dpToPx(float dp) {
        return DateUtils.dp2px(dp);
    }

    public static boolean isLocationEnabled(Context context) {
        return DateUtils.isLocationEnabled(context);
    }

    public static void openLocationSettings(Context context) {
        DateUtils.openLocationSettings(context);
    }
}
