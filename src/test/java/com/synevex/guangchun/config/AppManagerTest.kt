/*
 * Checks that AppManager sorts devices by DID prefix, using the lists held in an OrientFlowBean.
 * It runs first with the built-in default and then with a replacement. Assigning orientFlow must
 * also store the bean through OrientFlowSpUtil. The two checks are independent: a DID can be low
 * power without a flow card, or have a flow card without being low power.
 */
package com.synevex.guangchun.config

import com.google.gson.Gson
import com.synevex.guangchun.net.data.OrientFlowBean
import com.synevex.guangchun.utils.share_pre.OrientFlowSpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppManagerTest {
    @Test
    fun didPrefixRulesFollowTheServerConfig() {
        // the built-in copy first, then a server copy (SplashActivity assigns the one from safe/config)
        AppManager.setOrientFlow(Gson().fromJson(OrientFlowSpUtil.default_, OrientFlowBean::class.java))
        assertTrue(AppManager.isLowPowerDevice("BOTDBB-000001-ABCDE"))
        assertFalse(AppManager.isFlowSim("BOTDBB-000001-ABCDE")) // low power, but no flow card
        assertTrue(AppManager.isFlowSim("IOTGEE-000001-ABCDE")) // low power with flow card
        assertTrue(AppManager.isFlowSim("IOTDBB-000001-ABCDE"))
        assertFalse(AppManager.isLowPowerDevice("IOTDBB-000001-ABCDE"))

        // copy keeps every other field of the default and replaces only these three lists. The
        // assertions below then show the old prefixes no longer match under the new bean.
        val server = AppManager.orientFlow!!.copy(lowPowerFlowListAll = listOf("NEWLPW"), orientFlowList = emptyList(), lowPowerFlowList = emptyList())
        AppManager.orientFlow = server
        assertTrue(AppManager.isLowPowerDevice("NEWLPW-000002-XYZ"))
        assertFalse(AppManager.isLowPowerDevice("BOTDBB-000001-ABCDE"))
        assertFalse(AppManager.isFlowSim("IOTDBB-000001-ABCDE"))
        // kept for the next start
        assertEquals(server, Gson().fromJson(OrientFlowSpUtil.getOrientFlow(), OrientFlowBean::class.java))
    }
}
