/*
 * Checks the personal month statistics and calendar. Punches on the month's first three days are
 * made through the clock button, with the fake clock moved before each tap. The clock then jumps
 * to the month's last evening and the statistics tab is opened. The late, left-early and
 * missing-card counts are read from the header, and the day statuses from the calendar pager
 * adapter's animation helper. Moving to the previous month shows a month with no lates.
 */
package com.galrenex.system.attendance.main.statistics.myAttendance;

import static com.galrenex.system.attendance.main.AttendanceMainActivityTest.openAttendanceAs;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.AppRun.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cysator.riverchief.framework.util.calendarView.CalendarAnimationHelper;
import com.cysator.riverchief.framework.util.calendarView.CalendarPagerAdapter;
import com.galrenex.portal.prd.R;
import com.galrenex.system.attendance.main.AttendanceMainActivity;
import com.galrenex.system.attendance.main.AttendanceMainActivityTest;
import com.galrenex.system.training.AppRun;
import com.google.android.material.tabs.TabLayout;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My monthly statistics and calendar. */
@RunWith(RobolectricTestRunner.class)
public class MyAttendanceFragmentTest {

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
    public void theMonthCountsLateEarlyAndMissingCardsAsTheRuleSaysAndMarksTheDays() throws Exception {
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        AttendanceMainActivity attendance = openAttendanceAs("chenmin", "Chen#2024");
        // the lab starts at 08:30 and ends at 17:30, every day
        for (String time : new String[]{"01 08:20", "01 17:40", "02 08:45", "03 08:25", "03 16:00"}) {
            // The first 8 characters of the ISO first day form the yyyy-MM- prefix, so 03 16:00
            // becomes yyyy-MM-03 16:00:00.
            System.setProperty("attendance.now", first.toString().substring(0, 8) + time + ":00");
            // Each tap punches at the time just set; a day's second tap is its clock-out.
            tap(attendance.findViewById(R.id.clock_in_bt_group));
        }
        // Jumping to 23:00 on the last day puts all three days in the past before the statistics
        // are read.
        System.setProperty("attendance.now", first.withDayOfMonth(first.lengthOfMonth()) + " 23:00:00");

        tap(attendance.findViewById(R.id.attendance_main_statistices));
        // she has MY_ATTENDANCE without TEAM_ATTENDANCE: her own tab only
        assertEquals(1, ((TabLayout) attendance.findViewById(R.id.attendance_statistices_tab_layout)).getTabCount());
        View statistics = attendance.findViewById(R.id.my_attendance_statistices_detail);
        // Day 2's 08:45 punch is 15 minutes late and its only punch, so it is the one missing
        // card; day 3's 16:00 out is before 17:30, so it counts as left early.
        assertEquals(Arrays.asList("1"), texts(statistics, R.id.my_attendance_statistices_late_times));
        assertEquals(Arrays.asList("1"), texts(statistics, R.id.my_attendance_statistices_leave_times));
        assertEquals(Arrays.asList("1"), texts(statistics, R.id.my_attendance_statistices_miscard_times));
        CalendarAnimationHelper days = ((CalendarPagerAdapter) ((androidx.viewpager.widget.ViewPager)
                attendance.findViewById(R.id.my_attendance_statistices_calendar_view)).getAdapter()).getAnimationHelper();
        // Day keys use unpadded month and day numbers, such as year-6-1, not the ISO form.
        String month = first.getYear() + "-" + first.getMonthValue() + "-";
        // Day 1, in before the start and out after the end, gets a different status from days 2
        // and 3, which share one.
        assertEquals("1", days.getDayInfo(month + 1).getStatus());
        assertEquals("2", days.getDayInfo(month + 2).getStatus());
        assertEquals("2", days.getDayInfo(month + 3).getStatus());

        // The left arrow moves the statistics to the previous month, and the header shows it as
        // yyyy.MM.
        tap(attendance.findViewById(R.id.my_attendance_statistices_time_left));
        assertEquals(Arrays.asList(first.minusMonths(1).format(DateTimeFormatter.ofPattern("yyyy.MM"))),
                texts(attendance.findViewById(R.id.attendance_statistices_viewpager), R.id.my_attendance_statistices_time));
        // There are no punches in the previous month, so its late count is 0.
        assertEquals(Arrays.asList("0"), texts(statistics, R.id.my_attendance_statistices_late_times));
    }
}
