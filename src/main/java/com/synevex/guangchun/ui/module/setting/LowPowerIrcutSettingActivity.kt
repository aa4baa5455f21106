/*
 * Runs the IR-cut and light settings screen for the device whose id comes in the "did" extra. All
 * device traffic goes through one IrcutHelper: setUpData asks for the current mode, and the
 * callback registered in setUpListeners highlights the matching card and hides the loading dialog.
 * The anti-flicker row and pilot lamp switch appear only when the device reports support or
 * returns lamp data. Mode cards only store a mode in the helper; Save sends it, then the lamp
 * switch state if lamp data was loaded. onDestroy releases the helper.
 */
package com.synevex.guangchun.ui.module.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityLowPowerIrcutSettingBinding
import com.synevex.guangchun.ui.dialog.ChangeListDialog
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.data.xml.PilotLampBean
import com.velleno.cmd902lib.helper.ircut.IrcutHelper

class LowPowerIrcutSettingActivity : BaseConnectActivity() {
    companion object {
        /**
         * Starts this screen with the device id under the "did" key.
         */
        fun jump(activity: Activity, did: String) {
            activity.startActivity(
                Intent(activity, LowPowerIrcutSettingActivity::class.java)
                    .putExtra("did", did)
            )
        }
    }

    /**
     * Set only when the lamp query returns data; Save sends the lamp switch state only while this
     * is non-null.
     */
    var pilotLampBean: PilotLampBean? = null

    val binding by lazy { ActivityLowPowerIrcutSettingBinding.inflate(layoutInflater) }
    /**
     * Lazily built from the screen's did, so the first call in setUpView creates it; it is
     * released before the base teardown.
     */
    private val ircutHelper by lazy { IrcutHelper(this,did) }

    override fun onDestroy() {
        ircutHelper.release()
        super.onDestroy()
    }

    override fun getLayoutView(): View = binding.root

    override fun setUpView() {
        // Nothing in initAntiMode or initPilotLamp hides this dialog; the mode callback or a save
        // result does.
        showLoadingDialog()
        initAntiMode()

        initPilotLamp()
    }

    private fun initPilotLamp() {
        ircutHelper.getIrcutPilotLamp {
            it?.let {
                // 显示指示灯开关
                UIUtil.setVisibility(binding.llPilotLamp, true)
                // Only entries typed "PilotLight" set the switch; with several, the last one wins,
                // and with none the switch keeps its current state.
                for (item in it.assistantInterface) {
                    if (item.assistantInterfaceType == "PilotLight") {
                        binding.scPilotLamp.isChecked = item.status == "Enable"
                    }
                }
                pilotLampBean = it
            }
        }
    }

    private fun initAntiMode() {
        ircutHelper.isSupportAntiFlickerMode {
            if (it) {
                UIUtil.setVisibility(binding.llLight, true)
                ircutHelper.getFlicker {
                    // A null flicker value is shown as "50HZ".
                    binding.tvAntiFlicker.text = it ?: "50HZ"
                }

                binding.rlAntiFlicker.click {
                    // 设置防闪烁模式
                    val contentList = mutableListOf("50HZ", "60HZ")
                    // Any text other than "60HZ" maps to index 0, so "50HZ" preselects the first
                    // entry.
                    val select = if (binding.tvAntiFlicker.text=="60HZ") { 1 } else { 0 }
                    ChangeListDialog(
                        this,
                        contentList,
                        getString(R.string.low_power_anti_flicker),
                        select
                    ) {
                        // Picking the entry already selected sends nothing. The label changes
                        // before the device answers and stays changed if the set fails.
                        if (it != select) {
                            binding.tvAntiFlicker.text = contentList[it]
                            showLoadingDialog()
                            ircutHelper.setFlicker(contentList[it]) {
                                hideLoadingDialog()
                                showSettingStateToast(it)
                            }
                        }
                    }.show()
                }
            } else {
                UIUtil.setVisibility(binding.llLight, false)
            }
        }
    }

    override fun setUpData() {
        ircutHelper.initIrcutMode()
    }

    override fun setUpListeners() {
        binding.ivBack.click { finish() }
        ircutHelper.setIrcutModeCallback {
            hideLoadingDialog()
            // 更新模式选择
            val double = it == "intelligent"
            val color = it == "color"
            // Any mode other than "intelligent" or "color", including "initiative" or null,
            // selects the infrared card.
            val infrared = !double && !color
            binding.clModeDouble.isSelected = double
            binding.clModeFullColor.isSelected = color
            binding.clModeInfrared.isSelected = infrared
        }
        binding.clModeDouble.click {
            // 智能双光模式
            ircutHelper.ircutMode = "intelligent"
        }
        binding.clModeFullColor.click {
            // 全彩模式
            ircutHelper.ircutMode = "color"
        }
        binding.clModeInfrared.click {
            // 红外模式
            ircutHelper.ircutMode = "initiative"
        }
        binding.tvSave.click {
            // 保存模式
            showLoadingDialog()
            // The lamp is written only after the mode save succeeds, so in that case the toast
            // shows the lamp result. A failed mode save leaves the lamp unchanged.
            ircutHelper.saveIrcut(ircutHelper.ircutMode) {
                if (it == CmdConstant.Result.SUCCESS) {
                    pilotLampBean?.let {
                        // 设置指示灯
                        ircutHelper.setPilotLamp(it, binding.scPilotLamp.isChecked) {
                            hideLoadingDialog()
                            showSettingStateToast(it)
                        }
                    } ?: run {
                        hideLoadingDialog()
                        showSettingStateToast(it)
                    }
                } else {
                    hideLoadingDialog()
                    showSettingStateToast(it)
                }
            }
        }
    }

}
