/*
 * Runs DpsService against a simulated online network with a saved DPS token, posts an alarm
 * through DPS_API, and follows it to the end. The alarm must reach the push table of the app's
 * database and show as a notification. Sending that notification's intent must start
 * SplashActivity.
 */
package com.torbemex

import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.os.Looper
import com.synevex.guangchun.room.GuangChunDatabase
import com.synevex.guangchun.room.push.PushBean
import com.synevex.guangchun.ui.module.home.SplashActivity
import com.synevex.guangchun.utils.share_pre.SubSpUtil
import com.torbemex.ppcs_api.DPS_API
import com.velleno.pushcore.PushConstants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DpsServiceTest {
    /** Online with a stored DPS token: an alarm from the push server is stored, notified, and its notification opens the app. */
    @Test
    fun alarmIsStoredAndNotifiedAndOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // Robolectric reports no internet capability unless it is added, so the network is marked
        // online by hand.
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NET_CAPABILITY_INTERNET) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        SubSpUtil.saveDpsToken("token")
        // Set before the service is built, so startCommand already sees the server and the saved
        // token.
        PushConstants.DPS_SERVER = "127.0.0.1"
        val service = Robolectric.buildService(DpsService::class.java).create().startCommand(0, 1)
        DPS_API.postAlarm("GCDA-000123-ABCDEFG", "204")
        // Polls up to 51 times, 100 ms apart, and stops sleeping once a notification has shown.
        // The service is destroyed either way.
        for (i in 0..50) if (nm.allNotifications.isEmpty()) Thread.sleep(100)
        service.destroy()

        // The DAO runs on its own thread, off the thread Robolectric treats as main, and get()
        // blocks until the rows are read.
        val rows = Executors.newSingleThreadExecutor().submit<List<PushBean>> {
            GuangChunDatabase.getDatabaseInstance(app).pushDao.findAll()
        }.get()
        // The alarm is stored exactly once, with its DID and event as posted.
        assertEquals(listOf("GCDA-000123-ABCDEFG" to "204"), rows.map { it.did to it.event })
        val notification = nm.allNotifications.single()
        notification.contentIntent.send()
        // The activity start from the pending intent is only recorded once the main looper has
        // run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
