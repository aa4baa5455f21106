/*
 * Paired callbacks for when a wheel starts and finishes scrolling; not a fun interface, so both
 * must be implemented.
 */
package com.synevex.guangchun.ui.views.wheelview

interface OnWheelScrollListener {
    fun onScrollingStarted(wheel: WheelView)

    fun onScrollingFinished(wheel: WheelView)
}
