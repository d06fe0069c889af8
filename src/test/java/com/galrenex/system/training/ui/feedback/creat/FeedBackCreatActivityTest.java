/*
 * Robolectric test that sends feedback from the repository tab's floating button and then finds it
 * in the feedback list. The picker reads a temporary folder of ten PNGs through the
 * "picker.folder" system property, which is cleared in finally. After sending, the test goes back,
 * opens the My tab's feedback list and checks that the new item comes first, with its title, its
 * trimmed description and its pending status. touch() presses the floating button with raw down
 * and up events.
 */
package com.galrenex.system.training.ui.feedback.creat;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.find;
import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.AppRun.tap;
import static com.galrenex.system.training.ui.main.my.MyFragmentTest.openTraining;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.system.training.ui.feedback.FeedBackListActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Send feedback with a type, a title, a description and pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2000dp") // a tall screen, so that every row of the short lists is laid out
public class FeedBackCreatActivityTest {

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

    /** A short touch, as a finger taps the floating button. */
    private static void touch(View view) throws Exception {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the click filter
        AppRun.reachable(view);
        long now = SystemClock.uptimeMillis();
        // Down and up at (5, 5) in view coordinates, 50 ms apart, make a short tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        AppRun.settle();
    }

    @Test
    public void feedbackWithATypeTitleAndNinePicturesIsSentAndListed() throws Exception {
        File pictures = Files.createTempDirectory("picked").toFile();
        // Ten pictures are written, one more than the grid accepts, so the cap of nine is tested.
        for (int i = 0; i < 10; i++) {
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            ImageIO.write(image, "png", new File(pictures, "shot-" + i + ".png"));
        }
        System.setProperty("picker.folder", pictures.getPath());
        MainActivity main;
        try {
            main = openTraining("zhangwei", "Passw0rd!", R.id.main_study_repository_bt);
            touch(main.findViewById(R.id.knowledge_creat_parent));
            FeedBackCreatActivity create = (FeedBackCreatActivity) AppRun.open(AppRun.nextStartedActivity(main));
            AppRun.settle();
            View screen = create.getWindow().getDecorView();
            assertEquals(Arrays.asList("Course content", "App problem"), texts(screen, R.id.item_feedback_type_flow_name));
            View commit = create.findViewById(R.id.feedback_creat_commit);
            ((EditText) create.findViewById(R.id.feedback_creat_question_title)).setText("Subtitles missing");
            ((EditText) create.findViewById(R.id.feedback_creat_question_desc)).setText("Lesson 2 has none \uD83D\uDE1E");
            // A title and a description alone leave sending disabled; choosing a feedback type
            // enables it.
            assertFalse(commit.isEnabled());
            tap(find(screen, R.id.item_feedback_type_flow_name, "Course content"));
            assertTrue(commit.isEnabled());

            RecyclerView grid = create.findViewById(R.id.feedback_creat_question_imgs);
            // At first the grid's only child is the add cell.
            tap(grid.getChildAt(0).findViewById(R.id.item_feedback_pick_add));
            assertEquals(9, grid.getAdapter().getItemCount());
            // With nine pictures the ninth cell hides its add button; INVISIBLE keeps the cell's
            // space, so no tenth can be added.
            assertEquals(View.INVISIBLE, grid.getChildAt(8).findViewById(R.id.item_feedback_pick_add).getVisibility());

            tap(commit);
            AppRun.settle();
            // Success is shown in a popup window, not a toast, so its text is read from the latest
            // popup's content view.
            View tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            assertEquals(create.getString(R.string.submitted_successfully),
                    ((TextView) tip.findViewById(R.id.popu_condition_content)).getText().toString());
            // main is assigned inside the try and used after the finally; if the try throws, the
            // finally rethrows, so main is never read unassigned.
            tap(create.findViewById(R.id.native_title_bar_back));
        } finally {
            System.clearProperty("picker.folder");
        }
        tap(main.findViewById(R.id.main_my_bt));
        tap(main.findViewById(R.id.myfragment_my_feedback_group));
        FeedBackListActivity list = (FeedBackListActivity) AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        // The new feedback is listed first, above the one that existed already.
        assertEquals(Arrays.asList("Subtitles missing", "Video stops at 5:00"), texts(list.getWindow().getDecorView(), R.id.item_feedback_title));
        // the spaces inside the description reached the backend, the emoji did not
        assertEquals("Lesson 2 has none", texts(list.getWindow().getDecorView(), R.id.item_feedback_content).get(0));
        // The new item is waiting for a reply.
        assertEquals(list.getString(R.string.pending_reply), texts(list.getWindow().getDecorView(), R.id.item_feedback_status).get(0));
    }
}
