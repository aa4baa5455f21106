/*
 * Drives the camera's live screens under Robolectric and checks what each control sends to the
 * camera or saves on the phone. Each test opens the single, dual or triple lens activity for
 * `did`. It waits with Screens.idle until the monitors show a width of 64, then taps or touches
 * controls. It then waits for the matching value in PPCS_APIs.settings or PPCS_APIs.config, or for
 * an insert into the MediaStore. setUp runs before each test and leaves the camera owned, storage
 * mounted, the orientation flow loaded and the device registered. The last test drives StateHelper
 * directly.
 */
package com.synevex.guangchun.ui.module.live

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import android.widget.ImageView
import com.p2p.pppp_api.PPCS_APIs
import com.synevex.guangchun.R
import com.synevex.guangchun.Screens
import com.synevex.guangchun.Screens.cloud
import com.synevex.guangchun.config.AppManager
import com.synevex.guangchun.net.model.AppModel
import com.synevex.guangchun.ui.viewmodel.ObsViewModel
import com.synevex.guangchun.ui.views.monitor.MonitorView
import com.velleno.cmd902lib.data.cgi.DeviceStateBean
import com.velleno.cmd902lib.helper.state.StateHelper
import com.velleno.httplib.LoginSpUtil
import com.welteren.gcd10000.core.global.DevicesManage
import com.velleno.httplib.http.ReposType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** Live view and playback of the stand-in camera, one, two and three lenses. */
@RunWith(RobolectricTestRunner::class)
class LiveTest {
    /**
     * Every test opens this one camera id.
     */
    private val did = PPCS_APIs.cameraDid

    @Before
    fun setUp() {
        Screens.ownCamera(did)
        // Mounted storage lets snapshots and recordings be written; without it the MediaStore
        // checks below would have nothing to find.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // runBlocking loads the flow before any activity is built, so the screens find
        // AppManager.orientFlow already set.
        AppManager.orientFlow = runBlocking { AppModel.getOrientFlow() }
        // registered for cloud storage as after adding the camera, unpaid
        val obs = ObsViewModel()
        obs.registerDeviceId(LoginSpUtil.getUserId(), did, "00:11:22:33:44:55", 1)
        // Blocks until the registration reports ReposSuccess, so no test starts while it is still
        // pending.
        Screens.idle { obs.regDeviceIdState.value == ReposType.ReposSuccess }
    }

    /**
     * True if any insert seen by the shadow content resolver targets a uri that starts with the
     * given collection uri, such as the images collection for a snapshot.
     */
    private fun saved(uri: android.net.Uri) =
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements.any { it.uri.toString().startsWith(uri.toString()) }

    @Test
    fun singleLens() {
        val app = RuntimeEnvironment.getApplication()
        // Marks RECORD_AUDIO as granted at the index where the manifest lists it among the
        // requested permissions.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).run {
            requestedPermissionsFlags!![requestedPermissions!!.indexOf(Manifest.permission.RECORD_AUDIO)] = PackageInfo.REQUESTED_PERMISSION_GRANTED
        }
        val act = Robolectric.buildActivity(SingleActivity::class.java, Intent().putExtra("did", did)).setup().get()
        val b = act.binding
        // Passes only once the first monitor's width is 64 and the activity reports its stream
        // open.
        assertTrue("live", Screens.idle(20000) { b.liveMonitor1.monitor.m_width == 64 && act.isOpenStream() })
        // the picture opens at the saved quality (HD by default), so SD is a change sent to the camera
        Screens.tap(b.tvQualitySd)
        // The camera settings record SD as "1" and HD as "5".
        assertTrue("sd", Screens.idle { PPCS_APIs.settings["quality"] == "1" })
        Screens.tap(b.tvQualityHd)
        assertTrue("quality", Screens.idle { PPCS_APIs.settings["quality"] == "5" })
        // The sound check is relative to the starting state, so it holds whichever way the toggle
        // starts; the second tap restores it.
        val sound = b.ivLiveSound.isSelected
        Screens.tap(b.ivLiveSound)
        assertTrue("sound", Screens.idle { b.ivLiveSound.isSelected != sound })
        Screens.tap(b.ivLiveSound)
        assertTrue("sound back", Screens.idle { b.ivLiveSound.isSelected == sound })
        // talk while the microphone key is held
        for ((a, talk) in listOf(MotionEvent.ACTION_DOWN to "true", MotionEvent.ACTION_UP to "false")) {
            // Touching down must set talk to "true" and lifting up must set it to "false", each
            // awaited in turn.
            b.ivMic.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 0f, 0f, 0))
            assertTrue("talk $talk", Screens.idle { PPCS_APIs.settings["talk"] == talk })
        }
        Screens.tap(b.ivLiveImage)
        assertTrue("snapshot", Screens.idle { saved(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) })
        Screens.tap(b.ivLiveRecord)
        // Keeps the recording running a little over five seconds before the second tap stops it.
        Screens.idle(5100)
        Screens.tap(b.ivLiveRecord)
        // The record bar hides at once; the video insert may come later, so it gets up to ten
        // seconds.
        assertTrue("stopped", b.llRecord.visibility != View.VISIBLE)
        assertTrue("record", Screens.idle(10000) { saved(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) })
        Screens.tap(b.tvPlayback)
        Screens.tap(b.ivSdcard)
        assertTrue("sd playback", Screens.idle(20000) { b.playbackMonitor1.monitor.m_width == 64 })
        Screens.tap(b.ivObs)
        // The cloud service was registered unpaid, so the closed panel is expected.
        assertTrue("cloud closed", Screens.idle(20000) { b.llObsOff.visibility == View.VISIBLE })
    }

    @Test
    fun twoLensesWithPtz() {
        val b = Robolectric.buildActivity(DualActivity::class.java, Intent().putExtra("did", did)).setup().get().binding
        assertTrue("live", Screens.idle(20000) { b.liveMonitor1.monitor.m_width == 64 && b.liveMonitor2.monitor.m_width == 64 })
        val rocker = b.layoutLivePtz.rockerPtz
        // A 200 by 200 layout puts the centre at (100, 100); the drag from x 100 to 190 at the
        // same height is a push to the right.
        rocker.layout(0, 0, 200, 200)
        val t = SystemClock.uptimeMillis()
        for ((a, x) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 190f, MotionEvent.ACTION_UP to 190f))
            rocker.dispatchTouchEvent(MotionEvent.obtain(t, t, a, x, 100f, 0))
        assertTrue("ptz", Screens.idle { PPCS_APIs.settings["cmd"] == "right" })
        // a preset scene saved from the first empty slot, then called
        val ptz = b.layoutLivePtz
        Screens.tap(b.tabFunc.liveTabPtz)
        Screens.tap(ptz.tvShowScene)
        val spec = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)
        // Measures and lays out the scene list at 600 by 600 on each call, so its first child
        // exists and can be tapped.
        val slot = { ptz.sceneRv.run { measure(spec, spec); layout(0, 0, 600, 600); getChildAt(0)?.findViewById<ImageView>(R.id.iv_img) } }
        assertTrue("slots", Screens.idle { slot() != null })
        Screens.tap(slot())
        // Tapping an empty slot saves preset 0 and switches its image to FIT_XY; tapping it again
        // calls that preset.
        assertTrue("saved", Screens.idle { PPCS_APIs.config["/PTZ/1/Presets/Set"] == "Param1=0" && slot()!!.scaleType == ImageView.ScaleType.FIT_XY })
        Screens.tap(slot())
        assertTrue("called", Screens.idle { PPCS_APIs.config["/PTZ/1/Presets/Goto"] == "Param1=0" })
        // digital zoom
        Screens.tap(ptz.tvShowDigit)
        Screens.tap(ptz.ivZoomBig)
        // One zoom-in tap takes the renderer's rate to 4 while the label reads "2.0x".
        assertEquals(4f, b.liveMonitor1.monitor.glRenderer.m_rate)
        assertEquals("2.0x", ptz.tvZoom.text.toString())
    }

    @Test
    fun threeLenses() {
        val act = Robolectric.buildActivity(TripleActivity::class.java, Intent().putExtra("did", did)).setup().get()
        val monitors = listOf(R.id.live_monitor1, R.id.live_monitor2, R.id.live_monitor3).map { act.findViewById<MonitorView>(it)!!.monitor }
        assertTrue(Screens.idle(20000) { monitors.all { it.m_width == 64 } && act.isOpenStream() })
        // a snapshot saves the picture of each lens (the first lens's picture, the second's split in two)
        Screens.tap(act.findViewById(R.id.iv_live_image))
        val images = { shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements.count { it.uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) } }
        // Counts the inserts into the images collection; the snapshot must add three.
        assertTrue("snapshot", Screens.idle { images() == 3 })
    }

    /** The server state asked for this camera, while the list asks after another camera, is this camera's. */
    @Test
    fun serverStateIsOfTheCameraAsked() {
        val helper = StateHelper(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), did)
        // Asks about another camera first, so its answer is pending when the helper asks.
        DevicesManage.getInstance().checkServerStatus("IOTDAA-000002-FGHIJ")
        Thread.sleep(500) // its answer (offline) waits for the main thread
        var state: DeviceStateBean? = null
        helper.getServerState { state = it }
        Thread.sleep(500) // this camera's answer comes after it
        assertTrue(Screens.idle { state != null })
        // The answer must name `did` with state 1.
        assertEquals(did to 1, state!!.did to state!!.state)
    }
}
