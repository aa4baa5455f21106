/*
 * A plain class rather than a data class, so instances compare by reference, not by fields.
 */
package com.synevex.guangchun.net.body

class ResetBody(
    val sn: String,
    val did: String,
    val dtype: String,
    val alias: String,
    val username: String,
    val pwd: String,
    val sCode: String
)
