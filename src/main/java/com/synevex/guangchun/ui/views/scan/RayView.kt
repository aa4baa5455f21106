/*
 * Draws a 2dp theme-colored bar along the top edge of FinderView.box, computed from this view's
 * own size. It lines up with the finder square only when both views share a size. ScanView
 * animates its translationY.
 */
package com.synevex.guangchun.ui.views.scan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.synevex.guangchun.R

/**
 * 扫描线：画在扫码框顶边，ScanView 扫码时让它在框内上下移动（translationY）。
 */
class RayView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        val b = FinderView.box(width, height)
        paint.color = context.getColor(R.color.theme_color)
        canvas.drawRect(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), b.top + resources.displayMetrics.density * 2, paint)
    }
}
