package com.galrenex.system.attendance.clockInRule;

import static com.galrenex.system.attendance.main.AttendanceMainActivityTest.openAttendanceAs;
import static com.galrenex.system.attendance.main.AttendanceMainActivityTest.tap;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.galrenex.portal.prd.R;
import com.galrenex.system.attendance.main.AttendanceMainActivity;
import com.galrenex.system.attendance.main.AttendanceMainActivityTest;
import com.galrenex.system.training.AppRun;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** P-42 (the clock-in rules), reached where the clock-in check stops a punch outside the range. */
@RunWith(RobolectricTestRunner.class)
public class ClockInRuleActivityTest {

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
    public void outsideTheAreaAndWifiNoPunchIsMadeAndTheRulesShowWhereToClockIn() throws Exception {
        System.setProperty("amap.latitude", "39.9042");
        System.setProperty("amap.longitude", "116.4074");
        AttendanceMainActivity attendance = openAttendanceAs("chenmin", "Chen#2024");
        View clockIn = attendance.findViewById(R.id.clock_in_root);
        assertFalse(attendance.findViewById(R.id.clock_in_bt_group).isEnabled());
        assertEquals(Arrays.asList(attendance.getString(R.string.cannot_clock_in)), texts(clockIn, R.id.clock_in_bt_content));
        assertEquals(Arrays.asList(attendance.getString(R.string.not_meet_clock_in_rule)), texts(clockIn, R.id.clock_in_cantnot_tv));
        tap(attendance.findViewById(R.id.clock_in_bt_group));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        tap(attendance.findViewById(R.id.clock_in_cantnot_goto));
        ClockInRuleActivity rules = (ClockInRuleActivity) AppRun.open(AppRun.nextStartedActivity(attendance));
        AppRun.settle();
        View root = rules.getWindow().getDecorView();
        assertEquals(Arrays.asList("Galrenex Lab (8 Keji Road, Shushan, Hefei)"), texts(root, R.id.clock_in_rule_address_content));
        assertEquals(Arrays.asList("Galrenex-Lab\nGalrenex-Lab-5G"), texts(root, R.id.clock_in_rule_wifi_context));
        assertEquals(View.GONE, rules.findViewById(R.id.clock_in_rule_machine_group).getVisibility());
        assertFalse(texts(root, R.id.clock_in_rule_current_address_content).get(0).isEmpty());
    }
}
