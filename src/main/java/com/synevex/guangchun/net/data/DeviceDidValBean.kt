/*
 * Pairs a did with a String value that may be null.
 */
package com.synevex.guangchun.net.data

data class DeviceDidValBean(
    val did: String,
    val valBean: String?
)
