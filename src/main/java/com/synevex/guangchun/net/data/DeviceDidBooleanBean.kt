/*
 * Pairs a did with a Boolean value that may be null.
 */
package com.synevex.guangchun.net.data

data class DeviceDidBooleanBean(
    val did: String,
    val valBean: Boolean?
)
