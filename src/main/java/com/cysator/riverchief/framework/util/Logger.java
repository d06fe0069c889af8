package com.cysator.riverchief.framework.util;

import android.util.Log;

/**
 * 日志工具: thin wrappers over android.util.Log. Messages go through String.valueOf, so a null
 * message is logged as "null" instead of throwing.
 */
public class Logger {
    private static final String TAG = "Logger";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logTagged(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    /**
     * Logs the caller's stack trace, for spots that only mark that an error path was taken.
     */
    public static void logError() {
        Log.e(TAG, "logError", new Throwable());
    }

    public static void trace() {
        Log.d(TAG, "trace", new Throwable());
    }
}
