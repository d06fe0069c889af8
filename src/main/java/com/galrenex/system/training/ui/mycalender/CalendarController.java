/*
 * Drives a month/week pager calendar and asks the presenter for the activities of the visible
 * month and of the selected day. init records today as both current and selected, computes the
 * current month's range, builds the adapter and pager through setupCalendar, then requests the
 * month and day lists. Each page change recomputes rangeStart/rangeEnd from that page's seed date
 * and calls switchYearMonth, which reloads only when the "year-month" key differs from
 * selectedYearMonth; a date tap updates selectedDate/selectedDay and reloads the day list. init
 * must run first, because the other entry points read calendarAdapter and the date fields it
 * fills.
 */
package com.galrenex.system.training.ui.mycalender;

import android.content.Context;
import android.text.TextUtils;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.listener.DateSelectListener;

import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.calendarView.CalendarAnimationHelper;
import com.cysator.riverchief.framework.util.calendarView.CalendarDateFormatter;
import com.cysator.riverchief.framework.util.calendarView.CalendarPagerAdapter;
import com.cysator.riverchief.framework.util.calendarView.MyCalendar;
import com.cysator.riverchief.framework.util.calendarView.MyMonthPager;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.view.CustomDayView;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.model.CalendarDate;
import com.galrenex.portal.prd.R;

import java.util.ArrayList;

public class CalendarController {

    /**
     * Set in init; every load request below is skipped while it is null.
     */
    private MyCalenderPresenter presenter;

    /**
     * Today's date formatted by CalendarDateFormatter in init; while it is still empty, gotoToday
     * does nothing.
     */
    private String currentDay = "";
    private String selectedDay;
    private String currentYearMonth;
    /**
     * Key of the month whose activities were last requested, built as year + "-" + month with no
     * zero padding; switchYearMonth compares against it to avoid reloading the same month.
     */
    private String selectedYearMonth = "";
    /**
     * Date pushed into the adapter as the highlighted day; page changes re-select it when they
     * land on its month.
     */
    private CalendarDate selectedDate;
    private CalendarPagerAdapter calendarAdapter;
    private DateSelectListener listener;
    /**
     * Mirrors the adapter's mode; switchMode and the adapter's type-change callback keep it in
     * step.
     */
    private CalendarAttr.CalendarType calendarType = CalendarAttr.CalendarType.MONTH;
    private ArrayList<MyCalendar> calendars = new ArrayList<>();
    /**
     * Lets the body of applyInitialMode run only on its first call.
     */
    private boolean pendingInit = true;
    /**
     * Bounds of the month to load; every path sets them before calling switchYearMonth, which
     * passes them to the presenter.
     */
    private String rangeStart;
    private String rangeEnd;


    /**
     * The listener is bound first because the adapter is constructed with the current value of the
     * listener field; if the order were swapped, the adapter would receive null.
     */
    private void setupCalendar(Context context, RecyclerView recyclerView, MyMonthPager viewPager) {
        bindListener(viewPager);

        CalendarAnimationHelper calendarAnimationHelper = new CalendarAnimationHelper();

        CustomDayView customDayView = new CustomDayView(context, R.layout.custom_day, calendarAnimationHelper);


        calendarAdapter = new CalendarPagerAdapter(context, listener, calendarType
                , CalendarAttr.WeekArrayType.Sunday, customDayView, calendarAnimationHelper);
        // When the adapter changes mode itself, the activity list is scrolled back to the top and
        // the new type is recorded.
        calendarAdapter.setOnCalendarTypeChangeListener(calendarType -> onCalendarTypeChanged(recyclerView, calendarType));

        calendarAdapter.setSelectedDate(selectedDate);

        configurePager(viewPager);
    }

    private void bindListener(MyMonthPager viewPager) {
        // A tap stores the date and its formatted day string, then reloads that day's activities;
        // onPageSelected forwards the position to the pager's scrollToOffset.
        listener = new DateSelectListener() {
            @Override
            public void onDateSelected(CalendarDate date) {
                selectedDate = date;
                selectedDay = CalendarDateFormatter.format(date);

                notifyDateChanged();
            }

            @Override
            public void onPageSelected(int position) {
                viewPager.scrollToOffset(position);
            }
        };
    }

    private void configurePager(MyMonthPager viewPager) {
        viewPager.setAdapter(calendarAdapter);
        viewPager.setCurrentItem(MyMonthPager.CURRENT_DAY_INDEX);
        // Fades pages by distance from centre: alpha = sqrt(max(0, 1 - |position|)). For example,
        // position 0.5 gives about 0.71, and a page at |position| >= 1 is fully transparent.
        viewPager.setPageTransformer(false, (page, position) -> page.setAlpha(((float) Math.sqrt(Math.max(0, 1 - Math.abs(position))))));
        viewPager.addOnPageChangeListener(new MyMonthPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {


                calendars = calendarAdapter.getCalendars();

                // The pager position is wrapped onto the adapter's calendar list. For example,
                // with 3 calendars, position 10 maps to index 1.
                if (calendars.get(position % calendars.size()) != null) {

                    CalendarDate seedDate = calendars.get(position % calendars.size()).getSeedDate();

                    String currenrYearMonth = seedDate.getYear() + "-" + seedDate.getMonth();

                    // Restores the highlight only when the page shows the selected date's year and
                    // month and the adapter is in month mode.
                    if (selectedDate != null && (seedDate.getYear() == selectedDate.getYear() && seedDate.getMonth() == selectedDate.getMonth())
                            && (calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.MONTH)) {
                        calendars.get(position % calendars.size()).selectDate(selectedDate);
                    }


                    // Bounds come from the page's seed year and month, so paging to another month
                    // requests that month.
                    rangeStart = DateUtils.getMonthBoundary(true, seedDate.year, seedDate.month);
                    rangeEnd = DateUtils.getMonthBoundary(false, seedDate.year, seedDate.month);

                    switchYearMonth(currenrYearMonth);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
        });

        // Refreshes the adapter after the selected date was set in setupCalendar; the log then
        // reads that date back from the adapter.
        calendarAdapter.notifyDataChanged();

        CalendarDate calendarDate = calendarAdapter.getSelectedDate();
        Logger.log("loadSelectedDate  calendarDate==" + calendarDate.getYear() + "-" + calendarDate.getMonth() + "-" + calendarDate.getDay());

    }

    private void onCalendarTypeChanged(RecyclerView recyclerView, CalendarAttr.CalendarType calendarType) {
        recyclerView.scrollToPosition(0);
        this.calendarType = calendarType;
    }

    /**
     * Deduplicates month loads. While presenter is null, selectedYearMonth is left unchanged, so a
     * later call for the same month can still trigger a load.
     */
    private void switchYearMonth(String yearMonth) {
        if (!TextUtils.equals(selectedYearMonth, yearMonth) && presenter != null) {
            selectedYearMonth = yearMonth;
            presenter.loadMonthActivities(rangeStart, rangeEnd);
        }
    }

    /**
     * Matches modeText against the localized month/week strings; any other text does nothing. A
     * switch happens only when the adapter is in the other mode: month mode animates to the
     * pager's full view height, and week mode animates to one cell height and passes the pager's
     * row index to switchToWeek.
     */
    void switchMode(String modeText, Context context, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, MyMonthPager viewPager) {
        CalendarPagerAdapter calendarAdapter = this.calendarAdapter;
        if (TextUtils.equals(modeText, context.getString(R.string.month))) {
            if (calendarAdapter != null && calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.WEEK) {
                calendarAdapter.getAnimationHelper().animateHeight(coordinatorLayout, recyclerView, viewPager.getViewHeight(), 200);
                calendarAdapter.switchToMonth();
                calendarType = CalendarAttr.CalendarType.MONTH;
            }
        } else if (TextUtils.equals(modeText, context.getString(R.string.week))) {
            if (calendarAdapter != null && calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.MONTH) {
                calendarAdapter.getAnimationHelper().animateHeight(coordinatorLayout, recyclerView, viewPager.getCellHeight(), 200);
                calendarAdapter.switchToWeek(viewPager.getRowIndex());
                calendarType = CalendarAttr.CalendarType.WEEK;
            }
        }
    }


    /**
     * Runs once: it pushes selectedDate into the adapter, refreshes it, and then forces week mode.
     */
    void applyInitialMode(Context context,CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, MyMonthPager viewPager) {
        if (pendingInit) {
            pendingInit = false;

            calendarAdapter.setSelectedDate(selectedDate);
            com.ldf.calendar.component.b_2.x(selectedDate);
            calendarAdapter.notifyDataChanged();

            switchMode(context.getString(R.string.week), context, coordinatorLayout, recyclerView, viewPager);
        }
    }

    /**
     * Requests the whole selected day by appending " 00:00:00" and " 23:59:59" to the formatted
     * day string.
     */
    void notifyDateChanged() {
        if (presenter != null) {
            presenter.loadDayActivities(selectedDay + " " + "00:00:00", selectedDay + " " + "23:59:59");
        }
    }

    CalendarPagerAdapter getCalendarAdapter() {
        return calendarAdapter;

    }

    /**
     * Returns the selection to today. If another month is loaded, it parses currentYearMonth back
     * into year and month for the bounds and reloads that month. A parse failure is only logged,
     * and the selection is still reset.
     */
    void gotoToday() {
        Logger.log("gotoToday  selectYearMonth==" + selectedYearMonth + "  currentYm==" + currentYearMonth + "  currentDay==" + currentDay + "  selectDay==" + selectedDay);

        if (!TextUtils.isEmpty(currentDay) && !TextUtils.isEmpty(currentYearMonth)) {

            if (!TextUtils.equals(selectedYearMonth, currentYearMonth)) {
                String[] strRange = currentYearMonth.split("-");
                if (strRange.length == 2) {
                    try {
                        String year = strRange[0];
                        String month = strRange[1];
                        rangeStart = DateUtils.getMonthBoundary(true, Integer.parseInt(year), Integer.parseInt(month));
                        rangeEnd = DateUtils.getMonthBoundary(false, Integer.parseInt(year), Integer.parseInt(month));
                        switchYearMonth(currentYearMonth);
                    } catch (Exception e) {
                        Logger.log("gotoToday  " + e.getMessage());
                    }
                }
                // A new CalendarDate, the same value init formats as today.
                selectedDate = new CalendarDate();

                if (calendarAdapter != null) {
                    calendarAdapter.setSelectedDate(selectedDate);
                }
            } else {
                if (calendarAdapter != null) {
                    selectedDate = new CalendarDate();
                    calendarAdapter.setSelectedDate(selectedDate);
                }
            }


            // The day list is reloaded only when the selected day actually changes.
            if (!TextUtils.equals(currentDay, selectedDay)) {
                selectedDay = currentDay;
                notifyDateChanged();
            }

        }
    }

    /**
     * The order matters: the date fields and ranges are filled before setupCalendar hands
     * selectedDate to the adapter, and presenter is set before the loads at the end.
     */
    public void init(Context context, RecyclerView recyclerView, MyMonthPager viewPager, MyCalenderPresenter presenter) {
        this.presenter = presenter;
        selectedDate = new CalendarDate();
        currentDay = CalendarDateFormatter.format(selectedDate);
        selectedDay = CalendarDateFormatter.format(selectedDate);
        selectedYearMonth = selectedDate.getYear() + "-" + selectedDate.getMonth();
        currentYearMonth = selectedDate.getYear() + "-" + selectedDate.getMonth();

        // The first month's bounds use the system clock's year and month with explicit time-of-day
        // patterns, while page changes use getMonthBoundary.
        int currentYear = Integer.parseInt(DateUtils.getCurrentTime("yyyy"));
        int currentMonth = Integer.parseInt(DateUtils.getCurrentTime("MM"));
        rangeStart = DateUtils.buildMonthDate(true, currentYear, currentMonth, "yyyy-MM-dd 00:00:00");
        rangeEnd = DateUtils.buildMonthDate(false, currentYear, currentMonth, "yyyy-MM-dd 23:59:59");

        setupCalendar(context, recyclerView, viewPager);

        if (this.presenter != null) {
            this.presenter.loadMonthActivities(rangeStart, rangeEnd);
        }

        notifyDateChanged();

    }
}
