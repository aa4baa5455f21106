/*
 * Shared setup and polling for screen tests. start resets stored login and camera state and points
 * the app at the CloudServer. account, signIn and device seed that server and the saved session,
 * and ownCamera chains them in that order. idle drives the main looper until a condition holds.
 * connected, from, open, reopen, selected and checked build on idle, tap and next, each waiting up
 * to idle's 20 s default.
 */
package com.synevex.guangchun

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import cloud.CloudServer
import com.p2p.pppp_api.PPCS_APIs
import android.widget.TextView
import com.synevex.guangchun.base.ClickUtil
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.net.data.DeviceInfoBean
import com.velleno.cmd902lib.CapManager
import com.velleno.httplib.LoginSpUtil
import com.velleno.httplib.base.SysConfig
import com.velleno.pushcore.PushConstants
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

/**
 * What the screen tests and AppStart share: the cloud replacement the app is pointed at, taps past
 * ClickUtil's interval, and waiting while the app's threads answer.
 */
object Screens {
    /**
     * The server is created on first use and then shared by every test in the process.
     */
    val cloud by lazy { CloudServer() }
    /**
     * One counter serves account names, user ids and device fields, so the values differ across
     * calls.
     */
    private var n = 0

    /** A new install, pointed at the cloud replacement and at this machine's push server. */
    fun start() {
        SysConfig.cloudUrl = cloud.url
        PushConstants.DPS_SERVER = "127.0.0.1"
        // the host's microphone gives its (silent) 16-bit samples as fast as a real one records them
        ShadowAudioRecord.setSourceProvider { r ->
            object : ShadowAudioRecord.AudioRecordSource {
                // This sleeps as long as real recording would take: bytes / (2 × sampleRate ×
                // channels) seconds. For example, 3200 bytes at 16000 Hz mono sleep 100 ms.
                override fun readInByteArray(b: ByteArray, off: Int, size: Int, blocking: Boolean) =
                    size.also { Thread.sleep(size * 1000L / (2 * r.sampleRate * r.channelCount)) }
            }
        }
        LoginSpUtil.removeAccount()
        LoginSpUtil.saveFirst(true)
        CameraManager.clear()
    }

    /** Runs the main looper until [done] holds or [ms] pass; true when it held. */
    fun idle(ms: Long = 20000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            // Polls every 10 ms, running all due main-looper tasks before each check.
            Thread.sleep(10)
        }
        return false
    }

    fun tap(v: View?) {
        // Zeroing ClickUtil's lastTime keeps its repeat-click interval from swallowing this tap.
        ClickUtil::class.java.getDeclaredField("lastTime").apply { isAccessible = true }.setLong(ClickUtil, 0L)
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** An account at the cloud replacement, as one registered earlier. */
    fun account(pwd: String = "abc12345", name: String = "1390000%04d".format(n++)) = name.also {
        // The default name consumes n before the id does. With n = 0 the name is 13900000000, the
        // id is 1001, and n ends at 2.
        cloud.users[it] = CloudServer.User(it, pwd, 1000L + n++)
    }

    /** The app keeps the account and its session as after an earlier log-in. */
    fun signIn(account: String, pwd: String = "abc12345") {
        LoginSpUtil.saveFirst(false)
        LoginSpUtil.saveAccount(account, pwd)
        cloud.tokens["t$account"] = account
        // users[account]!! requires that account has registered this name first.
        LoginSpUtil.saveToken("t$account", cloud.users[account]!!.id)
    }

    fun fill(root: View, vararg texts: Pair<Int, String>) = texts.forEach { root.findViewById<TextView>(it.first)!!.text = it.second }

    /** The image code the cloud replacement drew for the screen [open] creates. */
    fun imageCode(open: () -> Unit): String {
        val before = synchronized(cloud) { cloud.codes.keys.toSet() }
        open()
        idle { synchronized(cloud) { cloud.codes.keys.any { it !in before } } }
        // first throws if no new code appeared before idle's 20 s ran out.
        return synchronized(cloud) { cloud.codes.entries.first { it.key !in before }.value }
    }

    /** A new account signed in, with the stand-in camera bound and known to the app, its pages cleared. */
    fun ownCamera(did: String = PPCS_APIs.cameraDid) {
        start()
        val acc = account()
        signIn(acc)
        val d = cloud.devices[device(acc, did)]!!
        CameraManager.addCamera(DeviceInfoBean(d.alias, "1", null, "0", null, did, d.pwd, "", d.id, d.username))
        // PPCS_APIs.config is cleared and the password is set to the device's, so earlier tests
        // leave no camera state behind.
        PPCS_APIs.config.clear()
        PPCS_APIs.password = d.pwd
        CapManager.clearCap(did)
    }

    /** A camera bound to [host] at the cloud replacement: the stand-in camera unless [did] names another; no password, as the app adds a new one. */
    fun device(host: String, did: String = PPCS_APIs.cameraDid) = did.also {
        // The first argument takes n, and the "cam" label uses n after the increment.
        cloud.devices[it] = CloudServer.Device("${n++}", it, host, "cam$n", "admin", "", "1", "0123456789abcdef")
    }

    /** The activity the app started last, created as Android would; null when none was started. */
    fun next(): Activity? {
        // nextStartedActivity removes the intent from the queue, so every started activity is
        // built only once.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** The screen [settings] of the camera [did], once the app has it connected. */
    fun connected(settings: Class<out Activity>, did: String = PPCS_APIs.cameraDid): Activity =
        Robolectric.buildActivity(settings, Intent().putExtra("did", did)).setup().get()
            .also { assertTrue(idle { CameraManager.getCameraState(did)?.online == true }) }

    /** The screen that tapping [entry] on [act] starts. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> from(act: Activity, entry: Int): T = tap(act.findViewById(entry)).let { next() as T }

    /** The settings screen [settings] connected, then the screen its [entry] opens. */
    fun <T : Activity> open(settings: Class<out Activity>, entry: Int): T = from(connected(settings), entry)

    /** [act] opened again, as to read back what it saved. */
    fun <T : Activity> reopen(act: T): T = Robolectric.buildActivity(act.javaClass, act.intent).setup().get()

    /** True once the view [id] of [act] is selected (before [idle]'s time is up). */
    fun selected(act: Activity, id: Int) = idle { act.findViewById<View>(id)!!.isSelected }

    /** True once the button [id] of [act] is checked. */
    fun checked(act: Activity, id: Int) = idle { act.findViewById<android.widget.CompoundButton>(id)!!.isChecked }

    /**
     * Peeks without removing, unlike next.
     */
    fun started(): Boolean = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
}
