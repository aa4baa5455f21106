/*
 * Holds sn, did, username, pwd and alias; remark may be left out and defaults to null.
 */
package com.synevex.guangchun.net.body

data class ModifyDeviceBody(
    val sn: String,
    val did: String,
    val username: String,
    val pwd: String,
    val alias: String,
    val remark: String? = null
)
