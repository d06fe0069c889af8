/*
 * Covers the clock-in check when the user is neither inside the allowed area nor on an allowed
 * WiFi network. A fake position is set through system properties, and with it the clock button is
 * disabled. Its label and notice say a punch cannot be made, and tapping the button opens no punch
 * popup. The notice's link opens the rules page, which lists the allowed place and networks and
 * the current address. The second test joins an allowed network through Robolectric's shadows and
 * broadcasts the connectivity change, after which the button is enabled again.
 */
package com.galrenex.system.attendance.clockInRule;

import static com.galrenex.system.attendance.main.AttendanceMainActivityTest.openAttendanceAs;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** The clock-in rules, reached where the clock-in check stops a punch outside the range; network notices. */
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
        // The position the map layer reports is read from these two properties; the test expects
        // this one to fall outside the allowed area.
        System.setProperty("amap.latitude", "39.9042");
        System.setProperty("amap.longitude", "116.4074");
        AttendanceMainActivity attendance = openAttendanceAs("chenmin", "Chen#2024");
        View clockIn = attendance.findViewById(R.id.clock_in_root);
        // The check runs while the screen opens, so the button is already disabled before any tap.
        assertFalse(attendance.findViewById(R.id.clock_in_bt_group).isEnabled());
        assertEquals(Arrays.asList(attendance.getString(R.string.cannot_clock_in)), texts(clockIn, R.id.clock_in_bt_content));
        assertEquals(Arrays.asList(attendance.getString(R.string.not_meet_clock_in_rule)), texts(clockIn, R.id.clock_in_cantnot_tv));
        tap(attendance.findViewById(R.id.clock_in_bt_group));
        // No popup proves the tap on the disabled button made no punch attempt.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // The link in the cannot-clock-in notice is the way to the rules page.
        tap(attendance.findViewById(R.id.clock_in_cantnot_goto));
        ClockInRuleActivity rules = (ClockInRuleActivity) AppRun.open(AppRun.nextStartedActivity(attendance));
        AppRun.settle();
        View root = rules.getWindow().getDecorView();
        // The configured office address is shown as one text.
        assertEquals(Arrays.asList("Galrenex Lab (8 Keji Road, Shushan, Hefei)"), texts(root, R.id.clock_in_rule_address_content));
        // The allowed networks are shown one per line in a single text view.
        assertEquals(Arrays.asList("Galrenex-Lab\nGalrenex-Lab-5G"), texts(root, R.id.clock_in_rule_wifi_context));
        // No punch-machine rule is configured, so that section is hidden.
        assertEquals(View.GONE, rules.findViewById(R.id.clock_in_rule_machine_group).getVisibility());
        // The current address comes from the fake position; only that it is filled is checked, not
        // its wording.
        assertFalse(texts(root, R.id.clock_in_rule_current_address_content).get(0).isEmpty());
    }

    @Test
    public void joiningTheLabWifiLetsThePunchThroughWhenTheNetworkChangeIsHeard() throws Exception {
        System.setProperty("amap.latitude", "39.9042");
        System.setProperty("amap.longitude", "116.4074");
        AttendanceMainActivity attendance = openAttendanceAs("chenmin", "Chen#2024");
        assertFalse(attendance.findViewById(R.id.clock_in_bt_group).isEnabled());

        Context context = RuntimeEnvironment.getApplication();
        WifiInfo network = ShadowWifiInfo.newInstance();
        // Android reports SSIDs wrapped in double quotes, so the fake one carries them too.
        shadowOf(network).setSSID("\"Galrenex-Lab\"");
        shadowOf(network).setBSSID("a4:5e:60:20:00:01");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(network);
        // Besides the WiFi connection info, the active network must also report itself as
        // connected WiFi.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        // The app re-checks only when it hears this broadcast; settle lets its receiver run before
        // the button is read.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.settle();

        assertTrue(attendance.findViewById(R.id.clock_in_bt_group).isEnabled());
        // The label switches back to the normal clock text once the network is accepted.
        assertEquals(Arrays.asList(attendance.getString(R.string.attendance_clock)),
                texts(attendance.findViewById(R.id.clock_in_root), R.id.clock_in_bt_content));
    }
}
