/*
 * Value type holding five string fields, with data-class equality and copy.
 */
package com.synevex.guangchun.net.body

data class AddDeviceBody(
    val sn: String,
    val did: String,
    val username: String,
    val pwd: String,
    val alias: String
)
