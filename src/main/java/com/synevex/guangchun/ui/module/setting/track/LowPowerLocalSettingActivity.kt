/*
 * Shows the device's saved watch-care preset and lets the user start PTZ position calibration for
 * the device identified by did. On setup, a loading dialog covers the preset query to
 * ptzWatchHelper. For a non-null result, the callback hides the dialog, shows the position row
 * with a scene label and wires it to open PeopleTrackWatchCareActivity through watchCareLauncher.
 * Any return from that screen reloads the preset. onDestroy unregisters the launcher and releases
 * both helpers before the superclass teardown.
 */
package com.synevex.guangchun.ui.module.setting.track

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.ActivityLowPowerLocalSettingBinding
import com.synevex.guangchun.ui.dialog.TipsCenterTwoDialog
import com.synevex.guangchun.ui.dialog.ToastMsgDialog
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.helper.alarm.people.PeopleHelper
import com.velleno.cmd902lib.helper.ptz.PtzWatchHelper

class LowPowerLocalSettingActivity: BaseConnectActivity() {
    val binding : ActivityLowPowerLocalSettingBinding by lazy { ActivityLowPowerLocalSettingBinding.inflate(layoutInflater) }
    override fun getLayoutView(): View {
        return binding.root
    }
    private val peopleHelper : PeopleHelper by lazy { PeopleHelper(this,did) }
    internal val ptzWatchHelper : PtzWatchHelper by lazy { PtzWatchHelper(this,did) }
    override fun onDestroy() {
        watchCareLauncher.unregister()
        ptzWatchHelper.release()
        peopleHelper.release()
        super.onDestroy()
    }
    override fun setUpView() {
        showLoadingDialog()
        initWatchCarePreset()
    }
    private fun initWatchCarePreset(){
        ptzWatchHelper.getWatchCarePreset { item->
            hideLoadingDialog()
            // On a null result the row's visibility, text and click handler are left untouched.
            if (item != null){
                UIUtil.setVisibility(binding.rlPosition,true)
                // The preset is capped at 5, so the label suffix is index + 1 and ranges up to 6.
                // For example, preset 2 shows 3, and preset 9 is capped to 5 and shows 6.
                val index = if (item.preset > 5) 5 else item.preset
                // A negative preset clears the label instead of showing a number.
                if (index >= 0) {
                    binding.tvPosition.text = getString(com.synevex.guangchun.R.string.item_scene) + (index + 1)
                } else {
                    binding.tvPosition.text = ""
                }
                binding.rlPosition.jumpClick{
                    PeopleTrackWatchCareActivity.jump(this@LowPowerLocalSettingActivity, did,watchCareLauncher)
                }
            }
        }
    }

    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }
        binding.tvPositionCorrection.click {
            // The calibration command is sent only after the user confirms in this dialog.
            TipsCenterTwoDialog(this,getString(R.string.ptz_relocation_dialog_title_text)){
                ptzWatchHelper.ptzCalibration { state ->
                    if (state == CmdConstant.Result.SUCCESS) {
                        // Calibration started: show a countdown dialog
                        val dialog = ToastMsgDialog(this)
                        val format = getString(R.string.format_position_correction_success)
                        // The first message uses 30 before any timer tick. Each later tick
                        // rewrites it with the remaining time.
                        dialog.setMsg(String.format(format, 30))
                        dialog.show()
                        ptzWatchHelper.startCalibrationTimer { time ->
                            if (time > 0) {
                                dialog.setMsg(String.format(format, time))
                            } else {
                                // A tick with time at or below zero ends the countdown and reports
                                // success.
                                dialog.dismiss()
                                showCenterToast(this, R.string.position_correction_success)
                            }
                        }
                    } else {
                        // Any state other than SUCCESS shows the failure toast, and no countdown
                        // starts.
                        showCenterToast(this, R.string.position_correction_lose)
                    }
                }
            }.show()
        }
    }

    /**
     * The launcher is registered during construction, before the activity starts. The result code
     * and data are ignored, so any return triggers a reload.
     */
    private val  watchCareLauncher : ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()){
        initWatchCarePreset()
    }

    companion object{
        fun jump(activity :Activity,did:String){
            // The device id travels as the "did" extra on the launch Intent.
            activity.startActivity(Intent(activity,LowPowerLocalSettingActivity::class.java)
                .putExtra("did",did))
        }
    }
}
