/*
 * Groups four request values; data-class equality and copy cover every one.
 */
package com.synevex.guangchun.net.body

data class TransferBody(
        val sn: String,
        val did: String,
        val visitor: String,
        val deleteVisitor: Boolean)
