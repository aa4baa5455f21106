package com.synevex.guangchun.ui.views.wheelview

interface WheelAdapter {
    /**
     * Number of entries; getItem indexes range from 0 below this.
     */
    val itemsCount: Int
    fun getItem(index: Int): String
    val maximumLength: Int
}
