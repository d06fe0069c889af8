/*
 * Wraps one Device, fixed at construction, which DeviceManager compares when looking entries up.
 */
package com.galrenex.aliyunplayer.common.widget.upnp.device;

import org.fourthline.cling.model.meta.Device;

/**
 * 一台可投屏的设备
 */
public class DeviceModel {
    private final Device device;

    public DeviceModel(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }
}
