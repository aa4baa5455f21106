/*
 * Plain class, not a data class, so two instances with equal fields are still unequal.
 */
package com.synevex.guangchun.net.body

class BindDeviceBody(
    val sn: String,
    val did: String,
    val dtype: String,
    val alias: String,
    val username: String,
    val pwd: String
)
