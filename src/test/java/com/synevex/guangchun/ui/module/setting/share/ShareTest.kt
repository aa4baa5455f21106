/*
 * Runs the camera-sharing flows end to end against the fake cloud in Screens: the host shares by
 * link, by QR code or by transfer, and the guest accepts. setUp gives each test a fresh host and
 * guest and puts the host's cloud camera into CameraManager. Host-side steps run while the host is
 * signed in. home() then switches to the guest and starts the app from the splash screen. Success
 * is judged by polling cloud.devices and cloud.msgs through Screens.idle. The guest's MainActivity
 * is kept in main so that tearDown can destroy it.
 */
package com.synevex.guangchun.ui.module.setting.share

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudServer
import com.p2p.pppp_api.PPCS_APIs
import com.synevex.guangchun.R
import com.synevex.guangchun.Screens
import com.synevex.guangchun.Screens.cloud
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.net.data.DeviceInfoBean
import com.synevex.guangchun.net.data.ShareInfoBean
import com.synevex.guangchun.ui.dialog.TipsTitleCenterTwoDialog
import com.synevex.guangchun.ui.module.add.SeriesScanActivity
import com.synevex.guangchun.ui.module.home.MainActivity
import com.synevex.guangchun.ui.module.home.SplashActivity
import com.synevex.guangchun.ui.module.home.share.ReceiverShareActivity
import com.synevex.guangchun.ui.module.home.share.ReceiverShareMessagesActivity
import com.synevex.guangchun.ui.module.home.share.fragments.ShareFragment
import com.synevex.guangchun.ui.module.home.share.fragments.TransferFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Sharing a camera: a link copied or a QR code shown by the host and accepted by a guest, a visitor's rights, a transfer of ownership. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    /**
     * The camera id every test shares and checks rights on; setUp registers it to the host at the
     * cloud.
     */
    private val did = PPCS_APIs.cameraDid
    /**
     * Both accounts are new for each test, so visitors and messages from earlier tests never match
     * them.
     */
    private lateinit var host: String
    private lateinit var guest: String
    private var main: ActivityController<MainActivity>? = null

    /** The guest's list goes with its screen: its late answer would replace the next test's cameras. */
    @After
    fun tearDown() { main?.destroy() }

    @Before
    fun setUp() {
        Screens.start()
        host = Screens.account()
        guest = Screens.account()
        Screens.signIn(host)
        // Screens.device returns the key of the host's camera in cloud.devices. The DeviceInfoBean
        // is built from that record so the local camera carries the cloud's alias, password, id
        // and username.
        val d = cloud.devices[Screens.device(host, did)]!!
        CameraManager.addCamera(DeviceInfoBean(d.alias, "1", null, "0", null, did, d.pwd, "", d.id, d.username))
        // The permission is granted up front, so no permission prompt comes up during the tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * The share settings screen for did is built fresh on each call, through the full Robolectric
     * lifecycle.
     */
    private fun settings(): Activity = Robolectric.buildActivity(ShareSettingActivity::class.java, Intent().putExtra("did", did)).setup().get()

    /** The app is started with [account] (the guest unless named). */
    private fun home(account: String = guest): MainActivity {
        Screens.signIn(account)
        // Cameras added in setUp are dropped, so any camera the guest then has comes from what the
        // app loads for the signed-in account.
        CameraManager.clear()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // MainActivity is only built once the splash has started the next screen; its intent is
        // the one the splash queued.
        Screens.idle { Screens.started() }
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        splash.destroy() // finished: no second start
        return main!!.get()
    }

    /** The host opens the sharing screen, unticks the visitor's sound and picks the way [way]. */
    private fun hostShares(way: Int): Activity {
        // The empty-list entry opens the share manager, which Screens.next returns as the next
        // started screen.
        Screens.tap(settings().findViewById(R.id.tv_share_no_list))
        val manager = Screens.next()!!
        Screens.tap(manager.findViewById(R.id.tv_sound))
        // The result is the screen for the chosen way: the link page or the QR page.
        Screens.tap(manager.findViewById(way))
        return Screens.next()!!
    }

    /** The host copies a share link. */
    private fun copyLink() {
        val link = hostShares(R.id.tv_share_url)
        // The link text fills in asynchronously, so copying is only tried once it is non-empty.
        assertTrue(Screens.idle { link.findViewById<TextView>(R.id.tv_url)!!.text.isNotEmpty() })
        Screens.tap(link.findViewById(R.id.tv_copy))
    }

    /** The receiving screen the app started, if any. */
    private fun receiver(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).let { app ->
        generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == ReceiverShareActivity::class.java.name }
    }

    /** The guest accepts on the receiving screen the app opened; the host's rights reach the cloud. */
    private fun accept() {
        // The intent is caught inside the polling lambda, because receiver() consumes it and a
        // second call would miss it.
        var clip: Intent? = null
        assertTrue(Screens.idle { receiver()?.also { clip = it } != null })
        Screens.tap(Robolectric.buildActivity(ReceiverShareActivity::class.java, clip).setup().get().findViewById(R.id.tv_go))
        // The rights string is the one the host's choice in hostShares produces, and the camera
        // must also reach the guest's CameraManager.
        assertTrue(Screens.idle { cloud.devices[did]!!.visitors[guest] == "1,2,3,4,6" && CameraManager.havDevice(did) })
    }

    /** The guest's messages screen with one share from the host waiting. */
    private fun shareMessages(): ActivityController<ReceiverShareMessagesActivity> {
        // A waiting share is placed straight at the cloud, without going through the host's
        // screens.
        cloud.msgs.add(CloudServer.Msg(7, did, host, guest, 1, "1,2,3,4,6"))
        Screens.signIn(guest)
        // The bean uses the same 7 and 1 as the cloud message above and names the guest, so the
        // screen's entry refers to that message.
        val share = ShareInfoBean("cam", "", did, "", host, 7, "", 1, guest)
        return Robolectric.buildActivity(ReceiverShareMessagesActivity::class.java, Intent().putExtra("list", arrayListOf(share))).setup()
    }

    /** The QR code the host's share screen shows, saved as a picture. */
    private fun hostQrCode(): Uri {
        val qr = hostShares(R.id.tv_share_qr_code).findViewById<ImageView>(R.id.iv_did)!!
        assertTrue(Screens.idle { qr.drawable != null })
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "qr.png")
        // The drawable's bitmap is written out as a PNG; PNG is lossless, so the quality of 100
        // has no effect.
        png.outputStream().use { (qr.drawable as BitmapDrawable).bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(png)
    }

    /** The scanning screen [scan] reads the picture [png] from the album. */
    private fun scan(scan: Activity, png: Uri) {
        Screens.tap(scan.findViewById(R.id.iv_album))
        // Picking from the album is answered directly: the pending result request gets RESULT_OK
        // with the picture's Uri as data.
        shadowOf(scan).run { receiveResult(peekNextStartedActivityForResult().intent, Activity.RESULT_OK, Intent().setData(png)) }
    }

    @Test
    fun linkCopiedByHostIsAcceptedByGuest() {
        copyLink()
        // home() signs in the guest, whose app then picks up the link the host copied.
        home()
        // the home screen reads the clipboard a second after it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        accept()
    }

    @Test
    fun qrCodeShownByHostIsScannedByGuest() {
        val png = hostQrCode()
        // the host's own code opens nothing
        scan(Robolectric.buildActivity(SeriesScanActivity::class.java).setup().get(), png)
        // This call also drains the queue, so the guest's later check starts from empty.
        assertNull(receiver())
        Screens.tap(home().findViewById(R.id.tv_add_device_scan))
        scan(Screens.next()!!, png)
        accept()
    }

    @Test
    fun visitorRightsAreChanged() {
        // The guest is made a visitor with the full rights string directly at the cloud, so the
        // settings list shows one row.
        cloud.devices[did]!!.visitors[guest] = "1,2,3,4,5,6"
        val rv = settings().findViewById<RecyclerView>(R.id.rv)!!
        assertTrue(Screens.idle { rv.getChildAt(0) != null })
        Screens.tap(rv.getChildAt(0))
        val visitor = Screens.next()!!
        Screens.tap(visitor.findViewById(R.id.tv_push))
        Screens.tap(visitor.findViewById(R.id.tv_save))
        // Tapping tv_push and saving leaves "1,2,3,4,5" in place of "1,2,3,4,5,6".
        assertTrue(Screens.idle { cloud.devices[did]!!.visitors[guest] == "1,2,3,4,5" })
    }

    @Test
    fun transferIsAcceptedByTheNewOwner() {
        Screens.tap(settings().findViewById(R.id.iv_transfer))
        val transfer = Screens.next()!!
        Screens.fill(transfer.window.decorView, R.id.et_guest to guest)
        Screens.tap(transfer.findViewById(R.id.tv_transfer))
        Screens.tap((ShadowDialog.getLatestDialog() as TipsTitleCenterTwoDialog).binding.dialogOk)
        // A message of type 2 addressed to the guest is what the transfer leaves at the cloud.
        assertTrue(Screens.idle { cloud.msgs.any { it.visitor == guest && it.type == 2 } })
        val home = home().findViewById<View>(R.id.fl_content)!!
        // This wait is given a larger bound than the other waits, for the notice to show on the
        // home screen.
        assertTrue(Screens.idle(10000) { home.findViewById<View>(R.id.tv_notify)?.visibility == View.VISIBLE })
        Screens.tap(home.findViewById(R.id.tv_notify))
        val messages = Screens.next() as ReceiverShareMessagesActivity
        Screens.tap(messages.binding.ivEdit)
        Screens.tap(messages.binding.tvQuitEdit)
        assertTrue(messages.binding.ivEdit.isShown) // edit can be entered again after "Done"
        // The second page of the pager holds the TransferFragment; single() fails the test if
        // there is not exactly one.
        messages.binding.vp.currentItem = 1
        val page = messages.supportFragmentManager.fragments.filterIsInstance<TransferFragment>().single().binding
        assertFalse(page.tvAccept.isShown) // the bulk buttons only in edit mode
        val rv = page.rv
        assertTrue(Screens.idle { rv.getChildAt(0) != null })
        Screens.tap(rv.getChildAt(0).findViewById(R.id.tv_agree))
        // Agreeing on the first transfer row makes the guest the camera's host at the cloud.
        assertTrue(Screens.idle { cloud.devices[did]!!.host == guest })
    }

    @Test
    fun lastShareAcceptedInEditModeHidesTheEditBar() {
        val messages = shareMessages().get()
        Screens.tap(messages.binding.ivEdit)
        val page = messages.supportFragmentManager.fragments.filterIsInstance<ShareFragment>().single().binding
        // In edit mode, tapping the row selects it for the bulk accept.
        Screens.tap(page.rv.getChildAt(0))
        Screens.tap(page.tvAccept)
        assertTrue(Screens.idle { page.llNoData.isShown })
        // Accepting writes the same rights that the waiting cloud message carried.
        assertTrue(cloud.devices[did]!!.visitors[guest] == "1,2,3,4,6")
        assertFalse(page.clEdit.isShown)
    }

    @Test
    fun shareMessagesStayAfterRotation() {
        val controller = shareMessages()
        // recreate() rebuilds the screen, so the share list must come back from the saved state or
        // the intent.
        controller.recreate()
        val messages = controller.get()
        Screens.tap(messages.binding.ivEdit)
        val page = messages.supportFragmentManager.fragments.filterIsInstance<ShareFragment>().single().binding
        assertTrue(Screens.idle { page.rv.childCount == 1 } && page.clEdit.isShown)
    }
}
