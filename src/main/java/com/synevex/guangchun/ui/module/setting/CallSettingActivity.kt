/*
 * Lets the user switch a device's intercom between full and half duplex and set its microphone and
 * speaker volume, with the device identified by `did`. On setup, FullDuplexHelper reports whether
 * duplex switching is supported, and the duplex row is shown only when it is. The current mode is
 * then fetched, seeded with the mode saved in FullDuplexSpUtil, while VolumeHelper loads both
 * volumes behind a loading dialog. Each user change sends one command and hides the dialog in its
 * callback. The buttons, bars or saved mode are updated inside the block passed to
 * showSettingStateToast.
 */
package com.synevex.guangchun.ui.module.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.seekChange
import com.synevex.guangchun.config.AppManager
import com.synevex.guangchun.databinding.ActivityCallSettingBinding
import com.synevex.guangchun.utils.UIUtil
import com.synevex.guangchun.utils.share_pre.FullDuplexSpUtil
import com.velleno.cmd902lib.data.xml.DeviceIntercomMode
import com.velleno.cmd902lib.helper.full_duplex.FullDuplexHelper
import com.velleno.cmd902lib.helper.volume.VolumeHelper

class CallSettingActivity : BaseConnectActivity() {

    companion object {
        /**
         * The device id travels to the new screen as the "did" string extra.
         */
        fun jump(activity: Activity, did: String) {
            activity.startActivity(Intent(activity, CallSettingActivity::class.java).apply {
                putExtra("did", did)
            })
        }
    }

    val binding by lazy { ActivityCallSettingBinding.inflate(layoutInflater) }
    /**
     * Both helpers are lazy. onDestroy therefore builds any helper that was never used, only so it
     * can release it.
     */
    private val fullDuplexHelper by lazy {
        FullDuplexHelper(this@CallSettingActivity, did, 2)
    }
    private val audioHelper by lazy { VolumeHelper(this@CallSettingActivity, did) }

    /**
     * The helpers are released before super.onDestroy, while the activity they were built with is
     * still alive.
     */
    override fun onDestroy() {
        fullDuplexHelper.release()
        audioHelper.release()
        super.onDestroy()
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpView() {
        //处理标题
        if (AppManager.isLowPowerDevice(did)) {
            binding.tvTitle.setText(R.string.audio_set)
        } else {
            binding.tvTitle.setText(R.string.call_set)
        }
        //设置双工
        fullDuplexHelper.supportFullDuplex { isSupportFullDuplex ->
            //显示隐藏双工
            UIUtil.setVisibility(binding.clCall, isSupportFullDuplex)
            if (isSupportFullDuplex) {
                // The saved boolean from FullDuplexSpUtil is handed to the helper. The mode it
                // reports back drives which of the two buttons is selected.
                fullDuplexHelper.getFullDuplexMode(FullDuplexSpUtil.getMode(did)) { isFull ->
                    setFullMode(isFull)
                }
            }
        }
        //获取音量
        showLoadingDialog()
        audioHelper.getAudio { code, audioInfo ->
            showGetConnectToast(code, audioInfo) {
                hideLoadingDialog()
                //显示音量进度
                binding.seekMicProgress.progress = audioInfo?.audioInVolume ?: 90
                // The label copies the bar's progress rather than audioInfo, so it shows exactly
                // the value the bar holds.
                binding.tvMicProgress.text = binding.seekMicProgress.progress.toString()
                binding.seekVolProgress.progress = audioInfo?.audioOutVolume ?: 95
                binding.tvVolProgress.text = binding.seekVolProgress.progress.toString()
            }
        }
    }

    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }
        binding.tvFullDuplex.click {
            // Tapping the mode that is already selected returns here, so no command is sent and no
            // dialog is shown.
            if (binding.tvFullDuplex.isSelected) {
                return@click
            }
            showLoadingDialog()
            DeviceIntercomMode().apply {
                this.intercomMode = "FullDuplex"
            }.let { intercomMode ->
                fullDuplexHelper.setFullDuplexMode(intercomMode) { code ->
                    hideLoadingDialog()
                    showSettingStateToast(code) {
                        // The selection and the saved value both come from the requested string.
                        // Here "FullDuplex" gives true, which selects the full button and stores
                        // true for the next getFullDuplexMode seed.
                        setFullMode("FullDuplex" == intercomMode.intercomMode)
                        FullDuplexSpUtil.saveMode(did, "FullDuplex" == intercomMode.intercomMode)
                    }
                }
            }
        }
        binding.tvHalfDuplex.click {
            if (binding.tvHalfDuplex.isSelected) {
                return@click
            }
            showLoadingDialog()
            DeviceIntercomMode().apply {
                this.intercomMode = "HalfDuplex"
            }.let { intercomMode ->
                fullDuplexHelper.setFullDuplexMode(intercomMode) { code ->
                    hideLoadingDialog()
                    showSettingStateToast(code) {
                        // "HalfDuplex" differs from "FullDuplex", so this gives false. That
                        // selects the half button and saves false.
                        setFullMode("FullDuplex" == intercomMode.intercomMode)
                        FullDuplexSpUtil.saveMode(did, "FullDuplex" == intercomMode.intercomMode)
                    }
                }
            }
        }
        // The label follows every drag, but the command is sent only when isFinish is true, so
        // there is one call per gesture. Progress set in code is not fromUser, so the loads in
        // setUpView and reset send nothing.
        binding.seekVolProgress.seekChange { fromUser, progress, isFinish ->
            if (fromUser) {
                binding.tvVolProgress.text = progress.toString()
                if (isFinish) {
                    //进度改变且为用户引起，调用接口设置音量
                    showLoadingDialog()
                    audioHelper.setOutAudio(progress) {
                        hideLoadingDialog()
                        showSettingStateToast(it)
                    }
                }
            }
        }
        // Same flow as the output volume, but for the microphone through setInAudio.
        binding.seekMicProgress.seekChange { fromUser, progress, isFinish ->
            if (fromUser) {
                binding.tvMicProgress.text = progress.toString()
                if (isFinish) {
                    //进度改变且为用户引起，调用接口设置音量
                    showLoadingDialog()
                    audioHelper.setInAudio(progress) {
                        hideLoadingDialog()
                        showSettingStateToast(it)
                    }
                }
            }
        }
        binding.tvDefault.click {
            //默认音量
            showLoadingDialog()
            // After a reset the bars are set locally to 90 and 95 instead of being read back from
            // the device.
            audioHelper.reset {
                hideLoadingDialog()
                showSettingStateToast(it) {
                    binding.seekMicProgress.progress = 90
                    binding.tvMicProgress.text = "90"
                    binding.seekVolProgress.progress = 95
                    binding.tvVolProgress.text = "95"
                }
            }
        }
    }

    /**
     * Exactly one duplex button is ever selected, and that selection is what the click guards
     * check.
     */
    private fun setFullMode(isFull: Boolean) {
        binding.tvFullDuplex.isSelected = isFull
        binding.tvHalfDuplex.isSelected = !isFull
    }
}
