/*
 * Checks the company management hub reached from the workbench. It shows the company name, and its
 * members-and-departments, invite and new-member rows each start the matching activity, which is
 * checked by class name without being opened. The workbench-management row only shows the
 * function-in-development toast and starts nothing.
 */
package com.galrenex.system.portal.ui.company.companyManager;

import static com.galrenex.system.portal.ui.company.createrCompany.CreaterCompanyActivityTest.tap;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.openPortalAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.apply.inviteEmployees.InviteEmployeesActivity;
import com.galrenex.system.portal.ui.company.companyManager.menberdepart.MenmbersDepartActivity;
import com.galrenex.system.portal.ui.company.companyManager.newEmployee.NewEmployeeListActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Company management from the workbench: members, invitations, new members. */
@RunWith(RobolectricTestRunner.class)
public class CompanyMangerActivityTest {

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

    @Test
    public void theHubShowsTheCompanyAndOpensItsScreens() throws Exception {
        PortalMainActivity main = openPortalAs("zhangwei", "Passw0rd!");
        tap(main.findViewById(R.id.portal_workbench_company_manager));
        CompanyMangerActivity manager = (CompanyMangerActivity) AppRun.open(AppRun.nextStartedActivity(main));
        assertEquals("Galrenex Demo Co.", ((TextView) manager.findViewById(R.id.company_manager_company_name)).getText().toString());

        tap(manager.findViewById(R.id.company_manager_menmbers_depart));
        // Each row is checked straight after its tap, so nextStartedActivity pairs every row with
        // the intent it started.
        assertEquals(MenmbersDepartActivity.class.getName(), AppRun.nextStartedActivity(manager).getComponent().getClassName());
        tap(manager.findViewById(R.id.company_manager_invite_employee));
        assertEquals(InviteEmployeesActivity.class.getName(), AppRun.nextStartedActivity(manager).getComponent().getClassName());
        tap(manager.findViewById(R.id.company_manager_new_member));
        assertEquals(NewEmployeeListActivity.class.getName(), AppRun.nextStartedActivity(manager).getComponent().getClassName());

        tap(manager.findViewById(R.id.company_manager_workbench_manager));
        // This row has no screen yet: it shows the in-development toast, and a null next activity
        // confirms nothing started.
        assertEquals(manager.getString(R.string.function_development), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(manager).getNextStartedActivity());
    }
}
