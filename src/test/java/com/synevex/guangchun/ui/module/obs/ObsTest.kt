/*
 * Signs in and registers the camera with the cloud, then adds it to CameraManager from the cloud's
 * record. It stores an all-day cloud record plan under the camera's config path before
 * ObsServerActivity opens. obsServer() waits for the camera to be online before any check, since
 * the page fills from the camera. One test checks the unpaid layout and the web store it opens.
 * The other changes the schedule and reads the plan saved back.
 */
package com.synevex.guangchun.ui.module.obs

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.google.gson.Gson
import com.p2p.pppp_api.PPCS_APIs
import com.synevex.guangchun.R
import com.synevex.guangchun.Screens
import com.synevex.guangchun.Screens.cloud
import com.synevex.guangchun.config.AppManager
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.net.data.DeviceInfoBean
import com.synevex.guangchun.net.model.AppModel
import com.velleno.cmd902lib.data.DeviceInfoP2PBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cloud storage page of a camera (its settings' entry); the purchase stays with the cloud, unpaid here. */
@RunWith(RobolectricTestRunner::class)
class ObsTest {
    private val did = PPCS_APIs.cameraDid
    /**
     * Seven blocks, TimeBlock_0 to TimeBlock_6, each 48 "1"s, so every slot of every day is on.
     * The second test checks that no such full block survives its change.
     */
    private val allDay = "<RecordPlan><TimeBlockList>" + (0..6).joinToString("") { "<TimeBlock_$it>${"1".repeat(48)}</TimeBlock_$it>" } +
        "</TimeBlockList><RecordMode>1</RecordMode><StreamMode>0</StreamMode></RecordPlan>"

    @Before
    fun setUp() {
        Screens.start()
        val acc = Screens.account()
        Screens.signIn(acc)
        // Fetched with runBlocking, so the value is in place before any screen opens.
        AppManager.orientFlow = runBlocking { AppModel.getOrientFlow() }
        val d = cloud.devices[Screens.device(acc, did)]!!
        // The camera is added from the cloud's record of the device: its alias, password, id and
        // user name.
        CameraManager.addCamera(DeviceInfoBean(d.alias, "1", null, "0", null, did, d.pwd, "", d.id, d.username))
        PPCS_APIs.config["/Network/CloudStorage/RecordPlan"] = allDay
    }

    private fun obsServer() = Robolectric.buildActivity(ObsServerActivity::class.java, Intent().putExtra("did", did)).setup().get()
        .also { assertTrue(Screens.idle(20000) { CameraManager.getCameraState(did)?.online == true }) }

    @Test
    fun unpaidCameraIsShownNotBoughtAndItsStoreIsTheCloudsPage() {
        val obs = obsServer()
        assertTrue(Screens.idle(10000) { obs.findViewById<View>(R.id.ll_obs_on)!!.visibility == View.GONE })
        assertTrue(obs.findViewById<View>(R.id.rl_obs_off)!!.visibility == View.VISIBLE)
        CameraManager.setCameraInfoP2P(did, Gson().fromJson("{channel: 1}", DeviceInfoP2PBean::class.java)) // as the device list keeps it
        Screens.tap(obs.findViewById(R.id.rl_obs_off))
        val web = Screens.next()!!.findViewById<WebView>(R.id.obs_wv)!!
        // The store is a WebView page of the cloud. Its URL starts with the cloud's base url plus
        // "h5/#/list?", whatever query follows.
        assertTrue(Screens.idle(20000) { shadowOf(web).lastLoadedUrl?.startsWith("${cloud.url}h5/#/list?") == true })
    }

    @Test
    fun recordingScheduleIsSavedToTheCamera() {
        val obs = obsServer()
        Screens.tap(obs.findViewById(R.id.rl_obs_record_time))
        val time = Screens.next()!!
        // All day is selected once the plan read from the camera has arrived.
        assertTrue(Screens.idle(20000) { time.findViewById<View>(R.id.iv_check_all_day)!!.isSelected })
        Screens.tap(time.findViewById(R.id.rl_night))
        assertTrue(Screens.idle(20000) { time.findViewById<View>(R.id.iv_check_night)!!.isSelected })
        // With night chosen no day stays fully on, so no block of 48 ones remains.
        assertFalse(PPCS_APIs.config["/Network/CloudStorage/RecordPlan"]!!.contains("1".repeat(48)))
    }
}
