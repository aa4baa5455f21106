/*
 * Immutable pair of strings, newEncrypt and oldEncrypt, compared by value.
 */
package com.synevex.guangchun.net.data

data class EncryptBean(
    val newEncrypt: String,
    val oldEncrypt: String
)
