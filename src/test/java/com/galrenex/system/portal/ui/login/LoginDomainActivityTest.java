/*
 * Exercises the account-and-password login screen, opened directly as the welcome screen would
 * open it. setUp binds the screen's generated view binding to the root of its content view, then
 * settles once so the key request finishes before any login. logIn fills both fields and taps the
 * button. The tests check the session stored by a successful login, a refused password, and the
 * button's enabling rule.
 */
package com.galrenex.system.portal.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.databinding.PortalDomainLoginBinding;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in with account and password on the portal login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginDomainActivityTest {

    private AppRun run;
    private Activity login;
    private PortalDomainLoginBinding views;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // WelcomeActivity opens it with openActivityAndFinish(LoginDomainActivity.class)
        login = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), LoginDomainActivity.class));
        // The binding is attached to the layout the activity already inflated, the content view's
        // first child, so its fields are the live views.
        views = PortalDomainLoginBinding.bind(((android.view.ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        AppRun.settle(); // the RSA key arrives
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private void logIn(String account, String password) throws Exception {
        views.portalDomainLoginUsername.setText(account);
        views.portalDomainLoginPwd.setText(password);
        AppRun.tap(views.portalDomainLoginBt);
    }

    @Test
    public void aSeededUserLogsInWithTheFetchedKeyAndReachesThePortal() throws Exception {
        logIn("zhangwei", "Passw0rd!");
        Intent next = AppRun.nextStartedActivity(login);
        assertEquals(PortalMainActivity.class.getName(), next.getComponent().getClassName());
        AppPreferences prefs = AppPreferences.getInstance();
        assertTrue(prefs.isLogin());
        // A non-empty token and tenant id 1 form the seeded account's session, and the stored
        // permissions must include the workbench code.
        assertFalse(prefs.getToken().isEmpty());
        assertEquals(1, prefs.getTenantId());
        assertTrue(prefs.getPermissionResource().contains("GALRENEX_APP_WORKBENCH"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStays() throws Exception {
        logIn("zhangwei", "wrong");
        AppRun.settle();
        assertEquals(login.getString(R.string.username_pasword_incorrect), ShadowToast.getTextOfLatestToast());
        // After the refusal no screen was started and no login was stored.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AppPreferences.getInstance().isLogin());
    }

    @Test
    public void anEmptyFieldKeepsTheButtonDisabled() {
        views.portalDomainLoginUsername.setText("zhangwei");
        assertFalse(views.portalDomainLoginBt.isEnabled());
        views.portalDomainLoginPwd.setText("Passw0rd!");
        assertTrue(views.portalDomainLoginBt.isEnabled());
        // A whitespace-only account counts as empty and disables the button.
        views.portalDomainLoginUsername.setText("  ");
        assertFalse(views.portalDomainLoginBt.isEnabled());
    }
}
