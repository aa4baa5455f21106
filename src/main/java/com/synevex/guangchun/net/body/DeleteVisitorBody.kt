/*
 * Data class of two strings, did and visitor, whose generated equals and hashCode use both.
 */
package com.synevex.guangchun.net.body

data class DeleteVisitorBody(
    val did: String,
    val visitor: String
)
