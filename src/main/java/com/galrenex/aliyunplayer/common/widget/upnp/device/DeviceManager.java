/*
 * Keeps one process-wide list of DeviceModel entries behind a single instance, with each method
 * synchronized on it; getDevices returns a copy, so callers can iterate while entries are added or
 * removed.
 */
package com.galrenex.aliyunplayer.common.widget.upnp.device;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * 已发现设备的列表
 */
public class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();
    private final List<DeviceModel> devices = new ArrayList<>();

    private DeviceManager() {
    }

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addDevice(DeviceModel deviceModel) {
        devices.add(deviceModel);
    }

    /**
     * Walks the list comparing each wrapped Device by equals and returns the first match, or null
     * when none matches; addDevice does not check for duplicates.
     */
    public synchronized DeviceModel getDevice(Device device) {
        for (DeviceModel model : devices) {
            if (model.getDevice().equals(device)) {
                return model;
            }
        }
        return null;
    }

    public synchronized List<DeviceModel> getDevices() {
        return new ArrayList<>(devices);
    }

    public synchronized void removeDevice(DeviceModel deviceModel) {
        devices.remove(deviceModel);
    }
}
