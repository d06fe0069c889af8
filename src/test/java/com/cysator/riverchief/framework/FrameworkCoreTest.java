/*
 * Robolectric tests that run the repository from FrameApplication's component against the AppRun
 * backend, which starts before each test and stops after it. They cover the version check, the
 * language and login state each request carries, and the language chosen when FrameApplication
 * starts for the first time.
 */
package com.cysator.riverchief.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.bean.TenantInforBean;
import com.cysator.riverchief.framework.bean.VersionBean;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.system.training.AppRun;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The framework core as the app joins it: FrameApplication's Dagger component, the repository, the OkHttp interceptors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FrameApplication.class)
public class FrameworkCoreTest {

    private AppRun run;
    private TrainingRepository repository;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // The repository comes from the app component, so calls go through the same wiring the app
        // itself uses.
        repository = FrameApplication.getInstance().getAppComponent().getRepository();
    }

    @After
    public void tearDown() {
        // Stopping the run after each test keeps the next test from seeing its published state.
        run.stop();
    }

    @Test
    public void versionCheckCarriesTheHeaderInterceptorsVersion() {
        // Before anything is published, the version answer has code 0 and status 0.
        VersionBean current = repository.getAppVersion().toBlocking().first();
        assertEquals(Integer.valueOf(0), current.getCode());
        assertEquals(Integer.valueOf(0), current.getData().getStatus());

        // After the backend publishes a version, the same call reports status 1 and gives a
        // package URL.
        run.backend.publishVersion("V1.6.0", "V1.2.0", "new");
        VersionBean newer = repository.getAppVersion().toBlocking().first();
        assertEquals(Integer.valueOf(1), newer.getData().getStatus());
        assertNotNull(newer.getData().getPackageFileUrl());
    }

    @Test
    public void tokenAndLanguageAreReadWhenTheRequestIsSubscribed() throws Exception {
        // The language is saved before the call is made; 1 yields the English expiry message.
        AppPreferences.getInstance().setSaveLanguage(1);
        CommonBean anonymous = repository.requireInitPassword().toBlocking().first();
        // With no login, the request comes back as code 401 instead of an error.
        assertEquals(Integer.valueOf(401), anonymous.getCode());
        assertEquals("Login expired, please log in again", anonymous.getMsg());

        // The same call, made after the language is switched to 2, returns the Chinese message, so
        // the setting is read on each request rather than once.
        AppPreferences.getInstance().setSaveLanguage(2);
        assertEquals("登录已失效，请重新登录", repository.requireInitPassword().toBlocking().first().getMsg());

        // The login is stored by AppRun; the following authenticated call then succeeds.
        AppRun.loggedInAs("86-13800000001", "Passw0rd!");

        TenantInforBean user = repository.getCurrentUserInfo().toBlocking().first();
        assertEquals("Galrenex Demo Co.", user.getData().getTenantName());
    }

    @Test
    public void firstInstallPicksChineseOnlyOnAChineseDevice() {
        Locale device = Locale.getDefault();
        try {
            // A first install on a Simplified Chinese locale picks 2, while a German locale picks
            // 1.
            assertEquals(2, languageChosenOnFirstInstall(Locale.SIMPLIFIED_CHINESE));
            assertEquals(1, languageChosenOnFirstInstall(Locale.GERMANY));
            // later starts keep the saved choice
            Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
            // The first-install flag is left unset here, so onCreate keeps the 1 saved by the
            // previous step despite the Chinese locale.
            FrameApplication.getInstance().onCreate();
            assertEquals(1, AppPreferences.getInstance().getSaveLanguage());
        } finally {
            // The default locale is JVM-wide and must be restored even if an assertion fails.
            Locale.setDefault(device);
        }
    }

    /**
     * Sets the first-install flag and the locale, then reruns onCreate and returns the language it
     * saved. The next assertion relies on onCreate clearing that flag.
     */
    private static int languageChosenOnFirstInstall(Locale locale) {
        AppPreferences.getInstance().setFirstInstall(true);
        Locale.setDefault(locale);
        FrameApplication.getInstance().onCreate();
        return AppPreferences.getInstance().getSaveLanguage();
    }
}
