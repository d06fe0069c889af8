/*
 * Checks the domain password form reached from an app tile. The form validates as the fields
 * change: it shows a warning and disables its finish button while the new password contains the
 * user name or the repeat doesn't match. A valid submission opens the success screen and closes
 * the form. The test logs into the portal, launches the form the way its tile would, and at the
 * end logs in through the repository with the new password to show the backend accepted it.
 */
package com.galrenex.system.portal.ui.password.admin;

import static com.galrenex.system.portal.ui.setting.PortalSettingActivityTest.next;
import static com.galrenex.system.portal.ui.setting.PortalSettingActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.health.pass.CheckRecordPresenter;
import com.galrenex.system.portal.ui.allApps.AppLauncher;
import com.galrenex.system.portal.ui.company.createrCompany.CompanyCreaterSucceedActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivityTest;
import com.galrenex.system.training.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Change the domain (AD) password from its app tile. */
@RunWith(RobolectricTestRunner.class)
public class ChangAdPasswordActivityTest {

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

    /**
     * setText fires the fields' text watchers, and those update the warnings checked below without
     * any tap.
     */
    private static void fill(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void theDomainPasswordIsChangedOnceTheNewOneKeepsTheRules() throws Exception {
        PortalMainActivity main = PortalMainActivityTest.openPortalAs("zhangwei", "Passw0rd!");
        // what a tile with the code AD_PASSWORD does
        AppLauncher.instance.openAppByCode(main, "AD_PASSWORD", false, "Y", new CheckRecordPresenter(main.getDataManager(), main.getEventBus()));
        // The launcher only starts the form; next opens it and waits for its startup requests.
        Activity form = next(main);
        fill(form, R.id.ad_password_input_user_name, "zhangwei");
        fill(form, R.id.ad_password_settingpwd_oldpwd_input, "Passw0rd!");
        fill(form, R.id.ad_password_settingpwd_newpsw_input, "Zhangwei2025");
        fill(form, R.id.ad_password_settingpwd_repeatpsw_input, "Zhangwei2025");
        // the new password may not hold the user name
        assertEquals(View.VISIBLE, form.findViewById(R.id.ad_password_settingpwd_newpsw_input_unmatch).getVisibility());
        // The shared tap asserts that a view is enabled, so the finish button can't be tapped
        // while a warning shows.
        assertFalse(form.findViewById(R.id.ad_password_settingpwd_finish).isEnabled());

        fill(form, R.id.ad_password_settingpwd_newpsw_input, "Domain2025");
        assertEquals(View.GONE, form.findViewById(R.id.ad_password_settingpwd_newpsw_input_unmatch).getVisibility());
        // The repeat field still holds the old value, so a mismatch warning appears as soon as the
        // new password changes.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ad_password_settingpwd_repeatpsw_input_unmatch).getVisibility());
        fill(form, R.id.ad_password_settingpwd_repeatpsw_input, "Domain2025");
        tap(form.findViewById(R.id.ad_password_settingpwd_finish));
        assertEquals(CompanyCreaterSucceedActivity.class.getName(), AppRun.nextStartedActivity(form).getComponent().getClassName());
        // The form finishes itself once the success screen starts.
        assertTrue(form.isFinishing());
        AppRun.loggedInAs("zhangwei", "Domain2025");
    }
}
