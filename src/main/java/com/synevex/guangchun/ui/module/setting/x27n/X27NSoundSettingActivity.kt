package com.synevex.guangchun.ui.module.setting.x27n

import android.app.Activity
import android.content.Intent
import android.view.View
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.seekChange
import com.synevex.guangchun.databinding.ActivityX27nSoundSettingBinding
import com.velleno.cmd902lib.helper.volume.VolumeHelper

class X27NSoundSettingActivity : BaseConnectActivity() {

    /**
     * Inflated on first access and shared by every view lookup, so the layout exists once for the
     * screen's lifetime.
     */
    val binding: ActivityX27nSoundSettingBinding by lazy {
        ActivityX27nSoundSettingBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): View = binding.root

    /**
     * Built on first use with the screen's did and released in onDestroy.
     */
    private val audioHelper: VolumeHelper by lazy { VolumeHelper(this, did) }

    override fun setUpView() {
        showLoadingDialog()
        // When the reply succeeds, the slider is filled, falling back to 90 if the reply or its
        // input volume is null.
        audioHelper.getAudio { code, multiObj ->
            showGetConnectToast(code, multiObj) {
                hideLoadingDialog()
                binding.seekMicProgress.progress = multiObj?.audioInVolume?:90
                // Reads back from the bar, so the label shows the value the bar accepted.
                binding.tvMicProgress.text = binding.seekMicProgress.progress.toString()
            }
        }
    }

    override fun setUpListeners() {
        binding.ivBack.click { finish() }

        // The label follows every user move, but the device is written only when the touch ends,
        // giving one request per drag; programmatic progress changes are ignored, so the code
        // setting the bar sends nothing.
        binding.seekMicProgress.seekChange { fromUser, progress, stopTrackingTouch ->
            if (fromUser) {
                binding.tvMicProgress.text = progress.toString()
                if (stopTrackingTouch) {
                    showLoadingDialog()
                    audioHelper.setInAudio(progress) { code ->
                        hideLoadingDialog()
                        showSettingStateToast(code)
                    }
                }
            }
        }

        binding.tvDefault.click {
            showLoadingDialog()
            audioHelper.reset { code ->
                hideLoadingDialog()
                showSettingStateToast(code) {
                    // Matches the fallback of 90 used when loading.
                    binding.seekMicProgress.progress = 90
                    binding.tvMicProgress.text = "90"
                }
            }
        }

    }

    override fun onDestroy() {
        audioHelper.release()
        super.onDestroy()
    }

    companion object {
        /**
         * The did extra identifies the device this screen controls.
         */
        fun jump(activity: Activity, did: String) {
            activity.startActivity(
                Intent(activity, X27NSoundSettingActivity::class.java)
                    .putExtra("did", did)
            )
        }
    }

}
