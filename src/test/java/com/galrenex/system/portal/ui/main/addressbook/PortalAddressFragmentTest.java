/*
 * Robolectric tests drive the portal's address-book tab after a scripted login and check what its
 * three pages show and which screen a tap starts. setUp gives each test a fresh AppRun, sets the
 * AppPreferences flag and grants the storage permissions, and tearDown stops the run.
 * openAddressTab, names and slideEnds are public static so other tests can reuse them. selectTab
 * taps a page's tab and then runs slideEnds, so the chosen page is in place before its views are
 * read.
 */
package com.galrenex.system.portal.ui.main.addressbook;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.openPortalAs;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.portalScreenAs;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.tapRow;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cysator.riverchief.framework.bean.OrgEmployeeListBean;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.portal.ui.org.personDetail.EmployeeAddressDetailActivity;
import com.galrenex.system.training.AppRun;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.common.adapter.employee.EmployeeIndexAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The address book: employees A-Z with the letter bar, the organization and area trees. */
@RunWith(RobolectricTestRunner.class)
public class PortalAddressFragmentTest {

    /**
     * The harness for one test, created in setUp and stopped in tearDown; the tests themselves
     * call AppRun's static helpers.
     */
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // Set before any screen opens, so the login path already sees the flag.
        AppPreferences.getInstance().setSureTpc(true);
        // Granting the permissions on the shadow application lets a screen's check for them pass
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Stopping the run here means the next test starts from a new AppRun.
        run.stop();
    }

    /** Logs in and taps the address-book tab. */
    public static PortalMainActivity openAddressTab() throws Exception {
        // openPortalAs from PortalMainActivityTest performs the login with these fixed
        // credentials.
        PortalMainActivity main = openPortalAs("zhangwei", "Passw0rd!");
        AppRun.tap(main.findViewById(R.id.portal_main_contacts_bt));
        return main;
    }

    /** The names an employee index list holds, in order. */
    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data, not the laid-out rows, so names scrolled off screen are
        // included; another adapter type fails with a ClassCastException.
        for (OrgEmployeeListBean.DataBean.ListBean employee : ((EmployeeIndexAdapter) list.getAdapter()).getData()) {
            names.add(employee.getName());
        }
        return names;
    }

    private static void selectTab(PortalMainActivity main, int index) throws Exception {
        // getTabAt returns null for an index outside the three tabs, which would throw here.
        AppRun.tap(((TabLayout) main.findViewById(R.id.portal_address_tab_layout)).getTabAt(index).view);
        slideEnds(main.findViewById(R.id.portal_address_viewpager));
    }

    /** Lets a pager finish sliding to the page its tab chose: Robolectric draws no frames, which would move it. */
    public static void slideEnds(ViewPager pager) {
        // Advancing the main looper's clock by a second runs the posted work and lets the pager's
        // smooth scroll reach its end time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll normally runs on each drawn frame; calling it by hand moves the pager to
        // where its scroller has got to.
        pager.computeScroll();
        pager.computeScroll();
    }

    @Test
    public void theEmployeesAreGroupedByInitialAndTheLetterBarJumpsToAGroup() throws Exception {
        PortalMainActivity main = openAddressTab();
        TabLayout tabs = main.findViewById(R.id.portal_address_tab_layout);
        // Tab 0 holds the employee list, tab 1 the organization tree and tab 2 the area tree.
        assertEquals(3, tabs.getTabCount());
        RecyclerView list = main.findViewById(R.id.address_employee_list);
        // Chinese names sit under their Latin initial: 陈静 opens the C group ahead of the Latin C
        // names, 王磊 falls under W and 赵敏 under Z.
        assertEquals(Arrays.asList("陈静", "Chen Min", "Chen Ming", "Lisa Chen", "Sally Li", "王磊", "Zhang Wei", "赵敏"), names(list));

        // the letters C, L, S, W, Z stand one under the other; scrolled to the end, touching C shows its group at the top
        list.scrollToPosition(7);
        // Lets the list lay out after the jump to its last row, so the first group is off screen
        // before the letter is touched.
        AppRun.settle();
        View letters = main.findViewById(R.id.indicator);
        AppRun.reachable(letters);
        // letterHeight is one letter's slot in the bar, so half of it is the middle of the topmost
        // letter, C.
        float letterHeight = DateUtils.dp2px(19) * 5 / 4;
        // Both events share the same down time; the release comes 50 ms after the press.
        long now = SystemClock.uptimeMillis();
        letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, letterHeight * 0.5f, 0));
        letters.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, letterHeight * 0.5f, 0));
        AppRun.settle();
        // Position 0 first visible means the list jumped back to the start of the C group.
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(Arrays.asList("陈静"), texts(list.getChildAt(0), R.id.item_employee_index_name));

        // Lisa Chen, in the C group, opens her contact card with the backend's id for her.
        tapRow(list, R.id.item_employee_index_name, "Lisa Chen");
        Intent card = AppRun.nextStartedActivity(main);
        assertEquals(EmployeeAddressDetailActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("1002", card.getStringExtra("empId"));
    }

    @Test
    public void theOrganizationTreeOpensADepartmentsPeopleAndTheAreaTreeGroupsByArea() throws Exception {
        PortalMainActivity main = openAddressTab();
        selectTab(main, 1);
        ViewGroup tree = main.findViewById(R.id.address_org_list);
        // Platform is listed inside Research, since texts collects matching views at every depth
        // of the tree.
        assertEquals(Arrays.asList("Research", "Platform", "Sales"), texts(tree, R.id.item_main_address_org_depart_name));
        // Research's (5) counts its own three people plus Platform's two; Sales has its own three.
        assertEquals(Arrays.asList("(5)", "(2)", "(3)"), texts(tree, R.id.item_main_address_org_depart_number));
        // Only Research's and Sales's own people are listed while Platform is still closed.
        assertEquals(Arrays.asList("Chen Min", "Zhang Wei", "赵敏", "陈静", "Lisa Chen", "Sally Li"), texts(tree, R.id.item_main_address_org_employee_name));

        // Platform sits closed inside Research; a tap opens it
        ViewGroup research = tree.getChildAt(0).findViewById(R.id.item_main_address_org_subordinate_list);
        // The first row of Research's subordinate list is Platform's group header.
        AppRun.tap(research.getChildAt(0).findViewById(R.id.item_main_address_org_group));
        // Platform's two people now appear ahead of Research's own, since its rows come first
        // inside Research.
        assertEquals(Arrays.asList("Chen Ming", "王磊", "Chen Min", "Zhang Wei", "赵敏", "陈静", "Lisa Chen", "Sally Li"),
                texts(tree, R.id.item_main_address_org_employee_name));

        ViewGroup platform = ((ViewGroup) tree.getChildAt(0).findViewById(R.id.item_main_address_org_subordinate_list))
                .getChildAt(0).findViewById(R.id.item_main_address_org_subordinate_list);
        // The second row of Platform's subordinate list is tapped; its card carries empId 1006.
        AppRun.tap(platform.getChildAt(1).findViewById(R.id.item_main_address_org_employee_group));
        Intent card = AppRun.nextStartedActivity(main);
        assertEquals(EmployeeAddressDetailActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("1006", card.getStringExtra("empId"));

        selectTab(main, 2);
        // The area page is read through the pager adapter, because its rows use the same ids as
        // the organization tree and a search of the whole activity would match both.
        View areas = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.portal_address_viewpager)).getAdapter()).getItem(2).getView();
        assertEquals(Arrays.asList("Hefei", "Shanghai"), texts(areas, R.id.item_main_address_org_depart_name));
        // The eight employees split four and four between the two areas.
        assertEquals(Arrays.asList("(4)", "(4)"), texts(areas, R.id.item_main_address_org_depart_number));
    }

    @Test
    public void theAreaTabStillShowsAreasAfterTheScreenIsRebuilt() throws Exception {
        // portalScreenAs returns the controller, which the test needs to rebuild the activity.
        ActivityController<PortalMainActivity> screen = portalScreenAs("zhangwei", "Passw0rd!");
        AppRun.tap(screen.get().findViewById(R.id.portal_main_contacts_bt));
        selectTab(screen.get(), 2);

        // recreate tears the activity down and builds a new instance, so the views and fragments
        // read below belong to the new one.
        screen.recreate(); // the device turns
        AppRun.settle();
        PortalMainActivity main = screen.get();
        // The contacts tab is tapped again on the rebuilt screen before the area tab is chosen.
        AppRun.tap(main.findViewById(R.id.portal_main_contacts_bt));
        selectTab(main, 2);
        // The search covers the whole pager, which can also hold the organization rows, so the
        // check below uses containsAll and not equality.
        List<String> groups = texts(main.findViewById(R.id.portal_address_viewpager), R.id.item_main_address_org_depart_name);
        // The found list is the failure message, so a failing run shows what the pager did hold.
        assertTrue(groups.toString(), groups.containsAll(Arrays.asList("Hefei", "Shanghai")));
    }
}
