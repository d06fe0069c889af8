/*
 * Robolectric test that plays a URL source in a bare activity and casts it to a renderer named in
 * the upnp.renderers system property. It checks the renderer's URI and transport state, the
 * casting label the player adds, and the player-state callbacks, then stops casting from the app
 * and from the TV.
 */
package com.galrenex.aliyunplayer.aliYuPlayer.widget;

import static com.galrenex.system.training.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.aliyun.player.source.UrlSource;
import com.galrenex.aliyunplayer.R;
import com.galrenex.aliyunplayer.common.widget.upnp.device.DeviceManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Cast the course video to a TV over DLNA. The player is the one the course screen shows
 * (CourseDetailActivity); here it plays in a screen of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class AliyunVodPlayerViewTest {

    @After
    public void tearDown() {
        // Clearing the property keeps the fake renderers out of other tests.
        System.clearProperty("upnp.renderers");
    }

    @Test
    public void theVideoIsCastToTheChosenTvAndPlaysHereAgainWhenCastingStops() throws Exception {
        // Semicolon-separated names become the devices, in that order.
        System.setProperty("upnp.renderers", "Meeting room TV;Lobby screen");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AliyunVodPlayerView player = new AliyunVodPlayerView(activity);
        activity.setContentView(player);
        List<Integer> states = new ArrayList<>();
        // Each state the player reports is recorded, so the order can be checked later.
        player.setSourceVideoPlayerStateChangedListener(states::add);
        UrlSource source = new UrlSource();
        source.setUri("https://media.example/lessons/3.mp4");
        player.setLocalSource(source);
        player.resumePlayback();

        tap(player.findViewById(R.id.alivc_screen_cast));
        AlertDialog devices = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter names = devices.getListView().getAdapter();
        // The device dialog lists the names in the order the property gave them.
        assertEquals(Arrays.asList("Meeting room TV", "Lobby screen"), Arrays.asList(names.getItem(0), names.getItem(1)));
        // Item 1 corresponds to device index 1 below, the Lobby screen.
        shadowOf(devices).clickOnItem(1);

        RemoteDevice lobby = (RemoteDevice) DeviceManager.getInstance().getDevices().get(1).getDevice();
        assertEquals("https://media.example/lessons/3.mp4", lobby.getCurrentURI());
        assertEquals("PLAYING", lobby.getTransportState());
        // The casting label is the player's last child view.
        TextView casting = (TextView) player.getChildAt(player.getChildCount() - 1);
        assertTrue(casting.isShown());
        assertTrue(casting.getText().toString().contains("Lobby screen"));
        // Local playback first starts and then pauses while the TV plays.
        assertEquals(Arrays.asList(AliyunVodPlayerView.STATE_STARTED, AliyunVodPlayerView.STATE_PAUSED), states);

        // A tap on the label stops the TV, hides the label and restarts local playback, shown by
        // the final state STARTED.
        tap(casting); // stop casting
        assertEquals("STOPPED", lobby.getTransportState());
        assertFalse(casting.isShown());
        assertEquals(AliyunVodPlayerView.STATE_STARTED, (int) states.get(states.size() - 1));

        // cast again; the TV stops by itself (its own remote) and the player notices within a second
        tap(player.findViewById(R.id.alivc_screen_cast));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        RemoteDevice meetingRoom = (RemoteDevice) DeviceManager.getInstance().getDevices().get(0).getDevice();
        assertTrue(casting.isShown());
        // This stops the renderer directly, bypassing the player, to simulate a stop from the TV's
        // side.
        meetingRoom.stop();
        // The loop allows at most 30 rounds of 100 ms. The real sleep lets background work run,
        // and the looper idling delivers its posts to the main thread.
        for (int i = 0; i < 30 && casting.isShown(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertFalse(casting.isShown());
        player.onDestroy(); // while playing here: the progress refresh stops with the player
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Duration.ZERO here means no task is left on the main looper, so no refresh keeps
        // rescheduling itself after onDestroy.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
