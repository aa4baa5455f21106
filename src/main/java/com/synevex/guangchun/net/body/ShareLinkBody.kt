/*
 * Bundles four read-only strings with no defaults, so every field must be passed at construction.
 */
package com.synevex.guangchun.net.body

data class ShareLinkBody(
    val sn: String,
    val did: String,
    val appName: String,
    val share: String
)
