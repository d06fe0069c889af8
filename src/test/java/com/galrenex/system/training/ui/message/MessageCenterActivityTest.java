/*
 * Robolectric tests take a signed-in user from the main screen's message group into the message
 * center, then into its per-type lists, and check unread marks, reading, deleting, search and the
 * receive switch. The helpers chain together: follow taps a view and opens the activity that tap
 * started, openCenter and openType build on follow, and rowWith finds a list row by the text of
 * one of its child views. Each test gets a new AppRun in setUp and stops it in tearDown, so a read
 * mark or a deletion in one test does not reach the next. The expected titles, counts and orders
 * are fixed data for this account, so the assertions depend on that data not changing.
 */
package com.galrenex.system.training.ui.message;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.training.AppRun.tap;
import static com.galrenex.system.training.ui.main.MainActivityTest.openTrainingAs;
import static com.galrenex.system.training.ui.main.home.HomeFragmentTest.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.AppRun;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.message.list.MessageListlActivity;
import com.galrenex.system.training.ui.message.setting.MessageSettingActivity;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Training messages: the unread dot, the message center, lists, detail, search, receive setting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+h2000dp")
public class MessageCenterActivityTest {

    /**
     * Created in setUp and stopped in tearDown, so each test starts from its own run.
     */
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        AppPreferences.getInstance().setSureTpc(true);
        // Storage permissions are granted on the Robolectric application before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** Taps the view and opens the screen it starts. */
    static Activity follow(Activity from, View view) throws Exception {
        // The tap has to come first, because nextStartedActivity reads the intent that this tap
        // made `from` start. The caller gets the new activity back and keeps its own reference to
        // `from`.
        tap(view);
        Activity next = AppRun.open(AppRun.nextStartedActivity(from));
        AppRun.settle();
        return next;
    }

    static MessageCenterActivity openCenter() throws Exception {
        MainActivity main = openTrainingAs("86-13800000001", "Passw0rd!");
        // The cast throws ClassCastException if the message group starts any screen other than the
        // message center.
        return (MessageCenterActivity) follow(main, main.findViewById(R.id.home_message_group));
    }

    /**
     * Only direct children of the list are scanned, so the rows must already be laid out, which
     * the class's tall-screen qualifier allows. A row matches when any view in it with the id
     * shows exactly the text. The first match wins, and an AssertionError names the text when no
     * row matches.
     */
    static View rowWith(View list, int id, String text) {
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i), id).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    static MessageListlActivity openType(MessageCenterActivity center, String type) throws Exception {
        View row = rowWith(center.findViewById(R.id.message_center_list), R.id.item_message_center_name, type);
        // The tap goes to the row's item_message_center_parent view, not to the row itself.
        return (MessageListlActivity) follow(center, row.findViewById(R.id.item_message_center_parent));
    }

    @Test
    public void theBellCarriesTheUnreadDotAndTheCenterListsEachTypeWithItsUnreadCount() throws Exception {
        MainActivity main = openTrainingAs("86-13800000001", "Passw0rd!");
        // The red dot on the home message group must be visible before the center is opened.
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_message_redpoint).getVisibility());
        MessageCenterActivity center = (MessageCenterActivity) follow(main, main.findViewById(R.id.home_message_group));
        View types = center.findViewById(R.id.message_center_list);
        assertEquals(Arrays.asList("Training messages", "Sharing messages", "System messages"), texts(types, R.id.item_message_center_name));
        // Counts are compared as shown strings, in the same order as the type names above:
        // Training 2, Sharing 1, System 1.
        assertEquals(Arrays.asList("2", "1", "1"), texts(types, R.id.item_message_center_count));
        assertEquals(Arrays.asList("New training: Leadership workshop", "Kotlin tips starts today", "Maintenance tonight"),
                texts(types, R.id.item_message_center_title));
    }

    @Test
    public void aMessageIsReadOpensItsTrainingAndIsDeletedAndAnUnknownKindSendsToTheComputer() throws Exception {
        MessageCenterActivity center = openCenter();
        MessageListlActivity list = openType(center, "Training messages");
        View rows = list.findViewById(R.id.message_list_news_list);
        assertEquals(Arrays.asList("New training: Leadership workshop", "Your exam result is out", "New training: Kotlin workshop"),
                texts(rows, R.id.item_message_list_content));
        View first = rowWith(rows, R.id.item_message_list_content, "New training: Leadership workshop");
        // isShown is true only if the view and every ancestor are visible, which is stricter than
        // checking the view's own visibility.
        assertTrue(first.findViewById(R.id.item_message_list_unread).isShown());

        Activity detail = follow(list, first.findViewById(R.id.item_message_list_parent));
        assertEquals(Arrays.asList("New training: Leadership workshop"), texts(detail.getWindow().getDecorView(), R.id.message_detail_name));
        tap(detail.findViewById(R.id.item_message_parent));
        Intent training = AppRun.nextStartedActivity(detail);
        assertEquals(CourseDetailActivity.class.getName(), training.getComponent().getClassName());
        // The defaults 0 and -1 differ from the expected values, so a missing extra fails the
        // check instead of passing by default.
        assertEquals(102, training.getIntExtra("courseId", 0));
        assertEquals(0, training.getIntExtra("type", -1));
        // read now: the list, refreshed on the read event, drops the unread mark
        first = rowWith(rows, R.id.item_message_list_content, "New training: Leadership workshop");
        assertFalse(first.findViewById(R.id.item_message_list_unread).isShown());

        // Tapping the row's item_message_list_delect view removes that message with no dialog in
        // between, so the next line already expects two rows.
        tap(rowWith(rows, R.id.item_message_list_content, "New training: Kotlin workshop").findViewById(R.id.item_message_list_delect));
        assertEquals(Arrays.asList("New training: Leadership workshop", "Your exam result is out"), texts(rows, R.id.item_message_list_content));

        // The training list is closed before the system list is opened from the same center
        // activity.
        list.finish();
        MessageListlActivity system = openType(center, "System messages");
        Activity maintenance = follow(system, rowWith(system.findViewById(R.id.message_list_news_list),
                R.id.item_message_list_content, "Maintenance tonight").findViewById(R.id.item_message_list_parent));
        tap(maintenance.findViewById(R.id.item_message_parent));
        // Tapping a system message in its detail starts no screen and shows the please_to_pc
        // toast.
        assertEquals(maintenance.getString(R.string.please_to_pc), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSearchFindsMessagesByTheirWordsAndAnEmptiedBoxShowsAllAgain() throws Exception {
        MessageCenterActivity center = openCenter();
        // The title bar's right image on the center opens the search over all messages.
        Activity search = follow(center, center.findViewById(R.id.native_title_rigth_img));
        View results = search.findViewById(R.id.common_search_list);
        assertEquals(5, ((ViewGroup) results).getChildCount());

        EditText input = search.findViewById(R.id.search_top_search);
        // The lowercase "kotlin" matches "Kotlin tips starts today", the sharing title, and "New
        // training: Kotlin workshop", so matching ignores case and spans message types.
        input.setText("kotlin");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();
        assertEquals(Arrays.asList("Kotlin tips starts today", "New training: Kotlin workshop"), texts(results, R.id.item_message_list_content));

        // Only settle runs between clearing the text and counting, with no search action fired, so
        // the screen must react to the text change itself and list all five again.
        input.setText("");
        AppRun.settle();
        assertEquals(5, ((ViewGroup) results).getChildCount());
    }

    @Test
    public void theReceiveSwitchIsSavedAndClearingEmptiesTheType() throws Exception {
        MessageCenterActivity center = openCenter();
        MessageListlActivity list = openType(center, "Sharing messages");
        MessageSettingActivity setting = (MessageSettingActivity) follow(list, list.findViewById(R.id.native_title_rigth_img));
        SwitchButton receive = setting.findViewById(R.id.message_setting_receive_able_bt);
        assertTrue(receive.isChecked());
        tap(receive);
        assertFalse(receive.isChecked());
        // Closing and reopening the setting screen makes the switch state come back from wherever
        // it was saved, not from the old view.
        setting.finish();

        setting = (MessageSettingActivity) follow(list, list.findViewById(R.id.native_title_rigth_img));
        assertFalse(((SwitchButton) setting.findViewById(R.id.message_setting_receive_able_bt)).isChecked());
        // confirm is given the expected dialog text, and the record is cleared only after that
        // confirmation.
        confirm(setting.findViewById(R.id.message_setting_receive_clear), setting.getString(R.string.sure_message_record_empt));
        assertTrue(setting.isFinishing());
        // The list activity stayed open under the setting screen, so an empty list here shows that
        // the list reacted to the clear.
        List<String> left = texts(list.findViewById(R.id.message_list_news_list), R.id.item_message_list_content);
        assertEquals(Arrays.asList(), left);
    }
}
