/*
 * Opens a staff member's calendar from the late staff list. The team report's late row leads to
 * the list, and its first row starts the calendar activity. The test then checks the title,
 * today's punch with its late status, and that day's mark in the calendar pager.
 */
package com.galrenex.system.attendance.personCanlender;

import static com.galrenex.system.attendance.main.AttendanceMainActivityTest.found;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.AppRun.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cysator.riverchief.framework.util.calendarView.CalendarPagerAdapter;
import com.galrenex.portal.prd.R;
import com.galrenex.system.attendance.main.AttendanceMainActivityTest;
import com.galrenex.system.attendance.personList.PersonListActivity;
import com.galrenex.system.attendance.personList.PersonListActivityTest;
import com.galrenex.system.training.AppRun;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A staff member's calendar and day. */
@RunWith(RobolectricTestRunner.class)
public class PersonAttendanceCanlenderActivityTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = AttendanceMainActivityTest.start();
    }

    @After
    public void tearDown() {
        AttendanceMainActivityTest.stop(run);
    }

    @Test
    public void aStaffMembersDayShowsHerPunchAndTheCalendarMarksIt() throws Exception {
        // This also stores today's 08:50 punch and logs in the lead, so the list holds the late
        // staff member.
        PersonListActivity list = PersonListActivityTest.openLateStaff();
        tap(found(list.getWindow().getDecorView(), R.id.item_attendance_statis_person_parent).get(0));
        // The calendar is built from the intent the list started.
        PersonAttendanceCanlenderActivity calendar = (PersonAttendanceCanlenderActivity) AppRun.open(AppRun.nextStartedActivity(list));
        AppRun.settle();
        View root = calendar.getWindow().getDecorView();
        assertEquals(Arrays.asList("Chen Min's attendance statistics"), texts(root, R.id.native_title_bar_text));
        View day = calendar.findViewById(R.id.person_attendance_calender_clock_list);
        assertEquals(Arrays.asList("08:50"), texts(day, R.id.item_clocck_in_time));
        // 08:50 is 20 minutes after the 08:30 start, hence Late.
        assertEquals(Arrays.asList("Late"), texts(day, R.id.item_clocck_in_status));
        // Day statuses are read from the adapter's animation helper rather than from views.
        CalendarPagerAdapter pages = (CalendarPagerAdapter) ((ViewPager) calendar.findViewById(R.id.person_attendance_calender_calendar_view)).getAdapter();
        LocalDate today = LocalDate.now();
        // The key is year-month-day with unpadded numbers; today gets the same status code as the
        // irregular days in the month statistics test.
        assertEquals("2", pages.getAnimationHelper().getDayInfo(today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth()).getStatus());
    }
}
