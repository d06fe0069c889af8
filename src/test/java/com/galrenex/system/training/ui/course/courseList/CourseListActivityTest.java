/*
 * Checks the course list screen opened from the study center's search bar, under Robolectric. The
 * single test opens the list on all types with the newest first. It then searches with a keyword
 * padded with spaces, clears the keyword, and picks a category in two steps from a popup. Last, it
 * switches the sort to popularity. Each step ends with AppRun.settle, so the list has reloaded
 * before its row names are read through texts.
 */
package com.galrenex.system.training.ui.course.courseList;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.openStudyCenter;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.click;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.main.MainActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The course list of all types from the study center's search bar: keyword, category filter, sort. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2400dp") // a tall screen shows every row of the short lists
public class CourseListActivityTest {

    /**
     * Created in setUp before the test and stopped in tearDown after it.
     */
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
    public void theListSearchesFiltersByCategoryAndSorts() throws Exception {
        MainActivity main = openStudyCenter("zhangwei", "Passw0rd!");
        click(main.findViewById(R.id.course_study_center_search_group));
        CourseListActivity list = (CourseListActivity) AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        // The type label starts on the all_types string, matching the unfiltered list checked
        // next.
        assertEquals(main.getString(R.string.all_types), ((android.widget.TextView) list.findViewById(R.id.course_list_type)).getText().toString());
        // every kind but MOOCs, the newest first
        assertEquals(Arrays.asList("Design patterns", "Fire safety at work"),
                texts(list.findViewById(R.id.course_list_recycle), R.id.item_online_courese_name).subList(0, 2));

        EditText search = list.findViewById(R.id.course_list_top_search);
        // The keyword has spaces around it and is lower case. The assertion below still expects
        // titles containing "Java", so the search must trim it and match regardless of case.
        search.setText("  java ");
        // Sending the IME search action to the field is what runs the search here.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();
        assertEquals(Arrays.asList("Kotlin for Java developers", "Java Basics", "Testing in Java"), texts(list.findViewById(R.id.course_list_recycle), R.id.item_online_courese_name));

        // The keyword is cleared before filtering, so the category result is not also narrowed by
        // "java".
        search.setText("");
        AppRun.settle();
        click(list.findViewById(R.id.course_list_type));
        AppRun.settle();
        // The category popup is the application's latest popup window. Its view is kept because
        // both category levels are tapped in it.
        android.view.View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The parent category is tapped first and the child after it, each followed by a settle.
        // The child's name then becomes the type label.
        tap(popup, "Management");
        AppRun.settle();
        tap(popup, "Leadership");
        AppRun.settle();
        assertEquals("Leadership", ((android.widget.TextView) list.findViewById(R.id.course_list_type)).getText().toString());
        assertEquals(Arrays.asList("Giving feedback", "Leading small teams"), texts(list.findViewById(R.id.course_list_recycle), R.id.item_online_courese_name));

        click(list.findViewById(R.id.course_list_rank));
        AppRun.settle();
        // The rank control opens a new popup, so the latest popup window is looked up again before
        // the popularity entry is tapped.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), main.getString(R.string.popularity_ranking));
        AppRun.settle();
        // Sorting by popularity puts the two Leadership courses in the reverse of the order they
        // had before.
        assertEquals(Arrays.asList("Leading small teams", "Giving feedback"), texts(list.findViewById(R.id.course_list_recycle), R.id.item_online_courese_name));
    }
}
