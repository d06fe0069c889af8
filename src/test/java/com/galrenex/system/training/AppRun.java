package com.galrenex.system.training;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.cysator.riverchief.framework.FrameApplication;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.bean.LoginBean;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.SharePreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.backend.BackendServer;

/** Test helper: the backend replacement, the looper, and screens opened the way the app opens them. */
public class AppRun {

    public final BackendServer backend = new BackendServer();

    /** One external storage for the whole run: the app keeps its folders there in constants made once (StoragePaths). */
    private static Path externalStorage;

    /**
     * Starts the backend replacement. The preferences singletons are made anew for this test's
     * application, so each test starts as a fresh install.
     */
    public AppRun() throws Exception {
        for (Class<?> prefs : new Class<?>[]{AppPreferences.class, SharePreferenceUtil.class}) {
            Field instance = prefs.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // the app-wide click throttle would remember the last test's click on the reset clock
        Field lastClick = ClickFilter.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, Long.MIN_VALUE / 2);
        // ButterKnife's click debounce is turned back on by a post the last test's looper dropped
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        if (externalStorage == null) {
            externalStorage = Files.createTempDirectory("external-storage");
        }
        ShadowEnvironment.setExternalStorageDirectory(externalStorage);
        addPlatformPermissionGroups();
        backend.start();
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port());
    }

    /**
     * The platform's permission groups of the permissions the app asks for, with the label and icon that Android's
     * own manifest gives them: a device's package manager knows them (PermissionX's explain dialog shows them),
     * Robolectric's knows none.
     */
    private static void addPlatformPermissionGroups() {
        Resources system = Resources.getSystem();
        String[][] groups = {{"CAMERA", "camera", "camera"}, {"STORAGE", "storage", "storage"},
                {"PHONE", "phone", "phone_calls"}, {"SMS", "sms", "sms"}, {"LOCATION", "location", "location"}};
        for (String[] group : groups) {
            PermissionGroupInfo info = new PermissionGroupInfo();
            info.name = "android.permission-group." + group[0];
            info.packageName = "android";
            info.labelRes = system.getIdentifier("permgrouplab_" + group[1], "string", "android");
            info.icon = system.getIdentifier("perm_group_" + group[2], "drawable", "android");
            if (info.labelRes == 0 || info.icon == 0) {
                throw new IllegalStateException("no label or icon for " + info.name);
            }
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(info);
        }
    }

    public void stop() {
        System.clearProperty("backend.url");
        backend.stop();
    }

    /** Runs the main looper while requests go on in the background, until the activity starts another. */
    public static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        throw new AssertionError("no next screen");
    }

    /** Runs the main looper for a while, so that background requests can answer. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Taps a view as a user does after a pause (the app's click filter lets one tap through per 500 ms). */
    public static void tap(View view) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        reachable(view);
        view.performClick();
        settle();
    }

    /**
     * Fails unless a finger can reach the view: shown, not 0 px wide or high, and on the screen (a view below the
     * fold of a scrolling parent is scrolled to first, as a user scrolls). With -Dscreens=folder (and
     * -Drobolectric.graphicsMode=NATIVE) the screen is saved there as a PNG before each tap, to be looked at.
     */
    /** Pulls a refresh layout down, as a finger does to load it again. */
    public static void pullDown(View layout) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 300, 0));
        settle();
    }

    public static void reachable(View view) {
        // a page turned by a tab slides into place as frames are drawn; no frame is drawn here, so the slide ends now
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            ((View) parent).computeScroll();
        }
        Rect onScreen = new Rect();
        if (view.isShown() && !view.getGlobalVisibleRect(onScreen)) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(onScreen)) {
            throw new AssertionError("a finger can't reach " + view + ": shown " + view.isShown()
                    + ", " + view.getWidth() + "x" + view.getHeight() + " px");
        }
        String screens = System.getProperty("screens");
        View root = view.getRootView();
        if (screens != null && root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(screens, String.format("%03d-%s.png", ++screenshots,
                    view.getContext().getClass().getSimpleName()));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private static int screenshots;

    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in through the repository and saves the token, as a finished login does. */
    public static void loggedInAs(String username, String password) throws Exception {
        CommonBean key = FrameApplication.getInstance().getAppComponent().getRepository().getPublicKey().toBlocking().first();
        Map<String, String> form = new HashMap<>();
        form.put("grant_type", "password");
        form.put("username", username);
        form.put("password", encrypt((String) key.getData(), password));
        form.put("scope", "ui");
        form.put("client_id", "YOUR_CLIENT_ID");
        form.put("client_secret", "YOUR_CLIENT_SECRET");
        form.put("auth_type", "rsa_area");
        LoginBean login = FrameApplication.getInstance().getAppComponent().getRepository().login(form).toBlocking().first();
        AppPreferences.getInstance().setTokenType(login.getData().getToken_type());
        AppPreferences.getInstance().setToken(login.getData().getAccess_token());
        AppPreferences.getInstance().setLogin(true);
    }

    static String encrypt(String publicKey, String text) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes("UTF-8")));
    }
}
