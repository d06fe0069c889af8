/*
 * Checks the person list the team report opens. From the late row it lists the late staff with a
 * count, and a name search narrows the rows or shows a no-data notice. The
 * people-without-attendance entry opens the same activity with another title, no time range and a
 * zero count. openLateStaff and search are shared steps, and openLateStaff is also the way into
 * the calendar test.
 */
package com.galrenex.system.attendance.personList;

import static com.galrenex.system.attendance.main.AttendanceMainActivityTest.found;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.AppRun.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.galrenex.portal.prd.R;
import com.galrenex.system.attendance.main.AttendanceMainActivityTest;
import com.galrenex.system.attendance.main.statistics.teamAttendance.TeamAttendanceFragmentTest;
import com.galrenex.system.training.AppRun;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The staff of one category, searched by name; the people without attendance. */
@RunWith(RobolectricTestRunner.class)
public class PersonListActivityTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = AttendanceMainActivityTest.start();
    }

    @After
    public void tearDown() {
        AttendanceMainActivityTest.stop(run);
    }

    /** Taps the team report's late row and opens the list it starts. */
    public static PersonListActivity openLateStaff() throws Exception {
        View day = TeamAttendanceFragmentTest.openTodaysTeamReport();
        // Row index 1 is Late, right after Attended.
        tap(found(day, R.id.item_team_attendance_parent).get(1));
        // The day list's context is the attendance activity, and that activity started the person
        // list.
        PersonListActivity list = (PersonListActivity) AppRun.open(AppRun.nextStartedActivity((Activity) day.getContext()));
        AppRun.settle();
        return list;
    }

    static void search(PersonListActivity list, String keyword) throws InterruptedException {
        EditText input = list.findViewById(R.id.person_statistics_search_input);
        input.setText(keyword);
        // Only the search editor action runs the search, so setting the text is not enough; settle
        // waits for the result.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();
    }

    @Test
    public void theLateStaffAreListedWithTheirCountAndANameSearchFiltersThem() throws Exception {
        PersonListActivity list = openLateStaff();
        View root = list.getWindow().getDecorView();
        // One person came late, matching the single 08:50 punch stored by openTodaysTeamReport.
        assertEquals(Arrays.asList("1"), texts(root, R.id.person_statistics_people_number));
        assertEquals(Arrays.asList("Chen Min"), texts(root, R.id.item_attendance_statis_person_name));
        assertEquals(Arrays.asList("Late 1 times"), texts(root, R.id.item_attendance_statis_times));

        // A keyword with no match clears the rows and names the keyword in the notice.
        search(list, "zhang");
        assertEquals(Arrays.asList(), texts(root, R.id.item_attendance_statis_person_name));
        assertEquals(Arrays.asList("No people found for zhang"), texts(root, R.id.person_statistics_list_search_nodata));

        // The name still matches despite the surrounding spaces and the lower case.
        search(list, "  chen ");
        assertEquals(Arrays.asList("Chen Min"), texts(root, R.id.item_attendance_statis_person_name));
    }

    @Test
    public void thePeopleWithoutAttendanceEntryOpensTheirListWithoutATimeRange() throws Exception {
        View day = TeamAttendanceFragmentTest.openTodaysTeamReport();
        // The without-attendance count sits on the page that holds the day list, next to the
        // headcount.
        tap(((View) day.getParent()).findViewById(R.id.team_attendance_statistices_unattendance_number));
        PersonListActivity list = (PersonListActivity) AppRun.open(AppRun.nextStartedActivity((Activity) day.getContext()));
        AppRun.settle();
        View root = list.getWindow().getDecorView();
        assertEquals(Arrays.asList("People without attendance"), texts(root, R.id.person_statistics_people_title));
        assertEquals(Arrays.asList("0"), texts(root, R.id.person_statistics_people_number));
        // This entry opens the list without a time range, so the range view is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.person_statistics_timerange).getVisibility());
    }
}
