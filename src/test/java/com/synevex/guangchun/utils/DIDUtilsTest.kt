/*
 * Checks how DIDUtils tells a device id from other text and takes its parts. It also checks how
 * DIDUtils reads the id from a Bluetooth device name.
 */
package com.synevex.guangchun.utils

import android.bluetooth.BluetoothManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DIDUtilsTest {
    @Test
    fun didParts() {
        assertTrue(DIDUtils.isDid("IOTGEE-000123-ABCDE"))
        // A letter inside the numeric middle part, or missing dashes, makes the text no id.
        assertFalse(DIDUtils.isDid("IOTGEE-00A123-ABCDE"))
        assertFalse(DIDUtils.isDid("IOTGEE000123"))
        assertEquals("000123", DIDUtils.getDidMiddleNumber("IOTGEE-000123-ABCDE"))
        // Text that is no id gives an empty middle part, not an exception.
        assertEquals("", DIDUtils.getDidMiddleNumber("not a did"))
        val adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java)!!.adapter
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        // The name a scan reports carries a prefix that getBluetoothName drops, leaving the bare
        // id.
        shadowOf(device).setName("ZWBLE_IOTGEE-000123-ABCDE")
        assertEquals("IOTGEE-000123-ABCDE", DIDUtils.getBluetoothName(device))
    }
}
