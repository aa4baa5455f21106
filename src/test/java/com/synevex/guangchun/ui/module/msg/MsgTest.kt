package com.synevex.guangchun.ui.module.msg

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.p2p.pppp_api.PPCS_APIs
import com.synevex.guangchun.R
import com.synevex.guangchun.Screens
import com.synevex.guangchun.room.GuangChunDatabase
import com.synevex.guangchun.ui.dialog.MsgEventSelectDialog
import com.synevex.guangchun.ui.dialog.SelectDateDialog
import com.synevex.guangchun.ui.dialog.TipsCenterTwoDialog
import com.synevex.guangchun.ui.module.home.MainActivity
import com.synevex.guangchun.ui.module.home.fragment.MsgFragment
import com.synevex.guangchun.ui.module.home.SplashActivity
import com.synevex.guangchun.ui.views.calendar.DateWidgetDayCell
import com.synevex.guangchun.utils.share_pre.SubSpUtil
import com.torbemex.DpsService
import com.torbemex.ppcs_api.DPS_API
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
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
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        Screens.tap(find((ShadowDialog.getLatestDialog() as SelectDateDialog).binding.calendarView, DateWidgetDayCell::class.java)
            .first { it.date.get(Calendar.DATE) == yesterday.get(Calendar.DATE) && it.date.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH) })
        assertTrue(Screens.idle { text(detail.window.decorView, R.id.tv_all_data) == String.format(all, 0) })

        Screens.tap(detail.v(R.id.tv_date))
        Screens.tap((ShadowDialog.getLatestDialog() as SelectDateDialog).binding.tvDefault)
        assertTrue(Screens.idle { text(detail.window.decorView, R.id.tv_all_data) == String.format(all, 1) })
        Screens.tap(detail.v(R.id.tv_all_read))
        Screens.tap((ShadowDialog.getLatestDialog() as TipsCenterTwoDialog).findViewById<View>(R.id.dialog_ok)!!)
        assertTrue(Screens.idle { rows().map { it.event to it.isRead }.toSet() == setOf("204" to true, "100" to false) })

        Screens.tap(msg()!!.ivEdit)
        Screens.tap(msg()!!.tvAll)
        Screens.tap(msg()!!.tvDel)
        Screens.tap((ShadowDialog.getLatestDialog() as TipsCenterTwoDialog).findViewById<View>(R.id.dialog_ok)!!)
        assertTrue(Screens.idle { rows().map { it.did } == listOf("IOTDAA-000002-FGHIJ") })
        service.destroy()
    }
}
