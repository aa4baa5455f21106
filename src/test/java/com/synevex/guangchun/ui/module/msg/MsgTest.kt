package com.synevex.guangchun.ui.module.msg

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.p2p.pppp_api.PPCS_APIs
import com.synevex.guangchun.R
import com.synevex.guangchun.Screens
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.room.GuangChunDatabase
import com.synevex.guangchun.ui.dialog.MsgEventSelectDialog
import com.synevex.guangchun.ui.dialog.SelectDateDialog
import com.synevex.guangchun.ui.dialog.TipsCenterTwoDialog
import com.synevex.guangchun.ui.module.home.MainActivity
import com.synevex.guangchun.ui.module.home.fragment.MsgFragment
import com.synevex.guangchun.ui.module.home.SplashActivity
import com.synevex.guangchun.ui.module.live.SingleActivity
import com.synevex.guangchun.ui.views.calendar.DateWidgetDayCell
import com.synevex.guangchun.utils.share_pre.SubSpUtil
import com.torbemex.DpsService
import com.torbemex.ReceiverMessageThread
import com.torbemex.ppcs_api.DPS_API
import com.velleno.cmd902lib.CapManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.Executors

/** Alarms pushed for a camera: counted on the messages tab, listed by date and event, marked read, deleted. */
@RunWith(RobolectricTestRunner::class)
class MsgTest {
    private val dao by lazy { GuangChunDatabase.getDatabaseInstance(RuntimeEnvironment.getApplication()).pushDao }
    private fun rows() = Executors.newSingleThreadExecutor().submit<List<com.synevex.guangchun.room.push.PushBean>> { dao.findAll() }.get()
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id)!!.text.toString()
    private fun Activity.v(id: Int) = findViewById<View>(id)!!
    private fun View.v(id: Int) = findViewById<View>(id)!!
    private fun <T : View> find(v: View, c: Class<T>): List<T> =
        if (c.isInstance(v)) listOf(c.cast(v)!!) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), c) } } ?: listOf()

    @Test
    fun alarmIsCountedListedFilteredReadAndDeleted() {
        Screens.start()
        val acc = Screens.account()
        Screens.signIn(acc)
        val did = Screens.device(acc, PPCS_APIs.cameraDid)
        SubSpUtil.saveDpsToken("token")
        DPS_API.postAlarm(did, "204")
        DPS_API.postAlarm(did, "100")
        DPS_API.postAlarm("IOTDAA-000002-FGHIJ", "100") // a camera not on this account: stored, not counted
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NET_CAPABILITY_INTERNET) })
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Android starts the push service that SplashActivity asked for
        val service = Robolectric.buildService(DpsService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        Screens.idle { Screens.started() }
        val main = Screens.next() as MainActivity
        assertTrue(Screens.idle(10000) { rows().size == 3 })
        Screens.tap(main.v(R.id.tab_msg))
        val msg = { main.supportFragmentManager.fragments.filterIsInstance<MsgFragment>().firstOrNull()?.binding }
        assertTrue(Screens.idle { msg()?.rv?.getChildAt(0) != null })
        val rv = msg()!!.rv
        assertEquals("2", text(rv.getChildAt(0), R.id.tv_msg_count))

        Screens.tap(rv.getChildAt(0))
        val detail = Screens.next() as MsgDetailActivity
        val all = detail.getString(R.string.format_number)
        assertTrue(Screens.idle(20000) { text(detail.window.decorView, R.id.tv_all_data) == String.format(all, 2) })
        // the first tap fetches the camera's event types; a tap after they arrive opens the dialog
        assertTrue(Screens.idle { Screens.tap(detail.v(R.id.tv_event)); Screens.idle(500) { ShadowDialog.getLatestDialog() is MsgEventSelectDialog } })
        val events = (ShadowDialog.getLatestDialog() as MsgEventSelectDialog).findViewById<RecyclerView>(R.id.rv)!!
        Screens.tap(find(events, TextView::class.java).first { it.text == com.torbemex.ReceiverMessageThread.getEventName(detail, "204") })
        assertTrue(Screens.idle { text(detail.window.decorView, R.id.tv_all_data) == String.format(all, 1) })

        Screens.tap(detail.v(R.id.tv_date))
        val today = Calendar.getInstance() // another day of the month shown: yesterday is not on it when the 1st starts the grid
        Screens.tap(find((ShadowDialog.getLatestDialog() as SelectDateDialog).binding.calendarView, DateWidgetDayCell::class.java)
            .first { it.date.get(Calendar.DATE) != today.get(Calendar.DATE) || it.date.get(Calendar.MONTH) != today.get(Calendar.MONTH) })
        assertTrue(Screens.idle { text(detail.window.decorView, R.id.tv_all_data) == String.format(all, 0) })

        Screens.tap(detail.v(R.id.tv_date))
        Screens.tap((ShadowDialog.getLatestDialog() as SelectDateDialog).binding.tvDefault)
        assertTrue(Screens.idle { text(detail.window.decorView, R.id.tv_all_data) == String.format(all, 1) })
        Screens.tap(detail.v(R.id.tv_all_read))
        Screens.tap((ShadowDialog.getLatestDialog() as TipsCenterTwoDialog).findViewById<View>(R.id.dialog_ok)!!)
        assertTrue(Screens.idle { rows().map { it.event to it.isRead }.toSet() == setOf("204" to true, "100" to false) })

        Screens.tap(msg()!!.ivEdit)
        Screens.tap(msg()!!.tvEdit)
        assertTrue(msg()!!.ivEdit.isShown) // "Done" leaves edit, which can be entered again
        Screens.tap(msg()!!.ivEdit)
        Screens.tap(msg()!!.tvAll)
        Screens.tap(msg()!!.tvDel)
        Screens.tap((ShadowDialog.getLatestDialog() as TipsCenterTwoDialog).findViewById<View>(R.id.dialog_ok)!!)
        assertTrue(Screens.idle { rows().map { it.did } == listOf("IOTDAA-000002-FGHIJ") })
        service.destroy()
    }

    private val did = PPCS_APIs.cameraDid
    private var service: ServiceController<DpsService>? = null
    private var main: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        main?.destroy() // its list's late answer would replace the next test's cameras
        // its receiver thread ends with its wait for the next message; joined, so it takes no later test's alarm
        service?.run { destroy(); (DpsService::class.java.getDeclaredField("receiverMessageThread").apply { isAccessible = true }.get(get()) as Thread?)?.join() }
        Executors.newSingleThreadExecutor().submit<Int> { dao.deletePush(did) }.get() // the database outlives a test
        PPCS_APIs.config.remove("/System/DeviceCap")
        CapManager.clearCap(did)
    }

    /** As the first test starts it: signed in, the stand-in camera listed, the push service running. */
    private fun home(): MainActivity {
        Screens.start()
        val acc = Screens.account()
        Screens.signIn(acc)
        Screens.device(acc, did)
        SubSpUtil.saveDpsToken("token")
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NET_CAPABILITY_INTERNET) })
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        service = Robolectric.buildService(DpsService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        Screens.idle { Screens.started() }
        splash.pause().stop().destroy() // finished, so Android takes it down before its login timer reports again
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        return main!!.get().also { assertTrue(Screens.idle { CameraManager.havDevice(did) }) }
    }

    /** The detail screen of the camera, as the messages tab opens it, once it lists the alarm. */
    private fun detail(main: MainActivity) = Robolectric.buildActivity(MsgDetailActivity::class.java,
        Intent(main, MsgDetailActivity::class.java).putExtra("did", did)).setup().get().also { d -> assertTrue(Screens.idle { d.binding.rv.getChildAt(0) != null }) }

    /** Tapping an alarm marks it read and plays its clip from the camera's SD card; the play button pauses it. */
    @Test
    fun alarmClipPlaysFromTheSdCardAndIsRead() {
        val detail = detail(home().also { DPS_API.postAlarm(did, "204") })
        val row = detail.binding.rv.getChildAt(0)
        Screens.tap(row.v(R.id.iv_img)) // no picture came with this alarm: nothing to open
        assertFalse(Screens.started())
        Screens.tap(row)
        // the cover picture stays a second over the first frames
        assertTrue(Screens.idle(30000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); detail.binding.ivPlay.isSelected })
        assertTrue(detail.binding.monitorView.m_width > 0 && detail.binding.pb.isShown)
        assertTrue(rows().single { it.did == did }.isRead)
        Screens.tap(detail.binding.ivPlay)
        assertTrue(Screens.idle { !detail.binding.ivPlay.isSelected })
    }

    /** The unsubscribe question stops any clip; cancelled, the cover is back with its play button. */
    @Test
    fun unsubscribeCancelledLeavesThePlayButton() {
        val detail = detail(home().also { DPS_API.postAlarm(did, "204") })
        Screens.tap(detail.binding.ivSetting)
        Screens.tap((ShadowDialog.getLatestDialog() as TipsCenterTwoDialog).binding.dialogCancel)
        assertTrue(detail.binding.ivLiveSrc.isShown && detail.binding.ivPlay.isShown)
    }

    /** The picture the push links to opens big, under the alarm's event name. */
    @Test
    fun alarmPictureOpensBig() {
        val main = home()
        val pic = File(main.cacheDir, "alarm.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        DPS_API.postAlarm(did, "204", pic.path)
        Screens.tap(detail(main).binding.rv.getChildAt(0).v(R.id.iv_img))
        val big = Screens.next() as MsgBigImageActivity
        assertEquals(ReceiverMessageThread.getEventName(big, "204"), big.binding.tvType.text.toString())
        assertTrue(Screens.idle { big.binding.image.drawable != null })
    }

    /** The event filter offers the events the camera reports: plane crossing is 201. */
    @Test
    fun eventFilterListsTheCamerasEvents() {
        PPCS_APIs.config["/System/DeviceCap"] = "<Device><FunctionList><Push><TraversePlane><Support>true</Support></TraversePlane></Push></FunctionList></Device>"
        CapManager.clearCap(did)
        val detail = detail(home().also { DPS_API.postAlarm(did, "204") })
        assertTrue(Screens.idle { Screens.tap(detail.v(R.id.tv_event)); Screens.idle(500) { ShadowDialog.getLatestDialog() is MsgEventSelectDialog } })
        val events = (ShadowDialog.getLatestDialog() as MsgEventSelectDialog).findViewById<RecyclerView>(R.id.rv)!!
        assertEquals(listOf(detail.getString(R.string.all_event), ReceiverMessageThread.getEventName(detail, "201")), find(events, TextView::class.java).map { it.text.toString() })
    }

    /** An alarm while the app runs is notified; the notification opens the camera's live view through SplashActivity and the home screen. */
    @Test
    fun alarmNotificationOpensTheCameraWhileTheAppRuns() {
        home()
        assertTrue(Screens.idle { CameraManager.getCameraInfoP2P(did) != null }) // the list has read the camera's lenses
        val nm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        DPS_API.postAlarm(did, "204")
        assertTrue(Screens.idle { nm.allNotifications.isNotEmpty() })
        nm.allNotifications.single().contentIntent.send()
        assertTrue(Screens.idle { Screens.started() })
        assertTrue(Screens.next() is SplashActivity) // hands the camera to the running home screen
        assertTrue(Screens.next() is MainActivity)
        assertTrue(Screens.idle { Screens.started() })
        val live = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SingleActivity::class.java.name to did, live.component!!.className to live.getStringExtra("did"))
    }
}
