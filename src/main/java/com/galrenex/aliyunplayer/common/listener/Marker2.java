/*
 * Empty marker interface that declares no methods at all.
 */
package com.galrenex.aliyunplayer.common.listener;

public interface Marker2 {
}
