/*
 * Robolectric tests of the training login screen. open() starts LoginActivity directly and settles
 * it; logIn() fills the account and password fields and taps the button without settling. The
 * tests cover a phone login that stores the session and opens the portal, an e-mail account that
 * is filled in again on the next open, a rejected password, a disabled button while a field is
 * empty, and a domain login that finishes this screen. Each test runs inside its own AppRun,
 * created in setUp and stopped in tearDown.
 */
package com.galrenex.system.training.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Log in with phone or e-mail and password on the training login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** SettingActivity's log-out and the password screens open it with openActivity(LoginActivity.class). */
    private static Activity open() throws Exception {
        Activity login = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        AppRun.settle(); // the RSA key arrives
        return login;
    }

    private static void logIn(Activity login, String account, String password) throws Exception {
        ((TextView) login.findViewById(R.id.login_username)).setText(account);
        ((TextView) login.findViewById(R.id.login_password)).setText(password);
        // No settle here, so a test that needs the server's reply, such as the wrong-password one,
        // settles itself afterwards.
        AppRun.tap(login.findViewById(R.id.login_bt));
    }

    @Test
    public void aPhoneLoginSavesTheTokenAndOpensThePortal() throws Exception {
        Activity login = open();
        logIn(login, "13800000001", "Passw0rd!");
        Intent next = AppRun.nextStartedActivity(login);
        assertEquals(PortalMainActivity.class.getName(), next.getComponent().getClassName());
        AppPreferences prefs = AppPreferences.getInstance();
        assertTrue(prefs.isLogin());
        // A non-empty token and the department name show that the login response was stored in
        // AppPreferences.
        assertFalse(prefs.getToken().isEmpty());
        assertEquals("Research", prefs.getDeptName());
        assertEquals(login.getString(R.string.login_succeed), ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());

        // the portal loads the user's codes first, so it shows each tab they allow
        PortalMainActivity portal = (PortalMainActivity) AppRun.open(next);
        AppRun.settle();
        // Four radio buttons means four tabs are shown for this user.
        assertEquals(4, ((RadioGroup) portal.findViewById(R.id.portal_main_radiogroup)).getChildCount());
    }

    @Test
    public void anEmailLoginIsFilledBackOnTheNextOpen() throws Exception {
        Activity login = open();
        AppRun.tap(login.findViewById(R.id.login_type_email));
        logIn(login, "zhang.wei@example.com", "Passw0rd!");
        // This takes the portal intent that the e-mail login started; the portal itself is not
        // opened.
        AppRun.nextStartedActivity(login);

        Activity again = open();
        assertEquals("zhang.wei@example.com", ((TextView) again.findViewById(R.id.login_username)).getText().toString());
        // After an e-mail login the username hint asks for an e-mail.
        assertEquals(again.getString(R.string.please_input_email), ((TextView) again.findViewById(R.id.login_username)).getHint().toString());
        // Per anEmptyFieldKeepsLoginDisabled, the button is enabled only when both fields are
        // filled, so the password is also filled on reopening.
        assertTrue(again.findViewById(R.id.login_bt).isEnabled());
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStays() throws Exception {
        Activity login = open();
        logIn(login, "13800000002", "Passw0rd!");
        AppRun.settle();
        assertEquals(login.getString(R.string.username_pasword_incorrect), ShadowToast.getTextOfLatestToast());
        // After the error no activity was started and the user is not logged in.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AppPreferences.getInstance().isLogin());
    }

    @Test
    public void anEmptyFieldKeepsLoginDisabled() throws Exception {
        Activity login = open();
        ((TextView) login.findViewById(R.id.login_username)).setText("13800000001");
        // The username alone keeps the button disabled; it turns on only once the password is set
        // too.
        assertFalse(login.findViewById(R.id.login_bt).isEnabled());
        ((TextView) login.findViewById(R.id.login_password)).setText("Passw0rd!");
        assertTrue(login.findViewById(R.id.login_bt).isEnabled());
    }

    @Test
    public void aDomainLoginFinishesThisScreen() throws Exception {
        Activity login = open();
        AppRun.tap(login.findViewById(R.id.login_domain_type));
        // The domain login screen is started for a result and marked with isFromLogin set to true.
        ShadowActivity.IntentForResult domain = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(LoginDomainActivity.class.getName(), domain.intent.getComponent().getClassName());
        assertTrue(domain.intent.getBooleanExtra("isFromLogin", false));
        shadowOf(login).receiveResult(domain.intent, Activity.RESULT_OK, null);
        // A RESULT_OK from the domain screen finishes the login screen.
        assertTrue(login.isFinishing());
    }
}
