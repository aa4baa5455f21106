/*
 * Immutable payment-state holder; validTime and validtime, and videoType and video_type, are
 * separate properties, each passed to the constructor independently.
 */
package com.synevex.guangchun.net.data

data class ObsPayBean(
    val areaMark: String,
    val cycleTime: Int,
    val deviceId: String,
    val deviceType: String,
    val did: String,
    val initialOperate: Int,
    val lang: String,
    val news: Int,
    val payStatus: Boolean,
    val payWay: Int,
    val token: String,
    val validTime: Int,
    val validtime: Int,
    val videoType: String,
    val video_type: String
)
