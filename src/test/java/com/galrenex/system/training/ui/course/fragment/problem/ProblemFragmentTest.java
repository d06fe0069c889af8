/*
 * Checks the questions tab of one course under Robolectric, from asking a question to reading a
 * thread. inRow finds a view inside the row that shows a given question. ask opens the bottom
 * input bar, and send types into the latest popup and sends. The test follows one order of steps.
 * A blank question leaves the bar open, so send can post into the same bar. The new question is
 * liked and unliked, another is pinned and stays first under both orders, and the new one is
 * deleted through the confirm dialog. Then the list is filtered to lecturer questions and back,
 * and one question's replies are opened on a thread screen.
 */
package com.galrenex.system.training.ui.course.fragment.problem;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.ui.course.CourseDetailActivityTest.openLeadingSmallTeams;
import static com.galrenex.system.training.ui.course.CourseDetailActivityTest.showTab;
import static com.galrenex.system.training.ui.coursedetail.CourseDetailNotJionActivityTest.confirm;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.click;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.find;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.openStudyCenter;
import static com.galrenex.system.training.ui.main.studyCenter.StudyCenterFramentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.course.CourseDetailActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Course questions: ask, like, pin, sort, filter, delete, read a thread. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2400dp")
public class ProblemFragmentTest {

    /**
     * The question this test asks and later deletes. ASKED and SLIDES are the questions already on
     * the course.
     */
    private static final String NEW = "Do we keep minutes?";
    private static final String ASKED = "How long should a stand-up take?";
    /**
     * Asked by a lecturer, so it is the only row left under the lecturer filter.
     */
    private static final String SLIDES = "Slides for chapter 2 are in the document lesson.";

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

    /** The view with this id in the question row that shows the text. */
    static View inRow(View list, String question, int id) {
        // find gives the view showing the text. Climbing parents until the next parent is the
        // RecyclerView gives the row's root, so the id is looked up only inside that row. The text
        // must sit in a RecyclerView row.
        View view = find(list, question);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    static void ask(CourseDetailActivity course, String text) throws Exception {
        // Clicking the bottom input opens the popup bar that send fills.
        click(course.findViewById(R.id.training_detail_bottom_input));
        send(text);
    }

    /** Types the text into the open input bar and sends it. */
    static void send(String text) throws Exception {
        // The bar is taken as the application's latest popup window, so send works only while that
        // bar is the newest popup.
        View bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) bar.findViewById(R.id.popu_image_pick_edit)).setText(text);
        click(bar.findViewById(R.id.popu_image_pick_send));
        // Settling lets the sent question reach the list before the caller reads it.
        AppRun.settle();
    }

    @Test
    public void aQuestionIsAskedLikedPinnedSortedFilteredDeletedAndAThreadRead() throws Exception {
        CourseDetailActivity course = openLeadingSmallTeams(openStudyCenter("zhangwei", "Passw0rd!"));
        View questions = showTab(course, R.string.course_question);
        View list = course.findViewById(R.id.course_detail_problem_list);
        assertEquals(Arrays.asList(ASKED, SLIDES), texts(list, R.id.item_course_problem_content_tv)); // the most liked first
        // The count label is the number, a space and the tiao string.
        assertEquals("2 " + course.getString(R.string.tiao), ((TextView) course.findViewById(R.id.course_detail_problem_count)).getText().toString());

        ask(course, "   "); // a blank question is not sent, and the bar stays open
        assertEquals(Arrays.asList(ASKED, SLIDES), texts(list, R.id.item_course_problem_content_tv));
        // Sent into the bar left open by the blank attempt, without clicking the input again.
        send(NEW);
        // The question just sent is placed at the top, and the count goes from 2 to 3.
        assertEquals(Arrays.asList(NEW, ASKED, SLIDES), texts(list, R.id.item_course_problem_content_tv));
        assertEquals("3 " + course.getString(R.string.tiao), ((TextView) course.findViewById(R.id.course_detail_problem_count)).getText().toString());

        click(inRow(list, NEW, R.id.item_course_problem_like));
        AppRun.settle();
        // The like number is read from the number view's parent, and after one like it shows 1.
        assertEquals(Arrays.asList("1"), texts((View) inRow(list, NEW, R.id.item_course_problem_number).getParent(), R.id.item_course_problem_number));
        click(inRow(list, NEW, R.id.item_course_problem_like));
        AppRun.settle();
        // A second click undoes the like. No number text is read then, which gives an empty list
        // rather than "0".
        assertEquals(Collections.emptyList(), texts((View) inRow(list, NEW, R.id.item_course_problem_number).getParent(), R.id.item_course_problem_number));

        // the lecturer pins a question: it is listed first, by either order
        click(inRow(list, SLIDES, R.id.item_course_problem_top));
        AppRun.settle();
        assertEquals(Arrays.asList(SLIDES, ASKED, NEW), texts(list, R.id.item_course_problem_content_tv));
        // Switching to newest orders the unpinned questions by time, putting NEW before ASKED,
        // while the pinned one stays first.
        click(course.findViewById(R.id.course_detail_problem_newest));
        AppRun.settle();
        assertEquals(Arrays.asList(SLIDES, NEW, ASKED), texts(list, R.id.item_course_problem_content_tv));

        // Deleting asks through a dialog, and confirm taps its yes button and settles.
        click(inRow(list, NEW, R.id.item_course_problem_delect));
        confirm(R.id.dialog_confirm_yes);
        assertEquals(Arrays.asList(SLIDES, ASKED), texts(list, R.id.item_course_problem_content_tv));

        // The rank group opens a popup that offers both the lecturer_question and all_question
        // filters.
        click(course.findViewById(R.id.course_detail_problem_rank_group));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), course.getString(R.string.lecturer_question));
        AppRun.settle();
        assertEquals(Arrays.asList(SLIDES), texts(list, R.id.item_course_problem_content_tv)); // asked by a lecturer

        // The list goes back to all questions so that ASKED's replies link can be found.
        click(course.findViewById(R.id.course_detail_problem_rank_group));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), course.getString(R.string.all_question));
        AppRun.settle();
        View more = inRow(list, ASKED, R.id.item_course_problem_reply_more);
        // The link text is the view_all_replies string with its literal "number" replaced by the
        // reply count, 3.
        assertEquals(course.getString(R.string.view_all_replies).replace("number", "3"), ((TextView) more).getText().toString());
        click(more);
        // The link starts the thread screen from the course activity, and the screen is opened and
        // settled before reading.
        Activity thread = AppRun.open(AppRun.nextStartedActivity(course));
        AppRun.settle();
        // Replies are listed in this order. A nested reply shows the reply string, a name and a
        // full-width colon before its text.
        assertEquals(Arrays.asList("Fifteen minutes at most.", course.getString(R.string.reply) + " Zhang Wei：Ours take ten.", "Standing up keeps it short."),
                texts(thread.findViewById(R.id.course_problem_detail_reply_list), R.id.item_course_problem_reply_content));
    }
}
