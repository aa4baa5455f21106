package com.synevex.guangchun.ui.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import cloud.CloudServer
import com.velleno.httplib.LoginSpUtil
import com.velleno.httplib.base.SysConfig
import com.velleno.httplib.http.ReposType
import com.velleno.pushcore.aipn.AiPNSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubViewModelTest {
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    // the push server subscription (WiPN over NDT) and the cloud's record of it, as SubHelper/UnSubHelper use them
    @Test
    fun subscribeThenRecordAndCancelInTheCloud() {
        val cloud = CloudServer()
        SysConfig.myApp = RuntimeEnvironment.getApplication()
        SysConfig.cloudUrl = cloud.url
        cloud.users["u"] = CloudServer.User("u", "p", 1)
        cloud.tokens["t"] = "u"
        LoginSpUtil.saveToken("t", 1)
        val did = "GCDA-000123-ABCDEFG"
        var what = 0
        val handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                what = msg.what
            }
        }
        AiPNSDK.AG_Name = "DPS"
        AiPNSDK.sub_token = "dps"
        val vm = SubViewModel()
        vm.subscribe(handler, did, did, "key", true, true)
        await { what != 0 }
        assertEquals(1002, what)

        vm.addSubServer(did, "7", "dps", "DPS")
        await { vm.addServerSubState.value != null }
        assertEquals(setOf("$did|dps"), cloud.subs)
        vm.delSubServer(did, "7", "dps")
        await { vm.getDelServerSubState().value != null }
        assertEquals(ReposType.ReposSuccess, vm.getDelServerSubState().value)
        assertTrue(cloud.subs.isEmpty())
        cloud.stop()
    }
}
