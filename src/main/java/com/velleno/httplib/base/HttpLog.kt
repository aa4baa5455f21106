/*
 * Writes each message to logcat with the tag after a fixed prefix; a null msg logs as "null" but
 * is never added to the list.
 */
package com.velleno.httplib.base

import android.util.Log

/**
 * HTTP log: logcat always; while debugLog is on, also a list (newest first) that the debug dialog
 * splits on "---HTTPLOG---" into tag, level, time and message.
 */
object HttpLog {
    var debugLog = false
        set(value) {
            field = value
            logList.clear()
        }

    val logList = ArrayList<String>()

    fun log(tag: String, msg: Any?) {
        if (debugLog && msg != null) {
            // Once the list passes 500 entries it is emptied entirely, and setting debugLog also
            // empties it.
            if (logList.size > 500) logList.clear()
            logList.add(0, "$tag---HTTPLOG---1---HTTPLOG---${System.currentTimeMillis()}---HTTPLOG---$msg")
        }
        Log.i("acmecam-http-$tag", msg.toString())
    }
}
