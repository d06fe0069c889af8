// Part of the Aliyun player stand-in (not an Aliyun class): an AliPlayer over android.media.MediaPlayer.
package com.aliyun.player;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;

import com.aliyun.player.source.UrlSource;

import java.io.IOException;

class MediaAliPlayer implements AliPlayer {

    private static final String TAG = "AliPlayer";

    private final MediaPlayer player = new MediaPlayer();
    private boolean hasSource;
    private boolean prepared;
    private boolean autoPlay;
    private boolean startWhenPrepared;
    private boolean renderingStarted;
    private float speed = 1f;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private OnPreparedListener preparedListener;
    private OnRenderingStartListener renderingStartListener;
    private OnCompletionListener completionListener;

    MediaAliPlayer() {
        player.setOnPreparedListener(mediaPlayer -> {
            prepared = true;
            applyScaleMode();
            applySpeed();
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
            if (autoPlay || startWhenPrepared) {
                start();
            }
        });
        player.setOnInfoListener((mediaPlayer, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                reportRenderingStart();
            }
            return false;
        });
        player.setOnCompletionListener(mediaPlayer -> {
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        });
        // Errors are only logged and clear prepared, and callers get no error event, while
        // Aliyun's player reports errors through its OnErrorListener.
        player.setOnErrorListener((mediaPlayer, what, extra) -> {
            Log.w(TAG, "playback error " + what + "/" + extra);
            prepared = false;
            return true;
        });
    }

    @Override
    public void setDataSource(UrlSource source) {
        player.reset();
        prepared = false;
        startWhenPrepared = false;
        renderingStarted = false;
        hasSource = false;
        try {
            player.setDataSource(source.getUri());
            hasSource = true;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot play " + source.getUri(), e);
        }
    }

    @Override
    public void prepare() {
        if (hasSource) {
            try {
                player.prepareAsync();
            } catch (IllegalStateException e) {
                Log.w(TAG, "prepare", e);
            }
        }
    }

    /** Plays now, or as soon as the video is prepared. */
    @Override
    public void start() {
        if (prepared) {
            player.start();
            // where nothing renders (no surface, no decoder) the first frame is counted when playback begins
            reportRenderingStart();
        } else {
            startWhenPrepared = true;
        }
    }

    /** The first frame is reported once a source. */
    private void reportRenderingStart() {
        if (!renderingStarted && renderingStartListener != null) {
            renderingStarted = true;
            renderingStartListener.onRenderingStart();
        }
    }

    /** The length of the prepared video in milliseconds, 0 before it is prepared. */
    @Override
    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    /** How far the video has played in milliseconds. */
    @Override
    public long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public void pause() {
        startWhenPrepared = false;
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void stop() {
        startWhenPrepared = false;
        if (prepared) {
            player.stop();
            prepared = false;
        }
    }

    @Override
    public void release() {
        prepared = false;
        hasSource = false;
        player.release();
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setLoop(boolean loop) {
        player.setLooping(loop);
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        if (prepared) {
            applySpeed();
        }
    }

    /** Setting a speed on the platform player also starts it, so a paused video is paused again. */
    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean playing = player.isPlaying();
            try {
                PlaybackParams params = player.getPlaybackParams();
                player.setPlaybackParams(params.setSpeed(speed));
            } catch (RuntimeException e) {
                Log.w(TAG, "speed " + speed, e);
            }
            if (!playing && player.isPlaying()) {
                player.pause();
            }
        }
    }

    @Override
    public void setVolume(float volume) {
        player.setVolume(volume, volume);
    }

    @Override
    public void setScaleMode(ScaleMode mode) {
        scaleMode = mode;
        if (prepared) {
            applyScaleMode();
        }
    }

    /** The platform player can only stretch or crop; aspect fit is left to the size of the view. */
    private void applyScaleMode() {
        player.setVideoScalingMode(scaleMode == ScaleMode.SCALE_ASPECT_FILL
                ? MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                : MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    /** The platform player picks its own decoder. */
    @Override
    public void enableHardwareDecoder(boolean enable) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        renderingStartListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }
}
