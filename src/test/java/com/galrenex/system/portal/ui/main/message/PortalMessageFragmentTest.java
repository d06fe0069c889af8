/*
 * Robolectric tests check the portal's message tab: the conversations the backend returns, pinning
 * and deleting them, and an action refused while offline. Each test gets a new AppRun, a flag set
 * in AppPreferences and storage permissions from setUp, and tearDown stops that run.
 * openMessageTab logs in and switches to the tab, and tapInRow finds a conversation by its title
 * among the laid-out rows and taps one of that row's views. Both helpers are public static and are
 * reused by PortalMessageTypeListActivityTest.
 */
package com.galrenex.system.portal.ui.main.message;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.openPortalAs;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The message tab: the user's conversations, pinned first; pin and delete. */
@RunWith(RobolectricTestRunner.class)
public class PortalMessageFragmentTest {

    /**
     * Harness of the current test; setUp creates it and tearDown stops it.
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

    /** Logs in and taps the message tab. */
    public static PortalMainActivity openMessageTab(String user, String password) throws Exception {
        // openPortalAs logs in and returns the main screen, which then switches to the message
        // tab.
        PortalMainActivity main = openPortalAs(user, password);
        AppRun.tap(main.findViewById(R.id.portal_main_message_bt));
        return main;
    }

    /** Taps a view of the row that shows this conversation. */
    public static void tapInRow(PortalMainActivity main, String name, int id) throws Exception {
        // Only rows currently laid out are children, so a conversation scrolled off screen is not
        // found.
        RecyclerView list = main.findViewById(R.id.main_message_recycle);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The first row whose title list holds the name wins; id picks which view of that row
            // is tapped.
            if (texts(row, R.id.item_portal_message_title).contains(name)) {
                AppRun.tap(row.findViewById(id));
                return;
            }
        }
        // Failing with the name shows which conversation was missing.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void theConversationsShowPinnedFirstAndPinningAndDeletingChangeThem() throws Exception {
        PortalMainActivity main = openMessageTab("zhangwei", "Passw0rd!");
        View list = main.findViewById(R.id.main_message_recycle);
        // Attendance starts pinned, which is why it leads the list.
        assertEquals(Arrays.asList("Attendance", "Approvals", "Q-Learning"), texts(list, R.id.item_portal_message_title));
        assertEquals(Arrays.asList("You did not clock out on 2024-05-17", "Your leave request was approved", "New hire orientation schedule changed"),
                texts(list, R.id.item_portal_message_intruduct));
        // The badge texts line up with the rows: one each for Attendance and Approvals, two for
        // Q-Learning.
        assertEquals(Arrays.asList("1", "1", "2"), texts(list, R.id.item_portal_message_point));

        // Pinning Approvals moves it to the top, ahead of Attendance, which was already pinned.
        tapInRow(main, "Approvals", R.id.item_portal_message_set_top);
        assertEquals(Arrays.asList("Approvals", "Attendance", "Q-Learning"), texts(list, R.id.item_portal_message_title));
        // Both pinned rows now offer cancel_top and only Q-Learning still offers set_top.
        assertEquals(Arrays.asList(main.getString(R.string.cancel_top), main.getString(R.string.cancel_top), main.getString(R.string.set_top)),
                texts(list, R.id.item_portal_message_set_top));

        // Deleting Q-Learning removes the last row, and the two pinned rows keep their order.
        tapInRow(main, "Q-Learning", R.id.item_portal_message_delect);
        // each action reloads the list from the backend
        assertEquals(Arrays.asList("Approvals", "Attendance"), texts(list, R.id.item_portal_message_title));
    }

    @Test
    public void withoutANetworkARowActionIsRefusedAndNothingChanges() throws Exception {
        PortalMainActivity main = openMessageTab("zhangwei", "Passw0rd!");
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The live network info is kept so it can be restored for the second half of the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the app sees the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tapInRow(main, "Q-Learning", R.id.item_portal_message_delect);
        // The delete is refused with the network_disconnected toast.
        assertEquals(main.getString(R.string.network_disconnected), ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Pulling the list down reloads it from the backend, so the unchanged list proves the
        // refused delete never reached it.
        AppRun.pullDown(main.findViewById(R.id.main_message_smart));
        assertEquals(Arrays.asList("Attendance", "Approvals", "Q-Learning"),
                texts(main.findViewById(R.id.main_message_recycle), R.id.item_portal_message_title));
    }
}
