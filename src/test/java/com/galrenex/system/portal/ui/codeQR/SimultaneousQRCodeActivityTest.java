/*
 * Covers the company's join QR code, reached from the "+" menu of the members page. It also
 * provides helpers that other tests reuse: openMembers, menuItem, openQrCode and saveQrCode. The
 * main test reads the code screen, saves the picture and decodes it with ZXing into JSON. It looks
 * up the named invitation through the repository, then edits the department and post and checks
 * both the screen and the stored invitation. Native graphics mode is on so the saved PNG holds
 * real pixels that ZXing can read. A second test checks that the post picker is refused until a
 * department is chosen.
 */
package com.galrenex.system.portal.ui.codeQR;

import static com.galrenex.system.portal.ui.apply.inviteEmployees.InviteEmployeesActivityTest.pickDepartment;
import static com.galrenex.system.portal.ui.company.createrCompany.CreaterCompanyActivityTest.returnResult;
import static com.galrenex.system.portal.ui.company.createrCompany.CreaterCompanyActivityTest.tap;
import static com.galrenex.system.portal.ui.company.createrCompany.CreaterCompanyActivityTest.tapRow;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.openPortalAs;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.FrameApplication;
import com.cysator.riverchief.framework.bean.QRgetInforBean;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.codeQR.edit.EditQRcodeActivity;
import com.galrenex.system.portal.ui.company.companyManager.CompanyMangerActivity;
import com.galrenex.system.portal.ui.company.companyManager.menberdepart.MenmbersDepartActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Show, save and edit the company's join QR code, from the members page's menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimultaneousQRCodeActivityTest {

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

    /** Workbench → company management → members and departments. */
    public static MenmbersDepartActivity openMembers(String user, String password) throws Exception {
        PortalMainActivity main = openPortalAs(user, password);
        tap(main.findViewById(R.id.portal_workbench_company_manager));
        CompanyMangerActivity manager = (CompanyMangerActivity) AppRun.open(AppRun.nextStartedActivity(main));
        tap(manager.findViewById(R.id.company_manager_menmbers_depart));
        MenmbersDepartActivity members = (MenmbersDepartActivity) AppRun.open(AppRun.nextStartedActivity(manager));
        // Settles after the members page opens, so callers read its tree only after this point.
        AppRun.settle();
        return members;
    }

    /** Opens the "+" menu of the members page and taps one of its items. */
    public static Intent menuItem(MenmbersDepartActivity members, int item) throws Exception {
        // The "+" is the title bar's right image. Its menu is a popup, so it is fetched as the
        // application's latest popup window.
        tap(members.findViewById(R.id.native_title_rigth_img));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(menu.findViewById(item));
        // Returns the intent the item started without opening it, so callers can check its target
        // or open it with AppRun.open.
        return AppRun.nextStartedActivity(members);
    }

    public static SimultaneousQRCodeActivity openQrCode(String user, String password) throws Exception {
        // Chains openMembers and menuItem with the QR-code item, then opens the screen that item
        // started.
        SimultaneousQRCodeActivity qr = (SimultaneousQRCodeActivity) AppRun.open(menuItem(openMembers(user, password), R.id.popu_menmber_eq_code));
        AppRun.settle();
        return qr;
    }

    /** Taps Save and returns the picture it wrote. */
    public static File saveQrCode(SimultaneousQRCodeActivity qr) throws Exception {
        tap(qr.findViewById(R.id.simultaneous_code_save));
        // The save toast is checked first, so a failed save stops the test here rather than at a
        // missing file.
        assertEquals(qr.getString(R.string.save_successfully), ShadowToast.getTextOfLatestToast());
        // The file name is not known, so the helper scans DCIM under external storage for .png
        // files and keeps the one modified last. With >=, a later file in the listing wins a tie.
        // If there is no .png, null is returned.
        File newest = null;
        for (File file : new File(Environment.getExternalStorageDirectory(), "DCIM").listFiles()) {
            if (file.getName().endsWith(".png") && (newest == null || file.lastModified() >= newest.lastModified())) {
                newest = file;
            }
        }
        return newest;
    }

    /**
     * Turns the PNG into a bitmap and copies its ARGB pixels into a row-major array whose stride
     * equals the width. ZXing's reader gets them through a luminance source and a hybrid
     * binarizer, and getText returns the code's raw content. MultiFormatReader throws when it
     * finds no code.
     */
    static String decode(File png) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeFile(png.getPath());
        // The array holds one int per pixel, width × height; a 300×300 picture needs 90,000
        // entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    static QRgetInforBean.DataBean invitation(String id) {
        // Reads the invitation back through the app's repository, waiting for the first result, so
        // the checks see stored data rather than screen text.
        return FrameApplication.getInstance().getAppComponent().getRepository().getInvitationInfo(id).toBlocking().first().getData();
    }

    @Test
    public void theCodeShowsTheCompanyIsSavedAsAScannablePictureAndItsDepartmentAndPostCanBeChanged() throws Exception {
        SimultaneousQRCodeActivity qr = openQrCode("zhangwei", "Passw0rd!");
        assertEquals("Galrenex Demo Co.", text(qr, R.id.simultaneous_code_company_name));
        assertEquals("Research", text(qr, R.id.simultaneous_code_depart));
        // The effective-time string holds the placeholder "EffectiveTime", which is replaced with
        // the date seven days from today in LocalDate's yyyy-MM-dd form. The whole text must match
        // the screen exactly.
        assertEquals(qr.getString(R.string.effective_time).replace("EffectiveTime", LocalDate.now().plusDays(7).toString()),
                text(qr, R.id.simultaneous_code_effective));

        // The code's content is JSON: bizType names the kind of code, and bizId is the invitation
        // id used for the checks below.
        JSONObject code = JSONObject.parseObject(decode(saveQrCode(qr)));
        assertEquals("KUAITE_APPLYJOINCOMPANY", code.getString("bizType"));
        String id = code.getString("bizId");
        // The decoded id leads to the same department the screen shows.
        assertEquals("Research", invitation(id).getDeptName());

        tap(qr.findViewById(R.id.simultaneous_title_rigth_tv));
        // The editor's intent is kept so returnResult can later send its result back to the code
        // screen.
        Intent editing = AppRun.nextStartedActivity(qr);
        EditQRcodeActivity edit = (EditQRcodeActivity) AppRun.open(editing);
        View save = edit.findViewById(R.id.edit_qr_creat_qrcode);

        // The editor uses the same department picker as the invite screen, so pickDepartment works
        // here too.
        pickDepartment(edit, edit.findViewById(R.id.edit_qr_chose_depart), "Sales");
        assertEquals("Sales", text(edit, R.id.edit_qr_chose_depart));
        // With a department but no post, the create button stays disabled.
        assertFalse(save.isEnabled());

        tap(edit.findViewById(R.id.edit_qr_chose_job));
        Intent picking = AppRun.nextStartedActivity(edit);
        // The post picker is its own activity; it is opened, settled, and given a row tap before
        // its result goes back to the editor.
        Activity posts = AppRun.open(picking);
        AppRun.settle();
        tapRow(posts.findViewById(R.id.choose_post_list), "Account Manager");
        returnResult(posts, edit, picking);
        assertTrue(save.isEnabled());

        tap(save);
        AppRun.settle();
        // Sending the editor's result back to the code screen updates its labels. The old id now
        // resolves to the new department and post, so editing changes the existing invitation
        // rather than making a new one.
        returnResult(edit, qr, editing);
        assertEquals("Sales", text(qr, R.id.simultaneous_code_depart));
        assertEquals("Account Manager", text(qr, R.id.simultaneous_code_job));
        assertEquals("Sales", invitation(id).getDeptName());
        assertEquals("Account Manager", invitation(id).getPostName());
    }

    @Test
    public void aPostIsChosenOnlyAfterADepartment() throws Exception {
        SimultaneousQRCodeActivity qr = openQrCode("zhangwei", "Passw0rd!");
        tap(qr.findViewById(R.id.simultaneous_title_rigth_tv));
        EditQRcodeActivity edit = (EditQRcodeActivity) AppRun.open(AppRun.nextStartedActivity(qr));
        // Tapping post before department shows the hint toast. A null next-started activity
        // confirms that no picker opened, and the create button stays disabled.
        tap(edit.findViewById(R.id.edit_qr_chose_job));
        AppRun.settle();
        assertEquals(edit.getString(R.string.please_choose_depart_first), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
        assertFalse(edit.findViewById(R.id.edit_qr_creat_qrcode).isEnabled());
    }
}
