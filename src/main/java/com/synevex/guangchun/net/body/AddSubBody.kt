/*
 * Value type holding six string fields and an Int phoneType, compared by value.
 */
package com.synevex.guangchun.net.body

data class AddSubBody(
    val sn: String,
    val did: String,
    val deviceId: String,
    val appName: String,
    val phoneType: Int,
    val deviceToken: String,
    val agName: String
)
