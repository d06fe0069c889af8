/*
 * Opens a colleague's detail card from the address book and checks each field the backend
 * supplies. It then checks the card's actions: the phone row starts a dial intent, a long press
 * copies a field to the clipboard with a toast, and the leader row opens the leader's own card.
 * Fields are read as every text under a view id joined by a bar, so a duplicated id would show up
 * as extra segments.
 */
package com.galrenex.system.portal.ui.org.personDetail;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.portal.ui.main.addressbook.PortalAddressFragmentTest.openAddressTab;
import static com.galrenex.system.training.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A colleague's card: the backend's detail, call, copy, the leader's card. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeAddressDetailActivityTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
        // CALL_PHONE is granted together with the storage permissions before the card's phone row
        // is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Stops the run created in setUp after each test, pass or fail.
        run.stop();
    }

    /**
     * Joins every text found under the id with a bar. One match gives the plain text, and none
     * gives an empty string, which would fail the comparisons below.
     */
    private static String shown(View screen, int id) {
        return String.join("|", texts(screen, id));
    }

    @Test
    public void theCardShowsTheBackendsDetailAndItsButtonsReachTheColleague() throws Exception {
        PortalMainActivity main = openAddressTab();
        RecyclerView list = main.findViewById(R.id.address_employee_list);
        // Scrolling brings the wanted row into the laid-out children, which are the only rows
        // searched below.
        list.scrollToPosition(6);
        AppRun.settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every laid-out row whose name texts contain the name is tapped; the next started
            // intent is then taken as the card.
            if (texts(list.getChildAt(i), R.id.item_employee_index_name).contains("Zhang Wei")) {
                tap(list.getChildAt(i));
            }
        }
        EmployeeAddressDetailActivity card = (EmployeeAddressDetailActivity) AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        View screen = card.getWindow().getDecorView();
        assertEquals("Zhang Wei", shown(screen, R.id.employee_address_detail_name));
        assertEquals("Senior", shown(screen, R.id.employee_address_detail_job));
        assertEquals("GX0001", shown(screen, R.id.employee_address_detail_staff_no));
        assertEquals("Shanghai", shown(screen, R.id.employee_address_detail_location));
        assertEquals("Research", shown(screen, R.id.employee_address_detail_depart_jian));
        assertEquals("王磊", shown(screen, R.id.employee_address_detail_leader));
        assertEquals("13800000001", shown(screen, R.id.employee_address_detail_phone_show));
        assertEquals("zhang.wei@example.com", shown(screen, R.id.employee_address_detail_work_eamil));

        tap(card.findViewById(R.id.employee_address_detail_phone));
        Intent dial = AppRun.nextStartedActivity(card);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number comes from the data URI's scheme-specific part, trimmed before comparing.
        assertEquals("13800000001", dial.getData().getSchemeSpecificPart().trim());

        AppRun.reachable(card.findViewById(R.id.employee_address_detail_qq));
        // The field is made reachable first; the long press copies its text, which is read back
        // from the clipboard's first item.
        card.findViewById(R.id.employee_address_detail_qq).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10001001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(card.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());

        // the leader's card: Research > Platform, no leader above, empty fields as "-"
        tap(card.findViewById(R.id.employee_address_detail_leader));
        EmployeeAddressDetailActivity leader = (EmployeeAddressDetailActivity) AppRun.open(AppRun.nextStartedActivity(card));
        AppRun.settle();
        screen = leader.getWindow().getDecorView();
        assertEquals("王磊", shown(screen, R.id.employee_address_detail_name));
        // The leader's department reads as two levels joined by " > ".
        assertEquals("Research > Platform", ((android.widget.TextView) leader.findViewById(R.id.employee_address_detail_depart_detail)).getText().toString());
        // With no leader above, the whole leader group is hidden, not just left empty.
        assertEquals(View.GONE, leader.findViewById(R.id.employee_address_detail_leader_group).getVisibility());
        // An empty field shows "-" instead of blank text.
        assertEquals("-", shown(screen, R.id.employee_address_detail_qq));
    }
}
