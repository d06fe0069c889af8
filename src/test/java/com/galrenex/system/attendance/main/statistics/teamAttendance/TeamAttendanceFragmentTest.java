/*
 * Checks the team day report. One staff account's late punch is stored straight through the
 * repository, and then a department lead opens the statistics tab and switches to the team tab.
 * openTodaysTeamReport is reused by the person list and calendar tests, so the punch it makes and
 * the list it returns set up their data too.
 */
package com.galrenex.system.attendance.main.statistics.teamAttendance;

import static com.galrenex.system.attendance.main.AttendanceMainActivityTest.found;
import static com.galrenex.system.attendance.main.AttendanceMainActivityTest.openAttendanceAs;
import static com.galrenex.system.attendance.main.AttendanceMainActivityTest.punchAs;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.AppRun.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.galrenex.portal.prd.R;
import com.galrenex.system.attendance.main.AttendanceMainActivity;
import com.galrenex.system.attendance.main.AttendanceMainActivityTest;
import com.galrenex.system.training.AppRun;
import com.google.android.material.tabs.TabLayout;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The team's attendance of the day by category. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h1000dp") // every row of the report on the screen
public class TeamAttendanceFragmentTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = AttendanceMainActivityTest.start();
    }

    @After
    public void tearDown() {
        AttendanceMainActivityTest.stop(run);
    }

    /**
     * Chen Min (lab, from 08:30) clocks in at 08:50; then Zhang Wei, who has the team code and
     * leads her department, opens the team tab. Returns the day page's list.
     */
    public static View openTodaysTeamReport() throws Exception {
        // The punch is stored before the lead logs in, so it already exists when the team report
        // loads.
        punchAs("chenmin", "Chen#2024", LocalDate.now() + " 08:50:00");
        AttendanceMainActivity attendance = openAttendanceAs("zhangwei", "Passw0rd!");
        tap(attendance.findViewById(R.id.attendance_main_statistices));
        // Tab 1 is the team tab; tapping its view selects it as a user would.
        tap(((TabLayout) attendance.findViewById(R.id.attendance_statistices_tab_layout)).getTabAt(1).view);
        // Returns the first shown list in the team pager, which is today's page.
        return found(attendance.findViewById(R.id.team_attendance_statistices_viewpager), R.id.team_attendance_son_list).get(0);
    }

    @Test
    public void todaysReportCountsTheDepartmentsStaffAndTheLatePunch() throws Exception {
        View day = openTodaysTeamReport();
        // The headcount and the without-attendance entry lie on the page that holds the list, not
        // inside the list.
        View page = (View) day.getParent();
        // The count covers the department's staff, not only those who punched.
        assertEquals(Arrays.asList("Attendance: 2 people"), texts(page, R.id.team_attendance_statistices_attendance_number));
        assertEquals(Arrays.asList("Attended", "Late", "Left early", "Missing card", "Absent"),
                texts(day, R.id.item_team_attendance_type_name));
        // Only two count views are shown, and both count the single 08:50 punch, which comes 20
        // minutes after the 08:30 start.
        assertEquals(Arrays.asList("1 people", "1 people"), texts(day, R.id.item_team_attendance_people_number));
    }
}
