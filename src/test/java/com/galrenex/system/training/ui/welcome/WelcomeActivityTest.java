/*
 * Launches the welcome screen as the launcher would and follows each start-up path: privacy terms
 * on a fresh install, declining them, no network, a logged-in user's start-up ad, and an offered
 * update that is either installed or put off. The privacy flag in AppPreferences decides whether
 * the terms dialog comes first, so tests that skip it set the flag before launching. Tests that
 * need an update publish the version in the backend before launch, so the version check made after
 * agreeing finds it. Each test has its own AppRun, stopped in tearDown.
 */
package com.galrenex.system.training.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.cysator.riverchief.framework.util.StoragePaths;
import com.cysator.riverchief.framework.util.dialog.UpdateDialog;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.login.LoginDomainActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Start: privacy terms, version check, start-up ad, auto-login and update the app. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * The launcher intent gives the screen the same start as a tap on the app icon; Robolectric's
     * setup() takes the activity through create, start and resume before it is returned.
     */
    private static WelcomeActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
    }

    @Test
    public void agreeingOnAFreshInstallChecksTheVersionAndOpensLogin() throws Exception {
        WelcomeActivity welcome = launch();
        // With the flag unset, the first dialog shown is the privacy terms.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        AppRun.tap(privacy.findViewById(R.id.sure_tpc_agree));

        Intent next = AppRun.nextStartedActivity(welcome);
        assertEquals(LoginDomainActivity.class.getName(), next.getComponent().getClassName());
        // Agreeing stores the flag, so later starts skip the dialog.
        assertTrue(AppPreferences.getInstance().isSureTpc());
    }

    @Test
    public void disagreeingClosesTheApp() throws Exception {
        WelcomeActivity welcome = launch();
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tpc_disagree));
        // Declining only finishes the welcome screen; nothing is started after it.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void withoutNetworkItAsksToRetryInsteadOfCallingTheServer() {
        AppPreferences.getInstance().setSureTpc(true);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network counts as disconnected, so the first dialog is the retry prompt,
        // recognized here only by its message.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_disconnected),
                ((TextView) dialog.findViewById(R.id.dialog_confirm_message)).getText().toString());
    }

    @Test
    public void aLoggedInUserSeesTheStartUpAdAndCanSkipToThePortal() throws Exception {
        AppPreferences.getInstance().setSureTpc(true);
        // This login name carries a country code prefix.
        AppRun.loggedInAs("86-13800000001", "Passw0rd!");
        // the ad image was loaded on an earlier start (a 1080x1920 screen takes the type 4 image)
        AppPreferences.getInstance().setAdImgUrl("https://portal.example/api/files/start-ad-4.png");
        WelcomeActivity welcome = launch();
        TextView skip = welcome.findViewById(R.id.welcom_jump_over);
        // The skip button shows only once the ad is up, so work is let settle up to 20 times; if
        // it never shows, the text check below fails.
        for (int i = 0; i < 20 && skip.getVisibility() != View.VISIBLE; i++) {
            AppRun.settle();
        }
        // The text is the skip label, a space and the seconds left, so the countdown is expected
        // still at 3 when the button first shows.
        assertEquals(welcome.getString(R.string.jump_over) + " 3", skip.getText().toString());
        // Skipping goes straight to the portal without waiting for the countdown.
        AppRun.tap(skip);

        Intent next = AppRun.nextStartedActivity(welcome);
        assertEquals(PortalMainActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Agrees to the terms, then settles up to 100 times until the latest dialog is the update
     * dialog; if another dialog is still latest, the cast fails.
     */
    private static UpdateDialog updateDialogAfterAgreeing(WelcomeActivity welcome) throws Exception {
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tpc_agree));
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof UpdateDialog); i++) {
            AppRun.settle();
        }
        return (UpdateDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerVersionIsDownloadedFromTheBackendAndInstalled() throws Exception {
        // The third argument is the description the update dialog shows, checked below.
        run.backend.publishVersion("V1.6.0", "V1.2.0", "Faster start");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomeActivity welcome = launch();
        UpdateDialog update = updateDialogAfterAgreeing(welcome);
        assertEquals("Faster start", ((TextView) update.findViewById(R.id.dialog_updated_desc)).getText().toString());
        AppRun.tap(update.findViewById(R.id.dialog_updated_bt));

        // The install is an ACTION_VIEW intent typed as an Android package archive.
        Intent install = AppRun.nextStartedActivity(welcome);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file name is the app name followed by the version and .apk, for example <app
        // name>V1.6.0.apk; File.length() is 0 for a missing file, so a positive length shows the
        // download wrote bytes.
        File apk = new File(StoragePaths.APK_DIR, welcome.getString(R.string.app_name_training) + "V1.6.0.apk");
        assertTrue(apk.length() > 0);
    }

    @Test
    public void laterGoesOnToTheLoginScreen() throws Exception {
        // No storage permission is granted here, since the update is put off.
        run.backend.publishVersion("V1.6.0", "V1.2.0", "Faster start");
        WelcomeActivity welcome = launch();
        AppRun.tap(updateDialogAfterAgreeing(welcome).findViewById(R.id.dialog_updated_close));
        assertEquals(LoginDomainActivity.class.getName(), AppRun.nextStartedActivity(welcome).getComponent().getClassName());
    }
}
