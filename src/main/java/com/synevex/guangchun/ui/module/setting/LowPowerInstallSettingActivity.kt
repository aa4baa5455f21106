/*
 * Shows live video from a device's two channels and lets the user switch its mirror setting. jump
 * opens the screen with the device id as the "did" extra. setUpData hides the second monitor for
 * single-channel cameras, then inside the connectDevice callback starts both live helpers and
 * reads the mirror state before wiring the switch. onDestroy releases all three helpers before
 * calling super.
 */
package com.synevex.guangchun.ui.module.setting

import android.content.Context
import android.content.Intent
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.checkedChange
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.databinding.ActivityLowPowerInstallSettingBinding
import com.velleno.cmd902lib.helper.live.LiveHelper
import com.velleno.cmd902lib.helper.mirror.MirrorHelper

class LowPowerInstallSettingActivity : BaseConnectActivity() {
    val binding by lazy { ActivityLowPowerInstallSettingBinding.inflate(layoutInflater) }
    override fun getLayoutView(): View = binding.root

    /**
     * Channel index 0 plays into the first monitor view, and helper2 uses index 1 with the second.
     */
    private val helper1 by lazy { LiveHelper(this, did, 0, binding.monitorView1) }

    private val helper2 by lazy { LiveHelper(this, did, 1, binding.monitorView2) }

    private val mirrorHelper by lazy { MirrorHelper(this, did) }

    companion object {
        fun jump(ctx: Context, did: String) {
            ctx.startActivity(Intent(ctx, LowPowerInstallSettingActivity::class.java).putExtra("did", did))
        }
    }

    override fun setUpData() {
        val camera = CameraManager.getCameraInfoP2P(did)
        // Single-channel devices only show the first monitor
        if (camera?.channel == "1") {
            binding.monitorView2.visibility = View.GONE
            binding.ivBg.setImageResource(R.mipmap.live_bg)
        }
        // Playback and mirror calls run only inside the callback passed to connectDevice.
        connectDevice {
            helper1.start {}
            helper2.start {}
            mirrorHelper.getMirror {
                // The switch is set before its listener is attached, so showing the current state
                // triggers no toast or setMirror call.
                binding.scMirror.isChecked = it == "center"
                binding.scMirror.checkedChange {
                    showCenterToast(R.string.mirror_toast)
                    // On maps to "center" and off to "disable", and the result callback is
                    // ignored.
                    mirrorHelper.setMirror(if (it) "center" else "disable") {}
                }
            }
        }
    }

    override fun setUpListeners() {
        binding.ivBack.click { finish() }
    }

    override fun onDestroy() {
        helper1.release()
        helper2.release()
        mirrorHelper.release()
        super.onDestroy()
    }
}
