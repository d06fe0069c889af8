/*
 * Checks that a conversation's settings screen reads and writes its switches through the backend,
 * and that clearing the messages reaches the conversation. Each visit opens the settings from the
 * conversation's more-action button and records the started intent in a list. back() finishes the
 * settings and delivers their result code and intent to the conversation against that same intent,
 * as returning to it would. The intents are kept in visit order, so started.get(n) must belong to
 * the n-th openSettings call.
 */
package com.galrenex.system.portal.ui.message.setting;

import static com.galrenex.system.portal.ui.main.PortalMainActivityTest.texts;
import static com.galrenex.system.portal.ui.message.PortalMessageTypeListActivityTest.openConversation;
import static com.galrenex.system.portal.ui.message.PortalMessageTypeListActivityTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.message.PortalMessageTypeListActivity;
import com.galrenex.system.training.AppRun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Conversation settings: pin, receive per module or all, clear the messages. */
@RunWith(RobolectricTestRunner.class)
public class PortalMessageSettingActivityTest {

    /**
     * Only setUp and tearDown use this field; it creates the run per test and stops it afterwards.
     */
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        // Set before any screen opens, so each test starts with the flag true; storage permissions
        // are granted the same way.
        AppPreferences.getInstance().setSureTpc(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private static void tap(Activity activity, int id) throws Exception {
        AppRun.tap(activity.findViewById(id));
    }

    /**
     * Appends the started intent to started, so that back() can later deliver the result against
     * the request that produced it. The cast fails if the button opened another screen.
     */
    private static PortalMessageSettingActivity openSettings(PortalMessageTypeListActivity conversation, List<Intent> started) throws Exception {
        tap(conversation, R.id.portal_message_detail_list_title_moreaction);
        Intent intent = AppRun.nextStartedActivity(conversation);
        started.add(intent);
        PortalMessageSettingActivity setting = (PortalMessageSettingActivity) AppRun.open(intent);
        AppRun.settle();
        return setting;
    }

    /**
     * Reads each module row's switch in row order. Rows are the list's children, so only laid-out
     * rows are counted.
     */
    private static List<Boolean> moduleSwitches(PortalMessageSettingActivity setting) {
        List<Boolean> checked = new ArrayList<>();
        ViewGroup list = setting.findViewById(R.id.portal_message_setting_received_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            checked.add(((CompoundButton) list.getChildAt(i).findViewById(R.id.item_portal_message_setting_switch)).isChecked());
        }
        return checked;
    }

    /** Finishes the settings and hands their result to the conversation, as returning to it does. */
    private static void back(PortalMessageSettingActivity setting, PortalMessageTypeListActivity conversation, Intent started) throws Exception {
        setting.finish();
        // The result is handed over by hand with the recorded intent; without this the
        // conversation never sees what the settings returned.
        shadowOf(conversation).receiveResult(started, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        AppRun.settle();
    }

    @Test
    public void theSwitchesAreKeptByTheBackendAndClearingEmptiesTheConversation() throws Exception {
        PortalMessageTypeListActivity conversation = openConversation("Q-Learning");
        List<Intent> started = new ArrayList<>();
        PortalMessageSettingActivity setting = openSettings(conversation, started);
        View modules = setting.findViewById(R.id.portal_message_setting_received_list);
        assertEquals(Arrays.asList("Course reminders", "Training notices", "Exam reminders"), texts(modules, R.id.item_portal_message_setting_type_name));
        // On first opening, all three modules are received and the conversation is not pinned.
        assertEquals(Arrays.asList(true, true, true), moduleSwitches(setting));
        assertFalse(((CompoundButton) setting.findViewById(R.id.portal_message_setting_settop)).isChecked());

        // Turning off the third module's switch flips that row only.
        AppRun.tap(((ViewGroup) modules).getChildAt(2).findViewById(R.id.item_portal_message_setting_switch));
        assertEquals(Arrays.asList(true, true, false), moduleSwitches(setting));
        tap(setting, R.id.portal_message_setting_settop);
        tap(setting, R.id.portal_message_setting_all_received);
        // Turning off receive-all hides the module list. The per-module choice made just before is
        // not lost, as the second visit shows.
        assertFalse(((CompoundButton) setting.findViewById(R.id.portal_message_setting_all_received)).isChecked());
        assertEquals(View.GONE, modules.getVisibility());
        back(setting, conversation, started.get(0));

        // opened again, the screen shows what the backend kept
        setting = openSettings(conversation, started);
        // Both the pin and the receive-all choice come back on the new screen, so they were kept
        // between visits.
        assertTrue(((CompoundButton) setting.findViewById(R.id.portal_message_setting_settop)).isChecked());
        assertFalse(((CompoundButton) setting.findViewById(R.id.portal_message_setting_all_received)).isChecked());
        // Turning receive-all back on shows the modules again, with the third still off.
        tap(setting, R.id.portal_message_setting_all_received);
        assertEquals(Arrays.asList(true, true, false), moduleSwitches(setting));

        // clearing asks first; "cancel" keeps the messages
        tap(setting, R.id.portal_message_setting_clearall);
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_no));
        back(setting, conversation, started.get(1));
        // The default of true in the read means a missing extra would also fail, so cancel must
        // send clearAllMessage explicitly as false.
        assertFalse(shadowOf(setting).getResultIntent().getBooleanExtra("clearAllMessage", true));
        // All five messages remain after cancelling.
        assertEquals(5, titles(conversation).size());

        setting = openSettings(conversation, started);
        tap(setting, R.id.portal_message_setting_clearall);
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppRun.tap(confirm.findViewById(R.id.dialog_confirm_yes));
        // Confirming shows the success toast before the result is handed back.
        assertEquals(setting.getString(R.string.successful_operation), ShadowToast.getTextOfLatestToast());
        back(setting, conversation, started.get(2));
        // After the clear result is delivered, the conversation holds no messages.
        assertEquals(Collections.emptyList(), titles(conversation));
    }
}
