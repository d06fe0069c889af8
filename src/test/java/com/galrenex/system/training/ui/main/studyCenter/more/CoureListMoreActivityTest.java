/*
 * Covers the screen behind the study center's more-courses link. It checks that the category tabs
 * match the study center's, that the chosen category's full course list is shown, and that a
 * search screen opens from the title bar icon. It also checks that the chosen tab survives an edit
 * of the categories. It reuses openStudyCenter, tap and click from StudyCenterFramentTest, so
 * every click first waits a second of looper time. Each test runs on a fresh AppRun made in setUp
 * and stopped in tearDown.
 */
package com.galrenex.system.training.ui.main.studyCenter.more;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.click;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.openStudyCenter;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.google.android.material.tabs.TabLayout;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.main.MainActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** All the courses or micro lessons of my categories, by category tab, and their search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2400dp") // a tall screen shows every row of the short lists
public class CoureListMoreActivityTest {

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

    @Test
    public void moreCoursesListsTheCategoryByTabAndSearchesAllCourses() throws Exception {
        MainActivity main = openStudyCenter("zhangwei", "Passw0rd!");
        click(main.findViewById(R.id.course_study_center_more_courses));
        Activity more = AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        assertEquals(Arrays.asList("Programming", "Leadership", "Safety"), texts(more.findViewById(R.id.course_list_more_tablayout), R.id.tab_course_type_tv));
        // Four courses appear here, where the study center showed three of them; the fourth one is
        // only listed on this screen.
        assertEquals(Arrays.asList("Design patterns", "Kotlin for Java developers", "Java Basics", "Testing in Java"),
                texts(more.findViewById(R.id.course_list_more_recycle), R.id.item_online_courese_name));

        tap(more.findViewById(R.id.course_list_more_tablayout), "Safety");
        AppRun.settle();
        assertEquals(Arrays.asList("Fire safety at work"), texts(more.findViewById(R.id.course_list_more_recycle), R.id.item_online_courese_name));

        click(more.findViewById(R.id.native_title_rigth_img));
        Activity search = AppRun.open(AppRun.nextStartedActivity(more));
        AppRun.settle();
        EditText box = search.findViewById(R.id.search_top_search);
        // The lowercase keyword matches the titles that contain Java.
        box.setText("java");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();
        // courses only: the micro lesson "Lambda tricks" of the Java category is not one
        assertEquals(Arrays.asList("Kotlin for Java developers", "Java Basics", "Testing in Java"),
                texts(search.findViewById(R.id.common_search_list), R.id.item_online_courese_name));
    }

    @Test
    public void aChosenCategoryStaysChosenAfterTheCategoriesAreEdited() throws Exception {
        MainActivity main = openStudyCenter("zhangwei", "Passw0rd!");
        click(main.findViewById(R.id.course_study_center_more_courses));
        Activity more = AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        TabLayout tabs = more.findViewById(R.id.course_list_more_tablayout);
        tap(tabs, "Safety");
        AppRun.settle();

        click(more.findViewById(R.id.course_list_more_add));
        // The intent is kept so that the edit screen's result can be delivered back to this same
        // request below.
        Intent request = AppRun.nextStartedActivity(more);
        Activity edit = AppRun.open(request);
        AppRun.settle();
        // Tapping the middle category takes it out of the followed set, as the tabs checked
        // afterwards show.
        tap(edit.findViewById(R.id.edit_course_type_list), "Leadership");
        click(edit.findViewById(R.id.edit_course_type_commit));
        AppRun.settle();
        // The result is handed back by hand with receiveResult, using result code 11 and the
        // intent the edit screen set as its result.
        shadowOf(more).receiveResult(request, 11, shadowOf(edit).getResultIntent());
        AppRun.settle();

        assertEquals(Arrays.asList("Programming", "Safety"), texts(tabs, R.id.tab_course_type_tv));
        // The chosen category was at index 2 before the edit and is at index 1 after it, so the
        // selection follows the category rather than its old position.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(Arrays.asList("Fire safety at work"), texts(more.findViewById(R.id.course_list_more_recycle), R.id.item_online_courese_name));
    }
}
