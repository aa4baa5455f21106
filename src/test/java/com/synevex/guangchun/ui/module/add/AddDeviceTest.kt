/*
 * Drives ManualAddDeviceActivity through adding a camera by DID. Before each test a fresh account
 * is signed in and the camera's cloud record is removed. Success means MainActivity opens next,
 * the cloud records this account as host, and CameraManager holds the DID. Refusals show only as
 * the latest toast text and no new screen. The two search tests answer the LAN search from a
 * LanSearchCamera on the same port.
 */
package com.synevex.guangchun.ui.module.add

import android.Manifest
import camera.LanSearchCamera
import com.p2p.pppp_api.PPCS_APIs
import com.synevex.guangchun.R
import com.synevex.guangchun.Screens
import com.synevex.guangchun.Screens.cloud
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.ui.dialog.SearchDialog
import com.synevex.guangchun.ui.module.home.MainActivity
import com.welteren.gcd10000.core.shake.ShakeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Adding a camera by its DID, against the stand-in camera and the cloud replacement. */
@RunWith(RobolectricTestRunner::class)
class AddDeviceTest {
    private lateinit var acc: String
    private lateinit var act: ManualAddDeviceActivity

    @Before
    fun setUp() {
        Screens.start()
        // Removing the record leaves the camera unbound, so this account can bind it.
        cloud.devices.remove(PPCS_APIs.cameraDid)
        acc = Screens.account()
        Screens.signIn(acc)
        act = Robolectric.buildActivity(ManualAddDeviceActivity::class.java).setup().get()
    }

    private fun add(did: String) {
        // Resetting first keeps toast() from matching a message left over from an earlier add.
        ShadowToast.reset()
        Screens.fill(act.window.decorView, R.id.et_did to did, R.id.et_admin to "admin")
        Screens.tap(act.findViewById(R.id.tv_save))
    }

    /**
     * Waits up to 20 s for the latest toast to equal the formatted string resource, returning
     * false on timeout.
     */
    private fun toast(res: Int, vararg args: Any) =
        Screens.idle(20000) { ShadowToast.getTextOfLatestToast() == act.getString(res, *args) }

    @Test
    fun addedCameraIsBoundAndListed() {
        val did = PPCS_APIs.cameraDid
        add(did)
        assertTrue(Screens.idle(20000) { Screens.started() })
        assertTrue(Screens.next() is MainActivity)
        assertEquals(acc, cloud.devices[did]!!.host)
        assertTrue(CameraManager.havDevice(did))
    }

    @Test
    fun lanSearchFillsInTheFoundCamera() {
        shadowOf(act.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Search packets go to localhost, where the LanSearchCamera opened next listens on
        // SEARCH_PORT.
        ShakeManager.searchHost = "127.0.0.1"
        LanSearchCamera(ShakeManager.SEARCH_PORT).use {
            Screens.tap(act.findViewById(R.id.iv_search))
            // Tapping the search icon opens a SearchDialog, and its list gets one row for the
            // camera that answered.
            val rv = (ShadowDialog.getLatestDialog() as SearchDialog).binding.rv
            assertTrue(Screens.idle { rv.childCount == 1 })
            Screens.tap(rv.getChildAt(0))
        }
        // the chosen DID goes to the form, which adds it as by hand
        assertEquals(PPCS_APIs.cameraDid, act.binding.etDid.text.toString())
    }

    @Test
    fun lanSearchStoppedAndStartedAgainStillFindsTheCamera() {
        shadowOf(act.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        ShakeManager.searchHost = "127.0.0.1"
        Screens.tap(act.findViewById(R.id.iv_search))
        val dialog = ShadowDialog.getLatestDialog() as SearchDialog
        // This first tap comes while nothing is listening. The tap inside use comes once the
        // camera is up, and the list must still fill.
        Screens.tap(dialog.binding.tvSearch)
        LanSearchCamera(ShakeManager.SEARCH_PORT).use {
            Screens.tap(dialog.binding.tvSearch)
            assertTrue(Screens.idle { dialog.binding.rv.childCount == 1 })
        }
    }

    @Test
    fun invalidBoundElsewhereAndUnreachableAreRefused() {
        add("ABC123")
        assertTrue(toast(R.string.tips_dev_uid_character))
        // Binds the camera to another account named other0001. Adding it here is then refused,
        // with that name masked as oth****01.
        Screens.device(Screens.account(name = "other0001"), PPCS_APIs.cameraDid)
        add(PPCS_APIs.cameraDid)
        assertTrue(toast(R.string.device_has_bind_detail_android, "oth****01"))
        // No camera answers for this DID, so the add ends with the offline toast.
        add("IOTDAA-000002-ABCDE")
        assertTrue(toast(R.string.device_offline_tips))
        // None of the three adds opened another screen.
        assertTrue(!Screens.started())
    }
}
