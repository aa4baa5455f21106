/*
 * Value type holding seven string fields, with data-class equality and copy.
 */
package com.synevex.guangchun.net.body

data class AddEncryptBody(
    val sn: String,
    val did: String,
    val dtype: String,
    val alias: String,
    val username: String,
    val pwd: String,
    val encrypt: String
)
