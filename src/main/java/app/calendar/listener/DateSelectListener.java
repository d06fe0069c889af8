package app.calendar.listener;

import com.ldf.calendar.model.CalendarDate;

/**
 * Calendar callbacks: a day was tapped, or a tap on a day of the month before or after asks the
 * pager to move by offset pages (-1 or 1).
 */
public interface DateSelectListener {

    void onDateSelected(CalendarDate date);

    void onPageSelected(int offset);
}
