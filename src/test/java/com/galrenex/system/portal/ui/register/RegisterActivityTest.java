/*
 * Runs the registration flow from the training login screen against the local backend. The user
 * picks the account type, enters a phone or e-mail, verifies the code the backend sent and sets a
 * password, then returns to login with the account filled in. Screens are opened one after another
 * with next. Results travel back by returnResult in the reverse order the screens were opened,
 * each parent receiving its child's result. The second test also covers a phone already in use and
 * a country code chosen from a searchable list, which changes the key the backend records the code
 * under.
 */
package com.galrenex.system.portal.ui.register;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.text;
import static com.galrenex.system.portal.ui.setting.PortalSettingActivityTest.enterCode;
import static com.galrenex.system.portal.ui.setting.PortalSettingActivityTest.next;
import static com.galrenex.system.portal.ui.setting.PortalSettingActivityTest.returnResult;
import static com.galrenex.system.portal.ui.setting.PortalSettingActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Register a new account with a phone or e-mail from the training login screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private AppRun run;
    /**
     * The training login screen, opened fresh for each test; every flow here starts and ends on
     * it.
     */
    private Activity login;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // Opened right after new AppRun(), so it reads the freshly reset preferences.
        login = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        AppRun.settle();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Taps the register link, ticks the agreement and types the account, leaving the caller to
     * pick the type and tap next.
     */
    private Activity openRegister(String account) throws Exception {
        tap(login.findViewById(R.id.login_register));
        Activity register = next(login);
        tap(register.findViewById(R.id.portal_register_agree));
        ((TextView) register.findViewById(R.id.portal_register_input)).setText(account);
        return register;
    }

    @Test
    public void anEmailRegistersWithTheCodeSentToItAndThenLogsIn() throws Exception {
        // Opened empty: the address is typed only after the type is switched to e-mail.
        Activity register = openRegister("");
        tap(register.findViewById(R.id.portal_register_type_email));
        ((TextView) register.findViewById(R.id.portal_register_input)).setText("new.user@example.com");
        tap(register.findViewById(R.id.portal_register_next_tep));
        Activity verify = next(register);
        // The verification screen checks the code once all six boxes are filled, then opens the
        // password screen.
        enterCode(verify, run.backend.codeSentTo("new.user@example.com"));
        Activity password = next(verify);
        ((TextView) password.findViewById(R.id.portal_settingpwd_newpsw_input)).setText("NewUser2024");
        ((TextView) password.findViewById(R.id.portal_settingpwd_repeatpsw_input)).setText("NewUser2024");
        tap(password.findViewById(R.id.portal_settingpwd_finish));
        AppRun.settle();

        // Each finished screen hands its result to the one that opened it, from the innermost out;
        // returnResult fails if a child hasn't finished.
        returnResult(verify, password);
        returnResult(register, verify);
        returnResult(login, register);
        // The login screen fills the user name from the result chain.
        assertEquals("new.user@example.com", text(login, R.id.login_username));
        tap(login.findViewById(R.id.login_bt));
        assertEquals(PortalMainActivity.class.getName(), AppRun.nextStartedActivity(login).getComponent().getClassName());
    }

    @Test
    public void aTakenPhoneIsRefusedAndAnotherCountryCodeIsPickedFromTheList() throws Exception {
        Activity register = openRegister("13800000001");
        tap(register.findViewById(R.id.portal_register_next_tep));
        AppRun.settle();
        // This number already belongs to an account, so next is refused and the screen stays for
        // another entry.
        assertEquals(register.getString(R.string.phone_number_used), ShadowToast.getTextOfLatestToast());

        tap(register.findViewById(R.id.portal_register_country_code));
        Activity country = next(register);
        tap(country.findViewById(R.id.img_search));
        ((TextView) country.findViewById(R.id.et_search)).setText("Hong");
        AppRun.settle();
        ListView list = country.findViewById(R.id.lv_area);
        // Searching narrows the area list to exactly one row.
        assertEquals(1, list.getAdapter().getCount());
        // performItemClick bypasses the tap helper, so reachability is checked here and fails if
        // the row is hidden or zero-sized.
        AppRun.reachable(list.getChildAt(0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        returnResult(register, country);
        // The picked area replaces the country code, shown with a plus sign.
        assertEquals("+852", text(register, R.id.portal_register_country_code));

        ((TextView) register.findViewById(R.id.portal_register_input)).setText("61234567");
        tap(register.findViewById(R.id.portal_register_next_tep));
        next(register);
        // The backend keys the code by the country code without its plus, a dash and the number:
        // +852 and 61234567 give 852-61234567.
        assertNotNull(run.backend.codeSentTo("852-61234567"));
    }
}
