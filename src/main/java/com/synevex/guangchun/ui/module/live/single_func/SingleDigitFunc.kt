/*
 * Runs the digital zoom panel of a live monitor view, shown in both the portrait and landscape
 * layouts. support() asks the PTZ helper whether digital zoom is available; only then does it show
 * the entry button and wire up the zoom controls. Each zoom step goes through MonitorView, and its
 * return value becomes the new magnify. The label always shows 1 + magnify / 4 with one decimal
 * and an x, and both layouts get the same text.
 */
package com.synevex.guangchun.ui.module.live.single_func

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

class SingleDigitFunc(
    val activity: BaseKtActivity,
    val did: String,
    val binding: LayoutLivePtzBinding,
    val landBinding: LayoutLivePtzLandBinding,
    val liveMonitor1: MonitorView,
    val ptzHelper: PtzHelper
) {

    /**
     * Each assignment shows or hides clElectronic, including those from show(), hide() and the
     * quit button.
     */
    private var isShowDigit by Delegates.observable(false) { _, _, new ->
        UIUtil.setVisibility(binding.clElectronic, new)
    }

    // 放大倍数
    private var magnify: Float = 1f
    /**
     * The pattern keeps exactly one fractional digit, so a label reads like "1.0x" or "2.0x".
     */
    private val decimalFormat: DecimalFormat = DecimalFormat("0.0")

    fun show() {
        isShowDigit = true
    }

    fun hide() {
        isShowDigit = false
    }

    private fun initDigit() {
        binding.tvQuitDigit.click {
            isShowDigit = false
        }
        // Reads the renderer's current rate, so the label matches any zoom the view already has.
        magnify = liveMonitor1.monitor.glRenderer.m_rate
        // The rate counts in units of 4 per 1.0x; for example, a rate of 8 gives 1 + 8 / 4 = 3.0x.
        val magnifyNum = 1f + magnify / 4
        binding.tvZoom.text = getMagnifyNum(magnifyNum)
        landBinding.tvZoomLand.text = getMagnifyNum(magnifyNum)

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

    private fun getMagnifyNum(num: Float): String {
        return "${decimalFormat.format(num)}x"
    }

    fun resetDigit() {
        // Zooms out by 64 units, more than the 60-unit ceiling that bigClick allows. The return
        // value is not used, and magnify and both labels are set directly.
        liveMonitor1.monitor.zoomWithoutMotionEvent(false, 4 * 16)
        magnify = 1f
        binding.tvZoom.text = "1.0x"
        landBinding.tvZoomLand.text = "1.0x"
    }

    /**
     * 缩小
     *
     */
    private fun smallClick() {
        // Stops zooming out once magnify is zero or below.
        if (magnify <= 0) return
        magnify = liveMonitor1.monitor.zoomWithoutMotionEvent(false, 4)
        val magnifyNum = 1f + magnify / 4
        binding.tvZoom.text = getMagnifyNum(magnifyNum)
        landBinding.tvZoomLand.text = getMagnifyNum(magnifyNum)
    }

    /**
     * 放大
     *
     */
    private fun bigClick() {
        // With steps of 4 units, magnify tops out at 60, which shows as 1 + 60 / 4 = 16.0x.
        if (magnify >= 15 * 4) return
        magnify = liveMonitor1.monitor.zoomWithoutMotionEvent(true, 4)
        val magnifyNum = 1f + magnify / 4
        binding.tvZoom.text = getMagnifyNum(magnifyNum)
        landBinding.tvZoomLand.text = getMagnifyNum(magnifyNum)
    }

    fun support() {
        // The result sets the entry button's visibility, and the zoom handlers are bound only when
        // zoom is supported.
        ptzHelper.isSupportDigitZoom {
            UIUtil.setVisibility(binding.tvShowDigit, it)
            if (it) initDigit()
        }
    }


}
