package com.galrenex.system.training.ui.web;

import static com.galrenex.system.training.ui.course.CourseDetailActivityTest.openLeadingSmallTeams;
import static com.galrenex.system.training.ui.course.CourseDetailActivityTest.showTab;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.openStudyCenter;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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
import org.robolectric.shadows.ShadowLog;

/** T-27: a course document is fetched from the document converter's preview (checked up to its address). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2400dp")
public class FileOpenWebActivityTest {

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
    public void aDocumentLessonIsFetchedFromTheConvertersPreviewOfItsCode() throws Exception {
        CourseDetailActivity course = openLeadingSmallTeams(openStudyCenter("zhangwei", "Passw0rd!"));
        tap(showTab(course, R.string.course_catalog), "Team charter template");
        FileOpenWebActivity reader = (FileOpenWebActivity) AppRun.open(AppRun.nextStartedActivity(course));
        AppRun.settle();
        assertEquals(reader.getString(R.string.file_to_read), ((TextView) reader.findViewById(R.id.native_title_bar_text)).getText().toString());
        boolean fetched = ShadowLog.getLogsForTag("Logger").stream()
                .anyMatch(log -> log.msg.equals("downLoadFileUrl==https://training.example/api/docconverter/pdf/preview/doc-10402"));
        assertTrue(fetched);
    }
}
