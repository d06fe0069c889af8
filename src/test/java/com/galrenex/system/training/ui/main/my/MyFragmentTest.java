package com.galrenex.system.training.ui.main.my;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.openPortalAs;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.main.MainActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** T-37 (the "My" page: profile, recently studied courses, my teacher, certificates). */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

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
        run.stop();
    }

    /** Logs in, taps the workbench's Q-Learning tile and then the training tab with this button. */
    public static MainActivity openTraining(String user, String password, int tab) throws Exception {
        PortalMainActivity portal = openPortalAs(user, password);
        tapRow(portal.findViewById(R.id.portal_workbench_function_banner), R.id.item_workbench_name, "Q-Learning");
        MainActivity main = (MainActivity) AppRun.open(AppRun.nextStartedActivity(portal));
        AppRun.settle();
        main.findViewById(tab).performClick();
        AppRun.settle();
        return main;
    }

    /** Taps the list row that shows this text under this id, as a finger does. */
    public static void tapRow(View root, int textId, String text) {
        for (View view = find(root, textId, text); view != null; view = (View) view.getParent()) {
            if (view.getParent() instanceof RecyclerView) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The shown view with this id and text below root. */
    public static View find(View root, int id, String text) {
        if (root.getId() == id && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a view after the app's click filter has let the last tap pass. */
    public static void tap(View view) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        AppRun.settle();
    }

    @Test
    public void theMyTabShowsMyTeacherRecentCoursesAndCertificates() throws Exception {
        MainActivity main = openTraining("zhangwei", "Passw0rd!", R.id.main_my_bt);
        View page = main.findViewById(R.id.myfragment_my_recently_list).getRootView();
        assertEquals(Arrays.asList(main.getString(R.string.my_teacher) + "Li Ming"), texts(page, R.id.myfragment_my_teacher));
        assertEquals(Arrays.asList(main.getString(R.string.my_certificate) + "（2）"), texts(page, R.id.myfragment_my_certificate));
        assertEquals(Arrays.asList("Android build setup", "Presenting with confidence", "Code review basics"), texts(page, R.id.my_course_title));
        assertEquals(Arrays.asList("Code Review Practitioner", "Fire Safety Officer"), texts(page, R.id.item_mypager_mycertificate_name));
    }
}
