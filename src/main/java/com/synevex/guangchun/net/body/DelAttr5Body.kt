/*
 * Data class of three strings whose generated equals compares did, attr and sn.
 */
package com.synevex.guangchun.net.body

data class DelAttr5Body(
    val did: String,
    val attr: String,
    val sn: String
)
