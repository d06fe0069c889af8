/*
 * Robolectric tests of the training MainActivity, reached through the portal workbench's
 * Q-Learning tile. openTrainingAs logs in, opens the portal, taps the tile and opens the started
 * training activity, and other test classes use it as their way in. The tests check that the five
 * pager pages and the bottom buttons follow each other in both directions, that back finishes
 * training but leaves the portal open, and how scan results are handled.
 */
package com.galrenex.system.training.ui.main;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.openPortalAs;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.tapRow;
import static com.galrenex.system.training.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.capture.CaptureTrainingActivity;
import com.galrenex.system.training.ui.course.CourseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The training module: opened from the workbench tile, its tabs, back to the portal. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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

    /** Logs in, opens the portal and taps the workbench's Q-Learning tile, as a user reaches training. */
    public static MainActivity openTrainingAs(String user, String password) throws Exception {
        PortalMainActivity portal = openPortalAs(user, password);
        // tapRow finds the workbench item by its shown name and taps it.
        tapRow(portal.findViewById(R.id.portal_workbench_function_banner), R.id.item_workbench_name, "Q-Learning");
        MainActivity main = (MainActivity) AppRun.open(AppRun.nextStartedActivity(portal));
        AppRun.settle();
        return main;
    }

    @Test
    public void theTileOpensTrainingItsTabsSwitchAndBackLeavesThePortal() throws Exception {
        PortalMainActivity portal = openPortalAs("86-13800000001", "Passw0rd!");
        tapRow(portal.findViewById(R.id.portal_workbench_function_banner), R.id.item_workbench_name, "Q-Learning");
        MainActivity main = (MainActivity) AppRun.open(AppRun.nextStartedActivity(portal));
        AppRun.settle();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        // Each tap of tabs[i] must land on page pages[i]: study center 1, repository 2, my study
        // 3, my 4, and home back to 0.
        int[] tabs = {R.id.main_study_center_bt, R.id.main_study_repository_bt, R.id.main_mystudy_bt, R.id.main_my_bt, R.id.main_home_bt};
        int[] pages = {1, 2, 3, 4, 0};
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findViewById(tabs[i]));
            assertEquals(pages[i], pager.getCurrentItem());
        }
        // The other direction: moving the pager checks the matching bottom button.
        pager.setCurrentItem(2);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.main_study_repository_bt)).isChecked());
        pager.setCurrentItem(0);

        tap(main.findViewById(R.id.home_new_top_back_partal));
        // Only training finishes; the portal that opened it stays.
        assertTrue(main.isFinishing());
        assertFalse(portal.isFinishing());
    }

    @Test
    public void aScanResultOpensTheTrainingItNamesAndAnythingElseIsNotRecognised() throws Exception {
        // Camera permission is granted so that the scan button starts the capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = openTrainingAs("86-13800000001", "Passw0rd!");
        tap(main.findViewById(R.id.home_top_scan));
        // The capture screen is started for a result, and its intent is reused for each result
        // sent below.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureTrainingActivity.class.getName(), scan.getComponent().getClassName());

        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent());
        // An intent with no SCAN_RESULT is not recognised.
        assertEquals(main.getString(R.string.cannot_be_recognized), ShadowToast.getTextOfLatestToast());
        // The toast is reset so the next assertion sees only the toast caused by the next result.
        ShadowToast.reset();
        // A plain URL is not recognised either.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://elsewhere.example/102"));
        assertEquals(main.getString(R.string.cannot_be_recognized), ShadowToast.getTextOfLatestToast());

        // A JSON payload is recognised: its id 102 opens CourseDetailActivity with courseId 102,
        // even though its type is "exam".
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "{\"id\":102,\"type\":\"exam\",\"bizType\":\"FROM_TRAINING_APPLY\"}"));
        Intent detail = AppRun.nextStartedActivity(main);
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(102, detail.getIntExtra("courseId", 0));
    }
}
