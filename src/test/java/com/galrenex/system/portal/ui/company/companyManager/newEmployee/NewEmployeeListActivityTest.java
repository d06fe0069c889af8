/*
 * Drives the join-request review through the app's real screens against the test backend.
 * openFromCompanyManagement logs in a manager and walks from the workbench through company
 * management to the request list. Each test then opens the pending row's detail screen. Results
 * travel back only through returnResult, which must run after the detail or picker screen has
 * finished so the screen below sees the change. A fresh AppRun is made before each test and
 * stopped after it.
 */
package com.galrenex.system.portal.ui.company.companyManager.newEmployee;

import static com.galrenex.system.portal.ui.apply.inviteEmployees.InviteEmployeesActivityTest.pickDepartment;
import static com.galrenex.system.portal.ui.company.createrCompany.CreaterCompanyActivityTest.returnResult;
import static com.galrenex.system.portal.ui.company.createrCompany.CreaterCompanyActivityTest.tap;
import static com.galrenex.system.portal.ui.company.createrCompany.CreaterCompanyActivityTest.tapRow;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.openPortalAs;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.text;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cysator.riverchief.framework.FrameApplication;
import com.cysator.riverchief.framework.bean.TenantInforBean;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.company.companyManager.CompanyMangerActivity;
import com.galrenex.system.portal.ui.company.companyManager.newEmployee.applyDetail.NewEmployeeDetailActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Review the requests to join: agree with a name, department and post, or reject. */
@RunWith(RobolectricTestRunner.class)
public class NewEmployeeListActivityTest {

    /**
     * One per test: created in setUp and stopped in tearDown.
     */
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
        // Storage permissions are granted up front, so no permission prompt stands between the
        // screens opened below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Each step opens the screen started by the tap just before it. The final settle lets the list
     * load its requests before callers read its rows.
     */
    static NewEmployeeListActivity openFromCompanyManagement() throws Exception {
        PortalMainActivity main = openPortalAs("zhangwei", "Passw0rd!");
        tap(main.findViewById(R.id.portal_workbench_company_manager));
        CompanyMangerActivity manager = (CompanyMangerActivity) AppRun.open(AppRun.nextStartedActivity(main));
        tap(manager.findViewById(R.id.company_manager_new_member));
        NewEmployeeListActivity list = (NewEmployeeListActivity) AppRun.open(AppRun.nextStartedActivity(manager));
        AppRun.settle();
        return list;
    }

    @Test
    public void agreeingMakesTheApplicantAnEmployeeWithTheGivenNameDepartmentAndPost() throws Exception {
        NewEmployeeListActivity list = openFromCompanyManagement();
        View rows = list.findViewById(R.id.new_employee_list);
        // The seeded list holds one pending request and one already agreed, in that order. Later
        // status checks compare by position against this order.
        assertEquals(Arrays.asList("Sun Li", "Lisa Chen"), texts(rows, R.id.item_new_eployee_name));
        assertEquals(Arrays.asList(list.getString(R.string.pending), list.getString(R.string.agreed)), texts(rows, R.id.item_new_eployee_status));

        tapRow(list.findViewById(R.id.new_employee_list), "Sun Li");
        Intent opened = AppRun.nextStartedActivity(list);
        NewEmployeeDetailActivity detail = (NewEmployeeDetailActivity) AppRun.open(opened);
        AppRun.settle();
        assertEquals("I am the new tester.", text(detail, R.id.newemployee_detail_intruduct));
        assertEquals("Research", text(detail, R.id.newemployee_detail_depart));
        assertEquals("Test Engineer", text(detail, R.id.newemployee_detail_post));
        View agree = detail.findViewById(R.id.newemployee_detail_agree);
        // With the remark name still empty, Agree is disabled, even though department and post
        // come pre-filled from the request.
        assertFalse(agree.isEnabled());

        pickDepartment(detail, detail.findViewById(R.id.newemployee_detail_depart), "Platform");
        // Changing the department resets the post to the placeholder, so a post must be picked
        // again from the picker below.
        assertEquals(detail.getString(R.string.please_choose), text(detail, R.id.newemployee_detail_post));
        tap(detail.findViewById(R.id.newemployee_detail_post));
        Intent picking = AppRun.nextStartedActivity(detail);
        android.app.Activity posts = AppRun.open(picking);
        tapRow(posts.findViewById(R.id.choose_post_list), "Platform Engineer");
        // The picker must have finished. Its result is delivered to the detail screen under the
        // intent that started it.
        returnResult(posts, detail, picking);
        ((EditText) detail.findViewById(R.id.newemployee_detail_remarkname)).setText("Sun Li (Platform)");
        assertTrue(agree.isEnabled());

        tap(agree);
        AppRun.settle();
        // Handing the finished detail's result to the list turns the first row from pending to
        // agreed.
        returnResult(detail, list, opened);
        assertEquals(Arrays.asList(list.getString(R.string.agreed), list.getString(R.string.agreed)), texts(rows, R.id.item_new_eployee_status));

        // Logging in as the accepted applicant checks the agreement on the backend, not just on
        // the list.
        AppRun.loggedInAs("sunli", "Spring#24");
        TenantInforBean.DataBean info = FrameApplication.getInstance().getAppComponent().getRepository().getCurrentUserInfo().toBlocking().first().getData();
        assertEquals("Galrenex Demo Co.", info.getTenantName());
        // she has a member's permission codes there: its tabs, not its management
        List<String> codes = FrameApplication.getInstance().getAppComponent().getRepository().getPermissionResourceCodes().toBlocking().first().getData();
        assertTrue(codes.contains("GALRENEX_APP_ADDRESS_BOOK"));
        assertFalse(codes.contains("GALRENEX_APP_WORKBENCH_TENANT_MANAGEMENT"));
    }

    @Test
    public void rejectingClosesTheRequestAndAgreeNeedsAName() throws Exception {
        NewEmployeeListActivity list = openFromCompanyManagement();
        tapRow(list.findViewById(R.id.new_employee_list), "Sun Li");
        Intent opened = AppRun.nextStartedActivity(list);
        NewEmployeeDetailActivity detail = (NewEmployeeDetailActivity) AppRun.open(opened);
        AppRun.settle();
        EditText name = detail.findViewById(R.id.newemployee_detail_remarkname);
        name.setText("Sun Li");
        assertTrue(detail.findViewById(R.id.newemployee_detail_agree).isEnabled());
        // Whitespace alone counts as no name, so Agree disables again.
        name.setText("   ");
        assertFalse(detail.findViewById(R.id.newemployee_detail_agree).isEnabled());

        tap(detail.findViewById(R.id.newemployee_detail_reject));
        AppRun.settle();
        // Rejection finishes the detail screen. Its result turns the first row to rejected while
        // the second stays agreed.
        returnResult(detail, list, opened);
        assertEquals(Arrays.asList(list.getString(R.string.rejected), list.getString(R.string.agreed)),
                texts(list.findViewById(R.id.new_employee_list), R.id.item_new_eployee_status));
    }
}
