/*
 * Covers what a new install sees, checked through the screen each path opens. SplashActivity shows
 * PrivacyDialog on the first launch, and accepting or declining decides whether LoginActivity
 * follows. form() skips that dialog by marking the first launch done and ticks the service
 * checkbox, so the login and registration forms are judged only on their fields. Screens.start()
 * runs before every test so each begins from the same state.
 */
package com.synevex.guangchun.ui.module.login

import android.view.View
import android.widget.CheckBox
import com.synevex.guangchun.R
import com.synevex.guangchun.Screens
import com.synevex.guangchun.Screens.cloud
import com.synevex.guangchun.ui.dialog.PrivacyDialog
import com.synevex.guangchun.ui.module.home.MainActivity
import com.synevex.guangchun.ui.module.home.SplashActivity
import com.velleno.httplib.LoginSpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() = Screens.start()

    /**
     * Builds SplashActivity, taps the given button of the privacy dialog it shows, and returns the
     * splash so the caller can check whether it is finishing.
     */
    private fun firstLaunch(button: Int) = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also {
        Screens.tap((ShadowDialog.getLatestDialog() as PrivacyDialog).findViewById(button))
    }

    /**
     * Compares the latest toast with the text of a string resource.
     */
    private fun toast(res: Int) = assertEquals(RuntimeEnvironment.getApplication().getString(res), ShadowToast.getTextOfLatestToast())

    @Test
    fun firstLaunchAcceptedOpensLogin() {
        firstLaunch(R.id.dialog_ok)
        // Accepting records that the first launch is over.
        assertTrue(LoginSpUtil.isNotFirst())
        assertTrue(Screens.next() is LoginActivity)
    }

    @Test
    fun firstLaunchDeclinedLeaves() {
        // Declining finishes the splash, keeps the first-launch flag, and starts nothing.
        assertTrue(firstLaunch(R.id.dialog_cancel).isFinishing)
        assertTrue(LoginSpUtil.isFirst)
        assertNull(Screens.next())
    }

    private fun form(id: Int): View {
        // Without this, LoginActivity would be reached with the first-launch flag still set.
        LoginSpUtil.saveFirst(false)
        val act = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Returns the form container by id, with the service agreement already ticked so no
        // submission is stopped by it.
        return act.findViewById<View>(id)!!.apply { findViewById<CheckBox>(R.id.cb_sel_service)!!.isChecked = true }
    }

    @Test
    fun logInRefusesAnEmptyPasswordAndAWrongOne() {
        val acc = Screens.account()
        val form = form(R.id.layout_login)
        Screens.fill(form, R.id.et_account to acc)
        Screens.tap(form.findViewById(R.id.tv_login))
        // An empty password is refused before any request: the toast is checked at once, with no
        // wait.
        toast(R.string.login_password)
        Screens.fill(form, R.id.et_password to "wrong123")
        Screens.tap(form.findViewById(R.id.tv_login))
        // A wrong password needs the cloud's answer, so the test waits for a second toast before
        // reading it.
        Screens.idle { ShadowToast.shownToastCount() > 1 }
        toast(R.string.user_pwd_error)
        Screens.fill(form, R.id.et_password to "abc12345")
        Screens.tap(form.findViewById(R.id.tv_login))
        // The right password starts MainActivity and stores the account as the saved user name.
        Screens.idle { Screens.started() }
        assertTrue(Screens.next() is MainActivity)
        assertEquals(acc, LoginSpUtil.getUsername())
    }

    @Test
    fun registerWithTheCodeTheCloudSent() {
        lateinit var form: View
        val image = Screens.imageCode { form = form(R.id.layout_register) }
        // The phone number is the account being registered.
        val phone = "13812345678"
        Screens.fill(form, R.id.et_account to phone, R.id.et_code to image)
        Screens.tap(form.findViewById(R.id.tv_get_code))
        // Polls under the cloud's lock until the SMS code for this number has been stored.
        Screens.idle { synchronized(cloud) { cloud.codes[phone] } != null }
        Screens.fill(form, R.id.et_verify_code to cloud.codes[phone]!!, R.id.et_password to "abc12345", R.id.et_password_again to "abc12345")
        Screens.tap(form.findViewById(R.id.tv_register))
        Screens.idle { Screens.started() }
        // Registration creates the cloud user with the chosen password and goes straight on to the
        // home screen.
        assertEquals("abc12345", cloud.users[phone]!!.pwd)
        assertTrue(Screens.next() is MainActivity)
    }
}
