/*
 * Drives the live bitrate overlay on the three monitor views of the triple screen.
 * changeLiveCodeRate toggles the overlay based on the first monitor's state. Opening it shows the
 * overlays and panels, then posts a hide for 5 seconds later on a main-thread handler.
 * startCodeRate subscribes to a LiveHelper's bitrate callback and gives one or two monitors a
 * label made of the camera alias, the quality and the value. It hides them on "notOpenStream" or
 * "broken", and "broken" also calls brokenCallBack.
 */
package com.synevex.guangchun.ui.module.live.triple_func.live

import android.os.Handler
import android.os.Looper
import com.synevex.guangchun.R
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.databinding.ActivityTripleBinding
import com.synevex.guangchun.ui.module.live.TripleActivity
import com.synevex.guangchun.ui.views.monitor.MonitorView
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.helper.live.LiveHelper

class TripleRateCodeFunc(private val activity: TripleActivity, private val did: String, private val binding: ActivityTripleBinding) {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Resolved on first label build; the !! throws a NullPointerException if CameraManager has no
     * info for did.
     */
    val name by lazy {
        CameraManager.getCameraInfo(did)!!.alias
    }
    /**
     * No-op by default; called only from the "broken" branch of either startCodeRate.
     */
    var brokenCallBack: () -> Unit = {}

    /**
     * 切换实时码率的显示
     */
    fun changeLiveCodeRate() {
        // A null token clears every pending post, so an earlier 5-second hide cannot fire after
        // this toggle.
        handler.removeCallbacksAndMessages(null)
        // Only the first monitor's visibility decides the branch for all three.
        if (binding.liveMonitor1.isCodeRateVisible()) {
            UIUtil.setVisibility(binding.llLandPanel, false)
            UIUtil.setVisibility(binding.clQualityRoot, false)
            UIUtil.setVisibility(binding.layoutLandFunc.llLandScreen, false)
            binding.liveMonitor1.showCodeRate(false)
            binding.liveMonitor2.showCodeRate(false)
            binding.liveMonitor3.showCodeRate(false)
        } else {
            openLiveCodeRate()
        }
    }

    /**
     * 展示实时码率, 5秒后隐藏
     */
    fun openLiveCodeRate() {
        binding.liveMonitor1.showCodeRate(true)
        binding.liveMonitor2.showCodeRate(true)
        binding.liveMonitor3.showCodeRate(true)
        // The landscape panel appears only when neither the quality panel nor PTZ is showing.
        UIUtil.setVisibility(binding.llLandPanel, !activity.isShowLandQuality && !activity.isShowPtz())
        UIUtil.setVisibility(binding.layoutLandFunc.llLandScreen, true)
        UIUtil.setVisibility(binding.clQualityRoot, true)
        // Runs on the main looper and undoes every visibility change made above.
        handler.postDelayed({
            binding.liveMonitor1.showCodeRate(false)
            binding.liveMonitor2.showCodeRate(false)
            binding.liveMonitor3.showCodeRate(false)
            UIUtil.setVisibility(binding.llLandPanel, false)
            UIUtil.setVisibility(binding.clQualityRoot, false)
            UIUtil.setVisibility(binding.layoutLandFunc.llLandScreen, false)
        }, 5000)
    }

    fun startCodeRate(liveHelper: LiveHelper, monitor: MonitorView) {
        liveHelper.openCodeRate {
            when (it) {
                "notOpenStream" -> {
                    monitor.showCodeRate(false)
                }

                "broken" -> {
                    monitor.showCodeRate(false)
                    brokenCallBack.invoke()
                }

                else -> {
                    // For example, with alias "Cam1", quality 5 and reported value v, the label is
                    // "Cam1-" + the hd string + "-" + v.
                    val str = name + "-" + getQualityStr(liveHelper) + "-" + it
                    monitor.setCodeRate(str)
                }
            }
        }
    }

    /**
     * Same handling as the single-monitor overload, applied to both monitors with one shared
     * label.
     */
    fun startCodeRate(liveHelper: LiveHelper, monitor1: MonitorView, monitor2: MonitorView) {
        liveHelper.openCodeRate {
            when (it) {
                "notOpenStream" -> {
                    monitor1.showCodeRate(false)
                    monitor2.showCodeRate(false)
                }

                "broken" -> {
                    monitor1.showCodeRate(false)
                    monitor2.showCodeRate(false)
                    brokenCallBack.invoke()
                }

                else -> {
                    val str = name + "-" + getQualityStr(liveHelper) + "-" + it
                    monitor1.setCodeRate(str)
                    monitor2.setCodeRate(str)
                }
            }
        }
    }

    /**
     * Quality 1 maps to sd and 5 maps to hd; every other value, including 0, falls back to ld.
     */
    private fun getQualityStr(liveHelper: LiveHelper): String {
        return when (liveHelper.quality) {
            1 -> activity.getString(R.string.sd)
            5 -> activity.getString(R.string.hd)
            else -> activity.getString(R.string.ld)
        }
    }
}
