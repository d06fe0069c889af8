package com.cysator.riverchief.framework.util.calendarView;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * Shared by a calendar's adapter and its day renderer: it holds what the days show (marks and
 * attendance day info, keyed "yyyy-M-d") and animates the calendar between its month height and
 * its one-row week height.
 */
public class CalendarAnimationHelper {
    private HashMap<String, String> markData = new HashMap<>();
    private HashMap<String, CalendarDayInfo> dayInfoMap = new HashMap<>();

    /**
     * Animates the month pager inside content to the given height, e.g. the full month height or
     * one row for the week view. The list below it follows as the layout changes.
     */
    public void animateHeight(View content, View list, int height, int durationMs) {
        final MyMonthPager pager = findPager(content);
        if (pager == null) {
            return;
        }
        final ViewGroup.LayoutParams params = pager.getLayoutParams();
        int from = pager.getHeight() > 0 ? pager.getHeight() : pager.getViewHeight();
        ValueAnimator animator = ValueAnimator.ofInt(from, height);
        animator.setDuration(durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (Integer) animation.getAnimatedValue();
                pager.setLayoutParams(params);
            }
        });
        animator.start();
    }

    private MyMonthPager findPager(View view) {
        if (view instanceof MyMonthPager) {
            return (MyMonthPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                MyMonthPager pager = findPager(group.getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }

    HashMap<String, String> getMarkData() {
        return markData;
    }

    void setMarkData(HashMap<String, String> markData) {
        this.markData = markData != null ? markData : new HashMap<String, String>();
    }

    public CalendarDayInfo getDayInfo(String key) {
        return dayInfoMap.get(key);
    }

    public boolean isMarked(String key) {
        return markData.containsKey(key);
    }

    void setDayInfoMap(HashMap<String, CalendarDayInfo> dayInfoMap) {
        this.dayInfoMap = dayInfoMap != null ? dayInfoMap : new HashMap<String, CalendarDayInfo>();
    }

    /**
     * One attendance day: the shift name and time, and the clock-in status code.
     */
    public static class CalendarDayInfo {
        private final String date;
        private final String unixTime;
        private final String shiftName;
        private final String shift;
        private final String status;

        public CalendarDayInfo(String date, String unixTime, String shiftName, String shift, String status) {
            this.date = date;
            this.unixTime = unixTime;
            this.shiftName = shiftName;
            this.shift = shift;
            this.status = status;
        }

        public String getDate() {
            return date;
        }

        public String getUnixTime() {
            return unixTime;
        }

        public String getShiftName() {
            return shiftName;
        }

        public String getShift() {
            return shift;
        }

        public String getStatus() {
            return status;
        }
    }
}
