/*
 * Drives the invite-by-link screen under Robolectric. Each test logs in through the portal and
 * walks workbench → company management → invite, then works the department picker, which is an
 * activity, and the limit sheet, which is a popup. The send button is enabled only after both
 * choices are made; two tests check this with the choices made in opposite orders. The main test
 * taps send, copies the link from the share popup and reads the invitation back through the app's
 * repository, so it checks stored data as well as the screen. Each test builds a new AppRun in
 * setUp and stops it in tearDown.
 */
package com.galrenex.system.portal.ui.apply.inviteEmployees;

import static com.galrenex.system.portal.ui.company.createrCompany.CreaterCompanyActivityTest.returnResult;
import static com.galrenex.system.portal.ui.company.createrCompany.CreaterCompanyActivityTest.tap;
import static com.galrenex.system.portal.ui.company.createrCompany.CreaterCompanyActivityTest.tapRow;
import static com.galrenex.system.portal.ui.company.createrCompany.CreaterCompanyActivityTest.withText;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.openPortalAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cysator.riverchief.framework.FrameApplication;
import com.cysator.riverchief.framework.bean.QRgetInforBean;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.company.companyManager.CompanyMangerActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Invite employees by link: a department and a limit, then the link to copy. */
@RunWith(RobolectricTestRunner.class)
public class InviteEmployeesActivityTest {

    /**
     * Created anew in setUp and stopped in tearDown, so no test reuses another test's AppRun.
     */
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
        // Storage permissions are granted before any screen opens, so later screens are not met
        // with a denied permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Reaches the invite screen the way a user would. Each step opens the intent that the previous
     * screen started, so it fails at whichever tap no longer starts the expected activity.
     */
    static InviteEmployeesActivity openFromCompanyManagement() throws Exception {
        PortalMainActivity main = openPortalAs("zhangwei", "Passw0rd!");
        tap(main.findViewById(R.id.portal_workbench_company_manager));
        CompanyMangerActivity manager = (CompanyMangerActivity) AppRun.open(AppRun.nextStartedActivity(main));
        tap(manager.findViewById(R.id.company_manager_invite_employee));
        return (InviteEmployeesActivity) AppRun.open(AppRun.nextStartedActivity(manager));
    }

    /** Ticks a department in the department picker and confirms it. */
    public static void pickDepartment(Activity from, View opener, String name) throws Exception {
        tap(opener);
        // The picker's intent is kept because returnResult needs it to send the picker's result
        // back to the calling screen.
        Intent picking = AppRun.nextStartedActivity(from);
        Activity departments = AppRun.open(picking);
        AppRun.settle();
        // withText finds the view holding the department's name, and the checkbox sits in that
        // view's parent row, so the tap goes to the row's check view.
        View department = withText(departments.findViewById(R.id.chose_department_list), name);
        tap(((View) department.getParent()).findViewById(R.id.item_chose_department_check));
        tap(departments.findViewById(R.id.chose_department_sure_bt));
        // Without this step the calling screen never receives the choice, so its label and send
        // button would not change.
        returnResult(departments, from, picking);
    }

    /**
     * The limit sheet is a PopupWindow, not an activity, so it is found as the application's
     * latest popup and its row is tapped by its label.
     */
    static void pickLimit(InviteEmployeesActivity invite, String label) throws Exception {
        tap(invite.findViewById(R.id.invite_employee_chose_employee));
        // getLatestPopupWindow returns the most recent popup, so this must run straight after the
        // tap that shows the sheet.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapRow(sheet.getContentView().findViewById(R.id.popu_select_sheet_list), label);
    }

    @Test
    public void aLinkForTheChosenDepartmentAndLimitIsMadeAndCopied() throws Exception {
        InviteEmployeesActivity invite = openFromCompanyManagement();
        View send = invite.findViewById(R.id.invite_employee_send);
        pickDepartment(invite, invite.findViewById(R.id.invite_employee_chose_depart), "Sales");
        assertEquals("Sales", ((TextView) invite.findViewById(R.id.invite_employee_chose_depart)).getText().toString());
        // At this point only a department is chosen, so send stays disabled until a limit is
        // picked.
        assertFalse(send.isEnabled());
        // The row label is the count followed by the localized people string, e.g. "50" plus
        // R.string.people; it must match the row text exactly for tapRow to find it.
        pickLimit(invite, "50" + invite.getString(R.string.people));
        assertTrue(send.isEnabled());

        tap(send);
        AppRun.settle();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        tap(share.getContentView().findViewById(R.id.popu_share_function_copy_url));
        assertEquals(invite.getString(R.string.copy_apply_url_succeed), ShadowToast.getTextOfLatestToast());

        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the text of the clipboard's first item.
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.startsWith("https://recruitment.company.example/invite-mobile?id="));
        // The invitation id is everything after "id=": indexOf finds where it starts and +3 skips
        // those three characters, so a link ending "id=abc" gives "abc". toBlocking().first()
        // waits for the repository's first result.
        QRgetInforBean.DataBean invitation = FrameApplication.getInstance().getAppComponent().getRepository()
                .getInvitationInfo(link.substring(link.indexOf("id=") + 3)).toBlocking().first().getData();
        assertEquals("Sales", invitation.getDeptName());
        // The sheet row for fifty people reaches the stored invitation as the number 50.
        assertEquals(50, (int) invitation.getInviteMaxCount());
    }

    @Test
    public void sendWaitsForADepartment() throws Exception {
        InviteEmployeesActivity invite = openFromCompanyManagement();
        // Choosing "not limited" alone leaves send disabled, so a limit without a department is
        // not enough.
        pickLimit(invite, invite.getString(R.string.not_limited));
        assertFalse(invite.findViewById(R.id.invite_employee_send).isEnabled());
    }

    @Test
    public void sendIsEnabledOnceADepartmentIsPickedAfterTheLimit() throws Exception {
        InviteEmployeesActivity invite = openFromCompanyManagement();
        pickLimit(invite, invite.getString(R.string.not_limited));
        // The same two choices in reverse order also enable send.
        pickDepartment(invite, invite.findViewById(R.id.invite_employee_chose_depart), "Sales");
        assertTrue(invite.findViewById(R.id.invite_employee_send).isEnabled());
    }
}
