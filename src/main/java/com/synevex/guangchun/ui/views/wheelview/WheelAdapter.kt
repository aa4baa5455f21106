/*
 * Supplies a wheel's item count, its items by index and a maximum length; getItem may return null.
 */
package com.synevex.guangchun.ui.views.wheelview

interface WheelAdapter {
    fun getItemsCount(): Int
    fun getItem(index: Int): String?
    fun getMaximumLength(): Int
}
