/*
 * Single-method callback taking a wheel plus its old and new values; lambdas can implement it.
 */
package com.synevex.guangchun.ui.views.wheelview

fun interface OnWheelChangedListener {
    fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int)
}
