/*
 * Drives the Health Pass screens end to end in Robolectric: portal login, the Health Pass tile, an
 * area picked from a popup sheet, uploads of health code and itinerary card, and the area's rule
 * page. Uploads read whatever image sits in a temporary folder, which setUp names through the
 * "picker.folder" property. nextPicture must therefore run before each upload tap, and the colour
 * it writes decides what the app reads from the image. The status text then follows from the
 * uploads and the area chosen. tearDown clears the property and stops the run.
 */
package com.galrenex.system.health;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.find;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.openPortalAs;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.tapRow;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.text;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.health.pass.GalrenexPassActivity;
import com.galrenex.system.health.ruler.GalrenexPassRulerActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Pick my area, the pass status and its uploads, an area's pass rules. */
@RunWith(RobolectricTestRunner.class)
public class HealthPassTest {

    private AppRun run;
    /**
     * A fresh temporary folder per test; the picker hands back the image found here.
     */
    private File pictures;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
        // Camera and storage are granted up front, so uploads never stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pictures = Files.createTempDirectory("picked").toFile();
        System.setProperty("picker.folder", pictures.getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("picker.folder");
        run.stop();
    }

    /** The next pick hands back one image of this colour. */
    private void nextPicture(int rgb) throws Exception {
        // Earlier images are deleted, so the folder holds exactly one picture and the pick is
        // never ambiguous.
        for (File old : pictures.listFiles()) {
            old.delete();
        }
        // A 40 by 40 image in which every pixel carries the one colour.
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        // The file name carries the colour in hex, so 0x20c060 is written as code-20c060.png.
        ImageIO.write(image, "png", new File(pictures, "code-" + Integer.toHexString(rgb) + ".png"));
    }

    /**
     * Every tap in this class goes through here rather than through AppRun.tap: a second of
     * main-looper time passes, reachability is checked, and only then is the click performed.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the click filter lets one tap through per 500 ms
        AppRun.reachable(view);
        view.performClick();
    }

    /** The area sheet that is showing: its names, in order. */
    private static View areaSheet() {
        // The latest popup the application has shown; the assertion fails the test if that sheet
        // was already dismissed.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        return sheet.getContentView();
    }

    /**
     * Taps the sheet row whose name text equals the given area.
     */
    private static void pickArea(String name) {
        tap(find(areaSheet(), R.id.item_popu_select_sheet_name, name));
    }

    /** From the workbench: the Health Pass tile, then "Pass" and an area when none is set. */
    private GalrenexPassActivity openPass(String area) throws Exception {
        // Logs in with a phone-number account and lands on the workbench.
        PortalMainActivity main = openPortalAs("86-13800000001", "Passw0rd!");
        tapRow(main.findViewById(R.id.portal_workbench_function_banner), R.id.item_workbench_name, "Health Pass");
        HealthMainActivity health = (HealthMainActivity) AppRun.open(AppRun.nextStartedActivity(main));
        tap(health.findViewById(R.id.health_main_pass));
        AppRun.settle();
        // With no area set, the pass button opens the sheet first, listing exactly these two areas
        // in this order.
        assertEquals(Arrays.asList("Shanghai office", "Hefei plant"), texts(areaSheet(), R.id.item_popu_select_sheet_name));
        pickArea(area);
        // Only after an area is picked does the health screen start the pass screen.
        GalrenexPassActivity pass = (GalrenexPassActivity) AppRun.open(AppRun.nextStartedActivity(health));
        AppRun.settle();
        return pass;
    }

    @Test
    public void theHealthTileLetsMePickMyAreaAndThePassShowsWhatItAsksFor() throws Exception {
        GalrenexPassActivity pass = openPass("Shanghai office");
        // The pass screen shows the picked area and the signed-in user's details.
        assertEquals("Shanghai office", text(pass, R.id.galrenex_pass_area_choose));
        assertEquals("Zhang Wei", text(pass, R.id.galrenex_pass_my_info_name));
        assertEquals("GX0001", text(pass, R.id.galrenex_pass_my_info_employeeid));
        assertEquals("Research", text(pass, R.id.galrenex_pass_my_info_department));
        // Nothing is uploaded yet, so there is no pass, the hint asks for the health code, and
        // both upload buttons offer click_upload.
        assertEquals("No pass", text(pass, R.id.galrenex_pass_pass_ifelse));
        assertEquals("Please upload your health code", text(pass, R.id.galrenex_pass_pass_ifelse_desc));
        assertEquals(pass.getString(R.string.click_upload), text(pass, R.id.galrenex_pass_health_code_upload_status));
        assertEquals(pass.getString(R.string.click_upload), text(pass, R.id.galrenex_pass_itinery_card_upload_status));
    }

    @Test
    public void uploadingAGreenHealthCodeAndItineraryCardOpensThePass() throws Exception {
        GalrenexPassActivity pass = openPass("Shanghai office");
        // This colour is read as a green health code.
        nextPicture(0x20c060);
        tap(pass.findViewById(R.id.galrenex_pass_health_code_upload_status));
        AppRun.settle();
        assertEquals(pass.getString(R.string.green_code), text(pass, R.id.galrenex_pass_health_code_upload_status));
        // Once recognised, the health code button stops taking clicks.
        assertFalse(pass.findViewById(R.id.galrenex_pass_health_code_upload_status).isClickable());
        assertEquals("No pass", text(pass, R.id.galrenex_pass_pass_ifelse));
        // A green code alone leaves the pass closed; the hint moves on to the itinerary card.
        assertEquals("Please upload your itinerary card", text(pass, R.id.galrenex_pass_pass_ifelse_desc));

        // nextPicture is not called again, so the same image is still in the folder and is read as
        // a green itinerary card.
        tap(pass.findViewById(R.id.galrenex_pass_itinery_card_upload_status));
        AppRun.settle();
        assertEquals(pass.getString(R.string.green_card), text(pass, R.id.galrenex_pass_itinery_card_upload_status));
        assertEquals(pass.getString(R.string.itineray_card_no_star), text(pass, R.id.galrenex_pass_itinery_card_star_text));
        // Both checks green, so the pass opens.
        assertEquals("Pass", text(pass, R.id.galrenex_pass_pass_ifelse));
        assertEquals("All checks passed", text(pass, R.id.galrenex_pass_pass_ifelse_desc));
    }

    @Test
    public void aRedCodeKeepsThePassClosedAndTheAreaDecidesWhichChecksCount() throws Exception {
        GalrenexPassActivity pass = openPass("Shanghai office");
        // This colour is not recognised: the app shows a toast, and the status stays at
        // click_upload.
        nextPicture(0x808080);
        tap(pass.findViewById(R.id.galrenex_pass_health_code_upload_status));
        AppRun.settle();
        assertEquals("The image cannot be recognised", ShadowToast.getTextOfLatestToast());
        assertEquals(pass.getString(R.string.click_upload), text(pass, R.id.galrenex_pass_health_code_upload_status));

        // This colour is read as a red code, and the hint names it as the reason.
        nextPicture(0xe03030);
        tap(pass.findViewById(R.id.galrenex_pass_health_code_upload_status));
        AppRun.settle();
        assertEquals(pass.getString(R.string.red_code), text(pass, R.id.galrenex_pass_health_code_upload_status));
        assertEquals("Your health code is not green", text(pass, R.id.galrenex_pass_pass_ifelse_desc));

        // the plant asks for no itinerary card
        tap(pass.findViewById(R.id.galrenex_pass_area_choose));
        AppRun.settle();
        pickArea("Hefei plant");
        AppRun.settle();
        assertEquals("Hefei plant", text(pass, R.id.galrenex_pass_area_choose));
        // In the plant the itinerary card group is hidden, yet the red code still keeps the pass
        // closed.
        assertEquals(View.GONE, pass.findViewById(R.id.galrenex_pass_itinery_card_group).getVisibility());
        assertEquals("No pass", text(pass, R.id.galrenex_pass_pass_ifelse));
    }

    @Test
    public void theRulesLinkOpensTheAreasRulePageWithMyToken() throws Exception {
        GalrenexPassActivity pass = openPass("Hefei plant");
        // The title bar's guide link starts the rule page for the picked area.
        tap(pass.findViewById(R.id.galrenex_pass_title_bar_guider));
        Intent next = AppRun.nextStartedActivity(pass);
        assertEquals(GalrenexPassRulerActivity.class.getName(), next.getComponent().getClassName());
        GalrenexPassRulerActivity rules = (GalrenexPassRulerActivity) AppRun.open(next);
        AppRun.settle();
        WebView web = rules.findViewById(R.id.galrenex_pass_ruler_webview);
        // The loaded URL carries the stored token after "bearer", plus lang=en.
        assertEquals("https://health.portal.example/rules/32?tk=bearer" + AppPreferences.getInstance().getToken() + "&lang=en",
                shadowOf(web).getLastLoadedUrl());
    }
}
