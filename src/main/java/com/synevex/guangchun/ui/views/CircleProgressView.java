/*
 * Draws a countdown ring. setProgress caps the value at MAX and requests a redraw. onDraw paints a
 * full gray ring, then a theme-colored arc whose sweep is progress/MAX of a circle. Both passes
 * share one stroke paint, so the color is set before each.
 */
package com.synevex.guangchun.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.synevex.guangchun.R;

/**
 * 圆环进度：灰色底环上画 progress/MAX 的主题色弧，从 12 点方向顺时针。
 */
public class CircleProgressView extends View {
    // 配网倒计时 120 秒
    private static final int MAX = 120;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        this.progress = Math.min(progress, MAX);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        paint.setColor(0xFFE6E6EC);
        // The bounds are inset by half the stroke so the 6dp stroke is not clipped at the edges,
        // and the square uses the shorter side, anchored at the top-left.
        canvas.drawArc(half, half, size - half, size - half, 0, 360, false, paint);
        paint.setColor(getContext().getColor(R.color.theme_color));
        // Start angle -90 is 12 o'clock; e.g. progress 30 sweeps 360*30/120 = 90 degrees, a
        // quarter to 3 o'clock.
        canvas.drawArc(half, half, size - half, size - half, -90, 360f * progress / MAX, false, paint);
    }
}
