/*
 * Immutable holder of one registration record's nine fields, compared and copied by value.
 */
package com.synevex.guangchun.net.data

data class RegisterModel(
    val address: String,
    val channelNum: Int,
    val dealerNumber: String,
    val deviceId: String,
    val did: String,
    val id: Int,
    val mac: String,
    val updateTime: Long,
    val userId: Int
)
