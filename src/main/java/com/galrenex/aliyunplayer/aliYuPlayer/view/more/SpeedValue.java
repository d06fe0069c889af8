/*
 * Playback speeds, each holding the multiplier that is passed to the player's setSpeed.
 */
package com.galrenex.aliyunplayer.aliYuPlayer.view.more;

/**
 * 播放倍速
 */
public enum SpeedValue {
    /**
     * ShowMoreView maps each constant to a radio button, and any constant it does not list falls
     * back to the normal-speed button.
     */
    One(1.0f), OneQuartern(1.25f), OneHalf(1.5f), Twice(2.0f);

    private final float value;

    SpeedValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
