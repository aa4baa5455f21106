/*
 * Shows and changes a camera's IR-cut mode, face switch and anti-flicker frequency for the device
 * id passed as the "did" extra. IrcutHelper talks to the device. The activity registers callbacks
 * that relabel the three mode rows and mark the selected one. Tapping a mode row only stores a
 * mode string in the helper. Save sends that string together with the face switch state.
 */
package com.synevex.guangchun.ui.module.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityIrcutSettingBinding
import com.synevex.guangchun.ui.dialog.ChangeListDialog
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.helper.ircut.IrcutHelper

class AiotIrcutSettingActivity : BaseConnectActivity() {

    companion object {
        /**
         * The device id is passed under the "did" key.
         */
        fun jump(activity: Activity, did: String){
            activity.startActivity(Intent(activity, AiotIrcutSettingActivity::class.java).putExtra("did", did))
        }
    }

    val binding: ActivityIrcutSettingBinding by lazy {
        ActivityIrcutSettingBinding.inflate(layoutInflater)
    }

    private val ircutHelper: IrcutHelper by lazy {
        // Created on first use, so `did` must already be set when any setup method first touches
        // the helper.
        IrcutHelper(this,did)
    }

    private fun initAntiMode() {
        ircutHelper.isSupportAntiFlickerMode { support ->
            UIUtil.setVisibility(binding.rlAntiFlicker,support)
            if (support){
                ircutHelper.getFlicker{ flicker ->
                    binding.tvAntiFlicker.text = flicker ?:"50HZ"
                }
                click(binding.rlAntiFlicker){
                    val list = mutableListOf("50HZ","60HZ")
                    // The dialog preselects index 1 only when the label reads exactly "60HZ"; any
                    // other text preselects index 0.
                    val checkPosition = if (binding.tvAntiFlicker.text == "60HZ") 1 else 0
                    ChangeListDialog(this@AiotIrcutSettingActivity,list,getString(R.string.ai_anti_flicker_setting),checkPosition){ pos ->
                        if (pos == checkPosition) return@ChangeListDialog
                        // The label changes before setFlicker answers; its callback only closes
                        // the loading dialog and toasts the status.
                        binding.tvAntiFlicker.text = list[pos]
                        showLoadingDialog()
                        ircutHelper.setFlicker(list[pos]){ status ->
                            hideLoadingDialog()
                            showSettingStateToast(status)
                        }
                    }.show()
                }
            }
        }
    }

    override fun onDestroy() {
        // The helper is released before the base class tears down.
        ircutHelper.release()
        super.onDestroy()
    }

    override fun getLayoutView(): View? {
       return binding.root
    }

    override fun setUpView() {
        // This loading dialog is hidden only when the IR-cut mode callback fires.
        showLoadingDialog()
        initAntiMode()
    }

    override fun setUpData() {
        ircutHelper.initIrcutMode()
    }

    override fun setUpListeners() {
        click(binding.ivBack){
            finish()
        }

        // The same three rows get one of two label sets, depending on whether the device reports
        // double mode.
        ircutHelper.setDoubleCallback{ isDouble ->
            if (isDouble){
                binding.tv11.setText(R.string.config_ircut_night_intelligence);
                binding.tv12.setText(R.string.ir_cut_intelligent_mode_prompt);
                binding.tv21.setText(R.string.ir_cut_color_mode);
                binding.tv22.setText(R.string.ir_cut_color_mode_prompt);
                binding.tv31.setText(R.string.ir_cut_normal_infrared_mode);
                binding.tv32.setText(R.string.ir_cut_normal_infrared_mode_prompt);
            }else{
                binding.tv11.setText(R.string.ir_cut_normal_infrared_mode);
                binding.tv12.setText(R.string.ir_cut_normal_infrared_mode_prompt);
                binding.tv21.setText(R.string.ir_cut_normal_infrared_mode_day);
                binding.tv22.setText(R.string.ir_cut_normal_infrared_mode_day_prompt);
                binding.tv31.setText(R.string.ir_cut_normal_infrared_mode_night);
                binding.tv32.setText(R.string.ir_cut_normal_infrared_mode_night_prompt);
            }
        }

        // In double mode, "intelligent" selects the first row, "color" the second and any other
        // value the third. Otherwise, "night" selects the second row, "day" the third and any
        // other value (such as "passivity") the first.
        ircutHelper.setIrcutModeCallback{ mode ->
            hideLoadingDialog()
            val isDouble = ircutHelper.isDoubleMode
            if (isDouble){
                val isDoubleMode = mode == "intelligent"
                val isSingleMode = mode == "color"
                val isPassivityMode = !isDoubleMode && !isSingleMode
                binding.clModeDouble.isSelected = isDoubleMode
                binding.clModeFullColor.isSelected = isSingleMode
                binding.clModeInfrared.isSelected = isPassivityMode
            }else{
                val isDoubleMode = mode == "day"
                val isSingleMode = mode == "night"
                val isPassivityMode = !isDoubleMode && !isSingleMode
                binding.clModeDouble.isSelected = isPassivityMode
                binding.clModeFullColor.isSelected = isSingleMode
                binding.clModeInfrared.isSelected = isDoubleMode
            }
        }

        ircutHelper.setSwitchFaceCallback{ onOff ->
            binding.scFace.isChecked = onOff
        }

        click(binding.clModeDouble){
            // The strings match the mapping in the mode callback, so each row maps back to itself
            // in both modes.
            val mode = if(ircutHelper.isDoubleMode) "intelligent" else "passivity"
            ircutHelper.ircutMode = mode
        }
        click(binding.clModeFullColor){
            val mode = if(ircutHelper.isDoubleMode) "color" else "night"
            ircutHelper.ircutMode = mode
        }
        click(binding.clModeInfrared){
            val mode = if(ircutHelper.isDoubleMode) "initiative" else "day"
            ircutHelper.ircutMode = mode
        }

        click(binding.tvSave){
            showLoadingDialog()
            // The mode currently stored in the helper and the switch state are saved in one call.
            ircutHelper.saveIrcut(binding.scFace.isChecked,ircutHelper.ircutMode){ status ->
                hideLoadingDialog()
                showSettingStateToast(status)
            }
        }
    }

}
