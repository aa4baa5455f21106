/*
 * Gates logcat output on a static level that starts at 2, so both d and e print until selLevel
 * lowers it.
 */
package com.velleno.utils;

import android.util.Log;

/**
 * 推送日志：级别 0 不输出，1 只输出 e，2 输出 d 和 e
 */
public class PushLog {
    private static int level = 2;

    public static void selLevel(int l) {
        level = l;
    }

    public static void d(String tag, String msg) {
        if (level > 1) Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (level > 0) Log.e(tag, msg);
    }
}
