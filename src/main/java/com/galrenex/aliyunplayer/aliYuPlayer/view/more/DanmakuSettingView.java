/*
 * Inflates the barrage settings panel, with three seek bars and a restore-defaults button. Callers
 * push progress values in and attach listeners to hear changes. The panel keeps no settings of its
 * own, and the default button only notifies its listener. Putting the defaults back is left to
 * whoever handles onDefaultClick and calls the set...Progress methods.
 */
package com.galrenex.aliyunplayer.aliYuPlayer.view.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.galrenex.aliyunplayer.R;

/**
 * 弹幕设置面板：透明度、显示区域、速度，以及恢复默认
 */
public class DanmakuSettingView extends LinearLayout {

    private SeekBar alphaSeek;
    private SeekBar regionSeek;
    private SeekBar speedSeek;
    private View defaultButton;

    public DanmakuSettingView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.alivc_danmaku_setting, this, true);
        alphaSeek = view.findViewById(R.id.seek_danmaku_alpha);
        regionSeek = view.findViewById(R.id.seek_danmaku_region);
        speedSeek = view.findViewById(R.id.seek_danmaku_speed);
        defaultButton = view.findViewById(R.id.tv_danmaku_default);
    }

    public void setAlphaProgress(int progress) {
        // SeekBar keeps the value within its own range. A change made through setProgress also
        // reaches an attached OnSeekBarChangeListener, with fromUser set to false, so listeners
        // can tell it apart from a user drag.
        alphaSeek.setProgress(progress);
    }

    public void setRegionProgress(int progress) {
        regionSeek.setProgress(progress);
    }

    public void setSpeedProgress(int progress) {
        speedSeek.setProgress(progress);
    }

    public void setOnAlphaSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        alphaSeek.setOnSeekBarChangeListener(listener);
    }

    public void setOnRegionSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        regionSeek.setOnSeekBarChangeListener(listener);
    }

    public void setOnSpeedSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        speedSeek.setOnSeekBarChangeListener(listener);
    }

    public void setOnDefaultListener(OnDefaultClickListener listener) {
        // The listener is wrapped in a null check, so a tap with no listener set does nothing.
        defaultButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDefaultClick();
            }
        });
    }

    public interface OnDefaultClickListener {
        void onDefaultClick();
    }
}
