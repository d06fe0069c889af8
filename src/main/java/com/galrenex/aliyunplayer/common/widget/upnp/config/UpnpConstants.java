package com.galrenex.aliyunplayer.common.widget.upnp.config;

import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.UDADeviceType;

/**
 * 投屏常量
 */
public class UpnpConstants {
    /** 只处理媒体渲染设备 */
    public static final DeviceType DEVICE_TYPE = new UDADeviceType("MediaRenderer");
}
