/*
 * A playback timeline whose horizontal center is currentTime and whose width spans SPAN.
 * setCalstuff replaces the time, segments and bounds. onDraw maps every time to x through xOf and
 * msPerPx, so all drawing scales with the view width. A drag shifts currentTime by the pixel delta
 * times msPerPx, clamping it to the bounds, and reports each step with updatePlay(time, true).
 * Lifting after a drag reports updatePlay(time, false).
 */
package com.synevex.guangchun.ui.views.time_line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.synevex.guangchun.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 回放时间轴：中线为当前时间，两侧各一小时；录像段按类型着色。左右拖动选时间，拖动中和松手时回调 updatePlay。
 */
public class ZFTimeLine extends View {

    public interface OnTimeSeeklistener {
        void updatePlay(long time, boolean isTouching);

        void setVisibility(boolean isVisibility, String day, long time);

        void addCallback();

        void removeCallback();
    }

    public static class TimeAlgorithm implements Serializable {
        public final long time;

        public TimeAlgorithm(long time) {
            this.time = time;
        }
    }

    /**
     * Two hours in milliseconds, mapped across the full view width, so one hour on each side of
     * center.
     */
    private static final long SPAN = 2 * 3600 * 1000L;
    private static final long TICK = 10 * 60 * 1000L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Formats epoch milliseconds in the default time zone for the tick labels.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private final float density;
    private long currentTime;
    private List<RemoteFile> files = new ArrayList<>();
    private long startTime, endTime;
    private boolean isTouching, moved;
    private float lastX;
    private OnTimeSeeklistener listener;

    public ZFTimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param time  中线时间
     * @param list  录像段，null 即无
     * @param start 可拖到的最早时间，与 end 都为 0 时不限
     */
    public void setCalstuff(long time, List<RemoteFile> list, long start, long end) {
        currentTime = time;
        // Stores a copy, so later changes to the caller's list do not alter what is drawn; null
        // becomes empty.
        files = list == null ? new ArrayList<>() : new ArrayList<>(list);
        startTime = start;
        endTime = end;
        invalidate();
    }

    public void setOnTimeSeeklistener(OnTimeSeeklistener listener) {
        this.listener = listener;
    }

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
     */
    public boolean getIsTouching() {
        return isTouching;
    }

    private float msPerPx() {
        // E.g. width 720 gives 7,200,000/720 = 10,000 ms per pixel. The max with 1 avoids dividing
        // by zero before layout.
        return (float) SPAN / Math.max(getWidth(), 1);
    }

    private float xOf(long time) {
        // E.g. at 10,000 ms/px on a 720px view, a time 5 minutes after currentTime sits 30px right
        // of center, at x 390.
        return getWidth() / 2f + (time - currentTime) / msPerPx();
    }

    private int colorOf(RemoteFile file) {
        // A null type counts as empty and gets the default color.
        String type = file.recordType == null ? "" : file.recordType;
        // 录像类型码：1、2 普通，4、5 移动侦测，6 人形
        if (type.equals("6")) return getContext().getColor(R.color.theme_green);
        if (type.equals("4") || type.equals("5")) return getContext().getColor(R.color.red_FF6059);
        return getContext().getColor(R.color.zf_time_line_color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = getHeight();
        for (RemoteFile f : files) {
            paint.setColor(colorOf(f));
            // Segments fill from 45% of the height to the bottom; parts outside the 2-hour window
            // fall off the canvas.
            canvas.drawRect(xOf(f.getStartT()), h * 0.45f, xOf(f.getEndT()), h, paint);
        }
        paint.setColor(0xFF8A8A95);
        paint.setStrokeWidth(density);
        // 每 10 分钟一刻度，每 30 分钟标时间
        for (long t = (currentTime - SPAN / 2) / TICK * TICK; t <= currentTime + SPAN / 2; t += TICK) {
            // t starts at the window's left edge rounded down to a multiple of TICK; e.g.
            // 1,000,000 becomes 600,000. The ticks therefore sit on ten-minute multiples of epoch
            // time, and the first may lie just off the left edge.
            float x = xOf(t);
            // Every third tick, one each 30 minutes, is drawn twice as long and labeled.
            boolean label = t % (3 * TICK) == 0;
            canvas.drawLine(x, 0, x, h * (label ? 0.3f : 0.15f), paint);
            // The label baseline sits one text size below the long tick's end.
            if (label) canvas.drawText(format.format(t), x, h * 0.3f + paint.getTextSize(), paint);
        }
        paint.setColor(getContext().getColor(R.color.red_FF6059));
        paint.setStrokeWidth(2 * density);
        // The red center line marks currentTime and is drawn last, so it stays on top.
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, h, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                moved = false;
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging right moves time earlier; e.g. 36px right at 10,000 ms/px moves back 6
                // minutes.
                currentTime -= (long) ((event.getX() - lastX) * msPerPx());
                // Clamps into startTime..endTime whenever either bound is nonzero.
                if (startTime > 0 || endTime > 0) currentTime = Math.max(startTime, Math.min(endTime, currentTime));
                lastX = event.getX();
                moved = true;
                invalidate();
                if (listener != null) listener.updatePlay(currentTime, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                // 轻点不跳转
                if (moved && listener != null) listener.updatePlay(currentTime, false);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
