/*
 * Immutable data class grouping an encrypt string, an integer id and an sCode string.
 */
package com.synevex.guangchun.net.data

data class DeviceSCodeBean(
    val encrypt: String,
    val id: Int,
    val sCode: String
)
