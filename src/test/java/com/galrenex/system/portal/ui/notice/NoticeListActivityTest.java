/*
 * Covers the workbench's two "more" links, which open the same NoticeListActivity in two modes.
 * Announcements are titled with notice_list and news with the information string. Each test logs
 * into the portal and taps a link, then drives the list with search words submitted through the
 * keyboard action. For notices it also uses a hand-made pull-up gesture that loads the next page.
 * Counts come from the adapter, while titles come from the laid-out rows.
 */
package com.galrenex.system.portal.ui.notice;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.openPortalAs;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.web.CommonWebActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notice list and the news list: page by page from the backend, filtered by a search word. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {

    /**
     * Created per test in setUp and stopped in tearDown; nothing else uses it.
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

    /** Taps the workbench's "more" link and opens the list it starts. */
    private static NoticeListActivity openFromWorkbench(int more) throws Exception {
        // Logs in through the portal helper, then starts the list from whichever link id is passed
        // in.
        PortalMainActivity main = openPortalAs("86-13800000001", "Passw0rd!");
        AppRun.tap(main.findViewById(more));
        NoticeListActivity list = (NoticeListActivity) AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        return list;
    }

    /**
     * Unlike a bare submit, this settles afterwards, so the filtered rows are in place before
     * callers read them.
     */
    private static void search(NoticeListActivity list, String word) throws Exception {
        EditText input = list.findViewById(R.id.portal_notice_list_input);
        AppRun.reachable(input);
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();
    }

    /**
     * Counts adapter items rather than visible rows, so rows that are off screen are included.
     */
    private static int shown(NoticeListActivity list) {
        return ((RecyclerView) list.findViewById(R.id.portal_notice_list)).getAdapter().getItemCount();
    }

    /** Scrolls to the last row and pulls the list up, as a finger does to load more. */
    private static void pullUpAtTheEnd(NoticeListActivity list) throws Exception {
        RecyclerView rows = list.findViewById(R.id.portal_notice_list);
        // Scrolling to the last item first puts the list at its end, so the upward drag that
        // follows acts on the end of the list.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppRun.settle();
        View layout = list.findViewById(R.id.portal_notice_list_smartlayout);
        long now = SystemClock.uptimeMillis();
        // A down at y 300, a move to y 100 and an up at y 100, stamped 0, 100 and 200 ms after
        // now, drag 200 pixels upward inside the refresh layout.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 100, 0));
        AppRun.settle();
    }

    @Test
    public void theNoticeListLoadsPageByPageAndFiltersByTheSearchWord() throws Exception {
        NoticeListActivity list = openFromWorkbench(R.id.portal_workbench_announcement_more);
        assertEquals(list.getString(R.string.notice_list), ((TextView) list.findViewById(R.id.portal_notice_list_title_bar_text)).getText().toString());
        // The first page holds 10 notices.
        assertEquals(10, shown(list));
        assertEquals(Arrays.asList("Office closed on Friday", "Holiday schedule", "Security training for all staff"),
                texts(list.findViewById(R.id.portal_notice_list), R.id.item_nitice_list_title).subList(0, 3));

        pullUpAtTheEnd(list);
        // The pull loads one more, so the second page holds a single notice.
        assertEquals(11, shown(list));

        // The padded, upper-case word still finds the notice, so the search trims the word and
        // matches regardless of case.
        search(list, " TRAINING ");
        assertEquals(Arrays.asList("Security training for all staff"), texts(list.findViewById(R.id.portal_notice_list), R.id.item_nitice_list_title));

        search(list, "zzz");
        // With no match the adapter is empty, and the empty pager shows no_content_found.
        assertEquals(0, shown(list));
        assertEquals(Arrays.asList(list.getString(R.string.no_content_found)),
                texts(list.findViewById(R.id.portal_notice_list_empt), R.id.universal_default_pager_text));
    }

    @Test
    public void theNewsListShowsTheNewestFirstFiltersByTheSearchWordAndOpensAnArticle() throws Exception {
        NoticeListActivity list = openFromWorkbench(R.id.portal_workbench_information_more);
        assertEquals(list.getString(R.string.galrenex_information), ((TextView) list.findViewById(R.id.portal_notice_list_title_bar_text)).getText().toString());
        // The four articles appear in the order asserted, newest first per the test's name.
        assertEquals(Arrays.asList("Training week recap", "Galrenex opens a new lab", "Quarterly results", "Team lab visit"),
                texts(list.findViewById(R.id.portal_notice_list), R.id.item_portal_information_name_listpager));

        // Only the two titles containing the word remain.
        search(list, "lab");
        assertEquals(Arrays.asList("Galrenex opens a new lab", "Team lab visit"),
                texts(list.findViewById(R.id.portal_notice_list), R.id.item_portal_information_name_listpager));

        // Tapping the first filtered row starts CommonWebActivity with that article's address in
        // the webUrl extra.
        AppRun.tap(((RecyclerView) list.findViewById(R.id.portal_notice_list)).getChildAt(0));
        Intent web = AppRun.nextStartedActivity(list);
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://news.portal.example/news/i1", web.getStringExtra("webUrl"));
    }
}
