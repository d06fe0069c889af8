/*
 * Checks the day view of my own clock-in records after a clock-in made on Wi-Fi alone. setUp
 * starts the attendance run through AttendanceMainActivityTest, and tearDown stops it through the
 * same class. The test fixes the app's clock and network first, clocks in, then walks from the
 * attendance main screen through statistics to the record list. It then steps one day back and
 * checks that the view switches to the empty-page text.
 */
package com.galrenex.system.attendance.record;

import static com.galrenex.system.attendance.main.AttendanceMainActivityTest.openAttendanceAs;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.galrenex.portal.prd.R;
import com.galrenex.system.attendance.main.AttendanceMainActivity;
import com.galrenex.system.attendance.main.AttendanceMainActivityTest;
import com.galrenex.system.training.AppRun;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/** My punch records of a day. */
@RunWith(RobolectricTestRunner.class)
public class ClockInRecordActivityTest {

    /**
     * The running app and its backend for one test, created in setUp and stopped in tearDown.
     */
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
    public void aClockInOnTheLabWifiIsListedWithTheNetworkAndTheDayBeforeIsEmpty() throws Exception {
        // far from every area, on the lab's Wi-Fi
        System.setProperty("amap.latitude", "39.9042");
        System.setProperty("amap.longitude", "116.4074");
        // Wi-Fi is switched on and given a connection, so the clock-in has only this network to go
        // on.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo network = ShadowWifiInfo.newInstance();
        // The SSID is set with surrounding quotes, as Android reports it; the list later shows it
        // as "Galrenex-Lab", without them.
        shadowOf(network).setSSID("\"Galrenex-Lab\"");
        shadowOf(network).setBSSID("a4:5e:60:20:00:01");
        shadowOf(wifi).setConnectionInfo(network);
        // Fixes the time the app reads to today at 08:25:00; the record row below shows exactly
        // "08:25", seconds dropped.
        System.setProperty("attendance.now", LocalDate.now() + " 08:25:00");

        // Clock in first, then open the records, because the list is read after the punch and must
        // contain it.
        AttendanceMainActivity attendance = openAttendanceAs("chenmin", "Chen#2024");
        tap(attendance.findViewById(R.id.clock_in_bt_group));
        tap(attendance.findViewById(R.id.attendance_main_statistices));
        tap(attendance.findViewById(R.id.person_attendance_canlender_clock_record));
        // The record screen is built from the Intent the calendar screen started, then settled so
        // its list has loaded.
        ClockInRecordActivity records = (ClockInRecordActivity) AppRun.open(AppRun.nextStartedActivity(attendance));
        AppRun.settle();
        View list = records.findViewById(R.id.clock_in_recoed_list);
        assertEquals(Arrays.asList("08:25"), texts(list, R.id.item_clocck_in_time));
        assertEquals(Arrays.asList("Galrenex-Lab"), texts(list, R.id.item_clocck_in_address));
        // The single punch counts as a valid card, shown with the app's own string rather than
        // fixed text.
        assertEquals(Arrays.asList(records.getString(R.string.valid_card)), texts(list, R.id.item_clocck_in_status));

        // The left arrow moves the shown date back one day, in the pattern yyyy.MM.dd.
        tap(records.findViewById(R.id.clock_in_recoed_time_left));
        assertEquals(Arrays.asList(LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"))),
                texts(records.getWindow().getDecorView(), R.id.clock_in_recoed_time));
        // On a day without punches the list is hidden, and the decor view shows the no-record text
        // in its place.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(Arrays.asList(records.getString(R.string.today_no_clock_in_record)),
                texts(records.getWindow().getDecorView(), R.id.universal_default_pager_text));
    }
}
