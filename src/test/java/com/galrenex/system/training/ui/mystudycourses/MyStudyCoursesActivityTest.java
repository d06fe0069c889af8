/*
 * A Robolectric test opens the recently studied courses from the My tab, checks their order, and
 * checks which course detail screen each course leads to. A course tapped in the list opens
 * CourseDetailNotJionActivity. A lowercase search inside these courses finds one course, and
 * tapping it opens CourseDetailActivity, so the app picks the detail screen per course. The
 * account signs in through openTraining with the My tab button, and each test's AppRun is stopped
 * in tearDown.
 */
package com.galrenex.system.training.ui.mystudycourses;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.find;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.AppRun.tap;
import static com.galrenex.system.training.ui.main.my.MyFragmentTest.openTraining;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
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
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.coursedetail.CourseDetailNotJionActivity;
import com.galrenex.system.training.ui.mystudycourses.search.SearchMyStudyCourseActivity;

/** The courses I studied lately, a search in them, opening one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2000dp") // a tall screen, so that every row of the short lists is laid out
public class MyStudyCoursesActivityTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Stopping the run after each test keeps the next test from sharing its state.
        run.stop();
    }

    @Test
    public void recentCoursesAreSearchedAndOpenAsJoinedOrNot() throws Exception {
        MainActivity main = openTraining("zhangwei", "Passw0rd!", R.id.main_my_bt);
        // The "more" control on the My tab starts the recent courses screen, which is opened from
        // the intent recorded on `main`.
        tap(main.findViewById(R.id.myfragment_my_more));
        MyStudyCoursesActivity recent = (MyStudyCoursesActivity) AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        View list = recent.findViewById(R.id.my_study_course_list_news_list);
        assertEquals(Arrays.asList("Android build setup", "Presenting with confidence", "Code review basics"),
                texts(list, R.id.item_mystudy_course_title));

        // find returns the title view that shows this text; the tap goes to its parent row.
        tap((View) find(list, R.id.item_mystudy_course_title, "Presenting with confidence").getParent());
        Intent notJoined = AppRun.nextStartedActivity(recent);
        // "Presenting with confidence" leads to the not-joined course screen.
        assertEquals(CourseDetailNotJionActivity.class.getName(), notJoined.getComponent().getClassName());

        // The title bar's right image opens the search limited to these courses.
        tap(recent.findViewById(R.id.native_title_rigth_img));
        SearchMyStudyCourseActivity search = (SearchMyStudyCourseActivity) AppRun.open(AppRun.nextStartedActivity(recent));
        AppRun.settle();
        EditText input = search.findViewById(R.id.search_top_search);
        // The lowercase "android" finds only "Android build setup" of the three, so the search
        // ignores case.
        input.setText("android");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();
        View found = search.findViewById(R.id.common_search_list);
        assertEquals(Arrays.asList("Android build setup"), texts(found, R.id.item_search_mystudy_course_name));
        // Only one result row exists, so findViewById reaches that row's parent view.
        tap(found.findViewById(R.id.item_search_mystudy_course_parent));
        Intent joined = AppRun.nextStartedActivity(search);
        // The joined course opens the regular course detail screen, unlike the course tapped in
        // the list.
        assertEquals(CourseDetailActivity.class.getName(), joined.getComponent().getClassName());
    }
}
