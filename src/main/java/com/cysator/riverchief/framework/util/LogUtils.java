package com.cysator.riverchief.framework.util;

/**
 * 日志: the same output as Logger.log.
 */
public class LogUtils {

    public static void log(String message) {
        Logger.log(message);
    }
}
