/*
 * Value holder pairing a did string with a firmVersion string.
 */
package com.synevex.guangchun.net.data

data class SearchBean(
    val did: String,
    val firmVersion: String
)
