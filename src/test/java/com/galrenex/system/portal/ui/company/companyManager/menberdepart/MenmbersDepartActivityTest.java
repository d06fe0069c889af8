/*
 * Checks the members and departments page. Its tree first lists the top departments and the
 * employees at that level. Expanding a department puts that department's members ahead of the
 * earlier names, and tapping an employee starts the detail card with their id. A second test works
 * the "+" menu through menuItem, checking which items start which activities and that creating
 * employees only shows a toast. laidOut gives the tree a size so its rows exist to be read.
 */
package com.galrenex.system.portal.ui.company.companyManager.menberdepart;

import static com.galrenex.system.portal.ui.codeQR.SimultaneousQRCodeActivityTest.menuItem;
import static com.galrenex.system.portal.ui.codeQR.SimultaneousQRCodeActivityTest.openMembers;
import static com.galrenex.system.portal.ui.company.createrCompany.CreaterCompanyActivityTest.tap;
import static com.galrenex.system.portal.ui.company.createrCompany.CreaterCompanyActivityTest.tapRow;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.apply.inviteEmployees.InviteEmployeesActivity;
import com.galrenex.system.portal.ui.company.companyManager.newEmployee.NewEmployeeListActivity;
import com.galrenex.system.portal.ui.org.personDetail.EmployeeAddressDetailActivity;
import com.galrenex.system.training.AppRun;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Members and departments: the company's tree, a colleague's card, the "+" menu. */
@RunWith(RobolectricTestRunner.class)
public class MenmbersDepartActivityTest {

    /**
     * Created anew in setUp and stopped in tearDown, so no test reuses another test's AppRun.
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

    /**
     * Measures the view at exactly 480 px wide and at most 4000 px high, then lays it out at the
     * measured size. List views create their rows during layout, so without this texts would find
     * none.
     */
    static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Test
    public void theTreeOpensAtTheTopDepartmentsAndAColleagueOpensTheirCard() throws Exception {
        MenmbersDepartActivity members = openMembers("zhangwei", "Passw0rd!");
        ViewGroup tree = members.findViewById(R.id.member_depart_member_list);
        // The three top departments, in the tree's order.
        assertEquals(Arrays.asList("Research", "Platform", "Sales"), texts(laidOut(tree), R.id.item_main_address_org_depart_name));
        // No new layout is needed here, since the rows already exist from the previous call.
        assertEquals(Arrays.asList("Chen Min", "Zhang Wei", "赵敏", "陈静", "Lisa Chen", "Sally Li"), texts(tree, R.id.item_main_address_org_employee_name));

        tapRow(tree, "Platform");
        // After Platform is expanded the tree is laid out again. Two new names appear ahead of the
        // six earlier ones, eight in all.
        assertEquals(Arrays.asList("Chen Ming", "王磊", "Chen Min", "Zhang Wei", "赵敏", "陈静", "Lisa Chen", "Sally Li"),
                texts(laidOut(tree), R.id.item_main_address_org_employee_name));

        tapRow(tree, "Sally Li");
        Intent card = AppRun.nextStartedActivity(members);
        assertEquals(EmployeeAddressDetailActivity.class.getName(), card.getComponent().getClassName());
        // The card is told which employee to show through the empId extra.
        assertEquals("1007", card.getStringExtra("empId"));
    }

    @Test
    public void thePlusMenuOpensInvitationsAndNewMembersAndSaysCreatingEmployeesIsComing() throws Exception {
        MenmbersDepartActivity members = openMembers("zhangwei", "Passw0rd!");
        // menuItem opens the menu again for each item and returns the started intent without
        // opening it.
        assertEquals(InviteEmployeesActivity.class.getName(), menuItem(members, R.id.popu_menmber_invite_employee).getComponent().getClassName());
        assertEquals(NewEmployeeListActivity.class.getName(), menuItem(members, R.id.popu_menmber_new_employee).getComponent().getClassName());

        // This item should start nothing, so the test taps it directly and checks the toast
        // instead of reading an intent through menuItem.
        tap(members.findViewById(R.id.native_title_rigth_img));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(menu.findViewById(R.id.popu_menmber_creat_employee));
        assertEquals(members.getString(R.string.function_development), ShadowToast.getTextOfLatestToast());
    }
}
