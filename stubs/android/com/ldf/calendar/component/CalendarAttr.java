// Stand-in for SuperCalendar's component.CalendarAttr: the kinds of calendar page and the first day of the week.
package com.ldf.calendar.component;

public class CalendarAttr {

    /** a page shows one week or one month */
    public enum CalendarType {
        WEEK,
        MONTH
    }

    /** the day a week row starts with */
    public enum WeekArrayType {
        Sunday,
        Monday
    }
}
