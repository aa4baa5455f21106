/*
 * Shows and hides a code-rate overlay on two live monitors together with landscape panels, and
 * fills each overlay with text reported by a LiveHelper. The shared main-thread handler holds the
 * pending five-second auto-hide, and each toggle cancels it first.
 */
package com.synevex.guangchun.ui.module.live.dual_func.live

import android.os.Handler
import android.os.Looper
import com.synevex.guangchun.R
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.databinding.ActivityDualBinding
import com.synevex.guangchun.ui.module.live.DualActivity
import com.synevex.guangchun.ui.views.monitor.MonitorView
import com.synevex.guangchun.utils.UIUtil.setVisibility
import com.velleno.cmd902lib.helper.live.LiveHelper

class DualRateCodeFunc(
    private val activity: DualActivity,
    private val did: String,
    private val binding: ActivityDualBinding
) {
    /**
     * Called from startCodeRate after the reporting monitor's overlay is hidden on "broken"; does
     * nothing unless replaced.
     */
    var brokenCallBack: () -> Unit = {}
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Looked up on first use; throws if CameraManager returns no info for did.
     */
    val name by lazy { CameraManager.getCameraInfo(did)!!.alias }

    fun changeLiveCodeRate() {
        // Drops any pending auto-hide so an older timer cannot hide what this toggle shows.
        handler.removeCallbacksAndMessages(null)
        // The first monitor's overlay alone decides the toggle for both monitors.
        if (binding.liveMonitor1.isCodeRateVisible()) {
            setVisibility(binding.llLandPanel, false)
            setVisibility(binding.clQualityRoot, false)
            setVisibility(binding.layoutLandFunc.llLandScreen, false)
            binding.liveMonitor1.showCodeRate(false)
            binding.liveMonitor2.showCodeRate(false)
        } else {
            openLiveCodeRate()
        }
    }

    fun openLiveCodeRate() {
        binding.liveMonitor1.showCodeRate(true)
        binding.liveMonitor2.showCodeRate(true)
        // The landscape panel shows only while neither landscape quality nor PTZ is showing.
        setVisibility(binding.llLandPanel, !activity.isShowLandQuality && !activity.isShowPtz())
        setVisibility(binding.layoutLandFunc.llLandScreen, true)
        setVisibility(binding.clQualityRoot, true)
        // Hide the code rate and the panels again after five seconds
        handler.postDelayed({
            binding.liveMonitor1.showCodeRate(false)
            binding.liveMonitor2.showCodeRate(false)
            setVisibility(binding.llLandPanel, false)
            setVisibility(binding.layoutLandFunc.llLandScreen, false)
            setVisibility(binding.clQualityRoot, false)
        }, 5000)
    }

    fun startCodeRate(liveHelper: LiveHelper, monitor: MonitorView) {
        liveHelper.openCodeRate() {
            // "notOpenStream" and "broken" are status markers; any other value is shown as rate
            // text.
            if (it == "notOpenStream") {
                monitor.showCodeRate(false)
            } else if (it == "broken") {
                monitor.showCodeRate(false)
                brokenCallBack()
            } else {
                // Joins alias, quality label and reported value with hyphens.
                val codeRateInfo = name + "-" + getQualityStr(liveHelper) + "-" + it
                monitor.setCodeRate(codeRateInfo)
            }
        }
    }

    /**
     * Quality 5 gives hd, 1 gives sd, and every other value gives ld.
     */
    private fun getQualityStr(liveHelper: LiveHelper) = when (liveHelper.quality) {
        5 -> activity.getString(R.string.hd)
        1 -> activity.getString(R.string.sd)
        else -> activity.getString(R.string.ld)
    }
}
