/*
 * Checks the weekly report after a late punch made today. The fake clock is set to 09:10, the
 * clock button punches, and the statistics detail link opens the report, whose first pager page is
 * the week. The late row expands to show the punch and how late it was, and a day entry starts the
 * personal calendar for that day. The back arrow then moves to the previous week, where the counts
 * drop to zero.
 */
package com.galrenex.system.attendance.attendanceDetail;

import static com.galrenex.system.attendance.main.AttendanceMainActivityTest.found;
import static com.galrenex.system.attendance.main.AttendanceMainActivityTest.openAttendanceAs;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.AppRun.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.galrenex.portal.prd.R;
import com.galrenex.system.attendance.main.AttendanceMainActivity;
import com.galrenex.system.attendance.main.AttendanceMainActivityTest;
import com.galrenex.system.attendance.personCanlender.PersonAttendanceCanlenderActivity;
import com.galrenex.system.training.AppRun;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My weekly and monthly report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h1000dp") // every row of the report on the screen
public class AttendanceDetailActivityTest {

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
    public void theWeekReportCountsTodaysLatePunchAndItsDayOpensTheCalendar() throws Exception {
        // The backend reads this property as its current time; stop clears it after the test.
        System.setProperty("attendance.now", LocalDate.now() + " 09:10:00");
        AttendanceMainActivity attendance = openAttendanceAs("chenmin", "Chen#2024");
        tap(attendance.findViewById(R.id.clock_in_bt_group));
        tap(attendance.findViewById(R.id.attendance_main_statistices));
        tap(attendance.findViewById(R.id.my_attendance_statistices_detail));
        // The report activity is built from the intent the statistics link started.
        AttendanceDetailActivity detail = (AttendanceDetailActivity) AppRun.open(AppRun.nextStartedActivity(attendance));
        AppRun.settle();

        // The first shown list inside the pager is the week page; every later read goes through
        // this same view.
        View week = found(detail.findViewById(R.id.attendance_detail_viewpager), R.id.fragment_attendance_detail_list).get(0);
        assertEquals(Arrays.asList("Attendance days", "Late", "Left early", "Missing card", "Absent"),
                texts(week, R.id.item_attendance_detail_type_name));
        // Only the first four counts are compared, and the absent figure is left unchecked.
        assertEquals(Arrays.asList("1 days", "1 times", "0 times", "0 times"),
                texts(week, R.id.item_attendance_detail_times).subList(0, 4));
        // Row 1 is Late; tapping it expands the late details inside the same list.
        tap(found(week, R.id.item_attendance_detail_parent).get(1));
        // The shift starts at 08:30, so a punch at 09:10 is 40 minutes late.
        assertEquals(Arrays.asList("Clocked in 09:10, 40 min late"), texts(week, R.id.item_attendance_detail_latartime));

        // Tapping the first row's figure starts the calendar; only the started intent is read, and
        // the calendar is never opened.
        tap(found(week, R.id.item_attendance_detail_times_parent).get(0));
        Intent calendar = AppRun.nextStartedActivity(detail);
        assertEquals(PersonAttendanceCanlenderActivity.class.getName(), calendar.getComponent().getClassName());
        // The day is passed as a yyyy.MM.dd string under the selectTime extra, here today's date.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy.MM.dd")), calendar.getStringExtra("selectTime"));

        // The left arrow shows the previous week, which has no punches, in the same list view.
        tap(detail.findViewById(R.id.attendance_detail_left_time));
        assertEquals(Arrays.asList("0 days", "0 times"), texts(week, R.id.item_attendance_detail_times).subList(0, 2));
    }
}
