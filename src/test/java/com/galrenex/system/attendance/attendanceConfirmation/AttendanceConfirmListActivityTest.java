/*
 * Walks the monthly confirmation flow end to end under Robolectric. The lead account opens
 * attendance and goes to the statistics tab, where the confirm button starts the month list. Its
 * first row opens the detail page, whose figures are checked. The detail page's button then
 * confirms the month, closes the page and sends the list back with both months confirmed. Setup
 * and teardown reuse the shared attendance helpers, so location permissions are granted first and
 * the fake clock and position are cleared afterwards.
 */
package com.galrenex.system.attendance.attendanceConfirmation;

import static com.galrenex.system.attendance.main.AttendanceMainActivityTest.found;
import static com.galrenex.system.attendance.main.AttendanceMainActivityTest.openAttendanceAs;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galrenex.portal.prd.R;
import com.galrenex.system.attendance.attendanceConfirmation.detail.AttendanceConfirmDetailActivity;
import com.galrenex.system.attendance.main.AttendanceMainActivity;
import com.galrenex.system.attendance.main.AttendanceMainActivityTest;
import com.galrenex.system.training.AppRun;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Confirm my monthly attendance. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceConfirmListActivityTest {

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
    public void aMonthIsShownWithItsFiguresAndOnceConfirmedTheListSaysSo() throws Exception {
        AttendanceMainActivity attendance = openAttendanceAs("zhangwei", "Passw0rd!");
        tap(attendance.findViewById(R.id.attendance_main_statistices));
        // On the statistics tab this button starts the confirmation list rather than punching.
        tap(attendance.findViewById(R.id.person_attendance_canlender_clock_sure));
        // The list is built from the intent the attendance screen just started; settle lets its
        // loading finish before any row is read.
        AttendanceConfirmListActivity list = (AttendanceConfirmListActivity) AppRun.open(AppRun.nextStartedActivity(attendance));
        AppRun.settle();
        View records = list.findViewById(R.id.attendance_confirm_list);
        // Rows come newest month first, and only the newer month still waits for confirmation.
        assertEquals(Arrays.asList("Attendance of 2024-05", "Attendance of 2024-04"), texts(records, R.id.item_attendance_confirm_list_title));
        assertEquals(Arrays.asList("To be confirmed", "Confirmed"), texts(records, R.id.item_attendance_confirm_list_status));

        // Index 0 is the newer, unconfirmed month, so tapping it opens the figures that can still
        // be confirmed.
        tap(found(records, R.id.item_attendance_confirm_list_parent).get(0));
        AttendanceConfirmDetailActivity detail = (AttendanceConfirmDetailActivity) AppRun.open(AppRun.nextStartedActivity(list));
        AppRun.settle();
        View fields = detail.findViewById(R.id.attendance_conifrm_detail_list);
        assertEquals(Arrays.asList("Month", "Work days", "Attendance days", "Late", "Left early", "Missing card", "Absent", "Status"),
                texts(fields, R.id.item_attendance_confirm_detail_name));
        // May 2024: 23 work days; on the 6th in 08:52 and out 18:05, on the 7th only in at 09:12
        assertEquals(Arrays.asList("2024-05", "23", "2", "1", "0", "1", "21", "To be confirmed"),
                texts(fields, R.id.item_attendance_confirm_detail_context));

        tap(detail.findViewById(R.id.attendance_conifrm_detail_bt));
        // Confirming finishes the detail page at once, before any settle.
        assertTrue(detail.isFinishing());
        AppRun.settle();
        // The records view fetched before the detail opened is read again, so this checks that the
        // list refreshed in place once the detail closed.
        assertEquals(Arrays.asList("Confirmed", "Confirmed"), texts(records, R.id.item_attendance_confirm_list_status));
    }
}
