/*
 * Scans for the camera over BLEManager, connects to it, and sends Wi-Fi setup in two steps: SSID
 * first, then password. Each step is sent only after the camera has answered the one before, from
 * inside the listener callbacks. The bytes the camera received for each key and the answers in
 * arrival order are then checked.
 */
package com.velleno.blelibrary

import android.os.Looper
import com.inuker.bluetooth.library.BluetoothClient
import com.inuker.bluetooth.library.search.SearchResult
import com.inuker.bluetooth.library.search.response.SearchResponse
import com.p2p.pppp_api.PPCS_APIs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BLEManagerTest {

    @Test
    fun setUpSendsSsidThenPassword() {
        val ble = BLEManager.getInstance(RuntimeEnvironment.getApplication())
        var found: SearchResult? = null
        // Every device found overwrites found, so the last one the scan reports is kept.
        ble.searchBle(object : SearchResponse {
            override fun onSearchStarted() {}
            override fun onDeviceFounded(device: SearchResult) { found = device }
            override fun onSearchStopped() {}
            override fun onSearchCanceled() {}
        })
        // Runs the posted scan callbacks, so found is set before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ZWBLE_" + PPCS_APIs.cameraDid, found!!.device.name)

        val answers = mutableListOf<Pair<Int, Any?>>()
        ble.init()
        ble.setListener(object : BLEManager.OnBLEConnectListener {
            // The SSID goes out only once the connection is up.
            override fun onConnectSuccess(mac: String) = ble.setWifiSsid("home")
            override fun onConnectFailed(mac: String) {}
            override fun onLog(log: String) {}
            override fun onRecvData(cmd: Int, keyId: Int, extraData: HashMap<String, Any>) {
                answers += keyId to extraData["code"]
                // The password waits for the camera's SSID reply, which keeps the two writes in
                // order.
                if (keyId == BLEManager.KEY_ID_WIFI_SSID) ble.setWifiPassword("secret")
            }
        })
        ble.connectBle(found!!.device.address)
        // Connecting and both request-and-reply rounds run as main-looper tasks, all finished by
        // this idle.
        shadowOf(Looper.getMainLooper()).idle()

        // BluetoothClient.received holds the bytes written under each key id.
        assertEquals("home", String(BluetoothClient.received[BLEManager.KEY_ID_WIFI_SSID]!!))
        assertEquals("secret", String(BluetoothClient.received[BLEManager.KEY_ID_WIFI_PWD]!!))
        // Two replies came, in order, each with code 0.
        assertEquals(listOf(1 to 0, 2 to 0), answers)
    }
}
