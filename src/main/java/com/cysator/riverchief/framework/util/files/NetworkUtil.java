/*
 * Sorts the active connection into one of three int codes. isNetworkConnected and isWifiConnected
 * each make a single getNetworkState call and compare its code. isWifiEnabled instead asks the
 * Wi-Fi service whether the radio is on.
 */
package com.cysator.riverchief.framework.util.files;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * 网络状态
 */
public class NetworkUtil {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_MOBILE = 1;
    public static final int NETWORK_WIFI = 2;

    /**
     * 2 for Wi-Fi, 1 for any other connected network (mobile, ethernet…), 0 when not connected.
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no active network, so the result is NETWORK_NONE
        // rather than an exception.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    public static boolean isNetworkConnected(Context context) {
        return getNetworkState(context) != NETWORK_NONE;
    }

    public static boolean isWifiConnected(Context context) {
        return getNetworkState(context) == NETWORK_WIFI;
    }

    /**
     * Whether Wi-Fi is switched on, connected or not.
     */
    public static boolean isWifiEnabled(Context context) {
        // The Wi-Fi service is looked up from the application context, and a null manager reads as
        // disabled.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager != null && manager.isWifiEnabled();
    }
}
