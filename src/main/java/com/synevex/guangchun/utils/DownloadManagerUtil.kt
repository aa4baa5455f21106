/*
 * Downloads an update APK through the system DownloadManager and later turns the finished download
 * into an install prompt or a failure toast. downloadAPK enqueues the request and keeps the
 * returned id in SysConfig.downloadId. Callers pass that id to getDownloadStatus, use
 * isDownloading to decide whether to keep waiting, and hand the final status to
 * checkDownloadStatus. checkDownloadStatus reads SysConfig.downloadId itself, so it always acts on
 * the most recently enqueued download.
 */
package com.synevex.guangchun.utils

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.synevex.guangchun.R
import com.synevex.guangchun.base.showCenterToast
import com.velleno.httplib.base.SysConfig

/**
 * 用系统 DownloadManager 下载新版 APK，下载 id 记在 SysConfig.downloadId
 */
class DownloadManagerUtil(private val context: Context) {

    fun downloadAPK(url: String) {
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(context.getString(R.string.app_name))
            .setMimeType(APK_TYPE)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk")
        // enqueue returns at once and the system service does the transfer. A second call replaces
        // the stored id, so the earlier download is no longer the one checked.
        SysConfig.downloadId = manager(context).enqueue(request)
    }

    companion object {
        private const val APK_TYPE = "application/vnd.android.package-archive"

        private fun manager(context: Context) = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        /**
         * 下载状态（DownloadManager.STATUS_*），查不到时为 -1
         */
        @JvmStatic
        fun getDownloadStatus(context: Context, downloadId: Long): Int =
            manager(context).query(DownloadManager.Query().setFilterById(downloadId))?.use {
                // A null cursor and a missing row for the id both give -1, and use closes the
                // cursor either way.
                if (it.moveToFirst()) it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) else -1
            } ?: -1

        /**
         * SUCCESSFUL, FAILED and -1 all give false, so a polling loop built on this stops for
         * them.
         */
        @JvmStatic
        fun isDownloading(status: Int) = status == DownloadManager.STATUS_RUNNING
                || status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_PAUSED

        /**
         * 下载完成时打开安装界面，失败时提示
         */
        @JvmStatic
        fun checkDownloadStatus(context: Context, status: Int) {
            when (status) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    val uri = manager(context).getUriForDownloadedFile(SysConfig.downloadId) ?: return
                    // NEW_TASK lets a non-Activity context start the installer, and the read grant
                    // lets the installer open the content Uri.
                    context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, APK_TYPE)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
                }
                // Every other status, including -1 and the in-progress ones, does nothing.
                DownloadManager.STATUS_FAILED -> showCenterToast(context, R.string.dev_cloud_download_fail)
            }
        }
    }
}
