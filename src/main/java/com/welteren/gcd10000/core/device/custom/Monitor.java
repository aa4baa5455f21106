/*
 * Draws decoded I420 frames onto its Surface. A frame arriving through updateMoreYUVFrame is
 * stored in m_yuvDatas and painted at once by draw(), which converts it to ARGB, picks a source
 * rectangle, then scales that rectangle to fill the canvas. The source rectangle is an optional
 * left or right half, center-cropped by the zoom rate. Pinch gestures and zoomWithoutMotionEvent
 * change glRenderer.m_rate and redraw the last frame.
 */
package com.welteren.gcd10000.core.device.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.welteren.gcd10000.core.P2PInterface.IAVListener;

/**
 * 视频显示：接收解码后的 YUV420 帧并画到 Surface 上，支持数字放大与左右裁剪（一路画面分给两个窗口）。
 */
public class Monitor extends SurfaceView implements IAVListener {
    public int mchannel;
    private String did = "";
    /**
     * The last frame drawn; clearDraw sets it to null so that later redraws paint nothing.
     */
    public byte[] m_yuvDatas;
    public int m_width, m_height;
    public boolean support_zoom = true;
    public final Renderer glRenderer = new Renderer();
    private boolean touchAble = true;
    /**
     * -1 shows every channel; a value of 0 or more filters frames and enables the clip setting.
     */
    private int fakerChannel = -1;
    private String clip = "";
    private Runnable zoomChangedListener;
    // 双指缩放
    private final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(),
            new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // Each scale event moves the rate by one step in its direction, whatever the
                    // size of the factor.
                    zoomWithoutMotionEvent(detector.getScaleFactor() > 1, 1);
                    return true;
                }
            });

    /** 放大倍率：m_rate 为 0 时不放大，画面按 m_rate / 4 + 1 倍显示 */
    public static class Renderer {
        public float m_rate = 0f;
    }

    public Monitor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDID(String did) {
        this.did = did;
    }

    public String getDID() {
        return did;
    }

    public void setTouchAble(boolean touchAble) {
        this.touchAble = touchAble;
    }

    public boolean isTouchAble() {
        return touchAble;
    }

    public void setFakerChannel(int channel) {
        fakerChannel = channel;
    }

    /** "left"/"right"：只显示画面的左半或右半 */
    public void setClip(String clip) {
        this.clip = clip == null ? "" : clip;
    }

    public void setZoomChangedListener(Runnable listener) {
        zoomChangedListener = listener;
    }

    /** step 为放大(zoomIn)或缩小的级数，倍率在 0 到 60 之间，返回新的倍率 */
    public float zoomWithoutMotionEvent(boolean zoomIn, int step) {
        if (!support_zoom) return glRenderer.m_rate;
        // Example: a rate of 59 zoomed in by 3 gives 62, which is clamped to 60 (scale 16).
        // Zooming out from 1 by 2 is clamped to 0.
        glRenderer.m_rate = Math.max(0f, Math.min(60f, glRenderer.m_rate + (zoomIn ? step : -step)));
        // The listener runs before the redraw, and only when zoom is supported.
        if (zoomChangedListener != null) zoomChangedListener.run();
        draw();
        return glRenderer.m_rate;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While touch and zoom are both enabled, every touch goes to the scale detector, and its
        // result is returned.
        return touchAble && support_zoom ? scaleDetector.onTouchEvent(event) : super.onTouchEvent(event);
    }

    public void clearDraw() {
        m_yuvDatas = null;
        SurfaceHolder holder = getHolder();
        // Locking is attempted only on a valid surface, and a null canvas skips painting.
        Canvas canvas = holder.getSurface() != null && holder.getSurface().isValid() ? holder.lockCanvas() : null;
        if (canvas != null) {
            canvas.drawColor(Color.BLACK);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void updateMoreYUVFrame(String u32DID, int u32Channel, byte[] data, int width, int height, int len, String name) {
        // 分屏窗口(10003 等)收到各通道的帧，只显示 fakerChannel 那一路
        if (fakerChannel >= 0 && u32Channel != fakerChannel) return;
        m_width = width;
        m_height = height;
        m_yuvDatas = data;
        draw();
    }

    private void draw() {
        SurfaceHolder holder = getHolder();
        // A local copy is taken so that a clearDraw on another thread cannot null the array
        // between the check and the conversion.
        byte[] yuv = m_yuvDatas;
        if (yuv == null || holder.getSurface() == null || !holder.getSurface().isValid()) return;
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) return;
        Bitmap bitmap = convertBitmap(yuv, m_width, m_height);
        Rect src = new Rect(0, 0, m_width, m_height);
        // Halves apply only when fakerChannel is set. For a width of 1920, "left" keeps x 0 to 960
        // and "right" keeps x 960 to 1920.
        if (fakerChannel >= 0 && "left".equals(clip)) src.right = m_width / 2;
        if (fakerChannel >= 0 && "right".equals(clip)) src.left = m_width / 2;
        float scale = glRenderer.m_rate / 4f + 1;
        // Example: a rate of 4 gives scale 2, and a 1920x1080 source is inset by 480 and 270,
        // leaving the centered area 480 to 1440 by 270 to 810.
        int dw = (int) (src.width() / scale), dh = (int) (src.height() / scale);
        src.inset((src.width() - dw) / 2, (src.height() - dh) / 2);
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(bitmap, src, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        holder.unlockCanvasAndPost(canvas);
    }

    /** YUV420 平面格式(I420)转为 ARGB 位图 */
    public static Bitmap convertBitmap(byte[] yuv, int width, int height) {
        int[] argb = new int[width * height];
        // The Y plane comes first, then a quarter-size U plane, then a quarter-size V plane, so
        // the array needs width*height*3/2 bytes. For 4x2, U starts at 8 and V at 10.
        int uOff = width * height, vOff = uOff + uOff / 4;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = (yuv[y * width + x] & 0xff) - 16;
                int uv = (y / 2) * (width / 2) + x / 2;
                int d = (yuv[uOff + uv] & 0xff) - 128, e = (yuv[vOff + uv] & 0xff) - 128;
                // Fixed-point BT.601 limited-range conversion. Y=235 with U=V=128 gives c=219 and
                // (298*219+128)>>8 = 255 for each of r, g and b, which is white.
                int r = clamp((298 * c + 409 * e + 128) >> 8);
                int g = clamp((298 * c - 100 * d - 208 * e + 128) >> 8);
                int b = clamp((298 * c + 516 * d + 128) >> 8);
                argb[y * width + x] = 0xff000000 | r << 16 | g << 8 | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }

    @Override
    public void updateMoreDataAVInfo(String u32DID, int u32Channel, byte[] dscRGBbuf, int len, int nRetValue, int u32Width,
                                     int u32Height, int type, int u32TimeStamp) {
    }

    @Override
    public void updateMoreDataAVInfoDate(String u32DID, int u32Channel, int timestampSec, byte positionId) {
    }

    @Override
    public void updateAVInfo(String u32DID, int u32Channel, int codecId, int type, String name) {
    }

    @Override
    public void updateMoreVFrame(String u32DID, int channel, Bitmap bytes) {
    }
}
