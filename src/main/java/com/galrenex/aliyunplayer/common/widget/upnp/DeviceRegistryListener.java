/*
 * Tracks devices reported by the Cling UPnP registry. Callback h passes a device to handleDevice,
 * which keeps it only if u() equals UpnpConstants.DEVICE_TYPE, wraps it in a DeviceModel, stores
 * it in the DeviceManager singleton and notifies the DeviceListener. Callback d and a failed
 * discovery both route to removeDevice, which removes the device and notifies only if
 * DeviceManager holds it.
 */
package com.galrenex.aliyunplayer.common.widget.upnp;

import com.galrenex.aliyunplayer.common.widget.upnp.config.UpnpConstants;
import com.galrenex.aliyunplayer.common.widget.upnp.device.DeviceManager;
import com.galrenex.aliyunplayer.common.widget.upnp.device.DeviceModel;
import com.galrenex.aliyunplayer.common.widget.upnp.listener.DeviceListener;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

/**
 * 监听网络上的设备，设备注册和坏境
 */
public class DeviceRegistryListener extends DefaultRegistryListener {

    private DeviceListener deviceListener;

    @Override
    public void a(Registry registry, RemoteDevice device) {

    }

    @Override
    public void h(Registry registry, RemoteDevice device) {
        handleDevice(device);

    }

    @Override
    public void f(Registry registry, RemoteDevice device) {

    }

    @Override
    public void d(Registry registry, RemoteDevice device) {
        removeDevice(device);
    }

    @Override
    public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice device, Exception ex) {
        removeDevice(device);
    }

    private void handleDevice(Device device) {

        if (!device.u().equals(UpnpConstants.DEVICE_TYPE)) {
            return;
        }

        // With no listener set, the device is not stored either, so setDeviceListener must run
        // before discovery for devices to be kept.
        if (null != deviceListener) {
            DeviceModel deviceModel = new DeviceModel(device);
            // 添加到列表
            DeviceManager.getInstance().addDevice(deviceModel);
            // 通知界面设备变化
            deviceListener.onDeviceAdded(deviceModel);
        }
    }

    public void removeDevice(Device device) {

        if (null != deviceListener) {
            // 获取需要移除的设备
            DeviceModel srcDevice = DeviceManager.getInstance().getDevice(device);
            // Null when the device was never stored, e.g. filtered out by type or found before a
            // listener existed; then nothing happens.
            if (null != srcDevice) {
                // 从列表移除
                DeviceManager.getInstance().removeDevice(srcDevice);
                // 通知界面设备变化
                deviceListener.onDeviceRemoved(srcDevice);
            }
        }
    }

    public void setDeviceListener(DeviceListener deviceListener) {
        this.deviceListener = deviceListener;
    }
}
