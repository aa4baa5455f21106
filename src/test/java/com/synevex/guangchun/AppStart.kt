/*
 * Walks the app from the splash screen through every activity it starts, with a Robolectric test
 * runner. Before each screen is captured, it waits up to 8 s for the next start or for the privacy
 * dialog. show collects the visible texts of the view tree and renders the root into a PNG.
 * Screens.next pops the next started activity, and the loop ends when none is queued.
 */
package com.synevex.guangchun

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.synevex.guangchun.ui.dialog.PrivacyDialog
import com.synevex.guangchun.ui.module.home.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app as a phone would: `mvn test -Dtest=AppStart` (a new install) or
 * `mvn test -Dtest=AppStart -Daccount=13900000001` (an account stored by an earlier log-in, with one camera; add
 * `-Dbattery` to make it a battery camera, its kind in the cloud's low-power list).
 * The cloud replacement (stubs/cloud) stands in for the servers. Each screen reached is printed with its
 * title and visible texts and saved as target/start/N-Screen.png; the privacy dialog of a first launch is accepted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    /**
     * This counter numbers the PNG files in the order screens are shown.
     */
    private var n = 0

    @Test
    fun start() {
        Screens.start()
        System.getProperty("account")?.let { acc ->
            Screens.signIn(Screens.account(name = acc))
            Screens.device(acc)
            // The low-power list gets the part of cameraDid before its first '-'.
            if (System.getProperty("battery") != null) Screens.cloud.lowPower.add(com.p2p.pppp_api.PPCS_APIs.cameraDid.substringBefore('-'))
        }
        var act: Activity? = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        while (act != null) {
            // started only peeks at the queue, so the waiting does not consume the start that next
            // takes later.
            Screens.idle(8000) { Screens.started() || (ShadowDialog.getLatestDialog() as? PrivacyDialog)?.isShowing == true }
            // The title comes from the tv_title view when the layout has one, and from the
            // activity's title otherwise.
            show(act.javaClass.simpleName, act.window.decorView, act.findViewById<TextView>(R.id.tv_title)?.text ?: act.title)
            (ShadowDialog.getLatestDialog() as? PrivacyDialog)?.takeIf { it.isShowing }?.let {
                show("PrivacyDialog", it.window!!.decorView, "")
                Screens.tap(it.findViewById(R.id.dialog_ok))
            }
            act = Screens.next()
        }
    }

    private fun show(name: String, root: View, title: CharSequence) {
        val texts = ArrayList<CharSequence>()
        fun walk(v: View) {
            // An empty TextView falls back to its hint, and blank results are skipped.
            if (v is TextView && v.isShown) (v.text.ifEmpty { v.hint ?: "" }).takeIf { it.isNotBlank() }?.let { texts.add(it) }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        println("== $name: $title\n   " + texts.joinToString(" | "))
        val png = File("target/start/${n++}-$name.png").apply { parentFile.mkdirs() }
        // The size is at least 1 px, because createBitmap rejects zero width or height, for
        // example in a view that was never laid out.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        png.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   $png")
    }
}
