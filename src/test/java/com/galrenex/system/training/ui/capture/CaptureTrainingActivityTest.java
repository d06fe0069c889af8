/*
 * Exercises the QR scanner reached from the training home, the portal workbench and the portal
 * Message tab, plus the camera permission path. Tests draw a real QR image with ZXing for a JSON
 * or URL text. The image path is set in the scanner.picture property before the scanner opens, or
 * is delivered as a gallery pick result. Each test then checks which screen the scanner starts,
 * what it toasts, or the backend state the scan changed. Permission tests grant only storage and
 * answer the system request by hand through denyTheCamera. They then check the toast or rationale
 * dialog that follows.
 */
package com.galrenex.system.training.ui.capture;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.openPortalAs;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.portal.ui.setting.PortalSettingActivityTest.tap;
import static com.galrenex.system.training.ui.main.MainActivityTest.openTrainingAs;
import static com.galrenex.system.training.ui.main.home.HomeFragmentTest.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.codeQR.companyInfor.CompanyInforActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.web.TrainingWebActivity;
import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Scan a QR code from a gallery picture or the camera and act on it; a denied permission: explained after a first denial, refused after the last. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureTrainingActivityTest {

    /**
     * JUnit creates this folder before each test and deletes it afterwards, so generated pictures
     * do not outlive a test.
     */
    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
    }

    @After
    public void tearDown() {
        // A system property is JVM-wide, so it is cleared here; otherwise a picture set by one
        // test would still be set in the next.
        System.clearProperty("scanner.picture");
        run.stop();
    }

    /** A picture of the QR code of this text. */
    public static File qrPicture(File folder, String text) throws Exception {
        // With an explicit 240x240 size the writer scales the code and its quiet zone to a matrix
        // of exactly that size, so every pixel below maps to one matrix cell.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // A set cell becomes black and every other cell white, the plain contrast a
                // decoder expects.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        // Naming by the text's hash gives different texts different files in one folder; the same
        // text writes the same file again.
        File file = new File(folder, "code-" + Integer.toHexString(text.hashCode()) + ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Permissions granted at the application level make the app's check succeed, so no request is
     * shown.
     */
    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void theCameraSeesAnActivitysSignInCodeAndTheUserSignsInFromTheDetailItOpens() throws Exception {
        // All three are granted so the scanner opens without any permission prompt.
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity training = openTrainingAs("86-13800000001", "Passw0rd!");
        tap(training.findViewById(R.id.home_top_scan));
        Intent scan = AppRun.nextStartedActivity(training);
        // The property is set after the scan intent is taken and before the scanner opens, so the
        // picture is in place when the scanner starts.
        System.setProperty("scanner.picture", qrPicture(pictures.getRoot(),
                "{\"id\":103,\"type\":\"signIn\",\"bizType\":\"FROM_TRAINING_APPLY\",\"bizId\":\"103\"}").getPath());
        Activity scanner = AppRun.open(scan);

        // The scan must start the course detail and close the scanner; the test checks both.
        CourseDetailActivity detail = (CourseDetailActivity) AppRun.open(AppRun.nextStartedActivity(scanner));
        assertTrue(scanner.isFinishing());
        AppRun.settle();
        confirm(detail.findViewById(R.id.training_detail_sign_tv), detail.getString(R.string.sure_sign_in));
        assertEquals(detail.getString(R.string.signed_in_succeed), ShadowToast.getTextOfLatestToast());
        JsonElement signedIn = null;
        // The backend's activity list is searched for id 103; if that id is missing, signedIn
        // stays null, String.valueOf gives "null" and the assertion below fails.
        for (JsonElement activity : run.backend.state("trainingActivities").getAsJsonArray()) {
            if (activity.getAsJsonObject().get("id").getAsInt() == 103) {
                signedIn = activity.getAsJsonObject().get("signedIn");
            }
        }
        assertEquals("[\"1001\"]", String.valueOf(signedIn));
    }

    @Test
    public void theCameraSeesASystemTrainingExamCodeAndTheExamOpens() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity training = openTrainingAs("86-13800000001", "Passw0rd!");
        tap(training.findViewById(R.id.home_top_scan));
        Intent scan = AppRun.nextStartedActivity(training);
        System.setProperty("scanner.picture", qrPicture(pictures.getRoot(),
                "{\"id\":301,\"bizType\":\"FROM_TRAINING_SYSTEM\"}").getPath());
        // Built through a controller rather than AppRun.open, so the test keeps the handle it
        // needs to pause, stop and destroy the scanner later.
        ActivityController<CaptureTrainingActivity> scanning = Robolectric.buildActivity(CaptureTrainingActivity.class, scan).setup();
        CaptureTrainingActivity scanner = scanning.get();

        // Polls at most 600 rounds of 50 ms, about 30 seconds, running the main looper between
        // sleeps so that a decode finishing off the main thread can deliver its result; the loop
        // ends as soon as the scanner is finishing.
        for (int i = 0; i < 600 && !scanner.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // the scanner is destroyed as soon as it closes, as Android does
        scanning.pause().stop().destroy();
        AppRun.settle();
        // Read from the scanner, because the exam is started by the scanner and not by the
        // training screen.
        Intent exam = shadowOf(scanner).getNextStartedActivity();
        assertNotNull("nothing opened", exam);
        assertEquals(TrainingWebActivity.class.getName(), exam.getComponent().getClassName());
        // The id 301 comes from the scanned payload; a missing extra would give the default 0 and
        // fail here.
        assertEquals(301, exam.getIntExtra("id", 0));
        assertTrue(exam.getBooleanExtra("isExam", false));
    }

    @Test
    public void aCompanysJoinCodePickedFromTheGalleryOpensItsInvitation() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PortalMainActivity main = openPortalAs("86-13800000003", "Welcome1"); // no company: the workbench offers Scan
        tap(main.findViewById(R.id.portal_nocompany_scan));
        Activity scanner = AppRun.open(AppRun.nextStartedActivity(main));
        assertTrue(scanner instanceof CaptureTrainingActivity);

        // The folder button starts a gallery pick, which the test answers itself below.
        tap(scanner.findViewById(R.id.capture_training_folder));
        Intent pick = AppRun.nextStartedActivity(scanner);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = qrPicture(pictures.getRoot(), "{\"bizType\":\"KUAITE_APPLYJOINCOMPANY\",\"bizId\":\"31\"}");
        // Hands back a file Uri of a freshly drawn code as if the gallery returned it, so this
        // path needs no scanner.picture property.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent invitation = AppRun.nextStartedActivity(scanner);
        assertEquals(CompanyInforActivity.class.getName(), invitation.getComponent().getClassName());
        // The payload's bizId "31" must arrive as the string extra applyId.
        assertEquals("31", invitation.getStringExtra("applyId"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void aCodeTheAppDoesNotKnowIsRefused() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PortalMainActivity main = openPortalAs("86-13800000001", "Passw0rd!"); // in a company: the Message tab offers Scan
        tap(main.findViewById(R.id.portal_main_message_bt));
        tap(main.findViewById(R.id.main_message_scan));
        Intent scan = AppRun.nextStartedActivity(main);
        // A plain web address carries none of the JSON fields the other codes use.
        System.setProperty("scanner.picture", qrPicture(pictures.getRoot(), "https://elsewhere.example/page").getPath());
        Activity scanner = AppRun.open(scan);
        AppRun.settle();
        assertEquals(scanner.getString(R.string.cannot_be_recognized), ShadowToast.getTextOfLatestToast());
        assertTrue(scanner.isFinishing());
        // The scanner must close without starting anything after the unrecognized code.
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void withTheCameraDeniedTheScannerDoesNotOpen() throws Exception {
        // The camera is left ungranted, so tapping Scan makes the app ask for it.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PortalMainActivity main = openPortalAs("86-13800000003", "Welcome1");
        tap(main.findViewById(R.id.portal_nocompany_scan));
        // Settled so that the permission request has been made before denyTheCamera reads it.
        AppRun.settle();

        denyTheCamera(main);

        assertEquals(main.getString(R.string.please_open_camera_permission), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * The system asks the user for the camera (and what else the app asks for), who denies the camera; the answer
     * comes back as Android hands it to the activity, which can then ask again.
     */
    static void denyTheCamera(Activity main) throws Exception {
        // Robolectric records a permission request as a started activity with this action; it is
        // taken off here, so later reads of started activities see only what follows the answer.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        // Results run parallel to the requested names: CAMERA is denied and everything else
        // granted, so [CAMERA, READ_EXTERNAL_STORAGE] gives [DENIED, GRANTED].
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = Manifest.permission.CAMERA.equals(asked.requestedPermissions[i])
                    ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // The hidden dispatchActivityResult is called by reflection with the
        // "@android:requestPermissions:" prefix, which Activity routes to its permission-result
        // callback rather than to onActivityResult; a plain receiveResult would not reach the
        // permission callback.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"), ClassParameter.from(int.class, asked.requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, answer),
                ClassParameter.from(String.class, "permissions"));
        AppRun.settle();
    }

    @Test
    public void aFirstDenialOfTheCameraExplainsWhyThenAsksAgainOrStops() throws Exception {
        // The camera is left ungranted here too, so the tap below leads to a request.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PortalMainActivity main = openPortalAs("86-13800000003", "Welcome1");
        // after a first denial Android may ask again, so PermissionX explains first
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        tap(main.findViewById(R.id.portal_nocompany_scan));
        AppRun.settle();
        denyTheCamera(main);

        // The rationale dialog shown after the denial is the latest dialog.
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain.isShowing());
        View dialog = explain.getWindow().getDecorView();
        assertEquals(Arrays.asList(main.getString(R.string.please_open_camera_permission)), texts(dialog, R.id.messageText));
        // The permission is listed by its readable name, "Camera".
        assertEquals(Arrays.asList("Camera"), texts(dialog, R.id.permissionText));
        assertEquals(Arrays.asList(main.getString(R.string.open_gps_permission)), texts(dialog, R.id.positiveBtn));
        assertEquals(Arrays.asList(main.getString(R.string.close_gps_permission)), texts(dialog, R.id.negativeBtn));

        // "Open": the dialog closes and the system asks again; a second denial explains again
        tap(dialog.findViewById(R.id.positiveBtn));
        // Settled so that the closed dialog and the repeated request have both happened before
        // they are checked.
        AppRun.settle();
        assertFalse(explain.isShowing());
        denyTheCamera(main);
        Dialog again = ShadowDialog.getLatestDialog();
        // The second explanation is a new dialog, not the first one shown again.
        assertNotSame(explain, again);
        assertTrue(again.isShowing());

        // "Close": the request ends denied, with the helper's prompt, and the scanner does not open
        tap(again.findViewById(R.id.negativeBtn));
        AppRun.settle();
        assertFalse(again.isShowing());
        assertEquals(main.getString(R.string.please_open_camera_permission), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
