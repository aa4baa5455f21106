/*
 * Takes touch events, reports whether scaling is in progress, and forwards gestures to a settable
 * OnGestureListener.
 */
package com.synevex.guangchun.ui.views.big_img;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);

}
