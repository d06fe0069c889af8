/*
 * Builds the More panel from its layout and seeds it once from a MoreViewModel. It checks the
 * speed radio button that matches the model's speed and sets the volume bar to the model's volume.
 * After that it keeps no state of its own. Callers push brightness and volume in through setters
 * and receive each user change through listeners, which are handed straight to the radio groups,
 * seek bars and button. Seeding happens inside the constructor, so listeners attached later do not
 * hear the initial check or progress.
 */
package com.galrenex.aliyunplayer.aliYuPlayer.view.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.galrenex.aliyunplayer.R;

/**
 * "更多"面板：倍速、画面比例、循环播放、亮度、音量和弹幕设置入口
 */
public class ShowMoreView extends LinearLayout {

    /**
     * May be null; the panel then opens with whatever the layout checks and sets by default.
     */
    private final MoreViewModel moreViewModel;
    private RadioGroup speedGroup;
    private RadioGroup scaleGroup;
    private RadioGroup loopGroup;
    private SeekBar lightSeek;
    private SeekBar voiceSeek;
    private View barrageButton;

    public ShowMoreView(Context context, MoreViewModel moreViewModel) {
        super(context);
        this.moreViewModel = moreViewModel;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.alivc_dialog_more, this, true);
        speedGroup = view.findViewById(R.id.alivc_rg_speed);
        scaleGroup = view.findViewById(R.id.alivc_rg_scale);
        loopGroup = view.findViewById(R.id.alivc_rg_loop);
        lightSeek = view.findViewById(R.id.seek_light);
        voiceSeek = view.findViewById(R.id.seek_voice);
        barrageButton = view.findViewById(R.id.tv_barrage);
        if (moreViewModel != null) {
            // No change listener can be attached yet at this point, because init runs inside the
            // constructor, so this check notifies nobody.
            speedGroup.check(speedId(moreViewModel.getCurrentSpeed()));
            voiceSeek.setProgress(moreViewModel.getCurrentVolume());
        }
    }

    /**
     * Maps each speed to its radio button id, so OneHalf gives rb_speed_onehalf. One, and any
     * constant not listed here, fall through to the normal-speed button.
     */
    private int speedId(SpeedValue speedValue) {
        if (speedValue == SpeedValue.OneQuartern) {
            return R.id.rb_speed_onequartern;
        } else if (speedValue == SpeedValue.OneHalf) {
            return R.id.rb_speed_onehalf;
        } else if (speedValue == SpeedValue.Twice) {
            return R.id.rb_speed_twice;
        }
        return R.id.rb_speed_normal;
    }

    public void setOnSpeedCheckedChangedListener(RadioGroup.OnCheckedChangeListener listener) {
        speedGroup.setOnCheckedChangeListener(listener);
    }

    public void setOnScaleModeCheckedChangedListener(RadioGroup.OnCheckedChangeListener listener) {
        scaleGroup.setOnCheckedChangeListener(listener);
    }

    public void setOnLoopCheckedChangedListener(RadioGroup.OnCheckedChangeListener listener) {
        loopGroup.setOnCheckedChangeListener(listener);
    }

    public void setBrightness(int brightness) {
        // The value is used as the progress with no scaling, unlike setVoiceVolume.
        lightSeek.setProgress(brightness);
    }

    /**
     * 音量 0..1 显示为 0..100
     */
    public void setVoiceVolume(float volume) {
        // The cast truncates toward zero, so 0.555f becomes 55.5 and then 55.
        voiceSeek.setProgress((int) (volume * 100));
    }

    public void setOnLightSeekChangeListener(LightSeekListener listener) {
        lightSeek.setOnSeekBarChangeListener(listener);
    }

    public void setOnVoiceSeekChangeListener(VoiceSeekListener listener) {
        voiceSeek.setOnSeekBarChangeListener(listener);
    }

    public void setOnBarrageButtonClickListener(OnBarrageButtonClickListener listener) {
        barrageButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBarrageClick();
            }
        });
    }

    /**
     * These marker interfaces add no methods. They only tell the light and volume listeners apart
     * by type, so a listener must implement the matching one to be passed in.
     */
    public interface LightSeekListener extends SeekBar.OnSeekBarChangeListener {
    }

    public interface VoiceSeekListener extends SeekBar.OnSeekBarChangeListener {
    }

    public interface OnBarrageButtonClickListener {
        void onBarrageClick();
    }
}
