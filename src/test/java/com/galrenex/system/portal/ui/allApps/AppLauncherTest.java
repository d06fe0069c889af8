/*
 * Checks where each workbench tile leads by reading the Intent the portal starts, without opening
 * the target screen. tapTile waits a second of looper time, taps the named tile, and returns that
 * Intent. Native tiles map to their module activities, the add tile maps to the app manager, and
 * web tiles go to the common web screen with a URL and flags. Direct calls to
 * AppLauncher.INSTANCE.appendToken show that the token is added only to an https URL on the
 * portal's app host. With no network, a tap starts nothing and a toast explains why.
 */
package com.galrenex.system.portal.ui.allApps;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.openPortalAs;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.attendance.main.AttendanceMainActivity;
import com.galrenex.system.health.HealthMainActivity;
import com.galrenex.system.portal.ui.allApps.manager.AppManagerActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.web.CommonWebActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Open an app from a workbench tile: native modules, web apps, the "add" tile. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {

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

    /**
     * Returns the Intent the tap started, so a caller can check its target class and extras.
     */
    private static Intent tapTile(PortalMainActivity main, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the click filter lets one tap through per 500 ms
        tapRow(main.findViewById(R.id.portal_workbench_function_banner), R.id.item_workbench_name, name);
        return AppRun.nextStartedActivity(main);
    }

    @Test
    public void eachTileOpensItsModuleAndAWebAppOpensItsPageWithTheToken() throws Exception {
        PortalMainActivity main = openPortalAs("zhangwei", "Passw0rd!");
        assertEquals(MainActivity.class.getName(), tapTile(main, "Q-Learning").getComponent().getClassName());
        assertEquals(AttendanceMainActivity.class.getName(), tapTile(main, "Attendance").getComponent().getClassName());
        Intent health = tapTile(main, "Health Pass");
        assertEquals(HealthMainActivity.class.getName(), health.getComponent().getClassName());
        // The default given is true, so reading false proves the extra was put and set to false.
        assertEquals(false, health.getBooleanExtra("fromHealthCode", true));
        // The add tile's label is the add_common_app string rather than a fixed name.
        assertEquals(AppManagerActivity.class.getName(), tapTile(main, main.getString(R.string.add_common_app)).getComponent().getClassName());

        Intent web = tapTile(main, "Expenses");
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("webUrl");
        // Only the prefix is compared because the status bar height at the end varies; the URL
        // doubles as the failure message.
        assertTrue(url, url.startsWith("https://apps.portal.example/expense?tk=bearer" + AppPreferences.getInstance().getToken() + "&lang=en&statusBarHeight="));
        // Both defaults are false, so true proves each flag was set.
        assertTrue(web.getBooleanExtra("useNativeHeader", false));
        assertTrue(web.getBooleanExtra("isSecure", false)); // the app allows no screenshots
        // the token goes nowhere else: not over plain http, not to another host
        assertEquals("http://apps.portal.example/expense", AppLauncher.INSTANCE.appendToken(main, "http://apps.portal.example/expense", false));
        assertEquals("https://apps.other.example/expense", AppLauncher.INSTANCE.appendToken(main, "https://apps.other.example/expense", false));
    }

    @Test
    public void offlineATileOpensNothingAndSaysSo() throws Exception {
        PortalMainActivity main = openPortalAs("zhangwei", "Passw0rd!");
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for no connection at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The same one-second wait that tapTile uses before a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapRow(main.findViewById(R.id.portal_workbench_function_banner), R.id.item_workbench_name, "Q-Learning");
        AppRun.settle();
        // No Intent was started, so the tile did nothing but show the toast.
        assertNull(shadowOf((Activity) main).getNextStartedActivity());
        assertEquals(main.getString(R.string.network_disconnected), ShadowToast.getTextOfLatestToast());
    }
}
