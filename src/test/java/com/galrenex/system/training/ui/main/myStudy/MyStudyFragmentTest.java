/*
 * Exercises the My study tab of the training main screen. It checks the credit totals and a
 * month-by-month credit history, then goes through each inner pager tab in turn: activities,
 * shares, courses with removal, and exams. Tests reach an inner tab through myStudyTab, which uses
 * tapTab to tap a TabLayout tab and return that page's fragment view. They find list rows through
 * row, which climbs from a shown text up to the RecyclerView's direct child. A fresh AppRun is
 * built before each test and stopped after it, with the preference flag and storage permissions
 * set first.
 */
package com.galrenex.system.training.ui.main.myStudy;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.find;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.AppRun.tap;
import static com.galrenex.system.training.ui.main.my.MyFragmentTest.openTraining;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.credits.CreditsRecordListActivity;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.web.TrainingWebActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My credits and their history, my activities, shares, courses and exams. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2000dp") // a tall screen, so that every row of the short lists is laid out
public class MyStudyFragmentTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** The My study tab with its inner tab at this index shown. */
    private static View myStudyTab(MainActivity main, int index) throws Exception {
        // In the tests, index 0 is activities, 1 is shares, 2 is courses and 3 is exams.
        return tapTab(main.findViewById(R.id.mystudy_tablayout), main.findViewById(R.id.mystudy_viewpager), index);
    }

    /** Taps the tab at this index and returns its page. */
    public static View tapTab(TabLayout tabs, ViewPager pages, int index) throws Exception {
        tap(tabs.getTabAt(index).view);
        // Asserts that the pager really moved to the tapped index before the page is read.
        assertEquals(index, pages.getCurrentItem());
        // The adapter is cast to FragmentPagerAdapter, so a pager with any other adapter type
        // fails here with a ClassCastException.
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(index).getView();
    }

    /** The row of a list that holds the shown view with this id and text. */
    private static View row(View root, int id, String text) {
        View view = find(root, id, text);
        // Climbs until the parent is a RecyclerView, so the returned view is the whole row and its
        // other views can be found by id; for example, the remove button next to a course title.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void myCreditsShowTheTotalTodayAndTheHistoryOfAPickedMonth() throws Exception {
        MainActivity main = openTraining("zhangwei", "Passw0rd!", R.id.main_mystudy_bt);
        assertEquals(Arrays.asList("12"), texts(main.getWindow().getDecorView(), R.id.mystudy_total_credits));
        // The total and today's figures are read from the whole window; today's value carries a
        // plus sign.
        assertEquals(Arrays.asList("+3"), texts(main.getWindow().getDecorView(), R.id.mystudy_today_credits));

        tap(main.findViewById(R.id.mystudy_to_total_credits));
        CreditsRecordListActivity history = (CreditsRecordListActivity) AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        View screen = history.getWindow().getDecorView();
        assertEquals(Arrays.asList("Security training for all staff"), texts(screen, R.id.item_credits_custom_name));
        // One record this month, worth 3 credits in the month figure.
        assertEquals(Arrays.asList("3"), texts(screen, R.id.credits_record_list_current_month_credits));

        tap(history.findViewById(R.id.credits_record_list_current_month));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Every NumberPicker in the dialog is gathered in depth-first order, so the indices below
        // depend on that order.
        collect(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(2024);
        // The first wheel found is set to 2024 and the second to 5, then the finish button
        // confirms the pick.
        wheels.get(1).setValue(5);
        tap(picker.findViewById(R.id.tv_finish));
        assertEquals(Arrays.asList("Android build setup", "Code review basics"), texts(screen, R.id.item_credits_custom_name));
        assertEquals(Arrays.asList("9"), texts(screen, R.id.credits_record_list_current_month_credits));
        // After the pick, the month figure changes to 9 with two records, while the total stays at
        // 12, the same value the main tab showed.
        assertEquals(Arrays.asList("12"), texts(screen, R.id.credits_record_list_total_credits));
    }

    /**
     * Adds pickers in depth-first order and does not descend into a NumberPicker's own children.
     */
    private static void collect(View root, List<NumberPicker> found) {
        if (root instanceof NumberPicker) {
            found.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), found);
            }
        }
    }

    @Test
    public void myActivitiesOfferCancelBeforeTheStartAndRatingAfterTheEnd() throws Exception {
        MainActivity main = openTraining("zhangwei", "Passw0rd!", R.id.main_mystudy_bt);
        View page = myStudyTab(main, 0);
        assertEquals(Arrays.asList("New hire orientation", "Quality review", "Product line update", "Kotlin workshop", "Fire safety drill"),
                texts(page, R.id.item_myactivity_new_title));
        assertEquals(Arrays.asList(main.getString(R.string.finished), main.getString(R.string.finished), main.getString(R.string.begun),
                main.getString(R.string.notstarted), main.getString(R.string.notstarted)), texts(page, R.id.item_myactivity_new_status));
        // the training only put on the agenda offers neither
        assertEquals(Arrays.asList(main.getString(R.string.to_evaluate), main.getString(R.string.to_evaluate),
                main.getString(R.string.cancel_application), main.getString(R.string.cancel_application)), texts(page, R.id.item_myactivity_new_cancel));
    }

    @Test
    public void mySharesOfferRatingOnlyOnceTheyHaveEnded() throws Exception {
        MainActivity main = openTraining("zhangwei", "Passw0rd!", R.id.main_mystudy_bt);
        View page = myStudyTab(main, 1);
        assertEquals(Arrays.asList("Writing good tests", "Sales playbook", "Kotlin coroutines in practice"), texts(page, R.id.item_myactivity_new_title));
        // Three shares yield a single rating label, and the next check shows that one of the rows
        // hides its action with GONE.
        assertEquals(Arrays.asList(main.getString(R.string.to_evaluate)), texts(page, R.id.item_myactivity_new_cancel));
        assertEquals(View.GONE, row(page, R.id.item_myactivity_new_title, "Writing good tests")
                .findViewById(R.id.item_myactivity_new_cancel).getVisibility());
    }

    @Test
    public void aRemovedCourseLeavesMyCourses() throws Exception {
        MainActivity main = openTraining("zhangwei", "Passw0rd!", R.id.main_mystudy_bt);
        View page = myStudyTab(main, 2);
        assertEquals(Arrays.asList("Android build setup", "Code review basics", "Leading small teams"), texts(page, R.id.item_mycourse_new_title));

        tap(row(page, R.id.item_mycourse_new_title, "Android build setup").findViewById(R.id.item_mycourse_new_remove));
        // Removal goes through a confirmation dialog, and the list changes only after the yes
        // button is tapped.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes));
        assertEquals(main.getString(R.string.successful_operation), ShadowToast.getTextOfLatestToast());
        // The removed course leaves the list while the other two keep their order.
        assertEquals(Arrays.asList("Code review basics", "Leading small teams"), texts(page, R.id.item_mycourse_new_title));
    }

    @Test
    public void anOpenExamCanBeTakenAndAnExpiredOneOpensNothing() throws Exception {
        MainActivity main = openTraining("zhangwei", "Passw0rd!", R.id.main_mystudy_bt);
        View page = myStudyTab(main, 3);
        assertEquals(Arrays.asList("Security awareness exam", "Code review quiz", "Fire safety quiz"), texts(page, R.id.item_myexam_title));
        assertEquals(Arrays.asList(main.getString(R.string.begun), main.getString(R.string.completed), main.getString(R.string.already_expired)),
                texts(page, R.id.item_myexam_status));
        // Three exams yield a single score.
        assertEquals(Arrays.asList("85"), texts(page, R.id.item_myexam_score));

        // Tapping the expired exam's row shows the cannot-take toast, and the null next-started
        // activity proves that nothing was opened.
        tap(row(page, R.id.item_myexam_title, "Fire safety quiz").findViewById(R.id.item_myexam_parent));
        assertEquals(main.getString(R.string.untake_exam), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        tap(row(page, R.id.item_myexam_title, "Security awareness exam").findViewById(R.id.item_myexam_dealbt));
        Intent exam = AppRun.nextStartedActivity(main);
        assertEquals(TrainingWebActivity.class.getName(), exam.getComponent().getClassName());
        // The defaults of 0 and false mean a missing id or exam flag fails these checks.
        assertEquals(301, exam.getIntExtra("id", 0));
        assertTrue(exam.getBooleanExtra("isExam", false));
    }
}
