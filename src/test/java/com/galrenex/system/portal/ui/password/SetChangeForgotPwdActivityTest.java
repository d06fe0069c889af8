/*
 * Drives the password screens end to end under Robolectric against the local backend server that
 * AppRun starts. It covers the forgotten-password reset from the domain login screen, a first
 * password for an account without one (after its login and from Settings), and a change of the
 * login password. Each test builds screens with AppRun.open and taps through the shared helpers of
 * PortalSettingActivityTest. It lets background requests answer by running the main looper
 * (settle, next, nextStartedActivity) before reading toasts or the next started screen. Several
 * tests end by logging in through the repository with the new password, which shows the backend
 * stored it.
 */
package com.galrenex.system.portal.ui.password;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.text;
import static com.galrenex.system.portal.ui.setting.PortalSettingActivityTest.next;
import static com.galrenex.system.portal.ui.setting.PortalSettingActivityTest.openSettings;
import static com.galrenex.system.portal.ui.setting.PortalSettingActivityTest.returnResult;
import static com.galrenex.system.portal.ui.setting.PortalSettingActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.login.LoginDomainActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reset a forgotten password with a code, set a first password, change the login password. */
@RunWith(RobolectricTestRunner.class)
public class SetChangeForgotPwdActivityTest {

    /**
     * Made anew before each test and stopped after it, so every test gets its own backend server
     * and fresh preference singletons.
     */
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // Must come after new AppRun(), whose constructor clears the AppPreferences singleton; set
        // earlier, the flag would go into the discarded instance.
        AppPreferences.getInstance().setSureTpc(true);
        // Grants the storage permissions on the shadow application, so checks for them pass
        // without a request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Clears the backend.url property and stops the server, so the next test's AppRun can
        // start its own.
        run.stop();
    }

    /**
     * Sets the text directly without key events; text watchers on the field still run, because
     * setText fires them.
     */
    private static void fill(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static Activity openLogin() throws Exception {
        // Built through create, start and resume as Android would do it, then settle runs the
        // looper about a second (20 rounds of 50 ms) so startup requests can answer.
        Activity login = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), LoginDomainActivity.class));
        AppRun.settle();
        return login;
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSentToThePhone() throws Exception {
        Activity login = openLogin();
        tap(login.findViewById(R.id.portal_domain_login_forgot_password));
        Activity reset = next(login);
        // The number is typed without a country code; the backend records the code under 86, a
        // dash and the number, as the key read below shows.
        fill(reset, R.id.portal_settingpwd_change_account_input, "13800000002");
        tap(reset.findViewById(R.id.portal_settingpwd_change_verify_time));
        AppRun.settle();
        // The code is only recorded once settle has let the send request complete.
        String code = run.backend.codeSentTo("86-13800000002");

        // On this screen the old-password field takes the code. Any code but the sent one goes in:
        // if the sent code is 000000 the field gets 111111, otherwise 000000, so this entry fails
        // whatever code was drawn.
        fill(reset, R.id.portal_settingpwd_oldpwd_input, code.equals("000000") ? "111111" : "000000");
        fill(reset, R.id.portal_settingpwd_newpsw_input, "Lisa#2025x");
        fill(reset, R.id.portal_settingpwd_repeatpsw_input, "Lisa#2025x");
        tap(reset.findViewById(R.id.portal_settingpwd_finish));
        AppRun.settle();
        // The screen stays put, so the same new-password fields are reused below and only the code
        // is corrected.
        assertEquals(reset.getString(R.string.verification_failed), ShadowToast.getTextOfLatestToast());

        fill(reset, R.id.portal_settingpwd_oldpwd_input, code);
        tap(reset.findViewById(R.id.portal_settingpwd_finish));
        // No settle here: next polls the looper until the reset request answers and a screen
        // starts, for up to about 30 s.
        Activity trainingLogin = next(reset);
        assertEquals(LoginActivity.class, trainingLogin.getClass());
        // the screen is filled with the phone and the new password, which log in
        assertEquals("13800000002", text(trainingLogin, R.id.login_username));
        // nextStartedActivity fails the test if the login doesn't start the portal.
        tap(trainingLogin.findViewById(R.id.login_bt));
        assertEquals(PortalMainActivity.class.getName(), AppRun.nextStartedActivity(trainingLogin).getComponent().getClassName());
    }

    @Test
    public void aNewAccountSetsItsFirstPasswordAfterLoggingIn() throws Exception {
        Activity login = openLogin();
        fill(login, R.id.portal_domain_login_username, "newbie");
        fill(login, R.id.portal_domain_login_pwd, "Welcome1");
        // Logging in as an account without a password of its own lands on the set-password screen
        // instead of the portal.
        tap(login.findViewById(R.id.portal_domain_login_bt));
        Activity set = next(login);
        assertEquals(SetChangeForgotPwdActivity.class, set.getClass());

        tap(set.findViewById(R.id.native_title_rigth_tv)); // skip asks first
        // Declining the confirmation keeps the user on the page, so nothing is started.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_no));
        assertNull(shadowOf(set).getNextStartedActivity());

        fill(set, R.id.portal_settingpwd_newpsw_input, "Newbie2024");
        fill(set, R.id.portal_settingpwd_repeatpsw_input, "Newbie2025");
        tap(set.findViewById(R.id.portal_settingpwd_finish));
        // Read right after the tap with no settle, so the mismatch is caught on the screen before
        // any request is made.
        assertEquals(set.getString(R.string.pwd_not_equals), ShadowToast.getTextOfLatestToast());

        fill(set, R.id.portal_settingpwd_repeatpsw_input, "Newbie2024");
        tap(set.findViewById(R.id.portal_settingpwd_finish));
        // Matching fields send the password and open the portal; the repository login with the new
        // password then shows it was stored.
        assertEquals(PortalMainActivity.class.getName(), AppRun.nextStartedActivity(set).getComponent().getClassName());
        AppRun.loggedInAs("newbie", "Newbie2024");
    }

    @Test
    public void settingsSetAPasswordWhereNoneIsSet() throws Exception {
        Activity settings = openSettings("newbie", "Welcome1");
        // For an account without a password the row reads set_password; once one is set the label
        // is empty, as the check after the return shows.
        assertEquals(settings.getString(R.string.set_password), text(settings, R.id.portal_setting_change_pwd));
        tap(settings.findViewById(R.id.portal_setting_change_pwd_group));
        Activity set = next(settings);
        fill(set, R.id.portal_settingpwd_newpsw_input, "Newbie2024");
        fill(set, R.id.portal_settingpwd_repeatpsw_input, "Newbie2024");
        tap(set.findViewById(R.id.portal_settingpwd_finish));
        AppRun.settle();
        assertEquals(set.getString(R.string.setting_succeed), ShadowToast.getTextOfLatestToast());

        // Delivers the set screen's result to Settings, which refreshes the row label.
        returnResult(settings, set);
        assertEquals("", text(settings, R.id.portal_setting_change_pwd));
    }

    @Test
    public void theLoginPasswordIsChangedOnceTheNewOneKeepsTheRule() throws Exception {
        Activity settings = openSettings("zhangwei", "Passw0rd!");
        tap(settings.findViewById(R.id.portal_setting_change_pwd_group));
        Activity change = next(settings);
        fill(change, R.id.portal_settingpwd_oldpwd_input, "Passw0rd!");
        fill(change, R.id.portal_settingpwd_newpsw_input, "short1");
        fill(change, R.id.portal_settingpwd_repeatpsw_input, "short1");
        tap(change.findViewById(R.id.portal_settingpwd_finish));
        AppRun.settle();
        // short1 has six characters, under the 8-character minimum the toast states, so the screen
        // refuses it and stays open.
        assertEquals("The password must be 8 to 20 characters with letters and digits", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        fill(change, R.id.portal_settingpwd_newpsw_input, "N3wPassw0rd");
        fill(change, R.id.portal_settingpwd_repeatpsw_input, "N3wPassw0rd");
        tap(change.findViewById(R.id.portal_settingpwd_finish));
        // A valid change starts the training login screen and shows the success toast.
        assertEquals(LoginActivity.class.getName(), AppRun.nextStartedActivity(change).getComponent().getClassName());
        assertEquals(change.getString(R.string.setting_succeed), ShadowToast.getTextOfLatestToast());
        AppRun.loggedInAs("zhangwei", "N3wPassw0rd");
    }
}
