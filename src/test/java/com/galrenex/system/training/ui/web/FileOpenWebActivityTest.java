/*
 * Follows a document lesson from the course catalog through its download, the reader page load and
 * the page's bridge callback, then checks that the backend stored the lesson as finished and that
 * the reopened catalog shows it as studied. Each test gets a new AppRun in setUp, which is stopped
 * in tearDown, and the privacy terms are marked agreed first. The second test opens the reader
 * directly with a file code the converter does not hold and expects only the load-failure toast.
 */
package com.galrenex.system.training.ui.web;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.ui.course.CourseDetailActivityTest.openLeadingSmallTeams;
import static com.galrenex.system.training.ui.course.CourseDetailActivityTest.showTab;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.openStudyCenter;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cysator.riverchief.framework.util.StoragePaths;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A course document is downloaded from the document converter's preview of its code and handed to the reader
 * page; the page's report of its pages records the reading. (The reader page is a web page in a WebView, which draws
 * nothing here: the test goes up to the page it loads and the bridge calls it makes.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2400dp")
public class FileOpenWebActivityTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // isSureTpc is the flag that agreeing to the privacy terms sets (see WelcomeActivityTest),
        // so setting it here keeps start-up from stopping on the terms dialog.
        AppPreferences.getInstance().setSureTpc(true);
    }

    @After
    public void tearDown() {
        // @After runs whether the test passed or failed, so the run is stopped either way.
        run.stop();
    }

    @Test
    public void aDocumentLessonIsDownloadedShownAndItsReadingRecorded() throws Exception {
        MainActivity main = openStudyCenter("zhangwei", "Passw0rd!");
        CourseDetailActivity course = openLeadingSmallTeams(main);
        tap(showTab(course, R.string.course_catalog), "Team charter template");
        // Tapping the catalog row leaves an intent started from the course screen; opening that
        // intent is what brings up the reader, cast to its class.
        FileOpenWebActivity reader = (FileOpenWebActivity) AppRun.open(AppRun.nextStartedActivity(course));
        // The download has to be finished before the file on disk is compared below, so pending
        // work is let run first.
        AppRun.settle();
        File pdf = new File(StoragePaths.OFFICE_DIR, "doc-10402.pdf");
        // The saved file must match the backend's document byte for byte; the relative path
        // resolves against the working directory of the test run.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/documents/course-document.pdf")), Files.readAllBytes(pdf.toPath()));
        // The WebView is the first child of the container with this id, not the container itself.
        WebView page = (WebView) ((ViewGroup) reader.findViewById(R.id.web_activity_webview)).getChildAt(0);
        // The reader page is the bundled index.html with the downloaded file's absolute path as
        // its whole query, for example index.html?<office dir>/doc-10402.pdf.
        assertEquals("file:///android_asset/index.html?" + pdf.getAbsolutePath(), shadowOf(page).getLastLoadedUrl());

        // the page has shown the document's one page
        ((FileOpenWebActivity.JsBridge) shadowOf(page).getJavascriptInterface("GalrenexAndroidJs")).setPDFPagerNumber(1);
        // Lets the reading report that the bridge call triggers reach the backend before its state
        // is read.
        AppRun.settle();
        String stored = null;
        // Scans every course-student record for user 1001 in course 104; there is no break, so the
        // last match wins. Lesson key 10402 is the number in the file code doc-10402.
        for (JsonElement element : run.backend.state("courseStudents").getAsJsonArray()) {
            JsonObject student = element.getAsJsonObject();
            if (student.get("userId").getAsString().equals("1001") && student.get("courseId").getAsString().equals("104")) {
                stored = student.getAsJsonObject("lessons").get("10402").getAsString();
            }
        }
        assertEquals("2", stored); // finished

        AppRun.tap(reader.findViewById(R.id.native_title_bar_back));
        // The old course screen is finished and the course is opened again, so the catalog checked
        // comes from a fresh load rather than the list shown before reading.
        course.finish();
        View catalog = showTab(openLeadingSmallTeams(main), R.string.course_catalog);
        // Index 1 is the second status text in the catalog, expected to be the document lesson
        // tapped above.
        assertEquals(course.getString(R.string.studyed), texts(catalog, R.id.item_catalog_common_lesson_status).get(1));
    }

    @Test
    public void aCodeTheConverterDoesNotHoldShowsLoadFailed() throws Exception {
        // Unlike the first test, this one grants the storage permissions itself before opening the
        // reader.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.loggedInAs("zhangwei", "Passw0rd!");
        // fileCode is the extra the reader takes the document code from; doc-99999 is a code the
        // converter does not hold.
        AppRun.open(new Intent(RuntimeEnvironment.getApplication(), FileOpenWebActivity.class).putExtra("fileCode", "doc-99999"));
        AppRun.settle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.load_failure), ShadowToast.getTextOfLatestToast());
    }
}
