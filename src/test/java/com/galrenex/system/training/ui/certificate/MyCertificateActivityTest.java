/*
 * Opens the certificate list from the training app's My tab and checks the listed names. It then
 * opens the search screen, another MyCertificateActivity, and searches twice: once for a word with
 * no match, and once for a padded lower-case word that must still find a certificate. Finally it
 * previews the found certificate and checks its fields. search types into the search box, fires
 * the keyboard's search action and settles, so each check sees the updated list. setUp stores the
 * privacy flag and grants permissions before any screen opens.
 */
package com.galrenex.system.training.ui.certificate;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.AppRun.tap;
import static com.galrenex.system.training.ui.main.my.MyFragmentTest.openTraining;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.main.MainActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My certificates: the list, a search, a preview. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2000dp") // a tall screen, so that every row of the short lists is laid out
public class MyCertificateActivityTest {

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
     * Setting the text alone only edits the box; onEditorAction delivers what a keyboard's search
     * key sends, so the screen's own editor-action handling runs the search.
     */
    private static void search(Activity screen, String word) throws Exception {
        EditText input = screen.findViewById(R.id.search_top_search);
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();
    }

    @Test
    public void myCertificatesAreListedFoundByNameAndPreviewed() throws Exception {
        MainActivity main = openTraining("zhangwei", "Passw0rd!", R.id.main_my_bt);
        tap(main.findViewById(R.id.myfragment_my_certificate_more));
        MyCertificateActivity list = (MyCertificateActivity) AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        // The expected order is the order the list shows, top to bottom.
        assertEquals(Arrays.asList("Code Review Practitioner", "Fire Safety Officer"),
                texts(list.getWindow().getDecorView(), R.id.item_mycertificate_list_name));

        // The title bar's right image starts the search screen, a second instance of the same
        // activity class.
        tap(list.findViewById(R.id.native_title_rigth_img));
        MyCertificateActivity searching = (MyCertificateActivity) AppRun.open(AppRun.nextStartedActivity(list));
        AppRun.settle();
        // A search with no match must show the empty-result message.
        search(searching, "nothing like it");
        assertEquals(Arrays.asList(searching.getString(R.string.no_relevant_certificate_found)),
                texts(searching.getWindow().getDecorView(), R.id.my_certificate_empt_tv));
        // Matching " fire " to "Fire Safety Officer" requires the search to ignore the surrounding
        // spaces and letter case.
        search(searching, " fire ");
        // Texts are collected inside the list only, so any matching views elsewhere on the screen
        // are not counted.
        View found = searching.findViewById(R.id.my_certificate_list_recycle);
        assertEquals(Arrays.asList("Fire Safety Officer"), texts(found, R.id.item_mycertificate_list_name));

        // Only one row is left after the search, so the first row parent found is the Fire Safety
        // Officer certificate.
        tap(found.findViewById(R.id.item_mycertificate_list_parent));
        PreviwCertificateActivity preview = (PreviwCertificateActivity) AppRun.open(AppRun.nextStartedActivity(searching));
        AppRun.settle();
        View page = preview.getWindow().getDecorView();
        assertEquals(Arrays.asList("Fire Safety Officer"), texts(page, R.id.preview_certificate_type1_title));
        assertEquals(Arrays.asList("Zhang Wei"), texts(page, R.id.preview_certificate_type1_name_cn));
        assertEquals(Arrays.asList("For leading the fire safety drill"), texts(page, R.id.preview_certificate_type1_content1));
        assertEquals(Arrays.asList("证书编号：GX-2023-0102"), texts(page, R.id.preview_certificate_type1_certificate_code));
    }
}
