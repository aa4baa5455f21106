/*
 * Data class of two strings, so instances with equal sn and did compare equal.
 */
package com.synevex.guangchun.net.body

data class DidRequest(
    val sn: String,
    val did: String
)
