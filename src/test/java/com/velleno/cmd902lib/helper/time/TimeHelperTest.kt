/*
 * Uses TimeHelper built on a real activity to read, change and save the camera's NTP settings over
 * a live connection. The device state check must report true before any NTP call. After the save,
 * a fresh get has to return the changed fields together with the untouched ones.
 */
package com.velleno.cmd902lib.helper.time

import androidx.appcompat.app.AppCompatActivity
import com.p2p.pppp_api.PPCS_APIs
import com.synevex.guangchun.Screens
import com.velleno.cmd902lib.data.xml.NtpBean
import com.velleno.cmd902lib.func.getGMTZone
import com.velleno.cmd902lib.func.setCSTZone
import com.welteren.gcd10000.core.global.DevicesManage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** TimeHelper as the time settings screen builds it, against the camera stand-in. */
@RunWith(RobolectricTestRunner::class)
class TimeHelperTest {
    /**
     * The DID that PPCS_APIs answers for. The same one is used in the other device tests.
     */
    private val did = PPCS_APIs.cameraDid

    @After
    fun tearDown() = DevicesManage.getInstance().breakConnect()

    @Test
    fun ntpSavedOnTheCameraComesBackOnTheNextGet() {
        // PPCS_APIs.config is keyed by resource path, and this sets what the first get of
        // /System/NTP reads.
        PPCS_APIs.config["/System/NTP"] = "<NTP><TimeSyncInterval>3600</TimeSyncInterval><TimeZone>CST-08:00:00</TimeZone>" +
                "<ServerName>time.example</ServerName><Enable>false</Enable></NTP>"
        val helper = TimeHelper(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), did)
        helper.viewModel.checkDeviceState(did)
        // NTP calls only go out after the device check has come back true.
        assertTrue(Screens.idle { helper.viewModel.checkDeviceState.value == true })
        var ntp: NtpBean? = null
        // Only a callback with code 30000 stores a bean, so a failing reply leaves ntp null and
        // the wait fails.
        helper.getNTP { code, bean -> if (code == 30000) ntp = bean }
        assertTrue(Screens.idle { ntp != null })
        assertEquals("GMT +08:00", ntp!!.getGMTZone())
        ntp!!.setCSTZone("GMT -05:00")
        ntp!!.enable = true
        var saved = 0
        helper.setNTP(ntp!!) { saved = it }
        assertTrue(Screens.idle { saved == 30000 })
        // Cleared so the wait below only passes on the second get's own result.
        ntp = null
        helper.getNTP { code, bean -> if (code == 30000) ntp = bean }
        assertTrue(Screens.idle { ntp != null })
        assertEquals("CST--05:00:00", ntp!!.timeZone)
        assertEquals(true, ntp!!.enable)
        // TimeSyncInterval was never touched, so it shows the put kept fields it did not change.
        assertEquals(3600, ntp!!.timeSyncInterval)
    }
}
