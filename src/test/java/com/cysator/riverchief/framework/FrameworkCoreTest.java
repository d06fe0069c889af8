package com.cysator.riverchief.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.bean.LoginBean;
import com.cysator.riverchief.framework.bean.TenantInforBean;
import com.cysator.riverchief.framework.bean.VersionBean;
import com.cysator.riverchief.framework.util.files.AppPreferences;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;

/** The framework core as the app joins it: FrameApplication's Dagger component, the repository, the OkHttp interceptors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FrameApplication.class)
public class FrameworkCoreTest {

    private BackendServer backend;
    private TrainingRepository repository;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer();
        backend.start();
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port());
        repository = FrameApplication.getInstance().getAppComponent().getRepository();
    }

    @After
    public void tearDown() {
        System.clearProperty("backend.url");
        backend.stop();
    }

    @Test
    public void versionCheckCarriesTheHeaderInterceptorsVersion() {
        VersionBean current = repository.getAppVersion().toBlocking().first();
        assertEquals(Integer.valueOf(0), current.getCode());
        assertEquals(Integer.valueOf(0), current.getData().getStatus());

        backend.publishVersion("V1.6.0", "V1.2.0", "new");
        VersionBean newer = repository.getAppVersion().toBlocking().first();
        assertEquals(Integer.valueOf(1), newer.getData().getStatus());
        assertNotNull(newer.getData().getPackageFileUrl());
    }

    @Test
    public void tokenAndLanguageAreReadWhenTheRequestIsSubscribed() throws Exception {
        AppPreferences.getInstance().setSaveLanguage(1);
        CommonBean anonymous = repository.requireInitPassword().toBlocking().first();
        assertEquals(Integer.valueOf(401), anonymous.getCode());
        assertEquals("Login expired, please log in again", anonymous.getMsg());

        AppPreferences.getInstance().setSaveLanguage(2);
        assertEquals("登录已失效，请重新登录", repository.requireInitPassword().toBlocking().first().getMsg());

        CommonBean key = repository.getPublicKey().toBlocking().first();
        Map<String, String> form = new HashMap<>();
        form.put("grant_type", "password");
        form.put("username", "86-13800000001");
        form.put("password", encrypt((String) key.getData(), "Passw0rd!"));
        form.put("scope", "ui");
        form.put("client_id", "YOUR_CLIENT_ID");
        form.put("client_secret", "YOUR_CLIENT_SECRET");
        form.put("auth_type", "rsa_area");
        LoginBean login = repository.login(form).toBlocking().first();
        AppPreferences.getInstance().setTokenType(login.getData().getToken_type());
        AppPreferences.getInstance().setToken(login.getData().getAccess_token());

        TenantInforBean user = repository.getCurrentUserInfo().toBlocking().first();
        assertEquals("Galrenex Demo Co.", user.getData().getTenantName());
    }

    @Test
    public void firstInstallPicksChineseOnlyOnAChineseDevice() {
        Locale device = Locale.getDefault();
        try {
            assertEquals(2, languageChosenOnFirstInstall(Locale.SIMPLIFIED_CHINESE));
            assertEquals(1, languageChosenOnFirstInstall(Locale.GERMANY));
            // later starts keep the saved choice
            Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
            FrameApplication.getInstance().onCreate();
            assertEquals(1, AppPreferences.getInstance().getSaveLanguage());
        } finally {
            Locale.setDefault(device);
        }
    }

    private static int languageChosenOnFirstInstall(Locale locale) {
        AppPreferences.getInstance().setFirstInstall(true);
        Locale.setDefault(locale);
        FrameApplication.getInstance().onCreate();
        return AppPreferences.getInstance().getSaveLanguage();
    }

    private static String encrypt(String publicKey, String text) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes("UTF-8")));
    }
}
