/*
 * Debounces clicks with one timestamp shared by every view and type. A click passes only if enough
 * time has passed since the last accepted click, and the type chooses that gap.
 */
package com.synevex.guangchun.base

import android.view.View

object ClickUtil {

    private var lastTime: Long = 0
    private const val CLICK_INTERVAL = 500
    private const val CLICK_JUMP = 1000
    private const val CLICK_HOME = 100

    const val TYPE_INTERVAL = 1
    const val TYPE_JUMP = 2
    const val TYPE_HOME = 3

    private fun valid(type: Int): Boolean {
        return when(type) {
            TYPE_INTERVAL -> {
                validTime(CLICK_INTERVAL)
            }
            TYPE_HOME -> {
                validTime(CLICK_HOME)
            }
            else -> {
                // Any type that is not INTERVAL or HOME falls back to the 1000 ms jump gap.
                validTime(CLICK_JUMP)
            }
        }
    }

    private fun validTime(time: Int): Boolean {
        var isValid = false
        // With a 500 ms gap: a click accepted at 1000 is followed by one at 1400, which is dropped
        // (a gap of 400) without moving lastTime; a click at 1600 then passes and sets lastTime to
        // 1600.
        if (System.currentTimeMillis() - lastTime > time) {
            isValid = true
            lastTime = System.currentTimeMillis()
        }else if(System.currentTimeMillis() - lastTime < -2000) {
            // system clock was moved backwards
            isValid = true
            lastTime = System.currentTimeMillis()
        }
        return isValid
    }

    fun clickValid(v: View, run: (View) -> Unit, type: Int = TYPE_INTERVAL) {
        if (valid(type)) {
            run.invoke(v)
        }
    }
}
