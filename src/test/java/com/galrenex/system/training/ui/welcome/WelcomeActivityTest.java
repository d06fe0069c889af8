package com.galrenex.system.training.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.login.LoginDomainActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** T-1 (start: privacy terms, version check, start-up ad, auto-login) and T-2 (update the app). */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private static WelcomeActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
    }

    @Test
    public void agreeingOnAFreshInstallChecksTheVersionAndOpensLogin() throws Exception {
        WelcomeActivity welcome = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.sure_tpc_agree).performClick();

        Intent next = AppRun.nextStartedActivity(welcome);
        assertEquals(LoginDomainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppPreferences.getInstance().isSureTpc());
    }

    @Test
    public void disagreeingClosesTheApp() {
        WelcomeActivity welcome = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tpc_disagree).performClick();
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void withoutNetworkItAsksToRetryInsteadOfCallingTheServer() {
        AppPreferences.getInstance().setSureTpc(true);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_disconnected),
                ((TextView) dialog.findViewById(R.id.dialog_confirm_message)).getText().toString());
    }

    @Test
    public void aLoggedInUserGoesStraightToThePortal() throws Exception {
        AppPreferences.getInstance().setSureTpc(true);
        AppRun.loggedInAs("86-13800000001", "Passw0rd!");
        WelcomeActivity welcome = launch();
        Intent next = AppRun.nextStartedActivity(welcome);
        assertEquals(PortalMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
