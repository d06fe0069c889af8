package com.galrenex.system.attendance.apply;

import static com.galrenex.system.attendance.main.AttendanceMainActivityTest.found;
import static com.galrenex.system.attendance.main.AttendanceMainActivityTest.tapTile;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.attendance.main.AttendanceMainActivityTest;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivityTest;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.web.CommonWebActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Approvals: the forms by type, the record lists and their badges. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceApplyActivityTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        // Setup and teardown reuse the attendance main test's helpers, so the backend state
        // matches that test.
        run = AttendanceMainActivityTest.start();
    }

    @After
    public void tearDown() {
        AttendanceMainActivityTest.stop(run);
    }

    @Test
    public void theFormsOpenTheirWebFormAndTheBadgesCountWhatWaits() throws Exception {
        PortalMainActivity main = PortalMainActivityTest.openPortalAs("chenmin", "Chen#2024");
        tapTile(main, "Approval");
        // The approval screen is started from the intent the tile tap produced.
        AttendanceApplyActivity apply = (AttendanceApplyActivity) AppRun.open(AppRun.nextStartedActivity(main));
        // Waits for the pending loads so the lists and badges are filled before they are read.
        AppRun.settle();
        View forms = apply.findViewById(R.id.attendance_apply_main_function_list);
        // texts collects the matching text views in layout order, so these lists also check the
        // grouping order.
        assertEquals(Arrays.asList("Attendance", "Administration"), texts(forms, R.id.item_apply_function_type));
        assertEquals(Arrays.asList("Leave", "Overtime", "Missed punch", "Business trip", "Seal use"),
                texts(forms, R.id.item_attendance_apply_function_name));
        // Each badge is searched for in the whole window and must appear exactly once, showing
        // "1".
        assertEquals(Arrays.asList("1"), texts(apply.getWindow().getDecorView(), R.id.attendance_apply_main_todo_red_number));
        assertEquals(Arrays.asList("1"), texts(apply.getWindow().getDecorView(), R.id.attendance_apply_main_notified_number));

        tap(found(forms, R.id.item_attendance_apply_function_parent).get(0));
        Intent form = AppRun.nextStartedActivity(apply);
        assertEquals(CommonWebActivity.class.getName(), form.getComponent().getClassName());
        // The tk parameter is the token type directly followed by the token.
        String token = AppPreferences.getInstance().getTokenType() + AppPreferences.getInstance().getToken();
        // The first form, Leave, opens CommonWebActivity with a URL holding its app key, the
        // token, the language, start mode and its business code.
        assertEquals("https://portal.example/bpm/mobile/form?app_key=attendance&tk=" + token + "&lang=en&fillType=start&businessCode=LEAVE",
                form.getStringExtra("webUrl"));

        // The fifth form, Seal use, does not open a page but shows the function-development toast.
        tap(found(forms, R.id.item_attendance_apply_function_parent).get(4));
        assertEquals(apply.getString(R.string.function_development), ShadowToast.getTextOfLatestToast());

        tap(apply.findViewById(R.id.attendance_apply_main_todo_group));
        assertTrue(AppRun.nextStartedActivity(apply).getStringExtra("webUrl").endsWith("&taskType=TODO"));
    }
}
