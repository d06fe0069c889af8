/*
 * A Robolectric test opens the user's schedule from the floating calendar button on the training
 * home tab and checks today's items with their training-type labels. It then switches the calendar
 * from week to month through the title popup and checks that tapping an item starts its detail
 * with that item's name and type. The button is driven by the touch helper's down and up events
 * rather than the shared tap helper, and each test runs against a new AppRun that tearDown stops.
 */
package com.galrenex.system.training.ui.mycalender;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.AppRun.tap;
import static com.galrenex.system.training.ui.main.MainActivityTest.openTrainingAs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cysator.riverchief.framework.util.calendarView.CalendarPagerAdapter;
import com.cysator.riverchief.framework.util.calendarView.MyMonthPager;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.main.MainActivity;
import com.ldf.calendar.component.CalendarAttr;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My schedule: what I applied to, signed in to or put on my agenda. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2000dp")
public class MyCalenderActivityTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** A finger down and up on the view, as on the home tab's floating calendar button. */
    static void touch(View view) {
        // One second of main-looper time runs first, so work posted for that second is done before
        // the touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.reachable(view);
        long now = SystemClock.uptimeMillis();
        // Both events share the downTime `now` and the up is stamped 50 ms later. That makes one
        // short press at (5, 5) inside the view, well under Android's long-press timeout.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void theFloatingButtonOpensTodaysScheduleWhoseItemsOpenTheirDetail() throws Exception {
        MainActivity main = openTrainingAs("86-13800000001", "Passw0rd!");
        // something of mine is still to come: the button carries its dot
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_canlender_mycanlender_point).getVisibility());
        touch(main.findViewById(R.id.home_canlender_pager_mycanlender_parent));
        // The touch started the schedule screen on `main`; it is opened from that recorded intent.
        MyCalenderActivity calendar = (MyCalenderActivity) AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();

        View list = calendar.findViewById(R.id.my_canlender_list);
        assertEquals(Arrays.asList("Product line update", "Sales playbook"), texts(list, R.id.item_mycalender_name));
        assertEquals(Arrays.asList(calendar.getString(R.string.corporate_training_line), calendar.getString(R.string.department_sharing_line)),
                texts(list, R.id.item_mycalender_traning_type));

        // The adapter is fetched once and checked again after the popup choice. So the same
        // adapter object must change its type, not be replaced by a new one.
        CalendarPagerAdapter days = (CalendarPagerAdapter) ((MyMonthPager) calendar.findViewById(R.id.my_canlender_calendar_view)).getAdapter();
        assertEquals(CalendarAttr.CalendarType.WEEK, days.getCalendarType());
        tap(calendar.findViewById(R.id.native_title_rigth_img));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The month choice lives in the popup that the title's right image shows, and it is read
        // as the application's latest popup.
        tap(popup.getContentView().findViewById(R.id.popup_time_type_month));
        assertEquals(CalendarAttr.CalendarType.MONTH, days.getCalendarType());

        // Child 1 is "Sales playbook", the row labelled department_sharing_line, and its detail
        // intent carries type 2.
        tap(((ViewGroup) list).getChildAt(1));
        Intent detail = AppRun.nextStartedActivity(calendar);
        assertEquals("Sales playbook", detail.getStringExtra("name"));
        // The default 0 differs from 2, so a missing type extra fails the check.
        assertEquals(2, detail.getIntExtra("type", 0));
    }
}
