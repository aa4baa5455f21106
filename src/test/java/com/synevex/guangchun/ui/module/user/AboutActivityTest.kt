/*
 * Checks the about screen's version row against the version the test cloud reports: a newer one
 * marks the row and opens the update dialog on tap, and none gives a "no update" toast.
 */
package com.synevex.guangchun.ui.module.user

import android.view.View
import android.widget.TextView
import com.synevex.guangchun.R
import com.synevex.guangchun.Screens
import com.synevex.guangchun.ui.dialog.UpdateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    /**
     * Screens.start and appVersion are set inside also, before setup, so the activity's first
     * version check already sees them; the screen is returned only once versionState has a value.
     */
    private fun about(version: String?) = Robolectric.buildActivity(AboutActivity::class.java).also {
        Screens.start()
        Screens.cloud.appVersion = version
    }.setup().get().apply { Screens.idle { viewModel.versionState.value != null } }

    @Test
    fun newerVersionIsMarkedAndOffered() {
        val act = about("1.10.0") // newer than 1.2.0 by number, though not as text
        assertTrue(Screens.idle { act.findViewById<TextView>(R.id.tv_new_version)!!.compoundDrawables[2] != null })
        Screens.tap(act.findViewById<View>(R.id.rl_version)!!)
        assertTrue(ShadowDialog.getLatestDialog() is UpdateDialog)
    }

    @Test
    fun noNewerVersionSaysSo() {
        val act = about(null)
        // The shown version must begin with "v1.2.0_"; whatever follows the underscore is not
        // checked.
        assertTrue(act.findViewById<TextView>(R.id.tv_version)!!.text.startsWith("v1.2.0_"))
        Screens.tap(act.findViewById<View>(R.id.rl_version)!!)
        assertEquals(act.getString(R.string.firmware_no_update), ShadowToast.getTextOfLatestToast())
    }
}
