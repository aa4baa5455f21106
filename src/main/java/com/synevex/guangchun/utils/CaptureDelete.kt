/*
 * delete removes every URI through the ContentResolver on a new thread, then posts the callback to
 * the UI thread once all deletes are done. Only uris drives the deletion.
 */
package com.synevex.guangchun.utils

import android.app.Activity
import android.net.Uri

/**
 * 删除相册中的截图和录像：pictures、videos 为媒体库 id，uris 为对应的完整地址（按地址删除）
 */
class CaptureDelete(private val activity: Activity, pictures: List<String>, videos: List<String>, private val uris: List<Uri>) {

    /**
     * 后台删除，完成后在主线程回调
     */
    fun delete(callback: () -> Unit) {
        Thread {
            // runCatching keeps one failed delete from stopping the rest; failures are dropped
            // silently.
            uris.forEach { runCatching { activity.contentResolver.delete(it, null, null) } }
            activity.runOnUiThread(callback)
        }.start()
    }
}
