/*
 * Covers a joined course opened from the study center: its intro and lecturers, its catalog, what
 * each lesson type opens, and its removal. A second test covers watching a video lesson. That test
 * registers a five-minute media entry for the lesson's video before anything opens. It then starts
 * playback, moves the main looper clock forward and checks the time label and lesson status, then
 * reopens the course. openLeadingSmallTeams and showTab are public and static so that other tests
 * can reuse them. showTab returns the view pager, so later text lookups cover the views of its
 * attached pages.
 */
package com.galrenex.system.training.ui.course;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.ui.coursedetail.CourseDetailNotJionActivityTest.confirm;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.click;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.openStudyCenter;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.view.View;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.coursedetail.CourseDetailNotJionActivity;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.web.FileOpenWebActivity;
import com.galrenex.system.training.ui.web.TrainingWebActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Studying a joined course (intro, catalog, lessons by type, removing it) and watching its video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2400dp") // a tall screen shows the whole catalog
public class CourseDetailActivityTest {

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

    /** Opens the joined course "Leading small teams" from the study center's Leadership category. */
    public static CourseDetailActivity openLeadingSmallTeams(MainActivity main) throws Exception {
        // Two taps are needed: the first picks the Leadership category and the settle lets its
        // courses appear, the second opens the course.
        tap(main.findViewById(R.id.course_study_center_coordi), "Leadership");
        AppRun.settle();
        tap(main.findViewById(R.id.course_study_center_coordi), "Leading small teams");
        CourseDetailActivity course = (CourseDetailActivity) AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        return course;
    }

    /** Shows the tab with this title. */
    public static View showTab(CourseDetailActivity course, int title) throws Exception {
        // The tab is chosen by its shown title, so the resource id passed in must be that title's
        // string.
        tap(course.findViewById(R.id.course_detail_tablayout), course.getString(title));
        AppRun.settle();
        // Returns the pager, not a single page, so callers search every attached page.
        return course.findViewById(R.id.course_detail_viewpager);
    }

    @Test
    public void aJoinedCourseShowsItsCatalogOpensLessonsByTypeAndCanBeRemoved() throws Exception {
        MainActivity main = openStudyCenter("zhangwei", "Passw0rd!");
        CourseDetailActivity course = openLeadingSmallTeams(main);
        View pages = course.findViewById(R.id.course_detail_viewpager);
        assertEquals(Arrays.asList("Leading small teams"), texts(pages, R.id.introduce_course_title));
        // the lecturer who left is not listed
        assertEquals(Arrays.asList("Zhang Wei(Wei Zhang)"), texts(pages, R.id.item_teacher_name));

        View catalog = showTab(course, R.string.course_catalog);
        // The five lessons are expected in catalog order, including one that has no resource yet.
        assertEquals(Arrays.asList("Why teams fail", "Team charter template", "Meeting drill", "Meeting test", "Retrospectives (coming soon)"),
                texts(catalog, R.id.item_catalog_common_lesson_name));
        // nCopies(5, ...) states that none of the five lessons has been started.
        assertEquals(Collections.nCopies(5, course.getString(R.string.not_studying)), texts(catalog, R.id.item_catalog_common_lesson_status));
        // The completed label is followed by done/total, 0/5 before any study.
        assertEquals(course.getString(R.string.completed) + "0/5", texts(catalog, R.id.fragment_catalog_finish_detail).get(0));

        tap(catalog, "Team charter template");
        // A document lesson opens the file web screen with its file code and its lesson id, 10402
        // in both.
        Intent document = AppRun.nextStartedActivity(course);
        assertEquals(FileOpenWebActivity.class.getName(), document.getComponent().getClassName());
        assertEquals("doc-10402", document.getStringExtra("fileCode"));
        assertEquals(10402, document.getIntExtra("lessonId", 0));

        tap(catalog, "Meeting test");
        Intent exam = AppRun.nextStartedActivity(course);
        assertEquals(TrainingWebActivity.class.getName(), exam.getComponent().getClassName());

        // A lesson without a resource only toasts; it starts nothing.
        tap(catalog, "Retrospectives (coming soon)");
        assertEquals(course.getString(R.string.no_course_resourse), ShadowToast.getTextOfLatestToast());

        click(course.findViewById(R.id.course_detail_img_delect));
        confirm(R.id.dialog_confirm_yes);
        assertEquals(course.getString(R.string.successful_operation), ShadowToast.getTextOfLatestToast());
        // After confirming the removal the course screen closes itself.
        assertTrue(course.isFinishing());

        // the study center lists it as not joined now
        tap(main.findViewById(R.id.course_study_center_coordi), "Safety");
        AppRun.settle();
        // Leadership is selected again after Safety, so the list tapped next is one loaded after
        // the removal.
        tap(main.findViewById(R.id.course_study_center_coordi), "Leadership");
        AppRun.settle();
        tap(main.findViewById(R.id.course_study_center_coordi), "Leading small teams");
        // The same course now starts the not-joined screen instead of the course detail.
        assertEquals(CourseDetailNotJionActivity.class.getName(), AppRun.nextStartedActivity(main).getComponent().getClassName());
    }

    /**
     * MediaInfo(300_000, 0) gives a duration of 300 000 ms with no preparation delay; 300 s is
     * 05:00, which is why the time label below ends in " / 05:00".
     */
    @Test
    public void watchingALessonMarksItStartedThenDoneAndALaterOpenShowsIt() throws Exception {
        // the player is given a five-minute video at the lesson's SD address, the first quality in the app's order
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://training-portal.example/api/files/videos/teams-sd.mp4"),
                new ShadowMediaPlayer.MediaInfo(300_000, 0));
        MainActivity main = openStudyCenter("zhangwei", "Passw0rd!");
        CourseDetailActivity course = openLeadingSmallTeams(main);
        View catalog = showTab(course, R.string.course_catalog);
        tap(catalog, "Why teams fail");
        AppRun.settle();
        // Tapping the video lesson must bring up the player view.
        assertTrue(course.findViewById(R.id.alivideo_player_video).isShown());
        TextView time = course.findViewById(R.id.alivc_time);

        // Pressing play marks the first lesson as studying.
        click(course.findViewById(R.id.alivc_player_state));
        AppRun.settle();
        assertEquals(course.getString(R.string.studying), texts(catalog, R.id.item_catalog_common_lesson_status).get(0));
        // idleFor moves the main looper clock forward 60 s and runs every task scheduled in that
        // span, including the label refreshes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        String shown = time.getText().toString(); // "mm:ss / 05:00", refreshed once a second
        assertTrue(shown, shown.endsWith(" / 05:00"));
        // "mm:ss" is turned into seconds, so "01:00" gives 1*60+0 = 60; the delta of 1 accepts a
        // reading one second either side, since the label refreshes once a second.
        assertEquals(shown, 60, Integer.parseInt(shown.substring(0, 2)) * 60 + Integer.parseInt(shown.substring(3, 5)), 1);

        // A further 240 s brings the total to 300 s, the video's full length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(240)); // to the end
        AppRun.settle();
        assertEquals("05:00 / 05:00", time.getText().toString());
        assertEquals(course.getString(R.string.studyed), texts(catalog, R.id.item_catalog_common_lesson_status).get(0));
        // One of five lessons is done now, so the count reads 1/5.
        assertEquals(course.getString(R.string.completed) + "1/5", texts(catalog, R.id.fragment_catalog_finish_detail).get(0));

        // The course is reopened as a new screen, so the statuses below are not left over from the
        // screen that played the video.
        course.finish();
        CourseDetailActivity again = openLeadingSmallTeams(main);
        View catalogAgain = showTab(again, R.string.course_catalog);
        assertEquals(again.getString(R.string.studyed), texts(catalogAgain, R.id.item_catalog_common_lesson_status).get(0));
        assertEquals(again.getString(R.string.completed) + "1/5", texts(catalogAgain, R.id.fragment_catalog_finish_detail).get(0));
    }
}
