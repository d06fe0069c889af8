/*
 * Drives the portal's main screen, the workbench and its four tabs, and holds helpers that other
 * screen tests import. openPortalAs and portalScreenAs log in through AppRun and start the welcome
 * screen from a launcher intent. They then build the main screen from the intent that screen
 * starts and settle so backend data is shown. texts, text, find and tapRow read and tap views by
 * id and text, walking view trees depth-first. The tests cover workbench content, banner rotation
 * and links, tab switching, and parts hidden by missing permissions.
 */
package com.galrenex.system.portal.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.web.CommonWebActivity;
import com.galrenex.system.training.ui.welcome.WelcomeActivity;
import com.youth.banner.Banner;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The workbench: banners, common apps, news, notices, today's attendance; the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class PortalMainActivityTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
        // granted before, so the My tab's cache size asks for nothing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** Logs in, starts the app and opens the portal the way the welcome screen does. */
    public static PortalMainActivity openPortalAs(String user, String password) throws Exception {
        // Drops the controller; callers that need lifecycle control use portalScreenAs instead.
        return portalScreenAs(user, password).get();
    }

    /** Logs in and starts the app; the portal's main screen comes back with its controller. */
    public static ActivityController<PortalMainActivity> portalScreenAs(String user, String password) throws Exception {
        AppRun.loggedInAs(user, password);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        // Building the main screen from the welcome screen's started intent carries over the
        // extras it set, such as the pop-up image.
        ActivityController<PortalMainActivity> screen = Robolectric.buildActivity(PortalMainActivity.class, AppRun.nextStartedActivity(welcome)).setup();
        AppRun.settle();
        return screen;
    }

    /** The texts of the shown views with this id below root, in screen order. */
    public static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        // Every view with this id must be a TextView, or the cast fails. A hidden view is skipped
        // along with its children, since isShown also checks ancestors. Texts come back in
        // pre-order, parent before children.
        if (root.getId() == id && root.isShown()) {
            found.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /**
     * Reads the TextView found by id anywhere in the activity. Unlike texts, it does not check
     * visibility.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown view with this id and text below root. */
    public static View find(View root, int id, String text) {
        // Same walk as texts, but it stops at the first match and returns null when nothing
        // matches. The id must belong to a TextView.
        if (root.getId() == id && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row that shows this text under this id, as a finger does. */
    public static void tapRow(View root, int textId, String text) {
        // Climbs from the text to the ancestor whose parent is a RecyclerView, which is the row,
        // and clicks it. Fails if the text is missing or sits inside no RecyclerView.
        for (View view = find(root, textId, text); view != null; view = (View) view.getParent()) {
            if (view.getParent() instanceof RecyclerView) {
                AppRun.reachable(view);
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void theWorkbenchShowsTheBackendsBannersAppsNoticesNewsAndTodaysAttendance() throws Exception {
        PortalMainActivity main = openPortalAs("86-13800000001", "Passw0rd!");
        // Pager item 1 is the workbench, the page shown after login.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.portal_main_viewpager)).getCurrentItem());
        // getRealCount counts the backend's banners, not the extra pages the looping banner adds.
        assertEquals(2, ((Banner<?, ?>) main.findViewById(R.id.portal_workbench_banner)).getRealCount());
        View apps = main.findViewById(R.id.portal_workbench_function_banner);
        // The common apps end with the add slot, whose label comes from resources.
        assertEquals(Arrays.asList("Q-Learning", "Attendance", "Health Pass", "Expenses", main.getString(R.string.add_common_app)),
                texts(apps, R.id.item_workbench_name));
        assertEquals(Arrays.asList("Office closed on Friday", "Holiday schedule", "Security training for all staff"),
                texts(main.findViewById(R.id.portal_workbench_announcement_list), R.id.item_workbench_notice_title));
        assertEquals(Arrays.asList("Training week recap", "Galrenex opens a new lab", "Quarterly results"),
                texts(main.findViewById(R.id.portal_workbench_information_list), R.id.item_portal_information_name));

        View card = main.findViewById(R.id.portal_workbench_attendance_group);
        // DayOfWeek runs from Monday to Sunday, so compareTo(FRIDAY) <= 0 means a weekday. For
        // example, Wednesday shows the shift card and Saturday shows the rest message.
        if (LocalDate.now().getDayOfWeek().compareTo(DayOfWeek.FRIDAY) <= 0) {
            assertEquals(Arrays.asList("09:00-18:00"), texts(card, R.id.portal_workbench_attendance_banzhi));
            assertEquals(Arrays.asList("Work 09:00"), texts(card, R.id.portal_workbench_working_time));
            assertEquals(Arrays.asList("Off work 18:00"), texts(card, R.id.portal_workbench_working_off_time));
        } else {
            assertEquals(Arrays.asList(main.getString(R.string.today_no_work_rest)), texts(card, R.id.portal_workbench_noattendance_tv));
        }
    }

    /**
     * A 360 by 640 dp screen at xxhdpi gives a fixed window for the height checks.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void thePagerAndTheTabsKeepTheScreenAfterThePopUpImageIsPreloaded() throws Exception {
        PortalMainActivity main = openPortalAs("86-13800000001", "Passw0rd!");
        main.onWindowFocusChanged(true); // the pop-up passed in by the welcome screen is preloaded first
        // Up to ten settles, stopping as soon as the pop-up's URL has been saved to preferences.
        for (int i = 0; i < 10 && SharePreferenceUtil.getInstance().getWorkBenchAdUrl().isEmpty(); i++) {
            AppRun.settle();
        }
        assertEquals("https://portal.example/api/files/popup-1.png", SharePreferenceUtil.getInstance().getWorkBenchAdUrl());
        AppRun.settle();
        View pager = main.findViewById(R.id.portal_main_viewpager);
        View tabs = main.findViewById(R.id.portal_main_radiogroup_lcard);
        int screen = main.getWindow().getDecorView().getHeight();
        // The pager keeps more than half the window's height and the tab bar lies fully inside the
        // window, so the pop-up did not push either off screen.
        assertTrue(pager.getHeight() > screen / 2);
        int[] at = new int[2];
        tabs.getLocationOnScreen(at);
        assertTrue(tabs.getHeight() > 0 && at[1] + tabs.getHeight() <= screen);
    }

    @Test
    public void theBannersTurnEveryFourSecondsAndATapOpensTheLinkWithTheToken() throws Exception {
        PortalMainActivity main = openPortalAs("86-13800000001", "Passw0rd!");
        Banner<?, ?> banner = main.findViewById(R.id.portal_workbench_banner);
        for (int i = 0; i < 20 && banner.getRealCount() == 0; i++) {
            AppRun.settle(); // until the banners have come; they turn from then on
        }
        int first = shownBanner(banner);
        // Up to 50 steps of 100 ms, five seconds in all, waiting for the first turn.
        for (int i = 0; i < 50 && shownBanner(banner) == first; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // until a turn
        }
        while (shownBanner(banner) != 0) { // on to the first banner, which links to its article
            int before = shownBanner(banner);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
            assertTrue(shownBanner(banner) != before); // four seconds on, the next one
        }
        // The banner's first child holds its pager's RecyclerView. The pages carry looping adapter
        // positions, so the page shown is the child whose position equals the banner's current
        // item, not its real index.
        RecyclerView pages = (RecyclerView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        View shown = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAdapterPosition(pages.getChildAt(i)) == banner.getCurrentItem()) shown = pages.getChildAt(i);
        }
        AppRun.tap(shown);

        Intent web = AppRun.nextStartedActivity(main);
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("webUrl");
        // The link gains a tk parameter, bearer followed by the stored token, with further
        // parameters after the &. The url is also the failure message.
        assertTrue(url, url.startsWith("https://news.portal.example/spring-training?tk=bearer" + AppPreferences.getInstance().getToken() + "&"));
    }

    /** The banner shown, by its place in the backend's list. */
    static int shownBanner(Banner<?, ?> banner) {
        return banner.getAdapter().getRealPosition(banner.getCurrentItem());
    }

    @Test
    public void tappingANoticeOrAnArticleOpensItsPage() throws Exception {
        PortalMainActivity main = openPortalAs("86-13800000001", "Passw0rd!");
        // Tapping the first notice, then the first article, each starts a web page with that
        // item's own link.
        AppRun.tap(((ViewGroup) main.findViewById(R.id.portal_workbench_announcement_list)).getChildAt(0));
        assertEquals("https://news.portal.example/notice/n1", AppRun.nextStartedActivity(main).getStringExtra("webUrl"));

        AppRun.tap(((ViewGroup) main.findViewById(R.id.portal_workbench_information_list)).getChildAt(0));
        Intent web = AppRun.nextStartedActivity(main);
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://news.portal.example/news/i3", web.getStringExtra("webUrl"));
    }

    @Test
    public void theTabsSwitchAndEachShowsItsFirstScreen() throws Exception {
        PortalMainActivity main = openPortalAs("86-13800000001", "Passw0rd!");
        ViewPager pager = main.findViewById(R.id.portal_main_viewpager);

        // Pager order is 0 messages, 1 workbench, 2 contacts and 3 My. Each tab button moves the
        // pager to its page and shows that page's content.
        AppRun.tap(main.findViewById(R.id.portal_main_message_bt));
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.main_message_smart).isShown());

        AppRun.tap(main.findViewById(R.id.portal_main_contacts_bt));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.portal_address_havecompany).isShown());

        AppRun.tap(main.findViewById(R.id.portal_main_my_bt));
        assertEquals(3, pager.getCurrentItem());
        assertEquals(Arrays.asList("Zhang Wei"), texts(pager, R.id.portal_my_name));
        assertEquals(Arrays.asList("Galrenex Demo Co."), texts(pager, R.id.portal_my_company_status));

        AppRun.tap(main.findViewById(R.id.portal_main_workbench_bt));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.portal_workbench_havedata_parent).isShown());
    }

    @Test
    public void tabsAndSectionsWithoutPermissionStayHidden() throws Exception {
        // This account lacks some permissions: the contacts tab is not inflated at all, so the
        // pager has three pages instead of four, while notices still show.
        PortalMainActivity lisa = openPortalAs("lisa", "Lisa#2024");
        assertNull(lisa.findViewById(R.id.portal_main_contacts_bt));
        assertEquals(3, ((ViewPager) lisa.findViewById(R.id.portal_main_viewpager)).getAdapter().getCount());
        assertEquals(Arrays.asList("Office closed on Friday", "Holiday schedule", "Security training for all staff"),
                texts(lisa.findViewById(R.id.portal_workbench_announcement_list), R.id.item_workbench_notice_title));
        // Attendance, company management and news stay in the layout but are GONE.
        assertEquals(View.GONE, lisa.findViewById(R.id.portal_workbench_attendance_group).getVisibility());
        assertEquals(View.GONE, lisa.findViewById(R.id.portal_workbench_company_manager).getVisibility());
        assertEquals(View.GONE, lisa.findViewById(R.id.portal_workbench_information_group).getVisibility());
    }
}
