/*
 * Bundles four read-only strings; the generated copy() builds a variant with chosen fields
 * changed.
 */
package com.synevex.guangchun.net.body

data class ShareAccountBody(
    val sn: String,
    val visitor: String,
    val did: String,
    val share: String
)
