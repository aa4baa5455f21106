/*
 * Holds six strings plus an Int source that defaults to 2 when a caller omits it.
 */
package com.synevex.guangchun.net.body

data class RegisterEmailBody(
    val sn: String,
    val account: String,
    val pwd: String,
    val emailCode: String,
    val confirmPwd: String,
    val country: String,
    val source: Int = 2
)
