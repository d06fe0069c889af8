/*
 * Robolectric tests cover the portal's My tab: the app list the backend returns and the web page
 * each app opens, switching the language, clearing the cache folder and the About us links. setUp
 * and tearDown give each test its own AppRun, a set AppPreferences flag and granted storage
 * permissions. openMyTab logs in, switches to the tab and settles, so the tab's lists and figures
 * are loaded before a test reads them. tap and next come from PortalSettingActivityTest; next
 * yields the screen a tap started.
 */
package com.galrenex.system.portal.ui.main.portalmy;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.portal.ui.setting.PortalSettingActivityTest.next;
import static com.galrenex.system.portal.ui.setting.PortalSettingActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.StoragePaths;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivityTest;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.web.CommonWebActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The My tab: its app list, language, clear the cache, about us and the agreements. */
@RunWith(RobolectricTestRunner.class)
public class PortalMyFragmentTest {

    /**
     * The test's harness, made in setUp and stopped in tearDown.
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

    private static PortalMainActivity openMyTab() throws Exception {
        PortalMainActivity main = PortalMainActivityTest.openPortalAs("zhangwei", "Passw0rd!");
        tap(main.findViewById(R.id.portal_main_my_bt));
        // Settling after the tap lets the tab load its lists and cache size before a test reads
        // them.
        AppRun.settle();
        return main;
    }

    @Test
    public void theMyTabListsTheAppsTheBackendShowsThereAndOpensThem() throws Exception {
        PortalMainActivity main = openMyTab();
        RecyclerView list = main.findViewById(R.id.portal_my_function_list);
        assertEquals(Arrays.asList("Attendance", "Expenses"), texts(list, R.id.item_portal_my_text));
        // The second row is Expenses, whose web page is started next.
        tap(list.getChildAt(1).findViewById(R.id.item_portal_my_text));
        Intent web = AppRun.nextStartedActivity(main);
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // Everything after the first "?" is cut off, so only the page address is compared and not
        // the parameters added to it.
        assertEquals("https://apps.portal.example/expense", web.getStringExtra("webUrl").replaceFirst("\\?.*", ""));
    }

    @Test
    public void choosingChineseRestartsThePortalInChinese() throws Exception {
        PortalMainActivity main = openMyTab();
        // The language row opens a popup sheet, read below as the latest popup window.
        tap(main.findViewById(R.id.portal_my_language_group));
        AppRun.settle();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView items = sheet.findViewById(R.id.popu_select_sheet_list);
        assertEquals(Arrays.asList("Simplified Chinese", "English"), texts(items, R.id.item_popu_select_sheet_name));
        // Row 0 is Simplified Chinese.
        tap(((ViewGroup) items.getChildAt(0)).findViewById(R.id.item_popu_select_sheet_name));

        // Choosing a language restarts PortalMainActivity, and the started intent is opened as a
        // new screen.
        Intent restart = AppRun.nextStartedActivity(main);
        assertEquals(PortalMainActivity.class.getName(), restart.getComponent().getClassName());
        Activity chinese = AppRun.open(restart);
        AppRun.settle();
        // The restarted screen's labels are now Chinese, proving the new locale took effect.
        assertEquals(Arrays.asList("设置"), texts(chinese.findViewById(R.id.portal_main_viewpager), R.id.portal_my_setting));
        assertEquals(Arrays.asList("简体中文"), texts(chinese.findViewById(R.id.portal_main_viewpager), R.id.portal_my_language));
    }

    @Test
    public void clearingTheCacheEmptiesTheFolderAndShowsTheNewSize() throws Exception {
        delete(new File(StoragePaths.ROOT_DIR)); // its path is fixed when first loaded, so earlier tests' files are there
        File photos = new File(StoragePaths.PHOTO_DIR);
        photos.mkdirs();
        // 2048 bytes in the photo folder plus 1024 in the root make 3072 bytes, shown as 3KB.
        Files.write(new File(photos, "a.jpg").toPath(), new byte[2048]);
        Files.write(new File(StoragePaths.ROOT_DIR, "b.log").toPath(), new byte[1024]);
        PortalMainActivity main = openMyTab();
        assertEquals(Arrays.asList("3KB"), texts(main.findViewById(R.id.portal_main_viewpager), R.id.portal_my_chach));

        tap(main.findViewById(R.id.portal_my_clear_chach_group));
        // Clearing waits for the confirm dialog's yes button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes));
        assertEquals(Arrays.asList("0B"), texts(main.findViewById(R.id.portal_main_viewpager), R.id.portal_my_chach));
        // The root folder is empty, so the photo subfolder is gone as well as the log file.
        assertEquals(0, new File(StoragePaths.ROOT_DIR).list().length);
        assertEquals(main.getString(R.string.successful_operation), ShadowToast.getTextOfLatestToast());

        // A second clear with nothing left shows the no_cache_to_clean toast.
        tap(main.findViewById(R.id.portal_my_clear_chach_group));
        assertEquals(main.getString(R.string.no_cache_to_clean), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutUsOpensTheServiceAgreementAndThePrivacyPolicy() throws Exception {
        PortalMainActivity main = openMyTab();
        tap(main.findViewById(R.id.portal_my_aboutus));
        // next returns the About us screen the tap started.
        Activity about = next(main);
        tap(about.findViewById(R.id.portal_about_service));
        // Each link ends in lang=en, matching the English locale the test runs in.
        assertEquals("https://team.portal.example/joint-app.html#/ServiceAgreement?lang=en",
                AppRun.nextStartedActivity(about).getStringExtra("webUrl"));
        tap(about.findViewById(R.id.portal_about_policy));
        assertEquals("https://team.portal.example/joint-app.html#/ClausePolicy?lang=en",
                AppRun.nextStartedActivity(about).getStringExtra("webUrl"));
    }

    /**
     * Deletes depth first, because File.delete fails on a folder that still holds files; listFiles
     * returns null for a plain or missing file, so the loop is then skipped, and failed deletes
     * are ignored.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
    }
}
