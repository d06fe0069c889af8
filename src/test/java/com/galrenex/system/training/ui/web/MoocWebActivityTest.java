/*
 * Walks from the study center's MOOC tab into a MOOC's preview, joins it through the confirm
 * dialog, opens its first unit and checks the address the lesson's WebView loads. Leaving the
 * lesson by its back button must finish the lesson screen and mark the unit studied in the
 * catalog, which is checked on the same catalog view without reopening the course. Each test has
 * its own AppRun, stopped in tearDown, with the privacy terms already agreed.
 */
package com.galrenex.system.training.ui.web;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.ui.course.CourseDetailActivityTest.showTab;
import static com.galrenex.system.training.ui.coursedetail.CourseDetailNotJionActivityTest.confirm;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.click;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.openStudyCenter;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A MOOC lesson in the web view: joining the MOOC, its page's address, leaving finishes the lesson. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2400dp")
public class MoocWebActivityTest {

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
    public void aJoinedMoocsLessonOpensItsPageAndLeavingItFinishesTheLesson() throws Exception {
        MainActivity main = openStudyCenter("zhangwei", "Passw0rd!");
        // The MOOC tab is picked by its label text, not by position.
        tap(main.findViewById(R.id.study_center_main_tablayout), main.getString(R.string.mooc));
        AppRun.settle();
        tap(main.findViewById(R.id.mooc_study_center_list), "Cloud computing MOOC");
        // The first screen started from the list is the preview of a MOOC the user has not joined
        // yet.
        Activity preview = AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        // Entering study asks for confirmation; only the yes button starts the joined course
        // screen below.
        click(preview.findViewById(R.id.course_detail_enter_study));
        confirm(R.id.dialog_confirm_yes);
        CourseDetailActivity mooc = (CourseDetailActivity) AppRun.open(AppRun.nextStartedActivity(preview));
        AppRun.settle();

        View catalog = showTab(mooc, R.string.course_catalog);
        tap(catalog, "Unit 1: What is a cloud");
        MoocWebActivity lesson = (MoocWebActivity) AppRun.open(AppRun.nextStartedActivity(mooc));
        // The unit's address is loaded as given, with no token or other query added, unlike the
        // exercise page in TrainingWebActivityTest.
        assertEquals("https://learning.example/mooc/cloud/unit-1", shadowOf((WebView) lesson.findViewById(R.id.activity_review_file_web)).getLastLoadedUrl());

        // The back button should finish the lesson, and finishing it is what records the unit as
        // studied.
        click(lesson.findViewById(R.id.native_title_bar_back));
        AppRun.settle();
        assertTrue(lesson.isFinishing());
        // The catalog view kept from before the lesson is checked again in place; row 0 is
        // expected to be Unit 1.
        assertEquals(mooc.getString(R.string.studyed), texts(catalog, R.id.item_catalog_common_lesson_status).get(0));
    }
}
