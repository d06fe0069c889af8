// Stand-in for SuperCalendar's component.CalendarViewAdapter under its obfuscated name b_2: the calendar's shared selected date (x = saveSelectedDate).
package com.ldf.calendar.component;

import com.ldf.calendar.model.CalendarDate;

public class b_2 {

    private static CalendarDate selectedDate;

    /** saveSelectedDate */
    public static void x(CalendarDate date) {
        selectedDate = date;
    }

    /** loadSelectedDate: the date last saved, or today. */
    public static CalendarDate loadSelectedDate() {
        return selectedDate != null ? selectedDate : new CalendarDate();
    }
}
