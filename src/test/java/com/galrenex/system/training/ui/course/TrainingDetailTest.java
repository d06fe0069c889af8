/*
 * Drives the training app under Robolectric and checks a training's detail page from end to end.
 * Each test logs in, reaches a CourseDetailActivity from a calendar row through openDetail or from
 * a search result, and lets the run settle. It then reads the page's text views through shown.
 * Applying and cancelling use the same confirm helper and are checked by the apply count and by
 * which action buttons carry text. The last test follows the exam and questionnaire buttons into
 * web pages and checks the address each one loads, which is built from the stored token.
 */
package com.galrenex.system.training.ui.course;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.AppRun.tap;
import static com.galrenex.system.training.ui.main.MainActivityTest.openTrainingAs;
import static com.galrenex.system.training.ui.main.home.HomeFragmentTest.calendarPage;
import static com.galrenex.system.training.ui.main.home.HomeFragmentTest.confirm;
import static com.galrenex.system.training.ui.main.home.HomeFragmentTest.row;
import static com.galrenex.system.training.ui.search.SearchActivityTest.openSearch;
import static com.galrenex.system.training.ui.search.SearchActivityTest.searchFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.search.searchresult.SearchResultsActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A training or share detail; applying and cancelling there; its exam and questionnaire pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2000dp")
public class TrainingDetailTest {

    /**
     * Created anew in setUp before each test and stopped in tearDown after it, so every test
     * starts from a new run.
     */
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
        // Both storage permissions are granted on the shadow application before any screen opens,
        // so permission checks made by the detail screens succeed without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** Taps the row of the calendar page and opens the detail it starts. */
    static CourseDetailActivity openDetail(MainActivity main, int tab, String name) throws Exception {
        // Tab 0 is the one shown first, so a tab must be tapped in the top tab layout only when
        // tab 1 is asked for, before its calendar page is looked up.
        if (tab == 1) {
            tap(((TabLayout) main.findViewById(R.id.home_top_tablayout)).getTabAt(1).view);
        }
        // The row is found by the name it shows on the chosen tab's calendar page. Tapping it
        // starts the detail as an intent, which is taken from main and opened.
        tap(row(calendarPage(main, tab).getView(), name));
        // The cast fails if the row starts any activity other than the course detail.
        CourseDetailActivity detail = (CourseDetailActivity) AppRun.open(AppRun.nextStartedActivity(main));
        // Settling before returning means callers can read the page's views at once.
        AppRun.settle();
        return detail;
    }

    /**
     * Joins every text found under root for this id with '|'. One match gives its plain text, and
     * an empty list gives "", which the tests use to check that a button shows nothing.
     */
    static String shown(View root, int id) {
        return String.join("|", texts(root, id));
    }

    @Test
    public void aTrainingDetailShowsTheBackendsCountsPlacesAndActionsAndAShareItsSharer() throws Exception {
        MainActivity main = openTrainingAs("86-13800000001", "Passw0rd!");
        CourseDetailActivity training = openDetail(main, 0, "Leadership workshop");
        View page = training.getWindow().getDecorView();
        assertEquals("Leadership workshop", shown(page, R.id.introduce_course_title));
        // The status is the apply label followed by applied over capacity, here 1 of 20 before
        // this user applies.
        assertEquals(training.getString(R.string.apply) + ": 1/20", shown(page, R.id.introduce_course_status));
        // The two places come out as one string separated by "; ".
        assertEquals("Room 301; Room 302", shown(page, R.id.introduce_course_address));
        assertEquals("8123456789", shown(page, R.id.introduce_course_zoom_id));
        assertEquals("Zhao Lan", shown(page, R.id.item_teacher_name));
        assertEquals(training.getString(R.string.apply), shown(page, R.id.training_detail_apply_study));
        assertEquals(training.getString(R.string.add_an_agenda), shown(page, R.id.training_detail_add_agenda));
        // An empty string here means no cancel action is offered before applying.
        assertEquals("", shown(page, R.id.training_detail_cancel_apply));
        // no Zoom app here to join the meeting
        tap(training.findViewById(R.id.introduce_course_zoom_id));
        // With no app to take the meeting, tapping the meeting id shows this toast instead.
        assertEquals(training.getString(R.string.please_install_zoom), ShadowToast.getTextOfLatestToast());

        // The training page is finished before the share's detail is opened from the same main
        // activity.
        training.finish();
        // Shares are listed on tab 1, so openDetail switches tabs first.
        CourseDetailActivity share = openDetail(main, 1, "Kotlin tips");
        page = share.getWindow().getDecorView();
        assertEquals("Kotlin tips", shown(page, R.id.introduce_course_title));
        assertEquals("Lisa Chen", shown(page, R.id.item_teacher_name));
        assertEquals("Room 205", shown(page, R.id.introduce_course_address));
        // Where a training's action button offers apply, a share's offers sign-in.
        assertEquals(share.getString(R.string.sign_in), shown(page, R.id.training_detail_apply_study));
    }

    @Test
    public void applyingInTheDetailOffersSignInAndCancelAndCancellingOffersApplyAgain() throws Exception {
        MainActivity main = openTrainingAs("86-13800000001", "Passw0rd!");
        CourseDetailActivity detail = openDetail(main, 0, "Leadership workshop");
        View page = detail.getWindow().getDecorView();

        // confirm is given the apply button and the dialog text it expects, here the sure_apply
        // string.
        confirm(detail.findViewById(R.id.training_detail_apply_study), detail.getString(R.string.sure_apply));
        assertEquals(detail.getString(R.string.applied_succeed), ShadowToast.getTextOfLatestToast());
        // Applying raises the count from 1 to 2 of 20.
        assertEquals(detail.getString(R.string.apply) + ": 2/20", shown(page, R.id.introduce_course_status));
        // Once applied, the apply button carries no text, and the sign-in and cancel views show in
        // its place.
        assertEquals("", shown(page, R.id.training_detail_apply_study));
        assertTrue(detail.findViewById(R.id.training_detail_sign_tv).isShown());
        assertTrue(detail.findViewById(R.id.training_detail_cancel_apply).isShown());

        // Cancelling goes through the same confirm step, now expecting the cancel_apply_text
        // dialog.
        confirm(detail.findViewById(R.id.training_detail_cancel_apply), detail.getString(R.string.cancel_apply_text));
        assertEquals(detail.getString(R.string.cancel_succeed), ShadowToast.getTextOfLatestToast());
        // Cancelling brings the count back from 2 to 1, and the page returns to offering apply
        // only.
        assertEquals(detail.getString(R.string.apply) + ": 1/20", shown(page, R.id.introduce_course_status));
        assertEquals(detail.getString(R.string.apply), shown(page, R.id.training_detail_apply_study));
        assertEquals("", shown(page, R.id.training_detail_cancel_apply));
    }

    /** The address the page's web view was asked to load. */
    static String loadedUrl(Activity web) {
        // Reads the shadow web view's last loaded address, so the page's URL can be checked
        // without loading anything.
        return shadowOf((WebView) web.findViewById(R.id.activity_trainingweb_web)).getLastLoadedUrl();
    }

    @Test
    public void aTrainingDoneShowsMyExamAnswersAndOpensItsQuestionnaire() throws Exception {
        MainActivity main = openTrainingAs("86-13800000001", "Passw0rd!");
        // This training is reached through search rather than through the calendar.
        SearchResultsActivity results = searchFor(openSearch(main), "Quality");
        View rows = results.findViewById(R.id.search_result_viewpager);
        tap(row(rows, "Quality review"));
        // The detail is started by the results activity, so the intent is taken from it and not
        // from main.
        CourseDetailActivity detail = (CourseDetailActivity) AppRun.open(AppRun.nextStartedActivity(results));
        AppRun.settle();
        // The stored token type and token are joined with no separator, the form the expected
        // addresses carry. They are read after login so they match the current session.
        String token = AppPreferences.getInstance().getTokenType() + AppPreferences.getInstance().getToken();

        assertEquals(detail.getString(R.string.view_exam), shown(detail.getWindow().getDecorView(), R.id.training_detail_exam));
        tap(detail.findViewById(R.id.training_detail_exam));
        Activity answers = AppRun.open(AppRun.nextStartedActivity(detail));
        // The answer page's address carries the token, the record's id and the language as query
        // parameters.
        assertEquals("https://training.example/app/answerPaper?token=" + token + "&id=7004&lang=en", loadedUrl(answers));

        tap(detail.findViewById(R.id.training_detail_questionnaire));
        Activity questionnaire = AppRun.open(AppRun.nextStartedActivity(detail));
        // The questionnaire address carries its own id and an activityId as well as the token and
        // language.
        assertEquals("https://training.example/appQuestionnaire?token=" + token + "&id=9104&activityId=104&lang=en", loadedUrl(questionnaire));
    }
}
