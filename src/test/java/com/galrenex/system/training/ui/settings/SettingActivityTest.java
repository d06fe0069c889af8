/*
 * Robolectric tests of the training settings screen, reached from the My tab: the version label,
 * clearing the storage cache, logging out, and the language popup. Logout is checked against the
 * backend that AppRun starts. myInfoWith calls the my_info endpoint with the saved token before
 * and after logout, and the answer code goes from 0 to 401. That shows the server refuses the same
 * token afterwards, not only that the app forgot it. Each test gets a new AppRun that tearDown
 * stops.
 */
package com.galrenex.system.training.ui.settings;

import static com.galrenex.system.training.AppRun.tap;
import static com.galrenex.system.training.ui.main.my.MyFragmentTest.openTraining;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.widget.PopupWindow;

import com.cysator.riverchief.framework.util.StoragePaths;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.ui.login.LoginActivity;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Settings: version, cache, log out, the app language. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Signs in with the My tab selected and taps the settings group; the cast fails if another
     * screen starts.
     */
    static SettingActivity openSettings() throws Exception {
        MainActivity main = openTraining("zhangwei", "Passw0rd!", R.id.main_my_bt);
        tap(main.findViewById(R.id.myfragment_my_setting_group));
        SettingActivity settings = (SettingActivity) AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        return settings;
    }

    /** What the backend answers this token for the user's own info. */
    private String myInfoWith(String token) throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL("http://127.0.0.1:" + run.backend.port() + "/api/org/app/employee/my_info").openConnection();
        get.setRequestProperty("Authorization", "bearer" + token);
        try (InputStream in = get.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void settingsShowTheVersionClearTheCacheAndLogOut() throws Exception {
        File cached = new File(StoragePaths.ROOT_DIR, "photo/cached.jpg");
        cached.getParentFile().mkdirs();
        // Writes a 2048-byte file under ROOT_DIR/photo before the settings open, so there is a
        // cache to clear.
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity settings = openSettings();
        assertEquals(DateUtils.getAppVersionName(), ((android.widget.TextView) settings.findViewById(R.id.setting_version_name)).getText().toString());

        tap(settings.findViewById(R.id.setting_clear_cache_group));
        // Clearing needs the dialog's yes button; the file must be gone afterwards.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes));
        assertFalse(cached.exists());
        // With the cache empty, the size reads "0B", and a second tap gives the no_cache_to_clean
        // toast instead.
        assertEquals("0B", ((android.widget.TextView) settings.findViewById(R.id.setting_clear_cache_size)).getText().toString());
        tap(settings.findViewById(R.id.setting_clear_cache_group));
        assertEquals(settings.getString(R.string.no_cache_to_clean), ShadowToast.getTextOfLatestToast());

        // The token is read before logout so the same token can be sent again afterwards.
        String token = AppPreferences.getInstance().getToken();
        assertTrue(myInfoWith(token).contains("\"code\":0"));
        tap(settings.findViewById(R.id.setting_loginout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes));
        // Logout starts LoginActivity and finishes the settings screen.
        assertEquals(LoginActivity.class.getName(), AppRun.nextStartedActivity(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(myInfoWith(token).contains("\"code\":401"));
    }

    @Test
    public void theLanguagePopupSwitchesToChineseAndRestartsThePortal() throws Exception {
        SettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.setting_language));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Choosing English closes the popup and starts no screen, and the saved language reads 1.
        tap(popup.getContentView().findViewById(R.id.popu_language_switch_english));
        assertFalse(popup.isShowing());
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertEquals(1, AppPreferences.getInstance().getSaveLanguage());

        tap(settings.findViewById(R.id.setting_language));
        // The popup reference from the first opening is tapped again, so the screen must show the
        // same PopupWindow object each time.
        tap(popup.getContentView().findViewById(R.id.popu_language_switch_chinese));
        Intent restart = AppRun.nextStartedActivity(settings);
        assertEquals(PortalMainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent for PortalMainActivity must carry FLAG_ACTIVITY_CLEAR_TASK, and the
        // saved language becomes 2.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(2, AppPreferences.getInstance().getSaveLanguage());
    }
}
