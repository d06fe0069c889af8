/*
 * Robolectric tests of handling feedback. Lisa, a handler, opens the list from the My tab,
 * switches to its to-handle page (tab index 1) and opens a detail screen. The tests reply through
 * FeedBackReplyActivity, then pass RESULT_OK back to the detail activity with receiveResult and
 * settle, so the detail screen shows the new answer. For picture replies, the "picker.folder"
 * system property points the picker at a temporary folder of PNGs built by pictures(); it is set
 * only while the reply screen is open and is always cleared again.
 */
package com.galrenex.system.training.ui.feedback;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.AppRun.tap;
import static com.galrenex.system.training.ui.main.my.MyFragmentTest.openTraining;
import static com.galrenex.system.training.ui.main.myStudy.MyStudyFragmentTest.tapTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.bean.FeedBackDetailBean;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.main.MainActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import android.app.Activity;

import com.galrenex.system.training.ui.feedback.detail.FeedBackDetailActivity;
import com.galrenex.system.training.ui.feedback.reply.FeedBackReplyActivity;

/** The feedback to handle, a feedback item and a reply to it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2000dp") // a tall screen, so that every row of the short lists is laid out
public class FeedBackListActivityTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
        // Camera and storage permissions are granted up front, so screens that check them find
        // them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** Lisa, who handles feedback, opens the one to handle from its tab. */
    public static FeedBackDetailActivity openFeedbackToHandle() throws Exception {
        MainActivity main = openTraining("lisa", "Lisa#2024", R.id.main_my_bt);
        tap(main.findViewById(R.id.myfragment_my_feedback_group));
        FeedBackListActivity lists = (FeedBackListActivity) AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        // Index 1 is the to-handle tab; tapTab returns that page's view, which is searched for the
        // single row.
        View toHandle = tapTab(lists.findViewById(R.id.feedback_list_tablayout), lists.findViewById(R.id.feedback_list_viewpager), 1);
        assertEquals(Arrays.asList("Video stops at 5:00"), texts(toHandle, R.id.item_feedback_title));
        assertEquals(Arrays.asList("Zhang Wei"), texts(toHandle, R.id.item_feedback_name));

        // Tapping the row starts the detail activity, which the test opens from the next started
        // intent.
        tap(toHandle.findViewById(R.id.item_feedback_parent));
        FeedBackDetailActivity detail = (FeedBackDetailActivity) AppRun.open(AppRun.nextStartedActivity(lists));
        AppRun.settle();
        return detail;
    }

    @Test
    public void aHandlerOpensFeedbackToHandleAndRepliesToIt() throws Exception {
        FeedBackDetailActivity detail = openFeedbackToHandle();
        View page = detail.getWindow().getDecorView();
        assertEquals(Arrays.asList("The third lesson stops playing"), texts(page, R.id.feedback_detail_content));
        assertEquals(Arrays.asList("App problem"), texts(page, R.id.feedback_detail_question_type));
        assertEquals(Arrays.asList(detail.getString(R.string.pending_reply)), texts(page, R.id.feedback_detail_status));

        // The commit button on the detail screen starts the reply screen.
        tap(detail.findViewById(R.id.feedback_detail_commit));
        Intent replyIntent = AppRun.nextStartedActivity(detail);
        FeedBackReplyActivity reply = (FeedBackReplyActivity) AppRun.open(replyIntent);
        View commit = reply.findViewById(R.id.feedback_reply_commit);
        // Sending stays disabled while the reply text is empty and becomes enabled once text is
        // entered.
        assertFalse(commit.isEnabled());
        ((EditText) reply.findViewById(R.id.feedback_reply_edit)).setText("Fixed in the new player");
        assertTrue(commit.isEnabled());
        tap(commit);
        assertTrue(reply.isFinishing());
        // The reply's result is passed back by hand with RESULT_OK; after settling, the detail
        // shows the replied status, the answer and the handler's name.
        shadowOf(detail).receiveResult(replyIntent, Activity.RESULT_OK, null);
        AppRun.settle();
        assertEquals(Arrays.asList(detail.getString(R.string.replied)), texts(page, R.id.feedback_detail_status));
        assertEquals(Arrays.asList("Fixed in the new player"), texts(page, R.id.feedback_detail_answer_content));
        assertEquals(Arrays.asList("Lisa Chen"), texts(page, R.id.feedback_detail_answer_name));
    }

    /** A folder holding these pictures, for the picker to hand back. */
    private static String pictures(String... names) throws Exception {
        // Each name becomes an 8x8 RGB image written as PNG in a fresh temporary folder, and the
        // folder's path is returned.
        File folder = Files.createTempDirectory("picked").toFile();
        for (String name : names) {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(folder, name));
        }
        return folder.getPath();
    }

    /** Picks the pictures of the folder on the reply screen that this intent opens, and sends the reply. */
    private static void replyWithPictures(FeedBackDetailActivity detail, Intent replyIntent, String folder) throws Exception {
        // The finally block clears the property even when an assertion fails, so it cannot leak
        // into later tests.
        System.setProperty("picker.folder", folder);
        try {
            FeedBackReplyActivity reply = (FeedBackReplyActivity) AppRun.open(replyIntent);
            ((EditText) reply.findViewById(R.id.feedback_reply_edit)).setText("See the pictures");
            RecyclerView grid = reply.findViewById(R.id.feedback_repl_imgs);
            // The add cell is the grid's last child; tapping it picks every picture in the folder.
            tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.item_feedback_pick_add));
            AppRun.settle();
            tap(reply.findViewById(R.id.feedback_reply_commit));
            AppRun.settle();
            assertTrue(reply.isFinishing());
        } finally {
            System.clearProperty("picker.folder");
        }
        // As in the plain reply test, RESULT_OK is passed back so that the detail screen shows the
        // sent answer.
        shadowOf(detail).receiveResult(replyIntent, Activity.RESULT_OK, null);
        AppRun.settle();
    }

    @Test
    public void editingTheReplyAndPickingOtherPicturesSendsJustThose() throws Exception {
        FeedBackDetailActivity detail = openFeedbackToHandle();
        AppPreferences.getInstance().setUserId("1002"); // Lisa, as her login saves it
        tap(detail.findViewById(R.id.feedback_detail_commit));
        replyWithPictures(detail, AppRun.nextStartedActivity(detail), pictures("first.png"));
        // The answer's edit button opens the reply screen again, and the second pick replaces the
        // first one.
        tap(detail.findViewById(R.id.feedback_detail_answer_edit));
        replyWithPictures(detail, AppRun.nextStartedActivity(detail), pictures("second.png", "third.png"));

        List<String> names = new ArrayList<>();
        RecyclerView files = detail.findViewById(R.id.feedback_detail_answer_files);
        BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) files.getAdapter();
        // Names are read from the adapter's items, not from views, so rows that are not laid out
        // still count; only second.png and third.png may remain.
        for (int i = 0; i < shown.getItemCount(); i++) {
            names.add(((FeedBackDetailBean.DataBean.FeedbackFilesBean) shown.getItem(i)).getName());
        }
        assertEquals(Arrays.asList("second.png", "third.png"), names);
    }
}
