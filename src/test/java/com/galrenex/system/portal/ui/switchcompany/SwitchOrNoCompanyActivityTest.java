/*
 * Checks the company page opened from the My tab. For an account in several companies it lists
 * them with the current one ticked. Tapping another company saves its tenant id and restarts the
 * portal for it, while tapping the current one does nothing. For an account with no company the
 * list is hidden, and the scan, create and my-applications options show under a no-company title.
 * openFromMyTab logs in, opens the My tab and its company row, and hands back the opened page.
 */
package com.galrenex.system.portal.ui.switchcompany;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.openPortalAs;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Switch company from the My tab, or see the no-company options. */
@RunWith(RobolectricTestRunner.class)
public class SwitchOrNoCompanyActivityTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // Set after new AppRun(), which clears the preference singleton this writes to.
        AppPreferences.getInstance().setSureTpc(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** Logs in, opens the My tab and taps its company row. */
    public static SwitchOrNoCompanyActivity openFromMyTab(String user, String password) throws Exception {
        PortalMainActivity main = openPortalAs(user, password);
        AppRun.tap(main.findViewById(R.id.portal_main_my_bt));
        AppRun.settle();
        AppRun.tap(main.findViewById(R.id.portal_my_company_group));
        // The cast throws a ClassCastException if the row started a different screen.
        SwitchOrNoCompanyActivity page = (SwitchOrNoCompanyActivity) AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        return page;
    }

    @Test
    public void tappingAnotherCompanySwitchesToItAndThePortalReloadsForIt() throws Exception {
        SwitchOrNoCompanyActivity page = openFromMyTab("zhangwei", "Passw0rd!");
        RecyclerView list = page.findViewById(R.id.portal_switch_company_list);
        assertEquals(Arrays.asList("Galrenex Demo Co.", "Northwind Trading Ltd."), texts(list, R.id.item_switch_company_name));
        // The first row is the current company: its check box is ticked and the second row's is
        // not.
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.item_switch_company_check)).isChecked());
        assertFalse(((CheckBox) list.getChildAt(1).findViewById(R.id.item_switch_company_check)).isChecked());

        // Tapping the other company starts the portal again, with the isSwitchCompany extra set.
        AppRun.tap(list.getChildAt(1));
        Intent restart = AppRun.nextStartedActivity(page);
        assertTrue(restart.getBooleanExtra("isSwitchCompany", false));
        // The tenant id is saved before the portal reloads: 2 for the second company, where the
        // login left 1.
        assertEquals(2, AppPreferences.getInstance().getTenantId());

        // The restarted portal is built from that same intent, so it loads as a switch.
        PortalMainActivity main = (PortalMainActivity) AppRun.open(restart);
        AppRun.settle();
        AppRun.tap(main.findViewById(R.id.portal_main_my_bt));
        AppRun.settle();
        // After the reload the My tab shows the company that was switched to.
        assertEquals(Arrays.asList("Northwind Trading Ltd."), texts(main.findViewById(R.id.portal_main_viewpager), R.id.portal_my_company_status));
    }

    @Test
    public void tappingTheCurrentCompanyStaysOnThePage() throws Exception {
        SwitchOrNoCompanyActivity page = openFromMyTab("zhangwei", "Passw0rd!");
        // Row 0 is the current company.
        AppRun.tap(((RecyclerView) page.findViewById(R.id.portal_switch_company_list)).getChildAt(0));
        AppRun.settle();
        // Nothing is started and the page stays open, with the tenant id still 1.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
        assertEquals(1, AppPreferences.getInstance().getTenantId());
    }

    @Test
    public void withoutACompanyThePageOffersScanCreateAndMyApplications() throws Exception {
        SwitchOrNoCompanyActivity page = openFromMyTab("newbie", "Welcome1");
        // An account with no company gets no list at all.
        assertEquals(View.GONE, page.findViewById(R.id.portal_switch_company_list_group).getVisibility());
        assertTrue(page.findViewById(R.id.portal_nocompany_scan).isShown());
        assertTrue(page.findViewById(R.id.portal_nocompany_creater).isShown());
        assertTrue(page.findViewById(R.id.portal_nocompany_myapplylist).isShown());
        // The title is read from the whole window, so it must appear exactly once there and read
        // now_no_company.
        assertEquals(Arrays.asList(page.getString(R.string.now_no_company)), texts(page.getWindow().getDecorView(), R.id.native_title_bar_text));
    }
}
