/*
 * Opens the pictures of a feedback awaiting handling in the full-screen viewer by tapping its
 * second thumbnail. It checks that the pager starts on that picture, that the counter reads its
 * one-based position over the total, that the save button is hidden, and that the page holds a
 * decoded bitmap. Paging back to the first picture must update the counter at once. Camera and
 * storage permissions are granted in setUp, before any screen opens.
 */
package com.galrenex.system.training.util.imgBrow;

import static com.galrenex.system.training.ui.feedback.FeedBackListActivityTest.openFeedbackToHandle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.feedback.detail.FeedBackDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A feedback's pictures full screen, from the picture tapped, without saving. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2000dp") // a tall screen, so that every row of the short lists is laid out
public class ViewPagerActivityTest {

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

    @Test
    public void thePicturesShowFromTheOneTappedAndSwipeWithTheirCount() throws Exception {
        FeedBackDetailActivity detail = openFeedbackToHandle();
        RecyclerView pictures = detail.findViewById(R.id.feedback_detail_imgs);
        // Child 1 is the second laid-out thumbnail; the tall screen makes sure both rows exist as
        // children.
        AppRun.tap(pictures.getChildAt(1).findViewById(R.id.item_feedback_round_img));
        ViewPagerActivity viewer = (ViewPagerActivity) AppRun.open(AppRun.nextStartedActivity(detail));
        AppRun.settle();
        ViewPager pager = viewer.findViewById(R.id.pager);
        TextView count = viewer.findViewById(R.id.viewpager_number);
        // The pager index starts at 0 and the counter at 1, so item 1 of 2 pictures reads 2/2.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", count.getText().toString());
        // isShown() is false when the view itself or any of its ancestors is not visible.
        assertFalse(viewer.findViewById(R.id.savepic).isShown());
        // the backend's picture, not the placeholder (a shape)
        assertTrue(((ImageView) pager.getChildAt(pager.getChildCount() - 1)).getDrawable() instanceof BitmapDrawable);

        // The counter is checked right after the page change with no settle, so it must update
        // synchronously.
        pager.setCurrentItem(0);
        assertEquals("1/2", count.getText().toString());
    }
}
