/*
 * Follows a join code from the sharer to the applicant. One user saves the company's QR code; then
 * a user without a company picks that picture from the album on the scan screen, sees the company
 * and applies, and the application reads back as pending from the repository. Helpers fake the
 * album pick through the capture screen and restart the app for the second user through the
 * welcome screen. Other tests open the company screen directly with fixed invitation ids to check
 * that expired or used-up invitations cannot be joined. They also open the apply screen directly
 * to check the name rules and the refusal for a current member.
 */
package com.galrenex.system.portal.ui.codeQR.companyInfor;

import static com.galrenex.system.portal.ui.codeQR.SimultaneousQRCodeActivityTest.openQrCode;
import static com.galrenex.system.portal.ui.codeQR.SimultaneousQRCodeActivityTest.saveQrCode;
import static com.galrenex.system.portal.ui.company.createrCompany.CreaterCompanyActivityTest.returnResult;
import static com.galrenex.system.portal.ui.company.createrCompany.CreaterCompanyActivityTest.tap;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.FrameApplication;
import com.cysator.riverchief.framework.bean.MyApplyCompanyListBean;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.codeQR.applyJoinCompany.ApplyJoinCompanyActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.capture.CaptureTrainingActivity;
import com.galrenex.system.training.ui.welcome.WelcomeActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Scan a company's join code from the album, see the company and apply to join it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompanyInforActivityTest {

    /**
     * Created anew in setUp and stopped in tearDown, so no test reuses another test's AppRun.
     */
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
        // Camera permission is granted as well as storage, since the scan goes through the capture
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** Workbench → Scan → the album → this picture: the screen the scanned code opens. */
    public static Intent scanFromWorkbench(PortalMainActivity main, File picture) throws Exception {
        // The scan entry is on the workbench shown to a user without a company.
        tap(main.findViewById(R.id.portal_nocompany_scan));
        CaptureTrainingActivity capture = (CaptureTrainingActivity) AppRun.open(AppRun.nextStartedActivity(main));
        tap(capture.findViewById(R.id.capture_training_folder));
        Intent album = AppRun.nextStartedActivity(capture);
        // The folder button must start a pick action; the test answers that action itself below.
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // receiveResult hands the capture screen an OK result whose data is a file URI for the
        // saved picture, as an album would. The screen the scan leads to is the next intent the
        // capture screen starts, returned without being opened.
        shadowOf(capture).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return AppRun.nextStartedActivity(capture);
    }

    /** Logs out and starts the app again for another user, skipping the start-up ad if it shows. */
    public static PortalMainActivity openPortalAgainAs(String user, String password) throws Exception {
        // Clearing preferences drops the previous session, and setSureTpc is set again because
        // clear removes it.
        AppPreferences.getInstance().clear();
        AppPreferences.getInstance().setSureTpc(true);
        AppRun.loggedInAs(user, password);
        // A launcher intent starts WelcomeActivity as a cold app start would.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        // Up to 20 rounds. Each round settles, returns the portal once the welcome screen has
        // started it, and otherwise taps skip if it is visible. If no round produces an intent,
        // the AssertionError below ends the test.
        for (int i = 0; i < 20; i++) {
            AppRun.settle();
            Intent next = shadowOf(welcome.get()).getNextStartedActivity();
            if (next != null) {
                // the welcome screen finished itself; closing it stops its ad clock
                welcome.pause().stop().destroy();
                // The started intent is opened as the portal main screen and settled before it is
                // returned.
                PortalMainActivity main = (PortalMainActivity) AppRun.open(next);
                AppRun.settle();
                return main;
            }
            // Skip is tapped only when it is shown, since the ad does not always appear.
            if (welcome.get().findViewById(R.id.welcom_jump_over).isShown()) {
                tap(welcome.get().findViewById(R.id.welcom_jump_over));
            }
        }
        throw new AssertionError("the portal did not open");
    }

    @Test
    public void aUserWithoutACompanyScansItsCodeAndApplies() throws Exception {
        // The first user saves the code to external storage. Clearing preferences for the second
        // user leaves that file in place for the scan.
        File code = saveQrCode(openQrCode("zhangwei", "Passw0rd!"));

        PortalMainActivity main = openPortalAgainAs("newbie", "Welcome1");
        CompanyInforActivity info = (CompanyInforActivity) AppRun.open(scanFromWorkbench(main, code));
        AppRun.settle();
        assertEquals("Galrenex Demo Co.", text(info, R.id.company_infor_name));
        assertEquals("Software", text(info, R.id.company_infor_industry));
        assertEquals("安徽省合肥市蜀山区", text(info, R.id.company_infor_company_area));
        // For a valid invitation the join button is enabled.
        assertTrue(info.findViewById(R.id.company_infor_join_company).isEnabled());

        tap(info.findViewById(R.id.company_infor_join_company));
        Intent applying = AppRun.nextStartedActivity(info);
        ApplyJoinCompanyActivity apply = (ApplyJoinCompanyActivity) AppRun.open(applying);
        assertEquals("Galrenex Demo Co.", text(apply, R.id.apply_join_company_name));
        // Send starts disabled; typing a name below enables it.
        assertFalse(apply.findViewById(R.id.apply_join_company_send).isEnabled());
        ((EditText) apply.findViewById(R.id.apply_join_company_inputname)).setText("Wang Fang");
        ((EditText) apply.findViewById(R.id.apply_join_company_inputremark)).setText("  I start on Monday.  ");
        tap(apply.findViewById(R.id.apply_join_company_send));
        AppRun.settle();
        assertEquals(apply.getString(R.string.succeed), ShadowToast.getTextOfLatestToast());
        // Sending the apply screen's result to the company screen makes that screen finish, as
        // isFinishing shows.
        returnResult(apply, info, applying);
        assertTrue(info.isFinishing());

        // Asks for the first page of 15 of the user's applications. get(0) takes the first record,
        // which should be the one just sent, still PENDING.
        JSONObject page = new JSONObject();
        page.put("pageNumber", 1);
        page.put("pageSize", 15);
        MyApplyCompanyListBean.DataBean.RecordsBean mine = FrameApplication.getInstance().getAppComponent().getRepository()
                .getMyApplyCompanyList(page).toBlocking().first().getData().getRecords().get(0);
        assertEquals("Galrenex Demo Co.", mine.getTenantName());
        assertEquals("PENDING", mine.getStatus());
    }

    /**
     * Skips the scan and opens CompanyInforActivity straight from an "applyId" extra, after
     * logging in as the user without a company.
     */
    private CompanyInforActivity openInvitation(String id) throws Exception {
        AppRun.loggedInAs("newbie", "Welcome1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyInforActivity.class).putExtra("applyId", id);
        CompanyInforActivity info = Robolectric.buildActivity(CompanyInforActivity.class, intent).setup().get();
        AppRun.settle();
        return info;
    }

    @Test
    public void anExpiredOrUsedUpInvitationCannotBeJoined() throws Exception {
        CompanyInforActivity expired = openInvitation("inv-old");
        assertEquals("Galrenex Demo Co.", text(expired, R.id.company_infor_name));
        // The company name still loads, but the expiry toast shows and join is disabled.
        assertEquals(expired.getString(R.string.invitation_expored), ShadowToast.getTextOfLatestToast());
        assertFalse(expired.findViewById(R.id.company_infor_join_company).isEnabled());

        CompanyInforActivity full = openInvitation("inv-full");
        // A used-up invitation shows a different toast and also disables join.
        assertEquals(full.getString(R.string.exceed_invites), ShadowToast.getTextOfLatestToast());
        assertFalse(full.findViewById(R.id.company_infor_join_company).isEnabled());
    }

    @Test
    public void aNameIsNeededAtMostFiftyCharactersAreAdvisedAndAMemberCannotApply() throws Exception {
        // This user already belongs to the company, so the server's refusal can be checked.
        AppRun.loggedInAs("lisa", "Lisa#2024");
        // The apply screen takes the invitation id and the company name as extras, so it can open
        // without the company screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyJoinCompanyActivity.class)
                .putExtra("invitationId", "inv-link").putExtra("tenantName", "Galrenex Demo Co.");
        ApplyJoinCompanyActivity apply = Robolectric.buildActivity(ApplyJoinCompanyActivity.class, intent).setup().get();
        EditText name = apply.findViewById(R.id.apply_join_company_inputname);
        // Builds a string of 50 'n' by replacing the 50 NUL characters of a new char array. At 50
        // characters the length toast appears, with "number" in the template replaced by 50.
        name.setText(new String(new char[50]).replace('\0', 'n'));
        assertEquals(apply.getString(R.string.input_max200).replace("number", "50"), ShadowToast.getTextOfLatestToast());
        // Emptying the name disables send again.
        name.setText("");
        assertFalse(apply.findViewById(R.id.apply_join_company_send).isEnabled());

        name.setText("Lisa Chen");
        tap(apply.findViewById(R.id.apply_join_company_send));
        AppRun.settle();
        // The server's refusal shows as a toast and the screen stays open.
        assertEquals("You are already a member of this company", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
    }
}
