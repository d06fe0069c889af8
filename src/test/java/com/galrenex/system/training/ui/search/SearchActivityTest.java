/*
 * Robolectric tests for the training search. Words typed in SearchActivity open
 * SearchResultsActivity, whose tabs hold a training page and a course page, and the course page
 * has a sort popup and a category popup. Searched words end up in a history list that survives
 * reopening the search and that a delete control empties. The helpers chain: openSearch taps the
 * main screen's search group, type fills the box and fires the IME search action, searchFor also
 * opens the results, page finds a results fragment's view by class, and pick taps a popup item by
 * its text. openSearch and searchFor are public so other tests can reach the results the same way.
 */
package com.galrenex.system.training.ui.search;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.AppRun.tap;
import static com.galrenex.system.training.ui.main.MainActivityTest.openTrainingAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.search.searchresult.SearchResultsActivity;
import com.galrenex.system.training.ui.search.searchresult.activity.SearchActivityFragment;
import com.galrenex.system.training.ui.search.searchresult.course.SearchCourseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The training search: history, offline training and courses, sort and category filter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2000dp")
public class SearchActivityTest {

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

    /**
     * The cast fails if the search group starts any screen other than SearchActivity.
     */
    public static SearchActivity openSearch(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.common_search_group));
        SearchActivity search = (SearchActivity) AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        return search;
    }

    /**
     * type neither settles nor opens a screen, so a caller can check that nothing started, as the
     * blank-words test does.
     */
    static void type(SearchActivity search, String words) {
        EditText input = search.findViewById(R.id.search_top_search);
        input.setText(words);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Types the words, searches and opens the results. */
    public static SearchResultsActivity searchFor(SearchActivity search, String words) throws Exception {
        type(search, words);
        SearchResultsActivity results = (SearchResultsActivity) AppRun.open(AppRun.nextStartedActivity(search));
        AppRun.settle();
        return results;
    }

    /**
     * Only the fragments the results activity's support fragment manager lists directly are
     * searched, and the first instance of the class wins. getView can be null if that fragment has
     * no view yet.
     */
    static View page(SearchResultsActivity results, Class<? extends Fragment> type) {
        for (Fragment fragment : results.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** Taps the item of the list whose view with the id shows the text. */
    static void pick(View list, int id, String text) throws InterruptedException {
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i), id).contains(text)) {
                tap(rows.getChildAt(i).findViewById(id));
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    @Test
    public void aSearchFindsTrainingAndCoursesSortsAndFiltersThemAndIsKeptInTheHistory() throws Exception {
        MainActivity main = openTrainingAs("86-13800000001", "Passw0rd!");
        SearchActivity search = openSearch(main);
        // Surrounding spaces are dropped: "  Kotlin " shows as "Kotlin" in the results box, and
        // the history later holds "Kotlin".
        SearchResultsActivity results = searchFor(search, "  Kotlin ");
        assertEquals("Kotlin", ((android.widget.TextView) results.findViewById(R.id.search_result_top_search)).getText().toString());
        // The first tab's training page holds one match.
        assertEquals(Arrays.asList("Kotlin workshop"), texts(page(results, SearchActivityFragment.class), R.id.item_search_activity_name));

        // Tab 1 is the course page, and its fragment view is looked up only after the tab is
        // tapped.
        tap(((TabLayout) results.findViewById(R.id.search_result_tablayout)).getTabAt(1).view);
        View courses = page(results, SearchCourseFragment.class);
        assertEquals(Arrays.asList("Testing Kotlin code", "Kotlin basics", "Kotlin coroutines", "Kotlin for Java developers"),
                texts(courses, R.id.item_search_course_new_title));

        tap(courses.findViewById(R.id.course_list_rank));
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The sort popup is found as the application's latest popup and its "popularity ranking"
        // row is tapped by its text.
        pick(sort.getContentView().findViewById(R.id.popu_course_rank_list), R.id.item_course_rank_type_name, results.getString(R.string.popularity_ranking));
        // The same courses view is read again, now ordered coroutines, basics, Testing, Java
        // developers instead of Testing, basics, coroutines, Java developers.
        assertEquals(Arrays.asList("Kotlin coroutines", "Kotlin basics", "Testing Kotlin code", "Kotlin for Java developers"),
                texts(courses, R.id.item_search_course_new_title));

        tap(courses.findViewById(R.id.course_list_type));
        PopupWindow categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Choosing the "Testing" category leaves one of the four courses.
        pick(categories.getContentView().findViewById(R.id.popu_coure_typ_level_2_menu), R.id.item_popucourse_level1_tile, "Testing");
        assertEquals(Arrays.asList("Testing Kotlin code"), texts(courses, R.id.item_search_course_new_title));

        // back from the results: the words are in the history
        Intent shown = shadowOf(search).getNextStartedActivityForResult().intent;
        // The results intent is handed back with result code 200925 and no data, and the history
        // is checked only after this return.
        shadowOf(search).receiveResult(shown, 200925, null);
        AppRun.settle();
        assertEquals(Arrays.asList("Kotlin"), texts(search.findViewById(R.id.search_his_search_list), R.id.item_search_delect_tag_tv));
    }

    @Test
    public void blankWordsSearchNothingAndTheHistoryIsKeptPerUserUntilCleared() throws Exception {
        MainActivity main = openTrainingAs("86-13800000001", "Passw0rd!");
        SearchActivity search = openSearch(main);
        // Three spaces count as blank: a search_empt toast appears and no screen starts.
        type(search, "   ");
        AppRun.settle();
        assertEquals(search.getString(R.string.search_empt), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        // "Quality" is searched before "Kotlin", and the history shows "Kotlin" first, so the
        // newest word leads.
        searchFor(search, "Quality");
        searchFor(search, "Kotlin");
        search.finish();
        // The history is read in a new search activity, so it is kept outside the one that was
        // finished.
        search = openSearch(main);
        assertEquals(Arrays.asList("Kotlin", "Quality"), texts(search.findViewById(R.id.search_his_search_list), R.id.item_search_delect_tag_tv));

        // The delete control empties the whole history with no dialog in between, hides the
        // history group and leaves the list with no rows.
        tap(search.findViewById(R.id.search_ac_delect));
        assertEquals(View.GONE, search.findViewById(R.id.search_his_search_group).getVisibility());
        assertEquals(Arrays.asList(), texts(search.findViewById(R.id.search_his_search_list), R.id.item_search_delect_tag_tv));
    }
}
