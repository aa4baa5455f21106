/*
 * Thin wrappers over android.util.Log. The short names d, log, e and trace only forward to debug,
 * error or verbose. Every method passes the message through String.valueOf, so a null message is
 * logged as the text "null".
 */
package com.welteren.gcd10000.core.util;

import android.util.Log;

/**
 * SDK 日志输出
 */
public class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void trace(String tag, String msg) {
        verbose(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }
}
