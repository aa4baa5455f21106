/*
 * Shows and edits two device settings, the anti-flicker frequency and a pilot lamp switch, through
 * one IrcutHelper built for did. setUpView opens a loading dialog, then both init methods query
 * the helper asynchronously, and each row is shown only when the device reports support. Every
 * write opens the loading dialog again, then closes it in the helper's callback and shows a result
 * toast. The helper is released in onDestroy before the base class teardown.
 */
package com.synevex.guangchun.ui.module.setting.x27n

import android.app.Activity
import android.content.Intent
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.checkedChange
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityX27nIrcutSettingBinding
import com.synevex.guangchun.ui.dialog.ChangeListDialog
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.helper.ircut.IrcutHelper

class X27NIrcutSettingActivity : BaseConnectActivity() {

    val binding: ActivityX27nIrcutSettingBinding by lazy {
        ActivityX27nIrcutSettingBinding.inflate(layoutInflater)
    }

    internal val ircutHelper: IrcutHelper by lazy {
        IrcutHelper(this, did)
    }

    override fun onDestroy() {
        ircutHelper.release()
        super.onDestroy()
    }


    override fun getLayoutView(): View = binding.root

    override fun setUpView() {
        showLoadingDialog()
        initAntiMode()
        initPilotLamp()

    }

    private fun initPilotLamp() {
        // A null result leaves the row's visibility unchanged and attaches no listener.
        ircutHelper.getIrcutPilotLamp {
            it?.run {
                UIUtil.setVisibility(binding.llPilotLamp, true)
                // Only entries typed "PilotLight" set the switch, and any status other than
                // "Enable" counts as off.
                assistantInterface.forEach {
                    if (it.assistantInterfaceType == "PilotLight") {
                        binding.scPilotLamp.isChecked = it.status == "Enable"
                    }
                }
                // The listener is attached after the initial isChecked assignment, so loading the
                // current state sends no write.
                binding.scPilotLamp.checkedChange {
                    showLoadingDialog()
                    // The fetched object is passed back with the new checked state.
                    ircutHelper.setPilotLamp(this@run, it) {
                        hideLoadingDialog()
                        showSettingStateToast(it)
                    }
                }
            }
        }
    }

    private fun initAntiMode() {
        ircutHelper.isSupportAntiFlickerMode {
            UIUtil.setVisibility(binding.llLight, it)
            // The dialog is closed here because getFlicker, which would otherwise close it, is not
            // called.
            if (!it) hideLoadingDialog()
            if (it) {
                ircutHelper.getFlicker {
                    // When anti-flicker is supported, this callback closes the loading dialog
                    // opened in setUpView.
                    hideLoadingDialog()
                    binding.tvAntiFlicker.text = it ?: "50HZ"
                }

                binding.rlAntiFlicker.click {
                    val list: MutableList<String> = mutableListOf("50HZ", "60HZ")
                    // Any text other than "60HZ", including the "50HZ" fallback, maps to index 0.
                    val position: Int = if (binding.tvAntiFlicker.text == "60HZ") 1 else 0
                    ChangeListDialog(this, list, getString(R.string.low_power_anti_flicker),
                        position) { index: Int ->
                        if (index != position) {
                            binding.tvAntiFlicker.text = list[index];
                            showLoadingDialog()
                            ircutHelper.setFlicker(list[index]) {
                                hideLoadingDialog()
                                showSettingStateToast(it)
                            }
                        }
                    }.show()
                }
            }
        }
    }

    override fun setUpData() {

        ircutHelper.initIrcutMode()
    }

    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }
    }

    companion object {
        /**
         * Starts this screen with the device id in the "did" extra.
         */
        fun jump(activity: Activity, did: String) {
            activity.startActivity(Intent(activity, X27NIrcutSettingActivity::class.java).putExtra("did", did))
        }
    }
}
