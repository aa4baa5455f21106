/*
 * Draws the scan overlay. box is the single source of the square's geometry, shared with RayView
 * and ScanView. onDraw darkens everything outside the square and then strokes its four corners.
 */
package com.synevex.guangchun.ui.views.scan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.synevex.guangchun.R

/**
 * 扫码框：居中方框外压暗，四角描主题色。
 */
class FinderView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    companion object {
        /**
         * 宽 w、高 h 的视图里的扫码框：边长为较短边的 0.7，略偏上
         */
        fun box(w: Int, h: Int): Rect {
            val side = minOf(w, h) * 7 / 10
            val left = (w - side) / 2
            // Taking 2/5 of the spare height instead of half lifts the box above center; e.g.
            // 1080x1920 gives side 756, left 162, top 465, so Rect(162,465,918,1221).
            val top = (h - side) * 2 / 5
            return Rect(left, top, left + side, top + side)
        }
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        val b = box(width, height)
        val (l, t, r, btm) = listOf(b.left, b.top, b.right, b.bottom).map { it.toFloat() }
        val w = width.toFloat()
        paint.color = 0x88000000.toInt()
        // The top and bottom bands span the full width, while the side strips cover only the box's
        // height, so no area is darkened twice.
        canvas.drawRect(0f, 0f, w, t, paint)
        canvas.drawRect(0f, btm, w, height.toFloat(), paint)
        canvas.drawRect(0f, t, l, btm, paint)
        canvas.drawRect(r, t, w, btm, paint)
        paint.color = context.getColor(R.color.theme_color)
        paint.strokeWidth = resources.displayMetrics.density * 4
        val len = b.width() / 10f
        // Every four values form one segment, eight in all: two per corner, each a tenth of the
        // box side long. Stroke width applies to lines even with the default fill style.
        canvas.drawLines(
            floatArrayOf(
                l, t, l + len, t, l, t, l, t + len, r, t, r - len, t, r, t, r, t + len,
                l, btm, l + len, btm, l, btm, l, btm - len, r, btm, r - len, btm, r, btm, r, btm - len
            ), paint
        )
    }
}
