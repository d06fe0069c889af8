package com.galrenex.system.training.util.imgBrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galrenex.portal.prd.R;
import com.galrenex.system.training.AppRun;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * T-46 (a question's or a feedback's pictures full screen). The viewer opens as the course
 * questions and the feedback detail open it: from the picture tapped, without saving.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewPagerActivityTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void thePicturesShowFromTheOneTappedAndSwipeWithTheirCount() throws Exception {
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList(
                "https://portal.example/api/files/user-1001.png", "https://portal.example/api/files/tenant-1-logo.png"));
        ViewPagerActivity viewer = Robolectric.buildActivity(ViewPagerActivity.class,
                ViewPagerActivity.newIntent(RuntimeEnvironment.getApplication(), 1, pictures, false)).setup().get();
        AppRun.settle();
        ViewPager pager = viewer.findViewById(R.id.pager);
        TextView count = viewer.findViewById(R.id.viewpager_number);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", count.getText().toString());
        assertFalse(viewer.findViewById(R.id.savepic).isShown());
        // the backend's picture, not the placeholder (a shape)
        assertTrue(((ImageView) pager.getChildAt(pager.getChildCount() - 1)).getDrawable() instanceof BitmapDrawable);

        pager.setCurrentItem(0);
        assertEquals("1/2", count.getText().toString());
    }
}
