/*
 * Wires the function tab of a single-device live view. init attaches click handlers that open
 * settings screens for the device identified by did, and it sets up the mirror toggle. Four device
 * helpers are created lazily on first use. release must be called when the host screen ends, and
 * it also creates any helper that was never used. The mirror value lives in one field shared by
 * the loader and the toggle.
 */
package com.synevex.guangchun.ui.module.live

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.AppManager
import com.synevex.guangchun.databinding.LayoutSingleTabFunBinding
import com.synevex.guangchun.ui.module.setting.AiotSettingActivity
import com.synevex.guangchun.ui.module.setting.CallSettingActivity
import com.synevex.guangchun.ui.module.setting.LowPowerCheckSettingActivity
import com.synevex.guangchun.ui.module.setting.LowPowerIrcutSettingActivity
import com.synevex.guangchun.ui.module.setting.LowPowerSettingActivity
import com.synevex.guangchun.ui.module.setting.alarm_low_power.LowPowerAlarmSettingActivity
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.helper.mirror.MirrorHelper
import com.velleno.cmd902lib.helper.night_led.NightLedHelper
import com.velleno.cmd902lib.helper.state.StateHelper
import com.velleno.cmd902lib.helper.track.HumTrackHelper

/**
 * The activity must also be an AppCompatActivity, because every helper casts it to one.
 */
class LiveSingleTabFunc(private val activity: BaseKtActivity, private val did: String, private val binding: LayoutSingleTabFunBinding) {

    private val mirrorHelper by lazy { MirrorHelper(activity as AppCompatActivity, did) }
    private val nightLedHelper by lazy { NightLedHelper(activity as AppCompatActivity, did) }
    private val stateHelper by lazy { StateHelper(activity as AppCompatActivity, did) }
    private val trackHelper by lazy { HumTrackHelper(activity as AppCompatActivity, did) }

    fun release(){
        mirrorHelper.release()
        nightLedHelper.release()
        trackHelper.release()
        stateHelper.release()
    }



    /**
     * Call once after the binding is inflated, so the mirror query and all handlers target this
     * device.
     */
    fun init(){
        initMirror()
        binding.tvSetting.jumpClick {
            // Low-power devices open their own settings screen; every other device opens the AIoT
            // settings screen.
            if (AppManager.isLowPowerDevice(did)){
                LowPowerSettingActivity.jump(activity as Activity, did)
            }else{
                AiotSettingActivity.jump(activity as Activity, did)
            }
        }

        binding.tvLiveSound.jumpClick {
            CallSettingActivity.jump(activity as Activity, did)
        }

        // tvLiveCheck and tvLiveCheck2 both open the same detection settings screen.
        binding.tvLiveCheck.jumpClick{
            LowPowerCheckSettingActivity.jump(activity as Context, did)
        }
        binding.tvLiveCheck2.jumpClick{
            LowPowerCheckSettingActivity.jump(activity as Context, did)
        }
        binding.tvLiveAlarm.jumpClick{
            LowPowerAlarmSettingActivity.jump(activity as Context, did)
        }
        binding.tvLiveIrcut.jumpClick{
            LowPowerIrcutSettingActivity.jump(activity as Activity, did)
        }


    }

    private fun initMirror() {
        // The mirror view is hidden unless the device reports support, and the click handler is
        // attached only in that case, so unsupported devices never reach changeMirror.
        mirrorHelper.isSupportMirror{
            UIUtil.setVisibility(binding.tvLiveMirror, it)
            if (it) {
                mirrorHelper.getMirror {
                    // A null reply counts as "center". For example, a reply of "disable" stores
                    // "disable" and leaves the view unselected.
                    mirror = it ?: "center"
                    binding.tvLiveMirror.isSelected = mirror == "center"
                }

                binding.tvLiveMirror.click { changeMirror() }
            }
        }
    }

    /**
     * Last mirror value confirmed by the device. "center" shows the view selected, and any other
     * value shows it unselected.
     */
    private var mirror = "center"

    private fun changeMirror() {
        // Toggle rule: "center" becomes "disable", and any other value, including "disable",
        // becomes "center".
        var mirr = "center"
        if (mirror == "center") {
            mirr = "disable"
        }
        // The toast appears before the device answers, so it shows even when the set fails.
        activity.showCenterToast(R.string.mirror_toast)
        mirrorHelper.setMirror(mirr) {
            // the new mirror value is applied only when the device answers 30000
            if (it == CmdConstant.Result.SUCCESS) {
                // On failure the field and view keep the old value, so the next tap tries the same
                // target again.
                mirror = mirr
                binding.tvLiveMirror.isSelected = (mirror == "center")
            }
        }
    }


}
