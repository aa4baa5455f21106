/*
 * Runs SubHelper and UnSubHelper end to end against Screens.cloud and the camera at
 * PPCS_APIs.cameraDid. A signed-in account adds its camera to CameraManager and the camera is
 * confirmed online before any helper runs. Results come back through callbacks and are awaited
 * with Screens.idle. Subscribing must leave exactly one did|token pair in cloud.subs, and
 * unsubscribing must empty it. Each test ends by breaking the P2P connection.
 */
package com.synevex.guangchun.helper

import androidx.appcompat.app.AppCompatActivity
import com.p2p.pppp_api.PPCS_APIs
import com.synevex.guangchun.Screens
import com.synevex.guangchun.Screens.cloud
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.SubManager
import com.synevex.guangchun.net.data.DeviceInfoBean
import com.synevex.guangchun.utils.share_pre.SubSpUtil
import com.welteren.gcd10000.core.global.DevicesManage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubHelperTest {
    /** A signed-in account whose camera is in the list and online; the screen the helpers run on. */
    private fun signedInWithCameraOnline(did: String): AppCompatActivity {
        Screens.start()
        val acc = Screens.account()
        Screens.signIn(acc)
        val d = cloud.devices[Screens.device(acc, did)]!!
        // Built from the cloud's own record of the device, so CameraManager holds the same alias,
        // password, id and user name as the cloud.
        CameraManager.addCamera(DeviceInfoBean(d.alias, "1", null, "0", null, did, d.pwd, "", d.id, d.username))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // checkStatus reports through a broadcast. The next line waits for one whose status extra
        // is 1, so setup fails here if the camera never answers.
        DevicesManage.getInstance().checkStatus(did)
        assertTrue(Screens.idle { app.broadcastIntents.any { it.getIntExtra("status", 0) == 1 } })
        // A bare AppCompatActivity, only created and started, serves as the screen the helpers run
        // on.
        return Robolectric.buildActivity(AppCompatActivity::class.java).create().start().get()
    }

    /** The camera is told to push, the push server subscribes it (its UUID and key from the camera's own P2P list), the cloud keeps the phone's token; unsubscribing undoes it. */
    @Test
    fun subscribeThenUnsubscribe() {
        val did = PPCS_APIs.cameraDid
        val act = signedInWithCameraOnline(did)

        // result stays 0 until the callback fires, so any non-zero value marks completion. The 20
        // s wait leaves room for the P2P round trips.
        var result = 0
        SubHelper(act, did).startSub { result = it }
        assertTrue(Screens.idle(20000) { result != 0 })
        assertEquals(SubHelper.SUB_DPS_SUCCESS, result)
        // The cloud's record may appear after the callback, so the test waits for it before
        // comparing the whole set.
        Screens.idle { cloud.subs.isNotEmpty() }
        assertEquals(setOf("$did|${SubSpUtil.getDpsToken()}"), cloud.subs)

        var done = false
        UnSubHelper(act, did).startUnSub { done = true }
        assertTrue(Screens.idle(20000) { done })
        assertTrue(cloud.subs.isEmpty())
        DevicesManage.getInstance().breakConnect()
    }

    /** A subKey kept from an earlier run without its UUID: the UUID is fetched from the camera again. */
    @Test
    fun storedSubKeyWithoutUuid() {
        val did = PPCS_APIs.cameraDid
        val act = signedInWithCameraOnline(did)
        (SubManager::class.java.getDeclaredField("uuidMap").apply { isAccessible = true }.get(SubManager) as MutableMap<*, *>).clear()
        SubManager.setSubKey(did, "sk000001")

        var result = 0
        SubHelper(act, did).startSub { result = it }
        assertTrue(Screens.idle(20000) { result != 0 })
        assertEquals(SubHelper.SUB_DPS_SUCCESS, result)
        assertEquals("AIPN#SN000001", SubManager.getUUID(did))
        DevicesManage.getInstance().breakConnect()
    }
}
