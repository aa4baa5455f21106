/*
 * Per-device flag record keyed by did; only bindResult defaults true.
 */
package com.synevex.guangchun.net.data

data class DeviceCacheBean(
    val did: String,
    var is4g: Boolean = false,
    var unBind: Boolean = false,
    var bindResult: Boolean = true
)
