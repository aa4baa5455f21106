/*
 * Data class of four read-only strings whose generated toString lists every field by name.
 */
package com.synevex.guangchun.net.body

data class DeleteSubBody(val sn: String, val did: String, val deviceId: String, val deviceToken: String)
