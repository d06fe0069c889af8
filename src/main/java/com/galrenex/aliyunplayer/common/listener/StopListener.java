/*
 * Single-method callback invoked to signal a stop, carrying no data.
 */
package com.galrenex.aliyunplayer.common.listener;

public interface StopListener {
    void onStop();
}
