/*
 * Minimal record pairing a response code with device identifiers, where deviceId may be null.
 */
package com.synevex.guangchun.net.data

data class DateNotBuy(
    val code: Int,
    val deviceId: String?,
    val did: String,
)
