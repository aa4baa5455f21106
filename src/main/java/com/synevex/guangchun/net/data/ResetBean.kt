/*
 * Value holder for the encrypt, id and sCode strings.
 */
package com.synevex.guangchun.net.data

data class ResetBean(
    val encrypt: String,
    val id: String,
    val sCode: String
)
