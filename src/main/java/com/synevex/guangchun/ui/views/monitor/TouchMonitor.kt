/*
 * Extends Monitor with tap detection that calls clickRun. When the view is not touchable, every
 * event it receives counts as a click. Otherwise, a single-pointer ACTION_UP counts as a click
 * unless the gesture had a multi-pointer move, and the event then goes on to Monitor's own
 * handling.
 */
package com.synevex.guangchun.ui.views.monitor

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.welteren.gcd10000.core.device.custom.Monitor
import com.synevex.guangchun.utils.AppLog

class TouchMonitor(ctx: Context, attr: AttributeSet) : Monitor(ctx, attr) {
    /**
     * Set only by moves with more than one pointer and reset on ACTION_DOWN, so a one-finger drag
     * leaves it false.
     */
    private var isMove = false
    var clickRun: (() -> Unit)? = null

    private fun onClick() {
        clickRun?.invoke()
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isTouchAble()) {
            onClick()
            // Returning false on ACTION_DOWN means Android sends no more events of that gesture
            // here, so each touch gives one click.
            return false
        }
        if (event?.action == MotionEvent.ACTION_DOWN) {
            isMove = false
        } else if (event?.action == MotionEvent.ACTION_MOVE) {
            if (event.pointerCount != 1) {
                isMove = true
            }
        }
        AppLog.log("TouchMonitor onTouchEvent", "event:" + event?.pointerCount)
        if (clickRun != null) {
            if (event != null) {
                if (event.pointerCount == 1) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        if (!isMove) {
                            isMove = false
                            onClick()
                        }
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

}
