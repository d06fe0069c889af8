// Stand-in for the Aliyun player's IPlayer: playback controls and events.
package com.aliyun.player;

import android.view.SurfaceHolder;

public interface IPlayer {

    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    void setAutoPlay(boolean autoPlay);

    void setLoop(boolean loop);

    void setSpeed(float speed);

    void setVolume(float volume);

    void setScaleMode(ScaleMode mode);

    long getDuration();

    long getCurrentPosition();

    void setDisplay(SurfaceHolder holder);

    void enableHardwareDecoder(boolean enable);

    /**
     * Only three listeners here; Aliyun's IPlayer also has others, such as setOnErrorListener.
     */
    void setOnPreparedListener(OnPreparedListener listener);

    void setOnRenderingStartListener(OnRenderingStartListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    enum ScaleMode {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL,
        SCALE_TO_FILL
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnCompletionListener {
        void onCompletion();
    }
}
