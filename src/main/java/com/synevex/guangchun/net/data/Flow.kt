/*
 * Pairs an integer JR4G with a Long JR4GUpdateTime in one value.
 */
package com.synevex.guangchun.net.data

data class Flow(val JR4G: Int, val JR4GUpdateTime: Long)
