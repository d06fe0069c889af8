/*
 * Checks the training app's My tab after login: the teacher label, the certificate count, the
 * titles of recently studied courses and the certificate names. It also holds openTraining, the
 * entry step other training tests import; it logs in through MainActivityTest.openTrainingAs and
 * then taps a given tab button. Each test runs on a fresh AppRun created in setUp and stopped in
 * tearDown, after the preference flag is set and camera and storage permissions are granted.
 */
package com.galrenex.system.training.ui.main.my;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.ui.main.MainActivityTest.openTrainingAs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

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

/** The "My" page: profile, recently studied courses, my teacher, certificates. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
        // Camera is granted here in addition to the storage permissions the other training tests
        // grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** Logs in, taps the workbench's Q-Learning tile and then the training tab with this button. */
    public static MainActivity openTraining(String user, String password, int tab) throws Exception {
        MainActivity main = openTrainingAs(user, password);
        // The tab is tapped before returning, so callers receive the main screen with that tab
        // already chosen; any view id can be passed.
        AppRun.tap(main.findViewById(tab));
        return main;
    }

    @Test
    public void theMyTabShowsMyTeacherRecentCoursesAndCertificates() throws Exception {
        MainActivity main = openTraining("zhangwei", "Passw0rd!", R.id.main_my_bt);
        // The root view of the recent list is used so that the lookups below search the whole page
        // rather than only the list.
        View page = main.findViewById(R.id.myfragment_my_recently_list).getRootView();
        // The expected text is the string resource with the teacher's name appended directly, with
        // no separator.
        assertEquals(Arrays.asList(main.getString(R.string.my_teacher) + "Li Ming"), texts(page, R.id.myfragment_my_teacher));
        // The count is appended in full-width parentheses; the 2 agrees with the two certificate
        // names checked below.
        assertEquals(Arrays.asList(main.getString(R.string.my_certificate) + "（2）"), texts(page, R.id.myfragment_my_certificate));
        assertEquals(Arrays.asList("Android build setup", "Presenting with confidence", "Code review basics"), texts(page, R.id.my_course_title));
        assertEquals(Arrays.asList("Code Review Practitioner", "Fire Safety Officer"), texts(page, R.id.item_mypager_mycertificate_name));
    }
}
