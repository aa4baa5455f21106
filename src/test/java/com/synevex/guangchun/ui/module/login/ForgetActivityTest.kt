/*
 * Runs a full password reset on the forgotten-password screen. The image code from
 * Screens.imageCode and the account request an SMS code. The test reads that code out of
 * cloud.codes and enters it with the new password twice. The screen then finishes, leaving the new
 * password in cloud.users and the account in its result intent.
 */
package com.synevex.guangchun.ui.module.login

import com.synevex.guangchun.R
import com.synevex.guangchun.Screens
import com.synevex.guangchun.Screens.cloud
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForgetActivityTest {
    @Test
    fun forgotPasswordSetsANewOneWithTheSmsCode() {
        Screens.start()
        val acc = Screens.account()
        lateinit var act: ForgetActivity
        // act is lateinit because Screens.imageCode builds the activity inside its block and
        // returns the code to type.
        val image = Screens.imageCode { act = Robolectric.buildActivity(ForgetActivity::class.java).setup().get() }
        Screens.fill(act.binding.root, R.id.et_account to acc, R.id.et_code to image)
        Screens.tap(act.binding.tvGetCode)
        // Polls cloud.codes under the cloud's lock until the request has stored a code for this
        // account.
        Screens.idle { synchronized(cloud) { cloud.codes[acc] } != null }
        Screens.fill(act.binding.root, R.id.et_verify_code to cloud.codes[acc]!!, R.id.et_password to "new12345", R.id.et_password_again to "new12345")
        Screens.tap(act.binding.tvForget)
        Screens.idle { act.isFinishing }
        assertEquals("new12345", cloud.users[acc]!!.pwd)
        // The account is handed back in the result under the "forget" extra.
        assertEquals(acc, shadowOf(act).resultIntent.getStringExtra("forget"))
    }
}
