/*
 * Robolectric tests of playback on `SingleActivity`, `DualActivity` and `TripleActivity`, opened
 * with "state" 2, from the camera's SD card and from its cloud recordings. `setUp` starts each
 * test without cloud storage: the capability is off in `CloudStorageManager` and no purchase
 * exists in `cloud.paid`. `paidCloud` turns both on and registers the device id that playback
 * uses. The `ZFTimeLine` state is read through reflection, and saved files are detected from the
 * content resolver's recorded inserts.
 */
package com.synevex.guangchun.ui.module.live

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.p2p.pppp_api.PPCS_APIs
import com.synevex.guangchun.R
import com.synevex.guangchun.Screens
import com.synevex.guangchun.Screens.cloud
import com.synevex.guangchun.config.AppManager
import com.synevex.guangchun.config.CloudStorageManager
import com.synevex.guangchun.net.model.AppModel
import com.synevex.guangchun.ui.viewmodel.ObsViewModel
import com.synevex.guangchun.ui.views.monitor.MonitorView
import com.synevex.guangchun.ui.views.time_line.RemoteFile
import com.synevex.guangchun.ui.views.time_line.ZFTimeLine
import com.velleno.httplib.LoginSpUtil
import com.velleno.httplib.http.ReposType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.util.Calendar

/** Playback of the stand-in camera's SD card and of its cloud recordings, opened as the device list's playback entry opens it. */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    private val did = PPCS_APIs.cameraDid

    @Before
    fun setUp() {
        Screens.ownCamera(did)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Grants media read permissions, so the playback and download paths do not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        AppManager.orientFlow = runBlocking { AppModel.getOrientFlow() }
        // no cloud storage unless a test says so: the capability as the device list keeps it, the purchase at the cloud
        CloudStorageManager.putCloudStorage(did, false)
        cloud.paid.remove(did)
    }

    /**
     * "state" 2 opens `SingleActivity` on its playback view.
     */
    private fun playback() = Robolectric.buildActivity(SingleActivity::class.java, Intent().putExtra("did", did).putExtra("state", 2)).setup().get()

    /**
     * Reads the private field `files` by reflection; renaming that field breaks this helper.
     */
    @Suppress("UNCHECKED_CAST")
    private fun ZFTimeLine.records() = ZFTimeLine::class.java.getDeclaredField("files").apply { isAccessible = true }.get(this) as List<RemoteFile>
    /**
     * Reads the private Long field `currentTime`, the time the timeline points at, in
     * milliseconds.
     */
    private fun ZFTimeLine.time() = ZFTimeLine::class.java.getDeclaredField("currentTime").apply { isAccessible = true }.getLong(this)

    /**
     * Press at x 500, then move and release at 500 + dx, all at y 10 and with one timestamp.
     */
    private fun drag(v: View, dx: Float) {
        val t = SystemClock.uptimeMillis()
        for ((a, x) in listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 500f + dx, MotionEvent.ACTION_UP to 500f + dx))
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, a, x, 10f, 0))
    }

    @Test
    fun sdCardDayOnTheTimelineSeekAndSpeed() {
        val b = playback().binding
        assertTrue("played", Screens.idle(20000) { b.playbackMonitor1.monitor.m_width == 64 && b.zfTimeLine.records().size == 1 })
        // 5 minutes toward the middle of the played day, as a seek stays within it
        val step = if (Calendar.getInstance().apply { timeInMillis = b.zfTimeLine.time() }.get(Calendar.HOUR_OF_DAY) < 12) -1 else 1
        // Before noon `step` is -1, so the target is 5 minutes later than the current time; after
        // noon it is 5 minutes earlier.
        val seekTo = b.zfTimeLine.time() - step * 5 * 60_000
        // Converts 5 minutes into pixels on the assumption that the timeline's width spans 2
        // hours. With a width of 1000, one pixel is 7200 ms, so dx is 300000 / 7200, about 41.7
        // pixels. A positive dx moves the time earlier.
        drag(b.zfTimeLine, step * 5 * 60_000f / (2 * 3600_000f / b.zfTimeLine.width))
        // Playback goes on after the seek, so landing 1 to 20 seconds past the target is accepted.
        assertTrue("seek", Screens.idle(20000) { b.zfTimeLine.time() in seekTo + 1000..seekTo + 20_000 })
        Screens.tap(b.tvSpeed4x)
        assertTrue("speed", Screens.idle { b.tvSpeed4x.isSelected && !b.tvSpeed1x.isSelected })
    }

    @Test
    fun sdCardTwoAndThreeLenses() {
        // Each screen is paired with the ids of its playback monitors, one per lens.
        for ((cls, ids) in listOf(DualActivity::class.java to listOf(R.id.playback_monitor1, R.id.playback_monitor2),
                TripleActivity::class.java to listOf(R.id.playback_monitor1, R.id.playback_monitor2, R.id.playback_monitor3))) {
            val act = Robolectric.buildActivity(cls, Intent().putExtra("did", did).putExtra("state", 2)).setup().get()
            val line = act.findViewById<ZFTimeLine>(R.id.zf_time_line)!!
            assertTrue(cls.simpleName, Screens.idle(20000) { ids.all { act.findViewById<MonitorView>(it)!!.monitor.m_width == 64 } && line.records().size == 1 })
            // Finished before the next screen is built, so only one playback screen is open at a
            // time.
            act.finish()
        }
    }

    @Test
    fun unpaidCloudStaysClosed() {
        CloudStorageManager.putCloudStorage(did, true)
        // The capability is on but the device id is "no register", so the cloud stays closed even
        // though the camera reports the feature.
        CloudStorageManager.putDeviceId(did, "no register") // as the device list's check leaves a camera no store page registered
        val act = playback()
        val b = act.binding
        assertTrue("closed", Screens.idle(20000) { b.llObsOff.visibility == View.VISIBLE })
        Screens.tap(b.ivDown)
        Screens.tap(b.ivObsFilter)
        // Neither download nor filter may start a screen or leave a dialog showing while the cloud
        // is closed.
        assertFalse(Screens.started())
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        assertTrue(b.zfTimeLine.records().isEmpty() && b.playbackMonitor1.monitor.m_width != 64)
    }

    /**
     * Registers the camera, stores the id returned by the registration as the cloud device id,
     * then marks it paid and capable. All of this happens before any playback screen is built.
     */
    private fun paidCloud() {
        val obs = ObsViewModel() // registered by the store page it was bought on, which keeps its id
        obs.registerDeviceId(LoginSpUtil.getUserId(), did, "00:11:22:33:44:55", 1)
        Screens.idle { obs.regDeviceIdState.value == ReposType.ReposSuccess }
        CloudStorageManager.putDeviceId(did, obs.regDeviceIdData.value!!.registerModel.deviceId)
        cloud.paid.add(did)
        CloudStorageManager.putCloudStorage(did, true)
    }

    @Test
    fun cloudRecordingIsSavedWhenTheScreenPauses() {
        paidCloud()
        val screen = Robolectric.buildActivity(SingleActivity::class.java, Intent().putExtra("did", did).putExtra("state", 2)).setup()
        val b = screen.get().binding
        // `ivObs` selected means the screen chose cloud playback by itself.
        assertTrue("played", Screens.idle(30000) { b.playbackMonitor1.monitor.m_width == 64 && b.ivObs.isSelected })
        Screens.tap(b.ivPlaybackRecord)
        // Checked without a wait, so the record tap must show the bar at once.
        assertTrue("recording", b.llRecord.visibility == View.VISIBLE)
        Screens.idle(2000)
        // Pausing the screen mid-recording has to end the recording and save a video.
        screen.pause()
        assertTrue("saved", Screens.idle(20000) {
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements.any { it.uri.toString().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()) }
        })
    }

    @Test
    fun paidCloudPlaysTheDayFiltersAndDownloads() {
        paidCloud()
        val act = playback()
        val b = act.binding
        assertTrue("played", Screens.idle(30000) { b.playbackMonitor1.monitor.m_width == 64 && b.zfTimeLine.records().isNotEmpty() })
        // The unfiltered day has to include some record type other than "6", so the people-only
        // check below shows a real change.
        assertTrue(b.ivObs.isSelected && b.llObsOff.visibility != View.VISIBLE && b.zfTimeLine.records().any { it.recordType != "6" })
        Screens.tap(b.ivObsFilter)
        val type = ShadowDialog.getLatestDialog()
        // Taps "all" and "people", then confirms; after that, only type "6" records may remain.
        Screens.tap(type.findViewById(R.id.tv_type_all))
        Screens.tap(type.findViewById(R.id.tv_type_people))
        Screens.tap(type.findViewById(R.id.tv_right_btn))
        assertTrue("people only", Screens.idle(30000) { b.zfTimeLine.records().let { r -> r.isNotEmpty() && r.all { it.recordType == "6" } } })
        Screens.tap(b.ivDown)
        val down = Screens.next()!!
        val rv = down.findViewById<RecyclerView>(R.id.rv)!!
        assertTrue("list", Screens.idle(20000) { rv.adapter!!.itemCount > 0 })
        // Measured and laid out by hand, so the list's first row exists as a child to tap.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        Screens.tap(rv.getChildAt(0).findViewById(R.id.tv_download))
        // Confirms the download, which must end in a saved video.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_btn))
        assertTrue("saved", Screens.idle(30000) {
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements.any { it.uri.toString().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()) }
        })
    }
}
