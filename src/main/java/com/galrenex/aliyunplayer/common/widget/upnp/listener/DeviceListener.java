/*
 * Callback pair, each method receiving the DeviceModel that was added or removed.
 */
package com.galrenex.aliyunplayer.common.widget.upnp.listener;

import com.galrenex.aliyunplayer.common.widget.upnp.device.DeviceModel;

/**
 * 设备列表变化
 */
public interface DeviceListener {
    void onDeviceAdded(DeviceModel deviceModel);

    void onDeviceRemoved(DeviceModel deviceModel);
}
