/*
 * Exercises the address-book search. The key screen refuses blank words, sends others to a results
 * screen with people and department tabs, and keeps submitted words in a history shown latest
 * first. Results are opened from the started intent and closed by finishing them and delivering
 * their result code back, so the history is read only after each close. From the department tab, a
 * department's people screen can be opened, filtered by its own search box, and switched to
 * another department through a chooser whose result is delivered by hand.
 */
package com.galrenex.system.portal.ui.org;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.portal.ui.main.addressbook.PortalAddressFragmentTest.names;
import static com.galrenex.system.portal.ui.main.addressbook.PortalAddressFragmentTest.openAddressTab;
import static com.galrenex.system.portal.ui.main.addressbook.PortalAddressFragmentTest.slideEnds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.portal.ui.org.searchResult.OrgSearchResultActivity;
import com.galrenex.system.training.AppRun;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Searching people and departments, kept in the history and one department's people. */
@RunWith(RobolectricTestRunner.class)
public class OrgSearchKeyActivityTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // Same start for every test: the flag set and the storage permissions granted before any
        // screen opens.
        AppPreferences.getInstance().setSureTpc(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the history keeps its list in memory; each test starts as a fresh install
        Field instance = OrgHistoryManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private static OrgSearchKeyActivity openSearch() throws Exception {
        PortalMainActivity main = openAddressTab();
        AppRun.tap(main.findViewById(R.id.portal_address_search));
        OrgSearchKeyActivity search = (OrgSearchKeyActivity) AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        return search;
    }

    /**
     * Takes the box id, so it serves both the key screen and the department screen. It does not
     * settle, so callers settle or read the started intent afterwards.
     */
    private static void type(Activity screen, int id, String word) {
        EditText input = screen.findViewById(id);
        AppRun.reachable(input);
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Searches the word and opens the results it starts; closing them hands their result back. */
    private static OrgSearchResultActivity searchFor(OrgSearchKeyActivity search, String word) throws Exception {
        type(search, R.id.search_top_search, word);
        Intent started = AppRun.nextStartedActivity(search);
        OrgSearchResultActivity results = (OrgSearchResultActivity) AppRun.open(started);
        AppRun.settle();
        return results;
    }

    private static void close(OrgSearchResultActivity results, OrgSearchKeyActivity search) throws Exception {
        results.finish();
        // The results' own starting intent is used as the request, and only the result code is
        // returned, with no data.
        shadowOf(search).receiveResult(results.getIntent(), shadowOf(results).getResultCode(), null);
        AppRun.settle();
    }

    /**
     * Selects the second tab and runs slideEnds on the pager. It then expects Sales as the only
     * department before tapping that row's employees link, so the word searched must match no
     * other department.
     */
    private static DepartmentEmployeeListActivity openSales(OrgSearchResultActivity results) throws Exception {
        AppRun.tap(((TabLayout) results.findViewById(R.id.org_search_result_tab_layout)).getTabAt(1).view);
        slideEnds(results.findViewById(R.id.org_search_result_viewpager));
        ViewGroup departments = results.findViewById(R.id.org_search_result_depart_fragment_list);
        assertEquals(Arrays.asList("Sales"), texts(departments, R.id.item_org_search_result_fragment_org_depart_name));
        AppRun.tap(departments.getChildAt(0).findViewById(R.id.item_org_search_result_fragment_org_employees));
        DepartmentEmployeeListActivity people = (DepartmentEmployeeListActivity) AppRun.open(AppRun.nextStartedActivity(results));
        AppRun.settle();
        return people;
    }

    @Test
    public void aSearchFindsPeopleAndDepartmentsAndIsKeptInTheHistory() throws Exception {
        OrgSearchKeyActivity search = openSearch();
        // Two spaces are blank: the toast shows and, even after settling, nothing is started.
        type(search, R.id.search_top_search, "  ");
        assertEquals(search.getString(R.string.search_empt), ShadowToast.getTextOfLatestToast());
        AppRun.settle();
        assertNull(shadowOf(search).getNextStartedActivity());

        OrgSearchResultActivity results = searchFor(search, "chen");
        // The match ignores case and finds the word anywhere in a name, first or last; the list is
        // compared in the order shown.
        assertEquals(Arrays.asList("陈静", "Chen Min", "Chen Ming", "Lisa Chen"), names(results.findViewById(R.id.org_search_result_fragment_employee_list)));
        close(results, search);

        results = searchFor(search, "SAL");
        // The capitalised word finds one person, and Sales under the department tab.
        assertEquals(Arrays.asList("Sally Li"), names(results.findViewById(R.id.org_search_result_fragment_employee_list)));
        // The people screen receives the department's name in the departmentName extra.
        assertEquals("Sales", openSales(results).getIntent().getStringExtra("departmentName"));
        close(results, search);

        // The history lists the latest word first and keeps each word as it was typed.
        assertEquals(Arrays.asList("SAL", "chen"), texts(search.findViewById(R.id.search_his_search_list), R.id.item_search_delect_tag_tv));
    }

    @Test
    public void aDepartmentListsItsPeopleSearchesThemAndChangesDepartment() throws Exception {
        // Lower case reaches the same single department as the capitalised search above.
        DepartmentEmployeeListActivity people = openSales(searchFor(openSearch(), "sal"));
        assertEquals(Arrays.asList("Sales"), texts(people.getWindow().getDecorView(), R.id.depart_employee_title_bar_text));
        assertEquals(Arrays.asList("陈静", "Lisa Chen", "Sally Li"), names(people.findViewById(R.id.depart_employee_list)));

        // The department screen's own box narrows its three people down to one.
        type(people, R.id.depart_employee_search, "lisa");
        AppRun.settle();
        assertEquals(Arrays.asList("Lisa Chen"), names(people.findViewById(R.id.depart_employee_list)));
        type(people, R.id.depart_employee_search, "wang");
        AppRun.settle();
        // With no match the list is hidden, and the placeholder has searchKey replaced by the
        // word.
        assertEquals(View.GONE, people.findViewById(R.id.depart_employee_list).getVisibility());
        assertEquals(people.getString(R.string.no_search_employee_key_result).replace("searchKey", "wang"),
                ((TextView) people.findViewById(R.id.depart_employee_empt)).getText().toString());

        // the title picks another department; the search word stays
        type(people, R.id.depart_employee_search, "");
        AppRun.settle();
        AppRun.tap(people.findViewById(R.id.depart_employee_title_bar_text));
        Intent started = AppRun.nextStartedActivity(people);
        Activity choose = AppRun.open(started);
        AppRun.settle();
        ViewGroup departments = choose.findViewById(R.id.chose_department_list);
        // Checks the chooser's first department and confirms. Its result is then delivered against
        // the intent the people screen started.
        AppRun.tap(departments.getChildAt(0).findViewById(R.id.item_chose_department_check));
        AppRun.tap(choose.findViewById(R.id.chose_department_sure_bt));
        shadowOf(people).receiveResult(started, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        AppRun.settle();
        assertEquals(Arrays.asList("Research"), texts(people.getWindow().getDecorView(), R.id.depart_employee_title_bar_text));
        // The new department's five people replace the old list, and the title follows.
        assertEquals(Arrays.asList("Chen Min", "Chen Ming", "王磊", "Zhang Wei", "赵敏"), names(people.findViewById(R.id.depart_employee_list)));
    }
}
