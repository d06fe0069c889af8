/*
 * Tests the main attendance screen and holds the static steps the other attendance tests call.
 * start and stop wrap an AppRun backend with location permissions and the fake clock and position
 * properties. openAttendanceAs logs in and opens the screen from the portal tile, found collects
 * shown views by id, and punchAs stores a punch through the repository without any screen. The
 * tests here clock in and out against the shift, pick another day and return to today, and reach
 * the settings tab. Each test must call start before opening screens and stop afterwards, which
 * the JUnit hooks do.
 */
package com.galrenex.system.attendance.main;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.FrameApplication;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivityTest;
import com.galrenex.system.training.AppRun;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Clock in and out, another day, the settings tab, and the steps the attendance tests share. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceMainActivityTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = start();
    }

    @After
    public void tearDown() {
        stop(run);
    }

    /** The backend replacement, with the location permissions granted as a user grants them. */
    public static AppRun start() throws Exception {
        AppRun run = new AppRun();
        // The setSureTpc flag is stored before any screen opens, so every screen in the test reads
        // it already set.
        AppPreferences.getInstance().setSureTpc(true);
        // Robolectric grants these at once, so no permission dialog appears while the screens
        // open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        return run;
    }

    public static void stop(AppRun run) {
        // Clears the fake clock and position, so the next test starts from real time and location.
        // Each property is cleared even if the test never set it, which is harmless.
        for (String property : new String[]{"attendance.now", "amap.latitude", "amap.longitude"}) {
            System.clearProperty(property);
        }
        // The run is stopped only after the properties are gone.
        run.stop();
    }

    /** Logs in, opens the portal and taps the attendance tile on the workbench. */
    public static AttendanceMainActivity openAttendanceAs(String user, String password) throws Exception {
        PortalMainActivity main = PortalMainActivityTest.openPortalAs(user, password);
        // If no tile bears this name, tapTile fails with a NullPointerException.
        tapTile(main, "Attendance");
        // nextStartedActivity takes the intent the portal started, open builds the activity from
        // it, and settle lets its first loads finish.
        AttendanceMainActivity attendance = (AttendanceMainActivity) AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        return attendance;
    }

    /** Taps the workbench tile that bears the name. */
    public static void tapTile(Activity main, String name) throws InterruptedException {
        View item = null;
        // Scans every shown name label in the banner; if two labels bear the name, the last one
        // wins.
        for (View label : found(main.findViewById(R.id.portal_workbench_function_banner), R.id.item_workbench_name)) {
            if (((TextView) label).getText().toString().equals(name)) {
                item = label;
            }
        }
        // Climbs from the label to the RecyclerView's direct child, so the tap lands on the whole
        // item view rather than on its label; with no match, item is null and this line throws.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        tap(item);
    }

    /** The shown views with this id below root, in screen order. */
    public static List<View> found(View root, int id) {
        List<View> views = new ArrayList<>();
        // isShown is true only when the view and all its ancestors are visible, but the walk still
        // descends into every child.
        if (root.getId() == id && root.isShown()) {
            views.add(root);
        }
        // Depth first: a parent comes before its children, and children come in index order, which
        // is the order the callers' get(0) and get(1) rely on.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(found(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return views;
    }

    /** A punch at the office, made with the app's repository as the user at the backend's time (yyyy-MM-dd HH:mm:ss). */
    public static void punchAs(String user, String password, String time) throws Exception {
        // The backend takes this property as the current time, so the punch is dated by it.
        System.setProperty("attendance.now", time);
        // Logs in at the backend only, without opening any screen.
        AppRun.loggedInAs(user, password);
        // The place goes to the repository as a JSON object with latitude, longitude and location
        // keys.
        JSONObject place = new JSONObject();
        place.put("latitude", "31.8206");
        place.put("longitude", "117.2272");
        place.put("location", "1 Shili Road, Shushan, Hefei");
        // toBlocking().first() waits for the repository's first result, so the punch is stored
        // before the method returns.
        FrameApplication.getInstance().getAppComponent().getRepository().clockIn(place).toBlocking().first();
    }

    @Test
    public void clockingInAndOutInsideTheAreaIsStoredAndJudgedByTheRule() throws Exception {
        // 08:20 is ten minutes before the 08:30 start.
        System.setProperty("attendance.now", LocalDate.now() + " 08:20:00");
        AttendanceMainActivity attendance = openAttendanceAs("chenmin", "Chen#2024");
        View clockIn = attendance.findViewById(R.id.clock_in_root);
        assertEquals(Arrays.asList("08:30-17:30"), texts(clockIn, R.id.clock_in_shifts_times));
        assertEquals(Arrays.asList(attendance.getString(R.string.attendance_clock)), texts(clockIn, R.id.clock_in_bt_content));

        // The first tap punches in and shows a popup with the punch time taken from the fake
        // clock.
        tap(attendance.findViewById(R.id.clock_in_bt_group));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("08:20", ((TextView) popup.getContentView().findViewById(R.id.popu_clock_in_ymd_hm)).getText().toString());
        // Moving the clock to 17:10 before the second tap makes that tap the clock-out.
        System.setProperty("attendance.now", LocalDate.now() + " 17:10:00");
        tap(attendance.findViewById(R.id.clock_in_bt_group));

        tap(attendance.findViewById(R.id.attendance_main_statistices));
        View day = attendance.findViewById(R.id.my_attendance_statistices_clock_list);
        assertEquals(Arrays.asList("08:20", "17:10"), texts(day, R.id.item_clocck_in_time));
        // 08:20, before the 08:30 start, counts as normal; 17:10 is 20 minutes before the 17:30
        // end, so it counts as left early.
        assertEquals(Arrays.asList("Normal", "Left early"), texts(day, R.id.item_clocck_in_status));
    }

    @Test
    public void anotherDayIsShownUntilTheButtonTurnsBackToToday() throws Exception {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        LocalDate yesterday = LocalDate.now().minusDays(1);
        AttendanceMainActivity attendance = openAttendanceAs("chenmin", "Chen#2024");
        View clockIn = attendance.findViewById(R.id.clock_in_root);
        tap(attendance.findViewById(R.id.clock_in_days));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's wheels have no ids, so all id-less views are collected and only
        // NumberPickers are kept. In screen order they are year, month and day.
        List<View> wheels = found(picker.getWindow().getDecorView(), View.NO_ID);
        wheels.removeIf(view -> !(view instanceof NumberPicker));
        ((NumberPicker) wheels.get(0)).setValue(yesterday.getYear());
        ((NumberPicker) wheels.get(1)).setValue(yesterday.getMonthValue());
        ((NumberPicker) wheels.get(2)).setValue(yesterday.getDayOfMonth());
        // tv_finish confirms the picked date and closes the picker.
        tap(picker.findViewById(R.id.tv_finish));
        assertEquals(Arrays.asList(format.format(yesterday)), texts(clockIn, R.id.clock_in_days));
        // While another day is shown, the button offers the way back to today.
        assertEquals(Arrays.asList(attendance.getString(R.string.back_to_today)), texts(clockIn, R.id.clock_in_bt_cannot));

        // The same button now returns to today instead of punching.
        tap(attendance.findViewById(R.id.clock_in_bt_group));
        assertEquals(Arrays.asList(format.format(LocalDate.now())), texts(clockIn, R.id.clock_in_days));
        assertFalse(attendance.findViewById(R.id.clock_in_bt_cannot).isShown());
    }

    @Test
    public void theSettingsTabSaysTheRemindersAreInDevelopment() throws Exception {
        AttendanceMainActivity attendance = openAttendanceAs("chenmin", "Chen#2024");
        tap(attendance.findViewById(R.id.attendance_main_setting));
        // Settings is the third pager page, index 2.
        assertEquals(2, ((ViewPager) attendance.findViewById(R.id.attendance_main_viewpager)).getCurrentItem());
        tap(attendance.findViewById(R.id.attendance_setting_work_remind));
        // The reminder entry only shows the function-development toast.
        assertEquals(attendance.getString(R.string.function_development), ShadowToast.getTextOfLatestToast());
    }
}
