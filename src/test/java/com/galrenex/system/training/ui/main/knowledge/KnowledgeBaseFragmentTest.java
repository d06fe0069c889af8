/*
 * Drives the training app's knowledge base tab through one scenario: the first list of articles, a
 * keyword search with a match, a search with no match and a cleared search, then narrowing by a
 * type picked from a popup, and finally opening an article in a web screen whose loaded address is
 * checked. Each test gets a fresh AppRun in setUp, with the preference flag set and storage
 * permissions granted first, and that run is stopped in tearDown. The helpers search and findWeb
 * are used only inside this test, and list contents are read through the portal test's texts
 * helper.
 */
package com.galrenex.system.training.ui.main.knowledge;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.find;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.AppRun.tap;
import static com.galrenex.system.training.ui.main.my.MyFragmentTest.openTraining;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.web.TrainingWebActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The knowledge base: most read first, search, type filter, an article. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2000dp") // a tall screen, so that every row of the short lists is laid out
public class KnowledgeBaseFragmentTest {

    /**
     * Built before each test and stopped after it, so no app state carries from one test to the
     * next.
     */
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
        // Granted on the application before the test logs in, so the permissions are already held
        // when the training screens start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Types the word into the top search box and fires the search editor action as the keyboard's
     * search key would. It settles afterwards so the caller reads the list only after the result
     * has arrived; an empty word is used to reset the search.
     */
    private static void search(MainActivity main, String word) throws Exception {
        EditText input = main.findViewById(R.id.knowledge_top_search);
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();
    }

    @Test
    public void theKnowledgeBaseSearchesFiltersByTypeAndOpensAnArticle() throws Exception {
        MainActivity main = openTraining("zhangwei", "Passw0rd!", R.id.main_study_repository_bt);
        View list = main.findViewById(R.id.knowledge_recycle);
        // Four articles before any search or filter; this order is the base the later assertions
        // narrow down.
        assertEquals(Arrays.asList("Code review checklist", "Travel expense policy", "Holiday policy", "Android build setup"),
                texts(list, R.id.item_fragment_knowledge_title));

        // Two titles contain the word, and they keep their order from the full list, with travel
        // before holiday.
        search(main, "policy");
        assertEquals(Arrays.asList("Travel expense policy", "Holiday policy"), texts(list, R.id.item_fragment_knowledge_title));
        search(main, "no such words");
        // The empty label is looked up in the whole window rather than in the list view.
        assertEquals(Arrays.asList(main.getString(R.string.no_content_found)), texts(main.getWindow().getDecorView(), R.id.knowledge_recycle_empt_tv));
        // Clearing the keyword here means the type filter below starts from all four articles, not
        // from the no-match result.
        search(main, "");

        tap(main.findViewById(R.id.knowledge_filter));
        // The popup is taken as the latest popup window the application shadow recorded, so it has
        // to be read right after the tap that shows it.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(Arrays.asList("Policies", "Engineering", "Android"), texts(filter.getContentView(), R.id.item_popu_knowledge_filter_name));
        View engineering = find(filter.getContentView(), R.id.item_popu_knowledge_filter_name, "Engineering");
        // The tap goes to the parent of the matched name view rather than to the text itself.
        tap((View) engineering.getParent());
        assertEquals(Arrays.asList("Code review checklist", "Android build setup"), texts(list, R.id.item_fragment_knowledge_title));
        // Besides narrowing the list to the two engineering articles, the chosen type's name is
        // shown in the filter value label.
        assertEquals(Arrays.asList("Engineering"), texts(main.getWindow().getDecorView(), R.id.knowledge_recycle_filter_value));

        tap((View) find(list, R.id.item_fragment_knowledge_title, "Android build setup").getParent());
        TrainingWebActivity article = (TrainingWebActivity) AppRun.open(AppRun.nextStartedActivity(main));
        String url = shadowOf(findWeb(article.getWindow().getDecorView())).getLastLoadedUrl();
        // The expected address carries the token stored in AppPreferences right after the bearer
        // prefix, followed by this article's id 503 and the language en.
        assertEquals("https://training.example/app/knowledgeDetail?token=bearer" + AppPreferences.getInstance().getToken() + "&id=503&lang=en", url);
    }

    /**
     * Searches depth-first, checking root itself before its children, and returns the first
     * WebView met in child order, or null when the tree holds none.
     */
    private static WebView findWeb(View root) {
        if (root instanceof WebView) return (WebView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                WebView found = findWeb(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
