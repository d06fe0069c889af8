/*
 * Builds two dialogs for an AliyunVodPlayerView and forwards every control change straight to the
 * player view. createMoreDialog, the only public method, makes a new "more" dialog on each call
 * with speed, scale mode, loop, screen brightness and volume controls. The brightness slider also
 * sets the activity window's brightness. That dialog's barrage button closes it and opens a
 * danmaku settings dialog with alpha, region and speed sliders, which is built once and cached.
 * The three progress fields hold the last slider values but only seed the settings view when it is
 * first built.
 */
package com.galrenex.system.training.ui.aliPlay.settings;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.aliyun.player.IPlayer;
import com.galrenex.aliyunplayer.common.widget.dialog.ScreenModeDialog;
import com.galrenex.aliyunplayer.aliYuPlayer.view.more.DanmakuSettingView;
import com.galrenex.aliyunplayer.aliYuPlayer.view.more.MoreViewModel;
import com.galrenex.aliyunplayer.aliYuPlayer.view.more.ShowMoreView;
import com.galrenex.aliyunplayer.aliYuPlayer.view.more.SpeedValue;
import com.galrenex.aliyunplayer.aliYuPlayer.widget.AliyunVodPlayerView;
import com.galrenex.portal.prd.R;

public class PlayerSettingsController {

  /**
   * Starting slider positions for the settings view; they initialise the progress fields below and
   * are read only when the settings dialog is first built.
   */
  private static final int DEFAULT_ALPHA = 0;
  private static final int DEFAULT_REGION = 0;
  private static final int DEFAULT_SPEED = 30;

  /**
   * Created lazily by showSettingsDialog and then reused, so later openings show the same view
   * with the slider state it already holds.
   */
  private ScreenModeDialog settingsDialog;
  private Activity activity;
  private AliyunVodPlayerView playerView;
  /**
   * The listeners update these on every slider change, but only createSettingsDialog reads them,
   * and it runs at most once per controller.
   */
  private int alphaProgress = DEFAULT_ALPHA;
  private int regionProgress = DEFAULT_REGION;
  private int speedProgress = DEFAULT_SPEED;

  public PlayerSettingsController(Activity activity, AliyunVodPlayerView playerView) {
    this.activity = activity;
    this.playerView = playerView;
  }

  /**
   * Seeds the three sliders from the stored progress fields and wires each one so a change both
   * records the value and pushes it to playerView. The view's default callback resumes playback,
   * and resumePlayback skips the call when there is no player view.
   */
  private ScreenModeDialog createSettingsDialog() {
    ScreenModeDialog dialog = new ScreenModeDialog(activity);
    DanmakuSettingView settingView = new DanmakuSettingView(activity);
    settingView.setAlphaProgress(alphaProgress);
    settingView.setSpeedProgress(speedProgress);
    settingView.setRegionProgress(regionProgress);
    settingView.setOnAlphaSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            alphaProgress = progress;
            if (playerView != null) {
              playerView.setDanmakuAlpha(progress);
            }
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {}
        });

    settingView.setOnRegionSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            regionProgress = progress;
            if (playerView != null) {
              playerView.setDanmakuRegion(progress);
            }
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {}
        });

    settingView.setOnSpeedSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            speedProgress = progress;
            if (playerView != null) {
              playerView.setDanmakuSpeed(progress);
            }
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {}
        });

    settingView.setOnDefaultListener(
        () -> resumePlayback());

    dialog.setContentView(settingView);
    return dialog;
  }

  /**
   * Maps the checked radio button to a SpeedValue; an id matching none of the four buttons leaves
   * the speed unchanged.
   */
  private void onSpeedChecked(RadioGroup group, int checkId) {
    if (checkId == R.id.rb_speed_normal) {
      playerView.changeSpeed(SpeedValue.One);
    } else if (checkId == R.id.rb_speed_onequartern) {
      playerView.changeSpeed(SpeedValue.OneQuartern);
    } else if (checkId == R.id.rb_speed_onehalf) {
      playerView.changeSpeed(SpeedValue.OneHalf);
    } else if (checkId == R.id.rb_speed_twice) {
      playerView.changeSpeed(SpeedValue.Twice);
    }
  }

  /**
   * Unknown ids fall back to SCALE_ASPECT_FIT, so a scale mode is applied on every call.
   */
  private void onScaleModeChecked(RadioGroup group, int checkId) {
    IPlayer.ScaleMode mode;
    if (checkId == R.id.rb_scale_aspect_fit) {
      mode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    } else if (checkId == R.id.rb_scale_aspect_fill) {
      mode = IPlayer.ScaleMode.SCALE_ASPECT_FILL;
    } else if (checkId == R.id.rb_scale_to_fill) {
      mode = IPlayer.ScaleMode.SCALE_TO_FILL;
    } else {
      mode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    }
    playerView.setScaleMode(mode);
  }

  /**
   * Only rb_loop_open turns looping on; any other checked id turns it off.
   */
  private void onLoopChecked(RadioGroup group, int checkId) {
    boolean loop;
    if (checkId == R.id.rb_loop_open) {
      loop = true;
    } else {
      loop = false;
    }
    playerView.setLoop(loop);
  }

  /**
   * Closes the given dialog if it is still showing, then opens the settings dialog, creating it on
   * first use.
   */
  private void dismissDialog(ScreenModeDialog dialog) {
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
    showSettingsDialog();
  }

  private void resumePlayback() {
    if (playerView != null) {
      playerView.resumePlayback();
    }
  }

  /**
   * Window brightness is a fraction, so the 0–255 slider value is divided by 255; for example, 128
   * gives about 0.502 and 255 gives 1.0.
   */
  private void setScreenBrightness(int value) {
    Window window = activity.getWindow();
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    float brightness = value / 255.0f;
    layoutParams.screenBrightness = brightness;
    window.setAttributes(layoutParams);
  }

  private void showSettingsDialog() {
    if (settingsDialog == null) {
      settingsDialog = createSettingsDialog();
    }
    settingsDialog.show();
  }

  /**
   * The view model starts from the player's current speed and volume, so each new dialog reflects
   * the live player state.
   */
  public ScreenModeDialog createMoreDialog() {
    ScreenModeDialog dialog = new ScreenModeDialog(activity);
    MoreViewModel viewModel = new MoreViewModel();
    viewModel.setCurrentSpeed(playerView.getCurrentSpeed());
    // The volume is scaled to the slider's 0–100 range and rounded to an int for the model.
    viewModel.setCurrentVolume((int) Math.round(playerView.getCurrentVolume() * 100));
    ShowMoreView moreView = new ShowMoreView(activity, viewModel);
    moreView.setOnSpeedCheckedChangedListener(
        (group, checkedId) -> onSpeedChecked(group, checkedId));
    moreView.setOnScaleModeCheckedChangedListener(
        (group, checkedId) -> onScaleModeChecked(group, checkedId));
    moreView.setOnLoopCheckedChangedListener((group, checkedId) -> onLoopChecked(group, checkedId));
    if (playerView != null) {
      // The brightness slider starts at the value the player view reports, and moving it updates
      // both the window and the player view.
      int brightness = playerView.getScreenBrightness();
      moreView.setBrightness(brightness);
    }

    moreView.setOnLightSeekChangeListener(
        new ShowMoreView.LightSeekListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            setScreenBrightness(progress);
            if (playerView != null) {
              playerView.setScreenBrightness(progress);
            }
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    if (playerView != null) {
      // The voice slider is seeded with the player's raw volume. Its changes arrive as 0–100 and
      // are divided by 100, so a progress of 40 sets a volume of 0.4.
      moreView.setVoiceVolume(playerView.getCurrentVolume());
    }
    moreView.setOnVoiceSeekChangeListener(
        new ShowMoreView.VoiceSeekListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            playerView.setCurrentVolume((float)progress / 100);
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    // The lambda captures this call's dialog, so the barrage button closes the dialog it belongs
    // to.
    moreView.setOnBarrageButtonClickListener(() -> dismissDialog(dialog));
    dialog.setContentView(moreView);
    return dialog;
  }
}
