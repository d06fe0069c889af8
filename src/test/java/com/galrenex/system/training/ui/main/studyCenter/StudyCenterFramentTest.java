/*
 * Tests the training app's study center tab and provides helpers that other study center tests
 * import. openStudyCenter logs into the portal, taps the Q-Learning tile to start MainActivity and
 * selects the study center tab. tap, click and find locate a shown text and click it the way a
 * finger would. One test checks categories, the course and micro lesson lists, and which course
 * detail screen a tap opens, depending on joined state. The other follows a banner, the category
 * popup into a course list, and the MOOC tab. Each test gets a fresh AppRun in setUp, which is
 * stopped in tearDown.
 */
package com.galrenex.system.training.ui.main.studyCenter;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivityTest;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.course.courseList.CourseListActivity;
import com.galrenex.system.training.ui.coursedetail.CourseDetailNotJionActivity;
import com.galrenex.system.training.ui.main.MainActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The study center (followed categories, banners, micro lessons, courses) and its MOOC tab. */
@RunWith(RobolectricTestRunner.class)
public class StudyCenterFramentTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** Logs in, opens the portal, taps the Q-LEARNING tile and then the study center tab. */
    public static MainActivity openStudyCenter(String user, String password) throws Exception {
        // granted before, so the portal's My tab asks for nothing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PortalMainActivity portal = PortalMainActivityTest.openPortalAs(user, password);
        // The tile is found by its text inside the workbench function banner.
        tap(portal.findViewById(R.id.portal_workbench_function_banner), "Q-Learning");
        // MainActivity is opened from the intent the portal fired when the tile was tapped.
        MainActivity main = (MainActivity) AppRun.open(AppRun.nextStartedActivity(portal));
        AppRun.settle();
        AppRun.tap(main.findViewById(R.id.main_study_center_bt));
        return main;
    }

    /** Taps the shown text below root the way a finger does: the nearest view that takes the click gets it. */
    public static void tap(View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lays out what the last tap changed
        View view = find(root, text);
        // Only a shown TextView with exactly this text counts; if none exists, the test fails and
        // the message names the text.
        if (view == null) throw new AssertionError("not shown: " + text);
        // Climbs from the label to the nearest ancestor that has a click listener or is clickable;
        // for example, a course name inside a row hands the click to the row.
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Taps the view a moment after the last tap: the click filter lets one tap through per 500 ms. */
    public static void click(View view) {
        // One second of looper time is more than the 500 ms filter, so two clicks made back to
        // back both get through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.reachable(view);
        view.performClick();
    }

    /**
     * Searches depth-first, checking root first, and returns the first shown TextView whose text
     * has the same characters (contentEquals also accepts styled text), or null.
     */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theStudyCenterShowsMyCategoriesAndTheirLessonsAndOpensACourseByItsJoinedState() throws Exception {
        MainActivity main = openStudyCenter("zhangwei", "Passw0rd!");
        View center = main.findViewById(R.id.course_study_center_coordi);
        // Three followed categories appear as tabs, and the first one is selected when the screen
        // opens.
        assertEquals(Arrays.asList("Programming", "Leadership", "Safety"), texts(center, R.id.tab_course_type_tv));
        // the first category with its sub-categories: three courses of four, the newest first, so "more" shows
        assertEquals(Arrays.asList("Design patterns", "Kotlin for Java developers", "Java Basics"),
                texts(center, R.id.item_online_courese_name));
        assertTrue(main.findViewById(R.id.course_study_center_more_courses).isShown());
        assertEquals("Five-minute Git", texts(center, R.id.item_micro_lesson_name).get(0));

        tap(center, "Leadership");
        AppRun.settle();
        assertEquals(Arrays.asList("Leading small teams"), texts(center, R.id.item_online_courese_name));
        // After switching to the second category, its single course shows a study count of 2, and
        // its single micro lesson replaces the first category's lessons.
        assertEquals(Arrays.asList("2"), texts(center, R.id.item_online_courese_count_study));
        assertEquals(Arrays.asList("Giving feedback"), texts(center, R.id.item_micro_lesson_name));

        tap(center, "Leading small teams"); // joined
        Intent joined = AppRun.nextStartedActivity(main);
        assertEquals(CourseDetailActivity.class.getName(), joined.getComponent().getClassName());
        // The course id travels as an int extra, while the course type on the not-joined screen is
        // a string extra.
        assertEquals(104, joined.getIntExtra("courseId", 0));

        tap(center, "Giving feedback"); // not joined
        Intent notJoined = AppRun.nextStartedActivity(main);
        assertEquals(CourseDetailNotJionActivity.class.getName(), notJoined.getComponent().getClassName());
        assertEquals(202, notJoined.getIntExtra("courseId", 0));
        // The type here is "1"; the MOOC opened at the end of the other test carries "3".
        assertEquals("1", notJoined.getStringExtra("courseType"));
    }

    @Test
    public void aBannerOpensItsCourseACategoryItsListAndTheMoocTabListsTheMoocs() throws Exception {
        MainActivity main = openStudyCenter("zhangwei", "Passw0rd!");
        // The banner's first child holds the pages, and that container's first child holds the
        // page views checked below.
        ViewGroup pages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.course_study_center_banner)).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle(); // tapped at once: the banner turns to its next page every 2 s
        ViewGroup items = (ViewGroup) pages.getChildAt(0);
        View shownBanner = null;
        Rect onScreen = new Rect();
        for (int i = 0; i < items.getChildCount(); i++) { // the banner keeps a page on each side of the shown one
            // A side page is at most partly on screen, so its visible width is smaller than its
            // full width; only the fully shown page passes this check.
            if (items.getChildAt(i).getGlobalVisibleRect(onScreen) && onScreen.width() == items.getChildAt(i).getWidth()) {
                shownBanner = items.getChildAt(i);
            }
        }
        AppRun.reachable(shownBanner);
        shownBanner.performClick();
        Intent banner = AppRun.nextStartedActivity(main); // the course is fetched first: not joined
        assertEquals(CourseDetailNotJionActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals(101, banner.getIntExtra("courseId", 0));

        // the category icon: a category of the popup opens its course list
        click(main.findViewById(R.id.study_center_main_top_type));
        AppRun.settle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup, "General");
        // Two taps in the same popup: General first, then Languages, whose directory id 32 the
        // course list receives as a string extra.
        tap(popup, "Languages");
        Intent category = AppRun.nextStartedActivity(main);
        assertEquals(CourseListActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("32", category.getStringExtra("directoryId"));

        // The MOOC tab is found by its localized title inside the tab layout.
        tap(main.findViewById(R.id.study_center_main_tablayout), main.getString(R.string.mooc));
        AppRun.settle();
        View moocs = main.findViewById(R.id.mooc_study_center_list);
        assertEquals(Arrays.asList("Cloud computing MOOC", "Corporate finance MOOC"), texts(moocs, R.id.item_online_courese_name));
        tap(moocs, "Corporate finance MOOC");
        Intent mooc = AppRun.nextStartedActivity(main);
        assertEquals(CourseDetailNotJionActivity.class.getName(), mooc.getComponent().getClassName());
        assertEquals(302, mooc.getIntExtra("courseId", 0));
        assertEquals("3", mooc.getStringExtra("courseType"));
    }
}
