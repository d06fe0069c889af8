/*
 * Process-wide mutable static settings: the media service credentials and region, a fallback video
 * URL, and player state flags that any class can read or overwrite without synchronization.
 */
package com.galrenex.aliyunplayer.common.config;

public class AliyunConfig {
    public static String stsType = "vidsts";
    public static String region = "cn-shanghai";
    public static String accessKeyId = "";
    public static String accessKeySecret = "";
    public static String securityToken = "";
    public static String defaultVideoUrl = "http://player.alicdn.com/video/aliyunmedia.mp4";

    public static boolean isPlaying = false;
    public static boolean isPaused = false;
    public static boolean isCompleted = false;
    public static boolean isAutoPlay = true;
    public static boolean isMuted = false;
    public static boolean isLocked = false;
}
