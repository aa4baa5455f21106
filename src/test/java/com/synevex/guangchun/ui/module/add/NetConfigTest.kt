/*
 * Walks the Wi-Fi set-up screens for a new camera by QR code, access point and Bluetooth. It also
 * covers the checks on the Wi-Fi page and the location prompt before a Bluetooth search. setUp
 * signs in a fresh account, removes the camera's cloud record, grants location and Bluetooth
 * permissions, and puts the phone on the Wi-Fi "home". enterWifi follows the shared path from the
 * set-up choice to the password page for one mode. added finishes on the success screen and checks
 * the cloud binding and nickname.
 */
package com.synevex.guangchun.ui.module.add

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import camera.LanSearchCamera
import com.inuker.bluetooth.library.BluetoothClient
import com.p2p.pppp_api.PPCS_APIs
import com.synevex.guangchun.R
import com.synevex.guangchun.Screens
import com.synevex.guangchun.Screens.cloud
import com.synevex.guangchun.ui.module.add.config.NetConfigAddDeviceByApActivity
import com.synevex.guangchun.ui.module.add.config.NetConfigAddDeviceByBluetoothActivity
import com.synevex.guangchun.ui.module.add.config.NetConfigBluetoothResultActivity
import com.synevex.guangchun.ui.module.add.config.NetConfigBluetoothSearchActivity
import com.synevex.guangchun.ui.module.add.config.NetConfigByApSettingActivity
import com.synevex.guangchun.ui.module.add.config.NetConfigByQrCodeActivity
import com.synevex.guangchun.ui.module.add.config.NetConfigSelectActivity
import com.synevex.guangchun.ui.module.add.config.NetConfigSelectModeActivity
import com.synevex.guangchun.ui.module.add.config.NetConfigWifiPwdActivity
import com.synevex.guangchun.ui.module.home.MainActivity
import com.velleno.blelibrary.BLEManager
import com.velleno.cmd902lib.util.Base64Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.time.Duration

/** Wi-Fi set-up of a new camera by QR code, access point and Bluetooth, against the stand-in camera. */
@RunWith(RobolectricTestRunner::class)
class NetConfigTest {
    private val app = RuntimeEnvironment.getApplication()
    private val did = PPCS_APIs.cameraDid
    private lateinit var acc: String

    @Before
    fun setUp() {
        Screens.start()
        cloud.devices.remove(did)
        acc = Screens.account()
        Screens.signIn(acc)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        wifi("home")
    }

    /** The phone is on the Wi-Fi [ssid]. */
    private fun wifi(ssid: String) {
        // A WifiInfo carrying the SSID is set as the shadow WifiManager's connection, so the app
        // reads it as the current network.
        val info = ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) }
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
    }

    /** From the choice of Wi-Fi set-up, past the tips, chooses [mode] and enters the home Wi-Fi's password. */
    private fun enterWifi(mode: Int) {
        // The set-up choice screen is built directly, and tapping its Wi-Fi entry leads to the
        // tips page.
        Screens.tap(Robolectric.buildActivity(NetConfigSelectActivity::class.java).setup().get().findViewById(R.id.cl_wifi))
        val tips = Screens.next()!!
        assertFalse(tips.findViewById<View>(R.id.tv_next)!!.isEnabled) // not before the box is ticked
        tips.findViewById<CompoundButton>(R.id.cb_check)!!.isChecked = true
        Screens.tap(tips.findViewById(R.id.tv_next))
        val select = Screens.next() as NetConfigSelectModeActivity
        Screens.tap(select.findViewById(mode))
        Screens.tap(select.findViewById(R.id.tv_next))
        // The Bluetooth route has two extra screens. After the first, a second of looper time
        // passes, and then the add button on the next one is tapped.
        if (mode == R.id.cl_blue) {
            Screens.next()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Screens.tap(Screens.next()!!.findViewById(R.id.tv_add_device))
        }
        val pwd = Screens.next()!!
        Screens.idle(1000) // the page picks the port the QR code names
        // The SSID "home" matches the network set in setUp, and the password is long enough to
        // pass the page's checks.
        Screens.fill(pwd.window.decorView, R.id.edt_wifi to "home", R.id.edt_pwd to "secret123")
        Screens.tap(pwd.findViewById(R.id.tv_next))
    }

    /** The camera is bound to the account, and the success screen names it. */
    private fun added(): Boolean {
        // Allows up to 30 s for the camera to join and be bound, after which the success screen
        // opens.
        assertTrue(Screens.idle(30000) { Screens.started() })
        val done = Screens.next() as AddDeviceSuccessActivity
        Screens.fill(done.window.decorView, R.id.edit_nickname to "Office")
        Screens.tap(done.binding.tvFinish)
        // Finishing must lead to MainActivity, with the cloud showing this account as host and the
        // nickname typed here as the alias.
        return Screens.idle { Screens.started() } && Screens.next() is MainActivity && cloud.devices[did]!!.host == acc &&
                cloud.devices[did]!!.alias == "Office"
    }

    @Test
    fun qrCodeShownTheCameraJoinsAndIsAdded() {
        enterWifi(R.id.cl_scan)
        val qr = Screens.next() as NetConfigByQrCodeActivity
        // The QR image must be drawn before the user moves on.
        assertNotNull(qr.binding.qrScanQr.drawable)
        Screens.tap(qr.binding.devQrNext)
        Screens.next()
        // The camera joins with the string the app put into the QR code, as a camera scanning it
        // would.
        LanSearchCamera.joinByQr(qr.intent.getStringExtra("qr_code"))
        assertTrue(added())
    }

    @Test
    fun qrCodeCameraIsAddedAfterAReplyThatIsNotJson() {
        enterWifi(R.id.cl_scan)
        val qr = Screens.next() as NetConfigByQrCodeActivity
        Screens.tap(qr.binding.devQrNext)
        // The waiting screen gets its listening port in the ip_port extra. A UDP datagram holding
        // "hello" is sent there, and the camera must still be added when the real join follows.
        val port = Screens.next()!!.intent.getIntExtra("ip_port", 0)
        DatagramSocket().use { val m = "hello".toByteArray(); it.send(DatagramPacket(m, m.size, InetAddress.getLoopbackAddress(), port)) }
        Screens.idle(1000)
        LanSearchCamera.joinByQr(qr.intent.getStringExtra("qr_code"))
        assertTrue(added())
    }

    @Test
    fun accessPointTakesTheWifiAndIsAdded() {
        enterWifi(R.id.cl_ap)
        val ap = Screens.next() as NetConfigByApSettingActivity
        // The phone moves to the camera's hotspot, named ZWAP_ plus the DID, and the page's title
        // must change to ap_type_title.
        wifi("ZWAP_$did")
        assertTrue(Screens.idle { ap.binding.tvTitle.text == app.getString(R.string.ap_type_title) })
        Screens.tap(ap.binding.tvNext)
        Screens.next()
        assertTrue(Screens.idle(30000) { Screens.started() })
        // The camera was given the home SSID entered on the password page.
        assertEquals("home", PPCS_APIs.settings["ssid"])
        // the phone is back on the home Wi-Fi, with the Internet
        wifi("home")
        // The active network is given NET_CAPABILITY_INTERNET before the AP add screen is
        // expected.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        assertTrue(Screens.next() is NetConfigAddDeviceByApActivity)
        assertTrue(added())
    }

    @Test
    fun wifiPageRefuses5gShortPasswordAndAnotherNetwork() {
        val page = Robolectric.buildActivity(NetConfigWifiPwdActivity::class.java).setup().get()
        // Three cases in order: a 5G name, the right network with a short password, and a network
        // other than the one the phone is on. Only "home" gets the short password, and each case
        // must be refused with its own toast.
        for ((ssid, tip) in listOf("home5G" to R.string.not_support_5G_tips, "home" to R.string.please_wifi_pwd,
            "other" to R.string.error_input_wifi)) {
            Screens.fill(page.window.decorView, R.id.edt_wifi to ssid, R.id.edt_pwd to if (ssid == "home") "short" else "secret123")
            Screens.tap(page.findViewById(R.id.tv_next))
            assertEquals(page.getString(tip), ShadowToast.getTextOfLatestToast())
        }
        // None of the refusals moved past the page.
        assertFalse(Screens.started())
    }

    @Test
    fun bluetoothTakesTheWifi() {
        enterWifi(R.id.cl_blue)
        assertTrue(Screens.next() is NetConfigAddDeviceByBluetoothActivity)
        // SSID, password and time zone; the app adds the camera 15 s later, as in the other two ways
        assertTrue(Screens.idle { BluetoothClient.received.size == 3 })
        // The SSID arrives under KEY_ID_WIFI_SSID as Base64 text, so the expected value is the
        // encoded "home".
        assertEquals(Base64Util.encode("home".toByteArray()), String(BluetoothClient.received[BLEManager.KEY_ID_WIFI_SSID]!!))
    }

    @Test
    fun bluetoothSearchStartsOnceLocationIsTurnedOnInTheSettings() {
        // With both providers off, opening the search screen shows a dialog whose right button
        // starts the settings screen for a result.
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val search = Robolectric.buildActivity(NetConfigBluetoothSearchActivity::class.java).setup().get()
        Screens.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right_btn))
        val settings = shadowOf(search).nextStartedActivityForResult
        // GPS is turned on while the settings screen is in front.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // the location settings screen always answers "cancelled"
        shadowOf(search).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        // Even with a cancelled result the screen stays open, and after a second of looper time
        // the result screen opens.
        assertFalse(search.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(Screens.next() is NetConfigBluetoothResultActivity)
    }
}
