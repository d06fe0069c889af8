/*
 * Drives message search from end to end under Robolectric. Each test logs in through the message
 * tab, opens the search screen from its search button, and submits a word with the keyboard's
 * search action. It then follows each started intent from screen to screen. Every hop takes the
 * intent the previous screen started, opens it through AppRun and settles before reading views, so
 * the order tap, nextStartedActivity, open, settle must be kept. Assertions read the rendered
 * rows, and expected labels are built from the app's own string resources by filling in their
 * placeholders.
 */
package com.galrenex.system.portal.ui.message.search;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.portal.ui.main.message.PortalMessageFragmentTest.openMessageTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.bean.PortalMainMessageListDetailBean;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.portal.ui.message.PortalMessageTypeListActivity;
import com.galrenex.system.portal.ui.message.PortalMessageTypeListAdapter;
import com.galrenex.system.portal.ui.message.search.list.PortalMessageSearchMainListActivity;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Message search: hits per conversation, the hits inside one, and the message among its neighbours. */
@RunWith(RobolectricTestRunner.class)
public class PortalMessageSearchMainActivityTest {

    /**
     * Created before each test and stopped after it; the tests use only AppRun's static helpers,
     * so this field exists just for that lifecycle.
     */
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // Set on the shared preferences singleton before any screen is opened, so every test
        // starts with the flag already true.
        AppPreferences.getInstance().setSureTpc(true);
        // The storage permissions are granted on the Robolectric application up front, so the
        // screens under test find them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when the test fails, so the run is always stopped before the next
        // test builds its own.
        run.stop();
    }

    /**
     * Logs in through the message-tab helper, then taps the search button. The cast fails at once
     * if that button started anything other than SearchActivity.
     */
    private static SearchActivity openSearch() throws Exception {
        PortalMainActivity main = openMessageTab("zhangwei", "Passw0rd!");
        AppRun.tap(main.findViewById(R.id.main_message_search));
        SearchActivity search = (SearchActivity) AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        return search;
    }

    /**
     * Fills the box and fires the search action on it directly, which is what submits the word.
     * Nothing is settled here, so callers settle or read the next started intent themselves.
     */
    private static void type(SearchActivity search, String word) {
        EditText input = search.findViewById(R.id.search_top_search);
        AppRun.reachable(input);
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Searches the word and opens the screen of its hits. */
    private static PortalMessageSearchMainActivity hitsFor(SearchActivity search, String word) throws Exception {
        type(search, word);
        // The cast checks that a submitted word leads to the hits screen, not just to any started
        // activity.
        PortalMessageSearchMainActivity hits = (PortalMessageSearchMainActivity) AppRun.open(AppRun.nextStartedActivity(search));
        AppRun.settle();
        return hits;
    }

    /**
     * Finds the view with the given id inside the list's child at index row. Children are the
     * laid-out rows, so row counts from the first row on screen and that row must already be laid
     * out.
     */
    private static void tapRow(Activity screen, int list, int id, int row) throws Exception {
        AppRun.tap(((ViewGroup) screen.findViewById(list)).getChildAt(row).findViewById(id));
    }

    @Test
    public void aSearchFindsTheMessagesAndOpensTheConversationAtTheOneTapped() throws Exception {
        SearchActivity search = openSearch();
        PortalMessageSearchMainActivity hits = hitsFor(search, "orientation");
        // Exactly one conversation row is expected for this word, showing that conversation's
        // title.
        assertEquals(Arrays.asList("Q-Learning"), texts(hits.findViewById(R.id.portal_search_message_main_recycle), R.id.item_portal_message_search_main_title));
        // The expected count label comes from the resource: quotes are stripped, then the count
        // placeholder becomes 2 and the keyword placeholder becomes the word wrapped in quotes.
        // The text must match the row exactly.
        String count = hits.getString(R.string.search_message_count).replace("\"", "").replace("count", "2").replace("keyword", "\"orientation\"");
        assertEquals(Arrays.asList(count), texts(hits.findViewById(R.id.portal_search_message_main_recycle), R.id.item_portal_message_search_main_count));

        // Tapping the parent view of the first row opens the hits inside that conversation.
        tapRow(hits, R.id.portal_search_message_main_recycle, R.id.item_portal_message_search_main_parent, 0);
        PortalMessageSearchMainListActivity inside = (PortalMessageSearchMainListActivity) AppRun.open(AppRun.nextStartedActivity(hits));
        AppRun.settle();
        // Both messages containing the word, in the order the inner list shows them.
        assertEquals(Arrays.asList("New hire orientation schedule changed", "You are enrolled in New hire orientation"),
                texts(inside.findViewById(R.id.portal_search_message_main_list_recycle), R.id.item_portal_message_list_content));

        // The second hit is tapped, so the conversation should open with that message marked
        // rather than the first.
        tapRow(inside, R.id.portal_search_message_main_list_recycle, R.id.item_portal_message_list_parent, 1);
        PortalMessageTypeListActivity conversation = (PortalMessageTypeListActivity) AppRun.open(AppRun.nextStartedActivity(inside));
        AppRun.settle();
        List<String> highlighted = new ArrayList<>();
        RecyclerView list = conversation.findViewById(R.id.portal_message_detail_list);
        PortalMessageTypeListAdapter adapter = (PortalMessageTypeListAdapter) list.getAdapter();
        // Walks the adapter's items rather than the visible rows, so a marked message that is off
        // screen is still found. getShowSelect is the flag checked on each message.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            PortalMainMessageListDetailBean.DataBean.RecordsBean message = adapter.getItem(i);
            if (message.getShowSelect()) {
                highlighted.add(message.getTitle());
            }
        }
        // Only the tapped hit is marked, not the other message that also contains the word.
        assertEquals(Arrays.asList("You are enrolled in New hire orientation"), highlighted);
    }

    @Test
    public void aBlankWordIsRefusedAndAWordWithoutHitsSaysSo() throws Exception {
        SearchActivity search = openSearch();
        // A word made only of spaces counts as blank: the search screen shows its empty-word
        // toast.
        type(search, "   ");
        assertEquals(search.getString(R.string.search_empt), ShadowToast.getTextOfLatestToast());
        AppRun.settle();
        // Nothing was started even after settling, so the refusal is not just deferred.
        assertNull(shadowOf(search).getNextStartedActivity());

        // A word with no hits still opens the hits screen, whose placeholder text has searchKey
        // replaced by the word.
        PortalMessageSearchMainActivity hits = hitsFor(search, "payroll");
        assertEquals(hits.getString(R.string.no_search_message_key_result).replace("searchKey", "payroll"),
                ((TextView) hits.findViewById(R.id.portal_search_message_main_empt)).getText().toString());
    }

    @Test
    public void aWordWithAnAmpersandIsSearchedWhole() throws Exception {
        SearchActivity search = openSearch();
        // The list is hidden and the placeholder repeats Q&A unchanged, so the ampersand stays
        // inside the word shown back to the user.
        PortalMessageSearchMainActivity hits = hitsFor(search, "Q&A");
        assertEquals(View.GONE, hits.findViewById(R.id.portal_search_message_main_recycle).getVisibility());
        assertEquals(hits.getString(R.string.no_search_message_key_result).replace("searchKey", "Q&A"),
                ((TextView) hits.findViewById(R.id.portal_search_message_main_empt)).getText().toString());
    }

    @Test
    public void hitsInAConversationClearedMeanwhileShowTheEmptyPlaceholderWhenPulledAgain() throws Exception {
        SearchActivity search = openSearch();
        PortalMessageSearchMainActivity hits = hitsFor(search, "orientation");
        tapRow(hits, R.id.portal_search_message_main_recycle, R.id.item_portal_message_search_main_parent, 0);
        PortalMessageSearchMainListActivity inside = (PortalMessageSearchMainListActivity) AppRun.open(AppRun.nextStartedActivity(hits));
        AppRun.settle();

        // the conversation's messages are cleared in its settings
        tapRow(inside, R.id.portal_search_message_main_list_recycle, R.id.item_portal_message_list_parent, 0);
        // The first hit opens its conversation, whose more-action button in the title bar leads to
        // its settings.
        PortalMessageTypeListActivity conversation = (PortalMessageTypeListActivity) AppRun.open(AppRun.nextStartedActivity(inside));
        AppRun.settle();
        AppRun.tap(conversation.findViewById(R.id.portal_message_detail_list_title_moreaction));
        Activity setting = AppRun.open(AppRun.nextStartedActivity(conversation));
        AppRun.settle();
        // Clearing only takes effect after the confirm dialog's yes button is tapped.
        AppRun.tap(setting.findViewById(R.id.portal_message_setting_clearall));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes));
        // Both screens are finished by hand; the hits screen opened earlier is still the one the
        // test holds and pulls.
        setting.finish();
        conversation.finish();

        // back on the hits, the list is pulled down to load it again
        AppRun.pullDown(inside.findViewById(R.id.portal_search_message_main_list_smart));
        // After the pull the hits come back empty, so the placeholder replaces the list.
        assertEquals(View.VISIBLE, inside.findViewById(R.id.portal_search_message_main_list_empt).getVisibility());
        assertEquals(View.GONE, inside.findViewById(R.id.portal_search_message_main_list_recycle).getVisibility());
    }
}
