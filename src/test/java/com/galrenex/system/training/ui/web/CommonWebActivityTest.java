/*
 * Robolectric tests of the web screen's JavaScript bridge, reached by opening the first workbench
 * notice on the portal. The tests call the bridge object directly and read the screen's answers to
 * the page from the WebView's last loaded URL, which holds its javascript: callbacks. Choosing a
 * PDF goes through a sheet popup and an ACTION_GET_CONTENT result. The upload lands on the
 * backend, and previewing the returned URL downloads the same bytes into StoragePaths.OFFICE_DIR.
 * The class uses NATIVE graphics mode and a mounted external storage state, and tearDown clears
 * the scanner.picture property that the scan test sets.
 */
package com.galrenex.system.training.ui.web;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.openPortalAs;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.portal.ui.setting.PortalSettingActivityTest.returnResult;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cysator.riverchief.framework.util.StoragePaths;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.capture.CaptureTrainingActivity;
import com.galrenex.system.training.ui.capture.CaptureTrainingActivityTest;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** An H5 page's native functions: choose and upload a file, preview it, scan a code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonWebActivityTest {

    /**
     * Each test gets its own folder for chosen files and the QR picture, and JUnit removes it
     * afterwards.
     */
    @Rule
    public TemporaryFolder files = new TemporaryFolder();

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Cleared before the run stops, so a picture set by one test cannot reach a scanner in the
        // next.
        System.clearProperty("scanner.picture");
        run.stop();
    }

    /** A workbench notice opens its page in the web screen. */
    static CommonWebActivity openNoticePage() throws Exception {
        PortalMainActivity main = openPortalAs("86-13800000001", "Passw0rd!");
        // Tapping the first announcement row means the portal must list at least one announcement
        // for this account.
        AppRun.tap(((ViewGroup) main.findViewById(R.id.portal_workbench_announcement_list)).getChildAt(0));
        CommonWebActivity web = (CommonWebActivity) AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        return web;
    }

    /** The object the page calls as GalrenexAndroidJs. */
    static CommonWebActivity.JsBridge bridge(CommonWebActivity web) {
        // The shadow returns the object registered under this JavaScript name, and the cast fails
        // if it is another class.
        return (CommonWebActivity.JsBridge) shadowOf(web.mWebView).getJavascriptInterface("GalrenexAndroidJs");
    }

    static String lastScript(CommonWebActivity web) {
        // Holds the latest loadUrl argument, which is where the bridge's javascript: callbacks end
        // up.
        return shadowOf((WebView) web.mWebView).getLastLoadedUrl();
    }

    /** The page offers a photo, a picture or a PDF; the user picks a PDF and chooses this file. */
    static void choosePdf(CommonWebActivity web, File chosen) throws Exception {
        bridge(web).chooseFileUpload(5, 1);
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup choices = sheet.findViewById(R.id.popu_select_sheet_list);
        // The sheet must offer photograph, image and PDF in this order, because the third row is
        // tapped next.
        assertEquals(Arrays.asList(web.getString(R.string.photograph), web.getString(R.string.select_image), web.getString(R.string.select_pdf)),
                texts(choices, R.id.item_popu_select_sheet_name));
        AppRun.tap(choices.getChildAt(2).findViewById(R.id.item_popu_select_sheet_name));
        Intent pick = AppRun.nextStartedActivity(web);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker answers with RESULT_OK and a file: Uri of the chosen file, delivered to the
        // web screen.
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
    }

    @Test
    public void aFileChosenInThePageIsUploadedAndPreviewingItDownloadsTheSameFile() throws Exception {
        byte[] handbook = "%PDF-1.4 staff handbook".getBytes("UTF-8");
        File chosen = files.newFile("handbook.pdf");
        Files.write(chosen.toPath(), handbook);
        CommonWebActivity web = openNoticePage();

        choosePdf(web, chosen);
        // Up to 100 settle rounds wait for the success callback and stop early once it appears. If
        // it never appears, the assertion below fails and prints the last script.
        for (int i = 0; i < 100 && !lastScript(web).contains("chooseFileUploadSucceed"); i++) {
            AppRun.settle();
        }
        // The callback carries the stored file URL in single quotes after 'url':, and group 1 is
        // the text up to the next quote.
        Matcher url = Pattern.compile("'url':'(http[^']+)'").matcher(lastScript(web));
        assertTrue(lastScript(web), url.find());
        assertArrayEquals(handbook, new URL(url.group(1)).openStream().readAllBytes()); // stored by the backend

        // Previewing the uploaded URL must start FileOpenWebActivity.
        bridge(web).previewPDF(url.group(1), false);
        Activity preview = AppRun.open(AppRun.nextStartedActivity(web));
        assertTrue(preview instanceof FileOpenWebActivity);
        File saved = new File(StoragePaths.OFFICE_DIR, "TempWebPDF.pdf");
        // Waits until TempWebPDF.pdf is at least as long as the original, at most 100 rounds, then
        // compares the bytes.
        for (int i = 0; i < 100 && saved.length() < handbook.length; i++) {
            AppRun.settle();
        }
        assertArrayEquals(handbook, Files.readAllBytes(saved.toPath()));
        saved.delete(); // the storage folder outlives the test
    }

    @Test
    public void onlyPdfsUpToFiveMegabytesAreUploaded() throws Exception {
        CommonWebActivity web = openNoticePage();
        // Taken before any choice, so the last check proves no new script was loaded for either
        // rejected file.
        String before = lastScript(web);
        File notes = files.newFile("notes.docx");
        // notes.docx is empty, so it is rejected for its format and not for its size.
        choosePdf(web, notes);
        assertEquals(web.getString(R.string.format_not_supported), ShadowToast.getTextOfLatestToast());

        File big = files.newFile("scan.pdf");
        // 5 * 1024 * 1024 + 1 = 5,242,881 bytes is one byte over 5 MiB, which gives the
        // file_max_length_5m toast.
        Files.write(big.toPath(), new byte[5 * 1024 * 1024 + 1]);
        choosePdf(web, big);
        assertEquals(web.getString(R.string.file_max_length_5m), ShadowToast.getTextOfLatestToast());
        assertEquals(before, lastScript(web)); // nothing was sent
    }

    @Test
    public void aCodeScannedForThePageGoesBackToIt() throws Exception {
        CommonWebActivity web = openNoticePage();
        bridge(web).scanCode();
        Intent scan = AppRun.nextStartedActivity(web);
        assertEquals(CaptureTrainingActivity.class.getName(), scan.getComponent().getClassName());

        // The scanner screen gets its picture through this property, set before it opens;
        // qrPicture writes a QR image of the text into the temporary folder.
        System.setProperty("scanner.picture", CaptureTrainingActivityTest.qrPicture(files.getRoot(), "INVOICE-2024-0042").getPath());
        Activity scanner = AppRun.open(scan);
        AppRun.settle();
        // The scanner's result goes back to the web screen, which loads scanCodeSucceed with the
        // decoded text in double quotes.
        returnResult(web, scanner);
        assertEquals("javascript: scanCodeSucceed(\"INVOICE-2024-0042\")", lastScript(web));
    }
}
