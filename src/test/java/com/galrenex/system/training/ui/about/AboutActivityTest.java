/*
 * Walks from the training app's My tab through Settings to About, and checks what the two About
 * links start. The website link must start an ACTION_VIEW intent for the site's address. The
 * privacy link must start the in-app web activity with the page address as an extra. setUp creates
 * the AppRun, stores the privacy flag and grants camera and storage permissions before any screen
 * opens, and tearDown stops the run.
 */
package com.galrenex.system.training.ui.about;

import static com.galrenex.system.training.AppRun.tap;
import static com.galrenex.system.training.ui.main.my.MyFragmentTest.openTraining;
import static org.junit.Assert.assertEquals;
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
import android.net.Uri;

import com.galrenex.system.training.ui.settings.SettingActivity;
import com.galrenex.system.training.ui.web.CommonWebActivity;

/** About: the website and the privacy agreement. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // Set before any screen is opened, so that every screen opened later reads the flag as
        // already true.
        AppPreferences.getInstance().setSureTpc(true);
        // Granting these at the application level lets screens that check them go ahead without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void aboutOpensTheWebsiteInTheBrowserAndThePrivacyAgreementInApp() throws Exception {
        MainActivity main = openTraining("zhangwei", "Passw0rd!", R.id.main_my_bt);
        tap(main.findViewById(R.id.myfragment_my_setting_group));
        SettingActivity settings = (SettingActivity) AppRun.open(AppRun.nextStartedActivity(main));
        tap(settings.findViewById(R.id.setting_about));
        AboutActivity about = (AboutActivity) AppRun.open(AppRun.nextStartedActivity(settings));

        tap(about.findViewById(R.id.setting_officical_website));
        // Read right after the tap, so the intent checked is the one this tap started.
        Intent browser = AppRun.nextStartedActivity(about);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Compared as a Uri, so the check is on the parsed address, not on a string.
        assertEquals(Uri.parse("https://www.learning.example"), browser.getData());

        tap(about.findViewById(R.id.setting_privacy_agreement));
        Intent privacy = AppRun.nextStartedActivity(about);
        assertEquals(CommonWebActivity.class.getName(), privacy.getComponent().getClassName());
        // The address travels as a string extra named webUrl, not as the intent's data, so getData
        // would not find it.
        assertEquals("https://learning.example/appPage?lang=en", privacy.getStringExtra("webUrl"));
    }
}
