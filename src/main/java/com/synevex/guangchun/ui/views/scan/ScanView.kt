/*
 * Owns the inflated scan overlay. onStartScan always cancels any earlier animator first, then
 * loops the ray view's translationY from 0 down to the box height every 2 seconds. onStopScan,
 * which also runs on detach, cancels that loop and hides the line. box gives the finder square in
 * this view's coordinates, and getCropWidth and getScanRect build on it.
 */
package com.synevex.guangchun.ui.views.scan

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.hardware.Camera
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.synevex.guangchun.databinding.ViewQrScanBinding

/**
 * 扫码界面的覆盖层（view_qr_scan）：扫码框、扫描线动画和返回、相册、闪光灯按钮。
 * FinderView 与 RayView 应重叠（同一位置、大小），扫码框按 FinderView.box 计算。
 */
class ScanView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = ViewQrScanBinding.inflate(LayoutInflater.from(context), this, true)
    private var animator: ObjectAnimator? = null

    fun onStartScan() {
        onStopScan()
        binding.rayView.visibility = View.VISIBLE
        // The ray view must already be laid out; at zero size the box height is 0 and the line
        // stays still. The default restart repeat mode snaps the line back to the top on each
        // cycle.
        animator = ObjectAnimator.ofFloat(binding.rayView, "translationY", 0f, binding.rayView.run { FinderView.box(width, height).height().toFloat() }).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun onStopScan() {
        animator?.cancel()
        animator = null
        binding.rayView.visibility = View.INVISIBLE
    }

    override fun onDetachedFromWindow() {
        onStopScan()
        super.onDetachedFromWindow()
    }

    // 扫码框在本视图中的位置
    private fun box(): Rect = binding.finderView.let { FinderView.box(it.width, it.height).apply { offset(it.left, it.top) } }

    fun getCropWidth(): Int = box().width()

    /**
     * 扫码框换算到相机预览帧的坐标；预览帧是横向的，视图的纵向对应帧的横向。没有相机时按视图坐标。
     */
    fun getScanRect(camera: Camera?, width: Int, height: Int): Rect {
        val b = box()
        val size = camera?.parameters?.previewSize ?: return b
        // Zero width or height would divide by zero below, so the view rect is returned instead.
        if (width == 0 || height == 0) return b
        // Swaps the axes: view y scales to frame x, and view x scales to frame y. E.g. a 1080x1920
        // view, a 1920x1080 frame and box (162,465,918,1221) give (465,162,1221,918). Multiplying
        // before dividing keeps integer precision.
        return Rect(
            b.top * size.width / height, b.left * size.height / width,
            b.bottom * size.width / height, b.right * size.height / width
        )
    }
}
