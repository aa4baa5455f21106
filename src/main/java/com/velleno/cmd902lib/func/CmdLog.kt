/*
 * Writes library messages to Android logcat, splitting long text into pieces, and while debugLog
 * is on also keeps a newest-first list of entries in memory.
 */
package com.velleno.cmd902lib.func

import android.util.Log

object CmdLog {

    enum class Leve {
        I, E, V
    }

    const val TAG_LOG: String = "Cmd902Library"

    /**
     * Changing this setting either way empties logList, so the kept entries never span a change of
     * setting.
     */
    var debugLog = false
        set(value) {
            field = value
            logList.clear()
        }

    val logList = ArrayList<String>()

    private fun addCmdLog(msg: String) {
        // The list is emptied only once it holds more than 500 entries, so it peaks at 501 and
        // then restarts with one entry.
        if (logList.size > 500) {
            logList.clear()
        }
        logList.add(0, msg)
    }

    fun loge(tag: String = TAG_LOG, msg: Any?) {
        log(tag, msg, Leve.E)
    }

    fun log(tag: String = TAG_LOG, msg: Any?, level: Leve = Leve.I) {
        if (debugLog && msg != null) {
            // Kept entries carry the level number from getLevel and the current millis; this tag
            // is local to the block, so logcat below still gets the caller's tag.
            var tag = "$tag---CMDLOG---${getLevel(level)}---CMDLOG---${System.currentTimeMillis()}"
            addCmdLog("$tag---CMDLOG---$msg")
        }
        if (msg == null) {
            logTag("acmecam-cmd-$tag", "msg is null", level)
        } else if (msg.toString().length > 1024L) {
            // Long messages are printed in chunks of 1024 characters
            val buffer = StringBuffer(msg.toString())
            // A 2500-character message is logged as 1024, then 1024, then the remaining 452
            // characters.
            while (buffer.length > 1024) {
                logTag("acmecam-cmd-$tag", buffer.substring(0, 1024), level)
                buffer.delete(0, 1024)
            }
            logTag("acmecam-cmd-$tag", buffer.toString(), level)
        } else {
            logTag("acmecam-cmd-$tag", msg.toString(), level)
        }
    }

    private fun getLevel(leve: Leve): Int = when (leve) {
        Leve.I -> 1
        Leve.E -> 2
        Leve.V -> 0
    }

    private fun logTag(tag: String, msg: String, level: Leve = Leve.E) {
        when (level) {
            Leve.V -> Log.v(tag, msg)
            Leve.I -> Log.i(tag, msg)
            Leve.E -> Log.e(tag, msg)
            else -> Log.d(tag, msg)
        }
    }

}
