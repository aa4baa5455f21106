package com.synevex.guangchun.ui.module.home

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudServer
import com.p2p.pppp_api.PPCS_APIs
import com.synevex.guangchun.R
import com.synevex.guangchun.Screens
import com.synevex.guangchun.Screens.cloud
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.room.GuangChunDatabase
import com.synevex.guangchun.room.sub.SubBean
import com.synevex.guangchun.ui.dialog.EditDialog
import com.synevex.guangchun.ui.dialog.LoadingDialog
import com.synevex.guangchun.ui.dialog.MoreDialog
import com.synevex.guangchun.ui.dialog.PushOpenDialog
import com.synevex.guangchun.ui.dialog.TipsCenterTwoDialog
import com.synevex.guangchun.ui.dialog.TipsTitleCenterOneDialog
import com.synevex.guangchun.ui.module.home.fragment.CameraListFragment
import com.synevex.guangchun.ui.module.login.LoginActivity
import com.synevex.guangchun.ui.module.setting.LowPowerSettingActivity
import com.synevex.guangchun.ui.module.user.ModifyPwdActivity
import com.synevex.guangchun.ui.module.user.UserInfoActivity
import com.synevex.guangchun.utils.share_pre.SubSpUtil
import com.velleno.httplib.LoginSpUtil
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var acc: String

    private var main: ActivityController<MainActivity>? = null

    /** The list goes with its screen, not into the next test. */
    @After
    fun tearDown() { main?.destroy() }

    @Before
    fun setUp() {
        Screens.start()
        acc = Screens.account()
        Screens.signIn(acc)
    }

    /** From the launcher with the stored account to the device list: its first row. */
    private fun deviceRow(): View {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        Screens.idle { Screens.started() }
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val content = main!!.get().findViewById<View>(R.id.fl_content)!!
        splash.destroy() // as Android does once it has finished: no second start from its login's late answer
        Screens.idle { content.findViewById<RecyclerView>(R.id.rv)?.getChildAt(0) != null }
        return content.findViewById<RecyclerView>(R.id.rv)!!.getChildAt(0)
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun storedAccountListsItsCameraWithItsState() {
        val did = Screens.device(acc)
        val row = deviceRow()
        assertEquals(cloud.devices[did]!!.alias, text(row, R.id.tv_device_name))
        assertTrue(Screens.idle(10000) { text(row, R.id.tv_device_state).startsWith(row.context.getString(R.string.device_connected)) })
    }

    /** A camera out of reach: its row reads since when it is offline, a moment of today that a later check keeps. */
    @Test
    fun offlineCameraReadsSinceWhen() {
        val did = Screens.device(acc, "GCAM-000999-OFFLN")
        val row = deviceRow()
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())
        assertTrue(Screens.idle { text(row, R.id.tv_off_time).contains(today) })
        // the moment the row names (the answer's time less the offline time) stays put while the offline time grows
        val since = { CameraManager.getCameraServiceState(did)!!.run { lastTime - offTime * 1000L } }
        val first = since()
        Thread.sleep(2000)
        com.welteren.gcd10000.core.global.DevicesManage.getInstance().checkServerStatus(did)
        assertTrue(Screens.idle(5000) { CameraManager.getCameraServiceState(did)!!.offTime >= 2 })
        assertEquals(first.toDouble(), since().toDouble(), 1500.0)
    }

    /** A camera's code copied with a type of two parts: the home screen reads the clipboard and stays. */
    @Test
    fun copiedCameraCodeWithATwoPartTypeKeepsTheHomeScreen() {
        Screens.device(acc)
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(ClipData.newPlainText(null, "p6scloud://v3/GCAM-000001-ABCDE/ipc/4g/1"))
        deviceRow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(main!!.get().isFinishing)
    }

    @Test
    fun moreMenuDeletesTheCamera() {
        val did = Screens.device(acc)
        Screens.tap(deviceRow().findViewById(R.id.iv_more))
        val items = (ShadowDialog.getLatestDialog() as MoreDialog).binding.rvItem
        Screens.idle { items.childCount > 0 }
        Screens.tap(items.getChildAt(items.childCount - 1).findViewById(R.id.tv_item))
        Screens.tap((ShadowDialog.getLatestDialog() as TipsCenterTwoDialog).findViewById(R.id.dialog_ok))
        assertTrue(Screens.idle { !CameraManager.havDevice(did) })
        assertTrue(did !in cloud.devices)
    }

    /** A battery camera (its kind in the cloud's low-power list) is renamed in its own settings. */
    @Test
    fun renameFromTheMoreMenuReachesTheCloudAndTheList() {
        val did = Screens.device(acc)
        cloud.lowPower.add(did.substringBefore('-'))
        val row = deviceRow()
        val rv = row.parent as RecyclerView // the renamed row may be drawn anew
        Screens.tap(row.findViewById(R.id.iv_more))
        val items = (ShadowDialog.getLatestDialog() as MoreDialog).binding.rvItem
        Screens.idle { items.childCount > 0 }
        Screens.tap(items.getChildAt(items.childCount - 3).findViewById(R.id.tv_item))
        val settings = Screens.next()!!
        cloud.lowPower.clear()
        assertTrue(settings is LowPowerSettingActivity)
        Screens.tap(settings.findViewById(R.id.tv_edit))
        val dialog = ShadowDialog.getLatestDialog() as EditDialog
        Screens.fill(dialog.window!!.decorView, R.id.et to "Garden")
        Screens.tap(dialog.findViewById(R.id.dialog_ok))
        assertTrue(Screens.idle { text(rv.getChildAt(0), R.id.tv_device_name) == "Garden" })
        assertEquals("Garden", cloud.devices[did]!!.alias)
    }

    /** A camera out of reach whose 4G card (kept in its attributes) has no flow left: its row offers the recharge,
     *  and once the card has flow a refresh shows the plain offline panel in its place. */
    @Test
    fun offlineCameraWithoutFlowOffersTheRecharge() {
        Screens.device(acc, "IOTDAA-000002-ABCDE").let { cloud.devices[it]!!.attr5.addProperty("iccid", "89860000000000000002") }
        val rv = deviceRow().parent as RecyclerView
        fun shown(id: Int) = rv.getChildAt(0).findViewById<View>(id)!!.isShown
        assertTrue(Screens.idle { shown(R.id.ll_offline_4g) })
        cloud.cards.getOrPut("89860000000000000002") { CloudServer.Card() }.apply { flow = "100"; expires = "2099-01-01 00:00:00" }
        Screens.tap(rv.rootView.findViewById(R.id.iv_refresh))
        assertTrue(Screens.idle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shown(R.id.ll_offline) })
        assertFalse(shown(R.id.ll_offline_4g))
    }

    /** Push turned on for a camera out of reach: the subscription fails, its failure is told and its loading closes. */
    @Test
    fun failedPushSubscriptionClosesItsLoading() {
        val did = Screens.device(acc, "GCAM-000999-OFFLN")
        deviceRow()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        main!!.get().supportFragmentManager.fragments.filterIsInstance<CameraListFragment>().single().showPushDialog(did)
        Screens.tap((ShadowDialog.getLatestDialog() as PushOpenDialog).binding.tvRightBtn)
        assertTrue(Screens.idle(40000) { ShadowDialog.getLatestDialog() is TipsTitleCenterOneDialog })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the loading shows after half a second
        assertFalse(ShadowDialog.getShownDialogs().any { it is LoadingDialog && it.isShowing })
    }

    @Test
    fun pullToRefreshListsACameraBoundSince() {
        Screens.device(acc)
        val rv = deviceRow().parent as RecyclerView
        Screens.device(acc, "GCAM-654321-ZYXWV")
        Screens.tap(rv.rootView.findViewById(R.id.iv_refresh))
        assertTrue(Screens.idle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); rv.childCount == 2 })
    }

    @Test
    fun logOutForgetsThePassword() {
        val act = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        Screens.tap(act.findViewById(R.id.tv_quit))
        Screens.tap((ShadowDialog.getLatestDialog() as TipsCenterTwoDialog).findViewById(R.id.dialog_ok))
        assertEquals("", LoginSpUtil.getPassword())
        assertTrue(Screens.next() is LoginActivity)
    }

    @Test
    fun changePasswordLogsInAgain() {
        val act = Robolectric.buildActivity(ModifyPwdActivity::class.java).setup().get()
        Screens.fill(act.window.decorView, R.id.et_old_pwd to "abc12345", R.id.et_new_pwd to "new12345", R.id.et_pwd_again to "new12345")
        Screens.tap(act.findViewById(R.id.tv_save))
        assertTrue(Screens.idle { cloud.users[acc]!!.pwd == "new12345" && Screens.started() })
        assertTrue(Screens.next() is LoginActivity)
    }

    /** The phone's push token changed since the camera was subscribed: the list unsubscribes the old one and subscribes again. */
    @Test
    fun changedPushTokenSubscribesAgain() {
        val did = Screens.device(acc)
        PPCS_APIs.config["/Network/P2PV2"] = "<P2PList><P2P><ID>1</ID><UUID>AIPN#SN0001</UUID><SubKey>k1</SubKey></P2P></P2PList>"
        SubSpUtil.saveDpsToken("token")
        ShadowBuild.setManufacturer("Xiaomi")
        SubSpUtil.saveMiToken("new")
        val dao = GuangChunDatabase.getDatabaseInstance(RuntimeEnvironment.getApplication()).subDao
        fun sub() = Executors.newSingleThreadExecutor().submit<SubBean?> { dao.querySub().firstOrNull { it.did == did } }.get()
        Executors.newSingleThreadExecutor().submit<Long> { dao.insertSub(SubBean(did, acc, "AIPN#SN0001", true, "k1", "token", "old", "MI")) }.get()
        val row = deviceRow()
        assertTrue(Screens.idle(10000) { text(row, R.id.tv_device_state).startsWith(row.context.getString(R.string.device_connected)) })
        Screens.tap(row.rootView.findViewById(R.id.iv_refresh)) // a new list checks the subscriptions
        assertTrue(Screens.idle(40000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); sub()?.subBrandToken == SubSpUtil.getMiToken() })
        assertTrue(sub()!!.dpsSub)
        PPCS_APIs.config.remove("/Network/P2PV2")
        Executors.newSingleThreadExecutor().submit<Int> { dao.deleteSubByDid(did) }.get() // the database outlives a test
    }
}
