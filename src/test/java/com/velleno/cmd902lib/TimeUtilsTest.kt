/*
 * Pins TimeUtils conversions between epoch milliseconds and device and cloud text formats. It
 * checks how playback start and end times are clamped to the chosen day, and how snapshot file
 * names give their capture time.
 */
package com.velleno.cmd902lib

import com.velleno.cmd902lib.util.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeUtilsTest {
    /**
     * Built with getRecordTime, so every expected value follows the same time zone as the code
     * under test.
     */
    private val noon = TimeUtils.getRecordTime(2024, 3, 7, 12, 30, 5)

    @Test
    fun deviceAndCloudFormats() {
        assertEquals("20240307123005", TimeUtils.formatP6SToString(noon))
        assertEquals(noon, TimeUtils.formatP6SToMills("20240307123005"))
        assertEquals("20240307 123005", TimeUtils.long2ObsString(noon))
        assertEquals(noon, TimeUtils.string2long("2024-03-07 12:30:05"))
        // Text that does not parse gives 0 instead of throwing.
        assertEquals(0L, TimeUtils.string2long("not a time"))
    }

    @Test
    fun playbackTimesEndWithTheChosenDay() {
        val dayEnd = TimeUtils.getRecordTime(2024, 3, 7, 23, 59, 59)
        // An end one minute past 23:59:59 is cut back to the day's last second.
        assertEquals(dayEnd, TimeUtils.getPlaybackValidEndTime(dayEnd + 60_000, 2024, 3, 7))
        // the timeline starts at the first recording, on an earlier day too, but not after the day's end
        assertEquals(noon - 86_400_000, TimeUtils.getPlaybackValidStartTime(noon - 86_400_000, 2024, 3, 7))
        assertEquals(dayEnd, TimeUtils.getPlaybackValidStartTime(dayEnd + 60_000, 2024, 3, 7))
    }

    @Test
    fun snapshotTimeComesFromItsFileName() {
        // The time is the 14-digit stamp between underscores after the id.
        assertEquals(noon, TimeUtils.getImageTime("/sd/DID-123456-ABCDE_20240307123005_IMAGE_1_x.jpg"))
        // Here the stamp follows "snapshot", and only its date is returned.
        assertEquals("2024-03-07", TimeUtils.getImageDate("/sd/DID_snapshot20240307123005.jpg"))
        // A name with no stamp gives 0.
        assertEquals(0L, TimeUtils.getImageTime("/sd/nameless.jpg"))
    }
}
