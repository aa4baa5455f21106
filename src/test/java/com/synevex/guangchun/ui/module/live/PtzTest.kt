/*
 * Robolectric tests of PTZ control on the two-lens live screen, and of people tracking and its
 * watch position in the camera's settings. `setUp` owns the camera and serves empty capability
 * pages, so the app treats it as a PTZ camera with default capabilities. Tests act on the screen
 * and then read what reached the camera in `PPCS_APIs.config` or `PPCS_APIs.settings`. Tracking
 * tests reopen the screen to check that the saved value is read back.
 */
package com.synevex.guangchun.ui.module.live

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.p2p.pppp_api.PPCS_APIs
import com.synevex.guangchun.R
import com.synevex.guangchun.Screens
import com.synevex.guangchun.room.GuangChunDatabase
import com.synevex.guangchun.room.scene.SceneBean
import com.synevex.guangchun.ui.module.setting.AiotSettingActivity
import com.synevex.guangchun.ui.module.setting.track.PeopleTrackSettingActivity
import com.synevex.guangchun.ui.module.setting.track.PeopleTrackWatchCareActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import kotlin.concurrent.thread

/** PTZ cruise from the live screen; people tracking and its watch position from the camera's settings. */
@RunWith(RobolectricTestRunner::class)
class PtzTest {
    private val did = PPCS_APIs.cameraDid

    @Before
    fun setUp() {
        Screens.ownCamera(did)
        // a PTZ camera: its capability pages, all defaults
        PPCS_APIs.config["/System/DeviceCap"] = "<Device></Device>"
        PPCS_APIs.config["/System/PTZCap"] = "<Channel></Channel>"
    }

    /** The people tracking screen, opened from the camera's settings once it is connected. */
    private fun tracking(): PeopleTrackSettingActivity {
        // Opens the settings screen and taps `tv_hum_tracking`; the declared return type decides
        // which screen `Screens.open` hands back.
        return Screens.open(AiotSettingActivity::class.java, R.id.tv_hum_tracking)
    }

    @Test
    fun cruiseStartsAndStops() {
        val act = Robolectric.buildActivity(DualActivity::class.java, Intent().putExtra("did", did)).setup().get()
        val b = act.binding
        assertTrue("live", Screens.idle { b.liveMonitor1.monitor.m_width == 64 })
        val ptz = b.layoutLivePtz
        Screens.tap(b.tabFunc.liveTabPtz)
        // The cruise buttons sit behind "more", so they are shown only after that tap.
        Screens.tap(ptz.tvShowMore)
        assertTrue("cruise panel", ptz.tvOpenCruise.isShown)
        Screens.tap(ptz.tvOpenCruise)
        // Success is judged by the latest toast; the config must then hold the StartCruise key.
        assertTrue("started", Screens.idle { ShadowToast.getTextOfLatestToast() == act.getString(R.string.cmd_on_success) })
        assertTrue(PPCS_APIs.config.containsKey("/PTZ/1/Cruise/StartCruise"))
        Screens.tap(ptz.tvCloseCruise)
        assertTrue("stopped", Screens.idle { ShadowToast.getTextOfLatestToast() == act.getString(R.string.cmd_off_success) })
        assertTrue(PPCS_APIs.config.containsKey("/PTZ/1/Cruise/StopCruise"))
    }

    @Test
    fun rockerMovesAgainAfterRelease() {
        val b = Robolectric.buildActivity(DualActivity::class.java, Intent().putExtra("did", did)).setup().get().binding
        assertTrue("live", Screens.idle { b.liveMonitor1.monitor.m_width == 64 })
        val rocker = b.layoutLivePtz.rockerPtz
        rocker.layout(0, 0, 200, 200)
        // the same drag to the right, twice: each starts the move and its release stops it
        for (n in 1..2) {
            val t = SystemClock.uptimeMillis()
            // Each round presses at the centre of a 200 by 200 layout and moves to x 190. The
            // second round shows that a released rocker can start a move again.
            rocker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
            rocker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 190f, 100f, 0))
            assertTrue("start $n", Screens.idle { PPCS_APIs.settings["cmd"] == "right" && PPCS_APIs.settings["action"] == "start" })
            rocker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 190f, 100f, 0))
            assertTrue("stop $n", Screens.idle { PPCS_APIs.settings["action"] == "stop" })
        }
    }

    @Test
    fun peopleTrackingIsSavedAndReadBack() {
        val page = "/Pictures/1/PeopleDetect"
        // The page starts with tracking on, so the switch must first read as checked with
        // `llTrack` visible.
        PPCS_APIs.config[page] = "<PeopleDetect><Enable>true</Enable><Track>true</Track></PeopleDetect>"
        val act = tracking()
        val b = act.binding
        assertTrue("read", Screens.idle { b.scTrack.isChecked && b.llTrack.visibility == View.VISIBLE })
        Screens.tap(b.scTrack)
        // The `llTrack` check runs once, after the wait on the config page has ended.
        assertTrue("off", Screens.idle { PPCS_APIs.config[page]!!.contains("<Track>false</Track>") } && b.llTrack.visibility == View.GONE)
        Screens.tap(b.scTrack)
        assertTrue("on", Screens.idle { PPCS_APIs.config[page]!!.contains("<Track>true</Track>") })
        // A reopened screen reads the page again, so a checked switch shows the value was saved.
        val again = Screens.reopen(act).binding
        assertTrue("read back", Screens.idle { again.scTrack.isChecked })
    }

    @Test
    fun watchPositionIsSaved() {
        PPCS_APIs.config["/Pictures/1/PeopleDetect"] = "<PeopleDetect><Enable>true</Enable><Track>true</Track></PeopleDetect>"
        // The stored watch position starts at preset 0.
        PPCS_APIs.config["/PTZ/1/WatchCarePreset"] = "<WatchCarePreset><Preset>0</Preset></WatchCarePreset>"
        val app = RuntimeEnvironment.getApplication()
        // a scene saved earlier from the live screen at preset 2
        thread { GuangChunDatabase.getDatabaseInstance(app).sceneDao.insertPreset(SceneBean(did, 1, 2, "")) }.join()
        val act = tracking()
        val scene = act.getString(R.string.item_scene)
        // The position label is the scene string plus the preset number plus one: preset 0 reads
        // as the scene string followed by 1.
        assertTrue(Screens.idle { act.binding.tvPosition.text.toString() == scene + 1 })
        Screens.tap(act.binding.rlPosition)
        val care = Screens.next() as PeopleTrackWatchCareActivity
        val rv = care.binding.rv
        val spec = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)
        val slot = { i: Int -> rv.run { measure(spec, spec); layout(0, 0, 600, 600); getChildAt(i)?.findViewById<View>(R.id.iv_img) } }
        // Selection 0 matches the stored preset 0; the slot at index 2 must exist before it is
        // tapped.
        assertTrue(Screens.idle { care.adapter.isSelected == 0 && slot(2) != null })
        Screens.tap(slot(2))
        Screens.tap(care.binding.tvSave)
        // Choosing the slot at index 2 and saving writes preset 2.
        assertTrue(Screens.idle { PPCS_APIs.config["/PTZ/1/WatchCarePreset"]!!.contains("<Preset>2</Preset>") })
        val again = Screens.reopen(act).binding
        // Preset 2 reads back as the scene string followed by 3.
        assertTrue(Screens.idle { again.tvPosition.text.toString() == scene + 3 })
    }
}
