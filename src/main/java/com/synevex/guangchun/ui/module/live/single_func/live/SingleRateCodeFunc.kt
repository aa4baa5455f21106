/*
 * Shows and hides the live bitrate overlay and the landscape quality panels for one camera, and
 * fills that overlay with text built from the camera alias, a quality label and each bitrate
 * report. Opening the overlay schedules a 5-second auto-hide on a main-thread handler, and
 * toggling clears any pending hide first. startCodeRate registers the callback that fills or hides
 * the overlay and calls brokenCallBack when the stream breaks.
 */
package com.synevex.guangchun.ui.module.live.single_func.live

import android.os.Handler
import android.os.Looper
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.databinding.ActivitySingleBinding
import com.synevex.guangchun.ui.module.live.SingleActivity
import com.synevex.guangchun.ui.views.monitor.MonitorView
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.helper.live.LiveHelper

class SingleRateCodeFunc(private val activity: SingleActivity,
                         private val did:String,
                         private val binding:ActivitySingleBinding){

    /**
     * Looked up once, on first use; throws if CameraManager returns no info for did.
     */
    val name:String by lazy {
        val cameraInfo = CameraManager.getCameraInfo(did)
        cameraInfo!!.alias
    }

    private val handler = Handler(Looper.getMainLooper())

    //码流断开时回调
    var brokenCallBack: () -> Unit = {}

    //切换编码率显示模式
    fun changeLiveCodeRate() {
        // Drops any pending auto-hide so an older timer cannot cut short a new display.
        handler.removeCallbacksAndMessages(null)
        if (binding.liveMonitor1.isCodeRateVisible()) {
            UIUtil.setVisibility(binding.llLandPanel, false)
            UIUtil.setVisibility(binding.ivLandQuality, false)
            UIUtil.setVisibility(binding.clQualityRoot, false)
            binding.liveMonitor1.showCodeRate(false)
        } else {
            //显示编码率
            openLiveCodeRate()
        }
    }

    fun openLiveCodeRate() {
        binding.liveMonitor1.showCodeRate(true)
        // The land panel is shown only while the activity's isShowLandQuality is false.
        UIUtil.setVisibility(binding.llLandPanel, !activity.isShowLandQuality)
        UIUtil.setVisibility(binding.ivLandQuality, true)
        UIUtil.setVisibility(binding.clQualityRoot, true)
        //5秒后自动隐藏
        handler.postDelayed({
            binding.liveMonitor1.showCodeRate(false)
            UIUtil.setVisibility(binding.llLandPanel, false)
            UIUtil.setVisibility(binding.ivLandQuality, false)
            UIUtil.setVisibility(binding.clQualityRoot, false)
        }, 5000)
    }

    fun startCodeRate(liveHelper: LiveHelper, monitor: MonitorView) {
        // The values "notOpenStream" and "broken" hide the overlay; any other value is shown as
        // bitrate text.
        liveHelper.openCodeRate { it ->
            if (it == "notOpenStream") {
                monitor.showCodeRate(false)
            } else if (it == "broken") {
                monitor.showCodeRate(false)
                brokenCallBack.invoke()
            } else {
                // For example, alias "Door", quality 5 and report "512kbps" give "Door-" plus the
                // hd string plus "-512kbps".
                val s = name + "-" + getQualityStr(liveHelper) + "-" + it
                monitor.setCodeRate(s)
            }
        }
    }

    private fun getQualityStr(liveHelper: LiveHelper): String {
        // Only 1 and 5 map to sd and hd; every other value, including 0, falls back to ld.
        return when (liveHelper.quality) {
            1 -> activity.getString(R.string.sd)
            5 -> activity.getString(R.string.hd)
            else -> activity.getString(R.string.ld)
        }
    }
}
