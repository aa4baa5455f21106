/*
 * Central logger that writes to Logcat under the tag prefixed with guangchun-app-, splitting long
 * messages into 1024-character chunks. When debugLog is on, each non-null message is also stored,
 * newest first, in the in-memory logList. Each stored entry joins tag, numeric level, timestamp
 * and text with a fixed separator. After setSaveSdCard's permission callback runs, every Logcat
 * line is also appended to a per-tag text file in the public Documents directory.
 */
package com.synevex.guangchun.utils

import android.os.Environment
import android.util.Log
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.permissions.FileWritePermission
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

object AppLog {
    private const val TAG_LOG = "AppLog"
    val logList = ArrayList<String>()
    /**
     * Any assignment, even of the same value, empties logList.
     */
    var debugLog: Boolean = false
        set(value) {
            field = value
            logList.clear()
        }
    
    private var isSaveSdCard: Boolean = false

    fun setSaveSdCard(activity: BaseKtActivity) {
        FileWritePermission(activity).requestSdCard {
            // Set only inside the callback given to requestSdCard; nothing here sets it back to
            // false.
            isSaveSdCard = true
        }
    }

    enum class Leve {
        I,
        E,
        V
    }

    fun loge(tag: String = TAG_LOG, msg:Any?) {
        log(tag, msg, Leve.E)
    }

    /**
     * debug模式，记录log
     */
    private fun addAppLog(msg: String) {
        logList.apply {
            // Checked before adding, so at 501 entries the list is cleared and starts again from
            // one entry; it never holds more than 501.
            if (this.size > 500) {
                clear()
            }
            add(0, msg)
        }
    }

    fun log(tag: String? = TAG_LOG, msg: Any?, level: Leve = Leve.I) {
        if (debugLog) {
            if (msg != null) {
                addAppLog("$tag---APPLOG---${getLevel(level)}---APPLOG---${System.currentTimeMillis()}---APPLOG---$msg")
            }
        }
        // Null messages are never added to logList and are logged as a fixed placeholder instead.
        if (msg == null) {
            logTag("guangchun-app-$tag", "msg is null", level = level)
            return
        }
        // E.g. 2500 characters are logged as 1024, 1024 and 452; exactly 1024 takes the else
        // branch whole, and 2048 gives two full chunks.
        if (msg.toString().length > 1024) {
            val strBuffer = StringBuffer(msg.toString())
            while (strBuffer.length > 1024) {
                val substring = strBuffer.substring(0, 1024)
                logTag("guangchun-app-$tag", substring, level)

                strBuffer.delete(0, 1024)
            }
            logTag("guangchun-app-$tag", strBuffer.toString(), level)

        } else {
            logTag("guangchun-app-$tag", msg.toString(), level)
        }
    }

    /**
     * Numbers stored in logList entries: V=0, I=1, E=2, which is not the enum's ordinal order.
     */
    private fun getLevel(leve: Leve): Int {
        return when (leve) {
            Leve.V -> 0
            Leve.I -> 1
            Leve.E -> 2
        }
    }

    private fun logTag(tag: String, msg: String, level: Leve = Leve.E) {
        if (isSaveSdCard) {
            saveToSdCard(tag, msg)
        }
        when (level) {
            Leve.V -> Log.v(tag, msg)
            Leve.I -> Log.i(tag, msg)
            Leve.E -> Log.e(tag, msg)
        }
    }

    private fun saveToSdCard(tag: String, msg: String) {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "广春日志/$tag.txt")
        if (!file.exists()) {
            try {
                file.parentFile?.mkdirs()
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        try {
            // Opened in append mode and closed for each message; the timestamp is written right
            // before the text, with no separator.
            val fileWriter = FileWriter(file, true)
            val bufferedWriter = BufferedWriter(fileWriter)
            bufferedWriter.write("" + System.currentTimeMillis())
            bufferedWriter.write(msg)
            bufferedWriter.write("\r\n\r\n")
            bufferedWriter.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
