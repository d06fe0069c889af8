/*
 * Turns Android connectivity-change broadcasts into callbacks for any number of registered
 * listeners. One shared receiver instance, held in a nested holder class, backs all the static
 * methods, so listeners, registration and the broadcast path all use the same object. Callers add
 * listeners and call register with a Context; each broadcast asks NetworkUtil for a state code,
 * logs it and fans it out. Calling unregister stops the broadcasts.
 */
package com.cysator.riverchief.framework.util.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class NetworkChangeReceiver extends BroadcastReceiver {

    // 可以同时注册多个 Listener
    private final List<NetworkStateListener> listeners = new ArrayList<>();
    /**
     * Set by register and cleared by unregister, so unregister does nothing if the receiver was
     * never registered or was already unregistered.
     */
    private static boolean registered;

    /**
     * Codes map as follows: 2 goes to onWifiConnected and 1 to onMobileConnected; any other value,
     * such as 0 or -1, goes to onNetworkDisconnected, to every listener in order of addition.
     */
    private void dispatchNetworkState(int connectState) {
        if (connectState == 2) {            // wifi连接
            for (NetworkStateListener listener : listeners) {
                listener.onWifiConnected();
            }
        } else if (connectState == 1) {    // 手机网络连接
            for (NetworkStateListener listener : listeners) {
                listener.onMobileConnected();
            }
        } else {                                        // 未连接网络
            for (NetworkStateListener listener : listeners) {
                listener.onNetworkDisconnected();
            }
        }
    }

    /** 提供静态方法，让外部可以随时添加监听器 */
    public static void addListener(NetworkStateListener listener) {
        if (listener == null) return;
        // Duplicates are skipped, so a listener receives each callback once.
        if (!SingletonHolder.INSTANCE.listeners.contains(listener)) {
            SingletonHolder.INSTANCE.listeners.add(listener);
        }
    }

    /** 提供静态方法，让外部可以随时注册与注销接收器 */
    public static void register(Context context) {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The shared instance is registered, so unregister removes the same object.
        context.registerReceiver(SingletonHolder.INSTANCE, intentFilter);
        registered = true;
    }

    /** 提供静态方法，让外部可以随时移除监听器 */
    public static void removeListener(NetworkStateListener listener) {
        if (listener == null) return;
        SingletonHolder.INSTANCE.listeners.remove(listener);
    }

    /** 提供静态方法，让外部可以随时注册与注销接收器 */
    public static void unregister(Context context) {
        if (registered) {
            context.unregisterReceiver(SingletonHolder.INSTANCE);
            registered = false;
        }
    }

    /** 实现广播接收：打印日志并分发网络状态 */
    @Override
    public void onReceive(Context context, Intent intent) {

        // Broadcasts with any other action are ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            //当前链接的网络类型
            int connectivityStatus = NetworkUtil.getNetworkState(context);
            Logger.log("NetStateChangeObserver  onReceive  connectivityStatus==" + connectivityStatus);
            dispatchNetworkState(connectivityStatus);
        }
    }

    private static class SingletonHolder {
        /**
         * Created on first access through the JVM's class initialization.
         */
        private static final NetworkChangeReceiver INSTANCE = new NetworkChangeReceiver();
    }

    /** 定义Listener接口，产生网络变化时，回调相应的方法 */
    public interface NetworkStateListener {
        /** Wifi连接 */
        void onWifiConnected();
        /** 手机网络连接 */
        void onMobileConnected();
        /** 无网络 */
        void onNetworkDisconnected();
    }


}
