/*
 * Edits "my apps" in the app manager, whose screen holds a grid of my apps and a grouped list of
 * all apps. startPortal keeps the portal's ActivityController, so openManager can pause the portal
 * before the manager opens and a test can resume it afterwards to see what the workbench shows.
 * The helpers add, findName, drag and myApps act on the manager's views, and
 * AppSearchListActivityTest reuses startPortal, openManager and findName. A test calls
 * startPortal, then openManager, then edits, and then either saves or leaves.
 */
package com.galrenex.system.portal.ui.allApps.manager;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.tapRow;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.welcome.WelcomeActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Manage my common apps: add, remove, reorder by drag, save; the workbench then shows them. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {

    /**
     * The running app for one test, created in setUp and stopped in tearDown.
     */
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

    /** Logs in and starts the app; the portal's controller is kept, to pause and resume it. */
    public static ActivityController<PortalMainActivity> startPortal() throws Exception {
        // The login comes first, so the welcome screen goes straight on to the portal.
        AppRun.loggedInAs("zhangwei", "Passw0rd!");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The welcome screen is started as the launcher would start it; the Intent it then starts
        // builds the portal.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        ActivityController<PortalMainActivity> portal =
                Robolectric.buildActivity(PortalMainActivity.class, AppRun.nextStartedActivity(welcome)).setup();
        AppRun.settle();
        return portal;
    }

    /** Taps the workbench's "All apps" link; the portal goes to the background. */
    public static AppManagerActivity openManager(ActivityController<PortalMainActivity> portal) throws Exception {
        AppRun.tap(portal.get().findViewById(R.id.portal_workbench_allapps));
        Intent intent = AppRun.nextStartedActivity(portal.get());
        // The portal is paused like a backgrounded screen, so a later portal.resume() passes
        // through resume again.
        portal.pause();
        AppManagerActivity manager = (AppManagerActivity) AppRun.open(intent);
        AppRun.settle();
        return manager;
    }

    /** Taps the "add" button on the row of this app in the grouped list. */
    static void add(AppManagerActivity manager, String name) throws Exception {
        View row = manager.findViewById(R.id.portal_appmanager_allpapp_list);
        // The name text's parent is the row, which holds that app's add button.
        View parent = (View) findName(row, name).getParent();
        AppRun.tap(parent.findViewById(R.id.item_all_app_frag_add));
    }

    /**
     * Searches depth first in child order and returns the first name view whose text equals name,
     * or null when none matches; a view with this id is cast to TextView.
     */
    public static View findName(View root, String name) {
        if (root.getId() == R.id.item_all_app_frag_name && name.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findName(((ViewGroup) root).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Long-presses a tile of "my apps" and drags it along its row a little past another, as a finger does. */
    static void drag(RecyclerView grid, int from, int to) throws Exception {
        // getChildAt counts laid-out children, so from and to are positions among the tiles now on
        // screen.
        View a = grid.getChildAt(from);
        View b = grid.getChildAt(to);
        // The drag starts at the centre of tile a and ends a quarter of a width into tile b, along
        // a fixed y; with 100 px tiles, a at left 300 and b at left 0 run from x 350 to x 25.
        float x = a.getLeft() + a.getWidth() / 2f;
        float y = a.getTop() + a.getHeight() / 2f;
        float tx = b.getLeft() + b.getWidth() / 4f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800)); // a long press picks the tile up
        // Twenty moves, each a twentieth of the way and 50 ms apart, so the grid sees a steady
        // finger rather than a jump.
        for (int step = 1; step <= 20; step++) {
            float sx = x + (tx - x) * step / 20f;
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, sx, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, tx, y, 0));
        // Time for the drop to finish before the grid is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * The names in my-apps order, as the grid shows them.
     */
    static java.util.List<String> myApps(AppManagerActivity manager) {
        return texts(manager.findViewById(R.id.portal_appmanager_myapp_list), R.id.item_common_apps_name);
    }

    @Test
    public void twoAppsAddedAndOneMovedAreSavedAndTheWorkbenchShowsThem() throws Exception {
        ActivityController<PortalMainActivity> portal = startPortal();
        AppManagerActivity manager = openManager(portal);
        assertEquals(Arrays.asList("Q-Learning", "Attendance", "Health Pass", "Expenses"), myApps(manager));

        add(manager, "Meeting Rooms");
        add(manager, "AD Password");
        assertEquals(Arrays.asList("Q-Learning", "Attendance", "Health Pass", "Expenses", "Meeting Rooms", "AD Password"), myApps(manager));
        // Dragging the fourth tile, Expenses, onto the first puts it at the front and shifts the
        // other three right.
        drag(manager.findViewById(R.id.portal_appmanager_myapp_list), 3, 0);
        assertEquals(Arrays.asList("Expenses", "Q-Learning", "Attendance", "Health Pass", "Meeting Rooms", "AD Password"), myApps(manager));

        // The right-hand title text saves; saving shows a toast and closes the manager.
        AppRun.tap(manager.findViewById(R.id.native_title_rigth_tv));
        assertEquals(manager.getString(R.string.save_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(manager.isFinishing());

        // Back on the portal, the workbench lists the saved order with the add tile last.
        portal.resume();
        AppRun.settle();
        assertEquals(Arrays.asList("Expenses", "Q-Learning", "Attendance", "Health Pass", "Meeting Rooms", "AD Password",
                        manager.getString(R.string.add_common_app)),
                texts(portal.get().findViewById(R.id.portal_workbench_function_banner), R.id.item_workbench_name));
    }

    @Test
    public void leavingWithAnUnsavedRemovalAsksAndKeepsTheSavedApps() throws Exception {
        ActivityController<PortalMainActivity> portal = startPortal();
        AppManagerActivity manager = openManager(portal);
        // Tapping a tile in my apps takes it out of the list.
        tapRow(manager.findViewById(R.id.portal_appmanager_myapp_list), R.id.item_common_apps_name, "Attendance");
        AppRun.settle();
        assertEquals(Arrays.asList("Q-Learning", "Health Pass", "Expenses"), myApps(manager));

        // With an unsaved change, finish() does not close the screen; it opens a confirm dialog
        // instead.
        manager.finish();
        assertTrue(!manager.isFinishing());
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes));
        assertTrue(manager.isFinishing());

        // Reopening shows all four apps again, so leaving dropped the removal unsaved.
        AppManagerActivity again = openManager(portal);
        assertEquals(Arrays.asList("Q-Learning", "Attendance", "Health Pass", "Expenses"), myApps(again));
    }
}
