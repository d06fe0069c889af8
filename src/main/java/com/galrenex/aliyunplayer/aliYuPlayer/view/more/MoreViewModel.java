/*
 * Holds the speed and volume that the More panel reads once when it is built. The speed defaults
 * to normal and the volume to 0.
 */
package com.galrenex.aliyunplayer.aliYuPlayer.view.more;

/**
 * "更多"面板打开时的播放器状态
 */
public class MoreViewModel {
    private SpeedValue currentSpeed = SpeedValue.One;
    /**
     * ShowMoreView puts this value straight into the volume seek bar as its progress, with no
     * scaling.
     */
    private int currentVolume;

    public SpeedValue getCurrentSpeed() {
        return currentSpeed;
    }

    public void setCurrentSpeed(SpeedValue currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    public int getCurrentVolume() {
        return currentVolume;
    }

    public void setCurrentVolume(int currentVolume) {
        this.currentVolume = currentVolume;
    }
}
