/*
 * Single-method callback invoked to signal readiness, carrying no data.
 */
package com.galrenex.aliyunplayer.common.listener;

public interface OnReadyListener {
    void onReady();
}
