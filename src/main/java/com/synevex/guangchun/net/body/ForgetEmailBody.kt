/*
 * Data class of five read-only strings, each stored exactly as passed, with no checks.
 */
package com.synevex.guangchun.net.body

data class ForgetEmailBody(
    val sn: String,
    val email: String,
    val code: String,
    val pwd: String,
    val confirmPwd: String
)
