/*
 * Checks writing a review on a joined course and reading the review list, under Robolectric. The
 * test opens one course from the study center and shows its evaluation tab. It taps the add button
 * with a real touch through touch and fills the review popup. A comment of only spaces is refused
 * with a toast even with five stars. A written comment is then listed above the older review, with
 * the reviewer's name, and the course score becomes the mean of the two ratings.
 */
package com.galrenex.system.training.ui.course.fragment.estimate;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.ui.course.CourseDetailActivityTest.openLeadingSmallTeams;
import static com.galrenex.system.training.ui.course.CourseDetailActivityTest.showTab;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.click;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.openStudyCenter;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.course.CourseDetailActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Reviewing a joined course and reading its reviews. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2400dp")
public class EstimateFragmentTest {

    /**
     * Created in setUp before the test and stopped in tearDown after it.
     */
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** A finger's tap: down and up on the same spot, a moment after the last tap. */
    static void touch(View view) {
        // Idling the main looper for one second moves the clock on and runs any delayed tasks
        // still queued before the touch starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.reachable(view);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the view's local point (1, 1), 50 ms apart, are sent through
        // dispatchTouchEvent. This way a touch listener on the view runs as well as its click
        // handling.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void aBlankReviewIsRefusedAndAStarredOneIsListedFirstAndScored() throws Exception {
        CourseDetailActivity course = openLeadingSmallTeams(openStudyCenter("zhangwei", "Passw0rd!"));
        View reviews = showTab(course, R.string.course_evaluation);
        // Before adding, the course has a single review.
        assertEquals(Arrays.asList("Practical and short."), texts(reviews, R.id.item_estimate_list_content));

        touch(course.findViewById(R.id.fragment_estime_add_estimate));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Five stars are chosen before the blank commit, so the refusal below comes from the
        // comment alone.
        click(popup.findViewById(R.id.popu_eatimate_star5));
        EditText comment = popup.findViewById(R.id.popu_eatimate_edit);
        // Only spaces count as blank. The empty-review toast that follows shows the text is
        // trimmed before the check.
        comment.setText("   ");
        click(popup.findViewById(R.id.popu_eatimate_commit));
        assertEquals(course.getString(R.string.evaluation_cannot_be_empt), ShadowToast.getTextOfLatestToast());

        // The same popup and field are reused for the second commit.
        comment.setText("Clear goals and good drills.");
        click(popup.findViewById(R.id.popu_eatimate_commit));
        AppRun.settle();
        // The new review is listed above the older one, and the names below follow the same order.
        assertEquals(Arrays.asList("Clear goals and good drills.", "Practical and short."), texts(reviews, R.id.item_estimate_list_content));
        assertEquals(Arrays.asList("Zhang Wei", "Lisa Chen"), texts(reviews, R.id.item_estimate_list_name));
        // the course's score is now the mean of 5 and 4
        assertEquals("4.5", texts(course.findViewById(R.id.course_detail_viewpager), R.id.introduce_course_score).get(0).substring(0, 3));
    }
}
