/*
 * Robolectric tests of the home tab's training calendar, which has a company training page and a
 * department sharing page, each listing the day's items. The helpers are shared: calendarPage
 * finds a page among the HomeFragment's child fragments, row searches the views depth-first for an
 * item row by name, and confirm taps a button and answers yes to the confirmation dialog after
 * checking its question. The tests check today's lists and labels and the switch between week and
 * month. They also check the standby, apply and sign-in flow, and adding and removing agenda
 * entries, reading the changed labels after each toast.
 */
package com.galrenex.system.training.ui.main.home;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.AppRun.tap;
import static com.galrenex.system.training.ui.main.MainActivityTest.openTrainingAs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.google.android.material.tabs.TabLayout;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.main.home.calenday.HomeCompanyCalendayFragment;
import com.galrenex.system.training.ui.main.home.calenday.HomeDepartCalendayFragment;
import com.ldf.calendar.component.CalendarAttr;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The training calendar: company training and department sharing, by month or week. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2000dp") // tall enough for the calendar and every row of the day
public class HomeFragmentTest {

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

    /** The calendar page of the home tab: 0 company training, 1 department sharing. */
    public static Fragment calendarPage(MainActivity main, int tab) {
        // Only fragments of the activity's own manager are searched, and within them only a
        // HomeFragment's child fragments.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                    // For tab 1 the first HomeDepartCalendayFragment child is returned; for any
                    // other tab, such as 0, the first child that is not one is returned, expected
                    // to be the company page cast below.
                    if ((page instanceof HomeDepartCalendayFragment) == (tab == 1)) {
                        return page;
                    }
                }
            }
        }
        // No matching page fails the test instead of returning null.
        throw new AssertionError("no calendar page " + tab);
    }

    /** The activity or share row below root whose name is shown as given. */
    public static View row(View root, String name) {
        // A row is a view with id item_search_activity_parent whose name texts include the given
        // name; children are searched in order and the first match wins.
        if (root.getId() == R.id.item_search_activity_parent && texts(root, R.id.item_search_activity_name).contains(name)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        // When nothing matches, null is returned, so a caller chaining findViewById on it fails
        // with a NullPointerException.
        return null;
    }

    /** Taps the button, checks the question the confirmation asks and answers yes. */
    public static void confirm(View button, String question) throws Exception {
        tap(button);
        // The latest dialog is the one the tap just opened.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.dialog_confirm_message)).getText().toString());
        tap(dialog.findViewById(R.id.dialog_confirm_yes));
    }

    @Test
    public void theCalendarListsTodaysTrainingAndTodaysSharesAndSwitchesBetweenWeekAndMonth() throws Exception {
        MainActivity main = openTrainingAs("86-13800000001", "Passw0rd!");
        LocalDate today = LocalDate.now();
        // The chosen-day label shows today's day of month, taken from the test machine's clock.
        assertEquals(Arrays.asList(String.valueOf(today.getDayOfMonth())), texts(main.getWindow().getDecorView(), R.id.home_chose_day));

        View company = calendarPage(main, 0).getView();
        assertEquals(Arrays.asList("Fire safety drill", "Leadership workshop", "Product line update"),
                texts(company, R.id.item_search_activity_name));
        // The three rows show, in order, waitlist, apply and sign in, and these labels decide
        // which confirmation question each button asks in the later tests.
        assertEquals(Arrays.asList(main.getString(R.string.waitlist), main.getString(R.string.apply), main.getString(R.string.sign_in)),
                texts(company, R.id.item_search_activity_apply));
        assertEquals(Arrays.asList(main.getString(R.string.add_an_agenda), main.getString(R.string.add_an_agenda), main.getString(R.string.remove_schedule)),
                texts(company, R.id.item_search_activit_add_agenda));

        HomeCompanyCalendayFragment calendar = (HomeCompanyCalendayFragment) calendarPage(main, 0);
        // The company calendar starts in week view, and the sort button switches it to month.
        assertEquals(CalendarAttr.CalendarType.WEEK, calendar.getCalendarType());
        tap(main.findViewById(R.id.home_calenday_sort));
        assertEquals(CalendarAttr.CalendarType.MONTH, calendar.getCalendarType());

        // Tab 1 is department sharing; its page is looked up only after the switch.
        tap(((TabLayout) main.findViewById(R.id.home_top_tablayout)).getTabAt(1).view);
        View shares = calendarPage(main, 1).getView();
        assertEquals(Arrays.asList("Kotlin tips", "Sales playbook"), texts(shares, R.id.item_search_activity_name));
        assertEquals(Arrays.asList(main.getString(R.string.sign_in)), texts(shares, R.id.item_search_activity_apply));
    }

    @Test
    public void aFullTrainingTakesTheStandbyListAndAFreeOneTakesTheApplicationThenSignIn() throws Exception {
        MainActivity main = openTrainingAs("86-13800000001", "Passw0rd!");
        View company = calendarPage(main, 0).getView();

        // Fire safety drill shows the waitlist label, so its confirmation asks about standby;
        // afterwards its row has no apply text at all.
        confirm(row(company, "Fire safety drill").findViewById(R.id.item_search_activity_apply), main.getString(R.string.sure_to_standby));
        assertEquals(main.getString(R.string.applied_succeed), ShadowToast.getTextOfLatestToast());
        // on the standby list: neither apply nor sign in any more
        assertEquals(Arrays.asList(), texts(row(company, "Fire safety drill"), R.id.item_search_activity_apply));

        // Leadership workshop: applying turns its label to sign in, and signing in clears it.
        confirm(row(company, "Leadership workshop").findViewById(R.id.item_search_activity_apply), main.getString(R.string.sure_apply));
        assertEquals(main.getString(R.string.applied_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(main.getString(R.string.sign_in)), texts(row(company, "Leadership workshop"), R.id.item_search_activity_apply));

        confirm(row(company, "Leadership workshop").findViewById(R.id.item_search_activity_apply), main.getString(R.string.sure_sign_in));
        assertEquals(main.getString(R.string.signed_in_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(), texts(row(company, "Leadership workshop"), R.id.item_search_activity_apply));
    }

    @Test
    public void aShareIsSignedInToAndTheAgendaTakesAndDropsTrainingAndShares() throws Exception {
        MainActivity main = openTrainingAs("86-13800000001", "Passw0rd!");
        View company = calendarPage(main, 0).getView();

        // Adding an agenda entry turns the label to remove_schedule; Product line update starts
        // with remove_schedule, and removing it turns the label back to add_an_agenda.
        confirm(row(company, "Fire safety drill").findViewById(R.id.item_search_activit_add_agenda), main.getString(R.string.sure_to_add_agenda));
        assertEquals(main.getString(R.string.add_an_agenda_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(main.getString(R.string.remove_schedule)), texts(row(company, "Fire safety drill"), R.id.item_search_activit_add_agenda));

        confirm(row(company, "Product line update").findViewById(R.id.item_search_activit_add_agenda), main.getString(R.string.sure_to_remove_agenda));
        assertEquals(main.getString(R.string.remove_schedule_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(main.getString(R.string.add_an_agenda)), texts(row(company, "Product line update"), R.id.item_search_activit_add_agenda));

        tap(((TabLayout) main.findViewById(R.id.home_top_tablayout)).getTabAt(1).view);
        View shares = calendarPage(main, 1).getView();
        confirm(row(shares, "Kotlin tips").findViewById(R.id.item_search_activity_apply), main.getString(R.string.sure_sign_in));
        assertEquals(main.getString(R.string.signed_in_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(), texts(row(shares, "Kotlin tips"), R.id.item_search_activity_apply));

        // A share can still be added to the agenda after signing in to it.
        confirm(row(shares, "Kotlin tips").findViewById(R.id.item_search_activit_add_agenda), main.getString(R.string.sure_to_add_agenda));
        assertEquals(Arrays.asList(main.getString(R.string.remove_schedule)), texts(row(shares, "Kotlin tips"), R.id.item_search_activit_add_agenda));
    }
}
