package com.synevex.guangchun.ui.views.big_img;

/**
 * Receives the gestures produced by a GestureDetector; dx and dy are movement deltas, not absolute
 * positions.
 */
public interface OnGestureListener {
    /**
     * 拖拽
     *
     * @param dx 左右移动
     * @param dy 上下移动
     */
    void onDrag(float dx, float dy);

    /**
     * 顺势滑动
     *
     * @param startX   x
     * @param startY   y
     * @param velociyX x速度
     * @param velociyY y速度
     */
    void onFling(float startX, float startY, float velociyX, float velociyY);

    /**
     * @param scaleFactor 缩放的因子
     * @param focusX      x点
     * @param focusY      y点
     */
    void onScale(float scaleFactor, float focusX, float focusY);

}
