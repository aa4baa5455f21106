/*
 * Controls digital zoom on two live monitor views and keeps the portrait and landscape zoom labels
 * in step. support asks the PTZ helper whether digital zoom is supported, shows the entry view to
 * match, and only then wires the quit and zoom buttons of both layouts. Each zoom click steps the
 * chosen monitor's renderer and stores the returned rate in magnify, from which both labels are
 * derived.
 */
package com.synevex.guangchun.ui.module.live.ptz_func

import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.tabClick
import com.synevex.guangchun.databinding.LayoutLivePtzBinding
import com.synevex.guangchun.databinding.LayoutLivePtzLandBinding
import com.synevex.guangchun.ui.views.monitor.MonitorView
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.helper.ptz.PtzHelper
import java.text.DecimalFormat
import kotlin.properties.Delegates

class DigitFunc(
    val activity: BaseKtActivity,
    val did: String,
    val binding: LayoutLivePtzBinding,
    val landBinding: LayoutLivePtzLandBinding,
    val liveMonitor1: MonitorView,
    val liveMonitor2: MonitorView,
    val ptzHelper: PtzHelper
) {
    /**
     * Assignment reapplies clElectronic visibility; show, hide and the quit button are its only
     * writers.
     */
    private var isShowDigit by Delegates.observable(false) { _, _, newValue ->
        UIUtil.setVisibility(binding.clElectronic, newValue)
    }

    /**
     * 放大
     */
    private var magnify: Float = 1f
    /**
     * One decimal place, so a rate of 6 gives 6/4+1 = 2.5, shown as 2.5x.
     */
    private val decimalFormat = DecimalFormat("0.0")

    fun show() {
        isShowDigit = true
    }

    fun hide() {
        isShowDigit = false
    }

    private fun initDigit(){
        binding.tvQuitDigit.click { isShowDigit = false }
        syncMagnify()
        binding.ivZoomBig.tabClick {
            bigClick()
        }
        landBinding.ivZoomBigLand.tabClick {
            bigClick()
        }
        binding.ivZoomSmall.tabClick {
            smallClick()
        }
        landBinding.ivZoomSmallLand.tabClick {
            smallClick()
        }
    }

    /**
     * Reads the rate from the first monitor's renderer, whatever its channel, and labels it as
     * rate/4+1; a rate of 8 reads 3.0x.
     */
    fun syncMagnify() {
        magnify = liveMonitor1.monitor.glRenderer.m_rate
        val value = (magnify / 4f) + 1
        binding.tvZoom.text = getMagnifyNum(value)
        landBinding.tvZoomLand.text = getMagnifyNum(value)
    }

    private fun getMagnifyNum(num: Float): String {
        return "${decimalFormat.format(num)}x"
    }

    fun resetDigit() {
        // Both monitors are zoomed out with the argument 0x40 rather than the 0x04 the buttons
        // pass.
        liveMonitor1.monitor.zoomWithoutMotionEvent(false, 0x40)
        liveMonitor2.monitor.zoomWithoutMotionEvent(false, 0x40)
        magnify = 1f
        binding.tvZoom.text = "1.0x"
        landBinding.tvZoomLand.text = "1.0x"
    }

    private fun smallClick() {
        // Stops zooming out once the stored rate is at or below 0; bigClick caps at 60 the same
        // way, which labels as 16.0x.
        if (magnify <= 0f) return
        // The monitor whose channel is 0 receives the zoom, with liveMonitor1 checked first.
        val monitor = if (liveMonitor1.monitor.mchannel == 0) liveMonitor1 else liveMonitor2
        // The returned rate becomes the new magnify, so each guard checks the value left by the
        // previous click.
        magnify = monitor.monitor.zoomWithoutMotionEvent(
            false,
            0x04
        )
        val value = (magnify / 4f) + 1

        binding.tvZoom.text = getMagnifyNum(value)
        landBinding.tvZoomLand.text = getMagnifyNum(value)
    }

    private fun bigClick() {
        if (magnify >= 60f) return
        val monitor = if (liveMonitor1.monitor.mchannel == 0) liveMonitor1 else liveMonitor2
        magnify = monitor.monitor.zoomWithoutMotionEvent(
            true,
            0x04
        )
        val value = (magnify / 4f) + 1

        binding.tvZoom.text = getMagnifyNum(value)
        landBinding.tvZoomLand.text = getMagnifyNum(value)
    }

    fun support(){
        // Button setup runs only when the callback reports support.
        ptzHelper.isSupportDigitZoom { // 更新显示
            UIUtil.setVisibility(binding.tvShowDigit, it)
            if (it) {
                // 初始化电子放大
                initDigit()
            }
        }
    }
}
