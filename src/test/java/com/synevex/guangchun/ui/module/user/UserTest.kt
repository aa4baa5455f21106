/*
 * Runs the user screens against the fake cloud: deleting an account with image and SMS codes, a
 * local switch read back after restart, the privacy page, a camera's 4G card and its recharge
 * page, and a web page's certificate error. Each test signs in a fresh account. The card test puts
 * its card info into PPCS_APIs.config under CARD, and tearDown removes it so later tests see no
 * card.
 */
package com.synevex.guangchun.ui.module.user

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Looper
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudServer
import com.p2p.pppp_api.PPCS_APIs
import com.synevex.guangchun.R
import com.synevex.guangchun.Screens
import com.synevex.guangchun.Screens.cloud
import com.synevex.guangchun.config.SimManager
import com.synevex.guangchun.ui.dialog.TipsDialog
import com.synevex.guangchun.ui.module.home.SplashActivity
import com.synevex.guangchun.ui.module.login.LoginActivity
import com.synevex.guangchun.ui.module.web.WebActivity
import com.synevex.guangchun.ui.module.web.WebViewShangWenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UserTest {
    /**
     * The config key under which the fake camera answers with its 4G card info.
     */
    private val CARD = "/Network/Interfaces/3/4GCardInfo"
    private lateinit var acc: String

    @Before
    fun setUp() {
        Screens.start()
        acc = Screens.account()
        Screens.signIn(acc)
    }

    @After
    fun tearDown() { PPCS_APIs.config.remove(CARD) }

    @Test
    fun deleteAccountWithTheSmsCodeRemovesItAtTheCloud() {
        val info = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        Screens.tap(info.findViewById(R.id.tv_log_off))
        val logoff = Screens.next()!!
        Screens.tap(logoff.findViewById(R.id.tv_apply))
        Screens.tap((ShadowDialog.getLatestDialog() as TipsDialog).findViewById(R.id.tv_ok))
        lateinit var act: Activity
        // Screens.imageCode runs the block, which catches the code screen, and returns the image
        // code to type.
        val image = Screens.imageCode { act = Screens.next()!! }
        Screens.fill(act.window.decorView, R.id.et_code to image)
        Screens.tap(act.findViewById(R.id.tv_get_code))
        // The read takes the lock on cloud. If no code arrives, the !! on the next line fails the
        // test.
        Screens.idle { synchronized(cloud) { cloud.codes[acc] } != null }
        Screens.fill(act.window.decorView, R.id.et_verify_code to cloud.codes[acc]!!)
        Screens.tap(act.findViewById(R.id.tv_apply))
        Screens.idle { Screens.started() }
        // The account must be gone from cloud.users, and the app returns to login.
        assertFalse(acc in cloud.users)
        assertTrue(Screens.next() is LoginActivity)
    }

    @Test
    fun localSettingIsStoredAndReadBack() {
        val act = Robolectric.buildActivity(LocalConfigActivity::class.java).setup().get()
        val before = act.findViewById<SwitchCompat>(R.id.sc_live_close_sound)!!.isChecked
        Screens.tap(act.findViewById(R.id.sc_live_close_sound))
        // A second, fresh screen must show the toggled value, so the switch is read back from
        // storage and not from memory.
        val again = Robolectric.buildActivity(LocalConfigActivity::class.java).setup().get()
        assertEquals(!before, again.findViewById<SwitchCompat>(R.id.sc_live_close_sound)!!.isChecked)
    }

    @Test
    fun privacyOpensTheAgreementPage() {
        val act = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        Screens.tap(act.findViewById(R.id.tv_privacy_agreement))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals("http://docs.example/cn/app_privacy.html", intent.getStringExtra("url"))
    }

    @Test
    fun cardOfTheCameraIsListedAndItsRechargePageOpened() {
        val iccid = "89860012345678901234"
        // The camera answers the card query with this XML, carrying the ICCID.
        PPCS_APIs.config[CARD] = "<_4GCardInfo><ICCID>$iccid</ICCID></_4GCardInfo>"
        cloud.cards[iccid] = CloudServer.Card("1024", "2099-12-31 23:59:59") // the card has flow
        Screens.device(acc)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Screens.idle { Screens.started() }
        // Consumes the screen the splash started, so the next Screens.next() returns the page
        // opened from the recharge list.
        Screens.next()
        // Card flow is fetched in the background after start; the list is only built once
        // SimManager has it.
        assertTrue(Screens.idle { SimManager.getCardFlow(iccid) != null })
        val list = Robolectric.buildActivity(Recharge4gActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rv_recharge)!!
        Screens.idle { list.getChildAt(0) != null }
        Screens.tap(list.getChildAt(0).findViewById(R.id.tv_recharge))
        val page = Screens.next() as WebViewShangWenActivity
        // The page must load the cloud's sim path followed by the ICCID.
        assertEquals("${cloud.url}sim/$iccid", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    /** The card's page comes with an expired certificate: continue on the warning does not load it. */
    @Test
    fun certificateErrorIsNotPassedOnContinue() {
        val page = Intent(RuntimeEnvironment.getApplication(), WebViewShangWenActivity::class.java).putExtra("iccid", "89860012345678901234")
        val web = Robolectric.buildActivity(WebViewShangWenActivity::class.java, page).setup().get().findViewById<WebView>(R.id.web_view)!!
        var proceeded = false
        // The handler only records whether proceed() was called.
        val handler = object : SslErrorHandler() { override fun proceed() { proceeded = true } }
        shadowOf(web).webViewClient.onReceivedSslError(web, handler, SslError(SslError.SSL_EXPIRED, null as SslCertificate?, "https://sim.example/"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Running pending main-thread tasks catches a proceed() that would be posted after the
        // click.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(proceeded)
    }
}
