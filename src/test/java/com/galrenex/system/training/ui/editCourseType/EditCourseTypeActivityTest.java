/*
 * Robolectric test of the study center's category editor, driven from the study center's add
 * button. It opens the editor from the intent the main activity started and selects categories up
 * to the limit. It then hands the editor's result code and intent back to the same main activity
 * through receiveResult, and checks the tabs and courses it then shows. An AppRun is created in
 * setUp and stopped in tearDown, so it brackets each test.
 */
package com.galrenex.system.training.ui.editCourseType;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.click;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.openStudyCenter;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Choosing the followed categories (at most 8) from the study center's "+". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2400dp") // a tall screen shows every category
public class EditCourseTypeActivityTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // Stored in preferences before any screen opens, so the activities started later already
        // find it set.
        AppPreferences.getInstance().setSureTpc(true);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void aNinthCategoryIsRefusedAndTheSavedChoiceBecomesTheStudyCentersTabs() throws Exception {
        MainActivity main = openStudyCenter("zhangwei", "Passw0rd!");
        click(main.findViewById(R.id.course_study_center_add));
        // Kept because receiveResult further down must be given this same request intent to route
        // the editor's result back.
        Intent request = AppRun.nextStartedActivity(main);
        EditCourseTypeActivity edit = (EditCourseTypeActivity) AppRun.open(request);
        AppRun.settle();
        View list = edit.findViewById(R.id.edit_course_type_list);
        assertEquals(Arrays.asList("Technology", "Management", "General"), texts(list, R.id.item_course_group_title));
        // The counter starts at 3, so the five taps below bring it to 3 + 5 = 8, the maximum.
        assertEquals("3", ((TextView) edit.findViewById(R.id.edit_course_type_number)).getText().toString());

        for (String category : new String[]{"Networks", "Data", "Cloud", "Projects", "Finance"}) {
            tap(list, category);
        }
        assertEquals("8", ((TextView) edit.findViewById(R.id.edit_course_type_number)).getText().toString());
        // A ninth pick is refused: a categories_max toast appears and the counter stays at 8.
        tap(list, "Languages");
        assertEquals(edit.getString(R.string.categories_max), ShadowToast.getTextOfLatestToast());
        assertEquals("8", ((TextView) edit.findViewById(R.id.edit_course_type_number)).getText().toString());

        // The six tabs expected below (8 minus 2) show that these two taps deselect already chosen
        // categories.
        tap(list, "Programming");
        tap(list, "Safety");
        click(edit.findViewById(R.id.edit_course_type_commit));
        AppRun.settle();
        assertEquals(edit.getString(R.string.save_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        // The main activity is given this same code 11 and result intent below, as the editor
        // produced them.
        assertEquals(11, shadowOf(edit).getResultCode());

        shadowOf(main).receiveResult(request, 11, shadowOf(edit).getResultIntent());
        AppRun.settle();
        assertEquals(Arrays.asList("Networks", "Data", "Cloud", "Leadership", "Projects", "Finance"),
                texts(main.findViewById(R.id.course_study_center_tablayout), R.id.tab_course_type_tv));
        // Only the first tab's course is listed.
        assertEquals(Arrays.asList("Network security essentials"), texts(main.findViewById(R.id.course_study_center_coordi), R.id.item_online_courese_name));
    }
}
