/*
 * Hosts an AliPlayer inside a layered RelativeLayout and routes control bar taps, a brightness
 * swipe, network changes and DLNA casting into the player and the playerState field. Playback
 * changes made here pass through changeState, which updates the play icon, the progress text and
 * the state listener. changeState also keeps the once-a-second progress refresh running only while
 * playback is started; onDestroy is the exception and sets the state directly. Casting pauses
 * local playback and checks the remote device every second. Ending the cast, by a tap, by losing
 * the device or by the remote leaving its playing state, resumes local playback. The network
 * receiver follows window attach and detach, while activity lifecycle must be forwarded to
 * onResume, onPause, onStop, onHide and onDestroy.
 */
package com.galrenex.aliyunplayer.aliYuPlayer.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.galrenex.aliyunplayer.R;
import com.galrenex.aliyunplayer.aliYuPlayer.util.AliyunScreenMode;
import com.galrenex.aliyunplayer.aliYuPlayer.view.control.ControlView;
import com.galrenex.aliyunplayer.aliYuPlayer.view.more.SpeedValue;
import com.galrenex.aliyunplayer.common.theme.ThemeSetter;
import com.galrenex.aliyunplayer.common.widget.upnp.DeviceRegistryListener;
import com.galrenex.aliyunplayer.common.widget.upnp.PollTimer;
import com.galrenex.aliyunplayer.common.widget.upnp.device.DeviceManager;
import com.galrenex.aliyunplayer.common.widget.upnp.device.DeviceModel;
import com.galrenex.aliyunplayer.common.widget.upnp.listener.DeviceListener;

import org.fourthline.cling.UpnpServiceImpl;
import org.fourthline.cling.model.meta.RemoteDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * 点播播放器视图：画面、封面、控制栏、弹幕，以及小屏/全屏切换、亮度手势和投屏（DLNA）。
 * 播放由 AliPlayer 完成。
 */
public class AliyunVodPlayerView extends RelativeLayout implements ThemeSetter {

    public enum Theme {
        Blue, Green, Orange, Red
    }

    /** 播放器状态，与 IPlayer 的状态值一致 */
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_COMPLETION = 6;

    private AliPlayer aliPlayer;
    private SurfaceView surfaceView;
    private ImageView coverView;
    private TextView danmakuView;
    private ControlView controlView;

    /**
     * Only changeScreenMode writes this field; the screen-mode button flips it between Small and
     * Full.
     */
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private Theme theme = Theme.Blue;
    /**
     * Never null, because setTrackInfoList turns a null list into an empty one.
     */
    private List<TrackInfo> trackInfos = new ArrayList<>();
    private String currentDefinition;
    /**
     * Set by setLocalSource. While it is null, resumePlayback and searchRenderers return without
     * doing anything.
     */
    private UrlSource urlSource;
    private SpeedValue currentSpeed = SpeedValue.One;
    /**
     * A value from 0 to 1, kept so the More panel can show the current volume.
     */
    private float currentVolume = 1.0f;
    /**
     * The brightness swipe keeps this within 0..255 and starts from 128. setScreenBrightness
     * stores whatever value it is given.
     */
    private int screenBrightness = 128;
    private int danmakuRegion;
    /**
     * Each unit adds 50 ms to how long a barrage line stays visible.
     */
    private int danmakuSpeed;
    /**
     * Starts at 0, which matches none of the STATE constants, so the first play tap goes to
     * resumePlayback.
     */
    private int playerState;
    /**
     * Becomes true only in the player's prepared callback. setLocalSource and onDestroy reset it,
     * and a reconnect reports it to the network listener.
     */
    private boolean prepared;
    /**
     * The last connectivity state seen, so the receiver reacts only when the state actually flips.
     */
    private boolean netConnected = true;

    private OnPlayerScreenListener netConnectedListener;
    private IPlayer.OnCompletionListener completionListener;
    private OnFirstFrameStartListener firstFrameStartListener;
    private OnScreenModeChangeListener orientationChangeListener;
    private ControlView.OnControlActionListener showMoreClickListener;
    private OnSeekRequestListener screenBrightnessListener;
    private OnPlayerStartedListener softKeyHideListener;
    private OnPlayerStateChangedListener stateChangedListener;

    // 投屏：发现的设备、正在投屏的设备、轮询它的播放状态
    private UpnpServiceImpl upnpService;
    /**
     * Built by refreshDevices in DeviceManager's order, because the dialog uses the chosen row as
     * an index into that same device list.
     */
    private ArrayAdapter<String> deviceNames;
    /**
     * Not null only while a cast is running. stopCasting uses it as its guard, and the callbacks
     * compare against it to ignore a device that is no longer the target.
     */
    private RemoteDevice castDevice;
    /**
     * A new timer is created for each cast and cancelled in stopCasting.
     */
    private PollTimer castPollTimer;
    private TextView castingView;

    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Repeated broadcasts for an unchanged state return here. The cached flag updates even
            // when no listener is set. On reconnect the listener gets the prepared flag, and on
            // loss it gets onBackClicked.
            boolean connected = isNetConnected();
            if (connected == netConnected) {
                return;
            }
            netConnected = connected;
            if (netConnectedListener == null) {
                return;
            }
            if (connected) {
                netConnectedListener.onFullScreenChanged(prepared);
            } else {
                netConnectedListener.onBackClicked();
            }
        }
    };

    public AliyunVodPlayerView(Context context) {
        super(context);
        init();
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Children are added back to front: the video surface, the cover, the barrage text at the top,
     * the control bar at the bottom, and last the casting overlay. Because the overlay is added
     * last, it covers everything and takes taps while a cast runs.
     */
    private void init() {
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(getContext());
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        coverView = new ImageView(getContext());
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        danmakuView = new TextView(getContext());
        danmakuView.setTextColor(Color.WHITE);
        danmakuView.setGravity(Gravity.CENTER_HORIZONTAL);
        danmakuView.setVisibility(View.GONE);
        LayoutParams danmakuParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        danmakuParams.addRule(ALIGN_PARENT_TOP);
        addView(danmakuView, danmakuParams);
        controlView = new ControlView(getContext());
        LayoutParams controlParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        controlParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(controlView, controlParams);
        castingView = new TextView(getContext());
        castingView.setTextColor(Color.WHITE);
        castingView.setGravity(Gravity.CENTER);
        castingView.setBackgroundColor(Color.BLACK);
        castingView.setVisibility(View.GONE);
        // Tapping the overlay ends the cast and resumes local playback.
        castingView.setOnClickListener(v -> stopCasting());
        addView(castingView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Built with the application context, so the player holds no reference to the activity
        // context.
        aliPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        aliPlayer.setOnPreparedListener(() -> prepared = true);
        aliPlayer.setOnRenderingStartListener(() -> {
            // The cover stays visible until the first frame renders, so the poster shows until the
            // video appears.
            coverView.setVisibility(View.GONE);
            if (firstFrameStartListener != null) {
                firstFrameStartListener.onFirstFrameStart();
            }
        });
        aliPlayer.setOnCompletionListener(() -> {
            // COMPLETION is not STARTED, so this stops the progress loop. Showing the cover again
            // is left to onPlayCompleted.
            changeState(STATE_COMPLETION);
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        });
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player's output is attached only while the surface exists and is detached
                // when the surface is destroyed, so the player is never left pointing at a dead
                // surface.
                aliPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                aliPlayer.setDisplay(null);
            }
        });

        controlView.setOnPlayStateClickListener(v -> {
            // Only STARTED pauses. Paused, stopped, completed and the initial 0 all go to
            // resumePlayback, which prepares again after a stop.
            if (playerState == STATE_STARTED) {
                pause();
            } else {
                resumePlayback();
            }
        });
        controlView.setOnScreenModeClickListener(v -> {
            // The button never asks for reverse landscape. The listener always gets true as its
            // first argument, with the new mode as the second.
            AliyunScreenMode target = screenMode == AliyunScreenMode.Small ? AliyunScreenMode.Full : AliyunScreenMode.Small;
            changeScreenMode(target, false);
            if (orientationChangeListener != null) {
                orientationChangeListener.onScreenModeChanged(true, target);
            }
        });
        controlView.setOnBarrageClickListener(v -> {
            // The barrage button does nothing but call this listener.
            if (softKeyHideListener != null) {
                softKeyHideListener.onPlayerStarted();
            }
        });
        controlView.setOnScreenCastClickListener(v -> searchRenderers());
        controlView.setOnShowMoreClickListener(() -> {
            if (showMoreClickListener != null) {
                showMoreClickListener.onControlAction();
            }
        });

        // 左半屏上下滑动调节亮度
        GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes the touch listener return true, so the view keeps
                // getting the move events that onScroll needs.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Ignores swipes that start on the right half or move more across than up and
                // down. e1 can be null.
                if (e1 == null || e1.getX() > getWidth() / 2f || Math.abs(distanceY) < Math.abs(distanceX)) {
                    return false;
                }
                // Keeps the divisor at least 1 before layout, since a float division by 0 would
                // turn the step into a huge jump.
                int height = Math.max(getHeight(), 1);
                // distanceY is positive when the finger moves up, and a swipe the full view height
                // maps to 255. With a height of 1000, a 40 px step adds 10, since 10.2 is
                // truncated. A 3 px step adds 0, because 0.765 truncates to 0.
                int value = screenBrightness + (int) (distanceY * 255 / height);
                value = Math.max(0, Math.min(255, value));
                // The listener hears only real changes. Once the value is clamped at 0 or 255,
                // further swipes the same way are not reported.
                if (value != screenBrightness && screenBrightnessListener != null) {
                    screenBrightnessListener.onSeekRequested(value);
                }
                screenBrightness = value;
                return true;
            }
        });
        setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    private void changeState(int state) {
        playerState = state;
        controlView.setPlaying(state == STATE_STARTED);
        // Running updateTime now refreshes the time at once. Because updateTime first drops any
        // queued run, it schedules another only when the state is STARTED, so a pause or stop ends
        // the loop.
        updateTime.run();
        if (stateChangedListener != null) {
            stateChangedListener.onPlayerStateChanged(state);
        }
    }

    /** 播放中每秒刷新一次进度 */
    private final Runnable updateTime = new Runnable() {
        @Override
        public void run() {
            // Removing the pending run first keeps at most one queued run, even when changeState
            // calls this while a post is still waiting.
            removeCallbacks(this);
            controlView.setTime(aliPlayer.getCurrentPosition(), aliPlayer.getDuration());
            if (playerState == STATE_STARTED) {
                postDelayed(this, 1000L);
            }
        }
    };

    private boolean isNetConnected() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            // With no connectivity service the network is treated as disconnected.
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reads the current state before registering, so a broadcast that reports the unchanged
        // state is ignored.
        netConnected = isNetConnected();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the receiver is registered as not exported, so other apps cannot send it
            // broadcasts; system connectivity broadcasts still arrive.
            getContext().registerReceiver(netReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(netReceiver, filter);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // which is swallowed here.
            getContext().unregisterReceiver(netReceiver);
        } catch (IllegalArgumentException ignored) {
            // 未注册
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    /**
     * 设置清晰度列表和当前清晰度
     */
    public void setTrackInfoList(List<TrackInfo> trackInfos, String definition) {
        this.trackInfos = trackInfos == null ? new ArrayList<>() : trackInfos;
        this.currentDefinition = definition;
    }

    public void setLocalSource(UrlSource source) {
        this.urlSource = source;
        // prepared becomes true again only when the prepared callback fires. playerState is left
        // alone, so auto-play or resumePlayback starts playback.
        prepared = false;
        aliPlayer.setDataSource(source);
        aliPlayer.prepare();
    }

    public void setCoverUri(String uri) {
        // A null or empty uri leaves the cover as it was. Otherwise Glide loads the image into it
        // and it is shown.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        coverView.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(uri).into(coverView);
    }

    public void setAutoPlay(boolean autoPlay) {
        aliPlayer.setAutoPlay(autoPlay);
        if (autoPlay) {
            // Marks the view as started right away, without waiting for a player callback, so the
            // pause icon and progress loop begin at once.
            changeState(STATE_STARTED);
        }
    }

    public void setEnableHardwareDecoder(boolean enable) {
        aliPlayer.enableHardwareDecoder(enable);
    }

    public void resumePlayback() {
        if (urlSource == null) {
            return;
        }
        // After onHide has stopped the player, it is prepared again before start.
        if (playerState == STATE_STOPPED) {
            aliPlayer.prepare();
        }
        aliPlayer.start();
        changeState(STATE_STARTED);
    }

    public void pause() {
        aliPlayer.pause();
        changeState(STATE_PAUSED);
    }

    public void onPlayCompleted() {
        // Shows the cover and resets the icon but leaves playerState as it is.
        coverView.setVisibility(View.VISIBLE);
        controlView.setPlaying(false);
    }

    public void onResume() {
        // A pause made by the user also leaves STATE_PAUSED, so it is resumed here as well. A
        // hidden player, which is stopped, or a completed one stays as it is.
        if (playerState == STATE_PAUSED && getVisibility() == View.VISIBLE) {
            resumePlayback();
        }
    }

    public void onPause() {
        if (playerState == STATE_STARTED) {
            pause();
        }
    }

    public void onStop() {
        if (playerState == STATE_STARTED) {
            pause();
        }
    }

    public void onShow() {
        // Only changes visibility; playback restarts through onResume or a play tap.
        setVisibility(View.VISIBLE);
    }

    public void onHide() {
        // Stops the player without hiding the view, so a later resume prepares again.
        if (playerState == STATE_STARTED || playerState == STATE_PAUSED) {
            aliPlayer.stop();
            changeState(STATE_STOPPED);
        }
    }

    public void onDestroy() {
        // Ending the cast comes first because it calls resumePlayback on the still-live player.
        // That posts updateTime, which the final removeCallbacks cancels. The state is set
        // directly, so no listener or icon update runs.
        stopCasting();
        if (upnpService != null) {
            upnpService.shutdown();
        }
        aliPlayer.stop();
        aliPlayer.release();
        prepared = false;
        playerState = STATE_STOPPED;
        removeCallbacks(updateTime);
    }

    /**
     * 投屏：搜索网络上的媒体渲染设备（电视），列出供选择
     */
    private void searchRenderers() {
        // With nothing loaded there is no URI to send, so no search runs.
        if (urlSource == null) {
            return;
        }
        if (upnpService == null) {
            // The UPnP service, the adapter and the registry listener are created once, on the
            // first cast tap, and reused until onDestroy shuts the service down.
            upnpService = new UpnpServiceImpl();
            deviceNames = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
            DeviceRegistryListener registryListener = new DeviceRegistryListener();
            registryListener.setDeviceListener(new DeviceListener() {
                @Override
                public void onDeviceAdded(DeviceModel deviceModel) {
                    // post runs the refresh on the view's UI thread, where the adapter and dialog
                    // live.
                    post(() -> refreshDevices());
                }

                @Override
                public void onDeviceRemoved(DeviceModel deviceModel) {
                    post(() -> {
                        // Compared by identity, so losing some other device leaves the running
                        // cast alone.
                        if (castDevice == deviceModel.getDevice()) {
                            stopCasting();
                        }
                        refreshDevices();
                    });
                }
            });
            upnpService.getRegistry().addListener(registryListener);
        }
        // Each tap starts a new search. Devices found later show up in the open dialog through the
        // registry listener.
        upnpService.getControlPoint().search();
        refreshDevices();
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.alivc_btn_projection)
                .setAdapter(deviceNames, (dialog, which) -> startCasting(DeviceManager.getInstance().getDevices().get(which)))
                .show();
    }

    private void refreshDevices() {
        // Rebuilds the whole list each time. Each DeviceModel's device is cast to RemoteDevice to
        // get its display name.
        deviceNames.clear();
        for (DeviceModel deviceModel : DeviceManager.getInstance().getDevices()) {
            deviceNames.add(((RemoteDevice) deviceModel.getDevice()).getDisplayString());
        }
    }

    /**
     * 把当前视频交给电视播放，本机暂停；每秒查询电视的播放状态，电视不再播放时结束投屏
     */
    private void startCasting(DeviceModel deviceModel) {
        // Ends any earlier cast first, which briefly resumes local playback until the pause below.
        stopCasting();
        RemoteDevice device = (RemoteDevice) deviceModel.getDevice();
        castDevice = device;
        // The remote device gets the same URI as the local source and plays it by itself.
        device.setAVTransportURI(urlSource.getUri());
        device.play();
        pause();
        castingView.setText(getContext().getString(R.string.alivc_screen_costting) + " " + device.getDisplayString()
                + "\n" + getContext().getString(R.string.alivc_screen_cost_exit));
        castingView.setVisibility(View.VISIBLE);
        castPollTimer = new PollTimer();
        castPollTimer.setPeriod(1000);
        castPollTimer.setTask(new TimerTask() {
            @Override
            public void run() {
                String state = device.getTransportState();
                // Any state other than PLAYING or TRANSITIONING ends the cast, so pausing on the
                // TV, stopping it or a null state all bring playback back to the phone.
                if (!"PLAYING".equals(state) && !"TRANSITIONING".equals(state)) {
                    post(() -> {
                        // The identity check stops a late poll from an earlier cast from ending a
                        // newer one.
                        if (castDevice == device) {
                            stopCasting();
                        }
                    });
                }
            }
        });
        castPollTimer.start();
    }

    /**
     * 退出投屏：电视停止，本机继续播放
     */
    private void stopCasting() {
        // The guard means repeated calls from onDestroy, overlay taps and callbacks do nothing
        // once the cast has ended.
        if (castDevice == null) {
            return;
        }
        // The timer is cancelled before teardown, so no new poll is posted while the cast is
        // ending.
        castPollTimer.cancel();
        castDevice.stop();
        castDevice = null;
        castingView.setVisibility(View.GONE);
        resumePlayback();
    }

    public AliyunScreenMode getScreenMode() {
        return screenMode;
    }

    /**
     * 切换小屏/全屏；全屏时横屏并铺满父布局
     */
    public void changeScreenMode(AliyunScreenMode targetMode, boolean isReverse) {
        // isReverse matters only for Full. An orientation is requested only when the view's
        // context is an Activity; with any other context only the mode and icon change.
        screenMode = targetMode;
        controlView.setFullScreen(targetMode == AliyunScreenMode.Full);
        Context context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (targetMode == AliyunScreenMode.Full) {
                activity.setRequestedOrientation(isReverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    public void setScreenBrightness(int brightness) {
        this.screenBrightness = brightness;
    }

    public int getScreenBrightness() {
        return screenBrightness;
    }

    public void changeSpeed(SpeedValue speedValue) {
        currentSpeed = speedValue;
        // For example, OneHalf passes 1.5f to the player.
        aliPlayer.setSpeed(speedValue.getValue());
    }

    public SpeedValue getCurrentSpeed() {
        return currentSpeed;
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        aliPlayer.setScaleMode(scaleMode);
    }

    public void setLoop(boolean loop) {
        aliPlayer.setLoop(loop);
    }

    public float getCurrentVolume() {
        return currentVolume;
    }

    public void setCurrentVolume(float volume) {
        currentVolume = volume;
        aliPlayer.setVolume(volume);
    }

    /**
     * 弹幕透明度 0..100
     */
    public void setDanmakuAlpha(int alpha) {
        // A value of 40 becomes an alpha of 0.4f.
        danmakuView.setAlpha(alpha / 100f);
    }

    public void setDanmakuRegion(int region) {
        danmakuRegion = region;
    }

    public void setDanmakuSpeed(int speed) {
        danmakuSpeed = speed;
    }

    /**
     * 发送一条弹幕
     */
    public void setmDanmaku(String text) {
        // Only one line is shown at a time. Each new text replaces the last one and restarts the
        // hide timer.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        danmakuView.setText(text);
        danmakuView.setVisibility(View.VISIBLE);
        danmakuView.removeCallbacks(hideDanmaku);
        // Removing the earlier hide first stops an older message's timer from cutting the new one
        // short. The delay is 3000 ms plus 50 ms per speed unit, so a speed of 20 gives 4000 ms.
        danmakuView.postDelayed(hideDanmaku, 3000L + danmakuSpeed * 50L);
    }

    private final Runnable hideDanmaku = () -> danmakuView.setVisibility(View.GONE);

    /**
     * Each setter replaces the single stored listener. Every call site checks for null, so passing
     * null turns that callback off.
     */
    public void setNetConnectedListener(OnPlayerScreenListener listener) {
        this.netConnectedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener listener) {
        this.firstFrameStartListener = listener;
    }

    public void setOrientationChangeListener(OnScreenModeChangeListener listener) {
        this.orientationChangeListener = listener;
    }

    public void setOnShowMoreClickListener(ControlView.OnControlActionListener listener) {
        this.showMoreClickListener = listener;
    }

    public void setOnScreenBrightness(OnSeekRequestListener listener) {
        this.screenBrightnessListener = listener;
    }

    public void setSoftKeyHideListener(OnPlayerStartedListener listener) {
        this.softKeyHideListener = listener;
    }

    public void setSourceVideoPlayerStateChangedListener(OnPlayerStateChangedListener listener) {
        this.stateChangedListener = listener;
    }

    /** 网络恢复（参数为是否已准备好，可续播）/ 网络断开 */
    public interface OnPlayerScreenListener {
        void onFullScreenChanged(boolean isFullScreen);

        void onBackClicked();
    }

    /** 首帧渲染 */
    public interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }

    /** 屏幕模式变化 */
    public interface OnScreenModeChangeListener {
        void onScreenModeChanged(boolean isFullScreen, AliyunScreenMode screenMode);
    }

    /** 亮度手势，值为 0..255 */
    public interface OnSeekRequestListener {
        void onSeekRequested(int position);
    }

    /** 弹幕按钮 */
    public interface OnPlayerStartedListener {
        void onPlayerStarted();
    }

    /** 播放状态变化 */
    public interface OnPlayerStateChangedListener {
        void onPlayerStateChanged(int state);
    }

    public interface OnPlayerEventListener {
        void onStateChanged(boolean state);

        void onEvent();
    }

    public interface OnPlayerIntegerListener {
        void onValue(int value);
    }

    public interface OnSeekListener {
        void onSeek(int position);
    }

    public interface OnScreenModeListener extends OnScreenModeChangeListener {
    }
}
