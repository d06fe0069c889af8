/*
 * Opens the Meeting drill exercise from the course catalog and checks the exercise address built
 * from the user's token, the exercise id and the language. It then plays the page's part by hand:
 * a progress of 100 from the WebView's chrome client moves the lesson to studying, and a submit
 * call through the JavaScript bridge moves it to studied. Each status is read from the same
 * catalog view after letting pending work settle.
 */
package com.galrenex.system.training.ui.web;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.ui.course.CourseDetailActivityTest.openLeadingSmallTeams;
import static com.galrenex.system.training.ui.course.CourseDetailActivityTest.showTab;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.openStudyCenter;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.course.CourseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A course exercise in the web view, up to its page's address and the page's calls back into the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2400dp")
public class TrainingWebActivityTest {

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
    public void anExerciseOpensItsPageWhichStartsAndFinishesTheLesson() throws Exception {
        CourseDetailActivity course = openLeadingSmallTeams(openStudyCenter("zhangwei", "Passw0rd!"));
        View catalog = showTab(course, R.string.course_catalog);
        tap(catalog, "Meeting drill");
        TrainingWebActivity exercise = (TrainingWebActivity) AppRun.open(AppRun.nextStartedActivity(course));
        WebView web = exercise.findViewById(R.id.activity_trainingweb_web);
        // The token follows the word bearer with no space, so a token abc gives token=bearerabc,
        // followed by id=7001 and lang=en.
        assertEquals("https://training.example/exercise?token=bearer" + AppPreferences.getInstance().getToken() + "&id=7001&lang=en",
                shadowOf(web).getLastLoadedUrl());

        // Progress 100 is what counts as loaded; this callback alone should mark the lesson as
        // studying.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100); // the page has loaded
        AppRun.settle();
        // Index 2 is the third status text in the catalog, expected to be the Meeting drill row.
        assertEquals(course.getString(R.string.studying), texts(catalog, R.id.item_catalog_common_lesson_status).get(2));

        // The bridge is registered under the name trainingObj, the name the page calls it by.
        TrainingWebActivity.JsBridge page = (TrainingWebActivity.JsBridge) shadowOf(web).getJavascriptInterface("trainingObj");
        // A submit from the page with the argument exercise is what should finish the lesson.
        page.fuctionSubmit("exercise");
        AppRun.settle();
        assertEquals(course.getString(R.string.studyed), texts(catalog, R.id.item_catalog_common_lesson_status).get(2));
    }
}
