/*
 * Draws a circular progress arc that grows clockwise from the top over a fixed time. start clears
 * the arc and starts a daemon Timer that posts a message every UPDATE_INTERNAL ms to a Handler on
 * the main looper. The Handler advances progress and redraws the view, and stop cancels the timer.
 * The ring fits a square of 100 dp computed in the constructor.
 */
package com.synevex.guangchun.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public class RecordAudioView extends View {

    /**
     * Half of 100 dp in pixels; the arc is inset 3 pixels inside a 2 * CIRCLE_R square so the
     * 6-pixel stroke is not clipped.
     */
    private int CIRCLE_R = 0;
    private int CIRCLE_WIDTH = 30;
    public static final int UPDATE_INTERNAL = 30;
    public static final int COUNT_MAX = 10;
    public static final int COUNT_MIN = 3;
    private Paint mPaint;
    private Context context;
    private float progress = 0.0F;
    private boolean drawProgress = false;

    public RecordAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        CIRCLE_R = dip2px(context, 100) / 2;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(CIRCLE_WIDTH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawProgress) {
            drawProgress(canvas);
        }
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 100 dp at density 2.75 gives 275 + 0.5 = 275.5, which
        // truncates to 275.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * stop cancels progressTimer, so start has to run first. Each call creates a new timer, and
     * drawProgress is set after resetProgress so the arc shows from the first tick.
     */
    public void start() {
        resetProgress();
        drawProgress = true;
        progressTimer = new Timer(true);
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Hands each tick from the timer thread to the main thread, where progress is
                // changed and drawn.
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        }, 0, UPDATE_INTERNAL);
    }

    public void stop() {
        // Past 342 degrees (95 percent) the arc snaps to a full circle, so a stop near the end
        // shows a complete ring.
        if (progress > 342) {
            progress = 360;
            postInvalidate();
        }
        progressTimer.cancel();
    }

    public void resetProgress() {
        drawProgress = false;
        progress = 0F;
        postInvalidate();
    }

    private Timer progressTimer;

    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // At 1.08 degrees per 30 ms tick, a full circle takes 334 ticks, about 10 seconds.
            switch (msg.what) {
                case 1:
                    //每30毫秒更新一次view
                    progress += 1.08;
                    //当圆弧扫过的角度大于360度时，停止更新
                    if (progress > 360F) {
                        progress = 360F;
                        progressTimer.cancel();
                    }
                    //刷新View，实现圆弧效果
                    postInvalidate();
                    break;
            }
        }
    };

    private void drawProgress(Canvas canvas) {
        mPaint.setColor(Color.parseColor("#1365FF"));
        mPaint.setStrokeWidth(6);
        // Starts at -90 degrees, the top of the circle, and sweeps clockwise by progress degrees.
        canvas.drawArc(new RectF(3.0F, 3.0F, CIRCLE_R * 2 - 3f, CIRCLE_R * 2 - 3f), -90, progress, false, mPaint);
    }

}
