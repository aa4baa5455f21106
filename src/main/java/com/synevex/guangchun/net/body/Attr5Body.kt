/*
 * Immutable data class of four strings, compared by value across all four fields.
 */
package com.synevex.guangchun.net.body

data class Attr5Body(
    val did: String,
    val attr: String,
    val value: String,
    val sn: String
)
