// Stand-in for Umeng's statistics.common.MLog: the analytics SDK is not here, only its debug log, which goes to logcat.
package com.umeng.commonsdk.statistics.common;

import android.util.Log;

public class MLog {

    public static void d(String message) {
        Log.d("MLog", message);
    }
}
