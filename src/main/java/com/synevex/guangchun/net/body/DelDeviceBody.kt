/*
 * Two-string data class in which copy can replace one field and keep the other.
 */
package com.synevex.guangchun.net.body

data class DelDeviceBody(
    val sn: String,
    val id: String
)
