/*
 * Sends feedback with two screenshots from the My tab and checks what the test backend received.
 * setUp writes two 8 by 8 PNG files into a temporary folder and points the picker.folder system
 * property at it. tearDown clears that property before stopping the run, so later tests never see
 * it. The test adds the images through the feedback screen's add slot and submits. It then reads
 * the backend's stored feedback and downloads the second screenshot to compare its bytes with the
 * file written here.
 */
package com.galrenex.system.portal.ui.helpfeedback;

import static com.galrenex.system.portal.ui.setting.PortalSettingActivityTest.next;
import static com.galrenex.system.portal.ui.setting.PortalSettingActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivityTest;
import com.galrenex.system.training.AppRun;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Help and feedback with screenshots, from the My tab. */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedBackActivityTest {

    /**
     * JUnit rules must be public. The folder and its files are deleted after each test.
     */
    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (String name : new String[]{"shot-1.png", "shot-2.png"}) {
            // Only a valid PNG matters here, so that the uploaded copy can be compared byte for
            // byte.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", pictures.newFile(name));
        }
        System.setProperty("picker.folder", pictures.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("picker.folder");
        run.stop();
    }

    @Test
    public void feedbackGoesOutWithTheUploadedScreenshots() throws Exception {
        PortalMainActivity main = PortalMainActivityTest.openPortalAs("zhangwei", "Passw0rd!");
        tap(main.findViewById(R.id.portal_main_my_bt));
        AppRun.settle();
        tap(main.findViewById(R.id.portal_my_help));
        Activity feedback = next(main);

        // This group sets the label that later appears as RECOMMENDATIONS in the sent feedback.
        tap(feedback.findViewById(R.id.portal_help_feedback_recommendations_group));
        ((TextView) feedback.findViewById(R.id.portal_help_feedback_phone_number)).setText("13800000001");
        assertFalse(feedback.findViewById(R.id.portal_help_feedback_submit).isEnabled()); // no description yet
        ((TextView) feedback.findViewById(R.id.portal_help_feedback_instruct)).setText("Please add a dark theme.");
        // The counter shows the typed length over the 500 limit; "Please add a dark theme." has 24
        // characters.
        assertEquals("24/500", ((TextView) feedback.findViewById(R.id.portal_help_feedback_instruct_length)).getText().toString());

        RecyclerView images = feedback.findViewById(R.id.portal_help_feedback_imglist);
        // The first cell is the add slot. Tapping it with picker.folder set adds both PNGs.
        tap(images.getChildAt(0).findViewById(R.id.item_help_feedback_img));
        AppRun.settle();
        assertEquals(3, images.getAdapter().getItemCount()); // two screenshots and the add slot

        tap(feedback.findViewById(R.id.portal_help_feedback_submit));
        AppRun.settle();
        assertEquals(feedback.getString(R.string.add_successful), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        // The backend's feedback state is an array, and index 0 is this test's single submission.
        JsonObject sent = ((JsonArray) run.backend.state("feedback")).get(0).getAsJsonObject();
        assertEquals("RECOMMENDATIONS", sent.get("label").getAsString());
        assertEquals("Please add a dark theme.", sent.get("description").getAsString());
        JsonArray shots = sent.getAsJsonArray("screenshots");
        assertEquals(2, shots.size());
        // Fetching the second screenshot's URL returns the uploaded bytes, which must equal
        // shot-2.png, so both order and content survive the upload.
        byte[] uploaded = new URL(shots.get(1).getAsString()).openStream().readAllBytes();
        assertTrue(Arrays.equals(Files.readAllBytes(new File(pictures.getRoot(), "shot-2.png").toPath()), uploaded));
    }
}
