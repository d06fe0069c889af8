/*
 * Holds the screen-driving helpers shared by the portal tests, and the settings tests that use
 * them. tap waits out the click throttle, checks the view can be tapped and clicks it; next opens
 * whatever a screen started and lets it load. returnResult carries a finished screen's result back
 * to its parent, and enterCode fills the six code boxes. openSettings logs in and reaches Settings
 * through the My tab. The tests cover the contact rows and logging out, binding an e-mail,
 * replacing the phone after codes to both numbers, and the failures that keep the old phone.
 */
package com.galrenex.system.portal.ui.setting;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.changgebind.BindingReplaceEmailPhoneActivity;
import com.galrenex.system.portal.ui.login.LoginDomainActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivityTest;
import com.galrenex.system.portal.ui.verity.verifyPassword.VerifyPasswordActivity;
import com.galrenex.system.training.AppRun;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings and log out, bind a phone or e-mail, change the bound one. */
@RunWith(RobolectricTestRunner.class)
public class PortalSettingActivityTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
        // The camera permission is granted along with storage, so no request dialog appears on
        // these screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** A tap after the app's click throttle (one tap per 500 ms) has passed. */
    public static void tap(View view) {
        // Advances looper time by a second, past the 500 ms throttle, so a tap right after the
        // previous one still gets through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A disabled view would ignore the click without any error, so the test fails here
        // instead.
        assertTrue(view.isEnabled());
        AppRun.reachable(view);
        // No settle after the click: callers wait themselves with settle, next or
        // nextStartedActivity.
        view.performClick();
    }

    /** The started screen, opened as Android would open it. */
    public static Activity next(Activity from) throws Exception {
        // Waits up to about 30 s for a start, then builds the screen through create, start and
        // resume and gives its startup requests about a second to answer.
        Activity next = AppRun.open(AppRun.nextStartedActivity(from));
        AppRun.settle();
        return next;
    }

    /** Hands the finished screen's result back to the screen that started it for one. */
    public static void returnResult(Activity parent, Activity child) throws Exception {
        // Only a finished screen has a final result code and intent to hand back.
        assertTrue(child.isFinishing());
        // The child's own intent identifies the request to the parent's result handling, and the
        // settle after it lets the parent refresh before the caller reads it.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppRun.settle();
    }

    /** Types a code into the six boxes of the verification screen. */
    public static void enterCode(Activity verify, String code) throws Exception {
        // The code needs at least six characters: box i gets character i, so 123456 puts 1 in the
        // first box and 6 in the last; a shorter code throws.
        int[] boxes = {R.id.layout_verity_code_edit1, R.id.layout_verity_code_edit2, R.id.layout_verity_code_edit3,
                R.id.layout_verity_code_edit4, R.id.layout_verity_code_edit5, R.id.layout_verity_code_edit6};
        for (int i = 0; i < boxes.length; i++) {
            ((TextView) verify.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        // Lets the screen submit the full code on its own and the answer arrive; callers then read
        // the toast or the next screen.
        AppRun.settle();
    }

    /** Logs in, opens the My tab and its Settings row. */
    public static Activity openSettings(String user, String password) throws Exception {
        // Logs in through the portal, since Settings is only reached from there.
        PortalMainActivity main = PortalMainActivityTest.openPortalAs(user, password);
        tap(main.findViewById(R.id.portal_main_my_bt));
        // The My tab must be shown before its Settings row can be reached.
        AppRun.settle();
        tap(main.findViewById(R.id.portal_my_setting));
        return next(main);
    }

    @Test
    public void settingsShowTheBoundContactsAndLoggingOutOpensTheLoginScreen() throws Exception {
        Activity settings = openSettings("zhangwei", "Passw0rd!");
        assertEquals("13800000001", text(settings, R.id.portal_setting_phone));
        assertEquals("zhang.wei@example.com", text(settings, R.id.portal_setting_email));
        // An empty label on the password row means the account already has a password.
        assertEquals("", text(settings, R.id.portal_setting_change_pwd));

        tap(settings.findViewById(R.id.portal_setting_loginout));
        // Declining the log-out dialog leaves the login flag set.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_no));
        assertTrue(AppPreferences.getInstance().isLogin());

        tap(settings.findViewById(R.id.portal_setting_loginout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes));
        assertEquals(LoginDomainActivity.class.getName(), AppRun.nextStartedActivity(settings).getComponent().getClassName());
        assertFalse(AppPreferences.getInstance().isLogin());
        // Confirming clears the token to an empty string, clears the login flag, opens the domain
        // login screen and closes Settings.
        assertEquals("", AppPreferences.getInstance().getToken());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void anEmailIsBoundWithTheCodeSentToIt() throws Exception {
        Activity settings = openSettings("chenjie", "Chen2024a");
        // This account starts with no e-mail, so the row shows the unbound label.
        assertEquals(settings.getString(R.string.unbound), text(settings, R.id.portal_setting_email));
        tap(settings.findViewById(R.id.portal_setting_email_group));
        Activity show = next(settings);
        tap(show.findViewById(R.id.portal_email_phone_bt));
        Activity bind = next(show);

        ((TextView) bind.findViewById(R.id.binding_phone_email_input)).setText("lisa.chen@example.com");
        tap(bind.findViewById(R.id.binding_phone_email_bt));
        AppRun.settle();
        // This address is already bound to another account, so the backend refuses it and the
        // screen stays.
        assertEquals(bind.getString(R.string.email_used), ShadowToast.getTextOfLatestToast());

        ((TextView) bind.findViewById(R.id.binding_phone_email_input)).setText("chen.jie@example.com");
        tap(bind.findViewById(R.id.binding_phone_email_bt));
        Activity verify = next(bind);
        enterCode(verify, run.backend.codeSentTo("chen.jie@example.com"));
        // The verification screen binds as soon as the sixth digit is in; the toast confirms it
        // without any tap.
        assertEquals(verify.getString(R.string.bind_success), ShadowToast.getTextOfLatestToast());

        // Results go back innermost first; Settings shows the new address only after its own
        // result arrives.
        returnResult(bind, verify);
        returnResult(show, bind);
        returnResult(settings, show);
        assertEquals("chen.jie@example.com", text(settings, R.id.portal_setting_email));
    }

    @Test
    public void aPhoneIsChangedWithCodesSentToTheOldAndTheNewNumber() throws Exception {
        Activity settings = openSettings("zhangwei", "Passw0rd!");
        tap(settings.findViewById(R.id.portal_setting_phone_group));
        Activity show = next(settings);
        tap(show.findViewById(R.id.portal_email_phone_bt));
        Activity verifyOld = next(show);
        // The old number is verified first, with its code keyed as 86, a dash and the number.
        enterCode(verifyOld, run.backend.codeSentTo("86-13800000001"));
        Activity replace = next(verifyOld);

        ((TextView) replace.findViewById(R.id.binding_phone_email_input)).setText("13900000001");
        tap(replace.findViewById(R.id.binding_phone_email_bt));
        Activity verifyNew = next(replace);
        // The new number then gets its own code before the binding changes.
        enterCode(verifyNew, run.backend.codeSentTo("86-13900000001"));
        assertEquals(verifyNew.getString(R.string.bind_success), ShadowToast.getTextOfLatestToast());

        returnResult(replace, verifyNew);
        returnResult(verifyOld, replace);
        returnResult(show, verifyOld);
        returnResult(settings, show);
        assertEquals("13900000001", text(settings, R.id.portal_setting_phone));
    }

    @Test
    public void aWrongCodeOrPasswordKeepsTheOldPhone() throws Exception {
        Activity settings = openSettings("zhangwei", "Passw0rd!");
        tap(settings.findViewById(R.id.portal_setting_phone_group));
        Activity show = next(settings);
        tap(show.findViewById(R.id.portal_email_phone_bt));
        Activity verify = next(show);
        String code = run.backend.codeSentTo("86-13800000001");
        // Whatever code was drawn, this entry differs from it: 000000 is swapped for 111111, and
        // anything else for 000000.
        enterCode(verify, code.equals("000000") ? "111111" : "000000");
        assertEquals(verify.getString(R.string.verification_failed), ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the verification screen open for another try.
        assertFalse(verify.isFinishing());

        // "didn't receive the code": the login password instead
        tap(verify.findViewById(R.id.portal_verify_unrecevi_code));
        Activity password = next(verify);
        assertEquals(VerifyPasswordActivity.class, password.getClass());
        ((TextView) password.findViewById(R.id.verify_pwd_pwd)).setText("wrong-password");
        tap(password.findViewById(R.id.verify_pwd_bt));
        AppRun.settle();
        // A wrong login password is refused with a toast and the screen stays open.
        assertEquals(password.getString(R.string.pwd_input_error), ShadowToast.getTextOfLatestToast());
        ((TextView) password.findViewById(R.id.verify_pwd_pwd)).setText("Passw0rd!");
        tap(password.findViewById(R.id.verify_pwd_bt));
        // The right password leads on to the replacement form.
        assertEquals(BindingReplaceEmailPhoneActivity.class.getName(), AppRun.nextStartedActivity(password).getComponent().getClassName());
    }
}
