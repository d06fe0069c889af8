/*
 * Searches all apps from the app manager and marks results common. The manager starts the search
 * screen with the ids already in my apps, which decide the added state each row shows. search
 * types a word and fires the keyboard's search action, which runs the query. On finish the search
 * screen returns the newly added ids, and the test hands that result back to the manager by hand.
 * The manager then appends the app to my apps.
 */
package com.galrenex.system.portal.ui.allApps.search;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.tapRow;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.allApps.manager.AppManagerActivity;
import com.galrenex.system.portal.ui.allApps.manager.AppManagerActivityTest;
import com.galrenex.system.portal.ui.password.admin.ChangAdPasswordActivity;
import com.galrenex.system.training.AppRun;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search apps by part of their name and mark them common. */
@RunWith(RobolectricTestRunner.class)
public class AppSearchListActivityTest {

    /**
     * The running app for one test, created in setUp and stopped in tearDown.
     */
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

    private static void search(AppSearchListActivity search, String word) throws Exception {
        EditText input = search.findViewById(R.id.app_search_list_search);
        input.setText(word);
        // The keyboard's search action, not a text change, runs the query.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();
    }

    @Test
    public void aSearchFindsAppsByPartOfTheirNameAndAnAddedOneJoinsMyApps() throws Exception {
        AppManagerActivity manager = AppManagerActivityTest.openManager(AppManagerActivityTest.startPortal());
        AppRun.tap(manager.findViewById(R.id.search_view));
        Intent request = AppRun.nextStartedActivity(manager);
        // The ids of the apps already in my apps, comma-separated, one for each of the four.
        assertEquals("11,12,13,14", request.getStringExtra("selectAppIds"));
        AppSearchListActivity search = (AppSearchListActivity) AppRun.open(request);

        search(search, "PASS");
        // "PASS" in capitals still finds "Health Pass" and "AD Password", so the match ignores
        // case and takes any part of a name.
        assertEquals(Arrays.asList("Health Pass", "AD Password"), texts(search.findViewById(R.id.app_search_list), R.id.item_all_app_frag_name));
        // Health Pass is already in my apps and shows as added; AD Password offers the add button.
        assertEquals(Arrays.asList(search.getString(R.string.added), search.getString(R.string.add_app)),
                texts(search.findViewById(R.id.app_search_list), R.id.item_all_app_frag_add));

        // A second of looper time first, so the tap below gets through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapRow(search.findViewById(R.id.app_search_list), R.id.item_all_app_frag_name, "AD Password");
        // Tapping a row's name opens that app itself; it does not add it.
        assertEquals(ChangAdPasswordActivity.class.getName(), AppRun.nextStartedActivity(search).getComponent().getClassName());
        // The add button on the AD Password row marks it added, so both rows now show added.
        AppRun.tap(((android.view.View) AppManagerActivityTest.findName(search.findViewById(R.id.app_search_list), "AD Password").getParent())
                .findViewById(R.id.item_all_app_frag_add));
        assertEquals(Arrays.asList(search.getString(R.string.added), search.getString(R.string.added)),
                texts(search.findViewById(R.id.app_search_list), R.id.item_all_app_frag_add));

        search(search, "zzz");
        // A word with no match fills the empty view with the no-content text.
        assertEquals(Arrays.asList(search.getString(R.string.no_content_found)),
                texts(search.findViewById(R.id.app_search_list_empt), R.id.universal_default_pager_text));

        search.finish();
        Intent result = shadowOf(search).getResultIntent();
        // The result lists only the app added in this search, not those that were already there.
        assertEquals("18", result.getStringExtra("addIds"));
        // The manager gets the result as if the search had returned, and adds AD Password to the
        // end of my apps.
        shadowOf(manager).receiveResult(request, Activity.RESULT_OK, result);
        AppRun.settle();
        assertEquals(Arrays.asList("Q-Learning", "Attendance", "Health Pass", "Expenses", "AD Password"),
                texts(manager.findViewById(R.id.portal_appmanager_myapp_list), R.id.item_common_apps_name));
    }
}
