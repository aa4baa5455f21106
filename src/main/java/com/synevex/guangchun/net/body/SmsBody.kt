/*
 * Groups eight request values; signature defaults to null, so callers may leave it out.
 */
package com.synevex.guangchun.net.body

data class SmsBody(
        val sn: String,
        val areaCode: String,
        val phone: String,
        val imgCode: String,
        val sendType: Int,
        val uuid: String,
        val signType: Int,
        val signature: String? = null
)
