package com.synevex.guangchun.ui.module.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import com.p2p.pppp_api.PPCS_APIs
import com.synevex.guangchun.R
import com.synevex.guangchun.Screens
import com.synevex.guangchun.Screens.cloud
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.net.data.DeviceInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A camera's settings: what the stand-in camera holds is read, changed, saved and read back. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingTest {
    private val did = PPCS_APIs.cameraDid

    @Before
    fun setUp() {
        Screens.start()
        val acc = Screens.account()
        Screens.signIn(acc)
        val d = cloud.devices[Screens.device(acc, did)]!!
        CameraManager.addCamera(DeviceInfoBean(d.alias, "1", null, "0", null, did, d.pwd, "", d.id, d.username))
        PPCS_APIs.config.clear()
    }

    /** The settings screen, connected to the camera, then the screen its [entry] opens. */
    private fun <T : Activity> open(settings: Class<out Activity>, entry: Int): T {
        val act = Robolectric.buildActivity(settings, Intent().putExtra("did", did)).setup().get()
        assertTrue(Screens.idle(20000) { CameraManager.getCameraState(did)?.online == true })
        Screens.tap(act.findViewById(entry))
        @Suppress("UNCHECKED_CAST")
        return Screens.next() as T
    }

    private fun selected(act: Activity, id: Int) = Screens.idle { act.findViewById<View>(id)!!.isSelected }

    @Test
    fun mainsIrcutModeIsSavedAndReadBack() {
        PPCS_APIs.config["/Images/1/IrCutFilter"] = "<IrCutFillter><Mode>day</Mode><SwitchTime>3</SwitchTime></IrCutFillter>"
        val act = open<AiotIrcutSettingActivity>(AiotSettingActivity::class.java, R.id.tv_ircut)
        assertTrue(selected(act, R.id.cl_mode_infrared))
        Screens.tap(act.findViewById(R.id.cl_mode_full_color))
        Screens.tap(act.findViewById(R.id.tv_save))
        assertTrue(Screens.idle { PPCS_APIs.config["/Images/1/IrCutFilter"]!!.contains("<Mode>night</Mode>") })
        val again = Robolectric.buildActivity(AiotIrcutSettingActivity::class.java, Intent().putExtra("did", did)).setup().get()
        assertTrue(selected(again, R.id.cl_mode_full_color))
    }

    @Test
    fun batteryWorkModeIsSavedAndReadBack() {
        PPCS_APIs.config["/System/PowerConfig"] = "<PowerConfig><CurrentPowerPercentage>80</CurrentPowerPercentage><WakeUpDuration>10</WakeUpDuration></PowerConfig>"
        PPCS_APIs.config["/System/DevicePowerManageCfg"] = "<DevicePowerManageCfg><DeviceWorkMode>1</DeviceWorkMode></DevicePowerManageCfg>"
        val act = open<LowPowerWorkSettingActivity>(LowPowerSettingActivity::class.java, R.id.tv_work)
        assertTrue(selected(act, R.id.iv_check_low))
        Screens.tap(act.findViewById(R.id.ll_constant_mode))
        assertTrue(Screens.idle { PPCS_APIs.config["/System/DevicePowerManageCfg"]!!.contains("<DeviceWorkMode>3</DeviceWorkMode>") })
        val again = Robolectric.buildActivity(LowPowerWorkSettingActivity::class.java, Intent().putExtra("did", did)).setup().get()
        assertTrue(selected(again, R.id.iv_check_constant))
    }

    @Test
    fun devicePasswordOutsideTheRuleIsRefused() {
        val act = open<DeviceModifyPwdActivity>(AiotSettingActivity::class.java, R.id.tv_modify_pwd)
        Screens.fill(act.window.decorView, R.id.edt_old_pwd to "123456", R.id.edt_new_pwd to "abcdefg1", R.id.edt_pwd_re to "abcdefg1")
        Screens.tap(act.findViewById(R.id.tv_apply))
        assertEquals(act.getString(R.string.register_pwd_error), ShadowToast.getTextOfLatestToast())
        Screens.fill(act.window.decorView, R.id.edt_new_pwd to "Abcdefg1", R.id.edt_pwd_re to "Abcdefg1")
        Screens.tap(act.findViewById(R.id.tv_apply))
        assertTrue(Screens.idle(10000) { cloud.devices[did]!!.pwd == "Abcdefg1" })
    }
}
