/*
 * Robolectric tests open one conversation from the message tab and check its messages, the module
 * filter, a message that opens its linked training with the backend's course data, and the read
 * marking seen back on the tab. Each test runs on its own AppRun from setUp, with the
 * AppPreferences flag set and storage permissions granted, and tearDown stops it. openConversation
 * and titles are public static for reuse; openConversation settles after opening, so the messages
 * are loaded before titles reads them. tapMessage finds a laid-out row by its text and taps that
 * row.
 */
package com.galrenex.system.portal.ui.message;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.portal.ui.main.message.PortalMessageFragmentTest.openMessageTab;
import static com.galrenex.system.portal.ui.main.message.PortalMessageFragmentTest.tapInRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.course.CourseDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** One conversation's messages: read, filtered by module, a linked training item opened with the backend's data. */
@RunWith(RobolectricTestRunner.class)
public class PortalMessageTypeListActivityTest {

    /**
     * Per-test harness; setUp builds it, tearDown stops it.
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

    /** Logs in, taps the message tab and then the conversation. */
    public static PortalMessageTypeListActivity openConversation(String name) throws Exception {
        PortalMainActivity main = openMessageTab("zhangwei", "Passw0rd!");
        // The row's parent view is tapped, which starts the conversation screen; AppRun.open then
        // runs the started intent.
        tapInRow(main, name, R.id.item_portal_message_parent);
        PortalMessageTypeListActivity conversation = (PortalMessageTypeListActivity) AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();
        return conversation;
    }

    /** The titles of the messages the list holds, newest first (the list draws them bottom up). */
    public static List<String> titles(PortalMessageTypeListActivity conversation) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = conversation.findViewById(R.id.portal_message_detail_list);
        // Reading the adapter rather than the laid-out rows also includes messages that are off
        // screen.
        PortalMessageTypeListAdapter adapter = (PortalMessageTypeListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            titles.add(adapter.getItem(i).getTitle());
        }
        return titles;
    }

    /**
     * Only laid-out rows are searched, and the first one whose content text holds the title is
     * tapped.
     */
    static void tapMessage(PortalMessageTypeListActivity conversation, String title) throws Exception {
        ViewGroup list = conversation.findViewById(R.id.portal_message_detail_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), R.id.item_portal_message_detail_content).contains(title)) {
                AppRun.tap(list.getChildAt(i).findViewById(R.id.item_portal_message_detail_parent));
                return;
            }
        }
        throw new AssertionError("no message " + title);
    }

    @Test
    public void aConversationListsItsMessagesFiltersThemAndOpensTheLinkedTraining() throws Exception {
        PortalMessageTypeListActivity conversation = openConversation("Q-Learning");
        // The title bar is searched from the decor view, since it sits outside the message list.
        assertEquals(Arrays.asList("Q-Learning"), texts(conversation.getWindow().getDecorView(), R.id.portal_message_detail_list_title_bar_text));
        assertEquals(Arrays.asList("New hire orientation schedule changed", "Your certificate is ready", "Exam: Quality review",
                "You are enrolled in New hire orientation", "Network security essentials starts tomorrow"), titles(conversation));

        tapMessage(conversation, "Your certificate is ready");
        // This message has no training to open here and only shows the please_to_pc toast.
        assertEquals(conversation.getString(R.string.please_to_pc), ShadowToast.getTextOfLatestToast());

        // The filter button opens a popup sheet of modules, read as the latest popup window.
        AppRun.tap(conversation.findViewById(R.id.portal_message_detail_list_title_filter));
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View modules = sheet.getContentView().findViewById(R.id.popu_select_sheet_list);
        // The all_message entry comes first, then one entry per module.
        assertEquals(Arrays.asList(conversation.getString(R.string.all_message), "Course reminders", "Training notices", "Exam reminders"),
                texts(modules, R.id.item_popu_select_sheet_name));
        // Row 2 is Training notices, which keeps only the two orientation messages.
        AppRun.tap(((ViewGroup) modules).getChildAt(2).findViewById(R.id.item_popu_select_sheet_name));
        assertEquals(Arrays.asList("New hire orientation schedule changed", "You are enrolled in New hire orientation"), titles(conversation));

        tapMessage(conversation, "New hire orientation schedule changed");
        Intent training = AppRun.nextStartedActivity(conversation);
        assertEquals(CourseDetailActivity.class.getName(), training.getComponent().getClassName());
        // The course id and name travel as extras; a missing courseId would read as the default 0.
        assertEquals(702, training.getIntExtra("courseId", 0));
        assertEquals("New hire orientation", training.getStringExtra("name"));
        // the detail shows the training the backend holds
        View detail = AppRun.open(training).getWindow().getDecorView();
        // Settling lets the detail screen load the training from the backend before its fields are
        // read.
        AppRun.settle();
        assertEquals(Arrays.asList("New hire orientation"), texts(detail, R.id.introduce_course_title));
        assertEquals(Arrays.asList("Room 301"), texts(detail, R.id.introduce_course_address));
    }

    @Test
    public void openingAConversationFromTheTabMarksItsMessagesRead() throws Exception {
        PortalMainActivity main = openMessageTab("zhangwei", "Passw0rd!");
        tapInRow(main, "Q-Learning", R.id.item_portal_message_parent);
        // Opening the conversation and settling is what marks its messages read.
        AppRun.open(AppRun.nextStartedActivity(main));
        AppRun.settle();

        // back on the tab, the list is pulled down to load it again
        AppRun.pullDown(main.findViewById(R.id.main_message_smart));
        View list = main.findViewById(R.id.main_message_recycle);
        assertEquals(Arrays.asList("Attendance", "Approvals", "Q-Learning"), texts(list, R.id.item_portal_message_title));
        // Q-Learning's badge is gone and only Attendance and Approvals keep one unread message
        // each.
        assertEquals(Arrays.asList("1", "1"), texts(list, R.id.item_portal_message_point));
    }
}
