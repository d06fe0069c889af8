/*
 * Checks the preview of a course the user has not joined, under Robolectric. The test opens the
 * preview from the study center and checks its title, learner count, teacher list and reviews. It
 * then taps catalog rows. A trial lesson starts CourseDetailActivity with isJoined false and the
 * lesson id, while the final test row only shows a toast. Joining through the confirm dialog
 * finishes the preview and starts CourseDetailActivity. That screen is opened and must show the
 * joined controls and a learner count raised from 1 to 2. confirm is public because the questions
 * test reuses it for the dialog on top.
 */
package com.galrenex.system.training.ui.coursedetail;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.text;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.click;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.openStudyCenter;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.main.MainActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Previewing a course not joined, trying a lesson and joining it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2400dp") // a tall screen shows the whole preview
public class CourseDetailNotJionActivityTest {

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

    /** Taps the button of the dialog on top. */
    public static void confirm(int buttonId) throws InterruptedException {
        // Takes the latest dialog that Robolectric recorded. If that dialog is not showing, the
        // assertion below fails first, so a missing dialog is reported there rather than as a
        // missing button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(buttonId));
        // Settling lets the button's action finish before the caller checks its effect.
        AppRun.settle();
    }

    @Test
    public void thePreviewShowsTheCourseAndJoiningOpensItAsJoined() throws Exception {
        MainActivity main = openStudyCenter("zhangwei", "Passw0rd!");
        // The course is found by its title inside the study center's coordinator layout.
        tap(main.findViewById(R.id.course_study_center_coordi), "Java Basics");
        CourseDetailNotJionActivity preview = (CourseDetailNotJionActivity) AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        assertEquals("Java Basics", text(preview, R.id.introduce_course_title));
        // The count is the number followed directly by the people_have_study string, with no
        // space.
        assertEquals("1" + preview.getString(R.string.people_have_study), text(preview, R.id.introduce_course_study_number));
        assertEquals(Arrays.asList("Chen Jie(Jie Chen)"), texts(preview.findViewById(R.id.introduce_course_teacherList), R.id.item_teacher_name));
        assertEquals(Arrays.asList("Clear steps."), texts(preview.findViewById(R.id.course_detail_scroll_estimate_list), R.id.item_estimate_list_content));

        // a lesson on trial opens the course not joined, at the lesson
        tap(preview.findViewById(R.id.course_detail_scroll_catalog_list), preview.getString(R.string.chapter_nos) + "1" + preview.getString(R.string.chapter) + "：Getting started");
        // The chapter row, tapped first by its numbered title, opens to show its lessons, so this
        // lesson's row can then be tapped.
        tap(preview.findViewById(R.id.course_detail_scroll_catalog_list), "Installing the JDK");
        // The trial intent is only read and not opened, so the preview stays in front for the next
        // taps.
        Intent trial = AppRun.nextStartedActivity(preview);
        assertEquals(CourseDetailActivity.class.getName(), trial.getComponent().getClassName());
        // The default is true, so this check passes only if isJoined was put as false.
        assertFalse(trial.getBooleanExtra("isJoined", true));
        // With a default of 0, this check also proves that the lessonId extra is present.
        assertEquals(10101, trial.getLongExtra("lessonId", 0));

        // This lesson is not open to trial, and tapping it shows the please_join_study_first
        // toast.
        tap(preview.findViewById(R.id.course_detail_scroll_catalog_list), "Final test");
        assertEquals(preview.getString(R.string.please_join_study_first), ShadowToast.getTextOfLatestToast());

        // Entering study asks through a dialog, and its yes button starts the joined course.
        click(preview.findViewById(R.id.course_detail_enter_study));
        confirm(R.id.dialog_confirm_yes);
        Intent joined = AppRun.nextStartedActivity(preview);
        assertEquals(CourseDetailActivity.class.getName(), joined.getComponent().getClassName());
        // The preview finishes itself once it starts the joined course.
        assertTrue(preview.isFinishing());
        CourseDetailActivity course = (CourseDetailActivity) AppRun.open(joined);
        AppRun.settle();
        // the backend now counts the course as joined
        assertTrue(course.findViewById(R.id.course_detail_img_delect).isShown());
        assertFalse(course.findViewById(R.id.course_detail_enter_study).isShown());
        // The score view's text holds several values separated by '|'. The second one, trimmed, is
        // the learner count, now 2.
        assertEquals("2" + preview.getString(R.string.people_have_study), texts(course.findViewById(R.id.course_detail_viewpager), R.id.introduce_course_score).get(0).split("\\|")[1].trim());
    }
}
