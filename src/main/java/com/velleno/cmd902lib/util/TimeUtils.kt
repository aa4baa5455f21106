/*
 * Converts epoch milliseconds to and from the text patterns used by the app, the device and the
 * cloud, with Locale.US so digits never follow the phone's language. Parsing never throws;
 * failures return 0. The playback helpers clip times to one calendar day, building the day's
 * bounds through getRecordTime.
 */
package com.velleno.cmd902lib.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Time conversions of the app and the device protocols. Device (P6S) times read "yyyyMMddHHmmss",
 * cloud (OBS) times "yyyyMMdd HHmmss"; all of them in the phone's time zone.
 */
object TimeUtils {
    private const val P6S = "yyyyMMddHHmmss"
    private const val OBS = "yyyyMMdd HHmmss"
    private const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"

    /**
     * A new SimpleDateFormat per call keeps concurrent callers from sharing one, since that class
     * is not thread-safe.
     */
    private fun format(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(Date(time))

    fun formatP6SToString(time: Long) = format(time, P6S)

    fun formatP6SToMills(time: String) = string2long(time, P6S)

    // 调试日志里的时刻
    fun formatP6SToStringTime(time: Long) = format(time, "HH:mm:ss.SSS")

    fun long2ObsString(time: Long) = format(time, OBS)

    fun string2Obslong(time: String) = string2long(time, OBS)

    fun long2String(time: Long) = format(time, DATE_TIME)

    /**
     * Parses time with pattern; text that does not match gives 0.
     */
    fun string2long(time: String?, pattern: String = DATE_TIME): Long =
        try {
            // A null time throws inside parse and lands in the catch. Parsing is lenient by
            // default, so out-of-range fields roll over, and text after a match is ignored.
            SimpleDateFormat(pattern, Locale.US).parse(time)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }

    fun formatDualTime(time: Long) = format(time, "HH:mm:ss")

    fun getRecordDate(time: Long) = format(time, "yyyy-MM-dd")

    fun getDualDate(time: Long) = getRecordDate(time)

    fun getCurDay() = getRecordDate(System.currentTimeMillis())

    fun getVersionDay(time: Long) = format(time, "yyyyMMdd")

    // 文件名里的时间，见 getImageTime
    fun getFormatTime1() = format(System.currentTimeMillis(), P6S)

    /**
     * The time a snapshot or recording file was named with by getFormatTime1, 0 when the name holds none.
     */
    @JvmStatic
    fun getImageTime(path: String): Long =
        Regex("\\d{14}").find(path.substringAfterLast('/'))?.let { string2long(it.value, P6S) } ?: 0L

    /**
     * A file name with no 14-digit run gives time 0, which formats as the epoch's day in the local
     * zone.
     */
    @JvmStatic
    fun getImageDate(path: String) = getRecordDate(getImageTime(path))

    /**
     * offTime is how long the device has been offline, in seconds; the text is the moment it went offline.
     */
    fun getOfflineTime(offTime: Int) = format(System.currentTimeMillis() - offTime * 1000L, "yyyy-MM-dd HH:mm")

    /**
     * Hours are not wrapped at 24: 3725 seconds gives "01:02:05", and 90000 gives "25:00:00".
     */
    fun formatTotalTimeToString2(seconds: Int) =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)

    /**
     * month is 1 to 12.
     */
    fun getRecordTime(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int): Long =
        Calendar.getInstance().apply {
            // clear() zeroes the milliseconds and every unset field, so the result ends on a whole
            // second; set() takes a zero-based month, hence month - 1.
            clear()
            set(year, month - 1, day, hour, minute, second)
        }.timeInMillis

    // 回放时间限定在所选那一天之内
    private fun inDay(time: Long, year: Int, month: Int, day: Int) =
        time.coerceIn(getRecordTime(year, month, day, 0, 0, 0), getRecordTime(year, month, day, 23, 59, 59))

    // 时间轴起点：所给那一天（调用方给今天）结束之前的任一时刻都有效，早于它的录像日照样可回放
    fun getPlaybackValidStartTime(time: Long, year: Int, month: Int, day: Int) =
        minOf(time, getRecordTime(year, month, day, 23, 59, 59))

    /**
     * Clamps into the day from 00:00:00.000 to 23:59:59.000, so a time at 23:59:59.500 becomes
     * 23:59:59.000.
     */
    fun getPlaybackValidEndTime(time: Long, year: Int, month: Int, day: Int) = inDay(time, year, month, day)

    /**
     * A segment crossing into the day keeps only its part from 00:00 of the day its end falls on.
     */
    fun getStartTime(startTime: Long, endTime: Long): Long {
        // The midnight that starts the end time's day, in the local zone. Example: a segment from
        // 23:50 to 00:10 the next day keeps 00:00 to 00:10.
        val dayStart = Calendar.getInstance().apply {
            timeInMillis = endTime
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        return maxOf(startTime, dayStart)
    }

    /**
     * A segment starting before the searched start is cut at it.
     */
    fun getStartTime2(startTime: Long, searchStart: Long) = maxOf(startTime, searchStart)

    /**
     * A segment running past the day of the searched start is cut at that day's 23:59:59.
     */
    fun getEndTime(endTime: Long, searchStart: Long): Long {
        val c = Calendar.getInstance().apply { timeInMillis = searchStart }
        // MONTH is zero-based and getRecordTime subtracts one again, hence the + 1.
        return minOf(endTime, getRecordTime(c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH], 23, 59, 59))
    }
}
