/*
 * Makes itself the ImageView's touch listener. Every event goes first to the ScaleGestureDetector,
 * whose onScale forwards the factor to this class's onScale. That method sets the View's own scale
 * within 1 to MAX_SCALE and then re-clamps the translation through onDrag(0, 0). Single-finger
 * moves outside a pinch pan the View through onDrag, bounded so the scaled View never shows past
 * its original bounds. onFling does nothing.
 */
package com.synevex.guangchun.ui.views.big_img;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 给 ImageView 加上双指缩放（1~4 倍）和放大后的拖动；缩放、平移直接作用在 View 上，图片仍按其 scaleType 显示。
 */
public class PhotoViewAttacher implements OnGestureListener, View.OnTouchListener {
    private static final float MAX_SCALE = 4f;
    private final ImageView imageView;
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;
    /**
     * The id of pointer 0 in the previous event. A drag is applied only when it matches, so
     * lifting one finger of a pinch does not make the image jump.
     */
    private int lastPointerId = MotionEvent.INVALID_POINTER_ID;

    @SuppressLint("ClickableViewAccessibility")
    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The focus point is passed on, but onScale does not use it; scaling happens about
                // the View's pivot.
                PhotoViewAttacher.this.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        imageView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // 用屏幕坐标，不受 View 自身缩放、平移影响
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()
                && event.getPointerId(0) == lastPointerId) {
            onDrag(event.getRawX() - lastX, event.getRawY() - lastY);
        }
        // Updated on every event, including down, so the first move's delta is measured from the
        // touch-down point.
        lastX = event.getRawX();
        lastY = event.getRawY();
        lastPointerId = event.getPointerId(0);
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        float scale = imageView.getScaleX();
        // A View scaled about its center overhangs each side by size*(scale-1)/2; e.g. 1000px wide
        // at scale 2 may shift ±500px, and at scale 1 the bound is 0, which keeps it centered.
        float maxX = imageView.getWidth() * (scale - 1) / 2, maxY = imageView.getHeight() * (scale - 1) / 2;
        imageView.setTranslationX(Math.max(-maxX, Math.min(maxX, imageView.getTranslationX() + dx)));
        imageView.setTranslationY(Math.max(-maxY, Math.min(maxY, imageView.getTranslationY() + dy)));
    }

    @Override
    public void onFling(float startX, float startY, float velociyX, float velociyY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        // E.g. a current scale of 3.5 times a factor of 1.5 gives 5.25, which is capped to 4.
        float scale = Math.max(1f, Math.min(MAX_SCALE, imageView.getScaleX() * scaleFactor));
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
        // 缩小后把平移收回到边界内
        onDrag(0, 0);
    }
}
