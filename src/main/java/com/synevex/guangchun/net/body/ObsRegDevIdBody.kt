package com.synevex.guangchun.net.body

/**
 * @description 注册did
 */
data class ObsRegDevIdBody(
    val userId: Long,
    val did: String,
    val mac: String,
    val channelNum: Int
)
