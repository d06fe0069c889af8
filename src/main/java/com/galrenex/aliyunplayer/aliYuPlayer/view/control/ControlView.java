/*
 * Inflates the control bar layout and gives the owning player view setters only. State setters
 * swap an icon or the time text, and listener setters attach click handlers to the inflated
 * buttons. The player view calls setPlaying, setFullScreen and setTime as its state changes, and
 * it wires each button to its own handlers once during its setup. Each view is looked up once in
 * the constructor, so an id missing from the layout leaves its field null.
 */
package com.galrenex.aliyunplayer.aliYuPlayer.view.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import com.galrenex.aliyunplayer.R;

/**
 * 播放控制栏：播放/暂停、弹幕、更多、投屏、全屏切换
 */
public class ControlView extends FrameLayout {

    private ImageView playStateBtn;
    private ImageView screenModeBtn;
    private View moreBtn;
    private View barrageBtn;
    private View screenCastBtn;
    private TextView timeView;

    public ControlView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.alivc_view_control, this, true);
        playStateBtn = view.findViewById(R.id.alivc_player_state);
        screenModeBtn = view.findViewById(R.id.alivc_screen_mode);
        moreBtn = view.findViewById(R.id.alivc_title_more);
        barrageBtn = view.findViewById(R.id.alivc_barrage);
        screenCastBtn = view.findViewById(R.id.alivc_screen_cast);
        timeView = view.findViewById(R.id.alivc_time);
    }

    /**
     * 播放进度，如 "01:05 / 05:00"
     */
    public void setTime(long positionMs, long durationMs) {
        // Both values are formatted the same way, so 65000 ms of 300000 ms reads "01:05 / 05:00".
        timeView.setText(format(positionMs) + " / " + format(durationMs));
    }

    private static String format(long ms) {
        // Integer division drops the leftover milliseconds, so 65999 ms still shows 01:05. Minutes
        // are not folded into hours: 3725000 ms is 3725 s, which shows as "62:05". Locale.ROOT
        // keeps ASCII digits whatever the device locale is.
        long seconds = ms / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void setPlaying(boolean playing) {
        // The icon shows the action a tap will perform, so a pause icon appears while the player
        // is running.
        playStateBtn.setImageResource(playing ? R.drawable.alivc_playstate_pause : R.drawable.alivc_playstate_play);
    }

    public void setFullScreen(boolean full) {
        // In full screen the button shows the small-screen icon, because the icon names the mode a
        // tap switches to.
        screenModeBtn.setImageResource(full ? R.drawable.alivc_screen_mode_small : R.drawable.alivc_screen_mode_large);
    }

    public void setOnPlayStateClickListener(OnClickListener listener) {
        playStateBtn.setOnClickListener(listener);
    }

    public void setOnScreenModeClickListener(OnClickListener listener) {
        screenModeBtn.setOnClickListener(listener);
    }

    public void setOnBarrageClickListener(OnClickListener listener) {
        barrageBtn.setOnClickListener(listener);
    }

    public void setOnScreenCastClickListener(OnClickListener listener) {
        screenCastBtn.setOnClickListener(listener);
    }

    public void setOnShowMoreClickListener(OnControlActionListener listener) {
        // The listener is wrapped in a lambda that checks for null, so a click still gets a
        // handler that does nothing when the listener is null.
        moreBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onControlAction();
            }
        });
    }

    /**
     * 点击"更多"
     */
    public interface OnControlActionListener {
        void onControlAction();
    }

    public interface OnControlViewListener {
        void onAction();
    }
}
