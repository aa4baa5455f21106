/*
 * Builds the on-device paths where a camera app keeps snapshots, recordings, PTZ data and alarm
 * pictures, and copies images and MP4 videos into the shared Pictures and Movies albums. Every
 * root lives under the app's external files directory and is null while external storage is not
 * mounted. The name builders join a device id, a time from TimeUtils.getFormatTime1, the
 * OS_10_IMG_JUDGE marker, a one-based channel and a label, and getReadName later splits names
 * around that marker. Album copies go through MediaStore RELATIVE_PATH on Android 10 and up, and
 * otherwise through a direct file write followed by a DATA row insert.
 */
package com.synevex.guangchun.config

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.velleno.cmd902lib.util.TimeUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object FileManager {
    private const val APP_IMAGE_PATH = "/GuangChun/screenshotByDevice/"
    private const val APP_SCREENSHOT_PATH = "/GuangChun/screenshot/"
    private const val APP_VIDEO_PATH = "/GuangChun/videoByDevice/"
    private const val APP_RECORD_VIDEO_PATH = "/GuangChun/videos/"
    private const val PTZ_PATH = "/GuangChun/ptz/"
    const val alarmImgDir = "/GuangChun/alarm/"

    fun getPtzRoot(context: Context): String? {
        // Returns null when storage is not mounted; the !! throws if getExternalFilesDir still
        // yields null. The result ends with a slash, so callers append a file name directly.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return null
        return context.getExternalFilesDir(null)!!.absolutePath + PTZ_PATH
    }

    fun getImageRoot(context: Context?): String? {
        // Unlike the sibling roots, this one also accepts a null context and returns null for it.
        if (context == null) return null
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return null
        return context.getExternalFilesDir(null)!!.absolutePath + APP_IMAGE_PATH
    }

    fun getRemoteImageRoot(context: Context): String? {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return null
        return context.getExternalFilesDir(null)!!.absolutePath + APP_SCREENSHOT_PATH
    }

    //录像所在的路径
    fun getRecordRoot(context: Context): String? {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return null
        return context.getExternalFilesDir(null)!!.absolutePath + APP_RECORD_VIDEO_PATH
    }

    /**
     * Deletes every file in rootPath whose name contains did as a substring. A missing directory
     * makes list() return null, so nothing happens, and any exception is only printed.
     */
    fun delFiles(rootPath: String, did: String) {
        try {
            val list = File(rootPath).list()
            if (list != null) {
                for (name in list) {
                    if (name.contains(did)) File(rootPath, name).delete()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Decodes the first listed file whose name contains did. File.list gives no order, so with
     * several matches the chosen one is not fixed.
     */
    fun getImage(context: Context?, did: String): Bitmap? {
        if (context == null) return null
        val rootPath = getImageRoot(context) ?: return null

        val list = File(rootPath).list()
        if (list != null) {
            for (name in list) {
                if (name.contains(did)) return BitmapFactory.decodeFile(File(rootPath, name).absolutePath)
            }
        }
        return null
    }

    /**
     * Matches the same way as getImage but returns the path without decoding the file.
     */
    fun getImagePath(context: Context, did: String): String? {
        val rootPath = getImageRoot(context) ?: return null
        val list = File(rootPath).list()
        if (list != null) {
            for (name in list) {
                if (name.contains(did)) return File(rootPath, name).absolutePath
            }
        }
        return null
    }

    fun saveImage(rootPath: String, did: String, bitmap: Bitmap): String {
        // rootPath is expected to end with a separator, as getImageRoot's does, because the device
        // id is appended directly.
        val fileStr = rootPath + did + "_snapshot" + TimeUtils.getFormatTime1() + IMAGE_TYPE
        val file = File(fileStr)
        if (null != file.parentFile && !file.parentFile!!.exists()) {
            file.parentFile?.mkdirs()
        }
        // createNewFile throws IOException on failure and this method does not catch it, so the
        // caller receives it.
        file.createNewFile()
        FileOutputStream(file).use { fos -> bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos) }
        return file.absolutePath
    }

    //获取文件名称
    fun getReadName(origName: String): String {
        var name = origName
        // Names longer than 22 characters lose their first 22; shorter names are parsed whole.
        if (origName.length > 22) {
            name = origName.substring(22)
        }
        val udid = name.indexOf(OS_10_IMG_JUDGE)
        // indexOf finds the first dot, so everything from that dot on becomes the extension part.
        val lastIndex = name.indexOf(".")
        var lastStr = ""
        var udidStr = ""
        // udid must be above 0, so a marker at index 0 or a missing one leaves the device part
        // empty. Trimmed text such as X_GuangChun_IMAGE_Y.jpg gives udidStr X, secondStr Y and the
        // result Y_X.jpg.
        if (udid > 0) {
            udidStr = name.substring(0, udid)
            udidStr = udidStr.replace("_", "")
        }
        var secondStr: String
        if (lastIndex > 0) {
            lastStr = name.substring(lastIndex)
            // Skips the underscore-joined name plus OS_10_IMG_JUDGE: 17 is that marker's length,
            // 17 characters. When the marker is absent, udid is -1 and this starts at index 16, or
            // at the dot if that comes first, so the result is then not a clean suffix.
            secondStr = name.substring(minOf(udid + 17, lastIndex), lastIndex)
            secondStr = secondStr.replace("_", "")
        } else {
            secondStr = name.substring(minOf(udid + 17, name.length))
            secondStr = secondStr.replace("_", "")
        }
        name = "${secondStr}_$udidStr$lastStr"
        return name
    }


    fun saveImageToAlbum(context: Context, fileName: String, fileAbsPath: String): Boolean {
        // Returns false when the file cannot be decoded, so nothing reaches the album.
        val bitmap = BitmapFactory.decodeFile(fileAbsPath)
        return if (bitmap == null) {
            false
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            shareImg2AlbumAboveOS10(context, bitmap, fileName)
        else shareImg2AlbumBelowOS10(context, bitmap, fileName)
    }

    fun saveImageToAlbum(context: Context, name: String, did: String, channel: Int, bitmap: Bitmap): Boolean {
        var name = name
        // A separator in the name would add a directory level to the file name, so each one
        // becomes 0.
        if (name.contains(File.separator)) {
            name = name.replace(File.separator, "0")
        }
        // The channel is written one-based: channel 0 produces _GuangChun_IMAGE_1_.
        val fileName = did + '_' + TimeUtils.getFormatTime1() + OS_10_IMG_JUDGE + (channel + 1) + '_' + name + IMAGE_TYPE
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            shareImg2AlbumAboveOS10(context, bitmap, fileName)
        else shareImg2AlbumBelowOS10(context, bitmap, fileName)
    }

    private fun shareImg2AlbumAboveOS10(context: Context, bitmap: Bitmap, fileName: String?): Boolean {
        val values = ContentValues().also {
            it.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            it.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")//设置格式
            it.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/GuangChun/screenshot")//指定路径
        }
        val resolver = context.contentResolver
        // False when the MediaStore insert returns no Uri or no output stream can be opened;
        // otherwise the result of compress is returned.
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
            resolver.openOutputStream(uri)?.use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            }
        } ?: return false
    }

    @Suppress("DEPRECATION")
    private fun shareImg2AlbumBelowOS10(context: Context, bitmap: Bitmap, fileName: String?): Boolean {
        // Writes into the shared Pictures/GuangChun/screenshot folder directly, creating it first
        // when it does not exist.
        val dstImageDir = Environment.getExternalStorageDirectory().absoluteFile.path + File.separator + "Pictures/GuangChun/screenshot" + File.separator
        File(dstImageDir)
                .let {
                    if (!it.exists())
                        it.mkdirs()
                }
        val file = dstImageDir + fileName
        FileOutputStream(File(file)).use {
            // A failed compress returns false from inside use, which still closes the stream.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it))
                return false
            it.flush()
        }
        val values = ContentValues().also {
            it.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            it.put(MediaStore.Images.Media.DATA, File(file).absolutePath)
            it.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        // The insert result is not checked, so true is returned once the file itself is written.
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        return true
    }

    /**
     * Gives the path where a live recording of one channel is written, always with the .prv
     * extension, or an empty string when storage is not mounted. Callers have to check for that
     * empty result.
     */
    fun recordPrepareProtocol(context: Context, id: String, channel: Int, name: String): String {

        var deviceName = name
        val playRecordPath: String
        if (deviceName.contains(File.separator)) deviceName = deviceName.replace(File.separator, "0")

        val recordDir = getRecordRoot(context) ?: return ""

        File(recordDir).mkdirs()
        // For ids starting with p6s--- each colon becomes a dash before the id is placed in the
        // file name.
        playRecordPath = if (id.startsWith("p6s---")) {
            recordDir + id.replace(":", "-") + "_" + TimeUtils.getFormatTime1() + OS_10_IMG_JUDGE + (channel + 1) + "_deviceName$deviceName$PROTOCOL_TYPE"
        } else {
            recordDir + id + "_" + TimeUtils.getFormatTime1() + OS_10_IMG_JUDGE + (channel + 1) + "_deviceName$deviceName$PROTOCOL_TYPE"
        }
        return playRecordPath
    }

    /**
     * Gives the local path for a downloaded remote recording. The channel part is always 1, and
     * the time comes from startTime.
     */
    fun getRemoteRecordName(
        context: Context, id: String,
        nickName: String, startTime: String, fileName: String
    ): String {
        //在进行下载录像时，获取本地存储地址
        var deviceName = nickName
        val recordPathName: String

        if (deviceName.contains(File.separator)) deviceName = deviceName.replace(File.separator, "0")

        val recordDir = getRecordRoot(context) ?: return ""

        File(recordDir).mkdirs()
        // p6s--- ids always get .avi. Other ids keep .mp4 or .prv when fileName ends with it
        // (ignoring case), and otherwise fall back to .avi.
        if (id.startsWith("p6s---")) {
            recordPathName =
                recordDir + id.replace(":", "-") + "_" + getRemoteDownloadFileTime(startTime) + OS_10_IMG_JUDGE + "1" + "_deviceName$deviceName$AVI_TYPE"
        } else {
            recordPathName = if (fileName.endsWith(MP4_TYPE, true)) {
                recordDir + id + "_" + getRemoteDownloadFileTime(startTime) + OS_10_IMG_JUDGE + "1" + "_deviceName$deviceName$MP4_TYPE"

            } else if (fileName.endsWith(PROTOCOL_TYPE, true)) {
                recordDir + id + "_" + getRemoteDownloadFileTime(startTime) + OS_10_IMG_JUDGE + "1" + "_deviceName$deviceName$PROTOCOL_TYPE"
            } else {
                recordDir + id + "_" + getRemoteDownloadFileTime(startTime) + OS_10_IMG_JUDGE + "1" + "_deviceName$deviceName$AVI_TYPE"
            }
        }

        return recordPathName
    }

    /**
     * 获取远程图片名称 保存在 screenshot 目录下
     */
    fun getRemoteImageName(context: Context, id: String, channel: Int, nickName: String): String {
        var deviceName = nickName
        var picName = ""
        if (deviceName.contains(File.separator)) deviceName = deviceName.replace(File.separator, "0")

        // Returns an empty string when storage is not mounted, as the recording name builders do.
        val imgDir = getRemoteImageRoot(context) ?: return ""

        File(imgDir).mkdirs()
        // The label here is _imageName, whereas recordings use _deviceName.
        if (id.startsWith("p6s---")) {
            picName = "$imgDir/" + id.replace(":", "-") + "_" + TimeUtils.getFormatTime1() +
                    OS_10_IMG_JUDGE + (channel+1) + "_imageName$deviceName$IMAGE_TYPE"

        } else {
            picName = "$imgDir/" + id + "_" + TimeUtils.getFormatTime1() +
                    OS_10_IMG_JUDGE + (channel+1) + "_imageName$deviceName$IMAGE_TYPE"
        }

        return picName
    }

    /**
     *  获取远程录制文件名中的时间部分
     */
    private fun getRemoteDownloadFileTime(startTime: String): String {
        return try {
            // After colons are removed, fixed positions are read and index 8 is skipped. For
            // example 12345678 90:12:34 becomes 12345678 901234 and then 1234_56_78_90_12_34.
            var s = startTime.replace(":", "")
            var timeYear = s.substring(0, 4)
            var timeMonth = s.substring(4, 6)
            var timeDay = s.substring(6, 8)
            var timeHour = s.substring(9, 11)
            var timeMinuet = s.substring(11, 13)
            var timeSecond = s.substring(13, 15)
            timeYear + "_" + timeMonth + "_" + timeDay + "_" + timeHour + "_" + timeMinuet + "_" + timeSecond
        } catch (e: Exception) {
            TimeUtils.getFormatTime1()
        }
    }

    fun saveVideo(context: Activity, mp4Path: String) {
        // The display name is the text after the last slash. With no slash lastIndexOf gives -1,
        // so the whole path is used.
        val displayName = mp4Path.substring(mp4Path.lastIndexOf("/") + 1, mp4Path.length)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            // The Boolean results of both copy helpers are discarded here.
            shareMp42AlbumAboveOS10(context, mp4Path, displayName)
        else
            shareMp42AlbumBelowOS10(context, mp4Path, displayName)
    }

    private fun shareMp42AlbumAboveOS10(context: Context, mp4Path: String, fileName: String?): Boolean {
        val values = ContentValues().also {
            it.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
            it.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            it.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/GuangChun/videos")
        }
        val resolver = context.contentResolver
        // A null Uri from the insert ends the copy with false before the source file is opened.
        val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return try {
            // Copies the file in 1024-byte chunks until read returns -1. An IOException is printed
            // and yields false.
            FileInputStream(mp4Path).use { fis ->
                resolver.openOutputStream(uri).use { os ->
                    val buffer = ByteArray(1024)
                    var len: Int
                    while (fis.read(buffer).also { len = it } != -1)
                        os!!.write(buffer, 0, len)
                    os!!.flush()
                }
            }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    @Suppress("DEPRECATION")
    private fun shareMp42AlbumBelowOS10(context: Context, mp4Path: String, fileName: String?): Boolean {
        // Creates Movies/GuangChun/videos under the external storage root before copying.
        val dstDir = Environment.getExternalStorageDirectory().absoluteFile.toString() + File.separator + "Movies/GuangChun/videos" + File.separator
        File(dstDir).mkdirs()
        val videoFile = dstDir + fileName
        try {
            FileInputStream(mp4Path).use { fis ->
                FileOutputStream(videoFile).use { os ->
                    val buffer = ByteArray(1024)
                    var len: Int
                    while (fis.read(buffer).also { len = it } != -1)
                        os.write(buffer, 0, len)
                    os.flush()
                }
            }
        } catch (e: Exception) {
            return false
        }
        val values = ContentValues().also {
            it.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
            it.put(MediaStore.Video.Media.DATA, File(videoFile).absolutePath)
            it.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        }
        // As with images, the insert result is ignored and true is returned after a successful
        // copy.
        context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        return true
    }

    /**
     * Create file by dir path, file name
     * @param dir dir path
     * @param name file name
     * @return file or null
     */
    fun createFileByDir(dir: String, name: String): File? {
        val dirFile = File(dir)
        if (!dirFile.exists()) dirFile.mkdirs()
        val file = File(dir, name)
        // A file that already exists gives null, as does a failed createNewFile, so a non-null
        // result is always a file this call created.
        if (!file.exists()) {
            try {
                file.createNewFile()
                return file
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * 获取报警图像的保存存在在的文件夹
     */
    fun getAlarmImageDir(context: Context): String {
        // Returns the alarm folder path without creating it.
        return context.getExternalFilesDir(null)?.absolutePath + alarmImgDir
    }

    /**
     * Path of the alarm picture file of a device, named by the given id.
     */
    fun getAlarmImageDirFile(context: Context, did: String, id: Long): String {
        // Builds alarm/<did>/<id>.jpg under the app's external files directory. The did folder is
        // not created here.
        return context.getExternalFilesDir(null)?.absolutePath + alarmImgDir + did + "/" + id + ".jpg"
    }

    //--------------------------------- 常量区域 ------------------------------------------

    const val AVI_TYPE = ".avi"
    const val MP4_TYPE = ".mp4"
    private const val IMAGE_TYPE = ".jpg"
    /**
     * .prv is the extension recordPrepareProtocol always uses, and getRemoteRecordName keeps it
     * when the remote name ends with it.
     */
    const val PROTOCOL_TYPE = ".prv" //私有协议
    private const val MEDIA_SCREENSHOT_PATH = "Pictures/GuangChun/screenshot"
    const val MEDIA_RECORD_VIDEO_PATH = "Movies/GuangChun/videos"
    /**
     * This marker separates the id-and-time part from the channel part in generated names, and
     * getReadName searches for it.
     */
    const val OS_10_IMG_JUDGE = "_GuangChun_IMAGE_"
    const val OS_10_IMG_JUDGE_1 = "-"
}
